/*
 * Binds each row of a friends cursor into the shared row view, in a mode that the base adapter
 * sets per cursor. resolveColumns caches column indexes whenever a cursor is set, and bindItem
 * reads them to fill the checkbox, avatar, real-name line, title, section header and relation tag.
 * In normal mode the rows fall into a recommended block, a starred block and alphabetical groups,
 * with block sizes taken from activity.getListMode() and activity.getMainHandler(). In search mode
 * the first row carries a single header, and the title and description come as HTML.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;

/**
 * Friend list adapter with relation.
 */
public final class FriendRelationListAdapter extends RelationCursorAdapter {
    /*搜索时displayName*/
    private int displayNameColumnIndex = -1;
    /*真实姓名状态*/
    private int realNameStatusColumnIndex = -1;
    /*真实姓名是否可见*/
    private int realNameVisibleColumnIndex = -1;
    /*搜索时的描述*/
    private int searchDescColumnIndex = -1;
    /*头像*/
    private int headImageColumnIndex = -1;
    /*name字段*/
    private int nameColumnIndex = -1;
    /*昵称*/
    private int nickNameColumnIndex = -1;
    /*备注名*/
    private int remarkNameColumnIndex = -1;
    /*单字节前缀*/
    private int firstAlphaColumnIndex = -1;
    /*友邻标题*/
    private String contactListName;
    /*特殊关注标题*/
    private String starTitle;
    /* ID字段的索引 */
    protected int idColumnIndex = -1;
    /*默认头像*/
    private Drawable defaultIcon;
    /*推荐好友标题*/
    private final  String recommendTitle;

    /**
     * Loads the three header strings and the fallback avatar once here, so binding a row does no
     * resource lookups.
     */
    public FriendRelationListAdapter(ContactRelationActivity activity, boolean selectable) {
        super(activity, selectable);
        contactListName = mContext.getString(R.string.contact_list_name);
        starTitle = mContext.getString(R.string.star_title);
        recommendTitle = mContext.getString(R.string.recommend_friend);
        defaultIcon = activity.getResources().getDrawable(R.drawable.ic_default_group);
    }

    /**
     * Each index is -1 when its column is absent. The two search-only columns are refreshed only
     * in search mode, so outside search they keep whatever an earlier search cursor set.
     */
    @Override
    protected final void resolveColumns(Cursor c) {
        this.headImageColumnIndex = c.getColumnIndex("headImageUrl");
        this.nameColumnIndex = c.getColumnIndex("name");
        this.nickNameColumnIndex = c.getColumnIndex("nickName");
        this.remarkNameColumnIndex = c.getColumnIndex("remarkName");
        this.firstAlphaColumnIndex = c.getColumnIndex("firstAlphaChar");
        idColumnIndex = c.getColumnIndex("_id");
        realNameStatusColumnIndex = c.getColumnIndex("realNameStatus");
        realNameVisibleColumnIndex = c.getColumnIndex("realNameVisable");

        if (searchMode){
            searchDescColumnIndex = c.getColumnIndex("searchDesc");
            displayNameColumnIndex = c.getColumnIndex("displayName");
        }
    }

