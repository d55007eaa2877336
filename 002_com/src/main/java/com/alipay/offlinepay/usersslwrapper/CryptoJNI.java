package com.alipay.offlinepay.usersslwrapper;

/**
 * The offline-pay crypto library's native calls: SM2 and ECDSA signatures, SM3, SHA-1 and SHA-256
 * digests, each over hex text and answering with its result text. These calls throw
 * UnsatisfiedLinkError unless their native library is loaded.
 */
public class CryptoJNI {
    public static native String sm2Sign(String hexData, String privateKey, int signMode);

    public static native String sm2Verify(String hexData, String hexSignData, String publicKey, int signMode);

    public static native String ecdsaSign(String hexData, String privateKey, String eccName);

    public static native String ecdsaVerify(String hexData, String hexSignData, String publicKey, String eccName);

    public static native String sm3Digest(String hexData);

    public static native String sm3Verify(String hexData, String hexDigestData);

    public static native String sha1Digest(String hexData);

    public static native String sha1Verify(String hexData, String hexDigestData);

    public static native String sha256Digest(String hexData);

    public static native String sha256Verify(String hexData, String hexDigestData);
}
