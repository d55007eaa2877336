/*
 * Updates a row's follow status from the follow request's result code. A 200 marks it followed
 * ("1"). A 400 removes the local follow record, shows the server message in an alert and resets
 * the status to "0". A 410 shows the message and resets to "0". Any other outcome, including a
 * null result, resets to "0", with a system-busy toast only while the fragment is visible and an
 * adapter exists.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.PublicItemListAdapter;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class PublicResultHandler implements Runnable {
    final PublicItemListAdapter callback;
    final CategoryResultWrapper item;
    final PublicResult result;
    final BasePublicListFragment fragment;

    PublicResultHandler(BasePublicListFragment fragment, PublicResult result, PublicItemListAdapter callback, CategoryResultWrapper item) {
        this.fragment = fragment;
        this.result = result;
        this.callback = callback;
        this.item = item;
    }

    public final void run() {
        if((this.result != null) && (this.result.resultCode == 200)) {
            if(this.callback == null) {
                return;
            }

            this.callback.updateFollowStatus(this.item.publicId, "1");
        }
        else if((this.result != null) && (this.result.resultCode == 400)) {
            this.fragment.marketService.unfollowLocal(BasePublicListFragment.getUserId(), this.item.publicId);
            // The alert needs a live activity, because getActivity is dereferenced to load the OK
            // label.
            this.fragment.showAlert("", this.result.resultMsg, this.fragment.getActivity().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.ui_confirm_ok), new ResultDialogConfirmListener(this));
            if(this.callback != null) {
                this.callback.updateFollowStatus(this.item.publicId, "0");
            }
        }
        else if((this.result != null) && (this.result.resultCode == 410)) {
            this.fragment.showAlert("", this.result.resultMsg, this.fragment.getActivity().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.ui_confirm_ok), new ResultDialogCloseListener(this));
            if(this.callback != null) {
                this.callback.updateFollowStatus(this.item.publicId, "0");
            }
        }
        else if((!this.fragment.isVisible()) || (this.callback == null)) {
            if(this.callback != null) {
                this.callback.updateFollowStatus(this.item.publicId, "0");
            }
        }
        else {
            this.fragment.showToast(this.fragment.getActivity().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.ui_system_busy));
            this.callback.updateFollowStatus(this.item.publicId, "0");
        }
    }
}
