/*
 * Turns a list of ItemData into the rows of a filter menu, each showing a name, an icon table, an
 * optional count, a check mark and a bottom divider line. getView inflates or reuses a row through
 * a ViewHolder, bind styles it from the item's isSelect flag, whether it has sub items and whether
 * the adapter is in sub-column mode, and setSpmViewTag then attaches a monitoring tag built from
 * parentPosition and code. Selection is kept in each ItemData's isSelect flag, which
 * setSelectedItem rewrites and getSelectedItemId reads. The one-argument constructor leaves the
 * list null and width at 0 until setData supplies both, along with hasSub.
 */
package com.alipay.android.phone.o2o.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.DensityUtil;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

    private Context context;
    private List<ItemData> datas;
    //筛选按钮样式，默认不是
    private boolean hasSub = false;

    private int bgRid;
    private int selectColor;

    private int countColor;
    private int normalColor;

    private int lineColor;//默认 .line_color
    /**
     * Upper bound in pixels for the name text, taken from the display width: full width minus
     * 100dp for a single menu without a sub column, otherwise half width minus 100dp. On a 1080px
     * display at density 3 (100dp = 300px) that gives 780 or 240.
     */
    private int width;


    public static final int PARENT_POSITION_SELF = -1;//表示本级筛选项被点击，如品类/区域/排序
    public static final int PARENT_POSITION_INVALID = -2;// 表示没有被点击，不用设置spm埋点

    /**
     * Stays PARENT_POSITION_INVALID until setParentPosition is called, and while it does,
     * setSpmViewTag sets no tag at all.
     */
    private int parentPosition = PARENT_POSITION_INVALID;//表示一级筛选项下面的二级筛选项被点击，而parentPosition就是其对应的一级筛选项的position
    private String code;//表示请求code,如品类、区域、排序的请求的code

    /**
     *一级筛选
     * @param context
     */
    public ItemAdapter(Context context){
        selectColor = 0xfffb6165;
        normalColor = 0xff333333;
        countColor = 0xffa9a9a9;
        parentPosition = PARENT_POSITION_INVALID;
        bgRid = R.drawable.selector_search_list_item_bg;
        this.context = context;
        lineColor = this.context.getResources().getColor(R.color.line_color);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The context is cast to Activity to read the display size, so any other Context type throws
     * ClassCastException here.
     */
    public ItemAdapter(Context context, List<ItemData> data, boolean hasSubColumn, boolean hasSingMenu){
        selectColor = 0xfffb6165;
        countColor = 0xffa9a9a9;
        normalColor = 0xff333333;
        parentPosition = PARENT_POSITION_INVALID;
        bgRid = R.drawable.selector_search_list_item_bg;
        this.context = context;
        this.datas = data;
        hasSub = hasSubColumn;
        lineColor = this.context.getResources().getColor(R.color.line_color);
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        if(hasSingMenu && !hasSubColumn){
            width = display.getWidth() - DensityUtil.dip2px(this.context,100);
        }else{
            width = display.getWidth() / 2 - DensityUtil.dip2px(this.context, 100);
        }
    }

    /**
     *
     * @param datas
     * @param hasSubColumn
     * @param hasSingMenu 是否只有一列菜单
     */
    public void setData(List<ItemData> datas, boolean hasSubColumn, boolean hasSingMenu){
        this.datas = datas;
        this.hasSub = hasSubColumn;
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        if(hasSingMenu && !hasSubColumn){
            width = display.getWidth() - DensityUtil.dip2px(this.context,100);
        }else{
            width = display.getWidth() / 2 - DensityUtil.dip2px(this.context, 100);
        }
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows nothing before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ItemData getItem(int position) {

        // There is no bounds check; this relies on the list only asking for positions below
        // getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Row views are recycled, so the holder is cached in the view's tag and bind must restyle
     * every part. The position is passed one-based to setSpmViewTag.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_seach_list_main, parent,false);
            holder = new ViewHolder();
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.table = (TableView) view.findViewById(R.id.tableView);
            holder.count = (TextView) view.findViewById(R.id.count);
            holder.selectTag = (View) view.findViewById(R.id.select_flag);
            holder.container = (View) view.findViewById(R.id.container);
            holder.container.setBackgroundResource(bgRid);
            holder.span = view.findViewById(R.id.span_line);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        ItemData data = getItem(position);
        bind(holder, data);
        setSpmViewTag(view, position + 1, data);
        return view;
    }

    /**
     * Each branch sets colors, divider height and check mark visibility because a recycled row
     * still carries the styling of the row it last showed.
     */
    private void bind(ViewHolder holder, ItemData data){
        holder.name.setText(data.name);
        holder.table.setData(data.icons,1);
        // The count is hidden only when it is exactly "0"; a null or empty count still leaves the
        // view visible, just with no text.
        if(!"0".equalsIgnoreCase(data.count)){
            holder.count.setText(data.count);
            holder.count.setVisibility(View.VISIBLE);
        } else{
            holder.count.setVisibility(View.GONE);
        }
        holder.name.setMaxWidth(width);

        if(hasSub){    //显示二级菜单时
            holder.container.setBackgroundResource(R.drawable.selector_search_sublist_item_bg);
            holder.span.setVisibility(View.INVISIBLE);
        }else{
            holder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            holder.span.setVisibility(View.VISIBLE);
        }

        //如果有子节点
        if(data.subItemData!= null && data.subItemData.size() >0 ){
            holder.selectTag.setVisibility(View.GONE);
            if(data.isSelect){
                if(hasSub){    //显示二级菜单且是选中状态
                    holder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                    // Returns right after the pressed background, so text colors and the divider
                    // are not touched on this path.
                    return;
                }else{//显示一级主菜单且是选中状态
                    holder.container.setBackgroundResource(R.drawable.seach_listitem_bg_press);
                    holder.name.setTextColor(normalColor);
                    // A selected parent is drawn in selectColor with a 2px divider only when its
                    // count is not "0"; with count "0" only the name color is reset.
                    if(!"0".equalsIgnoreCase(data.count)){
                        holder.name.setTextColor(selectColor);
                        holder.count.setTextColor(selectColor);
                        holder.span.setBackgroundColor(selectColor);
                        // The cast assumes the divider sits in a RelativeLayout. Heights of 2 and
                        // 1 are raw pixels, not dp.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.span.getLayoutParams();
                        layoutParams.height = 2;
                        holder.span.setLayoutParams(layoutParams);
                    }

                }
            }else{//有子节点，且非选中状态
                holder.selectTag.setVisibility(View.GONE);
                holder.name.setTextColor(normalColor);
                holder.count.setTextColor(countColor);
                holder.span.setBackgroundColor(lineColor);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.span.getLayoutParams();
                layoutParams.height = 1;
                holder.span.setLayoutParams(layoutParams);
            }

        }else{//没有子节点
            if(data.isSelect){
                holder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                holder.name.setTextColor(selectColor);
                holder.count.setTextColor(selectColor);
                holder.span.setBackgroundColor(selectColor);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.span.getLayoutParams();
                layoutParams.height = 2;
                holder.span.setLayoutParams(layoutParams);
                if("0".equalsIgnoreCase(data.count) || TextUtils.isEmpty(data.count)){ //数量为0或为空时显示 √ 标志
                    holder.selectTag.setVisibility(View.VISIBLE);
                }else{
                    holder.selectTag.setVisibility(View.GONE);
                }
            }else{//无子节点，且未选中状态
                holder.selectTag.setVisibility(View.GONE);
                holder.name.setTextColor(normalColor);
                holder.count.setTextColor(countColor);
                holder.span.setBackgroundColor(lineColor);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.span.getLayoutParams();
                layoutParams.height = 1;
                holder.span.setLayoutParams(layoutParams);
            }
        }

    }


    /**
     * Returns the index of the first item with isSelect set, or -1 when nothing is selected or
     * there is no list.
     */
    public int getSelectedItemId() {
        if (datas == null) {
            return -1;
        }
        for (int i = 0; i < datas.size(); i++) {
            ItemData itemData = datas.get(i);
            if (itemData.isSelect) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Afterwards exactly one item is selected if position is in range; an out-of-range value such
     * as -1 clears every item. The list is not refreshed here.
     */
    public void setSelectedItem(int position) {
        if(datas != null){
            for(int i=0;i< datas.size();i++){
                datas.get(i).isSelect = position == i;
            }
        }
    }

    private class ViewHolder{
        TextView name;
        TextView count;
        TableView table;
        View container;
        View selectTag;
        View span;
    }

    /**
     * Swaps the list only; hasSub and width keep their previous values.
     */
    public void setDatas(List<ItemData> datas){
        this.datas = datas;
    }

    //设置是一级还是二级链表
    public void setParentPosition(int parentPosition) {
        // Non-negative indices are stored one-based (0 becomes 1) so they match the one-based row
        // positions in the tag; the negative markers are stored unchanged.
        if(parentPosition >= 0){
            this.parentPosition = parentPosition+1;
        }else{
            this.parentPosition = parentPosition;
        }
    }

    //选中的是品类/区域/排序
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * position arrives one-based. The old tag is cleared first so a recycled view never keeps the
     * previous row's tag, and the row is left untagged when no branch below matches.
     */
    private void setSpmViewTag(View itemView,int position, ItemData data) {
        if (parentPosition == PARENT_POSITION_INVALID) {
            return;
        }
        boolean hasSubData = (data.subItemData != null && data.subItemData.size() > 0);
        SpmMonitorWrap.clearViewSpmTag(itemView);
        // Leaf rows of a top-level menu get a suffix of position plus "_1" for category and range,
        // e.g. "3_1" for the third row, while order uses the bare position "3". A top-level row
        // that has sub items gets no tag.
        if (parentPosition == PARENT_POSITION_SELF && !hasSubData) {
            String childPosition = position+"_1";

            if ("mg_category".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c157."+childPosition, itemView);
            } else if ("mg_range".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c158."+childPosition, itemView);
            }else if ("mg_order".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c159."+position, itemView);
            }
            return;
        }

        // For a second-level list the suffix is parent and child position, e.g. parent index 0
        // (stored as 1) and the second child give "1_2"; order codes get no tag here.
        if (parentPosition >= 0) {
            String childPosition = parentPosition+"_"+position;
            if ("mg_category".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c157."+childPosition, itemView);
            } else if ("mg_range".equalsIgnoreCase(code)) {
                SpmMonitorWrap.setViewSpmTag("a13.b53.c158."+childPosition, itemView);
            }
        }
    }

}
