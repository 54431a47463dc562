/*
 * Choices for closing a format; BarTenderPrintService.close passes doNotSaveChanges.
 */
package cn.ixrerex.btw;

public enum SaveOptions {

  promptSave,
  doNotSaveChanges,
  saveChanges

}
