/*
 * Binds rows of a group-member cursor into the SelectCursorAdapter row holder for
 * GroupMemberSelectActivity. resolveColumns fixes column indexes once per cursor, and populateView
 * uses them for each row's picture, checkbox state and title. In group mode a row shows an
 * HTML-formatted display name and search description. Otherwise the title walks a chain of name
 * sources that includes a relation name from the activity. When showFirstChar is set, rows are
 * grouped under first-letter headers by comparing each row with the one above.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcommonsdk.R;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.select.page.GroupMemberSelectActivity;

/**
 * 群成员列表
 */
public final class GroupMemberListAdapter extends SelectCursorAdapter {

    /** 选择框的Activity */
    private GroupMemberSelectActivity activity;

    /** 是否显示每个项目首字母 */
    private boolean showFirstChar;
    /** 个人头像不存在时的默认头像 */
    private Drawable defaultIcon;

    /** 头像 */
    private int headImageUrlColumn = -1;
    /** 真实姓名 */ 
    private int nameColumn = -1;
    /** 昵称 */
    private int nickNameColumn = -1;
    /** 备注姓名 */
    private int remarkNameColumn = -1;
    /** userId */
    private int idColumn = -1;
    /** displayname*/
    private int displayNameColumn = -1;
    /** searchdesc*/
    private int searchDescColumn = -1;

    /**
     * @param activity 哪个Activity包含了这个Adapter
     * @param c 数据游标
     * @param groupMode 是否是group选择状态
     * @param showFirstChar 是否显示首字母
     */
    public GroupMemberListAdapter(GroupMemberSelectActivity activity, Cursor c, boolean groupMode, boolean showFirstChar) {
        super(activity, c, groupMode);
        this.activity = activity;

        // Controls both the first-letter headers and whether groupNickName joins the name chain.
        this.showFirstChar = showFirstChar;
        defaultIcon = activity.getResources().getDrawable(R.drawable.contact_account_icon);

        // Called after super returns, once the -1 field initialisers have run, so the indexes are
        // in place before the first bind.
        resolveColumns(c);
    }

    @Override
    protected void resolveColumns(Cursor c) {
        headImageUrlColumn = c.getColumnIndex("headImageUrl");
        nameColumn = c.getColumnIndex("name");
        nickNameColumn = c.getColumnIndex("nickName");
        remarkNameColumn = c.getColumnIndex("remarkName");
        idColumn = c.getColumnIndex("_id");
        
        // displayName is resolved in both modes but read only in group mode, where populateView
        // checks it for -1.
        displayNameColumn = c.getColumnIndex("displayName");
        
        // 搜索字段
        if (groupMode) {
        	// searchDesc is resolved only in group mode, the only mode that reads it.
        	searchDescColumn = c.getColumnIndex("searchDesc");
        }
    }

    @Override
    protected void populateView(View view, Cursor cursor) {
        SelectCursorAdapter.ViewHolder holder = (SelectCursorAdapter.ViewHolder) view.getTag();

        // 1.1、头像
        String url = cursor.getString(headImageUrlColumn);
        // The same userId drives the icon, the checkbox state and the getRelationName fallback. It
        // is null when there is no _id column.
        String userId = null;
        if(idColumn != -1) {
        userId = cursor.getString(idColumn);
        }
        SocialCommonUtils.loadUserIcon(imageService, url, holder.icon, defaultIcon, userId);

        // 1.2 描述默认隐藏
        holder.desc.setVisibility(View.GONE);

        // 1.3、多选框勾选状态
        if (checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Fixed members show checked and disabled; others are enabled and checked only when
            // the activity holds the account.
            if (activity.isItemFixed(userId)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else {
                if (activity.containsAccount(userId)) {
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setEnabled(true);
                } else {
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setEnabled(true);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // 2.1 显示联系人信息
        String name = "";
        if (groupMode) {
            // In group mode letter headers are hidden, but only when showFirstChar is set.
            if (showFirstChar) {
                holder.headText.setVisibility(View.GONE);
            }
            // The title is set only for a non-empty display name, parsed as HTML.
            if(displayNameColumn >= 0) {
            	name = cursor.getString(displayNameColumn);
            }
            if (!TextUtils.isEmpty(name)) {
            	holder.title.setText(Html.fromHtml(name));            	
            }
            String desc = cursor.getString(searchDescColumn);
            if (!TextUtils.isEmpty(desc)) {
            	holder.desc.setText(Html.fromHtml(desc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
        	// Name chain: remark name, then groupNickName (only with showFirstChar and when that
        	// column exists), then the activity's relation name, then nickname, then real name;
        	// the first non-empty one wins.
        	name = cursor.getString(remarkNameColumn);
        	if (showFirstChar && TextUtils.isEmpty(name)) {
        		int groupNickNameColumn = cursor.getColumnIndex("groupNickName");
        		if(groupNickNameColumn != -1) {
        			name = cursor.getString(groupNickNameColumn);
        		}
        	}
        	if (TextUtils.isEmpty(name)) {
        		name = activity.getRelationName(userId);
        	}
        	if (TextUtils.isEmpty(name)) {
        		name = cursor.getString(nickNameColumn);
        	}
        	if (TextUtils.isEmpty(name)) {
        		name = cursor.getString(nameColumn);
        	}
        	holder.title.setText(name);
            if (showFirstChar) {
                int position = cursor.getPosition();

                // firstChar is looked up by name on each bind rather than in resolveColumns.
                int firstCharIndex = cursor.getColumnIndex("firstChar");
                String str = cursor.getString(firstCharIndex);

                // Row 0 always opens a header; later rows open one only when their first character
                // differs from the row above, so rows A, A, B give headers on rows 0 and 2.
                if (position == 0) {
                	holder.headText.setText(str);
                	holder.headText.setVisibility(View.VISIBLE);
                } else {
                    // The previous row is read through the adapter's getItem, which returns a
                    // Cursor.
                    String lastStr = ((Cursor) this.getItem(position - 1)).getString(firstCharIndex);
                    if (TextUtils.equals(str, lastStr)) {
                    	holder.headText.setVisibility(View.GONE);
                    } else {
                    	holder.headText.setText(str);
                        holder.headText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
