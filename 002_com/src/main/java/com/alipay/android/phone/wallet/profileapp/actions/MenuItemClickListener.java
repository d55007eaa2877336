/*
 * Dispatches a tap on a profile menu entry. A non-null action scheme on the menu model takes
 * precedence over its type. Otherwise type 1 logs a click and starts an app through
 * ProfileNavigator with a bundle built from the profile activity's fields. Type 2 calls the
 * binder's onMessageClick, and type 3 calls the activity's addFriend. Any other type does nothing.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.profileapp.model.ProfileMenuModel;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.SpmLogger;

final class MenuItemClickListener implements View.OnClickListener {
    final ProfilePageBinder adapter;
    final ProfileMenuModel menuModel;

    MenuItemClickListener(ProfilePageBinder pageBinder, ProfileMenuModel profileMenuModel) {
        this.adapter = pageBinder;
        this.menuModel = profileMenuModel;
    }

    public final void onClick(View view) {
        ProfilePageBinder pageBinder = this.adapter;
        ProfileMenuModel profileMenuModel = this.menuModel;
        // When an action is present it is processed and menuType is never checked.
        if (profileMenuModel.action != null) {
            ProfileNavigator.processScheme(profileMenuModel.action);
        } else if (profileMenuModel.menuType == 1) {
            SpmLogger.spmClick("", pageBinder.activity.sourceFrom, ProfileTrackLogger.getFriendStatusCode(pageBinder.activity), null, null);
            Bundle bundle = new Bundle();
            // A visit that came from a scan takes its own route unless scanTransferOld is set: it
            // sends the user id with actionType scan and returns before the general bundle below
            // is filled.
            if (TextUtils.equals(pageBinder.activity.sourceFrom, "by_scan") && !pageBinder.activity.scanTransferOld) {
                SocialLogger.info("", new StringBuilder().append(pageBinder.activity.sourceFrom).toString());
                bundle.putString("", "RECEIVE_AC");
                bundle.putString("", pageBinder.activity.userId);
                bundle.putString("actionType", "scan");
                ProfileNavigator.startApp2(bundle, "");
                return;
            }
            bundle.putString("userId", pageBinder.activity.userId);
            bundle.putString("account", pageBinder.activity.loginId);
            // The account type selects the sourceId: a match adds socialSearch with the account
            // name and type, and any other value uses profile.
            if (TextUtils.equals(pageBinder.activity.accountType, "")) {
                bundle.putString("sourceId", "socialSearch");
                bundle.putString("accountName", pageBinder.activity.accountName);
                bundle.putString("accountType", "");
                SocialLogger.info("", "sourceId socialSearch accountName " + pageBinder.activity.accountName + " accountType TAOBAO");
            } else {
                bundle.putString("sourceId", "profile");
                SocialLogger.info("", "sourceId profile");
            }
            bundle.putString("actionType", "toAccount");
            // A scan visit can reach this point only when scanTransferOld is set, and it is
            // additionally tagged with linkSourceId.
            if (TextUtils.equals(pageBinder.activity.sourceFrom, "by_scan")) {
                bundle.putString("linkSourceId", "by_scan");
            }
            // profileFrom records the original source on both sourceId branches.
            bundle.putString("profileFrom", pageBinder.activity.sourceFrom);
            SocialLogger.info("", new StringBuilder().append(pageBinder.activity.sourceFrom).toString());
            ProfileNavigator.startApp2(bundle, "");
        } else if (profileMenuModel.menuType == 2) {
            SocialLogger.info("", "profile start msg");
            pageBinder.onMessageClick();
        } else if (profileMenuModel.menuType == 3) {
            pageBinder.activity.addFriend();
        }
    }
}
