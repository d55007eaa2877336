package com.alipay.mobile.common.amnet.api.model;

/**
 * Data the network link received on one channel.
 */
public class AcceptedData {
    public byte channel;
    public byte[] data;
}
