/*
 * Single callback that SizeEventImageView calls on size changes, visibility changes or an explicit
 * refresh.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

/**
 * 事件监听类
 *
 */
public interface RefreshListener{
    public void onRefresh();
}
