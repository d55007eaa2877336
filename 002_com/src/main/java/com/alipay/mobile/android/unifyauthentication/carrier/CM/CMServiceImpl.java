/*
 * Fetches a carrier token synchronously. fetchToken starts a LoginTask thread, then blocks on the
 * shared lock until TokenCallback calls notifyAll or the task timeout passes. The fields token and
 * lock are shared with TokenCallback, which writes token and then notifies, and fetchToken reads
 * token after it wakes. The timeouts come from the optional config Bundle, and LoginTask reads
 * them when it calls the SDK. UnifyAuthenticationServiceImpl creates a new instance for each
 * request.
 */
package com.alipay.mobile.android.unifyauthentication.carrier.CM;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;
import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * CM全网认证实现类
 * 
 */
public class CMServiceImpl {

    //返回token
    String token;
    //锁
    Object lock = new Object();
    //预期任务自动返回的超时时间
    private int taskTimeout = 9000;
    //连接超时时间
    int connTimeout = 0;
    //通话服务器超时时间
    int readTimeout = 0;

    public CMServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 获取CM运营商token
     */
    public final String fetchToken(Context context, Bundle config) {
        // Without a config, the field defaults stay in place: taskTimeout is 9000 ms, and
        // connTimeout and readTimeout stay at 0 and go to the SDK as they are.
        if (config != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent, zero or negative value
            // falls back to the default; e.g. taskTimeOut=-5 gives 9000, while taskTimeOut=5000
            // gives 5000.
            int targetTaskTimeout = config.getInt("taskTimeOut");
            taskTimeout = targetTaskTimeout > 0 ? targetTaskTimeout : 9000;
            int targetConnTimeout = config.getInt("connTimeOut");
            connTimeout = targetConnTimeout > 0 ? targetConnTimeout : 3000;
            int targetReadTimeout = config.getInt("readTimeOut");
            readTimeout = targetReadTimeout > 0 ? targetReadTimeout : 3000;
            UnifyAuthLogger.debug("CMServiceImpl", "taskTimeOut = " + taskTimeout + ",targetTastTimeOut" + targetTaskTimeout + "，connTimeOut = " + connTimeout + ",targetConnTimeOut = " + targetConnTimeout + ",readTimeOut = " + readTimeout +",targetReadTimeOut = " + targetReadTimeout);
        }

        AuthnHelper authHelper = AuthnHelper.getInstance(context);
        //开启线程获取移动token
        Thread localThread = new Thread(new LoginTask(this, authHelper));
        // The worker reads connTimeout and readTimeout from this object, so they have to be
        // assigned before the thread starts.
        localThread.start();
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the elapsed
        // time measured below.
        long beginTime = SystemClock.elapsedRealtime();

        //等待线程返回，预期时间内未返回则取消任务
        try {
            // Waiting releases the lock, so TokenCallback can enter the same monitor; the wait
            // returns on its notifyAll or after taskTimeout milliseconds.
            synchronized (lock) {
                lock.wait(taskTimeout);
            }
        } catch (Throwable t) {
            UnifyAuthLogger.warn("CMServiceImpl", "wait cm error", t);
        }
        long elapsedMS = SystemClock.elapsedRealtime();
        long elapsedTime = elapsedMS - beginTime;
        // The wait counts as timed out once at least taskTimeout ms have passed; e.g. with 9000, a
        // return after 9003 ms cancels the SDK task, while a notify after 1200 ms does not.
        if (elapsedTime >= taskTimeout) {
            try {
                // The timeout is reported as a behaviour event before the cancel, and a failure in
                // either step is only logged.
                UnifyAuthLogger.logBehavior("UC-ZC-171206-01", "zccmcarriertasktimeout", null, null, null);
                authHelper.cancel();
            } catch (Throwable t) {
                UnifyAuthLogger.warn("CMServiceImpl", "Cancel CM Task Error", t);
            }
            UnifyAuthLogger.debug("CMServiceImpl", "任务超时");
        }
        // The log shows only whether a token exists, masking its value as ***.
        UnifyAuthLogger.debug("CMServiceImpl", "返回结果：cmToken = " + (this.token == null ? null : "***") + ",Elapsetime = " + elapsedTime);
        // Returns null unless the callback stored a token before this point, for example after a
        // timeout or a result without a token key.
        return this.token;
    }
}
