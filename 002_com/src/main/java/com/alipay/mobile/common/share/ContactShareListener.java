package com.alipay.mobile.common.share;

/**
 * Takes over a share to a contact: gets the content to send, as a message or by SMS.
 */
public interface ContactShareListener {
    void shareMessage(ShareContent content);

    void shareSMS(ShareContent content);
}
