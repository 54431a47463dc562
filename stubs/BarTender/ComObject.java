package BarTender;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, for tests only: the base of the BarTender stand-in's objects. A property keeps what is
 * put into it and gives it back; any other name goes to method(), which fails for a name the
 * object does not serve. A closed object fails every call.
 */
class ComObject extends Dispatch {

  final Map<String, Object> properties = new HashMap<>();

  boolean closed;

  ComObject(Object... namesAndValues) {
    with(namesAndValues);
  }

  ComObject with(Object... namesAndValues) {
    for (int i = 0; i < namesAndValues.length; i += 2) {
      properties.put((String) namesAndValues[i], namesAndValues[i + 1]);
    }
    return this;
  }

  @Override
  protected Object serve(String name, int flags, Object[] args) {
    if (closed) {
      throw new IllegalStateException(getClass().getSimpleName() + " is closed");
    }
    if (flags == Method || !properties.containsKey(name)) {
      return method(name, args);
    }
    if (flags == Put) {
      // The value comes last; an argument before it, such as a unit, is passed over.
      properties.put(name, args[args.length - 1]);
    }
    return properties.get(name);
  }

  Object method(String name, Object[] args) {
    throw new IllegalArgumentException("Unknown name: " + name);
  }

  /**
   * Calls the method of the event's name on each attached sink that has one.
   */
  void raise(String event, Object... args) {
    Variant[] variants = new Variant[args.length];
    for (int i = 0; i < args.length; i++) {
      variants[i] = new Variant(args[i]);
    }
    for (Object sink : sinks) {
      try {
        java.lang.reflect.Method handler = sink.getClass().getMethod(event, Variant[].class);
        handler.setAccessible(true);
        handler.invoke(sink, (Object) variants);
      } catch (NoSuchMethodException e) {
        // this sink does not take the event
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(event + " failed", e);
      }
    }
  }

}
