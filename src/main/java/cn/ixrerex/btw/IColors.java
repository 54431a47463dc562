package cn.ixrerex.btw;

/**
 * Returns or sets the number of colors to be generated in the image.
 */
public interface IColors {
  /**
   * 2 Colors Monochrome image
   */
  int colorsMono = 0;
  /**
   * 16 Colors
   */
  int colors16 = 1;
  /**
   * 256 Colors
   */
  int colors256 = 2;
  /**
   * 24-bit color image
   */
  int colors24Bit = 4;
}
