/*
 * Supplies the rows of one sub-menu list, reading MenuBarView.SubMenuInfo items from a raw List
 * and drawing each as a name with an optional divider, selection marker and background. Which of
 * three row styles applies depends on the constructor flags. The selected flag on each item is the
 * shared state: setSelectedItem writes it, while getSelectedItemId and getView read it, so a
 * caller changes selection and then calls notifyDataSetChanged to redraw. setSubMenuInfos swaps
 * the backing list with the same follow-up notify. Leaf rows also get a click-tracking tag built
 * from the parent row and their own position.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.utils.DensityUtil;

import java.util.List;

public class SubMenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw list whose elements must all be MenuBarView.SubMenuInfo; it may be null, in which case
     * getCount reports 0 rows.
     */
    private List    subMenuInfos;
    //右侧是否显示
    private boolean isRightList = false;
    //是否为左侧列表
    private boolean isMultiLevel = false;
    //名称最大宽度
    private int itemWidth;
    //所在行
    private int parentIndex;

    /**
     * index is the parent menu-bar row and is used only in tracking seeds. Text width is capped at
     * the full screen width minus 100dp for a multi-level list without a right list, otherwise at
     * half the screen minus 100dp; on a 1080px screen at density 3 that is 780px versus 240px.
     */
    public SubMenuAdapter(Context context, int index, List subMenuInfos, boolean isRightList, boolean isMultiLevel){
        super();
        this.context = context;
        this.subMenuInfos = subMenuInfos;
        this.isRightList = isRightList;
        this.isMultiLevel = isMultiLevel;
        this.parentIndex = index;
        if (isMultiLevel && !isRightList) {
            itemWidth = CommonUtils.getScreenWidth() - DensityUtil.dip2px(context, 100f);
        } else {
            itemWidth = CommonUtils.getScreenWidth()/2 - DensityUtil.dip2px(context, 100f);
        }
    }

    @Override
    public int getCount() {
        return subMenuInfos != null ? subMenuInfos.size() : 0;
    }

    @Override
    public MenuBarView.SubMenuInfo getItem(int position) {
        // Unchecked cast, so position must be within 0..getCount()-1 and the element must be a
        // SubMenuInfo.
        return (MenuBarView.SubMenuInfo)subMenuInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position of the first item whose selected flag is set, or -1 when none is or the
     * list is null.
     */
    public int getSelectedItemId() {
        if(subMenuInfos != null){
            for (int i=0; i<subMenuInfos.size(); i++) {
                MenuBarView.SubMenuInfo info = (MenuBarView.SubMenuInfo) subMenuInfos.get(i);
                if(info.selected){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard holder reuse: child views are looked up once per inflated row and cached in the
        // tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.sub_menu_item_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView)convertView.findViewById(R.id.name);
            viewHolder.selectedFlag = convertView.findViewById(R.id.selected_flag);
            // The marker colour never varies per row, so it is set once at inflation.
            viewHolder.selectedFlag.setBackgroundColor(0xff29A1F7);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.container = convertView.findViewById(R.id.container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        MenuBarView.SubMenuInfo info = getItem(position);

        // Only leaf rows carry a tracking tag. Rows that open a deeper list have any tag cleared,
        // because a recycled view may still hold a leaf's tag. Seed indices are 1-based, so parent
        // 0 and position 2 give 1 and 3.
        if(!isMultiLevel || info.subMenuInfos == null || info.subMenuInfos.isEmpty()){
            IntlSpmTracker.setViewSpmTag(
                    convertView,
                    IntlSpmTracker.buildSeedID__X_M$N( 
                            "a108.b1604.c2896", parentIndex+1, position+1));
        } else {
            IntlSpmTracker.clearViewSpmTag(convertView);
        }

        viewHolder.name.setText(info.name);
        viewHolder.name.setMaxWidth(itemWidth);
        // Selected rows use the same blue as the marker, others dark grey.
        viewHolder.name.setTextColor(info.selected ? 0xff29A1F7:0xff333333);

        // Full-width rows separated by dividers; the selection is shown only by the background.
        if (isMultiLevel && !isRightList) { //无右侧列表时的左侧列表
            if (info.selected) {
                viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
            } else {
                viewHolder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            }
            // Divider on every row but the last; with 4 rows, rows 0 to 2 get one.
            if (position < getCount() - 1) { 
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }
            viewHolder.selectedFlag.setVisibility(View.GONE);

        } else if (isMultiLevel) { //有右侧列表时的左侧列表
            if (info.selected) {
                viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                viewHolder.selectedFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setBackgroundResource(R.drawable.selector_search_sublist_item_bg);
                viewHolder.selectedFlag.setVisibility(View.GONE);
            }
            viewHolder.line.setVisibility(View.GONE);

        } else {                  //右侧列表
            if (info.selected) {
                viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
            } else {
                viewHolder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            }

            if (position < getCount() - 1) {
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }
            viewHolder.selectedFlag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sets selected on exactly the given position and clears it on all others; a position outside
     * the list, such as -1, clears every item. Does not redraw.
     */
    public void setSelectedItem(int position) {
        if(subMenuInfos != null){
            for (int i=0; i<subMenuInfos.size(); i++) {
                MenuBarView.SubMenuInfo info = (MenuBarView.SubMenuInfo) subMenuInfos.get(i);
                info.selected = (position == i);
            }
        }
    }

    /**
     * Does not notify; callers follow with notifyDataSetChanged.
     */
    public void setSubMenuInfos(List subMenuInfos){
        this.subMenuInfos = subMenuInfos;
    }

    class ViewHolder{
        public View line;
        public View selectedFlag;
        public TextView name;
        public View container;
    }
}
