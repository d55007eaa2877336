/*
 * Listener for the image grid that opens the platform photo picker and removes tapped images.
 * onClickAddImage looks up the photo service and the top running micro-application, passes the
 * picker options in a Bundle, and hands the result to SubmitCommentActivity$14$1. It then logs the
 * click with the shop id.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.SubmitImageGride;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;

import java.util.HashMap;
import java.util.Map;

class SubmitCommentActivity$14 implements SubmitImageGride.OnClickListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$14(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onClickAddImage() {
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhotoService.class.getName());
        MicroApplication tiny = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        Bundle extras = new Bundle();
        // at most 9 images in total
        extras.putInt("maxSelect", 9
                - this.activity.imageGrid.getImagePath().size());
        // The limit message, business id and finish-button text are passed to the picker alongside
        // the quota.
        extras.putString("maxSelectMsg", this.activity.getString(R.string.submit_upload_img_limit));
        extras.putString("businessId", "O2O_comment_small");
        extras.putString("finishText", this.activity.getResources().getString(R.string.shop_dishes_alubm_save));
        photoService.selectPhoto(tiny, extras, new SubmitCommentActivity$14$1(this));
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("shopid", this.activity.shopId);
        SpmMonitorWrap.behaviorClick(activity, "a13.b45.c107.2", paramsMap);
    }

    /**
     * Tapping an existing image removes it by its grid index through the activity's removeImage
     * helper.
     */
    public void onClickImage(int index, View view) {
        SubmitCommentActivity.removeImage(this.activity, index);
    }
}
