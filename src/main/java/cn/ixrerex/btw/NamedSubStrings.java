package cn.ixrerex.btw;

import com.jacob.com.Dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The count is read once in the constructor. getCount and the list keep that value even if the
 * collection changes.
 */
public class NamedSubStrings implements INamedSubStrings {

  private final Dispatch namedSubStrings;
  private final int count;


  public NamedSubStrings(Dispatch format) {
    this.namedSubStrings = Dispatch.get(format, "NamedSubStrings").toDispatch();
    this.count = Dispatch.get(namedSubStrings, "Count").getInt();
  }

  /**
   * the number of items in the collection
   */
  @Override
  public int getCount() {
    return count;
  }

  /**
   * returns a substring on a Format object
   */
  @Override
  public ISubString getSubString(int index) {
    // A new SubString wrapper is created on every call. The index goes to GetSubString unchanged.
    return new SubString(namedSubStrings, index);
  }

  /**
   * all substrings in the collection (indices are 1-based)
   */
  @Override
  public List<ISubString> getSubString() {
    List<ISubString> subStrings = new ArrayList<ISubString>();
    for (int i = 0; i < count; i++) {
      // Shifts to 1-based indexes. With a count of 3, indexes 1, 2 and 3 are fetched.
      subStrings.add(getSubString(i + 1));
    }
    return subStrings;
  }

}
