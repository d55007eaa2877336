/*
 * Item handler for the three-entry screenshot menu built by ScreenshotTipTask. Positions 0, 1 and
 * 2 follow the order the entries were added there.
 */
package com.alipay.mobile.payee.ui;

import android.support.v4.util.Pair;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.payee.util.JumpUtil;
import com.alipay.mobile.payee.util.SpmHelper;

final class ScreenshotMenuClickListener implements AUListDialog.OnItemClickListener {
    /**
     * Config pair whose second value is the link opened for the apply entry.
     */
    final Pair pair;
    final AUListDialog dialog;
    final ScreenshotTipTask parent;

    ScreenshotMenuClickListener(ScreenshotTipTask parent, Pair pair, AUListDialog dialog) {
        this.parent = parent;
        this.pair = pair;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                // 前往申领
                SpmHelper.Screenshots.clickScreenshotEntry5819();
                JumpUtil.openUrlOrScheme((String) pair.second);
                break;
            case 1:
                // 保存收款码
                parent.activity.trackExposure(true);
                break;
            case 2:
                // 取消
                SpmHelper.Screenshots.clickScreenshotEntry2215();
                break;
            default:
                break;
        }
        // The dialog closes after every position, including ones outside the three known entries.
        dialog.dismiss();
    }
}
