/*
 * Shows contact rows with a check box for multi-selection, reusing the column indexes, image
 * service, search mode and name rules of MemberSingleCursorAdapter. Callers pass ids to lock
 * through setDisabledKeys and the current selection through setCheckedKeys. bindView then draws
 * each row from the cursor and sets its box by comparing the row's _id against those two sets.
 * newView inflates a layout that has a check box, which bindView needs because the parent's holder
 * leaves checkBox empty.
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
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberMultiCursorAdapter extends MemberSingleCursorAdapter
{
    /**
     * Ids of selected rows. The set is held by reference, so changes the caller makes to it show
     * on the next bind.
     */
    protected Set checkedKeys;
    /**
     * Ids drawn checked and locked; this set takes precedence over checkedKeys.
     */
    protected Set disabledKeys;

    public MemberMultiCursorAdapter(BaseFragmentActivity paramActivity, MultimediaImageService paramMultimediaImageService, Cursor paramCursor, HashMap paramHashMap)
    {
        super(paramActivity, paramMultimediaImageService, paramCursor, paramHashMap);
    }

    /**
     * Copies the list into a new set, so later edits to the list have no effect; a null list keeps
     * the previous set. No redraw is requested, so rows already on screen change only when they
     * are bound again.
     */
    public final void setDisabledKeys(List paramList) {
        if (paramList != null) {
            this.disabledKeys = new HashSet(paramList);
        }
    }

    /**
     * Keeps the given set itself and redraws the list; a null set clears every box except the
     * disabled ones.
     */
    public final void setCheckedKeys(Set paramSet) {
        this.checkedKeys = paramSet;
        notifyDataSetChanged();
    }

    public void bindView(View paramView, Context paramContext, Cursor paramCursor)
    {
        MemberSingleCursorAdapter$ViewHolder localViewHolder = (MemberSingleCursorAdapter$ViewHolder)paramView.getTag();
        String str2 = paramCursor.getString(this.headImageUrlIndex);
        this.imageService.loadImage(str2, localViewHolder.icon, this.defaultIcon, MultiCleanTag.ID_ICON);
        // It is hidden first because views are recycled, and only search rows with a description
        // show it again.
        localViewHolder.desc.setVisibility(View.GONE);
        if (this.searchMode)
        {
            String str1 = paramCursor.getString(this.displayNameIndex);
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
            // Title takes the first non-empty value of remark name, the data3 of the relationMap
            // entry for this id, nick name, then name; for example an empty remark, an id absent
            // from the map and nick name "Tom" give "Tom".
            String str1 = paramCursor.getString(this.remarkNameIndex);
            if (TextUtils.isEmpty(str1))
            {
                str2 = paramCursor.getString(this.idIndex);
                if (this.relationMap.containsKey(str2)) str1 = ((DataRelation)this.relationMap.get(str2)).data3;
            }
            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nickNameIndex);
            if (TextUtils.isEmpty(str1)) str1 = paramCursor.getString(this.nameIndex);
            localViewHolder.title.setText(str1);
        }

        String str1 = paramCursor.getString(this.idIndex);

        // Both branches set checked and enabled state because the view may last have shown another
        // row. For example, disabledKeys {a} and checkedKeys {b} give a checked locked box for a,
        // a checked active box for b and an empty active box for c.
        boolean checked=disabledKeys == null ? false:disabledKeys.contains(str1);
        if(checked)
        {
            localViewHolder.checkBox.setChecked(true);
            localViewHolder.checkBox.setEnabled(false);
        }
        else
        {
            localViewHolder.checkBox.setChecked( checkedKeys ==null ? false: checkedKeys.contains(str1));
            localViewHolder.checkBox.setEnabled(true);
        }
    }

    public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
    {
        // Inflated without a parent; the holder stored as the tag is what bindView reads back, and
        // here it also carries the check box.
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
