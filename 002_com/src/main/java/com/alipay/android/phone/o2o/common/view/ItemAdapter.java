/*
 * Binds a list of ItemData to the rows of a filter list, in either a main-list or a sub-list
 * style, and marks selected rows by text color, a check mark and a thicker underline. Selection
 * lives in each item's isSelect flag: setSelectedItem rewrites it and getView reads it, so callers
 * change the selection and then refresh the list. getView attaches an SPM tracking tag only after
 * setParentPosition has been called. The tag is built from the code given to setCode, the parent
 * position and the row position.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

    public static final int PARENT_POSITION_SELF = 0xff;
    public static final int PARENT_POSITION_INVALID = 0xfe;

    private Context context;
    private List itemList;
    /**
     * Makes getView use sub-list backgrounds and a hidden underline; it is set by the
     * three-argument constructor or by setData.
     */
    private boolean subListMode = false;

    private int textColor = 0xff333333;
    private int selectedTextColor = 0xfffb6165;

    private int lineColor;

    private String code;

    private int itemBackgroundRes = R.drawable.selector_search_list_item_bg;

    public ItemAdapter(Context context) {
        this.context = context;
        lineColor = this.context.getResources().getColor(R.color.line_color);
    }

    public ItemAdapter(Context context, List list, boolean subMode) {
        this.context = context;
        this.itemList = list;
        subListMode = subMode;
        lineColor = this.context.getResources().getColor(R.color.line_color);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ItemData getItem(int position) {
        return (ItemData) itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the position of the first item whose isSelect is true, or -1 for a null list or no
     * selection.
     */
    public int getSelectedItemId() {
        if (itemList == null) {
            return -1;
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (((ItemData) itemList.get(i)).isSelect) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seach_list_main,
                parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.selectTag = convertView.findViewById(R.id.select_flag);
            holder.container = convertView.findViewById(R.id.container);
            holder.container.setBackgroundResource(itemBackgroundRes);
            holder.span = convertView.findViewById(R.id.span_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ItemData data = getItem(position);
        holder.name.setText(data.name);

        // Every style property is set on each call because a recycled row still carries the look
        // of the item it last showed.
        if (subListMode) {
            holder.container.setBackgroundResource(R.drawable.selector_search_sublist_item_bg);
            holder.span.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            holder.span.setVisibility(View.VISIBLE);
        }
        // Items with children never show the check mark or the accent color; when selected they
        // only get the pressed background of the current mode.
        if (data.subItemData != null && data.subItemData.size() > 0) { //如果有下级数据的处理逻辑
            holder.selectTag.setVisibility(View.GONE);
            holder.name.setTextColor(textColor);
            holder.span.setBackgroundColor(lineColor);
            RelativeLayout.LayoutParams spanLayout = (RelativeLayout.LayoutParams) holder.span.getLayoutParams();
            spanLayout.height = 1;
            holder.span.setLayoutParams(spanLayout);
            if (data.isSelect) {
                if (subListMode) {
                    holder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                } else {
                    holder.container.setBackgroundResource(R.drawable.seach_listitem_bg_press);
                }
            }
        } else {
            // A selected leaf gets the sub-list pressed background in both modes, the accent text
            // color, a 2-pixel accent underline and the check mark. An unselected leaf goes back
            // to the 1-pixel line in the normal line color.
            if (data.isSelect) {
                holder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                holder.name.setTextColor(selectedTextColor);
                holder.span.setBackgroundColor(selectedTextColor);
                RelativeLayout.LayoutParams spanLayout = (RelativeLayout.LayoutParams) holder.span.getLayoutParams();
                spanLayout.height = 2;
                holder.span.setLayoutParams(spanLayout);
                holder.selectTag.setVisibility(View.VISIBLE);
            } else {
                holder.selectTag.setVisibility(View.GONE);
                holder.name.setTextColor(textColor);
                holder.span.setBackgroundColor(lineColor);
                RelativeLayout.LayoutParams spanLayout = (RelativeLayout.LayoutParams) holder.span.getLayoutParams();
                spanLayout.height = 1;
                holder.span.setLayoutParams(spanLayout);
            }
        }

        // spm 埋点
        int spmPosition = position + 1;
        // parentPosition stays -2 until setParentPosition is called, and while it does no tag is
        // touched.
        if (parentPosition != -2) {
            boolean hasSubItemData = data.subItemData != null && data.subItemData.size() > 0;
            // Cleared first so that a recycled row does not keep the tag of its previous item when
            // no branch below sets a new one.
            SpmMonitorWrap.clearViewSpmTag(convertView);
            // Top-level rows without children get the 1-based position followed by "_1", e.g. row
            // 4 gives "5_1". For the "mg_order" code only the bare position "5" is appended.
            if (parentPosition == -1 && !hasSubItemData) { // 0 level without subitems
                String spmSub = spmPosition  + "_1";
                if ("mg_category".equalsIgnoreCase(code)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c157." + spmSub, convertView);
                } else if ("mg_range".equalsIgnoreCase(code)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c158." + spmSub, convertView);
                } else if ("mg_order".equalsIgnoreCase(code)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c159." + spmPosition, convertView);
                }
            } else if (parentPosition >= 0) { // 1 level with subitems, layout spm
                String spmSub = parentPosition + "_" + spmPosition;
                if ("mg_category".equalsIgnoreCase(code)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c157." + spmSub, convertView);
                } else if ("mg_range".equalsIgnoreCase(code)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b53.c158." + spmSub, convertView);
                }
            }
        }
        return convertView;
    }

    /**
     * Non-negative positions are stored plus one so they are 1-based in the tag; negative values
     * pass through unchanged, with -1 meaning the top-level list.
     */
    public void setParentPosition(int pos) {
        if (pos >= 0) {
            parentPosition = pos + 1;
        } else {
            parentPosition = pos;
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置数据
     */
    public void setData(List data, boolean submode) {
        // Replaces the list without notifying; rows update only after the caller calls
        // notifyDataSetChanged.
        this.itemList = data;
        this.subListMode = submode;
    }

    public void setDatas(List data) {
        this.itemList = data;
    }

    /**
     * Marks only the item at pos as selected and clears all the others. A negative or out-of-range
     * pos clears every item, e.g. pos -1 on three items leaves none selected.
     */
    public void setSelectedItem(int pos) {
        if (itemList == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            ItemData data = (ItemData) itemList.get(i);
            if (pos == i) {
                data.isSelect = true;
            } else {
                data.isSelect = false;
            }
        }
    }

    private int parentPosition = -2;

    class ViewHolder {
        public TextView name;
        public View span;
        public View selectTag;
        public View container;
    }
}
