/*
 * Turns an array of stored values into strings, given the database name, version and matching
 * keys.
 */
package com.alipay.android.phone.globalsearch.api;

/**
 * 数据库解密接口
 */
public interface Decryptor {

    String[] decryptValues(String dbName, int version, String[] dbKeys, String[] dbValues);

}
