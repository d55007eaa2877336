/*
 * Binds contact rows from a Cursor for single selection with alphabetic section headers. It stands
 * alone rather than extending MemberSingleCursorAdapter, though it keeps the same fields and
 * column lookups. Column indexes are resolved at construction and again by swapSearchCursor, which
 * also switches search mode. bindView loads the user icon through SocialCommonUtils with the row's
 * id and sets the title from HTML search columns or a name fallback chain. Outside search mode it
 * shows a header where the firstChar column changes.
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
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashMap;

public class MemberSingleIndexedCursorAdapter extends SocialBaseCursorAdapter
{
    protected Drawable defaultIcon;

    /**
     * Relations looked up by the row's _id value when the row has no remark name.
     */
    protected HashMap relationMap;

    protected LayoutInflater inflater;
    /**
     * Each index is -1 until resolved, and also when the column is absent.
     */
    protected int headImageUrlIndex = -1;
    protected int nameIndex = -1;
    protected int nickNameIndex = -1;
    protected int remarkNameIndex = -1;
    protected int idIndex = -1;
    /**
     * Search indexes are resolved only while searchMode is true.
     */
    protected int searchDescIndex = -1;
    protected int displayNameIndex = -1;
    protected boolean searchMode = false;
    protected MultimediaImageService imageService;

    public MemberSingleIndexedCursorAdapter(BaseFragmentActivity paramActivity, MultimediaImageService paramMultimediaImageService, Cursor paramCursor, HashMap paramHashMap)
    {
        super(paramActivity, paramCursor, false);

        this.inflater = LayoutInflater.from(paramActivity);
        this.imageService = paramMultimediaImageService;
        this.relationMap = paramHashMap;

        this.defaultIcon = paramActivity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);

        resolveColumns(paramCursor);
    }

    /**
     * Depends on searchMode being set first, since the search columns are looked up only in search
     * mode.
     */
    private void resolveColumns(Cursor paramCursor)
    {
        this.headImageUrlIndex = paramCursor.getColumnIndex("headImageUrl");
        this.nameIndex = paramCursor.getColumnIndex("name");
        this.nickNameIndex = paramCursor.getColumnIndex("nickName");
        this.remarkNameIndex = paramCursor.getColumnIndex("remarkName");
        this.idIndex = paramCursor.getColumnIndex("_id");
        if (this.searchMode)
        {
            this.searchDescIndex = paramCursor.getColumnIndex("searchDesc");
            this.displayNameIndex = paramCursor.getColumnIndex("displayName");
        }
    }

    /**
     * A null cursor keeps the previous indexes but still switches the mode and is passed to
     * swapCursor, whose result is returned.
     */
    public final Cursor swapSearchCursor(Cursor paramCursor, boolean paramBoolean)
    {
        this.searchMode = paramBoolean;
        if (paramCursor != null) resolveColumns(paramCursor);
        return swapCursor(paramCursor);
    }

    public void bindView(View paramView, Context paramContext, Cursor paramCursor)
    {
        MemberSingleIndexedCursorAdapter$ViewHolder localViewHolder = (MemberSingleIndexedCursorAdapter$ViewHolder)paramView.getTag();
        String str1 = paramCursor.getString(this.headImageUrlIndex);
        // The id stays null when the cursor has no _id column. It is passed to loadUserIcon and
        // used as the relationMap key.
        String str2 = null;
        if (this.idIndex != -1)
            str2 = paramCursor.getString(this.idIndex);
        SocialCommonUtils.loadUserIcon(this.imageService, str1, localViewHolder.icon, this.defaultIcon, str2);
        localViewHolder.desc.setVisibility(View.GONE);
        if (this.searchMode)
        {
            // Search rows never show a section header.
            localViewHolder.headText.setVisibility(View.GONE);
            str1 = paramCursor.getString(this.displayNameIndex);
            localViewHolder.title.setText(Html.fromHtml(str1));
            str1 = paramCursor.getString(this.searchDescIndex);
            if (!TextUtils.isEmpty(str1))
            {
                localViewHolder.desc.setText(Html.fromHtml(str1));
                localViewHolder.desc.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            str1 = paramCursor.getString(this.remarkNameIndex);
            // HashMap accepts a null key, so a row with no id just finds no entry. Example: an
            // empty remark with data3 "Amy" for this id gives "Amy"; otherwise the title falls to
            // nickName, then name.
            if ((TextUtils.isEmpty(str1)) && (this.relationMap.containsKey(str2))) str1 = ((DataRelation)this.relationMap.get(str2)).data3;

            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nickNameIndex);
            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nameIndex);
            localViewHolder.title.setText(str1);

            // Position and firstChar are read before getItem(i - 1), which returns a Cursor on the
            // previous row. If that is the cursor being bound, any read after the comparison would
            // see the previous row.
            int i = paramCursor.getPosition();
            int j = paramCursor.getColumnIndex("firstChar");
            String str3 = paramCursor.getString(j);
            // the section header is shown only where the first character changes
            if (i != 0 && TextUtils.equals(str3, ((Cursor)getItem(i - 1)).getString(j)))
            {
                localViewHolder.headText.setVisibility(View.GONE);
            }
            else
            {
                // Row 0 always gets a header; firstChar values A, A, B give headers A, none, B.
                localViewHolder.headText.setText(str3);
                localViewHolder.headText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Item ids are row positions, not _id values.
     */
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
    {
        // Inflated without a parent; the holder is set as the tag that bindView casts back, so
        // every bound view must come from here.
        View localView = this.inflater.inflate(R.layout.single_list_item_withhead, null);
        MemberSingleIndexedCursorAdapter$ViewHolder localViewHolder = new MemberSingleIndexedCursorAdapter$ViewHolder();
        localViewHolder.icon = ((APImageView)localView.findViewById(R.id.list_item_icon));
        localViewHolder.title = ((APTextView)localView.findViewById(R.id.list_item_title));
        localViewHolder.headText = ((APTextView)localView.findViewById(R.id.list_item_head_text));
        localViewHolder.desc = ((APTextView)localView.findViewById(R.id.list_item_desc));
        localView.setTag(localViewHolder);
        return localView;
    }
}
