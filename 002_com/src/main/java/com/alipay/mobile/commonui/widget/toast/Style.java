package com.alipay.mobile.commonui.widget.toast;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Look of an APSuperToast, applied in one go by the constructor and the create factory that take
 * a Style.
 */
public class Style {
    public APSuperToast.Animations animations = APSuperToast.Animations.FADE;
    public int background = APSuperToast.Background.GRAY;
    public int typefaceStyle = Typeface.NORMAL;
    public int textColor = Color.WHITE;
}
