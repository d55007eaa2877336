/*
 * Holds a lazily created, process-wide FastStartHelper whose package-visible fields are set and
 * read by other code. SimplePayCodeService is a minimal pay code service that only tracks dynamic
 * ids; its other members return null, 0 or nothing.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.alipay.mobile.onsitepay9.payer.fragments.QueryRpcExecutor;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

import java.util.HashSet;
import java.util.Set;

public final class FastStartHelper {
    QueryRpcExecutor refresher;
    FastStartHelper.SimplePayCodeService payCodeService;
    BroadcastReceiver receiver;
    OnsitepayLoopService.LoopCallBack loopCallBack;
    /**
     * Created by getInstance, which synchronizes on the class so that only one instance is built.
     */
    static FastStartHelper instance = null;

    private FastStartHelper() {
    }

    public static FastStartHelper getInstance() {
        synchronized (FastStartHelper.class) {
            if (instance == null) {
                instance = new FastStartHelper();
            }

            return instance;
        }
    }

    /**
     * Its private constructor limits creation to code inside FastStartHelper.
     */
    static class SimplePayCodeService extends OnsitepayPayCodeService {
        private String dynamicId;
        /**
         * Every id ever passed to setCurrentDynamicID; entries are never removed.
         */
        private Set localDynamicIds;

        private SimplePayCodeService() {
            this.localDynamicIds = new HashSet();
        }

        @Override
        protected void onCreate(Bundle creationArgs) {
        }

        @Override
        public boolean isLocalDynamicId(String dynamicId) {
            return this.localDynamicIds.contains(dynamicId);
        }

        @Override
        public String getDynamicId() {
            return this.dynamicId;
        }

        /**
         * Old ids stay local: after setting "A" then "B", getDynamicId returns "B" while
         * isLocalDynamicId("A") is still true.
         */
        public void setCurrentDynamicID(String dynamicId) {
            this.dynamicId = dynamicId;
            this.localDynamicIds.add(this.dynamicId);
        }

        @Override
        public long getGetDynamicIdTime() {
            // No fetch time is tracked, so this is always 0.
            return 0L;
        }

        @Override
        public void setUseOnlineCode(boolean useOnlineCode) {
        }

        @Override
        public android.graphics.Bitmap getQRCodeBitmap(String content, int width, int height, int margin, android
                .graphics.Bitmap logoBmp) {
            // No bitmap is produced here; callers get null for both QR and bar codes.
            return null;
        }

        @Override
        public android.graphics.Bitmap getBarCodeBitmap(String content, int width, int height, int margin) {
            return null;
        }

        @Override
        public ASYNC_RESULT asyncGenerateOpt(String userId, Object localRpcResponse, String bizType, OspOtpCallBack
                callBack, boolean regenerate, SDKOtpManager otpManager) {
            // No OTP is generated; callers get a null result, and the callback is not called here.
            return null;
        }

        @Override
        public String getDynamicOtpType() {
            return null;
        }

        @Override
        public void setAuthHelper(AuthHelper helper) {
        }

        @Override
        public void setDynamicRpcExcuter(DynamicRpcExcuter excuter) {
        }

        @Override
        protected void onDestroy(Bundle arg0) {
        }
    }
}
