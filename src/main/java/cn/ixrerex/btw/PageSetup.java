/*
 * Exposes a format's COM PageSetup object through chained setters and plain getters. Size and
 * margin properties are parameterized, so they go through Dispatch.invoke with the shared inches
 * variant as their first argument. Paper name and orientation use plain property get and put.
 */
package cn.ixrerex.btw;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * A PageSetup object provides access to label properties.
 */
public class PageSetup implements IPageSetup {

  private final Dispatch setup;

  /**
   * Passed as the index argument of every size and margin get and put; the int setPaperSize
   * overload divides millimetres by 25.4 before calling these, so their values are treated as
   * inches.
   */
  private final Variant inches = new Variant(0f);

  public PageSetup(Dispatch format) {
    this.setup = Dispatch.get(format, "PageSetup").toDispatch();
  }

  /**
   * Specifies the height and width of the labels
   */
  @Override
  public IPageSetup setPaperSize(float width, float height) {
    // Width is written before height as two separate COM puts, so if the height put fails the new
    // width stays in place.
    setPaperWidth(width).setPaperHeight(height);
    return this;
  }

  @Override
  public IPageSetup setPaperSize(int width, int height) {
    // 25.4f makes this float division, so 100 mm becomes about 3.937 inches; the int parameters
    // mean fractions of a millimetre can't be given this way.
    setPaperWidth(width / 25.4f).setPaperHeight(height / 25.4f);
    return this;
  }

  @Override
  public float getPaperWidth() {
    // Dispatch.get can't pass an index, so invoke performs the property get with the inches
    // variant as its single argument.
    return Dispatch.invoke(setup, "PaperWidth", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setPaperWidth(float value) {
    // For a put, the index comes first and the new value last in the argument array.
    Dispatch.invoke(setup, "PaperWidth", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

  @Override
  public float getPaperHeight() {
    return Dispatch.invoke(setup, "PaperHeight", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setPaperHeight(float value) {
    Dispatch.invoke(setup, "PaperHeight", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

  @Override
  public String getPaperName() {
    return Dispatch.get(setup, "PaperName").getString();
  }

  @Override
  public IPageSetup setPaperName(float value) {
    // The float is sent as the property value, while getPaperName reads the same property back as
    // a string.
    Dispatch.put(setup, "PaperName", value);
    return this;
  }

  @Override
  public int getOrientation() {
    return Dispatch.get(setup, "Orientation").getInt();
  }

  @Override
  public IPageSetup setOrientation(Orientation value) {
    // The ordinal reaches the engine: portrait is 0, landscape 1, portrait180 2 and landscape180
    // 3.
    Dispatch.put(setup, "Orientation", value.ordinal());
    return this;
  }

  @Override
  public float getMarginTop() {
    return Dispatch.invoke(setup, "MarginTop", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setMarginTop(float value) {
    Dispatch.invoke(setup, "MarginTop", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

  @Override
  public float getMarginRight() {
    return Dispatch.invoke(setup, "MarginRight", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setMarginRight(float value) {
    Dispatch.invoke(setup, "MarginRight", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

  @Override
  public float getMarginBottom() {
    return Dispatch.invoke(setup, "MarginBottom", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setMarginBottom(float value) {
    Dispatch.invoke(setup, "MarginBottom", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

  @Override
  public float getMarginLeft() {
    return Dispatch.invoke(setup, "MarginLeft", Dispatch.Get, new Object[]{inches}, new int[0]).getFloat();
  }

  @Override
  public IPageSetup setMarginLeft(float value) {
    Dispatch.invoke(setup, "MarginLeft", Dispatch.Put, new Object[]{inches, new Variant(value)}, new int[1]);
    return this;
  }

}
