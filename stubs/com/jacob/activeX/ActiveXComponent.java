package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * Stand-in, for tests only, for JACOB's ActiveXComponent: in place of a COM server it creates the
 * stand-in whose Java class name is the ProgID, such as BarTender.Application.
 */
public class ActiveXComponent extends Dispatch {

  public ActiveXComponent(String progId) {
    try {
      server = (Dispatch) Class.forName(progId).getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Can't create " + progId, e);
    }
  }

  public Variant getProperty(String name) {
    return Dispatch.get(this, name);
  }

  public void setProperty(String name, Variant value) {
    Dispatch.put(this, name, value);
  }

}
