package com.alipay.mobile.security.bio.service;

/**
 * What BioStoreService encrypts: the content, the server's public key, and the one-off AES key.
 */
public class BioStoreParameter {
    public byte[] content;
    public String publicKey;
    public byte[] random;
}
