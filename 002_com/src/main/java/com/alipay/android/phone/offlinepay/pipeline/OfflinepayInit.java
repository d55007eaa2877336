/*
 * A startup task that, on a background thread, registers card-data sync and listens through
 * LocalBroadcastManager on the application context for the reset-bus-code notification. On that
 * notification the receiver deletes the stored card of the given card type, if any, and then
 * broadcasts a refresh event for that type. run returns right after queuing the work, so
 * registration may not have happened yet when it returns.
 */
package com.alipay.android.phone.offlinepay.pipeline;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.offlinepay.gencode.sync.OfflinepaySyncCardDataRegister;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.android.phone.offlinepay.util.BroadcastUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflinepayInit implements Runnable {
    public static final String ACTION_RESET_NATIVE_BUS_CODE_STATUS = "NEBULANOTIFY_resetNativeBusCodeStatus";
    public static final String TAG = "offlinecode.nfc";
    private BroadcastReceiver mBroughtToForegroundBroadcast;
    /**
     * Each instance has its own executor, whose single worker runs queued tasks one at a time in
     * submission order.
     */
    private ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();

    public OfflinepayInit() {
    }

    private void unregisterBroughtToForeground(Context mContext) {
        try {
            if (this.mBroughtToForegroundBroadcast != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(this.mBroughtToForegroundBroadcast);
            }
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
        this.mBroughtToForegroundBroadcast = null;
    }


    @Override
    public void run() {
        LogUtils.info(TAG, "OfflinepayInit::run() ...");
        final BroadcastReceiver closeGencodeSwitchBroadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String cardType = intent.getStringExtra("cardType");
                    // Stays an empty string when no card is stored for this type, so the refresh
                    // event below is still sent, with an empty card number.
                    String cardNo = new String();
                    LogUtils.info(TAG, new StringBuilder("receive NEBULANOTIFY_resetNativeBusCodeStatus notify! cardType:").append(cardType).toString());
                    // The lookup identifies the card by type alone, with a null card number; the
                    // deletion then uses the number that was found, so only a found card is
                    // removed.
                    UnifyCardData cardData = new UnifyCardDataStorage().getCardData(context, new UnifyCardIdentify(cardType, null));
                    if (cardData != null) {
                        cardNo = cardData.getCardNo();
                        UnifyCardIdentify cardIdentify = new UnifyCardIdentify(cardType, cardData.getCardNo());
                        new UnifyCardDataStorage().deleteCardData(context, cardIdentify);
                    }
                    BroadcastUtil.sendRefreshOfflinecodeEvent(context, cardType, cardNo);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        };
        this.singleThreadPool.execute(new Runnable() {
            public void run() {
                // Sync is registered before the receiver, and both happen on the executor thread.
                OfflinepaySyncCardDataRegister.registSync();
                IntentFilter intentFilter = new IntentFilter();
                Application app = AlipayApplication.getInstance().getApplicationContext();
                // This literal equals ACTION_RESET_NATIVE_BUS_CODE_STATUS.
                intentFilter.addAction("NEBULANOTIFY_resetNativeBusCodeStatus");
                LocalBroadcastManager.getInstance(app).registerReceiver(closeGencodeSwitchBroadcastReceiver, intentFilter);

            }
        });
    }
}
