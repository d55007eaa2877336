/*
 * Opens the settings screen for one third-party account of a life account. On tap,
 * LifeSettingActivity.toThirdAccountBean converts the ThirdPartyAccountInfo, and the result goes
 * into the intent as the "thirdAccount" extra. ThirdAccountSettingActivity_ then starts for a
 * result with request code 151, which is the code the activity sees in its result callback.
 * Finally the click is logged with the publicId and the third account id.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.ui.ThirdAccountSettingActivity_;
import com.alipay.publiccore.client.model.ThirdPartyAccountInfo;

final class ThirdAccountClickListener implements View.OnClickListener {
    final ThirdPartyAccountInfo thirdPartyInfo;
    final LifeSettingActivity activity;

    ThirdAccountClickListener(LifeSettingActivity lifeSettingActivity, ThirdPartyAccountInfo thirdPartyAccountInfo) {
        this.activity = lifeSettingActivity;
        this.thirdPartyInfo = thirdPartyAccountInfo;
    }

    public final void onClick(View v) {
        PubSvcThirdAccountBean bean = LifeSettingActivity.toThirdAccountBean(this.activity, this.thirdPartyInfo);
        Intent intent = new Intent(this.activity, ThirdAccountSettingActivity_.class);
        intent.putExtra("thirdAccount", bean);
        this.activity.startActivityForResult(intent, 151);
        LogAgentUtil2.logThirdAccountClick(this.activity.publicId, this.thirdPartyInfo.thirdAccountId);
    }
}
