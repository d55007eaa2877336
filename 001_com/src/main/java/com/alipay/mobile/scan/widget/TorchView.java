/*
 * Flash toggle control made of an icon and a tip label; the view handles clicks anywhere on
 * itself. Each click logs the camera status and starts a click task before calling the listener
 * set through setOnTorchClickListener, if there is one.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.scan.util.ScanClickTask3929;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.phone.scancode.device.DeviceBlacklist;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;

/**
 * 闪光灯view
 */
public class TorchView extends LinearLayout implements View.OnClickListener {
    public ImageView torchImage;
    public TextView tipsView;
    private OnTorchClickListener torchListener;

    public DeviceBlacklist helper;

    public TorchView(Context context) {
        this(context, null);
    }

    public TorchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The whole layout is the click target, not just the inner image or label.
        setOnClickListener(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        helper = new DeviceBlacklist();

        LayoutInflater.from(getContext()).inflate(ScanLayoutRes.torch_layout, this, true);
        torchImage = (ImageView) findViewById(ScanIdRes.torch_image_view);
        tipsView = (TextView) findViewById(ScanIdRes.torch_tips_view);
    }

    @Override
    public void onClick(View v) {
        ScanLogLauncher.logCameraStatus();
        new ScanClickTask3929().start();
        // Without a listener the click is still logged and its task still starts.
        if (torchListener != null){
            torchListener.onTorchClick();
        }
    }

    public void setOnTorchClickListener(OnTorchClickListener listener){
        torchListener = listener;
    }
}
