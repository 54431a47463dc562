package cn.ixrerex.btw;

/**
 * One named substring of a format. Setters write straight through and return this for chaining.
 */
public interface ISubString {

  /**
   * @return First use Name to locate the substring
   */
  String getName();

  ISubString setName(String value);

  /**
   * @return the value of the substring. To set Value, specify ForceRefresh as true when you use the Format.Refresh method.
   */
  String getValue();

  ISubString setValue(String value);

  /**
   * the type of the substring.
   */
  int getType();

  /**
   * getType returns the raw number. setType stores the ordinal of the SubStringType value.
   */
  ISubString setType(SubStringType value);

  /**
   * whether or not the SubString's value will rollover when it reaches its maximum value.
   */
  boolean isRollover();

  ISubString setRollover(boolean value);

  /**
   * the limit on how high a SubString will count before rolling over.
   */
  String getRolloverLimit();

  /**
   * The limit, reset value and increment are strings. They are handed to BarTender without any
   * parsing here.
   */
  ISubString setRolloverLimit(String value);

  /**
   * the value to which a SubString will reset upon rollover.
   */
  String getRolloverResetValue();

  ISubString setRolloverResetValue(String value);

  /**
   * It is used in conjunction with SerializeEvery where SerializeBy specifies the amount to increment by and SerializeEvery specifies how often to do the increment.
   */
  String getSerializeBy();

  ISubString setSerializeBy(String value);

  /**
   * how often to increase SerializeBy.
   */
  int getSerializeEvery();

  /**
   * Stored as given. No range check is made here.
   */
  ISubString setSerializeEvery(int value);

}
