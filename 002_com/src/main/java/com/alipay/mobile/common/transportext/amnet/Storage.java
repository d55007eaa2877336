package com.alipay.mobile.common.transportext.amnet;

/**
 * The store the upper layer lends the long-link core, registered through AmnetObj.register. It
 * keeps two key spaces: common values and secure (encrypted) ones, plus large blobs. Writes may be
 * buffered until commit.
 */
public interface Storage {

    byte[] getCommon(String key);

    byte[] getSecure(String key);

    void putCommon(String key, byte[] value);

    void putSecure(String key, byte[] value);

    void removeCommon(String key);

    /**
     * Makes the writes since the last commit durable.
     */
    void commit();

    byte[] getBigData(String key, boolean secure);

    void putBigData(String key, byte[] value, boolean secure);

    void removeBigData(String key);

    /**
     * Receives a value read in the background.
     */
    interface Result {
        void callbackData(String key, byte[] value);
    }
}
