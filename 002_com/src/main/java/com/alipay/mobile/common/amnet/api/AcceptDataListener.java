package com.alipay.mobile.common.amnet.api;

import com.alipay.mobile.common.amnet.api.model.AcceptedData;

import java.util.Map;

/**
 * Receives the data that the network link brings in on one channel.
 */
public interface AcceptDataListener {
    void onAcceptedDataEvent(AcceptedData data);

    /**
     * Data of this channel that could not be sent and is handed back.
     */
    void recycle(byte channel, Map header, byte[] data);

    /**
     * Send state of the post with this id.
     */
    void tell(byte channel, long id, int size, int state);
}
