/*
 * A text-based torch button that shows an on or off icon above a label and passes each click to a
 * registered listener. Clicking does not change the icon or label by itself; they change only when
 * updateState is called with the torch state. show has no effect on devices that DeviceCompat
 * reports as unsupported. A non-empty custom open or close text replaces the matching resource
 * string.
 */
package com.alipay.mobile.scansdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.scansdk.device.DeviceCompat;

public class TorchView extends TextView implements View.OnClickListener {
    private DeviceCompat stateChecker;
    //TODO 最好别用public
    public int state;
    private String openTorchText;
    private String closeTorchText;
    private boolean torchOpen;
    private TorchView.OnTorchClickListener torchClickListener;

    public TorchView(Context context) {
        this(context, null);
    }

    public TorchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        init();
    }

    private void init() {
        stateChecker = new DeviceCompat();
        // -1 is the value of state until setState is called.
        state = -1;
    }

    public void setState(int state){
        this.state = state;
    }

    public void show() {
        // On an unsupported device the view keeps whatever visibility it already had.
        if (!stateChecker.isSupportedDevice())
            return;

        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            // GONE, not INVISIBLE, so the hidden button takes no layout space.
            setVisibility(GONE);
        }
    }

    public void updateState(boolean isOpen){
        // Recorded so that setOpenTorchText knows whether its text is the one on screen.
        torchOpen = isOpen;
        Drawable drawable = isOpen ? getResources().getDrawable(UiResourceIds.drawable.torch_on) : getResources().getDrawable(UiResourceIds.drawable.torch_off);
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // While the torch is open the label uses the close text, and while it is closed it uses
        // the open text. A null or empty custom text falls back to the resource string.
        CharSequence text = isOpen ? (TextUtils.isEmpty(closeTorchText) ? getResources().getText(UiResourceIds.string.close_torch):closeTorchText) : (TextUtils.isEmpty(openTorchText)?getResources().getText(UiResourceIds.string.open_torch):openTorchText);
        setText(text);
        // The content description mirrors the visible label, so accessibility services announce
        // the same text.
        setContentDescription(text);
    }

    @Override
    public void onClick(View v) {
        // Only notifies the listener, and torchOpen stays unchanged until updateState is called.
        notifyTorchStateSwitch();
    }

    private void notifyTorchStateSwitch() {
        if (torchClickListener != null) {
            torchClickListener.onTorchStateSwitch();
        }
    }

    public void setOpenTorchText(String openTorchText){
        this.openTorchText = openTorchText;
        // Shown at once while the torch is off; an empty text falls back to the resource string.
        if (!torchOpen) {
            setText(TextUtils.isEmpty(openTorchText) ? getResources().getText(UiResourceIds.string.open_torch) : openTorchText);
        }
    }

    public void setCloseTorchText(String closeTorchText){
        // Only stores the text, which first appears at the next updateState(true).
        this.closeTorchText = closeTorchText;
    }

    public void setOnTorchClickListener(OnTorchClickListener listener) {
        torchClickListener = listener;
    }

    public interface OnTorchClickListener {
        void onTorchStateSwitch();
    }
}
