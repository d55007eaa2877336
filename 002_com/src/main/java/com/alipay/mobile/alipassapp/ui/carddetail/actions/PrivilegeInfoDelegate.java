/*
 * Renders each PrivilegeInfo in the list as a card: a type-name heading followed by one sub-row
 * per PrivilegeItem, each showing a label and its description lines. onCreateViewHolder inflates
 * kb_hyqy_item, and the holder finds the heading and the sub-row container. onBindViewHolder then
 * fills them, reaching the activity through the holder's delegate to inflate a kb_hyqy_sub_item
 * for every item.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrivilegeInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrivilegeItem;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public final class PrivilegeInfoDelegate extends AdapterDelegate {
    private View itemLayout = null;
    KbHyqyActivity activity;

    public PrivilegeInfoDelegate(KbHyqyActivity kbHyqyActivity) {
        // view type of privilege entries
        super(1);
        this.activity = kbHyqyActivity;
    }

    @Override
    public final int getItemViewType() {
        return super.getItemViewType();
    }

    @Override
    public final boolean isForViewType(Object obj, int i) {
        // Only elements that are PrivilegeInfo instances get this view type, so other kinds of
        // data in the same list fall to other delegates.
        return ((List) obj).get(i) instanceof PrivilegeInfo;
    }

    @Override
    public final void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder viewHolder) {
        List list = (List) obj;
        PrivilegeInfoViewHolder privilegeInfoViewHolder = (PrivilegeInfoViewHolder) viewHolder;
        PrivilegeInfo privilegeInfo = (PrivilegeInfo) list.get(i);
        privilegeInfoViewHolder.typeNameView.setText(privilegeInfo.typeName);
        // Holders are recycled, so the container must be cleared first; otherwise sub-rows from a
        // previously bound PrivilegeInfo would remain, and the new ones would be appended after
        // them.
        privilegeInfoViewHolder.itemListView.removeAllViews();
        // A null privilegeItems list leaves the card showing only its heading.
        if (privilegeInfo.privilegeItems != null) {
            for (PrivilegeItem privilegeItem : privilegeInfo.privilegeItems) {
                // The sub-row is inflated with a null parent, so its root layout params from XML
                // are not applied. The holder's subItemView, labelView and descListView are
                // overwritten on each pass and end up pointing at the last sub-row.
                privilegeInfoViewHolder.subItemView = (APRelativeLayout) privilegeInfoViewHolder.delegate.activity.getLayoutInflater().inflate(R.layout.kb_hyqy_sub_item, (ViewGroup) null);
                privilegeInfoViewHolder.labelView = (APTextView) privilegeInfoViewHolder.subItemView.findViewById(R.id.hyqy_label);
                privilegeInfoViewHolder.descListView = (APLinearLayout) privilegeInfoViewHolder.subItemView.findViewById(R.id.hyqy_desc_list);
                privilegeInfoViewHolder.labelView.setText(privilegeItem.label);
                // one description line per entry
                String str = "";
                if (privilegeItem.description != null) {
                    for (String str2 : privilegeItem.description) {
                        // For example, description entries A and B give the text A, newline, B,
                        // newline: one line per entry with a trailing newline. A null description
                        // leaves the text empty.
                        str = str + str2 + "\n";
                    }
                }
                APTextView aPTextView = new APTextView(privilegeInfoViewHolder.delegate.activity);
                // Adds 6 pixels of extra space between lines and keeps the normal multiplier of 1.
                aPTextView.setLineSpacing(6.0f, 1.0f);
                aPTextView.setText(str);
                // All description lines share one text view, so each descListView gets exactly one
                // child per sub-row.
                privilegeInfoViewHolder.descListView.addView(aPTextView);
                privilegeInfoViewHolder.itemListView.addView(privilegeInfoViewHolder.subItemView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        this.itemLayout = this.activity.getLayoutInflater().inflate(R.layout.kb_hyqy_item, viewGroup, false);
        return new PrivilegeInfoViewHolder(this, this.itemLayout);
    }
}
