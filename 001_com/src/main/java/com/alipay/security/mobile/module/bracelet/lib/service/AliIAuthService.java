package com.alipay.security.mobile.module.bracelet.lib.service;

import com.alipay.security.mobile.bracelet.scan.BraceletScanner;
import com.alipay.security.mobile.module.bracelet.lib.service.stub.AliAuthCharacteristics;

import java.util.UUID;

/**
 * The bracelet's authentication service: signs a challenge, authorises and confirms a payment
 * token, shows a payment on the wearable and reads the wearable's info. init and cleanup come from
 * IService.
 */
public interface AliIAuthService extends IService, AliAuthCharacteristics {
    /**
     * The band's auth service: the wearable's own service (0xFEE1) and the common one (0xFEC1), the
     * ids that BraceletScanner looks for.
     */
    UUID UUID_SERVICE = BraceletScanner.XIAOMI_UUID_SERVICE;

    UUID COMMON_UUID_SERVICE = BraceletScanner.COMMON_UUID_SERVICE;

    byte[] authenticate(int token, byte[] challenge);

    boolean authroize(int token, byte[] nonce);

    boolean confirm(int token);

    byte[] getWearableInfo();

    boolean showPayment(int token, byte[] date);
}
