/*
 * Handles the select-all box on the group-member page. Checking it adds every pending member to
 * selectedAccounts and friendInfoList, and unchecking removes them; prepareSession then refreshes
 * the page. Checking is refused with an alert when it would pass the selection limit.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.Set;

final class SelectAllClickListener implements OnClickListener {

    final GroupMemberSelectActivity activity;

    SelectAllClickListener(final GroupMemberSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (this.activity.groupCursor == null) {
            // 还没有加载出来的时候
            return;
        }

        final boolean isChecked = this.activity.selectAllLayout.checkBox.isChecked();
        // The limit is tested only when checking. On failure the box is reset, and the custom tip,
        // or the default hint when the tip is empty, is shown.
        if (isChecked && GroupMemberSelectActivity.exceedsMaxSelection(this.activity, this.activity.pendingMemberIds)) {
            // 超上限
            this.activity.selectAllLayout.setChecked(false);
            String message;
            if (TextUtils.isEmpty(this.activity.overMaxTipText)) {
                message = this.activity.getString(R.string.maxMultiHint) ;
            } else {
                message = this.activity.overMaxTipText;
            }
            this.activity.alert(null, message, this.activity.getString(R.string.confirm), null, null, null);
            return;
        }

        for (final String id : this.activity.pendingMemberIds) {
            final ContactAccount account = this.activity.memberMap.get(id);
            FriendInfo friendInfo = new FriendInfo(id, account.headImageUrl, account.getDisplayName());
            if (isChecked) {
                // put returns the previous account, so an already picked member has its old entry
                // removed before re-adding. For example, picks A, B followed by select-all over B,
                // C gives A, B, C with no duplicate B.
                if (this.activity.selectedAccounts.put(id, account) != null) {
                    this.activity.friendInfoList.remove(friendInfo);
                }
                this.activity.friendInfoList.add(friendInfo);
            } else {
                this.activity.friendInfoList.remove(friendInfo);
                this.activity.selectedAccounts.remove(id);
            }
        }

        this.activity.prepareSession();
    }

}
