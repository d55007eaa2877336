/*
 * Builds a dialog with no title bar from a list of strings. Element 0 is an optional heading and
 * each later element becomes a tappable row. Each row carries its own text as its view tag and
 * shares one DialogItemClickListener, which reports that text to the ItemSelectListener and closes
 * the dialog. All views are built once, in the constructor.
 */
package com.alipay.mobile.group.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;

import java.util.List;

public final class FavoriteInfoDialog extends Dialog {
    private Context context;
    private List items;
    private Object extra;
    /**
     * Package-private so DialogItemClickListener can read it. When null, a row tap only dismisses
     * the dialog.
     */
    ItemSelectListener listener;
    private View.OnClickListener itemClickListener = new DialogItemClickListener(this);

    public FavoriteInfoDialog(Context context, List items, ItemSelectListener listener, Object extra) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        super(context, 0);
        this.context = context;
        this.listener = listener;
        this.extra = extra;
        this.items = items;
        // The feature must be requested before setContentView, which
        // initContent calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContent();
    }

    private void initContent() {
        int size = this.items.size();
        setContentView(GroupLayoutIds.favorite_dialog_info);
        LinearLayout container = (LinearLayout) findViewById(IdRes.container);
        // Index 0 is the heading slot, so the list must hold at least one element or get throws
        // IndexOutOfBoundsException. For example, ["", "A", "B"] gives no heading and two rows.
        String title = (String) this.items.get(0);
        View itemView;
        if (!TextUtils.isEmpty(title)) {
            itemView = LayoutInflater.from(this.context).inflate(GroupLayoutIds.favorite_dialog_title, container, false);
            ((TextView) itemView.findViewById(IdRes.title)).setText(title);
            container.addView(itemView);
        }
        // Rows start at index 1 and the method returns once j reaches size, so a one-element list
        // yields only the heading.
        for (int j = 1; ; j++) {
            if (j >= size) {
                return;
            }
            String item = (String) this.items.get(j);
            itemView = LayoutInflater.from(this.context).inflate(GroupLayoutIds.favorite_dialog_info_item, container, false);
            itemView.setTag(item);
            itemView.setOnClickListener(this.itemClickListener);
            ((TextView) itemView.findViewById(IdRes.content)).setText(item);
            container.addView(itemView);
        }
    }
}
