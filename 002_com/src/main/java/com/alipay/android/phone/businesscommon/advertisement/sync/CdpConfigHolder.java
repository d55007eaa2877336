/*
 * Holds the lone CdpConfig, created on first initialization of this class.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

final class CdpConfigHolder {
    static CdpConfig instance = new CdpConfig((byte) 0);
}
