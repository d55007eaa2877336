/*
 * Records the result of an add-friend request on the matching recommended person, then posts a
 * redraw of the horizontal list to the UI thread.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialwidget.R;

final class TaAddFriendCallback implements AddFriendVerifyCallBack {
    final TaSessionPage page;

    TaAddFriendCallback(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void addFriendButtonCallBack(String str, int i, Bundle bundle) {
        RecommendPerson recommendPerson;
        SocialLogger.info("TaSessionPage", "addFriendVerifyCallBack");
        // Ids that are not in personMap are ignored, and no redraw is posted for them.
        if (this.page.personMap.containsKey(str)) {
            int i2 = 0;
            String string = this.page.getString(R.string.recommend_request_fail);
            // Result codes map to status values. Codes 4 and 5 give 2. Code 3 gives 3 and uses the
            // bundle's errorMessage as the description. Code 2 gives 1. Any other code keeps
            // status 0 with the generic failure text.
            if (i == 5 || i == 4) {
                i2 = 2;
            } else if (i == 3) {
                String string2 = bundle.getString("errorMessage");
                i2 = 3;
                string = string2;
            } else if (i == 2) {
                i2 = 1;
            }
            recommendPerson = (RecommendPerson) this.page.personMap.get(str);
            recommendPerson.status = i2;
            recommendPerson.requestFailDesc = string;
            // The person object is changed in place, and only the redraw is posted to the UI
            // thread.
            this.page.runOnUiThread(new TaAdapterRefreshTask(this));
        }
    }
}
