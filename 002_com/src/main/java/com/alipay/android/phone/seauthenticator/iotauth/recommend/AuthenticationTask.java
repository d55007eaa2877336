package com.alipay.android.phone.seauthenticator.iotauth.recommend;

/**
 * 在后台线程发起一次指纹登记请求
 */
final class AuthenticationTask implements Runnable {

    final FingerAuthRecommendActivity activity;

    AuthenticationTask(FingerAuthRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new MessageSender(activity).run();
    }
}
