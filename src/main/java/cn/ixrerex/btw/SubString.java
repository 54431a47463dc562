/*
 * Wraps one substring from a format's named substring collection, fetched once by index in the
 * constructor. Every getter and setter then reads or writes that COM object's properties directly,
 * so values are never cached, and setters return this for chaining.
 */
package cn.ixrerex.btw;

import com.jacob.com.Dispatch;

public class SubString implements ISubString {

  private final Dispatch subString;

  public SubString(Dispatch namedSubStrings, int index) {
    // The index is passed unchanged; NamedSubStrings lists all items by asking for 1 through
    // count, so 1 is treated as the first item.
    this.subString = Dispatch.callN(namedSubStrings, "GetSubString", new Object[]{index}).toDispatch();
  }

  @Override
  public String getName() {
    return Dispatch.get(subString, "Name").getString();
  }

  @Override
  public ISubString setName(String value) {
    Dispatch.put(subString, "Name", value);
    return this;
  }

  @Override
  public String getValue() {
    return Dispatch.get(subString, "Value").getString();
  }

  @Override
  public ISubString setValue(String value) {
    Dispatch.put(subString, "Value", value);
    return this;
  }

  @Override
  public int getType() {
    // Returns the raw number, which lines up with the SubStringType ordinals used by setType.
    return Dispatch.get(subString, "Type").getInt();
  }

  @Override
  public ISubString setType(SubStringType value) {
    // The ordinal is what gets stored: screenData is 0, database 4 and globalDataField 9, so
    // reordering SubStringType changes the type that is sent.
    Dispatch.put(subString, "Type", value.ordinal());
    return this;
  }

  @Override
  public boolean isRollover() {
    return Dispatch.get(subString, "Rollover").getBoolean();
  }

  @Override
  public ISubString setRollover(boolean value) {
    Dispatch.put(subString, "Rollover", value);
    return this;
  }

  @Override
  public String getRolloverLimit() {
    return Dispatch.get(subString, "RolloverLimit").getString();
  }

  @Override
  public ISubString setRolloverLimit(String value) {
    // Limit and reset values are exchanged as strings, not numbers, so any formatting is left to
    // the engine.
    Dispatch.put(subString, "RolloverLimit", value);
    return this;
  }

  @Override
  public String getRolloverResetValue() {
    return Dispatch.get(subString, "RolloverResetValue").getString();
  }

  @Override
  public ISubString setRolloverResetValue(String value) {
    Dispatch.put(subString, "RolloverResetValue", value);
    return this;
  }

  @Override
  public String getSerializeBy() {
    return Dispatch.get(subString, "SerializeBy").getString();
  }

  @Override
  public ISubString setSerializeBy(String value) {
    Dispatch.put(subString, "SerializeBy", value);
    return this;
  }

  @Override
  public int getSerializeEvery() {
    return Dispatch.get(subString, "SerializeEvery").getInt();
  }

  @Override
  public ISubString setSerializeEvery(int value) {
    // SerializeEvery is an int while SerializeBy is a string; together they set how often and by
    // how much the value increments.
    Dispatch.put(subString, "SerializeEvery", value);
    return this;
  }

}
