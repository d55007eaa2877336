/*
 * Declares an abstract external service that turns data into and back from an encrypted form, in
 * byte-array and String forms; implementations supply all behavior. Each encrypt or decrypt has an
 * overload taking a bizTag, and the dynamic pair has none.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.content.ContextWrapper;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 获取blackbox对象的服务接口
 * 
 */
public abstract class TaobaoBlackboxService extends ExternalService {

    /**
     * Public service-type string constants; nothing in this class reads them.
     */
    public static final String SERVICE_TYPE_FREE_WIFI_ONLINE = "wifionline";

    public static final String SERVICE_TYPE_FREE_WIFI_DEBUG = "wifidaily";

    public abstract byte[] encrypt(ContextWrapper ctx, byte[] bData);

    /**
     * Same as the two-argument form but with a bizTag; decrypting presumably needs the bizTag used
     * when encrypting, which the implementation decides.
     */
    public abstract byte[] encrypt(ContextWrapper ctx, byte[] bData, String bizTag);

    public abstract byte[] decrypt(ContextWrapper ctx, byte[] bData);

    public abstract byte[] decrypt(ContextWrapper ctx, byte[] bData, String bizTag);

    /**
     * A separate encrypt and decrypt pair from the plain methods, with no bizTag overload.
     */
    public abstract byte[] dynamicEncrypt(ContextWrapper ctx, byte[] bData);

    public abstract byte[] dynamicDecrypt(ContextWrapper ctx, byte[] bData);

    /**
     * The String overloads mirror the byte-array ones one for one.
     */
    public abstract String encrypt(ContextWrapper ctx, String strData);

    public abstract String encrypt(ContextWrapper ctx, String strData, String bizTag);

    public abstract String decrypt(ContextWrapper ctx, String strData);

    public abstract String decrypt(ContextWrapper ctx, String strData, String bizTag);

    public abstract String dynamicEncrypt(ContextWrapper ctx, String strData);

    public abstract String dynamicDecrypt(ContextWrapper ctx, String strData);

}
