package com.alipay.offlinepay.usersslwrapper;

/**
 * The offline card code library's native call: builds the card's QR code text from the offline
 * data and the private key. It throws UnsatisfiedLinkError unless its native library is loaded.
 */
public class QRCodeJNI {
    public static native String generateCardQRcode(String offlineData, String privateKey);
}
