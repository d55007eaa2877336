package com.alipay.mobile.commonui.widget.showregion;

/**
 * 具有尺寸改变的感知能力
 */
public interface ISizeChangable {

    /**
     * 设置尺寸改变的响应体
     * 
     * @param listener 响应体
     */
    public void setOnSizeChangedListener(OnSizeChangedListener listener);

    /**
     * Callback that receives only the new width and height; the previous size is not passed.
     */
    public interface OnSizeChangedListener {
        /**
         * 视图尺寸改变的响应
         * 
         * @param width 改变后的宽度
         * @param height 改变后的高度
         */
        public void onViewSizeChanged(int width, int height);
    }
}
