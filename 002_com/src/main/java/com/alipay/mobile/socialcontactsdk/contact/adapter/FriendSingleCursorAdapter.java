/*
 * Binds a cursor of contacts to list rows that show an avatar, a display name, an optional
 * real-name line, an optional member-grade icon and section headers. updateColumnIndices looks up
 * column positions by name once per cursor and caches them in fields, so every bind reads by
 * index. Cursors should be changed through swapCursorWithSearching so that the cache and the
 * search flag change together. In normal mode the first mStarSize rows form a starred block and
 * the rest are grouped by firstAlphaChar. In search mode a single contact title heads the list,
 * and names come from HTML-formatted search columns.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SingleFriendSelectFragment;

public class FriendSingleCursorAdapter extends SocialBaseCursorAdapter {
    protected LayoutInflater mInflater;

    /**
     * Each index is -1 until it is resolved, and stays -1 when the cursor lacks that column.
     */
    protected int mColumnName = -1;
    protected int mColumnNickName = -1;
    protected int mColumnRemarksName = -1;
    protected int mColumnHeadIcon = -1;
    protected int mColumnFirstChar = -1;
    protected int mColumnUserId = -1;
    protected int mColumnSearchDesc = -1;
    protected int mColumnDisplayName = -1;
    protected int mColumnUserGrade = -1;
    protected int mColumnRealNameStatus = -1;
    protected int mColumnRealNameVisable = -1;

    protected BaseFragmentActivity mContext;
    protected MultimediaImageService mImageService;
    protected String mContactTitle;

    protected String mStarTitle;
    /**
     * Number of starred rows at the top of the cursor in normal mode; rows at lower positions
     * belong to the star section.
     */
    protected int mStarSize;

    protected boolean mShowUserGrade;
    protected boolean mIsSearching;

    protected Drawable mDefaultDrawable;

    /**
     * Views of one row, stored in the view tag by newView so bindView can skip findViewById;
     * userGradeIcon is filled only when grades are shown.
     */
    public static class ViewHolder {
        public APImageView icon;
        public APTextView title;
        public APTextView desc;
        public APTextView headText;
        public APCheckBox checkBox;
        public APTextView userName;
        public APImageView userGradeIcon;
    }

    public FriendSingleCursorAdapter(BaseFragmentActivity context, MultimediaImageService imageService, Cursor cursor, int starSize) {
        super(context, cursor, false);
        mIsSearching = false;
        mContext = context;
        mStarSize = starSize;
        mInflater = LayoutInflater.from(context);
        mImageService = imageService;
        updateColumnIndices(cursor);
        mContactTitle = mContext.getString(R.string.contact_list_name);
        mStarTitle = mContext.getString(R.string.star_title);
        mDefaultDrawable = context.getResources().getDrawable(
                com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);
    }

    /**
     * The search-only columns are resolved only when mIsSearching is already set. In normal mode
     * they keep their older values, which bindView does not read.
     */
    private void updateColumnIndices(Cursor cursor) {
        mColumnHeadIcon = cursor.getColumnIndex("headImageUrl");
        mColumnName = cursor.getColumnIndex("name");
        mColumnNickName = cursor.getColumnIndex("nickName");
        mColumnRemarksName = cursor.getColumnIndex("remarkName");
        mColumnFirstChar = cursor.getColumnIndex("firstAlphaChar");
        mColumnUserId = cursor.getColumnIndex("_id");
        mColumnRealNameStatus = cursor.getColumnIndex("realNameStatus");
        mColumnRealNameVisable = cursor.getColumnIndex("realNameVisable");
        if (mIsSearching) {
            mColumnSearchDesc = cursor.getColumnIndex("searchDesc");
            mColumnDisplayName = cursor.getColumnIndex("displayName");
        }

        mColumnUserGrade = cursor.getColumnIndex("userGrade");
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String iconUrl = cursor.getString(mColumnHeadIcon);
        String userId = null;
        // A cursor without an _id column passes a null user id to the icon loader.
        if (mColumnUserId != -1){
            userId = cursor.getString(mColumnUserId);
        }
        SocialCommonUtils.loadUserIcon(mImageService, iconUrl, holder.icon, mDefaultDrawable, userId);

        int position = cursor.getPosition();

        // Hidden first because rows are recycled; only a non-empty search description makes it
        // visible again.
        holder.desc.setVisibility(View.GONE);
        setRealName(cursor, holder.userName);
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
            // The title falls back from remark name to nickname to name and takes the first
            // non-empty one; if all three are empty, the last value read is shown.
            String name = cursor.getString(mColumnRemarksName);
            if (TextUtils.isEmpty(name)) {
                name = cursor.getString(mColumnNickName);
            }
            if (TextUtils.isEmpty(name)) {
                name = cursor.getString(mColumnName);
            }
            holder.title.setText(name);
            // Grades are handled only after setShowUserGrade was called, which also makes newView
            // look up the icon view, and only when the cursor has a userGrade column.
            if (mShowUserGrade && -1 != mColumnUserGrade) {
                String userGrade = cursor.getString(mColumnUserGrade);
                int icoRes = 0;
                // The grade text is matched against four fixed strings; a value that matches none
                // leaves icoRes at 0.
                if(TextUtils.equals(userGrade, "\u94bb\u77f3\u4f1a\u5458")){
                    icoRes = R.drawable.contact_user_grade_zuanshi;
                }else if(TextUtils.equals(userGrade, "\u9ec4\u91d1\u4f1a\u5458")){
                    icoRes = R.drawable.contact_user_grade_huangjin;
                }else if(TextUtils.equals(userGrade, "\u94c2\u91d1\u4f1a\u5458")){
                    icoRes = R.drawable.contact_user_grade_bojin;
                }else if(TextUtils.equals(userGrade, "\u5927\u4f17\u4f1a\u5458")){
                    icoRes = R.drawable.contact_user_grade_dazhong;
                }

                // Unmatched grades and the grade mapped to the dazhong drawable both hide the
                // icon, so only the other three grades show one.
                if(icoRes == 0 || icoRes == R.drawable.contact_user_grade_dazhong){
                    holder.userGradeIcon.setVisibility(View.GONE);
                } else {
                    holder.userGradeIcon.setVisibility(View.VISIBLE);
                    ImgResLoadUtil.loadRes(holder.userGradeIcon, icoRes);
                }
            }

            // Example with mStarSize 2 and first chars A, A, B after the stars: rows 0 and 1 are
            // starred, with the star header only on row 0. Row 2 opens the A header, row 3 hides
            // it and row 4 shows B.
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
                    // getItem moves the adapter's cursor to the previous row, so this lookup comes
                    // after every other read of the current row.
                    if (TextUtils.equals(firstChar, ((Cursor) getItem(position - 1)).getString(mColumnFirstChar))) {
                        // same first char
                        holder.headText.setVisibility(View.GONE);
                    } else {
                        // new first char
                        holder.headText.setVisibility(View.VISIBLE);
                        holder.headText.setText(firstChar);
                    }
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not the _id column, so an item's id changes when rows above it
        // move.
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.single_list_item_withhead, null);
        ViewHolder holder = new ViewHolder();
        holder.icon = (APImageView) view.findViewById(R.id.list_item_icon);
        holder.title = (APTextView) view.findViewById(R.id.list_item_title);
        holder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
        holder.desc = (APTextView) view.findViewById(R.id.list_item_desc);
        holder.userName = (APTextView) view.findViewById(R.id.user_name);
        // The grade icon view is looked up only when grades are enabled, so setShowUserGrade has
        // to be called before rows are created.
        if (mShowUserGrade) {
            holder.userGradeIcon = (APImageView) view.findViewById(R.id.list_user_grade_icon);
        }
        view.setTag(holder);
        return view;
    }

    public void setRealName(Cursor mCursor, APTextView userName) {
        // The real-name line is hidden in search mode and whenever the cursor lacks the status or
        // visibility column.
        if (mIsSearching || mColumnRealNameStatus == -1 || mColumnRealNameVisable == -1) {
            // searching, or no real-name columns
            userName.setVisibility(View.GONE);
        } else {
            if (mCursor != null && userName != null) {
                // Text and the trailing drawable are cleared first because the view may be a
                // recycled row still holding older state.
                userName.setText("");
                userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                userName.setVisibility(View.VISIBLE);
                String status = mCursor.getString(mColumnRealNameStatus);
                String visable = mCursor.getString(mColumnRealNameVisable);
                // Status Y in any case, with visibility 1 and a name free of *, shows the prefix
                // plus the name, or plus *** while SingleFriendSelectFragment.mHadRealName is
                // false; for example, name abc gives the prefix, abc and a space. An empty name, a
                // name containing *, or any other visibility value shows the hidden text instead.
                if ("Y".equalsIgnoreCase(status)) {
                    if ("1".equalsIgnoreCase(visable)) {
                        String realName = mCursor.getString(mColumnName);
                        if (!TextUtils.isEmpty(realName) && !realName.contains("*")) {
                            if (!SingleFriendSelectFragment.mHadRealName) {
                                realName = "***";
                            }
                            userName.setText(mContext.getString(R.string.realname_prefix) + realName + " ");
                        } else {
                            userName.setText(mContext.getString(R.string.realname_has_hide) + " ");
                        }
                    } else {
                        userName.setText(mContext.getString(R.string.realname_has_hide) + " ");
                    }
                } else {
                    // Any other status, null included, shows the prefix alone with the not_verify
                    // drawable on the right.
                    userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verify, 0);
                    userName.setText(mContext.getString(R.string.realname_prefix) + " ");
                }
            }
        }
    }

    public void setShowUserGrade() {
        // Must be called before newView runs, or the grade icon view is never looked up.
        this.mShowUserGrade = true;
    }

    public Cursor swapCursorWithSearching(Cursor c, int starSize, boolean isSearching) {
        // The flag and star count are stored before updateColumnIndices, which reads mIsSearching
        // to decide whether to resolve the search columns. A null cursor keeps the old indices and
        // still goes to swapCursor, and the old cursor that swapCursor returns is handed back to
        // the caller.
        mIsSearching = isSearching;
        mStarSize = starSize;
        if (c != null) {
            updateColumnIndices(c);
        }
        return swapCursor(c);
    }
}
