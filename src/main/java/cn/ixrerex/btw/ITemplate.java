package cn.ixrerex.btw;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A format open in the BarTender instance. Setters return this, so configuration can be chained
 * before printOut.
 */
public interface ITemplate {

  /**
   * Specifies the directory in which a template is located.
   */
  String getDirectory();

  String getPrinter();

  ITemplate setPrinter(final String printer);

  /**
   * the full path and filename of the template
   */
  String getTitle();

  /**
   * the name of the template
   */
  String getFileName();

  String getJobName();

  ITemplate setJobName(final String job_name);

  String getPaperTray();

  ITemplate setPaperTray(final String paper_tray);

  String getPrinterFile();

  ITemplate setPrinterFile(final String file);

  boolean getPrintToFile();

  /**
   * Check these before setting identical or serialized copies through getPrintSetup().
   */
  boolean isSupportsSetIdenticalCopies();

  boolean isSupportsSetSerializedCopies();

  /**
   * Redirects print job to a file
   */
  ITemplate setPrintToFile(boolean value);

  String getPrintToFileLicense();

  ITemplate setPrintToFileLicense(final String license);

  String getRecordRange();

  /**
   * Prints only a portion of the records in the input data file.
   */
  ITemplate setRecordRange(final String recordRange);

  int getStartingPosition();

  /**
   * Specifies which position on a sheet of labels printing should start
   */
  ITemplate setStartingPosition(int value);

  String getComment();

  /**
   * Comment fields for the print job. This is the same as using the PrintComment command line option.
   */
  ITemplate setComment(String value);

  /**
   * Returns the raw number rather than a Units value.
   */
  int getMeasurementUnits();

  /**
   * the default unit of measurement for BarTender
   */
  ITemplate setMeasurementUnits(Units units);

  /**
   * The returned collection reads its count once, so substrings added afterwards are not included.
   */
  INamedSubStrings getNamedSubStrings();

  /**
   * Associates an event to an object
   */
  ITemplate dispatchEvent(IDispatchEvent eventSink);

  /**
   * Associates an event to an object
   */
  ITemplate dispatchEvent(IDispatchEvent eventSink, String typeLib);

  IInputDataFile getInputDataFile();

  IDatabases getDatabases();

  /**
   * Names only, copied at the moment the object is built.
   */
  INamed getNamed();

  ITemplate setData(Map<String, String> dataList);

  ITemplate setData(String name, String value);

  /**
   * whether or not a database is used
   */
  boolean isUseDatabase();

  ITemplate setUseDatabase(boolean value);

  boolean isUseInputDataFile();

  ITemplate setUseInputDataFile(boolean value);

  /**
   * Image output stream
   */
  ByteArrayOutputStream exportToImageOutputStream() throws IOException;

  /**
   * Image output stream
   */
  ByteArrayOutputStream exportToImageOutputStream(int colors, Resolution resolution, SaveOptions saveOptions) throws IOException;

  /**
   * Exports an image without customizing its properties.
   */
  String exportToImage(String filename) throws IOException;

  /**
   * Exports an image
   */
  String exportToImage(String filename, int colors, Resolution resolution, SaveOptions saveOptions) throws IOException;

  /**
   * Returns access to the PrintSetup object
   */
  IPrintSetup getPrintSetup();

  /**
   * Returns access to the PageSetup object
   */
  IPageSetup getPageSetup();

  /**
   * Prints the format.
   * RETURN 0(=kPrintResultSuccess);
   * RETURN 1(=kPrintResultOK);
   * RETURN -100(=kPrintResultSchemaFileNotFound);
   */
  int printOut();

  /**
   * Prints the format.
   * RETURN 0(=kPrintResultSuccess);
   * RETURN 1(=kPrintResultOK);
   * RETURN -100(=kPrintResultSchemaFileNotFound);
   */
  int printOut(boolean showStatusWindow, boolean showPrintDialog);

  /**
   * Closes the current format.
   */
  void close(SaveOptions saveOptions);
}
