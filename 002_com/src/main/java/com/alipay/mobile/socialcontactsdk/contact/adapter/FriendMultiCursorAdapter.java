/*
 * Shows a contact list with a checkbox on each row. It reuses the parent adapter's cached column
 * indices, real-name line and section headers, and adds selection state on top. Callers pass the
 * live selection through refreshSelected and the preselected user ids through setOriginalSelected,
 * and bindView checks each row's _id value against both sets. Whether preselected rows stay locked
 * depends on setCanCancelOriginalSelectAccount, which is read at bind time, so it should be set
 * before rows are drawn or be followed by a refresh.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendMultiCursorAdapter extends FriendSingleCursorAdapter {
    /**
     * Ids the user has checked, held by reference from refreshSelected, so later changes the
     * caller makes to the set show on the next redraw; null means nothing is checked.
     */
    protected Set mSelectedItems;
    /**
     * Ids selected before the list opened; this set is filled only by setOriginalSelected.
     */
    protected Set mOriginalSelectedItems;
    protected boolean mCanCancelOriginalSelectAccount;

    public FriendMultiCursorAdapter(BaseFragmentActivity context, MultimediaImageService imageService, Cursor cursor, int starSize) {
        super(context, imageService, cursor, starSize);
    }

    private boolean isItemSelected(String userId) {
        return mSelectedItems != null && mSelectedItems.contains(userId);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String iconUrl = cursor.getString(mColumnHeadIcon);
        // Loads the avatar through the image service directly under the ID_ICON clean tag, unlike
        // the parent, which goes through SocialCommonUtils.
        mImageService.loadImage(iconUrl, holder.icon, mDefaultDrawable, MultiCleanTag.ID_ICON);
        setRealName(cursor, holder.userName);
        holder.desc.setVisibility(View.GONE);
        String userId = cursor.getString(mColumnUserId);
        // When preselected rows may be unchecked, they are treated like any other row, and only
        // the live selection decides the checkbox.
        if (mCanCancelOriginalSelectAccount) {
            holder.checkBox.setChecked(isItemSelected(userId));
        } else {
            // Otherwise a preselected row is forced checked and disabled so it cannot be removed
            // from the selection.
            if (mOriginalSelectedItems != null && mOriginalSelectedItems.contains(userId)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setChecked(isItemSelected(userId));
                // Enabling again is needed because rows are recycled and may have been disabled
                // for a preselected user.
                holder.checkBox.setEnabled(true);
            }
        }

        // The header logic below matches the parent. Search mode shows one title above row 0;
        // otherwise starred rows come first under the star title, followed by alphabetic groups.
        int position = cursor.getPosition();
        if (mIsSearching) {
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(mContactTitle);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            String name = cursor.getString(mColumnDisplayName);
            holder.title.setText(Html.fromHtml(name));
            String desc = cursor.getString(mColumnSearchDesc);
            if (!TextUtils.isEmpty(desc)) {
                holder.desc.setText(Html.fromHtml(desc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
            String name = cursor.getString(mColumnRemarksName);
            if (TextUtils.isEmpty(name)) {
                name = cursor.getString(mColumnNickName);
            }
            if (TextUtils.isEmpty(name)) {
                name = cursor.getString(mColumnName);
            }
            holder.title.setText(name);

            if (position < mStarSize) {
                if (position == 0) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(mStarTitle);
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            } else {
                String firstChar = cursor.getString(mColumnFirstChar);
                if (position == mStarSize) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(firstChar);
                } else {
                    // getItem moves the adapter's cursor to the previous row, so this stays the
                    // last cursor read of the bind.
                    if (TextUtils.equals(firstChar, ((Cursor) getItem(position - 1)).getString(mColumnFirstChar))) {
                        holder.headText.setVisibility(View.GONE);
                    } else {
                        holder.headText.setVisibility(View.VISIBLE);
                        holder.headText.setText(firstChar);
                    }
                }
            }
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Uses the multi-select layout, which carries the checkbox; userGradeIcon stays null
        // because this adapter never shows grades.
        View view = mInflater.inflate(R.layout.multi_list_item_withhead, null);
        ViewHolder holder = new ViewHolder();
        holder.icon = (APImageView) view.findViewById(R.id.list_item_icon);
        holder.title = (APTextView) view.findViewById(R.id.list_item_title);
        holder.desc = (APTextView) view.findViewById(R.id.list_item_desc);
        holder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
        holder.checkBox = (APCheckBox) view.findViewById(R.id.selected_check_box);
        holder.userName = (APTextView) view.findViewById(R.id.user_name);
        view.setTag(holder);
        return view;
    }

    public void refreshSelected(Set selectedItems) {
        mSelectedItems = selectedItems;
        // Rebinds the visible rows so their checkboxes match the new set.
        notifyDataSetChanged();
    }

    public void setCanCancelOriginalSelectAccount(boolean canCancel) {
        // Does not redraw; the new value takes effect the next time rows are bound.
        mCanCancelOriginalSelectAccount = canCancel;
    }

    public void setOriginalSelected(List originals) {
        // A null list keeps the previous set. Copying into a HashSet drops duplicate ids and gives
        // fast lookups by id.
        if (originals != null) {
            mOriginalSelectedItems = new HashSet(originals);
        }
    }
}
