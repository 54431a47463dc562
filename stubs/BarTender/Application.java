package BarTender;

/**
 * Stand-in, for tests only, for the BarTender label program, which is not rebuilt: its Application
 * object, created by the stand-in ActiveXComponent for the ProgID BarTender.Application. Its
 * version figures are the stand-in's own. After Quit it fails every call.
 */
public class Application extends ComObject {

  final Formats formats = new Formats(this);

  public Application() {
    with("Version", "1.0", "FullVersion", "1.0 stand-in", "BuildNumber", 1, "Visible", false, "Formats", formats);
  }

  @Override
  Object method(String name, Object[] args) {
    if (!name.equals("Quit")) {
      return super.method(name, args);
    }
    while (!formats.open.isEmpty()) {
      formats.open.get(0).close();
    }
    closed = true;
    return null;
  }

}
