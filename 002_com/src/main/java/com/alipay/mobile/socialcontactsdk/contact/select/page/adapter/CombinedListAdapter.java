/*
 * Binds rows of a merged contact cursor into the shared SelectCursorAdapter row holder for
 * CombinedSelectActivity. resolveColumns looks up the column indexes once per cursor, and
 * populateView reuses them for every row. The constructor and setCursorWithMode keep the cursor's
 * row count and large-list flag in step. For each row, populateView asks the activity for lock and
 * selection state, the active parent tab and the friend count. In list mode it reads the previous
 * row to decide section headers. Every bind ends by handing the cursor, count and position to
 * CursorMover so the cursor returns to the row being bound.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.select.page.CombinedSelectActivity;

/**
 * 合并联系人列表
 */
public final class CombinedListAdapter extends SelectCursorAdapter {

    /**
     * Shared with the activity, which supplies checkbox state, the active parent tab and the
     * friend count that splits the star section from the mobile section.
     */
    private CombinedSelectActivity activity;
    private Drawable defaultIcon; // 默认头像

    /**
     * Row count of the current cursor, 0 when it is null; it is passed to CursorMover with
     * largeList on every bind.
     */
    private int cursorCount;
    private boolean largeList; // 数据条数超过 4000 时为 true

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
    /** 电话本姓名 */
    private int phoneNameColumn = -1;
    /** 电话号码 */
    private int phoneNoColumn = -1;
    /** 手机姓名首字母 */
    private int mobileFirstCharColumn = -1;
    /** 实名认证状态 */
    private int realNameStatusColumn = -1;
    /**
     * Read only when the column exists; its string goes to bindRealNameView together with the
     * status.
     */
    private int realNameVisableColumn = -1;
    /** 主键 */
    protected int idColumn = -1;
    /** 是否支付宝好友 */
    private int friendStatusColumn = -1;
    /** 合并项数量 */
    private int combinedMatchedColumn = -1;
    /** 搜索手机号 */
    private int searchPhoneNoColumn = -1;
    /** 搜索手机名字 */
    private int searchPhoneNameColumn = -1;

    public CombinedListAdapter(CombinedSelectActivity activity, Cursor c, boolean groupMode) {
        super(activity, c, groupMode);
        contactListName = mContext.getString(R.string.contact_list_name);
        starTitle = mContext.getString(R.string.star_title);
        this.activity = activity;
        defaultIcon = activity.getResources().getDrawable(R.drawable.ic_default_group);
        // Count and size flag are set before any row is bound, since populateView hands both to
        // CursorMover.
        updateCursorState(c);
    	CursorMover.sLastPos = 0; // 清空缓存cursor的上次位置，下次cursor浏览都从首位开始
        resolveColumns(c);
    }

	private void updateCursorState(Cursor c) {
		cursorCount = c == null ? 0 : c.getCount();
		// The limit is 5 * 800 = 4000 rows, so 4000 rows gives false and 4001 gives true.
		largeList = cursorCount > 5 * 800;
	}

	@Override
	public Cursor setCursorWithMode(Cursor c, boolean groupMode) {
		// Refreshes count and flag before the superclass takes the new cursor, so the next bind
		// uses the new cursor's size.
		updateCursorState(c);
		return super.setCursorWithMode(c, groupMode);
	}

	@Override
    protected void resolveColumns(Cursor c) {       
        // getColumnIndex gives -1 for a missing column; populateView checks -1 only for _id and
        // the two real-name columns and reads the others directly.
        headImageUrlColumn = c.getColumnIndex("headImageUrl");
        nameColumn = c.getColumnIndex("name");
        nickNameColumn = c.getColumnIndex("nickName");
        remarkNameColumn = c.getColumnIndex("remarkName");
        phoneNameColumn = c.getColumnIndex("phoneName");
        mobileFirstCharColumn = c.getColumnIndex("mobileFirstChar");
        idColumn = c.getColumnIndex("_id");
        friendStatusColumn = c.getColumnIndex("friendStatus");
        combinedMatchedColumn = c.getColumnIndex("combinedMatched");
        phoneNoColumn = c.getColumnIndex("phoneNo");
        realNameStatusColumn = c.getColumnIndex("realNameStatus");
        realNameVisableColumn = c.getColumnIndex("realNameVisable");
        // 搜索字段
        if (groupMode) {
        	// Search columns are resolved only in group mode, the only mode that reads them.
        	searchPhoneNoColumn = c.getColumnIndex("searchPhoneNo");
        	searchPhoneNameColumn = c.getColumnIndex("searchPhoneName");
        }
    }

