/*
 * Joins IOnMaSDKDecodeInfo and MaScanCallback into one type and adds no members.
 */
package com.alipay.android.phone.scancode.export.tool;

import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.mascanengine.MaScanCallback;

public interface MaScanCallbackWithDecodeInfoSupport extends IOnMaSDKDecodeInfo, MaScanCallback {

}
