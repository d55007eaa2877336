package com.alipay.android.phone.businesscommon.advertisement;

public interface AdvertisementService$IAdFeedbackCallBack {
    /**
     * Called when a feedback request finishes, with its success flag.
     */
    public void onFinished(boolean isSuccess);
}