    @Override
    protected void populateView(View view, Cursor cursor) {
        // The holder is taken from the view's tag, where SelectCursorAdapter keeps it.
        SelectCursorAdapter.ViewHolder holder = (SelectCursorAdapter.ViewHolder) view.getTag();

        // 1.1、多选框勾选状态
        if (checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            String uid = cursor.getString(idColumn);
            String phoneNo = cursor.getString(phoneNoColumn);
            // A locked account shows checked and disabled so it cannot be unticked; otherwise the
            // box is enabled and mirrors the activity's selection.
            if (activity.isAccountLocked(uid, phoneNo)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else {
                if (activity.isAccountSelected(uid, phoneNo)) {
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
        int combinedMatched = cursor.getInt(combinedMatchedColumn);
        //合并显示项,则不显示头像
        String phoneNo = cursor.getString(phoneNoColumn);
        // A row merging more than one entry (combinedMatched > 1) passes an empty URL and the
        // default drawable instead of its headImageUrl; a single entry loads its own picture,
        // keyed by _id when that column exists.
        if (combinedMatched > 1) {
        	imageService.loadImage("", holder.icon, defaultIcon, MultiCleanTag.ID_ICON);
        } else {
        	String url = cursor.getString(headImageUrlColumn);
        	String userId = null;
        	if(idColumn != -1) {
        		userId = cursor.getString(idColumn);
        	}
        	SocialCommonUtils.loadUserIcon(imageService, url, holder.icon, defaultIcon, userId);
        }        

        // Saved up front because the header logic reads another row, and this value is what
        // CursorMover is given at the end.
        final int position = cursor.getPosition();

        // 1.3 描述默认隐藏
        holder.desc.setVisibility(View.GONE);

        // 1.4 实名认证
        String realNameCertificationStatus = "";
        String isVisable = "";
        // Both values stay empty strings when their columns are absent.
        if(realNameStatusColumn != -1) {
        	realNameCertificationStatus = cursor.getString(realNameStatusColumn);
        }
        if(realNameVisableColumn != -1) {
        	isVisable = cursor.getString(realNameVisableColumn);
        }
        String realName = cursor.getString(nameColumn);
        bindRealNameView(holder.userName, realName, realNameCertificationStatus, isVisable);

        // 1.5 手机联系人标志，支付宝好友不显示
        if(activity.getActiveParent() == 1) {
            // Parent 1 uses this module's known-mobile icon and any other parent the common mobile
            // icon; friends (friendStatus > 0) hide it either way.
            holder.tagIcon.setImageResource(R.drawable.ic_known_mobile);
        } else {
            holder.tagIcon.setImageResource(com.alipay.mobile.socialcommonsdk.R.drawable.mobile_icon);        	
        }
        
        int friendStatus = cursor.getInt(friendStatusColumn);
        holder.tagIcon.setVisibility(friendStatus > 0? View.GONE: View.VISIBLE);

        
        // 2.1 显示联系人手机信息
        if (groupMode) {
            // In group mode the only header is the contact-list title on the first row.
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
            	holder.headText.setText(contactListName);
            } else {
            	holder.headText.setVisibility(View.GONE);
            }
            // 2.1.1 电话名
        	String phoneName = cursor.getString(searchPhoneNameColumn);
        	// Search columns are parsed as HTML before display.
        	holder.title.setText(Html.fromHtml(phoneName));
            // 2.1.2 电话号码
        	phoneNo = cursor.getString(searchPhoneNoColumn);
            // phoneNo now holds searchPhoneNo, so the desc line shows the search column and
            // appears only when it is non-empty.
            if (!TextUtils.isEmpty(phoneNo)) {
                holder.desc.setText(Html.fromHtml(phoneNo));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
            // 2.2.1 标题
            // 非好友的合并项 -> 手机联系人名/手机号码；其他 -> 备注名/昵称/姓名，有手机联系人名时加在前面
            String phoneName = cursor.getString(phoneNameColumn);
            String name;
            // Example: friendStatus 0, combinedMatched 2 and an empty phoneName give the phone
            // number as the title.
            if (friendStatus <= 0 && combinedMatched > 1) { // 非好友的合并项
            	name = TextUtils.isEmpty(phoneName) ? phoneNo : phoneName;
            } else {
            	name = cursor.getString(remarkNameColumn);
            	if (TextUtils.isEmpty(name)) {
            		name = cursor.getString(nickNameColumn);
            	}
            	if (TextUtils.isEmpty(name)) {
            		name = cursor.getString(nameColumn);
            	}
            	// Unless the active parent is 2, a phone name is put in front: empty remarkName,
            	// nickName Bob and phoneName Robert give Robert(Bob); a null name gives just
            	// Robert.
            	if (!TextUtils.isEmpty(phoneName) && activity.getActiveParent() != 2) {
            		if (name == null) {
            			name = phoneName;
            		} else {
            			name = phoneName + "(" + name + ")";
            		}
            	}
            }

            // 2.2.2 显示标题
            if (TextUtils.isEmpty(name)) {
            	// In the other branch nickName was already tried, so this retry only changes the
            	// title of a merged non-friend row with neither phone name nor number.
            	name = cursor.getString(nickNameColumn);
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
                String str = cursor.getString(mobileFirstCharColumn);
                
                // The first row after the star section always opens a header with its own first
                // character; later rows open one only when their character differs from the row
                // above. Example: friend count 2 and rows 2, 3, 4 with A, A, B give headers on
                // rows 2 and 4.
                if (position == activity.getFriendCount()) {
                	holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(str);
                } else {
                    // On a CursorAdapter, getItem moves the shared cursor to the previous row,
                    // which is why the saved position is restored below.
                    String lastStr = ((Cursor) getItem(position - 1)).getString(mobileFirstCharColumn);
                    if (TextUtils.equals(str, lastStr)) {
                    	holder.headText.setVisibility(View.GONE);
                    } else {
	                    holder.headText.setVisibility(View.VISIBLE);
	                    holder.headText.setText(str);
                    }
                }
            }
        }

        // 移动到正确的位置, 因为Cursor有缓存位置的功能，此处应该还原位置
        CursorMover.moveCursor(largeList, cursor, cursorCount, position);
    }
}
