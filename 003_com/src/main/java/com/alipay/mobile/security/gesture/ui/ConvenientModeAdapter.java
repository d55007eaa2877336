/*
 * Backs the list on the convenient-mode settings screen. It has three fixed rows (a blank margin,
 * the main switch and a hint text), and while the switch is on these are followed by config item
 * rows and an optional "more settings" footer. getCount and getItemViewType derive the layout from
 * switchItem.on, items, showFooter and footerShown. getView builds or reuses row views by type,
 * sets backgrounds, binds data and wires each switch to the activity's accountService. The gesture
 * callbacks change switchItem, items and showFooter and then call notifyDataSetChanged or
 * setItems, so these fields hold the screen's shared state.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.gesturebiz.R.layout;
import com.alipay.mobile.gesturebiz.R.string;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.ui.R.drawable;

import java.util.List;

public final class ConvenientModeAdapter extends BaseAdapter {
    // 保存当前界面的配置项内容
    List<ConfigItemData> items = null;

    /**
     * Must be set before getView or setItems runs. Both use it for views, strings, the UI thread
     * and accountService.
     */
    protected GestureConvenientModeActivity activity;
    /**
     * State of the main switch row. An on value of 1 means enabled, and any other value collapses
     * the list to three rows. The gesture callbacks write it directly.
     */
    ConfigItemData switchItem;

    View.OnClickListener footerClickListener;
    /**
     * showFooter requests the footer row. footerShown records that getCount added a footer row
     * when items had three or fewer entries, and getItemViewType falls back on it when showFooter
     * is false.
     */
    boolean showFooter = true;
    boolean footerShown;

    public ConvenientModeAdapter() {
        switchItem = new ConfigItemData();
        footerShown = false;
    }

    /**
     * @param position 列表中的位置，据此确定item view的类型
     * @return item view
     */
    private View createItemView(int position) {
        // Maps the view type to a row class: types 1 and 3 share the normal layout, and type 4 is
        // the footer. The type is stored on the holder so that getView can spot a recycled view of
        // the wrong kind. An unknown type returns null.
        View itemView = null;
        ConfigItemView item = null;
        int type = getItemViewType(position);
        switch (type) {
            // 空白的item
            case 0:
                item = new ConfigMarginItemView(activity, layout.gesture_config_item_margin);
                break;
            // 普通item
            case 1:
            case 3:
                item = new ConfigNormalItemView(activity, layout.gesture_config_item_normal);
                break;
            // 提示文字
            case 2:
                item = new ConfigTextItemView(activity, layout.gesture_config_item_text);
                break;
            // 更多设置
            case 4:
                item = new ConfigItemBackgroundView(activity, layout.gesture_config_item_more);
                break;
        }
        if (item != null) {
            itemView = item.rootView;
            item.itemType = type;
            itemView.setTag(item);
        }
        return itemView;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        // 开关未开启时只显示固定的三项
        if (switchItem.on.intValue() != 1) {
            return 3;//BG "启用手势" hint
        } else {
            if (showFooter) {
                if (size <= 3) {
                    footerShown = true;
                    return 3//MG "启用手势"
                            + size + 1;
                } else {
                    return 7;//MG "启用手势" hint BG BG BG 更多设置
                }
            } else {
                return 3//MG "启用手势"
                        + size;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 always map to types 0, 1 and 2. A later row is type 3, except the last
        // row, which becomes footer type 4 when showFooter or footerShown is set.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (showFooter) {
            if (position == getCount() - 1) {
                return 4;
            } else {
                return 3;
            }
        } else if (footerShown) {
            if (position == getCount() - 1) {
                return 4;
            } else {
                return 3;
            }
        } else {
            return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createItemView(position);
        } else {
            // A recycled view is kept only if the itemType stored on its tag matches the type this
            // position needs. Otherwise a new view is built, because the row classes use different
            // layouts.
            int type = getItemViewType(position);
            if (type != ((ConfigItemView) convertView.getTag()).itemType) {
                view = createItemView(position);
            }
        }
        // Position 1, position 3 and the last row get the bottom selector, and rows after 3 get
        // the top-center one. Example with 6 rows: position 4 gets top-center and position 5 gets
        // bottom.
        int bgResId = drawable.table_item_bottom_normal_selector;
        // 空白的item和文字的item不更改背景资源
        if (position != 0 && position != 2) {
            ConfigItemView item = (ConfigItemView) view.getTag();
            if (position == 1) {
                bgResId = drawable.table_item_bottom_normal_selector;
            } else if (position == 3) {
                bgResId = drawable.table_item_bottom_normal_selector;
            } else if (position > 3) {
                bgResId = drawable.table_item_top_center_selector;
            }

            if (position == getCount() - 1) {
                bgResId = drawable.table_item_bottom_normal_selector;
            }
            item.setItemBackground(bgResId);
        }

        if (position != 0) {
            ConfigItemView item = (ConfigItemView) view.getTag();
            item.index = position;
            //开启手势图案开关
            if (position == 1) {
                // The switch label is reloaded from resources each time the row is bound.
                switchItem.name = this.activity.getText(string.gesture_mode_convenient).toString();
                item.bindItem(switchItem);
            }
            if (position == 2) {
                ConfigTextItemView helpTextItem = (ConfigTextItemView) item;
                // The hint text follows the switch: any value other than 1 shows the close hint.
                if (1 != switchItem.getOn().intValue()) {
                    helpTextItem.setHintText(this.activity.getText(string.gesture_mode_convenient_close_hint).toString());
                } else {
                    helpTextItem.setHintText(this.activity.getText(string.gesture_mode_convenient_open_hint).toString());
                }
            } else {
                if (position >= 3) {// 开关开启的情况下列表显示和item的绑定
                    // Only when showFooter is set does the last row get the footer click listener.
                    // Other rows bind items.get(position - 3), so position 4 shows item index 1.
                    if (showFooter && position == getCount() - 1) {
                        item.rootView.setOnClickListener(footerClickListener);
                    } else {
                        if (items != null) {
                            ConfigItemData cid = items.get(position - 3);
                            new StringBuilder("before setdata cid name ").append(cid.name).append(" pos ").append(position);
                            item.bindItem(cid);
                        }
                    }
                }
                // Every row past the hint that has a radioTable, including the switch row and the
                // footer, gets a new ItemSwitchListener on each getView call.
                ModeChangeListener listener = activity.accountService;
                if (item.radioTable != null) {
                    item.radioTable.setOnSwitchListener(new ItemSwitchListener(item, listener));
                }
            }
        }
        return view;
    }

    /**
     * 主线程中更新配置项
     */
    public final void setItems(List<ConfigItemData> data4View) {
        // The list is not assigned here. ConfigListUpdater does it on the UI thread, so this
        // method can be called from any thread.
        ConfigListUpdater configListUpdater = new ConfigListUpdater(this, data4View);
        activity.runOnUiThread(configListUpdater);
    }

}
