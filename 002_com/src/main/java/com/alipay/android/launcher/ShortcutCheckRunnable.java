/*
 * Offers a home-screen shortcut install at most once per stored flag. Nothing is done when
 * RomUtils reports no need, or when the "shortcut" preference is already true. If the channel
 * config sets autoShortcut to "false", the flag is stored and the user is asked in a dialog, where
 * confirm installs and cancel only closes it. In any other case the fragment installs the shortcut
 * directly.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.framework.app.ui.DialogHelper;

class ShortcutCheckRunnable implements Runnable {
	final TabLauncherFragment fragment;

	ShortcutCheckRunnable(TabLauncherFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		if (!RomUtils.noNeedInstallShortcut()) {
			SharedPreferences sp = fragment.mMicroApplicationContext
					.getApplicationContext().getSharedPreferences(
							"_short_cut_", Context.MODE_PRIVATE);
			// Within this method, only the dialog branch writes the flag, and it does so before
			// the dialog is shown, so a cancel still prevents the prompt from reappearing.
			if (!sp.getBoolean("shortcut", false)) {
				ChannelConfig channelConfig = (ChannelConfig) fragment.mMicroApplicationContext
						.findServiceByInterface(ChannelConfig.class.getName());
				// A missing ChannelConfig service, or any value other than "false", falls through
				// to the direct install below.
				if (null != channelConfig
						&& "false".equals(channelConfig
								.getConfig("autoShortcut"))) {
					sp.edit().putBoolean("shortcut", true).commit();
					// The dialog is attached to the framework's current top activity, while its
					// texts come from the fragment's activity.
					DialogHelper helper = new DialogHelper(
							fragment.mMicroApplicationContext.getTopActivity().get());
					helper
							.alert(null, fragment.getActivity().getString(
									R.string.shortcut_tips), fragment.getActivity()
									.getString(R.string.confirm),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											fragment.executeShortcutInstall();
										}
									}, fragment.getActivity()
											.getString(R.string.cancel),
									new DialogInterface.OnClickListener() {
										// An empty handler, so cancelling just dismisses the
										// dialog.
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									});
				} else {
					fragment.executeShortcutInstall();
				}
			}
		}
	}
}
