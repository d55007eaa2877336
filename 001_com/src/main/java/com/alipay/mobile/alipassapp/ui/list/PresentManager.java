package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;

/**
 * Starts the present of a pass through PassShareManager and reports the result to a
 * PresentResultListener.
 */
public final class PresentManager {
    private static PresentManager instance = null;

    private PresentManager() {
    }

    public static synchronized PresentManager getInstance() {
        if (instance == null) {
            instance = new PresentManager();
        }
        return instance;
    }

    /**
     * As on the detail page, the logo field of the share info carries the pass id. The extra word
     * input is offered only when the detail page starts the present.
     */
    public final void startPresent(Activity activity, PresentInfo presentInfo, PresentResultListener listener) {
        ShareInfo2 shareInfo = new ShareInfo2();
        shareInfo.passKey = null;
        shareInfo.logo = presentInfo.passId;
        shareInfo.type = presentInfo.type;
        shareInfo.thumb = presentInfo.logo;
        shareInfo.title = presentInfo.title;
        shareInfo.subTitle = presentInfo.brandName;
        shareInfo.description = presentInfo.desc;
        shareInfo.showExtraWord = presentInfo.fromDetail;
        PassShareManager.getInstance().share(activity, shareInfo, new ResultCallback(listener), presentInfo.sourceId);
    }

    static final class ResultCallback implements PresentPassCallback {
        final PresentResultListener listener;

        ResultCallback(PresentResultListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onFailure(String code, String message) {
            if (this.listener != null) {
                this.listener.onError(code, message);
            }
        }

        @Override
        public final void onSuccess(boolean success, String resultCode, String resultDesc, String resultView, boolean presentMode) {
            if (this.listener != null) {
                this.listener.onResult(success, resultCode, resultDesc, resultView, presentMode);
            }
        }
    }
}
