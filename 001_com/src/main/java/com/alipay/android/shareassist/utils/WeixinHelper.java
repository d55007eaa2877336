/*
 * Shares an image through the app installed under package "com.tencent.mm" by sending an explicit
 * SEND intent to one of its share activities. shareToWeixin first scans the installed packages for
 * that package. It then picks the chat-share or timeline-share activity and attaches the image URI
 * as the stream extra.
 */
package com.alipay.android.shareassist.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class WeixinHelper {

	private final Activity activity;

	public WeixinHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns true only when the package is installed, imageURI is non-null and startActivity does
	 * not throw. isToFriend selects the chat activity; otherwise the timeline activity is used,
	 * and only that one gets originalBytes as "Kdescription" text.
	 */
	public final boolean shareToWeixin(Uri imageURI, String originalBytes,
									   boolean isToFriend) {

		boolean _installed = false;
		
		PackageInfo pi;
		List<PackageInfo> pis;
		
		String pkg = "com.tencent.mm";
		
		if (!TextUtils.isEmpty(pkg)) {
			pis = activity.getPackageManager().getInstalledPackages(0);
			if (pis != null) {
				for (int i = 0; i < pis.size(); i++) {
					pi = pis.get(i);
					if (pkg.equals(pi.packageName)) {
						_installed = true;
						break;
					}
				}
			}
		}

		if (activity == null || imageURI == null || !_installed) {
			return false;
		}
		Intent intent = new Intent();
		if (isToFriend) {
			ComponentName comp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.tools.ShareImgUI");
			intent.setComponent(comp);
		} else {
			ComponentName comp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.tools.ShareToTimeLineUI");
			intent.setComponent(comp);
			if (!TextUtils.isEmpty(originalBytes)) {
				intent.putExtra("Kdescription", originalBytes);
			}
		}
		intent.setAction("android.intent.action.SEND");
		intent.setType("image/*");
		intent.setFlags(268435456);
		intent.putExtra("android.intent.extra.STREAM", imageURI);
		try {
			activity.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}

	}
}
