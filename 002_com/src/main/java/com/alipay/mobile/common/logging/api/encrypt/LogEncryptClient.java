package com.alipay.mobile.common.logging.api.encrypt;

/**
 * Encrypts log content before it is stored or sent.
 */
public interface LogEncryptClient {

    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);

    String encrypt(String data);

    String decrypt(String data);
}
