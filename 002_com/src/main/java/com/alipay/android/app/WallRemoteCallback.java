/*
 * Wraps a remote service callback registered through WallServiceAdapter and forwards each activity
 * start request to it, passing null as the fourth argument.
 */
package com.alipay.android.app;

/**
 * WallServiceAdapter 使用的回调
 * 
 */
final class WallRemoteCallback implements IRemoteCallback {
	final IRemoteServiceCallback callback;
	final WallServiceAdapter adapter;
	
	WallRemoteCallback(final WallServiceAdapter adapter, final IRemoteServiceCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}
	

	@Override
	public final void forwardStartActivity(final String packageName, final String activityName,
			final int flags) {
		callback.startActivity(packageName, activityName, flags, null);
	}
    
}
