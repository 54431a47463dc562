package cn.ixrerex.btw;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the substring names once, at construction. Later changes to the format are not reflected.
 */
public class Named implements INamed {

  private final List<String> namedList;

  public Named(Dispatch format) {
    Dispatch namedSubStrings = Dispatch.get(format, "NamedSubStrings").toDispatch();
    int count = Dispatch.get(namedSubStrings, "Count").getInt();
    this.namedList = new ArrayList<>();
    for (int i = 1; i <= count; i++) {
      // Item is called with indexes 1 to count, as the collection is 1-based.
      Dispatch item = Dispatch.callN(namedSubStrings, "Item", new Object[]{new Variant(i)}).toDispatch();
      namedList.add(Dispatch.get(item, "Name").getString());
    }
  }

  /**
   * Returns a list of substrings on a Format objects
   */
  @Override
  public List<String> getNamedList() {
    // Returns the internal list itself, so changes made by a caller also affect hasNamed.
    return namedList;
  }

  /**
   * Returns true if the substring exists
   */
  @Override
  public boolean hasNamed(String name) {
    // Matching uses equals, so it is exact and case-sensitive.
    return namedList.contains(name);
  }

}
