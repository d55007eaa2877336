/*
 * Shows the low-storage notice on the activity captured by CleanCheckRunnable, with a cleanup
 * button wired to ClearSpaceClickListener and an ignore button.
 */
package com.alipay.android.phone.businesscommon.receiver;

import android.app.Activity;
import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.MicroApplicationContext;

final class LowStorageDialogRunnable implements Runnable {
    final CleanCheckRunnable checkRunnable;
    final Activity activity;
    final MicroApplicationContext microApplicationContext;

    LowStorageDialogRunnable(CleanCheckRunnable cleanCheckRunnable, Activity activity, MicroApplicationContext microApplicationContext) {
        this.checkRunnable = cleanCheckRunnable;
        this.activity = activity;
        this.microApplicationContext = microApplicationContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        APNoticePopDialog aPNoticePopDialog = new APNoticePopDialog(this.activity, "存储卡空间不足", "你的手机存储卡剩余空间不足，可能会影响到示例钱包正常收发消息等。请及时删除手机上不常用的应用或文件，也可立即清理示例钱包的存储空间。", "空间清理", "忽略");
        aPNoticePopDialog.setPositiveListener(new ClearSpaceClickListener(this));
        // The activity state is checked again because the activity can be finished or destroyed
        // between posting and running. isDestroyed is consulted only on API 17 and above. Any
        // failure from show() is logged rather than thrown.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.activity.isDestroyed()) && !this.activity.isFinishing()) {
            try {
                aPNoticePopDialog.show();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("Clean", t);
            }
        }
    }
}
