/*
 * Binds a cursor of recent share targets to rows with an icon, a title, an optional description
 * and a section header. In browse mode only the first row gets the chat header. In search mode the
 * rows split into a contact section of contactSectionSize rows followed by a group section, each
 * opening with its own header, and titles and descriptions are rendered as HTML.
 * swapCursorWithSearching sets the mode and the section size and recaches column indexes before
 * swapping, and bindView depends on all three.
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
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;

/**
 * 分享联系人列表的adapter.
 *
 */
public class ShareRecentCursorAdapter extends SocialBaseCursorAdapter {

    protected BaseActivity activity;
    protected LayoutInflater inflater;
    protected MultimediaImageService imageService;

    /**
     * -1 until cached, or when the cursor lacks the column.
     */
    private int iconColumn = -1;
    private int displayNameColumn = -1;
    private int itemTypeColumn = -1;
    /**
     * Cached only in search mode, so it stays -1 until a searching swap and keeps its last value
     * after that; it is read only while searching.
     */
    private int descColumn = -1;

    protected boolean searching = false;

    protected String contactTitle;
    protected String groupTitle;
    protected String chatTitle;
    /**
     * 0 until swapCursorWithSearching sets it.
     */
    protected int contactSectionSize;

    /**
     * Resolved once and reused as the placeholder for every row.
     */
    private final Drawable contactIcon;
    private final Drawable groupIcon;

    public ShareRecentCursorAdapter(BaseActivity activity, MultimediaImageService imageService, Cursor c) {
        super(activity, c, false);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.imageService = imageService;
        searching = false;
        // searching is false here, so desc is not looked up; the cursor must be non-null because
        // its columns are read.
        cacheColumnIndexes(c);

        contactTitle = this.activity.getString(R.string.recent_contact_title);
        groupTitle = this.activity.getString(R.string.recent_group_title);
        chatTitle = this.activity.getString(R.string.recent_chat_title);

        this.contactIcon = this.activity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);
        this.groupIcon = this.activity.getResources().getDrawable(
                com.alipay.mobile.socialcontactsdk.R.drawable.ic_default_group);
    }

    private void cacheColumnIndexes(Cursor cursor) {
        if (searching) {
            itemTypeColumn = cursor.getColumnIndex("itemType");
            iconColumn = cursor.getColumnIndex("icon");
            displayNameColumn = cursor.getColumnIndex("displayName");
            descColumn = cursor.getColumnIndex("desc");
        } else {
            itemTypeColumn = cursor.getColumnIndex("itemType");
            iconColumn = cursor.getColumnIndex("icon");
            displayNameColumn = cursor.getColumnIndex("displayName");
        }
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ShareRecentCursorAdapter$ViewHolder holder = (ShareRecentCursorAdapter$ViewHolder) view.getTag();

        String icon = cursor.getString(iconColumn);
        Drawable defaultIcon;
        // item type 2 falls back to the group icon, everything else to the contact icon
        switch (cursor.getInt(itemTypeColumn)) {
            case 1:
                defaultIcon = contactIcon;
                break;
            case 2:
                defaultIcon = groupIcon;
                break;
            default:
                defaultIcon = contactIcon;
        }
        this.imageService.loadImage(icon, holder.icon,
                defaultIcon, MultiCleanTag.ID_ICON);

        // Hidden first on every bind because row views are reused; search mode shows it again only
        // for a non-empty desc.
        holder.desc.setVisibility(View.GONE);
        if (!searching) {
            if (cursor.getPosition() == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(chatTitle);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            String title = cursor.getString(displayNameColumn);
            holder.title.setText(title);

        } else {
            int position = cursor.getPosition();
            // With contactSectionSize 3, row 0 shows the contact header, rows 1 and 2 show none,
            // row 3 shows the group header and later rows show none. With size 0, row 0 gets the
            // group header instead.
            if (position < contactSectionSize) {
                if (position == 0) {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(contactTitle);
                } else {
                    holder.headText.setVisibility(View.GONE);
                }
            } else if (position == contactSectionSize) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(groupTitle);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            String title = cursor.getString(displayNameColumn);
            // Search titles and descriptions go through Html.fromHtml; browse titles are set as
            // plain text.
            holder.title.setText(Html.fromHtml(title));

            String desc = cursor.getString(descColumn);
            if (!TextUtils.isEmpty(desc)) {
                holder.desc.setText(Html.fromHtml(desc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The holder is tagged onto the new view, so bindView reads its widgets without lookups.
        final View view = inflater.inflate(R.layout.single_list_item_withhead, null);
        ShareRecentCursorAdapter$ViewHolder holder = new ShareRecentCursorAdapter$ViewHolder();
        holder.icon = (APImageView)view.findViewById(R.id.list_item_icon);
        holder.title = (APTextView)view.findViewById(R.id.list_item_title);
        holder.headText = (APTextView)view.findViewById(R.id.list_item_head_text);
        holder.desc = (APTextView)view.findViewById(R.id.list_item_desc);
        view.setTag(holder);
        return view;
    }

    /**
     * Order matters: searching is set before cacheColumnIndexes so the desc column is looked up
     * for a search cursor. Returns whatever swapCursor returns.
     */
    public Cursor swapCursorWithSearching(Cursor cursor, int contactSectionSize, boolean searching) {
        this.searching = searching;
        this.contactSectionSize = contactSectionSize;
        cacheColumnIndexes(cursor);
        return swapCursor(cursor);
    }
}
