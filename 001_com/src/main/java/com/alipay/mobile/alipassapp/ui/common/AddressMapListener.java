/*
 * Callbacks that take a row position when a store row's address or map is tapped.
 */
package com.alipay.mobile.alipassapp.ui.common;

/**
 * @ClassName: AddressMapListener 
 * @Description: 地址和地图图层响应事件
 */
public interface AddressMapListener{
	
	public void onClickAddress(int param);
	
	public void onClickMap(int param);
	
	
}
