/*
 * Starts loading one tab icon URL as an image and, when the loader hands back a bitmap, passes it
 * to the model's downLoadSuccess, which matches it to the normal or selected image. The
 * constructor does all the work. With a null model or an empty URL it returns without loading
 * anything.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.model;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class AsyncDownLoadIcon {

    TabNameContract.Model model;

    public AsyncDownLoadIcon(TabNameContract.Model model, final String newImgUrl) {
        if (model == null || StringUtils.isEmpty(newImgUrl)) {
            return;
        }
        this.model = model;
        // -1 >>> 1 is Integer.MAX_VALUE (2147483647), so no practical size cap is requested, and
        // CutScaleType.NONE asks for no cut scaling.
        int defaultSize = -1 >>> 1;
        DisplayImageOptions options = new DisplayImageOptions.Builder().width(defaultSize).height(
                defaultSize).imageScaleType(CutScaleType.NONE).displayer(new APDisplayer() {

            @Override
            public void display(View v, Drawable d, String url2) {
                // Only a BitmapDrawable counts as success; anything else, including null, is only
                // logged.
                if (d instanceof BitmapDrawable) {
                    AsyncDownLoadIcon.this.model.downLoadSuccess(url2, d);
                    O2OLog.getInstance().debug(TabNameContract.TAG, "download success: " + url2);
                } else {
                    O2OLog.getInstance().debug(TabNameContract.TAG, "download failed: " + url2);
                }
            }
        }).build();
        MultimediaImageService multimediaImageService = AlipayUtils
            .getExtServiceByInterface(MultimediaImageService.class);
        // No target view is given, so the displayer callback above is the only place this class
        // acts on the result.
        multimediaImageService.loadImage(newImgUrl, null, options, null, "O2O_HomePage");
    }
}
