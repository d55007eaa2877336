/*
 * Shows contact rows with a check box and an alphabetic section header, for multi-selecting
 * members. It keeps the parent's column indexes and search mode, takes locked ids through
 * setDisabledKeys and the selection through setCheckedKeys, and bindView sets each row's box from
 * them by _id. Outside search mode the title comes only from the cursor's own columns, including
 * groupNickName. A header holding the row's firstChar value is shown where that value differs from
 * the row above.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberMultiIndexedCursorAdapter extends MemberSingleCursorAdapter
{
    /**
     * Selected ids, held by reference as passed to setCheckedKeys.
     */
    protected Set checkedKeys;
    /**
     * Ids drawn checked and disabled, regardless of checkedKeys.
     */
    protected Set disabledKeys;
    public MemberMultiIndexedCursorAdapter(BaseFragmentActivity paramActivity, MultimediaImageService paramMultimediaImageService, Cursor paramCursor, HashMap paramHashMap)
    {
        super(paramActivity, paramMultimediaImageService, paramCursor, paramHashMap);
    }

    /**
     * Copies into a new set; a null list keeps the old set, and no redraw is requested.
     */
    public final void setDisabledKeys(List paramList) {
        if (paramList != null) {
            this.disabledKeys = new HashSet(paramList);
        }
    }

    public final void setCheckedKeys(Set paramSet) {
        this.checkedKeys = paramSet;
        notifyDataSetChanged();
    }
    public void bindView(View paramView, Context paramContext, Cursor paramCursor)
    {
        MemberSingleCursorAdapter$ViewHolder localViewHolder = (MemberSingleCursorAdapter$ViewHolder)paramView.getTag();
        String str1 = paramCursor.getString(this.headImageUrlIndex);
        this.imageService.loadImage(str1, localViewHolder.icon, this.defaultIcon, MultiCleanTag.ID_ICON);
        // It is reset on every bind because views are recycled.
        localViewHolder.desc.setVisibility(View.GONE);
        String str2 = paramCursor.getString(this.idIndex);
        // Disabled ids win over checkedKeys, and a null set counts as empty. Both state setters
        // run on every bind so that a reused box does not keep another row's state.
        boolean checked=disabledKeys == null ? false:disabledKeys.contains(str2);
        if(checked)
        {
            localViewHolder.checkBox.setChecked(true);
            localViewHolder.checkBox.setEnabled(false);
        }
        else
        {
            localViewHolder.checkBox.setChecked( checkedKeys ==null ? false: checkedKeys.contains(str2));
            localViewHolder.checkBox.setEnabled(true);
        }

        if (this.searchMode)
        {
            // Search rows never show a section header.
            localViewHolder.headText.setVisibility(View.GONE);

            str2 = paramCursor.getString(this.displayNameIndex);
            localViewHolder.title.setText(Html.fromHtml(str2));

            str2 = paramCursor.getString(this.searchDescIndex);
            if (!TextUtils.isEmpty(str2))
            {
                localViewHolder.desc.setText(Html.fromHtml(str2));
                localViewHolder.desc.setVisibility(View.VISIBLE);
            }

        }
        else
        {
             // Title takes the first non-empty value of remarkName, groupNickName, nickName and
             // name; unlike the parent, relationMap is not consulted here.
             str2 = paramCursor.getString(this.remarkNameIndex);
            if (TextUtils.isEmpty(str2))
            {
                // This column index is looked up on each bind rather than resolved with the
                // others.
                str2 = paramCursor.getString(paramCursor.getColumnIndex("groupNickName"));
            }
            if (TextUtils.isEmpty(str2))
            {
                str2 = paramCursor.getString(this.nickNameIndex);
            }
            if (TextUtils.isEmpty(str2))
            {
                str2 = paramCursor.getString(this.nameIndex);
            }
            localViewHolder.title.setText(str2);



            // Position and firstChar of this row are read before getItem(i - 1), which hands back
            // a Cursor on the previous row. When that is the same cursor being bound, any read
            // after the comparison would see the previous row.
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
                // Row 0 always gets a header; for firstChar values A, A, B the rows show headers
                // A, none, B.
                localViewHolder.headText.setText(str3);
                localViewHolder.headText.setVisibility(View.VISIBLE);
            }
        }
    }

    public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
    {
        // Uses the multi-select layout so the holder gets a check box, which bindView sets on
        // every row.
        View localView = this.inflater.inflate(R.layout.multi_list_item_withhead, null);
        MemberSingleCursorAdapter$ViewHolder localViewHolder = new MemberSingleCursorAdapter$ViewHolder();
        localViewHolder.icon = ((APImageView)localView.findViewById(R.id.list_item_icon));
        localViewHolder.title = ((APTextView)localView.findViewById(R.id.list_item_title));
        localViewHolder.desc = ((APTextView)localView.findViewById(R.id.list_item_desc));
        localViewHolder.headText = ((APTextView)localView.findViewById(R.id.list_item_head_text));
        localViewHolder.checkBox = ((APCheckBox)localView.findViewById(R.id.selected_check_box));
        localView.setTag(localViewHolder);
        return localView;
    }
}
