package com.alipay.mobile.onsitepay.payer;

import android.content.BroadcastReceiver;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.payer.fragments.PayerQueryRpc;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;

/**
 * the Helper Class for fastStart
 */
public final class FastStartHelper {
    /**
     * Shared single instance, created lazily by getInstance and kept for the life of the process
     * once set.
     */
    static FastStartHelper instance = null;
    PayerQueryRpc fragment;
    BroadcastReceiver receiver;
    FastStartHelper$SimplePayCodeService payCodeService;
    OnsitepayLoopService.LoopCallBack loopCallBack;

    private FastStartHelper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Creation is done under the class lock, so concurrent first calls all receive the same
     * object.
     */
    public static FastStartHelper getInstance() {
        synchronized (FastStartHelper.class) {
            if (instance == null) {
                instance = new FastStartHelper();
            }

            return instance;
        }
    }
}
