package cn.ixrerex.btw;

/**
 * Sizes and margins are in inches. Setters return this, so calls can be chained.
 */
public interface IPageSetup {

  /**
   * Specifies the height and width of the labels in inches
   */
  IPageSetup setPaperSize(float width, float height);

  /**
   * Millimetre overload that converts to inches. For example, 100 mm becomes about 3.94 inches.
   */
  IPageSetup setPaperSize(int width_mm, int height_mm);

  float getPaperWidth();

  IPageSetup setPaperWidth(float value);

  float getPaperHeight();

  IPageSetup setPaperHeight(float value);

  String getPaperName();

  /**
   * the name of the label (numeric and format dependent)
   */
  IPageSetup setPaperName(float value);

  /**
   * Returns the raw number, which corresponds to the Orientation ordinals.
   */
  int getOrientation();

  /**
   * the orientation of the label
   */
  IPageSetup setOrientation(Orientation value);

  float getMarginTop();

  /**
   * the top margin of the label
   */
  IPageSetup setMarginTop(float value);

  float getMarginRight();

  /**
   * the right margin of the label
   */
  IPageSetup setMarginRight(float value);

  float getMarginBottom();

  /**
   * the bottom margin of the label
   */
  IPageSetup setMarginBottom(float value);

  float getMarginLeft();

  /**
   * the left margin of the label
   */
  IPageSetup setMarginLeft(float value);

}
