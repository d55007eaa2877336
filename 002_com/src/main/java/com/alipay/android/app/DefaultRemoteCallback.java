/*
 * Wraps a remote service callback for DefaultServiceAdapter and forwards each activity start
 * request to it unchanged, passing null as the fourth argument.
 */
package com.alipay.android.app;

/**
 * 默认的回调
 * 
 */
final class DefaultRemoteCallback implements IRemoteCallback {
	final IRemoteServiceCallback callback;
	final DefaultServiceAdapter adapter;
	
	DefaultRemoteCallback(final DefaultServiceAdapter adapter, final IRemoteServiceCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}
	

	@Override
	public final void forwardStartActivity(final String packageName, final String activityName,
			final int flags) {
		callback.startActivity(packageName, activityName, flags, null);
	}
    
}
