/*
 * Builds a full-screen popup from payee_bottom_select_dialog. The pick-photo button runs the
 * caller's listener, cancel dismisses through DismissOnClickListener, and touches released above
 * pop_layout dismiss through OutsideTouchListener.
 */
package com.alipay.mobile.payee.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alipay.mobile.payee.R;

/**
 * Bottom popup window with a pick-photo button and a cancel button.
 */
public class PayeeBottomSelcetPopWindow extends PopupWindow {

    public PayeeBottomSelcetPopWindow(Activity context, View.OnClickListener itemsOnClick) {

        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so root layout_ attributes in the XML are not applied; the
        // width and height set below govern the popup's size.
        View cameraView = inflater.inflate(R.layout.payee_bottom_select_dialog, null);

        Button dialogPickPhoto = (Button) cameraView.findViewById(R.id.btn_pick_photo);

        Button dialogBntCancel = (Button) cameraView.findViewById(R.id.btn_cancel);

        dialogBntCancel.setOnClickListener(new DismissOnClickListener(this));

        // Nothing here dismisses the popup after a pick; that is left to the caller's listener.
        dialogPickPhoto.setOnClickListener(itemsOnClick);

        setContentView(cameraView);
        // MATCH_PARENT in both directions makes the translucent background cover the whole window
        // behind the panel.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events such as back.
        setFocusable(true);

        // Black with alpha 0xB0 (176 of 255) forms a translucent scrim.
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        setBackgroundDrawable(dw);

        cameraView.setOnTouchListener(new OutsideTouchListener(this, cameraView));

    }
}
