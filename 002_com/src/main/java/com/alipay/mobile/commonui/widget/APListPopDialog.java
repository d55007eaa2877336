/*
 * Shows a list of menu entries in a dialog, each with a name, an optional icon and an optional
 * check mark, under an optional title with a divider. The constructors collect PopMenuItem entries
 * into items. onCreate inflates the list layout and binds ListAdapter, which reads dialog.items on
 * every call, so a list swapped in through updateData shows once the adapter is notified. show()
 * sizes the window and caps its height for long lists. A tap on an entry passes its position to
 * the listener and then closes the dialog.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

/**
 * 基础选择弹框 提供是否选中提示，图标，分隔线，文字
 *
 */
public class APListPopDialog extends Dialog implements AdapterView.OnItemClickListener {

    public static final int TYPE_IS_SELECTED = 1001;       //选中
    private final Context context;
    final LayoutInflater inflater;
    private View contentView;
    private APListPopDialog.ListAdapter adapter;
    private TextView titleView;
    private APListPopDialog.OnItemClickListener itemClickListener;
    private ListView listView;
    /**
     * Empty unless the titled constructor is used; an empty title keeps the title and its divider
     * hidden.
     */
    private String title = "";
    /**
     * Package-visible so the adapter can read it; when a constructor is given null, this empty
     * list is kept.
     */
    ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
    private final int maxHeight;

    public APListPopDialog(Context context, ArrayList<String> items) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Read once here and used by show() to cap the window height.
        maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
        if (items != null) {
            for (String item : items) {
                // Each string is wrapped in a new PopMenuItem; the caller's list of strings itself
                // is not kept.
                this.items.add(new PopMenuItem(item));
            }
        }
    }

    public APListPopDialog(String title, ArrayList<PopMenuItem> items, Context context) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.title = title;
        this.context = context;
        inflater = LayoutInflater.from(context);
        maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
        if (items != null) {
            // The caller's list is kept as is rather than copied, so later changes the caller
            // makes to it are what the adapter reads.
            this.items = items;
        }
    }

    public APListPopDialog(ArrayList<PopMenuItem> items, Context context) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);

        this.context = context;
        inflater = LayoutInflater.from(context);
        maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = inflater.inflate(R.layout.list_dialog_pop, null);
        listView = (ListView) contentView.findViewById(R.id.dialog_listView);
        adapter = new APListPopDialog.ListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.list_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.list_title_divider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the position before the dialog is dismissed.
        APPopClickTimeRecoder.recoder();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        dismiss();
    }

    public void setOnItemClickListener(APListPopDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        super.show();
        setContentView(contentView);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth() - context.getResources().getDimensionPixelSize(R.dimen.notice_dialog_width_margin_window);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Without a title, six or more entries fix the height at the cap plus 5 pixels; with a
        // title, five or more entries fix it at the cap. Example: four untitled entries give
        // WRAP_CONTENT, and seven give maxHeight + 5.
        if (items != null && TextUtils.isEmpty(title) && items.size() >= 6) {
            height = maxHeight + 5;
        } else if (items != null && !TextUtils.isEmpty(title) && items.size() >= 5) {
            height = maxHeight;
        }
        getWindow().setLayout(width, height);
    }

    /**
     * 刷新数据
     *
     * @param items
     */
    public void updateData(ArrayList<PopMenuItem> items) {
        // Before onCreate has run, the adapter is null and the call does nothing, so the new list
        // is not stored either.
        if (adapter != null) {
            // A different old list is emptied before being replaced. If it came from a caller
            // through a constructor, the caller's list is emptied too.
            if (this.items != items) {
                this.items.clear();
            }
            // The adapter reads this field directly, so notifying it is enough to redraw with the
            // new list.
            this.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    static final class ListAdapter extends BaseAdapter {

        final APListPopDialog dialog;

        ListAdapter(APListPopDialog paramAlertController) {
            super();
            dialog = paramAlertController;
        }

        @Override
        public final int getCount() {
            return dialog.items.size();
        }

        @Override
        public final Object getItem(int position) {
            return dialog.items.get(position);
        }

        public final long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: the views are looked up once per inflated row and kept in a
            // ViewHolder tag.
            if (convertView == null) {
                convertView = dialog.inflater.inflate(R.layout.list_item_dialog, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
                holder.stateView = (ImageView) convertView.findViewById(R.id.item_state);
                holder.itemBg = (RelativeLayout) convertView.findViewById(R.id.item_bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PopMenuItem item = dialog.items.get(position);
            if (item != null) {
                holder.nameView.setText(item.getName());
                // A resource id takes precedence over a drawable. With neither, the icon is
                // hidden, so a recycled row does not keep an old icon.
                if (item.getResId() != 0) {
                    holder.iconView.setImageResource(item.getResId());
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    final Drawable itemDrawable = item.getDrawable();
                    if (itemDrawable != null) {
                        holder.iconView.setImageDrawable(itemDrawable);
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.iconView.setVisibility(View.GONE);
                    }
                }

                //通过设置Type，决定该菜单项后方是否显示高亮的√
                switch (item.getType()) {
                    // Only TYPE_IS_SELECTED shows the check mark; every other type hides it, which
                    // also clears a check left on a recycled row.
                    case TYPE_IS_SELECTED:
                        holder.stateView.setImageResource(R.drawable.list_dialog_is_selected);
                        holder.stateView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.stateView.setVisibility(View.GONE);
                        break;
                }
            }
            return convertView;
        }
    }

    /**
     * Caches the looked-up views of one row so getView does not search for them again when the row
     * is reused.
     */
    static class ViewHolder {
        ImageView iconView;         //图标
        TextView nameView;          //内容
        ImageView stateView;        //选中状态显示
        RelativeLayout itemBg;      //能改变整条MenuItem背景的layout
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
