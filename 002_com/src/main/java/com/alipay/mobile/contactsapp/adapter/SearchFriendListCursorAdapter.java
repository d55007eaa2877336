/*
 * Binds rows of a contact cursor to list items showing avatar, name and phone number. Column
 * indices are resolved once by initColumnIndices, and searchMode decides whether bindView reads
 * the searchPhoneName and searchPhoneNo columns, parsed as HTML, or the plain phoneName and
 * phoneNo columns. newView inflates each item and caches its children in a ViewHolder tag that
 * bindView reads back. The cursor's avatar URL is used only when matchedAccounts is 1.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

public class SearchFriendListCursorAdapter extends CursorAdapter {

    private MultimediaImageService imageService;
    private LayoutInflater inflater;
    protected Drawable defaultIcon;
    
    /**
     * Column positions cached from the cursor; they stay -1 until initColumnIndices runs, and
     * getColumnIndex also returns -1 for an absent column.
     */
    private int headImageIndex = -1;
    private int phoneNameIndex = -1;
    private int phoneNoIndex = -1;
    /**
     * Public and mutable, but the search column indices are only resolved when this is true at the
     * moment initColumnIndices runs.
     */
    public boolean searchMode = false;
    private int searchPhoneNameIndex = -1;
    private int searchPhoneNoIndex = -1;
    private int matchedAccountsIndex = -1;
    
    public SearchFriendListCursorAdapter(BaseFragmentActivity context, MultimediaImageService imageService, Cursor cursor, boolean isFinding) {
        // The false argument turns off automatic requery, so the adapter does not requery the
        // cursor on content changes.
        super(context, cursor, false);
        // searchMode has to be set before initColumnIndices, otherwise the search columns would
        // not be resolved.
        searchMode = isFinding;
        inflater = LayoutInflater.from(context);
        this.imageService = imageService;
        defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
        initColumnIndices(cursor);
    }
    
    /**
     * Run again whenever the cursor is swapped or searchMode changes, because bindView reads
     * columns only through these cached indices.
     */
    public final void initColumnIndices(Cursor cursor) {
        headImageIndex = cursor.getColumnIndex("headImageUrl");
        phoneNameIndex = cursor.getColumnIndex("phoneName");
        phoneNoIndex = cursor.getColumnIndex("phoneNo");
        if ( searchMode ) {
            searchPhoneNameIndex = cursor.getColumnIndex("searchPhoneName");
            searchPhoneNoIndex = cursor.getColumnIndex("searchPhoneNo");
        }
        matchedAccountsIndex = cursor.getColumnIndex("matchedAccounts");
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder comes from the tag newView set when it created this view.
        SearchFriendListCursorAdapter$ViewHolder holder = (SearchFriendListCursorAdapter$ViewHolder) view.getTag();
        String headImageUrl = cursor.getString(headImageIndex);
        String phoneName = null;
        // In search mode both name and number come from the search columns; with searchMode true,
        // searchPhoneNo is read even when phoneNo is also present.
        if ( searchMode ) {
            phoneName = cursor.getString(searchPhoneNameIndex);
        } else {
            phoneName = cursor.getString(phoneNameIndex);
        }
        String phoneNo = null;
        if ( searchMode ) {
            phoneNo = cursor.getString(searchPhoneNoIndex);
        } else {
            phoneNo = cursor.getString(phoneNoIndex);
        }
        
        //1:已开通账户的用户
        int matchedAccounts = cursor.getInt(matchedAccountsIndex);
        // Only a matchedAccounts value of 1, an opened account, loads the cursor's headImageUrl;
        // any other value passes no URL, with defaultIcon as fallback in both cases.
        if(matchedAccounts == 1){
            imageService.loadImage(headImageUrl, holder.avatarView, defaultIcon, MultiCleanTag.ID_ICON);
        }else{
            imageService.loadImage("", holder.avatarView, defaultIcon, MultiCleanTag.ID_ICON);
        }
        
        if(searchMode){
            // A null search name clears the name view.
            if ( phoneName != null ) {
                // Html.fromHtml parses the search name, so markup in it is rendered rather than
                // shown as text.
                holder.nameView.setText(Html.fromHtml(phoneName));
            } else {
                holder.nameView.setText("");
            }
            // The phone prefix is joined before parsing, so the whole phone line goes through
            // Html.fromHtml.
            holder.phoneView.setText(Html.fromHtml(context.getString(R.string.phone_prefix) + phoneNo));
        }else{
            // Outside search mode both strings are set as plain text with no HTML parsing.
            holder.nameView.setText(phoneName);
            holder.phoneView.setText(context.getString(R.string.phone_prefix) + phoneNo);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the list position rather than a value read from the cursor.
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without a parent; the holder caches every child view, including the header
        // views, so bindView needs no view lookups.
        View view = inflater.inflate(R.layout.search_friend_list_item, null);
        SearchFriendListCursorAdapter$ViewHolder holder = new SearchFriendListCursorAdapter$ViewHolder(this);
        holder.avatarView = (APRoundAngleImageView) view.findViewById(R.id.icon);
        holder.nameView = (APTextView) view.findViewById(R.id.contact_item_name);
        holder.phoneView = (APTextView) view.findViewById(R.id.contact_item_phone);
        holder.headLayout = (APRelativeLayout) view.findViewById(R.id.contact_item_head);
        holder.headerTextView = (APTextView) view.findViewById(R.id.contact_item_header_text);
        view.setTag(holder);
        return view;
    }
}