    /**
     * Expects the holder tag set by newView and column indexes resolved for this same cursor.
     */
    @Override
    protected final void bindItem(View view, Cursor cursor) {
        RelationCursorAdapter$ViewHolder holder = (RelationCursorAdapter$ViewHolder) view.getTag();
        // The checkbox has four cases in priority order. Fixed items and users for which
        // isSelectedUser is true show checked and disabled, so they cannot be removed. Accounts
        // held by containsAccount show checked but can still be unchecked. Every other row is
        // unchecked and enabled.
        if (selectable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            String userId = cursor.getString(idColumnIndex);
            if (activity.isItemFixed(userId)){
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            }else if (activity.isSelectedUser(userId)){
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            }else  if (activity.containsAccount(userId)){
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(true);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setEnabled(true);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        String headImageUrl = cursor.getString(this.headImageColumnIndex);
        // The id is read only when the column exists; otherwise loadUserIcon receives null.
        String seedId = this.idColumnIndex != -1 ? cursor.getString(this.idColumnIndex) : null;
        SocialCommonUtils.loadUserIcon(this.imageService, headImageUrl, holder.icon, defaultIcon,
                seedId);

        int position = cursor.getPosition();
        // desc is hidden first and shown again only for a non-empty search description, so a
        // recycled row never keeps an old description.
        holder.desc.setVisibility(View.GONE);

        // Missing real-name columns become empty strings, which makes bindRealName hide the user
        // name line.
        final String realNameStatus = realNameStatusColumnIndex != -1 ? cursor.getString(realNameStatusColumnIndex) : "";
        final String realNameVisable = realNameVisibleColumnIndex != -1 ? cursor.getString(realNameVisibleColumnIndex) : "";
        this.bindRealName(holder.userName, cursor.getString(nameColumnIndex), realNameStatus, realNameVisable);

        holder.tagIcon.setVisibility(View.GONE);

        if (searchMode) {
            // Search results form one group, so only row 0 shows the contact list header.
            if (position == 0){
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(contactListName);
            }else{
                holder.headText.setVisibility(View.GONE);
            }
            // displayName and searchDesc are passed through Html.fromHtml, so any markup in them
            // is rendered rather than shown as text.
            final String displayName = cursor.getString(displayNameColumnIndex);
            holder.title.setText(Html.fromHtml(displayName));

            final String searchDesc = cursor.getString(searchDescColumnIndex);
            if (!TextUtils.isEmpty(searchDesc)){
                holder.desc.setText(Html.fromHtml(searchDesc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        }else {
            // The title falls back from remark name to nickname to name, taking the first one that
            // is non-empty.
            String title;
            title = cursor.getString(remarkNameColumnIndex);
            if (TextUtils.isEmpty(title)){
                title = cursor.getString(nickNameColumnIndex);
            }
            if (TextUtils.isEmpty(title)){
                title = cursor.getString(nameColumnIndex);
            }
            holder.title.setText(title);

            /*绘制头部分组标题*/
            if (position < activity.getListMode()){
                if (position == 0){
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(recommendTitle);
                }else{
                    holder.headText.setVisibility(View.GONE);
                }
            }else if (position < activity.getListMode() + activity.getMainHandler()){
                if (position == activity.getListMode()){
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(starTitle);
                }else{
                    holder.headText.setVisibility(View.GONE);
                }
            }else {
                // Alphabetical rows start after both blocks. For example, with getListMode() 2 and
                // getMainHandler() 3, rows 0 to 1 are recommended with a header at 0, and rows 2
                // to 4 are starred with a header at 2. Row 5 opens the letters, and each later row
                // shows a header only when its firstAlphaChar differs from the row above.
                String title2 = cursor.getString(firstAlphaColumnIndex);
                if (position == (activity.getListMode() + activity.getMainHandler())) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(title2);
                }else{
                    // Steps the shared cursor back one row to compare letters, so it has to be
                    // moved back before anything else reads from it.
                    cursor.moveToPosition(position -1);
                    if (TextUtils.equals(title2, cursor.getString(firstAlphaColumnIndex))){
                        holder.headText.setVisibility(View.GONE);
                    }else{
                        holder.headText.setVisibility(View.VISIBLE);
                        holder.headText.setText(title2);
                    }
                }
            }
            // Returns the cursor to the bound row, so the id read below and the adapter's own
            // position refer to this row again.
            cursor.moveToPosition(position);
        }
        // The relation tag is looked up by user id, and bindTag hides the tag views when
        // getTagInfo returns null.
        String seedId1 = this.idColumnIndex != -1 ? cursor.getString(this.idColumnIndex) : null;
        holder.bindTag(imageService, activity.getTagInfo(seedId1));
    }


}
