package cn.ixrerex.btw;

/**
 * Marker interface for COM event sinks
 */
public interface IDispatchEvent {

}
