package com.alipay.android.launcher.guide;

/**
 * Marks the parts of the start guide (its manager, activity and pages) that lead the user from
 * the guide into the app.
 */
public interface StartAlipayCommon {
}
