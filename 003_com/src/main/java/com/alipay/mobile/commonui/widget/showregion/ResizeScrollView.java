package com.alipay.mobile.commonui.widget.showregion;

public class ResizeScrollView {
    /**
     * Unlike ISizeChangable's listener, this one receives both the new size and the previous width and
     * height.
     */
    public interface OnSizeChangedListener {
        public void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
