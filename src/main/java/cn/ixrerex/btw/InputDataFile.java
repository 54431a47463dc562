/*
 * Wraps the text-file part of a format's input data file setup, and each getter and setter reads
 * or writes the live COM property, so nothing is cached on the Java side. Setters return this so
 * calls can be chained.
 */
package cn.ixrerex.btw;

import com.jacob.com.Dispatch;

public class InputDataFile implements IInputDataFile {

  private final Dispatch textFile;

  public InputDataFile(Dispatch format) {
    // Two hops are needed, first to the format's InputDataFileSetup and then to its TextFile
    // child, and only the child is kept.
    Dispatch setup = Dispatch.get(format, "InputDataFileSetup").toDispatch();
    this.textFile = Dispatch.get(setup, "TextFile").toDispatch();
  }

  @Override
  public String getFileName() {
    return Dispatch.get(textFile, "FileName").getString();
  }

  @Override
  public IInputDataFile setFileName(String value) {
    Dispatch.put(textFile, "FileName", value);
    return this;
  }

  @Override
  public int getDelimitation() {
    // The raw number is returned rather than a Delimitation, matching the ordinals used by the
    // setter.
    return Dispatch.get(textFile, "Delimitation").getInt();
  }

  @Override
  public IInputDataFile setDelimitation(Delimitation value) {
    // The enum ordinal is what gets sent, so the constant order in Delimitation decides the
    // number: Comma goes out as 2 and Custom as 4, and reordering the enum changes them.
    Dispatch.put(textFile, "Delimitation", value.ordinal());
    return this;
  }

  @Override
  public String getFieldDelimiter() {
    return Dispatch.get(textFile, "FieldDelimiter").getString();
  }

  @Override
  public IInputDataFile setFieldDelimiter(String value) {
    Dispatch.put(textFile, "FieldDelimiter", value);
    return this;
  }

  @Override
  public int getNumberOfFields() {
    return Dispatch.get(textFile, "NumberOfFields").getInt();
  }

  @Override
  public IInputDataFile setNumberOfFields(int value) {
    Dispatch.put(textFile, "NumberOfFields", value);
    return this;
  }

  @Override
  public boolean getUseFieldNamesFromFirstRecord() {
    return Dispatch.get(textFile, "UseFieldNamesFromFirstRecord").getBoolean();
  }

  @Override
  public IInputDataFile setUseFieldNamesFromFirstRecord(boolean value) {
    Dispatch.put(textFile, "UseFieldNamesFromFirstRecord", value);
    return this;
  }

}
