/*
 * Wraps a format's COM PrintSetup object, passing the printer name and copy counts straight
 * through as property puts and gets. Setters return this so calls can be chained.
 */
package cn.ixrerex.btw;

import com.jacob.com.Dispatch;

public class PrintSetup implements IPrintSetup {

  Dispatch setup;

  public PrintSetup(Dispatch format) {
    // The PrintSetup child is fetched once here, and all later calls act on that same object.
    this.setup = Dispatch.get(format, "PrintSetup").toDispatch();
  }

  /* (non-Javadoc)
   * @see cn.ixrerex.btw.IPrintSetup#setPrinter(java.lang.String)
   */
  @Override
  public IPrintSetup setPrinter(String name) {
    // Only a setter exists for the printer; this class has no getter that reads it back.
    Dispatch.put(setup, "Printer", name);
    return this;
  }

  /* (non-Javadoc)
   * @see cn.ixrerex.btw.IPrintSetup#getIdenticalCopiesOfLabel()
   */
  @Override
  public int getIdenticalCopiesOfLabel() {
    return Dispatch.get(setup, "IdenticalCopiesOfLabel").getInt();
  }

  /* (non-Javadoc)
   * @see cn.ixrerex.btw.IPrintSetup#setIdenticalCopiesOfLabel(int)
   */
  @Override
  public IPrintSetup setIdenticalCopiesOfLabel(int value) {
    // The count is passed unchecked, so zero or negative values reach the engine as given.
    Dispatch.put(setup, "IdenticalCopiesOfLabel", value);
    return this;
  }

  /* (non-Javadoc)
   * @see cn.ixrerex.btw.IPrintSetup#getNumberSerializedLabels()
   */
  @Override
  public int getNumberSerializedLabels() {
    return Dispatch.get(setup, "NumberSerializedLabels").getInt();
  }

  /* (non-Javadoc)
   * @see cn.ixrerex.btw.IPrintSetup#setNumberSerializedLabels(int)
   */
  @Override
  public IPrintSetup setNumberSerializedLabels(int value) {
    Dispatch.put(setup, "NumberSerializedLabels", value);
    return this;
  }

}
