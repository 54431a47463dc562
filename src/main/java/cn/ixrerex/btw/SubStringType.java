package cn.ixrerex.btw;

/**
 * Stored by ordinal through SubString.setType, so screenData is 0 and globalDataField is 9. Keep
 * the constant order.
 */
public enum SubStringType {

  /**
   * Enhanced SubString data is obtained from the label at print-time and the label at preview-time when viewed in Print Preview or Print Station. Otherwise, the value of this substring is blank (null).
   */
  screenData,
  /**
   * SubString is a date field that is formatted by the substring properties.
   */
  date,
  /**
   * SubString is a time field that is formatted by the substring properties.
   */
  time,
  /**
   * SubString value is obtained by running VBScript.
   */
  vBScript,
  /**
   * SubString value is obtained by running a database query .
   */
  database,
  /**
   * Disk wizard data.
   */
  diskWizard,
  /**
   * Derived from an object in the current format that has a field.
   */
  templateField,
  /**
   * Derived from a non-text object.
   */
  labelObject,
  /**
   * Derived from a custom print job field.
   */
  printJobField,
  /**
   * Derived from a global data field.
   */
  globalDataField

}
