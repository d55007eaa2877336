package com.alipay.android.phone.offlinepay.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.log.LogUtils;

/**
 * Tells the offline code pages about card changes. Events go out as local broadcasts named
 * "NEBULANOTIFY_" + event (as NEBULANOTIFY_resetNativeBusCodeStatus comes in), carrying the
 * card's type and number.
 */
public class BroadcastUtil {
    static final String TAG = "offlinecode.unify";
    public static final String ACTION_REFRESH_OFFLINECODE = "NEBULANOTIFY_refreshOfflinecode";
    public static final String ACTION_OPEN_ONSITEPAY = "NEBULANOTIFY_openOnsitePay";

    public static void sendRefreshOfflinecodeEvent(Context context, String cardType, String cardNo) {
        send(context, ACTION_REFRESH_OFFLINECODE, cardType, cardNo);
    }

    /**
     * Only a card whose data asks for it (enableOnsitePay) sends the event.
     */
    public static void openOnsitePayNotifyIfNeeded(Context context, UnifyCardData cardData) {
        if (cardData == null) {
            return;
        }
        try {
            if (cardData.needOpenOnsitePay()) {
                send(context, ACTION_OPEN_ONSITEPAY, cardData.getCardType(), cardData.getCardNo());
            }
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
    }

    private static void send(Context context, String action, String cardType, String cardNo) {
        LogUtils.info(TAG, "BroadcastUtil::send > " + action + " cardType:" + cardType);
        Intent intent = new Intent(action);
        intent.putExtra("cardType", cardType);
        intent.putExtra("cardNo", cardNo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
