package cn.ixrerex.btw;

/**
 * Settings of a format's text input data file. Setters return this, so calls can be chained.
 */
public interface IInputDataFile {

  /**
   * In the case of XML files with a schema specification, this should be a blank string
   *
   * @return the filename of the input data file
   */
  String getFileName();

  /**
   * @param value In the case of XML files with a schema specification, this should be a blank string
   */
  IInputDataFile setFileName(String value);

  /**
   * the delimiter used by the input data file
   */
  int getDelimitation();

  /**
   * getDelimitation returns the raw number. This setter stores the ordinal of the Delimitation
   * value, so compare results with ordinal().
   */
  IInputDataFile setDelimitation(Delimitation value);

  /**
   * In the case of XML files with a schema specification, this should be a blank string
   *
   * @return Specifies the field delimiter used in the input data file or directory
   */
  String getFieldDelimiter();

  /**
   * In the case of XML files with a schema specification, this should be a blank string
   *
   * @param value Specifies the field delimiter used in the input data file or directory
   */
  IInputDataFile setFieldDelimiter(String value);

  /**
   * the number of fields in the input data file
   */
  int getNumberOfFields();

  /**
   * Stored as given. Nothing here checks the number against the fields the file actually has.
   */
  IInputDataFile setNumberOfFields(int value);

  /**
   * whether or not to replace the default field-names with descriptive field-names from the input file
   */
  boolean getUseFieldNamesFromFirstRecord();

  IInputDataFile setUseFieldNamesFromFirstRecord(boolean value);

}
