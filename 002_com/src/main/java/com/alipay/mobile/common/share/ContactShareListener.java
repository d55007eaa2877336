package com.alipay.mobile.common.share;

/**
 * Takes over a share to a contact: gets the content to send.
 */
public interface ContactShareListener {
    void shareMessage(ShareContent content);
}
