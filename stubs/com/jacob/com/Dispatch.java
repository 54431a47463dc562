package com.jacob.com;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in, for tests only, for JACOB's Dispatch, a handle on a COM object. There is no COM here:
 * each call hands the member name, the flag and the arguments, Variants made plain, to the
 * stand-in object behind the handle, which answers as the COM server would. A name that object
 * does not serve fails with an unchecked exception.
 */
public class Dispatch {

  public static final int Method = 1;
  public static final int Get = 2;
  public static final int Put = 4;

  /**
   * The stand-in object behind this handle: the handle itself, unless ActiveXComponent created
   * another.
   */
  protected Dispatch server = this;

  /**
   * The event sinks that DispatchEvents attached to this object.
   */
  protected final List<Object> sinks = new ArrayList<>();

  /**
   * Answers one call. A stand-in object overrides it with the members it serves.
   */
  protected Object serve(String name, int flags, Object[] args) {
    throw new IllegalArgumentException("Unknown name: " + name);
  }

  public static Variant get(Dispatch dispatch, String name) {
    return invoke(dispatch, name, Get, new Object[0], new int[0]);
  }

  public static void put(Dispatch dispatch, String name, Object value) {
    invoke(dispatch, name, Put, new Object[]{value}, new int[1]);
  }

  public static Variant call(Dispatch dispatch, String name, Object a1) {
    return callN(dispatch, name, new Object[]{a1});
  }

  public static Variant call(Dispatch dispatch, String name, Object a1, Object a2) {
    return callN(dispatch, name, new Object[]{a1, a2});
  }

  public static Variant call(Dispatch dispatch, String name, Object a1, Object a2, Object a3) {
    return callN(dispatch, name, new Object[]{a1, a2, a3});
  }

  public static Variant call(Dispatch dispatch, String name, Object a1, Object a2, Object a3, Object a4, Object a5) {
    return callN(dispatch, name, new Object[]{a1, a2, a3, a4, a5});
  }

  public static Variant callN(Dispatch dispatch, String name, Object[] args) {
    return invoke(dispatch, name, Method, args, new int[args.length]);
  }

  public static Variant invoke(Dispatch dispatch, String name, int flags, Object[] args, int[] errors) {
    Object[] values = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      values[i] = args[i] instanceof Variant ? ((Variant) args[i]).value : args[i];
    }
    return new Variant(dispatch.server.serve(name, flags, values));
  }

}
