/*
 * Handles a long press on a contact list row by converting the row's cursor into a ContactAccount
 * and, unless the row is the signed-in user, showing a one-item context menu for setting a remark
 * name. The menu object is kept on the fragment and created only on first use, so later long
 * presses reuse the same SingleChoiceContextMenu. Choosing the item is handled by
 * RemarkNameSelectListener, which receives this listener and the account built here.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * monitor the long click action on contacts items.
 */
final class ContactLongClickListener implements OnItemLongClickListener {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * ContactLongClickListener constructor
     * @param fragment
     */
    ContactLongClickListener(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> baseAdapter, View view, int index, long pos) {
        // The adapter item at the pressed position is expected to be a Cursor already positioned
        // on that row; a null item skips all work but the press is still reported as handled.
        Cursor cursor = (Cursor) baseAdapter.getAdapter().getItem(index);
        if (cursor != null) {
            // The "_id" column is read on its own and assigned after cursor2VO, so the account's
            // userId always comes from the row id, whatever the conversion filled in.
            String userId = cursor.getString(cursor.getColumnIndex("_id"));
            ContactAccount contactAccount = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
            contactAccount.userId = userId;

            //如果是自己，不弹窗
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            // Returning true here consumes the press without showing any menu for the user's own
            // row.
            if (userInfo != null && userInfo.getUserId().equals(contactAccount.userId)) {
                return true;
            }

            String displayName = contactAccount.getDisplayName();
            MenuItem menuItem = new MenuItem();
            // Item id 1 is the value RemarkNameSelectListener checks before opening the
            // remark-name screen.
            menuItem.mItemId = 1;
            menuItem.mItemText = this.fragment.mActivity.getString(R.string.set_remarkname);

            List<MenuItem> mMenuListData = new ArrayList<SingleChoiceContextMenu.MenuItem>();
            mMenuListData.add(menuItem);
            if (this.fragment.contextMenu == null) {
                this.fragment.contextMenu = new SingleChoiceContextMenu(this.fragment.mActivity);
            }
            this.fragment.contextMenu.showDialog(displayName, mMenuListData, new RemarkNameSelectListener(this, contactAccount));
        }
        // True is returned on every path, including a null cursor, so the long press is always
        // reported as consumed.
        return true;
    }
}
