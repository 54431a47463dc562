package cn.ixrerex.btw;

/**
 * Specifies the resolution for the image.
 */
public enum Resolution {

  /**
   * Screen resolution
   */
  screen,
  /**
   * Printer resolution
   */
  printer;

}
