/*
 * Launcher activity with no members of its own; all behavior comes from BaseLauncherActivity.
 */
package com.eg.android.AlipayGphone;

import com.alipay.mobile.quinox.BaseLauncherActivity;

public final class AlipayLogin extends BaseLauncherActivity {
}
