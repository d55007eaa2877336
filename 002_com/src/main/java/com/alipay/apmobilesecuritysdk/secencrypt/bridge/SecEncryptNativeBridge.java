package com.alipay.apmobilesecuritysdk.secencrypt.bridge;

import com.alipay.mobile.security.senative.APSE;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * security encrypt 的native bridge封装
 */
public class SecEncryptNativeBridge {

    /**
     * 数据符号
     * @param signString		待签数据
     * @return String 签名结果
     */
    public static native String sign(String signString);
    
    /**
     * 数据符号 - 字节数组
     * @param sourceData		待签数据
     * @return 签名结果
     */
    public static native byte[] signByte(byte[] sourceData);
    
    /**
     * 验签 - 字节数组
     * @param signData          待签名数据
     * @param signatureData     签名值
     * @return 验签结果
     */
    public static native boolean checkSignByte(byte[] signData, byte[] signatureData);
    
    /**
     * 加密 - 字节数组
     * @param sourceData		被加密字节数组
     * @return 加密结果
     */
    public static native byte[] encryptByte(byte[] sourceData);
    
    /**
     * 解密 - 字节数组
     * @param encData		被解密字节数组
     * @return 解密结果
     */
    public static native byte[] decryptByte(byte[] encData);
    
    /** 是否加载库标示 */
    private static AtomicBoolean isLoad = new AtomicBoolean(false);

    private static final int APSE_LOAD_LIB = 1;

    static{
        if (!isLoad.get()) {
            // try load for the first time
            APSE apse = null;
            try {
                apse = new APSE(APSE_LOAD_LIB);
                apse.doNothing();
                isLoad.set(true);
            } catch (Throwable e) {
            }

        }
    }
}
