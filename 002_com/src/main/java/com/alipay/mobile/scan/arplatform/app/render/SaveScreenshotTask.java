/*
 * Runnable for a screenshot file that has been written. It adds the file to the gallery, shows a
 * success toast and opens the share view for that path.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.FileUtil;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * 保存截屏任务
 */
final class SaveScreenshotTask implements Runnable {
    final GeneralArRender render;
    final String screenshotPath;

    SaveScreenshotTask(GeneralArRender generalArRender, String screenshotPath) {
        this.render = generalArRender;
        this.screenshotPath = screenshotPath;
    }

    @Override
    public final void run() {
        // Without a context none of these steps run, so the file is neither added to the gallery
        // nor shared.
        if (this.render.context != null) {
            FileUtil.addToGallery(this.render.context.getApplicationContext(), this.screenshotPath);
            AUToast.makeToast(this.render.context, com.alipay.mobile.antui.R.drawable.toast_ok, ResourceUtils.getText(R.string.screenshot_saved), 0).show();
            // The share view is optional; the gallery update and the toast still happen without a
            // scan view.
            if (this.render.arScanView != null) {
                this.render.arScanView.showShareView(true, this.screenshotPath);
            }
        }
    }
}
