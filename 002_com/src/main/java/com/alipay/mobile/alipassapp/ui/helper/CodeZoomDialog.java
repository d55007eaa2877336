/*
 * Dialog fragment that raises its window's brightness, shows the code bitmap from its arguments in
 * either the QR code or the bar code image view, and closes when its root view is tapped.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.alipassapp.R;

/**
 * 放大显示码图
 */
public final class CodeZoomDialog extends DialogFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 16973830);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //调节亮度
        BrightnessHelper.applyCardBrightness(getDialog());

        View view = inflater.inflate(R.layout.dialog_code_image_zoom, container);
        ImageView qrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        ImageView barCode = (ImageView) view.findViewById(R.id.iv_bar_code);
        // Arguments must hold the CodeImage and isQrCode keys that CodeZoomHelper.showZoom sets. A
        // dialog created without arguments fails here.
        Bitmap codeImage = getArguments().getParcelable("CodeImage");
        // Only one of the two image views is visible. The other is GONE, so it takes no layout
        // space.
        if (getArguments().getBoolean("isQrCode")) {
            qrCode.setVisibility(View.VISIBLE);
            barCode.setVisibility(View.GONE);
            qrCode.setImageBitmap(codeImage);
        } else {
            qrCode.setVisibility(View.GONE);
            barCode.setVisibility(View.VISIBLE);
            barCode.setImageBitmap(codeImage);
        }
        // A tap anywhere on the root view dismisses the dialog.
        view.setOnClickListener(new DismissClickListener(this));
        return view;
    }

}
