/*
 * Adapts the SPDY long link for sync by delegating connect, disconnect, status, network changes
 * and writes to the LongLinkTransportManager singleton. registerCallback keeps one callback, which
 * getSpdyCallback hands back, and registers a LoadGroupsTask with the manager.
 */
package com.alipay.mobile.rome.syncadapter;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.transportext.biz.shared.ExtTransportStrategy;
import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncadapter.api.ISpdyCallbackWrapper;
import com.alipay.mobile.rome.syncadapter.api.SpdyAdapterService;

/**
 * Spdy网络系统适配器实现
 *
 */
public class SpdyAdapterServiceImpl extends SpdyAdapterService {
	
	private static final String 		logTag = SpdyAdapterServiceImpl.class.getName();
    private ISpdyCallbackWrapper        callback;

	public boolean connect() {
		try {
			
			// The connection is started asynchronously and checked straight away. If it is not yet
			// up, connect throws instead of returning false.
			LongLinkTransportManager.getInstance().asynConnect();
			if (!LongLinkTransportManager.getInstance().isConnected()) {
				throw new Exception("spdy connect return false");
			}
			
			return true;

		} catch (Exception e) {
			SyncLog.error(logTag, "connect: [ Exception=" + e + " ]");
			// sneakyThrow lets a checked Exception escape although connect declares none. The
			// leading throw only makes this statement end the method, since sneakyThrow itself
			// never returns.
			throw sneakyThrow(new Exception("spdy connect exception ", e));
		}
	}

	public void disconnect() {
		LongLinkTransportManager.getInstance().disconnect();
	}

	public boolean isConnected() {
		boolean flag = false;
		try {

			// Any exception is logged and reported as not connected.
			flag = LongLinkTransportManager.getInstance().isConnected();

		} catch (Exception e) {
			SyncLog.error(logTag, "isConnected:[ Exception=" + e + " ]");
		}
		SyncLog.debug(logTag, "isConnected=" + flag);
		return flag;
	}
	
	public boolean isSpdyEnabled(){
		return ExtTransportStrategy.isLongLinkSpdySwitchOn();
	}

    @Override
	public void notifyNetState(final Context context, final Intent intent) {
        try {
			LongLinkTransportManager.getInstance().notifyNetworkConnectivity(context, intent);
        } catch (Throwable t) {
			SyncLog.error(logTag, "notifyNetState: [ Throwable=" + t + " ]");
        }
    }

    public void registerCallback(ISpdyCallbackWrapper callback) {
        // The callback is kept even if registering with the manager fails.
        this.callback = callback;
        try {
			LongLinkTransportManager.getInstance().register(new LoadGroupsTask());
        } catch (Exception e) {
			SyncLog.error(logTag, "register: [ Exception=" + e + " ]");
        }
    }

    @Override
    public ISpdyCallbackWrapper getSpdyCallback() {
        return callback;
    }

	public int writeData(byte[] buffer) {
		return LongLinkTransportManager.getInstance().writeData(buffer);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable passes through unchanged and
		// unwrapped.
		throw (T) thrown;
	}

}
