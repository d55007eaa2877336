/*
 * Static wrapper around LongLinkTransportManager for starting and checking the SPDY long link.
 * connect starts an asynchronous connect and checks the state immediately, then either returns
 * true or throws. isConnected never throws and reports false when the check itself fails.
 */
package com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor;

import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public final class SpdyConnectionAdaptor {
	
	public static boolean connect() throws Exception {
		LogUtils.d("SpdyConnectionAdaptor", "connect");		
		try {
			LongLinkTransportManager.getInstance().asynConnect();
			boolean isconnected = LongLinkTransportManager.getInstance().isConnected();
			if (!isconnected) {
				// This exception is caught just below and replaced, so callers only ever see the
				// generic "spdy connect exception"; the cause appears only in the log.
				throw new Exception("spdy connect return false");
			}
			return isconnected;
		} catch (Exception e) {
			LogUtils.e("SpdyConnectionAdaptor", "connect: [ SpdyConnectionAdaptor ] [ Exception="+e+" ]");
			throw new Exception("spdy connect exception ");
		}
	}
	
	public static boolean isConnected() {
		boolean isconnected = false;
		try {
			isconnected = LongLinkTransportManager.getInstance().isConnected();
		} catch (Exception e) {
			LogUtils.e("SpdyConnectionAdaptor", "isConnected: [ SpdyConnectionAdaptor ] [ Exception="+e+" ]");
		}
		LogUtils.d("SpdyConnectionAdaptor", "isConnected="+isconnected);
		return isconnected;
	}
	

}
