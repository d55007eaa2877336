/*
 * Chooses the user-facing text shown when getting the location fails.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import android.content.Context;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.util.PermissionHelper;

public class TinyAssistant {
	public static String getLocationFailText(Context context) {
		// When PermissionHelper.isAndroidM() holds and the location permission is missing, the
		// permission-specific string is returned; in every other case the generic failure string
		// is returned.
		if (PermissionHelper.isAndroidM()
				&& !PermissionHelper.isHasLocation(context)) {
			return context.getString(R.string.location_failure_permission);
		}
		return context.getString(R.string.location_failure);
	}
}
