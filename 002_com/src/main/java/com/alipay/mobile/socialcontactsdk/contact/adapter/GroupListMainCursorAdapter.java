/*
 * Lists groups from a cursor, binding each row's avatar, name, optional search description and
 * first-letter header. updateColumnIndices caches column indices per cursor, and
 * swapCursorWithSearching refreshes them. swapCursorWithSearching also switches between search
 * mode, with one title header, and normal mode, grouped by firstAlphaChar. Each row is built from
 * an AUDoubleTitleListItem whose image and text views are kept in a ViewHolder tag.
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
import android.widget.AbsListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcontactsdk.R;

public class GroupListMainCursorAdapter extends SocialBaseCursorAdapter implements AbsListView.OnScrollListener {
    private final LayoutInflater layoutInflater;
    private final MultimediaImageService imageService;
    private String myGroupTitle;

    protected Drawable defaultDrawable;

    /**
     * Each column index is -1 until it is resolved, and stays -1 when the cursor lacks the column.
     */
    private int userIdColumn = -1;
    private int headIconColumn = -1;
    private int aliasNameColumn = -1;
    protected int firstCharColumn = -1;
    private int nameColumn = -1;
    /**
     * Resolved only in search mode, so it can hold a value from an earlier cursor while not
     * searching.
     */
    protected int descColumn = -1;

    protected boolean isSearching = false;

    public static class ViewHolder {
        public APTextView headText;
        protected AURoundImageView icon;
        protected AUTextView title;
        public AUTextView subTitle;
    }

    public GroupListMainCursorAdapter(BaseFragmentActivity context, MultimediaImageService imageService, Cursor cursor) {
        super(context, cursor, false);
        layoutInflater = LayoutInflater.from(context);
        this.imageService = imageService;
        this.myGroupTitle = mContext.getString(R.string.my_group_list);
        defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_group);
        updateColumnIndices(cursor);
    }

    private void updateColumnIndices(Cursor cursor) {
        headIconColumn = cursor.getColumnIndex("groupImg");
        aliasNameColumn = cursor.getColumnIndex("aliasGroupName");
        nameColumn = cursor.getColumnIndex("groupName");
        firstCharColumn = cursor.getColumnIndex("firstAlphaChar");
        // Depends on isSearching already holding the new mode, which is why
        // swapCursorWithSearching sets the flag first.
        if(isSearching){
            descColumn = cursor.getColumnIndex("desc");
        }
        userIdColumn = cursor.getColumnIndex("_id");
    }

    public final Cursor swapCursorWithSearching(Cursor c, boolean isSearchMode) {
        // A null cursor leaves the cached indices unchanged and still goes to swapCursor, whose
        // returned old cursor is passed back.
        isSearching = isSearchMode;
        if (c != null) {
            updateColumnIndices(c);
        }
        return swapCursor(c);
    }

    @Override
    public void bindView(View view, Context arg1, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String iconUrl = cursor.getString(headIconColumn);
        String userId = null;
        if(userIdColumn != -1){
            userId = cursor.getString(userIdColumn);
        }
        SocialCommonUtils.loadUserIcon(imageService, iconUrl, holder.icon, defaultDrawable, userId);

        // The alias name is used only when the group name is empty and the alias column exists.
        String name = cursor.getString(nameColumn);
        if (TextUtils.isEmpty(name) && aliasNameColumn != -1) {
            name = cursor.getString(aliasNameColumn);
        }
        // Hidden by default because rows are recycled; a non-empty search description shows it
        // again.
        holder.subTitle.setVisibility(View.GONE);

        int position = cursor.getPosition();
        if(isSearching){
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(myGroupTitle);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            // In search mode both the name and the description are rendered as HTML.
            holder.title.setText(Html.fromHtml(name));
            String desc = cursor.getString(descColumn);
            if (!TextUtils.isEmpty(desc)) {
                holder.subTitle.setText(Html.fromHtml(desc));
                holder.subTitle.setVisibility(View.VISIBLE);
            }
        } else {
            String firstChar = null;
            if(firstCharColumn != -1){
                firstChar = cursor.getString(firstCharColumn);
            }
            // Without a first-char column or value, no header is shown. Example: first chars A, A,
            // B give headers on rows 0 and 2 only.
            if(firstChar != null){
                if (position == 0) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(firstChar);
                } else {
                    // getItem moves the adapter's cursor to the previous row, so this is the last
                    // read of the current row; a null previous value counts as different and shows
                    // the header.
                    if (TextUtils.equals(firstChar, ((Cursor) getItem(position - 1)).getString(firstCharColumn))) {
                        // same first char
                        holder.headText.setVisibility(View.GONE);
                    } else {
                        // new first char
                        holder.headText.setVisibility(View.VISIBLE);
                        holder.headText.setText(firstChar);
                    }
                }
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            holder.title.setText(name);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions rather than the _id column.
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.single_list_item_withhead_antui, null);
        ViewHolder holder = new ViewHolder();
        holder.headText = (APTextView) view.findViewById(R.id.list_item_head_text);
        AUDoubleTitleListItem itemContent = (AUDoubleTitleListItem) view.findViewById(R.id.itemContent);
        // Every new row hides the arrow and forces the round icon visible; the holder keeps the
        // item's inner views so bindView skips the lookups.
        itemContent.setArrowVisibility(false);
        holder.icon = itemContent.getRoundLeftImageView();
        holder.icon.setVisibility(View.VISIBLE);
        holder.title = itemContent.getLeftTextView();
        holder.subTitle = itemContent.getLeftSubTextView();
        view.setTag(holder);
        return view;
    }

    /**
     * Both scroll callbacks are empty, so binding does not depend on scroll state.
     */
    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }
}
