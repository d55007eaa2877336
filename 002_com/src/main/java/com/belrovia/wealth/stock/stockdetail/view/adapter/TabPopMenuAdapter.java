/*
 * List adapter for a tab pop-up menu: each row shows the name of one ItemInCell from the list, and
 * its text takes the selected color at the selected position and the normal color elsewhere. Row
 * views are recycled through a view holder stored in the tag.
 */
package com.belrovia.wealth.stock.stockdetail.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.transformer.model.TransformerCellModel;

import java.util.List;

public class TabPopMenuAdapter extends BaseAdapter {

    private Context context;
    private List items;
    /**
     * -1 matches no position, so every row gets the normal color; nothing in this class changes
     * it.
     */
    private int selectedPosition = -1;//默认未选中

    public TabPopMenuAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TabPopMenuViewHolder holder;
        // A recycled view with another id is re-inflated instead of reused, so only views carrying
        // this adapter's holder tag are cast.
        if (null == convertView || convertView.getId() != R.id.tab_pop_menu_container) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_pop_menu_item, parent, false);
            holder = new TabPopMenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TabPopMenuViewHolder) convertView.getTag();
        }

        // Every list element must be a TransformerCellModel.ItemInCell, or this cast throws.
        holder.textView.setText(((TransformerCellModel.ItemInCell) items.get(position)).name);

        // The resource id from ThemeUtils.getNightResourceId is turned into an actual color by
        // ContextCompat.getColor below.
        int textColor = ThemeUtils.getNightResourceId(context, R.color.jn_stockdetail_tabview_button_normal_color);
        if (position == selectedPosition) {
            textColor = ThemeUtils.getNightResourceId(context, R.color.jn_stockdetail_tabview_button_selected_color);
        }
        holder.textView.setTextColor(ContextCompat.getColor(context, textColor));

        return convertView;
    }
}
