/*
 * After a recording is saved, adds the file to the gallery and shows a success toast. When both a
 * path and a scan view exist, it also opens the share view for that file.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.widget.Toast;

import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.FileUtil;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * 存储成功提示
 * 
 */
final class SaveSuccessRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender     render;
    /**
     * The Rsp.
     */
    final VideoRecordRsp rsp;

    /**
     * Instantiates a new Save success runnable.
     *
     * @param render the render
     * @param rsp    the rsp
     */
    SaveSuccessRunnable(GeneralArRender render, VideoRecordRsp rsp)
    {
        this.render = render;
        this.rsp = rsp;
    }

    @Override
    public final void run()
    {
        // A context and a response are both required; if either is missing, nothing is shown.
        if (render.context != null && rsp != null)
        {
            FileUtil.addToGallery(render.context.getApplicationContext(), rsp.mPath);

            AUToast.makeToast(render.context, com.alipay.mobile.antui.R.drawable.toast_ok, ResourceUtils.getText(R.string.screencap_saved), Toast.LENGTH_SHORT).show();
            // The share view needs a non-null path and a scan view; the toast above appears either
            // way.
            if (rsp.mPath != null && render.arScanView != null)
            {
                render.arScanView.showShareView(false, rsp.mPath);
            }
        }
    }
}
