/*
 * Handles a click in the introduction image dialog. It closes the dialog, starts recognition and
 * per-frame key point fetching on the engine presenter, then records the click with the intro
 * config's title.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;

/**
 * 介绍弹窗点击监听，关闭弹窗后开始识别
 *
 */
final class IntroDialogClickListener implements View.OnClickListener
{
    final AUImageDialog         dialog;
    /**
     * Runnable that showed the dialog; it supplies the render's engine presenter and the config
     * title.
     */
    final IntroDialogRunnable   owner;

    IntroDialogClickListener(IntroDialogRunnable owner, AUImageDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
        // 开始每帧获取关键点以完成跟踪
        ((A3DEnginePresenter) this.owner.render.enginePresenter).startRecognize();
        ((A3DEnginePresenter) this.owner.render.enginePresenter).startGetKeyPoints();
        // 发送埋点
        BuryPoint.clickIntroductionDialog(this.owner.config.title);
    }

}
