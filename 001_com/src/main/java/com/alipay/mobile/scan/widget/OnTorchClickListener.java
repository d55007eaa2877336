/*
 * Callback that TorchView invokes after it logs each click on itself.
 */
package com.alipay.mobile.scan.widget;

//闪光灯状态item点击事件
public interface OnTorchClickListener {
    void onTorchClick();
}
