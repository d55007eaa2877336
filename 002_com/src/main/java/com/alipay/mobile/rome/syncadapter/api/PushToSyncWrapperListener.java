package com.alipay.mobile.rome.syncadapter.api;

/**
 * Receives the messages that the push service passes on to sync: the topic, the message id and
 * the body (in base64).
 */
public interface PushToSyncWrapperListener {

    void onMsgReceived(String topic, String msgId, String body);
}
