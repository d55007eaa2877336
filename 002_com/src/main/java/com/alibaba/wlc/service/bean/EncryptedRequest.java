/*
 * Pairs a ClientInfo with an untyped payload held in data.
 */
package com.alibaba.wlc.service.bean;

public class EncryptedRequest {
    public ClientInfo client;
    public Object data;

    public EncryptedRequest() {
    }
}
