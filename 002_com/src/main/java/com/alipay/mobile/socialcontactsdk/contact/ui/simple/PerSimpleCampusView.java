/*
 * Profile card for a campus user, filled from values in the Bundle. parseArguments reads the name,
 * gender, head image and friend flag. initResources marks the card as the user's own and loads
 * three action labels, and buildAccount turns these values into a ContactAccount.
 * refreshAndShowPopup fills the SimpleView and chooses the pair of actions, and onSimpleAction
 * matches a tapped label to opening a profile, a private message or the target app.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class PerSimpleCampusView
extends PerSimpleBaseView {
    public static String usernameKey;
    public static String genderKey;
    public static String headImageKey;
    public static String isFriendKey;
    ContactAccount account = null;
    String name;
    String gender;
    String headImage;
    boolean isFriend;
    String reportLabel;
    String privateMessagesLabel;
    String sendMessageLabel;

    static {
        usernameKey = "username";
        genderKey = "gender";
        headImageKey = "headimage";
        isFriendKey = "isfriend";
    }

    public PerSimpleCampusView(Activity context, Bundle bundle, View iconView) {
        super(context, bundle, iconView);
    }

    /**
     * Builds an account only when both userId and loginId are set; otherwise account keeps its
     * earlier value, which starts as null and makes the open methods do nothing. friendStatus here
     * is only 1 or 0, unlike the three values of mergeProfile.
     */
    static void buildAccount(PerSimpleCampusView view) {
        if (!TextUtils.isEmpty((CharSequence)view.userId) && !TextUtils.isEmpty((CharSequence)view.loginId)) {
            view.account = new ContactAccount();
            view.account.userId = view.userId;
            view.account.account = view.loginId;
            view.account.nickName = view.name;
            view.account.gender = view.gender;
            view.account.headImageUrl = view.headImage;
            view.account.friendStatus = view.isFriend ? 1 : 0;
        }
    }

    /**
     * A null account leaves the popup hidden. On the user's own card the empty view is shown
     * again. Friends get the report and send-message labels; anyone else gets report and
     * private-message.
     */
    static void refreshAndShowPopup(PerSimpleCampusView view, ContactAccount contactAccount) {
        if (contactAccount != null) {
            view.simpleView.refreshView(contactAccount);
            view.simpleView.empty.setVisibility(View.GONE);
            if (view.isSelf) {
                view.simpleView.empty.setVisibility(View.VISIBLE);
            } else if (contactAccount.isMyFriend()) {
                view.simpleView.setOperation(view.reportLabel, view.sendMessageLabel);
            } else {
                view.simpleView.setOperation(view.reportLabel, view.privateMessagesLabel);
            }
            // Goes to the base showPopup, so the shared gate and the activity checks still apply.
            view.showBasePopup();
        }
    }

    @Override
    public final void initResources() {
        if (this.userInfo != null && !TextUtils.isEmpty((CharSequence)this.userId) && this.userId.equals(this.userInfo.getUserId())) {
            this.isSelf = true;
        }
        // The labels come from the bundle's own resources; onSimpleAction later compares tapped
        // labels to them by text.
        Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialcontactsdk");
        this.reportLabel = resources.getString(R.string.report);
        this.privateMessagesLabel = resources.getString(R.string.private_messages);
        this.sendMessageLabel = resources.getString(R.string.simple_send_message);
    }

    @Override
    public final boolean parseArguments() {
        this.name = this.arguments.getString(usernameKey);
        this.gender = this.arguments.getString(genderKey);
        this.headImage = this.arguments.getString(headImageKey);
        this.isFriend = this.arguments.getBoolean(isFriendKey);
        this.logger.error("SocialSdk_Sdk", "\u7b80\u6613profile \u6821\u56ed\u5708\u521d\u59cb\u5316\u53c2\u6570 Name = " + this.name + " gender = " + this.gender + " friend = " + this.isFriend);
        // True only when name, gender and head image are all non-empty; the friend flag is false
        // when the key is absent.
        return !TextUtils.isEmpty((CharSequence)this.name) && !TextUtils.isEmpty((CharSequence)this.gender) && !TextUtils.isEmpty((CharSequence)this.headImage);
    }

    @Override
    public final void onSimpleAction(int itemIndex, String label) {
        // Items 3 and 4 dismiss before the callback runs, and every path dismisses once more at
        // the end.
        if (3 == itemIndex || 4 == itemIndex) {
            this.dismissPopup();
        }
        // The picker callback hears every tap, before any built-in action runs.
        if (this.pickerCallback != null) {
            this.pickerCallback.onProfileSimpleClick(itemIndex, label);
        }
        // Labels are compared as strings in this order; a label that matches none only dismisses.
        if (this.reportLabel.equals((Object)label)) {
            this.openProfile(this.account);
        } else if (this.privateMessagesLabel.equals((Object)label)) {
            this.openPrivateMessage(this.account);
        } else if (this.sendMessageLabel.equals((Object)label)) {
            this.openTargetApp(this.account);
        }
        this.dismissPopup();
    }

    @Override
    public final void showPopup() {
        if (PerSimpleBaseView.initKey.equals((Object)PerSimpleBaseView.initKey)) {
            // Queued on the background executor; the profile refresh it posts reaches showBasePopup,
            // which calls the base showPopup past this override.
            BackgroundExecutor.execute(new LoadCampusProfileTask(this));
        }
    }

    private void showBasePopup() {
        super.showPopup();
    }

}
