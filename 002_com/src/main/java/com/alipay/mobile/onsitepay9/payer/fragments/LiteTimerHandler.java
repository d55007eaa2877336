/*
 * Drives BarcodePayLiteFragment's code countdown and screen-keeping through messages on one
 * Handler. Message 101 is a self-reposting tick, 102 and 103 reset and refresh the code, 300
 * reports a lost connection, 500, 501, 503 and 504 switch screen keep-on and brightness, and 600
 * refreshes the member grade. A 504 reads its duration from the config server and posts its own
 * 503 to undo the brightness. Unlike BarcodePayHandler, the 500 and 504 cases first check that the
 * activity is still alive.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class LiteTimerHandler extends Handler {
    final BarcodePayLiteFragment fragment;

    LiteTimerHandler(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 101) {
            // Positive count: ticks only when a barcode exists, yet keeps looping either way. A
            // negative count matches neither branch, posts nothing and so stops the loop.
            if (fragment.countdown > 0) {
                if(StringUtils.isNotBlank(fragment.barCode))
                    BarcodePayLiteFragment.tickCountdown(fragment);
                // Dropping any pending 101 before reposting keeps a single tick loop alive, even
                // when a 103 added a second 101 while one was waiting.
                removeMessages(101);
                // 1000/24 is integer division, 41 ms, so about 24 ticks each second.
                sendEmptyMessageDelayed(101, 1000/24);
            } else if (fragment.countdown == 0) {
                LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment",
                        "currentCount=" + fragment.countdown);
                // At zero, fetches a new dynamic ID in non-click mode, resets the count and
                // restarts the loop at once.
                fragment.requestDynamicId(false);
                BarcodePayLiteFragment.resetCountdown(fragment);
                sendEmptyMessage(101);
            }
        } else if (msg.what == 102) {
            fragment.resetAndRefresh();
        } else if (msg.what == 103) {
            // A manual reset restarts the count and requests the ID in click mode before the loop
            // resumes.
            BarcodePayLiteFragment.resetCountdown(fragment);
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment",
                    "MSG_TIME_COUNT_CLICK_RESET currentCount=" + fragment.countdown);
            fragment.requestDynamicId(true);
            sendEmptyMessage(101);
        }
        //网络中断提示
        else if(300 == msg.what){
            fragment.onDisconnect();
        }
        //screen keep
        else if(msg.what == 501){
            if(fragment.windowHelper != null)
                fragment.windowHelper.keepScreenOn();
        }else if(msg.what == 500){
            if(fragment.activity != null 
                    && !fragment.activity.isFinishing()
                    && fragment.windowHelper != null){
                fragment.windowHelper.cancelKeepScreenOn();
            }
        }else if (msg.what == 504) {
            // With the activity gone or finishing, neither brightness nor a 503 is posted.
            if (fragment.activity != null
                    && !fragment.activity.isFinishing()) {

                if (fragment.windowHelper != null) {
                    fragment.windowHelper.keepScreenBright();
                }

                String interval_str = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SCREEN_KEEP_TIME");
                // A config value of "30" yields 30 seconds; a null or non-numeric value makes
                // parseInt throw, and the fragment's defaultInterval is used instead.
                try {
                    fragment.interval = Integer.parseInt(interval_str);
                } catch (Exception e) {
                    fragment.interval = fragment.defaultInterval;
                }

                // Seconds become milliseconds here: an interval of 30 schedules the 503 after
                // 30000 ms.
                sendEmptyMessageDelayed(503, (fragment.interval) * 1000);
            }
        }else if(msg.what == 503){
            if(fragment.windowHelper != null){
                fragment.windowHelper.cancelScreenBright();
            }
        }else if(msg.what == 600){
            fragment.refreshMemberGrade();
        }else{
            super.handleMessage(msg);
        }
    }
}
