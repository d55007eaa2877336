/*
 * Listens for the NEBULANOTIFY_LIFE_MSG_DETAIL broadcast and reads follow, praise and count values
 * from its string extras. It then starts app 20000042 through the MicroApplicationContext with a
 * Bundle tagged actionType msgDetailBroadcast. A failure while parsing or starting is logged, and
 * the broadcast is then dropped.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class MsgDetailBroadcastReceiver extends BroadcastReceiver {
	private static final String LOGTAG = "chatsdk_" + MsgDetailBroadcastReceiver.class.getSimpleName();
	public static final String INTENT_ACTION = "NEBULANOTIFY_LIFE_MSG_DETAIL";
	@Override
	public void onReceive(Context context, Intent intent) {
		if (StringUtils.equals(intent.getAction(), MsgDetailBroadcastReceiver.INTENT_ACTION)) {
			LogCatUtil.debug(LOGTAG, "receive h5 broadcast msg");
			final String HAS_FOLLOWED = "hasFollowed";
			final String HAS_PRAISED = "hasPraised";
			final String LIKE_COUNT = "praiseCount";
			final String COMMENT_COUNT = "replyCount";
			try {
				// The extras arrive as strings; a flag becomes true only when its value equals
				// "true" ignoring case, so "TRUE" gives true and "yes" gives false.
				boolean alreadyFollowed = StringUtils.equalsIgnoreCase(intent.getStringExtra(HAS_FOLLOWED), "true");
				boolean alreadyPraised = StringUtils.equalsIgnoreCase(intent.getStringExtra(HAS_PRAISED), "true");
				// Each count must be a decimal string: "12" gives 12, while a null or non-numeric
				// extra throws NumberFormatException. That exception is caught below, so no app is
				// started.
				long likeCount = Long.valueOf(intent.getStringExtra(LIKE_COUNT));
				long commentCount = Long.valueOf(intent.getStringExtra(COMMENT_COUNT));


				Bundle bundle = new Bundle();
				bundle.putString("actionType", "msgDetailBroadcast");
				bundle.putString("publicId", intent.getStringExtra("publicId"));
				bundle.putString("cardMsgId", intent.getStringExtra("cardMsgId"));
				bundle.putString("bizType", intent.getStringExtra("bizType"));
				bundle.putString("sceneCode", intent.getStringExtra("sceneCode"));
				// The incoming bizNo extra is passed on under a different key, contentId.
				bundle.putString("contentId", intent.getStringExtra("bizNo"));
				bundle.putBoolean("alreadyFollowed", alreadyFollowed);
				bundle.putBoolean("alreadyPraised", alreadyPraised);
				bundle.putLong("likeCount", likeCount);
				bundle.putLong("commentCount", commentCount);
				bundle.putBoolean("appClearTop", false);


				MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
				// The first argument is null and the target app id is passed as a literal string.
				microApplicationContext.startApp(null, "20000042", bundle);

			}catch (Exception e) {
				LogCatUtil.error(LOGTAG, e);
			}
		}
	}
}
