/*
 * Holds the single cache instance, created when this class is first initialized.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

final class AdDBCacheSingletonHolder {
    static AdDBCacheSingleton instance = new AdDBCacheSingleton((byte) 0);
}
