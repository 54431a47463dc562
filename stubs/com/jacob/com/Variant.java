package com.jacob.com;

/**
 * Stand-in, for tests only, for JACOB's Variant: one value handed over the stand-in COM bridge.
 */
public class Variant {

  final Object value;

  public Variant(boolean value) {
    this.value = value;
  }

  public Variant(int value) {
    this.value = value;
  }

  public Variant(float value) {
    this.value = value;
  }

  public Variant(Object value) {
    this.value = value;
  }

  public String getString() {
    return value == null ? null : value.toString();
  }

  public int getInt() {
    return ((Number) value).intValue();
  }

  public float getFloat() {
    return ((Number) value).floatValue();
  }

  public boolean getBoolean() {
    return (Boolean) value;
  }

  public Dispatch toDispatch() {
    return (Dispatch) value;
  }

}
