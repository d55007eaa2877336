/*
 * Drives BarcodePayFragment's code countdown and screen-keeping through messages on one Handler.
 * Message 101 is a self-reposting tick, 102 and 103 reset and refresh the code, 300 reports a lost
 * connection, 500, 501, 503 and 504 switch screen keep-on and brightness, and 600 updates the
 * member grade. The countdown loop runs only while something has posted a 101; a 504 posts its own
 * 503 to undo the brightness later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class BarcodePayHandler extends Handler {
    final BarcodePayFragment task;

    BarcodePayHandler(BarcodePayFragment task2) {
        task = task2;
    }
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 101) {
            // Positive count: ticks only when a barcode exists, yet keeps looping either way. A
            // negative count matches neither branch, posts nothing and so stops the loop.
            if (task.countdownCount > 0) {
                if(StringUtils.isNotBlank(task.barCode))
                    BarcodePayFragment.tickCountdown(task);
                // Dropping any pending 101 before reposting keeps a single tick loop alive, even
                // when a 103 added a second 101 while one was waiting.
                removeMessages(101);
                // 1000/24 is integer division, 41 ms, so about 24 ticks each second.
                sendEmptyMessageDelayed(101, 1000/24);
            } else if (task.countdownCount == 0) {
                LoggerFactory.getTraceLogger().debug("BarcodePayFragment",
                        "currentCount=" + task.countdownCount);
                // At zero, fetches a new dynamic ID in non-click mode, resets the count and
                // restarts the loop at once.
                task.requestDynamicId(false);
                BarcodePayFragment.resetCountdown(task);
                sendEmptyMessage(101);
            }
        } else if (msg.what == 102) {
            task.resetAndRefresh();
        } else if (msg.what == 103) {
            BarcodePayFragment.resetCountdown(task);
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment",
                    "MSG_TIME_COUNT_CLICK_RESET currentCount=" + task.countdownCount);
            task.requestDynamicId(true);
            sendEmptyMessage(101);
        }
        //网络中断提示
        else if(300 == msg.what){
            task.handleDisconnect();
        }
        //screen keep
        else if(msg.what == 501){
            if(task.screenKeepHelper != null)
                task.screenKeepHelper.keepScreenOn();
        }else if(msg.what == 500){
            if(task.screenKeepHelper != null){
                task.screenKeepHelper.cancelKeepScreenOn();
            }
        }else if(msg.what == 504){
            if(task.screenKeepHelper != null){
                task.screenKeepHelper.keepScreenBright();
            }

            // Brightness is undone after screenKeepSeconds; 30 gives a 503 after 30000 ms.
            sendEmptyMessageDelayed(503, (task.screenKeepSeconds) * 1000);
        }else if(msg.what == 503){
            if(task.screenKeepHelper != null){
                task.screenKeepHelper.cancelScreenBright();
            }
        }else if(msg.what == 600){
            task.updateMemberGrade();
        }else{
            super.handleMessage(msg);
        }
    }
}
