package com.jacob.com;

/**
 * Stand-in, for tests only, for JACOB's ComThread: there is no COM to set up or release here.
 */
public class ComThread {

  public static void InitMTA() {
  }

  public static void Release() {
  }

}
