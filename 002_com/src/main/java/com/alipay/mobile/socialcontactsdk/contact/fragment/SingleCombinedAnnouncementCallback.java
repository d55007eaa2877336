/*
 * Reacts to user actions on the fragment's announcement view, but only the close button does
 * anything.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;

final class SingleCombinedAnnouncementCallback implements APAnnouncementView.UserBehaviorCallBack {
    final String tipTag;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedAnnouncementCallback(SingleCombinedSelectFragment singleCombinedSelectFragment, String str) {
        this.fragment = singleCombinedSelectFragment;
        this.tipTag = str;
    }

    public final void onAutoHide() {
    }

    public final void onCloseButtonClick() {
        // Closing saves, through the fragment, the tip tag given at construction, and sets
        // loadingTipShown as the ad timeout does. Auto-hide and jump leave both untouched.
        this.fragment.saveTipTag(this.tipTag);
        this.fragment.loadingTipShown = true;
    }

    public final void onJump() {
    }
}
