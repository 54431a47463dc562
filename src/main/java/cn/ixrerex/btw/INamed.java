package cn.ixrerex.btw;

import java.util.List;

/**
 * Holds the substring names of a format, read once when the object is built.
 */
public interface INamed {

  /**
   * Returns a list of substrings on a Format objects
   */
  List<String> getNamedList();

  /**
   * Returns true if the substring exists
   */
  boolean hasNamed(String name);

}
