package BarTender;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in, for tests only: a BarTender collection. Its items are fetched by the names given,
 * 1-based, as COM collections are.
 */
class Collection extends ComObject {

  private final List<ComObject> items;

  private final List<String> getters;

  Collection(List<ComObject> items, String... getters) {
    this.items = items;
    this.getters = Arrays.asList(getters);
  }

  @Override
  Object method(String name, Object[] args) {
    if (name.equals("Count")) {
      return items.size();
    }
    if (getters.contains(name)) {
      return items.get(((Number) args[0]).intValue() - 1);
    }
    return super.method(name, args);
  }

}
