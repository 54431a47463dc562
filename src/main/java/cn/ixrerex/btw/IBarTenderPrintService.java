/*
 * Declares a closeable front end for the BarTender engine, covering version info, window
 * visibility, COM event sinks and opening templates, plus a static helper that lists printer
 * names.
 */
package cn.ixrerex.btw;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public interface IBarTenderPrintService extends Closeable {

  String getVersion();

  String getFullVersion();

  int getBuildNumber();

  /**
   * Show/Hide BarTender UI
   */
  void setVisible(boolean visible);

  void dispatchEvent(IDispatchEvent eventSink);

  void dispatchEvent(IDispatchEvent eventSink, String typeLib);

  ITemplate openTemplate(String btw_filename);

  ITemplate openTemplate(String btw_filename, String usePrinter);

  ITemplate openTemplate(String btw_filename, boolean closeOutFirstFormat, String usePrinter);

  /**
   * All the printers installed and supported by windows driver
   */
  static List<String> fetchPrinterList() {
    // Only services that accept PNG data as an input stream are returned, and the null attribute
    // set adds no further filter; with no match the array is empty and so is the list.
    PrintService[] printServices = PrintServiceLookup.lookupPrintServices(DocFlavor.INPUT_STREAM.PNG, null);

    List<String> printer_list = new ArrayList<String>();
    for (PrintService printer : printServices) {
      printer_list.add(printer.getName());
    }
    return printer_list;
  }

}
