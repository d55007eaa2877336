/*
 * Binds a cursor of recent contacts to rows with an icon, a title, an optional description and a
 * header on the first row. The public searching flag picks both the columns cacheColumnIndexes
 * looks up and the way bindView reads and renders them. Search mode uses headImageUrl, displayName
 * and searchDesc with HTML rendering under a contact header. Browse mode uses icon and displayName
 * as plain text under a chat header.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;

/**
 * 选择单个联系人的近期联系人列表.
 *
 */
public class SingleRecentCursorAdapter extends SocialBaseCursorAdapter
        implements OnScrollListener {

    private final LayoutInflater inflater;
    private final MultimediaImageService imageService;

    private final String chatTitle;
    private final String contactTitle;

    /**
     * Column indexes are -1 until cached, or when the column is absent; each mode has its own set.
     */
    private int iconColumn = -1;
    private int displayNameColumn = -1;
    private int headImageUrlColumn = -1;

    private int searchDisplayNameColumn = -1;
    private int searchDescColumn = -1;

    /**
     * Public and mutable; after changing it, cacheColumnIndexes must be called with the current
     * cursor, or bindView reads the other mode's indexes, which may still be -1.
     */
    public boolean searching;

    public SingleRecentCursorAdapter(BaseFragmentActivity activity, MultimediaImageService imageService, Cursor c, boolean searching) {
        super(activity, c, false);
        this.inflater = LayoutInflater.from(activity);
        this.imageService = imageService;
        this.chatTitle = activity.getString(R.string.recent_chat_title);
        this.contactTitle = activity.getString(R.string.recent_contact_title);
        this.searching = searching;
        // searching is assigned first so that the matching column set is cached; the cursor must
        // be non-null.
        cacheColumnIndexes(c);
    }

    public final void cacheColumnIndexes(Cursor cursor) {
        if (searching) {
	        headImageUrlColumn = cursor.getColumnIndex("headImageUrl");
	        // Both modes read displayName, each through its own field.
	        searchDisplayNameColumn = cursor.getColumnIndex("displayName");
	        searchDescColumn = cursor.getColumnIndex("searchDesc");
        } else {
	        iconColumn = cursor.getColumnIndex("icon");
	        displayNameColumn = cursor.getColumnIndex("displayName");
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        SingleRecentCursorAdapter$ViewHolder holder = (SingleRecentCursorAdapter$ViewHolder) view.getTag();
        String icon;
        // Search rows take their image from headImageUrl and browse rows from icon; both fall back
        // to the contact account icon.
        if (searching) {
            icon = cursor.getString(headImageUrlColumn);
        } else {
            icon = cursor.getString(iconColumn);
        }
        imageService.loadImage(icon, holder.icon,
                context.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon),
                MultiCleanTag.ID_ICON);

        int position = cursor.getPosition();
        // Hidden on every bind because row views are reused; only a non-empty searchDesc shows it
        // again.
        holder.desc.setVisibility(View.GONE);
        if (searching) {
            // Only row 0 gets a header in either mode: contactTitle while searching, chatTitle
            // otherwise.
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(contactTitle);
            } else {
                holder.headText.setVisibility(View.GONE);
            }
            String title = cursor.getString(searchDisplayNameColumn);
            // Search title and description are rendered through Html.fromHtml; browse titles are
            // plain text.
            holder.title.setText(Html.fromHtml(title));
            String desc = cursor.getString(searchDescColumn);
            if (!TextUtils.isEmpty(desc)) {
                holder.desc.setText(Html.fromHtml(desc));
                holder.desc.setVisibility(View.VISIBLE);
            }
        } else {
	        if (position == 0) {
	            holder.headText.setVisibility(View.VISIBLE);
	            holder.headText.setText(chatTitle);
	        } else {
	            holder.headText.setVisibility(View.GONE);
	        }
	        String title = cursor.getString(displayNameColumn);
	        holder.title.setText(title);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Tags a new holder onto the view, so bindView reads the widgets without lookups.
        final View view = inflater.inflate(R.layout.single_list_item_withhead, null);
        SingleRecentCursorAdapter$ViewHolder holder = new SingleRecentCursorAdapter$ViewHolder();
        holder.icon = (APImageView)view.findViewById(R.id.list_item_icon);
        holder.title = (APTextView)view.findViewById(R.id.list_item_title);
        holder.desc = (APTextView)view.findViewById(R.id.list_item_desc);
        holder.headText = (APTextView)view.findViewById(R.id.list_item_head_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
    
}
