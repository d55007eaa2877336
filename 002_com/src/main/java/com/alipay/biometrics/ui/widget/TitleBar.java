/*
 * Title bar of the face screens (the face SDK's own TitleBar: a back button on the left and a
 * sound button on the right), with the sound button's visibility set through setSoundButton.
 */
package com.alipay.biometrics.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TitleBar extends com.alipay.mobile.security.faceauth.widget.TitleBar {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * visibility is one of View.VISIBLE, INVISIBLE or GONE.
     */
    public void setSoundButton(int visibility) {
        setSoundButtonVisible(visibility);
    }
}
