/*
 * Runnable that shows a failure toast with the error icon and the save_fail text.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * 保存图片失败提示
 */
final class SaveFailToastTask implements Runnable {
    final GeneralArRender render;

    SaveFailToastTask(GeneralArRender generalArRender) {
        this.render = generalArRender;
    }

    @Override
    public final void run() {
        // The toast is skipped when the renderer has no context.
        if (this.render.context != null) {
            AUToast.makeToast(this.render.context, com.alipay.mobile.antui.R.drawable.toast_false, ResourceUtils.getText(R.string.save_fail), 0).show();
        }
    }
}
