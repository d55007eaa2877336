/*
 * Provides one lazily created, process-wide FastStartHelper whose package-visible fields hold a
 * PayerQueryRpc, a BroadcastReceiver, a pay code service and a loop callback for classes in this
 * package to share. The nested SimplePayCodeService extends OnsitepayPayCodeService. It keeps the
 * current dynamic ID plus every ID ever set, so callers can later ask whether an ID was set
 * through it.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.BroadcastReceiver;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.payer.fragments.PayerQueryRpc;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import android.graphics.Bitmap;
import android.os.Bundle;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import java.util.HashSet;
import java.util.Set;

/**
 * the Helper Class for fastStart
 */
public final class FastStartHelper {
    /**
     * Created on the first getInstance call and only written inside the class-level lock.
     */
    static FastStartHelper instance = null;
    PayerQueryRpc fragment;
    BroadcastReceiver receiver;
    FastStartHelper.SimplePayCodeService payCodeService;
    OnsitepayLoopService.LoopCallBack loopCallBack;

    private FastStartHelper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Locking on the class object makes concurrent first calls create a single instance; every
     * later call still takes the lock, then returns that same object.
     */
    public static FastStartHelper getInstance() {
        synchronized (FastStartHelper.class) {
            if (instance == null) {
                instance = new FastStartHelper();
            }

            return instance;
        }
    }

    static class SimplePayCodeService extends OnsitepayPayCodeService {
        /**
         * This class only ever adds to the set; a HashSet ignores repeats, so setting A, B, A
         * leaves two entries.
         */
        private Set<String> localDynamicIds = new HashSet<String>();
        private String dynamicId;

        private SimplePayCodeService() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        SimplePayCodeService(byte ignored) {
            this();
        }

        @Override
        public String getDynamicId() {
            return dynamicId;
        }

        /**
         * Replaces the current ID but keeps the old one in the set, so isLocalDynamicId still
         * returns true for earlier IDs.
         */
        public void setCurrentDynamicID(String dynamicId) {
            this.dynamicId = dynamicId;
            localDynamicIds.add(dynamicId);
        }

        /**
         * Example: after setCurrentDynamicID("A") then ("B"), getDynamicId returns "B" while
         * isLocalDynamicId("A") is still true.
         */
        public boolean isLocalDynamicId(String id) {
            return localDynamicIds.contains(id);
        }

        @Override
        public long getGetDynamicIdTime() {
            return 0;
        }

        @Override
        public ASYNC_RESULT asyncGenerateOpt(String numOrSign, Object disturbConfig, OspOtpCallBack callback,
                boolean encrypt, SDKOtpManager otpManager) {
            return null;
        }

        @Override
        public void setDynamicRpcExcuter(DynamicRpcExcuter dynamicRpcExcuter) {
        }

        @Override
        public String getDynamicOtpType() {
            return null;
        }

        @Override
        public void setAuthHelper(AuthHelper authHelper) {
        }

        public Bitmap getQRCodeBitmap(String content, int width, int height, int margin, Bitmap logo) {
            return null;
        }

        public Bitmap getBarCodeBitmap(String content, int width, int height, int margin) {
            return null;
        }

        protected void onCreate(Bundle bundle) {
        }

        protected void onDestroy(Bundle bundle) {
        }
    }
}
