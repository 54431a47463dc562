package cn.ixrerex.btw;

import com.jacob.com.Variant;

/**
 * The method name must match the COM event name for the sink to receive it.
 */
public interface ICommandLineCompletedEvent extends IDispatchEvent {

  /**
   * Occurs when an automation operation finishes successfully or when an automation operation failed.
   */
  void OnCommandLineCompleted(Variant[] objects);

}
