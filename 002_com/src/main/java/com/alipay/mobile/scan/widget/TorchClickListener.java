/*
 * Callback invoked when the torch view is clicked, after logging.
 */
package com.alipay.mobile.scan.widget;

public interface TorchClickListener {
  public abstract void onTorchClick();
}
