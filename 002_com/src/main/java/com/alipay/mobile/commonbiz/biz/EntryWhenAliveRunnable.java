/*
 * Defers entryProcessWhenAlive: entry posts it 2200 ms ahead, 2 s after the login launcher, when a
 * cold scheme uri carries a whitelisted appId, replaying the uri as if the app were already
 * running.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;

class EntryWhenAliveRunnable implements Runnable {
    final LaunchRouter router;
	final Uri uri;
	final boolean needCallLogin;

	EntryWhenAliveRunnable(LaunchRouter paramLaunchRouter, Uri paramUri, boolean paramBoolean) {
		router = paramLaunchRouter;
		uri = paramUri;
		needCallLogin = paramBoolean;
	}

	public void run() {
		router.entryProcessWhenAlive(uri, needCallLogin);
	}
}
