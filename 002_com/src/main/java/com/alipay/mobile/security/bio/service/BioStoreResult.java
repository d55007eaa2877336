package com.alipay.mobile.security.bio.service;

/**
 * The content encrypted with the one-off key, and that key encrypted with the public key.
 */
public class BioStoreResult {
    public byte[] encodeContent;
    public byte[] encodeSeed;
}
