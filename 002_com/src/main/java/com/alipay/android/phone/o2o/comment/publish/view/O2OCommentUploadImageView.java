/*
 * Builds an image-upload section by inflating its layout into itself and tagging the image grid
 * for behaviour tracking. It also starts a looping GIF as soon as the view is constructed. Callers
 * reach the grid and the tip text through the getters. closeGif stops the animation and hides it.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.SubmitImageGride;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.multimedia.widget.APMGifView;

public class O2OCommentUploadImageView extends LinearLayout {

    private SubmitImageGride imageGrid;
    private APTextView tipView;
    private APMGifView gifView;

    public O2OCommentUploadImageView(Context context) {
        super(context);
        initView();
    }

    public O2OCommentUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public O2OCommentUploadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_upload_image, this);
        imageGrid  = (SubmitImageGride) view.findViewById(R.id.image_gride_view);
        SpmMonitorWrap.setViewSpmTag("a13.b45.c107.2", imageGrid);
        tipView = (APTextView) findViewById(R.id.image_tips);
        gifView = (APMGifView) findViewById(R.id.camera_gif);
        APMGifView.Options options =new APMGifView.Options();
        options.loopCount = -1;
        // Loaded from the bundled assets and started right away, so the GIF plays from
        // construction until closeGif is called.
        gifView.init("file:///[asset]/camera.gif",options);
        gifView.startAnimation();
    }

    /**
     * Stops the animation and hides the view. Nothing here restarts or shows it again.
     */
    public void closeGif() {
        gifView.stopAnimation();
        gifView.setVisibility(GONE);
    }

    public SubmitImageGride getSubmitImageGride(){
        return imageGrid;
    }

    public APTextView getTipView() {
        return tipView;
    }
}
