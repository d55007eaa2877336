/*
 * Binds a list of O2oItemData to rows of a filter menu, showing each item's name, icons and count.
 * Each row is styled by whether the item is selected, whether it has sub items, and whether the
 * list is a main column or sits beside a sub list. Selection lives in each item's isSelect flag:
 * setSelectedItem writes it, and getSelectedItemId and getView read it. Rows are recycled through
 * a ViewHolder kept as the view tag, so getView resets every styled property on each call.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.TableView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;
import com.alipay.mobile.common.utils.DensityUtil;

import java.util.List;

public class MainItemAdapter extends BaseAdapter {
    private List<O2oItemData> datas;
    /**
     * True when this list is shown next to a sub list; rows then use the sub list backgrounds and
     * hide the divider.
     */
    private boolean hasSub = false;
    private Context context;
    private int lineColor;
    private boolean mIsMain;

    private int normalColor = 0xff333333;
    private int selectColor = 0xFFFB6165;
    private int countColor = 0xffa9a9a9;
    private int width;
    private int bgRid = com.alipay.android.phone.o2o.o2ocommon.R.drawable.selector_search_list_item_bg;
    private int mCategoryId;
    
    public MainItemAdapter(Context context, int categoryIndex, List<O2oItemData> datas, boolean hasSub, boolean isMain) {
        this.context = context;
        this.datas = datas;
        this.hasSub = hasSub;
        this.mIsMain = isMain;
        this.mCategoryId = categoryIndex;
        lineColor = this.context.getResources().getColor(com.alipay.android.phone.o2o.o2ocommon.R.color.line_color);
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        // A main list without a sub list gets the full display width minus 100dp; otherwise it
        // gets half the width minus 100dp. For example, a 1080px display at density 3 gives 1080 -
        // 300 = 780px, or 540 - 300 = 240px.
        if (mIsMain && !hasSub) {
            width = display.getWidth() - DensityUtil.dip2px(this.context, 100);
        } else {
            width = display.getWidth() / 2 - DensityUtil.dip2px(this.context, 100);
        }

    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public O2oItemData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Returns the index of the first item whose isSelect is set, or -1 when the list is null or
     * nothing is selected.
     */
    public int getSelectedItemId(){
        if(datas == null){
            return -1;
        }
        
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).isSelect){
                return i;
            }
        }
        
        return -1;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null view means a fresh row: inflate it and cache its children in a ViewHolder;
        // otherwise reuse the holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_seach_list_main, parent, false);
            viewHolder = new ViewHolder(this);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.table = (TableView) view.findViewById(R.id.tableView);
            viewHolder.count = (TextView) view.findViewById(R.id.count);
            viewHolder.selectTag = view.findViewById(R.id.select_flag);
            viewHolder.container = view.findViewById(R.id.container);
            viewHolder.container.setBackgroundResource(bgRid);
            viewHolder.span = view.findViewById(R.id.span_line);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        O2oItemData item = getItem(position);

        // Rows in a non-main list, and main rows without sub data, get a tracking tag built from
        // 1-based category and row numbers, e.g. category 0 and position 2 give 1 and 3. Main rows
        // with sub data have the tag cleared so a recycled view keeps none.
        if (!mIsMain || item.subItemData == null) {
            ShopListSpmTracker.setViewSpmTag(view, ShopListSpmTracker.buildSeedID_N_N(
                        "a108.b1604.c2896", mCategoryId+1, position+1));
        } else {
            ShopListSpmTracker.clearViewSpmTag(view);
        }
        
        viewHolder.name.setText(item.name);
        viewHolder.table.setData(item.icons, 1);
        // Only a count equal to "0" (ignoring case) hides the count; a null or empty count leaves
        // the view visible with empty text.
        if (!"0".equalsIgnoreCase(item.count)) {
            viewHolder.count.setText(item.count);
            viewHolder.count.setVisibility(View.VISIBLE);
        } else {
            viewHolder.count.setVisibility(View.GONE);
        }
        viewHolder.name.setMaxWidth(width);
        
        //若无法先其级联数据，将二级节点的选中态也统一做处理
        if (hasSub) {
            viewHolder.container.setBackgroundResource(R.drawable.selector_search_sublist_item_bg);
            viewHolder.span.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            viewHolder.span.setVisibility(View.VISIBLE);
        }

        // Leaf items (no sub data, or an empty list): a selected one turns red with a 2px divider,
        // and an unselected one returns to normal colors with a 1px divider.
        if (item.subItemData == null || item.subItemData.size() <= 0) {
            if (item.isSelect) {
                viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                viewHolder.name.setTextColor(selectColor);
                viewHolder.count.setTextColor(selectColor);
                
                viewHolder.span.setBackgroundColor(selectColor);
                LayoutParams params = (LayoutParams) viewHolder.span.getLayoutParams();
                params.height = 2;
                viewHolder.span.setLayoutParams(params);
                //若count为0或者不显示count标签，则统一做勾选
                if ("0".equalsIgnoreCase(item.count) || TextUtils.isEmpty(item.count)) {
                    viewHolder.selectTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectTag.setVisibility(View.GONE);
                }
            }else{
                viewHolder.selectTag.setVisibility(View.GONE);
                viewHolder.name.setTextColor(normalColor);
                viewHolder.count.setTextColor(countColor);
                viewHolder.span.setBackgroundColor(lineColor);
                LayoutParams params = (LayoutParams) viewHolder.span.getLayoutParams();
                params.height = 1;
                viewHolder.span.setLayoutParams(params);
            }
        }else{
            // Items with sub data: when selected in a sub-list layout, only the pressed background
            // changes. In a list without a sub list, the name is recolored and the divider
            // highlighted unless the count is "0".
            if (item.isSelect) {
                viewHolder.selectTag.setVisibility(View.GONE);
                if (hasSub) {
                    viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                }else{
                    //点击选择其非垂直方向线条选中态
                    viewHolder.container.setBackgroundResource(R.drawable.seach_listitem_bg_press);
                    viewHolder.name.setTextColor(normalColor);
                    //若count为0，则不做选中色，选中色由select 勾选处理
                    if(!"0".equalsIgnoreCase(item.count)){
                        viewHolder.name.setTextColor(selectColor);
                        viewHolder.count.setTextColor(selectColor);
                        viewHolder.span.setBackgroundColor(selectColor);
                        LayoutParams params = (LayoutParams) viewHolder.span.getLayoutParams();
                        params.height = 2;
                        viewHolder.span.setLayoutParams(params);
                    } else {
                        viewHolder.span.setBackgroundColor(lineColor);
                        LayoutParams params = (LayoutParams) viewHolder.span.getLayoutParams();
                        params.height = 1;
                        viewHolder.span.setLayoutParams(params);
                    }
                }
            }else{
            	// Unselected rows reset every styled property, because a recycled view may still
            	// carry a selected row's colors and divider height.
            	viewHolder.selectTag.setVisibility(View.GONE);
                viewHolder.name.setTextColor(normalColor);
                viewHolder.count.setTextColor(countColor);
                viewHolder.span.setBackgroundColor(lineColor);
                LayoutParams params = (LayoutParams) viewHolder.span.getLayoutParams();
                params.height = 1;
                viewHolder.span.setLayoutParams(params);
            }
        }
        return view;
    }

    /**
     * Only replaces the list reference; it does not call notifyDataSetChanged, so shown rows stay
     * as they were until the adapter is refreshed.
     */
    public void setDatas(List<O2oItemData> datas) {
        this.datas = datas;
    }
    
    /**
     * Sets isSelect on the item at index item and clears it on every other one, changing the
     * shared O2oItemData objects; an out-of-range index such as -1 clears all. Views update only
     * after a refresh.
     */
    public void setSelectedItem(int item){
        if(datas == null){
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            O2oItemData data = datas.get(i);
            data.isSelect = (item == i);
        }
    }
}
