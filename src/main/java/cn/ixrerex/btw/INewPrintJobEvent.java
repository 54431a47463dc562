package cn.ixrerex.btw;

import com.jacob.com.Variant;

/**
 * The method name must match the COM event name for the sink to receive it.
 */
public interface INewPrintJobEvent extends IDispatchEvent {

  /**
   * Occurs when a new automation operation is started
   *
   * @param args job info
   */
  void OnNewPrintJob(Variant[] args);

}
