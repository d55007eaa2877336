/*
 * Base cursor adapter for relation pick lists. It inflates the shared row layout with a
 * ViewHolder, hands binding to the subclass's bindItem, and lets callers swap cursors in normal or
 * search mode. setCursorWithMode sets the mode and has the subclass resolve column indexes before
 * the swap, so binding never reads indexes from the previous cursor. It also formats the real-name
 * line and keeps a single, truncated search keyword.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SocialBaseCursorAdapter;

/**
 * Common relation cursor adapter.
 * @ClassName: RelationCursorAdapter
 *
 */
public abstract class RelationCursorAdapter extends SocialBaseCursorAdapter {
    /** 搜索模式*/
    protected boolean searchMode;
    /**界面引用*/
    protected ContactRelationActivity activity;
    /**存在选择框*/
    protected boolean selectable;
    /**搜索关键字*/
    protected String keyword;
    /**界面渲染*/
    protected LayoutInflater inflater;
    /**图片服务*/
    protected MultimediaImageService imageService;
    /**是否已经设置搜索关键字*/
    private boolean keywordSet = false;

    /**
     * Starts without a cursor; rows appear only once setCursorWithMode supplies one.
     */
    public RelationCursorAdapter(final ContactRelationActivity activity, boolean selectable) {
        super(activity, null, false);
        this.activity = activity;
        imageService = activity.getImageService();
        inflater = LayoutInflater.from(activity);
        this.selectable = selectable;
    }
    
    /** 
     * 设置cursor的两种模式
     * @param newCursor cursor
     * @param searchMode 搜索模式
     * @return 移除的cursor
     */
    public Cursor setCursorWithMode(Cursor newCursor, boolean searchMode) {
        // searchMode is set even for a null cursor, and before resolveColumns, because subclasses
        // read it there.
        this.searchMode = searchMode;
        if (newCursor != null) {
            resolveColumns(newCursor);
        }
    
        // swapCursor hands back the previous cursor to the caller.
        return swapCursor(newCursor);
    }
    
    protected abstract void resolveColumns(final Cursor cursor);
    
    protected abstract void bindItem(final View view, final Cursor cursor);
    
    /*绑定真名信息*/
    public final void bindRealName(final APTextView userName, final String name,
            final String realStatus, final String realNameVisable) {
        // A null view does nothing, and the line shows only outside search when both status and
        // visibility are non-empty. Status Y with visibility 1 and a name without '*' shows the
        // prefix plus the name, or *** when the activity's realNameUser is false. Any other Y case
        // shows the hidden text, and a non-Y status shows the prefix with the not-verified icon.
        if (userName != null) {
            if (!searchMode && !TextUtils.isEmpty(realStatus) && !TextUtils.isEmpty(realNameVisable)) {
                // Text and compound drawables are reset first, so a recycled row loses the
                // not-verified icon left by an earlier non-Y row.
                userName.setText("");
                userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                userName.setVisibility(View.VISIBLE);
                if ("Y".equalsIgnoreCase(realStatus)) {
                    if ("1".equalsIgnoreCase(realNameVisable)) {
                        if (!TextUtils.isEmpty(name) && !name.contains("*")) {
                            /*调用点是否需要判断*/
                            userName.setText(mContext.getString(R.string.realname_prefix) + (activity.realNameUser ? name : "***") + " ");
                        } else {
                            userName.setText(mContext.getString(R.string.realname_has_hide) + " ");
                        }
                    } else {
                        userName.setText(mContext.getString(R.string.realname_has_hide) + " ");
                    }
                } else {
                    userName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.not_verify, 0);
                    userName.setText(mContext.getString(R.string.realname_prefix) + " ");
                }
            } else {
                userName.setVisibility(View.GONE);
            }
        }
    }

    public final void setKeyword(String key) {
        final int keywordLen = 10;
        // Empty keys are ignored, and only the first non-empty key is kept. For example, a
        // 12-character key becomes its first 10 characters plus an ellipsis, while a key of 10 or
        // fewer characters is kept whole.
        if (TextUtils.isEmpty(key) || keywordSet) {
            return;
        }
        this.keyword = (key.length() > keywordLen) ? (key.substring(0, keywordLen) + "\u2026") : key;
        keywordSet = true;
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        bindItem(view, cursor);
    }
    
    @Override
    public long getItemId(int position) {
        // Row ids are list positions, not database ids.
        return position;
    }
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates without a parent and stores the holder as the tag that bindItem reads back.
        View view = inflater.inflate(R.layout.select_common_item, null);
        RelationCursorAdapter$ViewHolder holder = new RelationCursorAdapter$ViewHolder();
    
        holder.icon = (APImageView) view.findViewById(R.id.list_item_icon);
        holder.tagIcon = (APImageView) view.findViewById(R.id.list_tag_icon);
        holder.title = (APTextView) view.findViewById(R.id.list_item_title);
        holder.desc = (APTextView) view.findViewById(R.id.list_item_desc);
        holder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
        holder.checkBox = (APCheckBox) view.findViewById(R.id.selected_check_box);
        holder.userName = (APTextView) view.findViewById(R.id.user_name);
        holder.relationText = (APTextView) view.findViewById(R.id.relation_text);
        holder.relationImage = (APImageView) view.findViewById(R.id.relation_image);
        holder.tagBackground = view.findViewById(R.id.tag_bg);
        view.setTag(holder);

        return view;
    }
}
