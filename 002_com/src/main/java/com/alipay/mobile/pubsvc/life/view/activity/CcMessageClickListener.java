/*
 * Opens the comment message list for the current public account, then clears the unread comment
 * count and redraws the base info.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.view.View;

final class CcMessageClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;

    CcMessageClickListener(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, CcMsgListActivity_.class);
        intent.putExtra("publicId", activity.publicId);
        // The count is copied into the intent here, before it is zeroed below, so the list screen
        // receives the old number.
        intent.putExtra("UNREAD_CC_COUNT", activity.homePresenter.unreadCommentCount);
        activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
        activity.homePresenter.unreadCommentCount = 0;
        activity.showBaseInfo();
    }
}
