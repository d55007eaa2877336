package com.alipay.mobile.common.nbnet.api;

/**
 * The context one network exchange of nbnet runs in: handed to the connection manager with each
 * request for a connection.
 */
public interface NBNetContext {
}
