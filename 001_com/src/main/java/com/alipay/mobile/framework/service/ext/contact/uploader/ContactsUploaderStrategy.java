/*
 * Mutable settings holder with an append flag that starts true, a background-run flag that starts
 * false and an upload-all interval that starts at 0; each value has a plain getter and setter.
 */
package com.alipay.mobile.framework.service.ext.contact.uploader;

import com.alipay.android.hackbyte.ClassVerifier;

public class ContactsUploaderStrategy
{
  private boolean append = true;
  private boolean runOnBg;
  private int uploadAllTimeInterval = 0;

  public ContactsUploaderStrategy()
  {
    // Class-verification marker; never runs.
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public int getUploadAllTimeInterval()
  {
    return this.uploadAllTimeInterval;
  }

  public boolean isAppend()
  {
    return this.append;
  }

  public boolean isRunOnBg()
  {
    return this.runOnBg;
  }

  public void setAppend(boolean paramBoolean)
  {
    this.append = paramBoolean;
  }

  public void setRunOnBg(boolean paramBoolean)
  {
    this.runOnBg = paramBoolean;
  }

  /**
   * Any int is stored as given, with no range check, so zero and negative values are kept.
   */
  public void setUploadAllTimeInterval(int paramInt)
  {
    this.uploadAllTimeInterval = paramInt;
  }
}
