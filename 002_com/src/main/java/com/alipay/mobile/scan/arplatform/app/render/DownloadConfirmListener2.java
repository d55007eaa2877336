/*
 * Dialog button handler for a download confirmation. It dismisses the dialog, then asks the
 * renderer to download the resource at the stored URL and play it as the stored animation id.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

/**
 * 确认下载按钮点击监听
 */
final class DownloadConfirmListener2 implements DialogInterface.OnClickListener {

    final String animationId;
    final String resourceUrl;
    final A3DArRender render;

    /**
     * Check the argument order: the URL comes before the animation id.
     */
    DownloadConfirmListener2(A3DArRender a3DArRender, String resourceUrl, String animationId) {
        this.render = a3DArRender;
        this.resourceUrl = resourceUrl;
        this.animationId = animationId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.render.startDownloadAndPlayAnimation(this.resourceUrl, this.animationId);
    }
}
