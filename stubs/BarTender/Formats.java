package BarTender;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in, for tests only, for BarTender's Formats collection: opens template files.
 */
class Formats extends ComObject {

  private final Application application;

  /**
   * The formats still open, first opened first.
   */
  final List<Format> open = new ArrayList<>();

  Formats(Application application) {
    this.application = application;
  }

  @Override
  Object method(String name, Object[] args) {
    if (!name.equals("Open")) {
      return super.method(name, args);
    }
    if ((Boolean) args[1] && !open.isEmpty()) {
      open.get(0).close();
    }
    Format format = new Format(application, new File((String) args[0]), (String) args[2]);
    open.add(format);
    return format;
  }

}
