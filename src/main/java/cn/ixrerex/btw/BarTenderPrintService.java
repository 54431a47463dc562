package cn.ixrerex.btw;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.DispatchEvents;
import com.jacob.com.Variant;

import java.io.IOException;

/**
 * Wraps one BarTender instance. It keeps a reference only to the most recently opened template,
 * and close() acts on that template alone.
 */
public class BarTenderPrintService implements IBarTenderPrintService {

  private final String programId = "BarTender.Application";

  private final ActiveXComponent xComponent;

  private ITemplate template;

  /**
   * Returns the version number of the BarTender print engine
   */
  private final String version;

  /**
   * Returns the full version number of the BarTender print engine
   */
  private final String fullVersion;

  /**
   * Returns the build number of the BarTender print engine
   */
  private final int buildNumber;

  public BarTenderPrintService() {
    this(false);
  }

  public BarTenderPrintService(boolean visible) {
    // COM has to be initialised on this thread, in the multithreaded apartment, before the ActiveX
    // component can be created.
    ComThread.InitMTA();
    xComponent = new ActiveXComponent(programId);
    setVisible(visible);
    // Version data is read once here. The getters return these stored values without calling
    // BarTender again.
    version = Dispatch.get(xComponent, "Version").getString();
    fullVersion = Dispatch.get(xComponent, "FullVersion").getString();
    buildNumber = Dispatch.get(xComponent, "BuildNumber").getInt();
  }

  /**
   * Returns the version number of the BarTender print engine
   */
  @Override
  public String getVersion() {
    return version;
  }

  /**
   * Returns the full version number of the BarTender print engine
   */
  @Override
  public String getFullVersion() {
    return fullVersion;
  }

  /**
   * Returns the build number of the BarTender print engine
   */
  @Override
  public int getBuildNumber() {
    return buildNumber;
  }

  /**
   * Show/Hide BarTender UI
   */
  @Override
  public void setVisible(boolean visible) {
    xComponent.setProperty("Visible", new Variant(visible));
  }


  @Override
  public void dispatchEvent(IDispatchEvent eventSink) {
    dispatchEvent(eventSink, null);
  }

  @Override
  public void dispatchEvent(IDispatchEvent eventSink, String typeLib) {
    // The typeLib argument may be null, as the one-argument overload passes it. The sink's method
    // names must match the event names.
    new DispatchEvents(xComponent, eventSink, programId, typeLib);
  }

  @Override
  public ITemplate openTemplate(String btw_filename) {
    return openTemplate(btw_filename, false, "");
  }

  @Override
  public ITemplate openTemplate(String btw_filename, String usePrinter) {
    return openTemplate(btw_filename, false, usePrinter);
  }

  @Override
  public ITemplate openTemplate(String btw_filename, boolean closeOutFirstFormat, String usePrinter) {
    // Replaces any earlier template reference. A template opened before this one is no longer
    // closed by close().
    template = new Template(xComponent, btw_filename, closeOutFirstFormat, usePrinter);
    return template;
  }

  @Override
  public void close() throws IOException {
    if (template != null) {
      // Closes the template without saving. The BarTender application itself is not quit here.
      template.close(SaveOptions.doNotSaveChanges);
    }
  }

}
