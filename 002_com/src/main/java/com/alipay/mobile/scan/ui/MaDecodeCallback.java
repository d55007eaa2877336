package com.alipay.mobile.scan.ui;

import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.mascanengine.MaScanCallback;

/*package*/ interface MaDecodeCallback extends IOnMaSDKDecodeInfo, MaScanCallback {
	// empty
}
