/*
 * Click handler that logs a click behaviour with the current user id, the profile user id and the
 * model's scheme, then opens the scheme through ProfileNavigator. After a successful open it sets
 * the activity's pendingRefresh flag.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.profileapp.model.ProfileSocialInfoModel;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class SchemeClickListener implements OnClickListener {
    final ProfileSocialInfoModel model;
    final ProfilePageBinder host;

    SchemeClickListener(ProfilePageBinder profilePageBinder, ProfileSocialInfoModel profileSocialInfoModel) {
        this.host = profilePageBinder;
        this.model = profileSocialInfoModel;
    }

    public final void onClick(View view) {
        ProfilePageBinder profilePageBinder = this.host;
        // The scheme is read at click time, so later changes to the model are picked up.
        String str = this.model.scheme;
        String obtainUserId = BaseHelperUtil.obtainUserId();
        String str2 = profilePageBinder.activity.userId;
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-SJJR-150908-37");
        behavor.setSeedID("requestLook");
        // param1 is the logged-in user, param2 the profile being viewed and param3 the scheme.
        behavor.setParam1(obtainUserId);
        behavor.setParam2(str2);
        behavor.setParam3(str);
        LoggerFactory.getBehavorLogger().click(behavor);
        // pendingRefresh is set only when processScheme returns normally. Any exception is logged
        // and swallowed, and the flag is left unchanged.
        try {
            ProfileNavigator.processScheme(str);
            profilePageBinder.activity.pendingRefresh = true;
        } catch (Exception e) {
            SocialLogger.error("pfap_", e);
        }
    }
}
