/*
 * Binds rows of a recent-contacts cursor into the SelectCursorAdapter row holder, with two column
 * layouts chosen by groupMode. resolveColumns fills only the indexes for the current mode, and
 * populateView reads only those. Each mode shows one header on the first row: the recent-contact
 * title in group mode and the recent-chat title otherwise.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;

/**
 * 最近联系人的列表
 */
public class RecentFriendListAdapter extends SelectCursorAdapter {

    private Drawable defaultIcon; // 默认头像
    private int headImageUrlColumn = -1;
    private int displayNameColumn = -1;
    private int searchDescColumn = -1;

    /**
     * Used only outside group mode, together with plainDisplayNameColumn.
     */
    private int iconColumn = -1;
    private int plainDisplayNameColumn = -1;

    private String recentContactTitle;
    private String recentChatTitle;

    public RecentFriendListAdapter(BaseSelectActivity activity, Cursor c, boolean groupMode) {
        super(activity, c, groupMode);

        recentContactTitle = activity.getString(R.string.recent_contact_title);
        recentChatTitle = activity.getString(R.string.recent_chat_title);

        defaultIcon = activity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);

        // Runs after super returns so the -1 field initialisers do not overwrite the resolved
        // indexes.
        resolveColumns(c);
    }

    @Override
    protected final void resolveColumns(Cursor c) {
        // Both branches look up displayName but store it in a different field for each mode; the
        // other mode's fields keep whatever they held.
        if (groupMode) {
            headImageUrlColumn = c.getColumnIndex("headImageUrl");
            displayNameColumn = c.getColumnIndex("displayName");
            searchDescColumn = c.getColumnIndex("searchDesc");
        } else {
            iconColumn = c.getColumnIndex("icon");
            plainDisplayNameColumn = c.getColumnIndex("displayName");
        }
    }

    @Override
    protected final void populateView(View view, Cursor cursor) {
        // Only the checkbox's visibility is set below; this adapter binds no selection state.
        SelectCursorAdapter.ViewHolder holder = (SelectCursorAdapter.ViewHolder) view.getTag();

        // 1.1、是否支持多选框
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);

        // 1.2、头像
        String url;
        if (groupMode) {
            url = cursor.getString(headImageUrlColumn);
        } else {
            url = cursor.getString(iconColumn);
        }
        // The URL comes from headImageUrl in group mode and icon otherwise, with the default
        // account icon given as the fallback drawable.
        imageService.loadImage(url, holder.icon, defaultIcon, MultiCleanTag.ID_ICON);

        final int position = cursor.getPosition();

        // 1.3 描述默认隐藏
        holder.desc.setVisibility(View.GONE);

        // 2.1 显示联系人信息
        if (groupMode) {
            if (position == 0) {
            	holder.headText.setVisibility(View.VISIBLE);
            	holder.headText.setText(recentContactTitle);
            } else {
            	holder.headText.setVisibility(View.GONE);
            }

            String displayName = cursor.getString(displayNameColumn);
            // Title and desc are each set only when non-empty, parsed as HTML.
            if (!TextUtils.isEmpty(displayName)) {
                holder.title.setText(Html.fromHtml(displayName));
            }

            String desc = cursor.getString(searchDescColumn);
            if (!TextUtils.isEmpty(desc)) {
                holder.desc.setText(Html.fromHtml(desc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {

            // Outside group mode the only header is the recent-chat title on the first row.
            if (position == 0) {
            	holder.headText.setVisibility(View.VISIBLE);
            	holder.headText.setText(recentChatTitle);
            } else {
            	holder.headText.setVisibility(View.GONE);
            }

            // Outside group mode the display name is shown as plain text, even when empty.
            String displayName = cursor.getString(plainDisplayNameColumn);
            holder.title.setText(displayName);
        }

    }
}
