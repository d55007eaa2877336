/*
 * Download callback used when sharing the public account. onError starts the share to all
 * platforms with the held image bytes, the account's summary and link maps, the medium icon path
 * and the avatar. onSucc and onProcess only write debug logs.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class ShareImageDownloadCallback implements APImageDownLoadCallback {
	final SettingActivity activity;
	final byte[] imageBytes;

	ShareImageDownloadCallback(SettingActivity settingActivity, byte[] bytes) {
		activity = settingActivity;
		imageBytes = bytes;
	}

	public final void onError(APImageDownloadRsp response, Exception exception) {
		// desc falls back to an empty string when the set info is missing, so the share call still
		// gets a value.
		String desc = "";
		if (activity.accountResult.officialAccountSetInfo != null)
			desc = activity.accountResult.officialAccountSetInfo.desc;
		// accountResult and its officialAccountShareInfo are read directly, so both must be loaded
		// before this runs. The avatar is null without set info and otherwise goes through
		// fillDefaultPixelWidth.
		OfficialAccountShare.shareToAllPlatforms(
				activity,
				activity.publicId,
				activity.publicName,
				desc,
				activity.accountResult.officialAccountShareInfo.summaryMap,
				activity.accountResult.officialAccountShareInfo.shortLinkMap,
				activity.accountResult.officialAccountShareInfo.longLinkMap,
				imageBytes,
				null,
				activity.accountResult.officialAccountShareInfo.mediumIconPath,
				activity.accountResult.officialAccountSetInfo != null
						? PubSvcUtil.fillDefaultPixelWidth(activity.accountResult.officialAccountSetInfo.avatar)
						: null,
				"PublicPlatform_detail");
	}

	public final void onProcess(String path, int progress) {
		LoggerFactory.getTraceLogger().debug("SettingActivity", "onProcess");
	}

	public final void onSucc(APImageDownloadRsp response) {
		LoggerFactory.getTraceLogger().debug("SettingActivity", "onSucc");
	}
}
