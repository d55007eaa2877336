/*
 * Centre play button control: it inflates its layout, binds the button and attaches a click
 * listener that toggles the play state. Each setPlaying call first runs the base setPlaying and
 * then passes a CenterPlayImgUpdater to runOnUIThread, so the button image follows the latest
 * state.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.beehive.R;

/**
 * Center control view.
 *
 */
public class CenterPlayBtnView extends BaseControllerView {

    /**
     * Package-visible so that CenterPlayImgUpdater can change its visibility and image.
     */
    ImageView ivPlayBtn;

    public CenterPlayBtnView(Context context) {
        super(context);
    }

    public CenterPlayBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterPlayBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_center_toolbar;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        ivPlayBtn = (ImageView) view.findViewById(R.id.iv_center_play_btn);
        ivPlayBtn.setOnClickListener(new CenterPlayClickListener(this));
    }

    @Override
    public void setInitParams(Bundle bundle) {
        if (bundle != null) {
            // autoPlay defaults to true, so a bundle without the key puts the view in the playing
            // state with the button hidden. A null bundle leaves the state unchanged.
            setPlaying(bundle.getBoolean("autoPlay", true));
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        super.setPlaying(isPlaying);
        updatePlayImg();
    }

    private void updatePlayImg() {
        runOnUIThread(new CenterPlayImgUpdater(this));
    }

}
