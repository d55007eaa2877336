/*
 * Holds one friend row's display name and avatar URL, both null until filled from a reply.
 */
package com.alipay.android.shareassist.ui;

final class WeiboFrindListUser {
	final WeiboFrindListActivity final_activity;
	String name;
	String avatarUrl;

	WeiboFrindListUser(WeiboFrindListActivity activity) {
		this.final_activity = activity;
		this.name = null;
		this.avatarUrl = null;
	}
}
