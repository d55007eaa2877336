/*
 * Binds rows of a recent-items cursor into the shared select row layout. The constructor loads
 * section titles and fallback icons from the activity and resolves column indexes. populateView
 * then picks a fallback icon by item type and shows header text where a section starts. Outside
 * group mode one chat-title header sits on the first row. In group mode the rows before the
 * activity's cursorOffset form the contact section and the row at cursorOffset opens the group
 * section, with HTML-formatted names and optional descriptions.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.RecentSelectActivity;

public class RecentListAdapter extends SelectCursorAdapter {
    private RecentSelectActivity activity;
    private Drawable contactIcon;
    private String contactTitle;
    private Drawable groupIcon;
    private String groupTitle;
    private String chatTitle;
    /**
     * Column indexes stay -1 until resolveColumns runs, and getColumnIndex also gives -1 for a
     * column the cursor lacks.
     */
    private int iconColumn = -1;
    private int displayNameColumn = -1;
    private int itemTypeColumn = -1;
    private int descColumn = -1;

    @Override
    protected final void resolveColumns(Cursor cursor) {
        // Only group mode reads the desc column; outside it descColumn keeps whatever value it
        // already had.
        if (this.groupMode) {
            this.itemTypeColumn = cursor.getColumnIndex("itemType");
            this.iconColumn = cursor.getColumnIndex("icon");
            this.displayNameColumn = cursor.getColumnIndex("displayName");
            this.descColumn = cursor.getColumnIndex("desc");
            return;
        }
        this.itemTypeColumn = cursor.getColumnIndex("itemType");
        this.iconColumn = cursor.getColumnIndex("icon");
        this.displayNameColumn = cursor.getColumnIndex("displayName");
    }

    public RecentListAdapter(RecentSelectActivity recentSelectActivity, Cursor cursor, boolean checkable) {
        super(recentSelectActivity, cursor, checkable);
        this.activity = recentSelectActivity;
        this.contactTitle = recentSelectActivity.getString(R.string.recent_contact_title);
        this.groupTitle = recentSelectActivity.getString(R.string.recent_group_title);
        this.chatTitle = recentSelectActivity.getString(R.string.recent_chat_title);
        this.contactIcon = recentSelectActivity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);
        this.groupIcon = recentSelectActivity.getResources().getDrawable(com.alipay.mobile.socialcontactsdk.R.drawable.ic_default_group);
        // The first cursor's columns are resolved here; setCursorWithMode resolves them again for
        // every later cursor.
        resolveColumns(cursor);
    }

    @Override
    protected final void populateView(View view, Cursor cursor) {
        SelectCursorAdapter.ViewHolder viewHolder = (SelectCursorAdapter.ViewHolder) view.getTag();
        viewHolder.checkBox.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
        String iconUrl = cursor.getString(this.iconColumn);
        int itemType = cursor.getInt(this.itemTypeColumn);
        // Item type 2 falls back to the group icon; type 1 and every other value fall back to the
        // contact icon.
        this.imageService.loadImage(iconUrl, viewHolder.icon, itemType == 1 ? this.contactIcon : itemType == 2 ? this.groupIcon : this.contactIcon, MultiCleanTag.ID_ICON);
        // Hidden first so a recycled row does not keep an earlier description; only group mode
        // shows it again, and only for a non-empty desc.
        viewHolder.desc.setVisibility(View.GONE);
        if (!this.groupMode) {
            if (cursor.getPosition() == 0) {
                viewHolder.headText.setVisibility(View.VISIBLE);
                viewHolder.headText.setText(this.chatTitle);
            } else {
                viewHolder.headText.setVisibility(View.GONE);
            }
            String displayName = cursor.getString(this.displayNameColumn);
            if (!TextUtils.isEmpty(displayName)) {
                viewHolder.title.setText(displayName);
                return;
            }
            // An empty name clears the title so a recycled row does not show the previous row's
            // name.
            viewHolder.title.setText("");
            return;
        }
        int position = cursor.getPosition();
        // Example: with cursorOffset 3, rows 0 to 2 are contacts with the contact header on row 0,
        // row 3 gets the group header and rows from 4 get none. With cursorOffset 0, row 0 takes
        // the group header instead.
        if (position < this.activity.cursorOffset) {
            if (position == 0) {
                viewHolder.headText.setVisibility(View.VISIBLE);
                viewHolder.headText.setText(this.contactTitle);
            } else {
                viewHolder.headText.setVisibility(View.GONE);
            }
        } else if (position == this.activity.cursorOffset) {
            viewHolder.headText.setVisibility(View.VISIBLE);
            viewHolder.headText.setText(this.groupTitle);
        } else {
            viewHolder.headText.setVisibility(View.GONE);
        }
        String displayName = cursor.getString(this.displayNameColumn);
        if (!TextUtils.isEmpty(displayName)) {
            viewHolder.title.setText(Html.fromHtml(displayName));
        }
        String desc = cursor.getString(this.descColumn);
        if (!TextUtils.isEmpty(desc)) {
            viewHolder.desc.setText(Html.fromHtml(desc));
            viewHolder.desc.setVisibility(View.VISIBLE);
        }
    }
}
