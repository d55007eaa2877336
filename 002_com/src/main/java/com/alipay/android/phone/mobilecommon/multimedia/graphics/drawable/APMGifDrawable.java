package com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that plays a GIF, as the image views that show it treat it: they start it when it
 * comes into sight, pause it when it leaves (the shown frame stays) and stop it when they are done
 * with it.
 */
public abstract class APMGifDrawable extends Drawable {

    public abstract void startAnimation();

    public abstract void pauseAnimation();

    public abstract void stopAnimation();
}
