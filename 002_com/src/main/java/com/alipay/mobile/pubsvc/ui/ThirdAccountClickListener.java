/*
 * Opens the third-party account setting screen for a tapped row.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.publiccore.client.model.ThirdPartyAccountInfo;

final class ThirdAccountClickListener implements OnClickListener {
	final SettingActivity activity;

	ThirdAccountClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick(View view) {
		// The tag must be a ThirdPartyAccountInfo; any other tag, null included, makes the click
		// do nothing.
		if (view.getTag() instanceof ThirdPartyAccountInfo) {
			ThirdPartyAccountInfo accountInfo = (ThirdPartyAccountInfo)view.getTag();
			PubSvcThirdAccountBean accountBean = SettingActivity.toThirdAccountBean(activity, accountInfo);
			Intent intent = new Intent(activity, ThirdAccountSettingActivity_.class);
			intent.putExtra("thirdAccount", accountBean);
			// The converted bean travels as the thirdAccount extra. Starting for a result sends
			// the outcome back to the setting activity's onActivityResult with request code 151,
			// and the click is then logged with the third account id.
			activity.startActivityForResult(intent, 151);
			LogAgentUtil2.logThirdAccountClick(activity.publicId, accountInfo.thirdAccountId);
		}
	}
}
