package com.jacob.com;

/**
 * Stand-in, for tests only, for JACOB's DispatchEvents: attaches the sink to the source object.
 * An event raised there calls the sink's public method of the event's name with a Variant[].
 */
public class DispatchEvents {

  public DispatchEvents(Dispatch source, Object sink, String progId, String typeLib) {
    source.server.sinks.add(sink);
  }

}
