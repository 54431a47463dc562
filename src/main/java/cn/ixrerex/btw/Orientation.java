package cn.ixrerex.btw;

/**
 * Written as the ordinal, so portrait is 0 and landscape180 is 3. Keep this order.
 */
public enum Orientation {

  portrait,
  landscape,
  /**
   * Portrait rotated 180 degrees
   */
  portrait180,
  /**
   * Landscape rotated 180 degrees
   */
  landscape180

}
