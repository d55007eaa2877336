package com.alipay.security.mobile.module.bracelet.lib.service;

/**
 * The bracelet's authentication service: signs a challenge, authorises and confirms a payment
 * token, shows a payment on the wearable and reads the wearable's info. init and cleanup come from
 * IService.
 */
public interface AliIAuthService extends IService {
    byte[] authenticate(int token, byte[] challenge);

    boolean authroize(int token, byte[] nonce);

    boolean confirm(int token);

    byte[] getWearableInfo();

    boolean showPayment(int token, byte[] date);
}
