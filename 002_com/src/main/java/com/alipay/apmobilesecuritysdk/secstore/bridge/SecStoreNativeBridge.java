package com.alipay.apmobilesecuritysdk.secstore.bridge;

import com.alipay.mobile.security.senative.APSE;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * security store的native bridge封装
 */
public class SecStoreNativeBridge {

    /**
     * 加密原始数据 
     * @param workPath 			路径
     * @param keyTag 			标识
     * @param value 				原始数据
     * @param type				储存类型
     * @return ret_code 操作结果状态码
     */
    public static native int setKV(String workPath, String keyTag, String value, int type);
    
    /**
     * 加密cache数据 (key=value|timestamp)' 
     * @param key 			标识
     * @param value 				原始数据
     * @return ret_code 操作结果状态码
     */
    public static native int setCache(String key, String value);
    
    /**
     * 解密cache数据
     * @param key  标识
     * @return value 操作结果
     */
    public static native String getCache(String key);
    
    /**
     * 删除cache数据
     * @param key  标识
     * @return ret_code 操作结果状态码
     */
    public static native int delCache(String key);
    /**
     * 探测TEE可用性
     * @return ret_code 操作结果状态码
     */
    public static native int threadCache();
    /**
     * 加密对称密钥
     * @param keyTag 							标识
     * @param value 							原始数据
     * @return 	操作结果状态码 
     */
    public static native int setSecStore(String keyTag, String value);
    /**
     * 加密对称密钥（mem）
     * @param keyTag 							标识
     * @param value 							原始数据
     * @return 	操作结果状态码 
     */
    public static native int setSecStoreMem(String keyTag, String value);
    /**
     * 保护解密对称密钥
     * @param keyTag 							标识
     * @return String 	操作结果 
     */
    public static native String getSecStore(String keyTag);

    /**
     * 加密存储内容
     * @param workPath 			路径
     * @param dataTag 				明文
     * @param type					本地存储类型
     * @return SecStoreResult 		加密结果
     */
    public static native SecStoreResult safeEncrypt(String workPath, String dataTag, int type);
    
    /**
     * 解密存储内容
     * @param workPath 			路径
     * @param encValue				加密内容
     * @param type					本地存储类型
     * @return SecStoreResult 		解密结果
     */
    public static native SecStoreResult safeDecrypt(String workPath, String encValue, int type);
    
    /**
     * 根据标识读取存储内容
     * @param valueName 标识
     * @return SecStoreResult 解密结果
     */
    public static native SecStoreResult getKV(String workPath, String valueName, int type);
  
    /**
     * 根据标识删除存储内容
     * @param valueName 标识
     * @return ret_code 操作结果
     */
    public static native int delKV(String workPath, String valueName, int type);
    /**
     * 删除対称密钥
     * @param keyTag					保护密钥标识
     * @return 	操作结果状态码 
     */
    public static native int delSecStore(String keyTag);

    /** 本地存储类型 - 原始存储 */
    public static int SEC_STORE_ORIGINAL = 0;

    /** 本地存储类型 - 高可靠存储 */
    public static final int SEC_STORE_LOCAL = 1;
    
    /** 开关加载是否成功的标示 */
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
