/*
 * Feeds a RecyclerView from a flat list of GridRow entries, where type 1 rows are group headers
 * and the other rows are action items. GridRefreshTask fills items and calls notifyDataSetChanged.
 * The adapter then builds a holder for each row type and binds the title, or the label, hint, icon
 * and click action.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryGridItem;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class GridActionAdapter extends RecyclerView.Adapter {
    final CardCoverContent content;
    /**
     * Rows in display order; GridRefreshTask clears and refills the list, and every bind reads it
     * by position.
     */
    List items = new LinkedList();

    GridActionAdapter(CardCoverContent content) {
        this.content = content;
    }

    /**
     * Type 1 marks a header row. A position outside the list throws IndexOutOfBoundsException.
     */
    public boolean isHeader(int position) {
        return ((GridRow) this.items.get(position)).type == 1;
    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * The row type is also the view type, so onCreateViewHolder gets 1 for headers and 2 for the
     * items that GridRefreshTask builds.
     */
    public int getItemViewType(int position) {
        return ((GridRow) this.items.get(position)).type;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header only gets its title. The holder cast relies on onCreateViewHolder having built
        // a GridHeaderViewHolder for view type 1.
        if (isHeader(position)) {
            GridHeaderViewHolder grideHolder = (GridHeaderViewHolder) holder;
            grideHolder.titleView.setText(((GridRow) this.items.get(position)).groupTitle);
            return;
        }
        GridItemViewHolder itemHolder = (GridItemViewHolder) holder;
        AuxiliaryGridItem item = ((GridRow) this.items.get(position)).item;
        // index counts only item rows, with headers left out, and is passed to the click binding.
        int index = ((GridRow) this.items.get(position)).index;
        ViewStyleHelper.setTrimmedTextInvisible(itemHolder.labelView, item.label);
        ViewStyleHelper.setTrimmedTextVisible(itemHolder.hintView, item.tag);
        PassUtils.loadImageWithDimens(itemHolder.iconView, item.icon, R.drawable.dr_img_place_holder, R.dimen.di_card_logo_width, R.dimen.di_grid_action_item_icon_width_height);
        // Only items with a url are clickable. The else branch clears the listener because a
        // recycled view may still carry one from an earlier item.
        if (!TextUtils.isEmpty(item.url)) {
            // The click action receives the item label under the key title.
            Map params = new HashMap();
            params.put("title", item.label);
            itemHolder.content.bindGridClickAction(itemHolder.itemView, item.url, item.more, index, params);
        } else {
            itemHolder.itemView.setOnClickListener(null);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new GridHeaderViewHolder(content, LayoutInflater.from(this.content.getContext()).inflate(R.layout.view_grid_action_header, parent, false));
        }
        return new GridItemViewHolder(content, LayoutInflater.from(this.content.getContext()).inflate(R.layout.view_grid_action_item, parent, false));
    }
}
