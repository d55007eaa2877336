/*
 * Opens the chat screen for one public account from the settings page. The extras carry the
 * account's id and name, together with a fixed follow type, action type and source id.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.publiccore.client.model.OfficialAccountSetInfo;

final class OpenPublicChatListener implements View.OnClickListener {

    final FunctionSettingActivity activity;
    final OfficialAccountSetInfo  info;

    OpenPublicChatListener(FunctionSettingActivity functionSettingActivity, OfficialAccountSetInfo officialAccountSetInfo) {
        this.activity = functionSettingActivity;
        this.info = officialAccountSetInfo;
    }

    @Override
    public final void onClick(View v) {
        // The intent is built on the application context and started through the micro-application
        // context's top application, not through the clicked view's activity.
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), PPChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("publicId", info.publicId);
        bundle.putString("publicName", info.name);
        // followType is always PUBLIC here, whatever follow type the settings activity holds.
        bundle.putString("followType", "PUBLIC");
        bundle.putString("actionType", "TARGET_LIST");
        bundle.putString("sourceId", "sina_news_setting");
        // An existing chat activity in
        // the task is reused, and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
    }
}
