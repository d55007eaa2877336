/*
 * Holds only a log tag; DataTransferManager creates one at the start of its roll-back check.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

final class DbChecker {
    private final String TAG = "DbChecker";
}
