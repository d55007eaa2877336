package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

/**
 * Called once when the banner's close view is tapped, before any hiding.
 */
public interface SelectMaxTipBanner$OnCancelListener {
    void onCancel();
}
