package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager;

/**
 * Callbacks run synchronously on the thread calling VouchersManager.
 */
public interface VouchersManager$OnVouchersChangedListener {

        void onVouchersAddingStateChanged(String pid, String type);

        void onVouchersReadStateChanged(boolean read);

}
