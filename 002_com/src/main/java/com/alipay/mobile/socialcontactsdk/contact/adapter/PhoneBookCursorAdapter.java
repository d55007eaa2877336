/*
 * Binds phone book cursor rows to contact rows in two modes. In browse mode a letter header sits
 * over the first row and over each row whose mobileFirstChar differs from the row before. In
 * search mode headers are hidden, and name and number come from search columns rendered as HTML.
 * Column indexes and the row count are cached when a cursor arrives, in the constructor or in
 * swapSearchCursor. Each bind ends by handing the cursor to CursorMover.moveCursor with that count
 * and the largeList flag.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListAdapter;
import com.alipay.mobile.socialcontactsdk.R;

public class PhoneBookCursorAdapter extends InfiniteScrollListAdapter {
    protected Activity       activity;
    protected LayoutInflater inflater;
    protected MultimediaImageService      imageService;

    /**
     * Column indexes are -1 until cached, and stay -1 when the cursor lacks the column.
     */
    private int              idColumn = -1;
    private int              headImageUrlColumn = -1;
    private int              phoneNameColumn = -1;
    protected int              phoneNoColumn = -1;
    private int              mobileFirstCharColumn = -1;
    private int              matchedAccountsColumn = -1;

    protected boolean searching;
    /**
     * Looked up only while searching is true, so in browse mode they keep their earlier values, or
     * -1.
     */
    private int searchPhoneNameColumn = -1;
    private int searchPhoneNoColumn = -1;

    /**
     * Cached row count returned by getCount; only the constructor and swapSearchCursor update it,
     * so swapCursor alone leaves it unchanged.
     */
    private int              count = 0;
    /**
     * True when the cached count exceeds 4000; 4001 rows set it, exactly 4000 does not.
     */
    private boolean          largeList = false;

    /**
     * Public switch; when false, the account marker is hidden on every row whatever the match
     * count.
     */
    public  boolean          showAliAccountIcon = true;

    public PhoneBookCursorAdapter(BaseFragmentActivity activity, MultimediaImageService service, Cursor cursor) {
        super(activity, cursor, false);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.imageService = service;
        searching = false;
        // Runs while searching is still false, so only the common columns are cached; the cursor
        // must be non-null because its columns are read.
        cacheColumnIndexes(cursor);
        if (cursor != null) {
            count = cursor.getCount();
        }
        if (count > 4000) {
            largeList = true;
        }
        // Resets the static CursorMover.sLastPos to 0 whenever a new adapter is built.
        CursorMover.sLastPos = 0;
    }

    protected void onScrollNext() {
    }

    /**
     * The flag is stored before the columns are cached, so a search cursor gets its search columns
     * looked up. largeList is recomputed in both directions, so it drops back to false for a small
     * cursor. A null cursor sets count to 0 and leaves the cached indexes as they were. Returns
     * whatever swapCursor returns.
     */
    public final Cursor swapSearchCursor(Cursor newCursor, boolean flag) {
        searching = flag;
        if (newCursor != null) {
            cacheColumnIndexes(newCursor);
            count = newCursor.getCount();
        } else {
            count = 0;
        }
        if (count > 4000) {
            largeList = true;
        } else {
            largeList = false;
        }
        return swapCursor(newCursor);
    }

    private void cacheColumnIndexes(Cursor cursor) {
        /* COMMON BEGIN */
        idColumn = cursor.getColumnIndex("_id");
        headImageUrlColumn = cursor.getColumnIndex("headImageUrl");
        phoneNameColumn = cursor.getColumnIndex("phoneName");
        phoneNoColumn = cursor.getColumnIndex("phoneNo");
        mobileFirstCharColumn = cursor.getColumnIndex("mobileFirstChar");
        matchedAccountsColumn = cursor.getColumnIndex("matchedAccounts");
        /* COMMON END */
        if (searching) {
            searchPhoneNameColumn = cursor.getColumnIndex("searchPhoneName");
            searchPhoneNoColumn = cursor.getColumnIndex("searchPhoneNo");
        }
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        PhoneBookCursorAdapter$ViewHolder holder = (PhoneBookCursorAdapter$ViewHolder) view.getTag();
        int position = cursor.getPosition();

        // Every value of the current row is read here, before getItem(position - 1) below is used
        // to look at the previous row.
        String headImageUrl = cursor.getString(headImageUrlColumn);
        String phoneName = cursor.getString(phoneNameColumn);
        String mobileFirstChar = cursor.getString(mobileFirstCharColumn);
        int matchedAccounts = cursor.getInt(matchedAccountsColumn);
        String phoneNo = cursor.getString(phoneNoColumn);

        // Rows matched to more than one account ignore the row's head image URL and user id, and
        // load only the default account icon.
        if (matchedAccounts > 1) {
            imageService.loadImage("", holder.icon, context.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon), MultiCleanTag.ID_ICON);
        } else {
            String userId = null ;
            // The _id column is optional; without it, loadUserIcon gets a null user id.
            if(-1 != idColumn){
                userId = cursor.getString(idColumn);
            }
            SocialCommonUtils.loadUserIcon(imageService, headImageUrl, holder.icon, context.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon), userId);
        }

        String contactName;
        String phone;
        if (searching) {
            holder.headText.setVisibility(View.GONE);
            contactName = cursor.getString(searchPhoneNameColumn);
            phone = cursor.getString(searchPhoneNoColumn);
        } else {
            // In browse mode, first chars A, A, B give a header "A" on row 0, none on row 1 and
            // "B" on row 2.
            if (position == 0) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(mobileFirstChar);
                contactName = phoneName;
                phone = phoneNo;
            } else {
                if (TextUtils.equals(mobileFirstChar, ((Cursor)getItem(position - 1)).getString(mobileFirstCharColumn))) {
                    // The header is hidden explicitly because row views are reused, and a reused
                    // view may still show a header.
                    holder.headText.setVisibility(View.GONE);
                    contactName = phoneName;
                    phone = phoneNo;
                } else {
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(mobileFirstChar);
                    contactName = phoneName;
                    phone = phoneNo;
                }
            }
        }

        if (searching) {
            // Search columns go through Html.fromHtml; browse values are set as plain text.
            holder.contactName.setText(Html.fromHtml(contactName));
            holder.fromText.setText(Html.fromHtml(phone));
        }
        else {
            holder.contactName.setText(contactName);
            holder.fromText.setText(phone);
        }

        // A match count of 0 hides the marker, 1 shows it with the user icon, and 3 shows it with
        // the default icon.
        if (showAliAccountIcon) {
            if (matchedAccounts > 0) {
                holder.aliAccountIcon.setVisibility(View.VISIBLE);
            } else {
                holder.aliAccountIcon.setVisibility(View.GONE);
            }
        } else {
            holder.aliAccountIcon.setVisibility(View.GONE);
        }

        // Runs last, after all reads from this row and the previous one.
        CursorMover.moveCursor(largeList, cursor, count, position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates with a null parent and tags the holder, so bindView gets the widgets without a
        // findViewById on each bind.
        View view = inflater.inflate(R.layout.phone_item_item, null);
        PhoneBookCursorAdapter$ViewHolder holder = new PhoneBookCursorAdapter$ViewHolder(this);

        holder.itemLayout = (APRelativeLayout)view.findViewById(R.id.new_item);
        holder.icon = (APImageView)view.findViewById(R.id.icon);
        holder.headText = (APTextView)view.findViewById(R.id.list_item_head_text);
        holder.contactName = (APTextView)view.findViewById(R.id.contact_item_name);
        holder.fromText = (APTextView)view.findViewById(R.id.concast_from);
        holder.aliAccountIcon = (APTextView)view.findViewById(R.id.aliaccount_icon);

        view.setTag(holder);

        return view;
    }
}
