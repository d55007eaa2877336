/*
 * Binds contact rows from a Cursor for single selection and is the base for the two multi-select
 * adapters. The constructor resolves column indexes from the starting cursor. swapSearchCursor
 * switches between normal and search mode and resolves the indexes again for the new cursor.
 * bindView loads the head image and sets the title, either from HTML search columns or from a name
 * fallback chain that can read relationMap, while newView builds the row and its holder.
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
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashMap;

public class MemberSingleCursorAdapter extends SocialBaseCursorAdapter
{
    protected Drawable defaultIcon; //头像
    protected HashMap relationMap; //按 id 存放的 DataRelation
    protected LayoutInflater inflater;
    /**
     * Each column index holds -1 until resolved; -1 is also what getColumnIndex returns for a
     * missing column.
     */
    protected int headImageUrlIndex = -1;
    protected int nameIndex = -1;
    protected int nickNameIndex = -1;
    protected int remarkNameIndex = -1;
    protected int idIndex = -1;
    /**
     * The two search indexes are resolved only while searchMode is true, so they stay -1 until a
     * search cursor is swapped in.
     */
    protected int searchDescIndex = -1;
    protected int displayNameIndex = -1;
    /**
     * False at construction, so the first cursor is bound in normal mode.
     */
    protected boolean searchMode = false;
    protected MultimediaImageService imageService;

    public MemberSingleCursorAdapter(BaseFragmentActivity paramActivity, MultimediaImageService paramMultimediaImageService, Cursor paramCursor, HashMap paramHashMap)
    {
        super(paramActivity, paramCursor, false);

        this.inflater = LayoutInflater.from(paramActivity);
        this.imageService = paramMultimediaImageService;
        this.relationMap = paramHashMap;
         //默认的头像
        this.defaultIcon = paramActivity.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);

        resolveColumns(paramCursor);
    }

    /**
     * Must run after searchMode is set, because searchMode decides whether the search columns are
     * looked up.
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
     * The mode is set before resolveColumns so that a search cursor gets its searchDesc and
     * displayName indexes. A null cursor skips resolution and keeps the old indexes. Returns what
     * swapCursor returns.
     */
    public final Cursor swapSearchCursor(Cursor paramCursor, boolean paramBoolean)
    {
        this.searchMode = paramBoolean;
        if (paramCursor != null) resolveColumns(paramCursor);
        return swapCursor(paramCursor);
    }

    public void bindView(View paramView, Context paramContext, Cursor paramCursor)
    {
        MemberSingleCursorAdapter$ViewHolder localViewHolder = (MemberSingleCursorAdapter$ViewHolder)paramView.getTag();
        String str1 = paramCursor.getString(this.headImageUrlIndex);
        this.imageService.loadImage(str1, localViewHolder.icon, this.defaultIcon, MultiCleanTag.ID_ICON);
        localViewHolder.desc.setVisibility(View.GONE); //隐藏
        if (this.searchMode)
        {
            // Search columns are parsed as HTML, so any markup in them is rendered as styling
            // rather than shown as text.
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
            str1 = paramCursor.getString(this.remarkNameIndex); //取备注名字段
            if (TextUtils.isEmpty(str1))  //如果备注名为空
            {
                //根据 id 从 relationMap 中取名字
                String str2 = paramCursor.getString(this.idIndex);
                // Example: an empty remark with data3 "Amy" stored for this id gives "Amy"; an id
                // absent from the map falls through to nickName, then name.
                if (this.relationMap.containsKey(str2)) str1 = ((DataRelation)this.relationMap.get(str2)).data3;
            }

            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nickNameIndex);
            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nameIndex);
            localViewHolder.title.setText(str1);  //显示名字
        }
    }

    /**
     * Item ids are row positions, not _id column values.
     */
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
    {
        // Inflated with no parent; the holder is kept as the view's tag for bindView, and its
        // checkBox stays null here.
        View localView = this.inflater.inflate(R.layout.single_list_item_withhead, null);
        MemberSingleCursorAdapter$ViewHolder localViewHolder = new MemberSingleCursorAdapter$ViewHolder();
        localViewHolder.icon = ((APImageView)localView.findViewById(R.id.list_item_icon));
        localViewHolder.title = ((APTextView)localView.findViewById(R.id.list_item_title));
        localViewHolder.headText = ((APTextView)localView.findViewById(R.id.list_item_head_text));
        localViewHolder.desc = ((APTextView)localView.findViewById(R.id.list_item_desc));
        localView.setTag(localViewHolder);
        return localView;
    }
}
