/*
 * Shows the AR introduction dialog for a config on the main thread. It returns if the render is
 * not alive or the activity is gone, and otherwise marks the config as shown. It then builds a
 * non-cancelable image dialog with title, subtitle and button text, shows it, loads the background
 * image into its logo view, and logs the exposure.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.arenvelope.widget.ImageTools;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.config.ArIntroduceConfig;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

class IntroDialogRunnable implements Runnable {

    final ArIntroduceConfig config;
    final A3DArRender render;

    IntroDialogRunnable(
        A3DArRender render,
        ArIntroduceConfig config) {
        this.render = render;

        this.config = config;
    }

    @Override
    public final void run() {
        // The cast needs the render's context to be an Activity. A null context passes the cast
        // and is then caught by the null check.
        Activity activity = (Activity) render.context;
        if (!render.isAlive() || activity == null || activity.isFinishing()) {
            return;
        }
        // The config is marked as shown before the dialog is built, so the mark is kept even if
        // building or showing the dialog throws.
        AlipayUtils.setIntroDialogShown(render.context, config);
        AUImageDialog auImageDialog = AUImageDialog.getInstance(render.context);
        auImageDialog.setCanceledOnTouch(false);
        auImageDialog.setUsdAnim(false);
        auImageDialog.setTitle(config.title);
        auImageDialog.setSubTitle(config.content);
        // An empty or null btnText falls back to the default dialog_known_text string.
        auImageDialog.setConfirmBtnText(TextUtils.isEmpty(config.btnText) ? render
            .context
            .getString(R.string.dialog_known_text) : config.btnText);
        auImageDialog.setOnConfirmBtnClick(new IntroDialogClickListener(this,
            auImageDialog));
        auImageDialog.show();
        // The image loads after show(), with ar_introduce_default as the placeholder drawable.
        ImageTools.loadImage(config.bgUrl, auImageDialog.getLogoImageView(),
            render.getContext().getResources().getDrawable(R.drawable.ar_introduce_default));
        // 对曝光做一下埋点
        BuryPoint.exposeIntroductionDialog(config.title);
    }
}
