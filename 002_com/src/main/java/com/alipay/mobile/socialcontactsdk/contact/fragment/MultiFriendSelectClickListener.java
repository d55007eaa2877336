/*
 * Handles clicks for two views of the multi-friend selection fragment. The import-from-group view
 * opens a group chooser activity for a result. The select-group-member view switches the host to
 * the single-group list fragment, carrying the selection limit, its text, the with-me flag, the
 * users already chosen, and the fragment's own title and tip arguments. Clicks on any other view,
 * or on a view whose field is still null, do nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.socialcontactsdk.contact.ui.SelectChatRoomActivity_;

import java.util.ArrayList;

final class MultiFriendSelectClickListener implements View.OnClickListener {
    final MultiFriendSelectFragment outerFragment;

    MultiFriendSelectClickListener(MultiFriendSelectFragment multiFriendSelectFragment) {
        this.outerFragment = multiFriendSelectFragment;
    }

    public final void onClick(View v) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // Views are matched by identity, and the null check keeps an unset field from matching.
        if (this.outerFragment.importFromGroupView != null && v == this.outerFragment.importFromGroupView) {
            Intent mIntent = new Intent(microApplicationContext.getApplicationContext(), SelectChatRoomActivity_.class);
            mIntent.putExtra("select_group_type", "type_import_group_members");
            // Started with request code 101 on behalf of the fragment's activity application; this
            // listener does not handle the result.
            microApplicationContext.startActivityForResult(this.outerFragment.mActivity.getActivityApplication(), mIntent, 101);
        } else if (this.outerFragment.selectGroupMemberView == null || v != this.outerFragment.selectGroupMemberView) {
        } else {
            Bundle args = new Bundle();
            args.putBoolean("canPopup", true);
            args.putString("multiMaxText", this.outerFragment.multiMaxText);
            args.putInt("multiMax", this.outerFragment.maxSelectCount);
            args.putBoolean("withMe", this.outerFragment.mWithMe);
            // putSerializable needs a Serializable value. The cast throws ClassCastException if
            // originalUserIds is a List of another type.
            args.putSerializable("extra_origin_user", (ArrayList) this.outerFragment.originalUserIds);
            // The title and select-all tip are copied only when the fragment has arguments;
            // otherwise the next fragment gets neither key.
            if (this.outerFragment.getArguments() != null) {
                args.putString("groupMemberTitle", this.outerFragment.getArguments().getString("groupMemberTitle"));
                args.putString("groupMemberSelectAllTips", this.outerFragment.getArguments().getString("groupMemberSelectAllTips"));
            }
            args.putString("select_group_type", "type_select_group_members");
            this.outerFragment.mOpCallback.switchFragment("TAG_SINGLE_GROUP_LIST", args, true);
        }
    }
}
