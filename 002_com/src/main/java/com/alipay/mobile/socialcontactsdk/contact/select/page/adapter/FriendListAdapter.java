/*
 * Binds rows of a friend cursor into the SelectCursorAdapter row holder for FriendSelectActivity,
 * without the phone-book fields and tag icon of the merged list. resolveColumns looks up column
 * indexes once, and populateView reads every row with them. Checkbox state and the friend count
 * come from the activity. In group mode a row shows HTML-formatted search text under a single
 * contact-list header. Otherwise the title comes from remark name, nickname or real name, and
 * headers split a star section from first-letter groups, found by moving the cursor to the
 * previous row.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;

/**
 * 支付宝联系人列表
 */
public final class FriendListAdapter extends SelectCursorAdapter {

    /** 选择框的Activity */
    protected FriendSelectActivity activity;
    private Drawable defaultIcon; // 默认头像

    /** 联系人列表字符串 */
    private String contactListName;
    /** 星标标题 */
    private String starTitle;

    /** 头像 */
    private int headImageUrlColumn = -1;
    /** 真实姓名 */ 
    private int nameColumn = -1;
    /** 昵称 */
    private int nickNameColumn = -1;
    /** 备注姓名 */
    private int remarkNameColumn = -1;
    /** 实名认证状态 */
    private int realNameStatusColumn = -1;
    /**
     * Read only when present; together with the status it decides what bindRealNameView shows.
     */
    private int realNameVisableColumn = -1;
    /** 姓名首字母 */
    private int firstAlphaCharColumn = -1;
    /** 主键 */
    protected int idColumn = -1;
    /** 搜索描述 */
    private int searchDescColumn = -1;
    /** 搜索显示名 */
    private int displayNameColumn = -1;

    public FriendListAdapter(FriendSelectActivity activity, Cursor c, boolean groupMode) {
        super(activity, c, groupMode);
        contactListName = mContext.getString(R.string.contact_list_name);
        starTitle = mContext.getString(R.string.star_title);
        this.activity = activity;
        defaultIcon = activity.getResources().getDrawable(R.drawable.ic_default_group);
        
        // Called after super returns because the -1 field initialisers only run then; indexes must
        // be set before the first bind.
        resolveColumns(c);
    }

    @Override
    protected void resolveColumns(Cursor c) {       
        // A missing column gives -1; populateView guards only _id and the real-name columns
        // against it.
        headImageUrlColumn = c.getColumnIndex("headImageUrl");
        nameColumn = c.getColumnIndex("name");
        nickNameColumn = c.getColumnIndex("nickName");
        remarkNameColumn = c.getColumnIndex("remarkName");
        firstAlphaCharColumn = c.getColumnIndex("firstAlphaChar");
        idColumn = c.getColumnIndex("_id");
        realNameStatusColumn = c.getColumnIndex("realNameStatus");
        realNameVisableColumn = c.getColumnIndex("realNameVisable");
        // 搜索字段
        if (groupMode) {
        	// searchDesc and displayName are read only in group mode, so they are resolved only
        	// then.
        	searchDescColumn = c.getColumnIndex("searchDesc");
        	displayNameColumn = c.getColumnIndex("displayName");
        }
    }

    @Override
    protected void populateView(View view, Cursor cursor) {
        SelectCursorAdapter.ViewHolder holder = (SelectCursorAdapter.ViewHolder) view.getTag();

        // 1.1、多选框勾选状态
        if (checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            String uid = cursor.getString(idColumn);                 
            // Fixed items show checked and disabled; all others are enabled and checked only if
            // the activity already holds the account.
            if (activity.isItemFixed(uid)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else {
                if (activity.containsAccount(uid)) {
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
        
        // 1.2、头像
        String url = cursor.getString(headImageUrlColumn);
        String userId = null;
        // Without an _id column the icon loads with a null userId.
        if(idColumn != -1) {
        	userId = cursor.getString(idColumn);
        }
        SocialCommonUtils.loadUserIcon(imageService, url, holder.icon, defaultIcon, userId);

        // Taken before the header logic repositions the cursor.
        final int position = cursor.getPosition();

        // 1.3 描述默认隐藏
        holder.desc.setVisibility(View.GONE);

        
        // 1.4 实名认证
        String realNameCertificationStatus = "";
        String isVisable = "";
        if(realNameStatusColumn != -1) {
        	realNameCertificationStatus = cursor.getString(realNameStatusColumn);
        }
        if(realNameVisableColumn != -1) {
        	isVisable = cursor.getString(realNameVisableColumn);
        }
        String realName = cursor.getString(nameColumn);
        bindRealNameView(holder.userName, realName, realNameCertificationStatus, isVisable);

        // 不显示标志图标
        holder.tagIcon.setVisibility(View.GONE);
        
        
        // 2.1 显示联系人信息
        if (groupMode) {
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
            	holder.headText.setText(contactListName);
            } else {
            	holder.headText.setVisibility(View.GONE);
            }
            // 2.1.1 显示名
        	String phoneName = cursor.getString(displayNameColumn);
        	// Holds the displayName column, parsed as HTML.
        	holder.title.setText(Html.fromHtml(phoneName));
            // 2.1.2 搜索描述
        	String phoneNo = cursor.getString(searchDescColumn);
            // Holds searchDesc; the desc line shows only when it is non-empty.
            if (!TextUtils.isEmpty(phoneNo)) {
                holder.desc.setText(Html.fromHtml(phoneNo));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
        	// The title is the first non-empty of remark name, nickname and real name.
        	String name = cursor.getString(remarkNameColumn);
        	if (TextUtils.isEmpty(name)) {
        		name = cursor.getString(nickNameColumn);
        	}
        	if (TextUtils.isEmpty(name)) {
        		name = cursor.getString(nameColumn);
        	}
            holder.title.setText(name);
            // Rows below getFriendCount() form the star section, headed once by starTitle on row
            // 0.
            if (position < activity.getFriendCount()) {
            	if (position == 0) {
	                holder.headText.setVisibility(View.VISIBLE);
	                holder.headText.setText(starTitle);
            	} else {
            		holder.headText.setVisibility(View.GONE);
            	}
            } else {
                String str = cursor.getString(firstAlphaCharColumn);
                
                // The first row after the star section always gets a header; later rows get one
                // only when their first letter differs from the row above, so rows A, A, B head
                // rows one and three.
                if (position == activity.getFriendCount()) {
                	holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(str);
                } else {
                	// The same cursor is moved to the previous row to read its first letter.
                	cursor.moveToPosition(position - 1);
                    String lastStr = cursor.getString(firstAlphaCharColumn);
                    if (TextUtils.equals(str, lastStr)) {
                    	holder.headText.setVisibility(View.GONE);
                    } else {
	                    holder.headText.setVisibility(View.VISIBLE);
	                    holder.headText.setText(str);
                    }
                }
            }
        }
    }
}
