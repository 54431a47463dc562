package cn.ixrerex.btw;

/**
 * Print settings of one format. Each setter writes straight to BarTender and returns this for
 * chaining.
 */
public interface IPrintSetup {

  /**
   * Sets the print queue
   */
  IPrintSetup setPrinter(String name);

  /**
   * Returns or sets the number of identical copies of each label that are generated.
   */
  int getIdenticalCopiesOfLabel();

  /**
   * Sets the number of identical copies of each label that are generated.
   */
  IPrintSetup setIdenticalCopiesOfLabel(int value);

  /**
   * Returns or sets the number of serialized copies of each label that are generated.
   */
  int getNumberSerializedLabels();

  /**
   * Sets the number of serialized copies of each label that are generated.
   */
  IPrintSetup setNumberSerializedLabels(int value);
}
