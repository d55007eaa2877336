package com.alipay.mobile.security.faceauth;

/**
 * How a face upload is encoded for the gateway: json or protobuf.
 */
public enum FaceRpcChannel {
    JSON,
    PB
}
