/*
 * Click handler for an extra operation on the single friend screen. It hides the keyboard from
 * mSearchInput, then forwards the click to the AdditionalOperationCallback registered with
 * ContactsService, if there is one.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.AdditionalOperationCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class SingleFriendAdditionalClickListener implements View.OnClickListener {
    final MicroApplicationContext appContext;
    final String tag;
    final SingleFriendSelectFragment fragment;

    SingleFriendAdditionalClickListener(SingleFriendSelectFragment singleFriendSelectFragment, MicroApplicationContext microApplicationContext, String str) {
        this.fragment = singleFriendSelectFragment;
        this.appContext = microApplicationContext;
        this.tag = str;
    }

    public final void onClick(View view) {
        KeyBoardUtil.hideKeyBoard(this.fragment.mActivity, this.fragment.mSearchInput);
        // The service and its callback are looked up again on each click, so a callback registered
        // after this listener was built is still reached.
        AdditionalOperationCallback additionalOperationCallback = ((ContactsService) this.appContext.findServiceByInterface(ContactsService.class.getName())).getAdditionalOperationCallback();
        if (additionalOperationCallback != null) {
            // The stored tag is written onto the clicked view, replacing any earlier tag, so the
            // callback can read it from the view it receives.
            view.setTag(this.tag);
            additionalOperationCallback.onClick(this.fragment.mActivity, view);
        }
    }
}
