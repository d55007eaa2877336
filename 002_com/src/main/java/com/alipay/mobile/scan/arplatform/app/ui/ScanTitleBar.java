/*
 * Top bar of the scan screen: inflates scan_title_bar into itself and hooks a click listener onto
 * each of the back, torch, switch-camera and more buttons. The mengbao button also gets one, but
 * only when the pet entry config is on. Each click listener is built with this bar. The owner
 * supplies its ScanTitleBarListener through setScanTitleBarListener and drives button icons,
 * descriptions and visibility through the public setters.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.iconfont.util.UIPropUtil;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;

public class ScanTitleBar extends RelativeLayout{
    private ImageView backPressView;
    private ImageView mengbaoView;
    private ImageView torchView;
    private ImageView switchCameraView;

    private ImageView moreView;
    /**
     * Package-private, and null until setScanTitleBarListener is called.
     */
    ScanTitleBarListener scanTitleBarListener;

    public ScanTitleBar(Context context) {
        this(context,null);
    }

    public ScanTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
        // Vertically centers the inflated children, since this RelativeLayout is their parent.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.scan_title_bar,this,true);

        backPressView = (ImageView)findViewById(R.id.back_press);
        backPressView.setOnClickListener(new BackButtonListener(this));

        torchView = (ImageView) findViewById(R.id.torch);
        torchView.setOnClickListener(new TorchButtonListener(this));

        switchCameraView = (ImageView)findViewById(R.id.switch_camera);
        switchCameraView.setOnClickListener(new SwitchCameraButtonListener(this));

        // mengbaoView is looked up only when the pet entry config is on and otherwise stays null,
        // which is why showMengBaoBtn checks it.
        if(ArConfigManager.getInstance().getArPetEntryConfig()){
            mengbaoView = (ImageView)findViewById(R.id.mengbao);
            mengbaoView.setVisibility(View.VISIBLE);
            mengbaoView.setOnClickListener(new OpenAppButtonListener(this));
        }

        moreView = (ImageView)findViewById(R.id.more);
        // The more button starts hidden; only showMoreBtn(true) brings it back.
        moreView.setVisibility(View.GONE);
        moreView.setOnClickListener(new TitleBarMoreClickListener(this));

        setBackgroundColor(getResources().getColor(R.color.scan_titlebar_bg_color));
    }

    public ImageView getBackPressView() {
        return backPressView;
    }

    /**
     * Only CAMERA_FACING_BACK picks the back-facing string; every other facing value, including
     * front, picks the front-facing one. Only the accessibility text changes, never the icon.
     */
    public void setCameraButtonState(int cameraFacing) {
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            switchCameraView.setContentDescription(getResources().getString(R.string.switch_to_back_facing_camera));
        } else {
            switchCameraView.setContentDescription(getResources().getString(R.string.switch_to_front_facing_camera));
        }
    }

    public void setCameraSwitchEnabled(boolean enabled) {
        switchCameraView.setEnabled(enabled);
    }


    public void setScanTitleBarListener(ScanTitleBarListener listener ) {
        this.scanTitleBarListener = listener;
    }

    /**
     * The icon matches the given state while the content description uses the opposite state's
     * string, so on=true pairs the torch_on drawable with the torch_off text.
     */
    public void setTorchState(boolean on) {
        if (on) {
            torchView.setImageDrawable(getResources().getDrawable(R.drawable.torch_on));
            torchView.setContentDescription(getResources().getString(R.string.torch_off));
        } else {
            torchView.setImageDrawable(getResources().getDrawable(R.drawable.torch_off));
            torchView.setContentDescription(getResources().getString(R.string.torch_on));
        }
    }

    public void showCameraSwitchBtn(boolean visible){
        switchCameraView.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void showMengBaoBtn(boolean visible) {
        if (mengbaoView != null) {
            mengbaoView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void showMoreBtn(boolean visible) {
        if (moreView != null)
            moreView.setVisibility(visible ? VISIBLE : GONE);
    }
    
    public void showTorchBtn(boolean visible) {
        torchView.setVisibility(visible?View.VISIBLE:View.GONE);
        // The cast requires the switch button's parent in scan_title_bar to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) switchCameraView.getLayoutParams();
        // With the torch hidden, the switch button gets a 3 dp right margin converted to pixels;
        // with the torch shown, the margin is 0.
        params.rightMargin = visible ? 0 : UIPropUtil.convertDipToPx(getContext(), 3);
        switchCameraView.setLayoutParams(params);
    }

    public interface ScanTitleBarListener {
        void onBackClicked();
        void onTorchClicked();
        void onSwitchCamera();
        void onMoreClicked();
    }
}
