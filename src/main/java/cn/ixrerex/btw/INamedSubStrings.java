package cn.ixrerex.btw;

import java.util.List;

/**
 * getSubString() fetches indexes 1 to getCount(). The int overload passes its index through
 * unchanged.
 */
public interface INamedSubStrings {

  /**
   * the number of items in the collection
   */
  int getCount();

  /**
   * returns a substring on a Format object
   */
  ISubString getSubString(int index);

  /**
   * all substrings in the collection
   */
  List<ISubString> getSubString();

}
