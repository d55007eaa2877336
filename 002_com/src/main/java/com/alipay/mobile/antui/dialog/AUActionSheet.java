package com.alipay.mobile.antui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;

/**
 * Sheet of MessagePopItems that slides up from the bottom of the screen: an optional title and
 * subtitle, one row per item and a cancel row. A tap on an item goes to the item click listener,
 * which decides when to dismiss the sheet; cancel dismisses it. Items whose externParam holds
 * "warning_text" = true are shown in the warning colour.
 */
public class AUActionSheet extends Dialog {

    private static final int WARNING_COLOR = 0xFFF4333C;
    private static final int TITLE_COLOR = 0xFF999999;

    /**
     * @param subTitle     shown under the title; null for none
     * @param title        shown above the items; null or empty for none
     * @param listener     gets the position of the tapped item
     * @param itemTextSize the items' text size in sp
     */
    public AUActionSheet(Context context, CharSequence subTitle, CharSequence title,
                         ArrayList<MessagePopItem> items, AdapterView.OnItemClickListener listener,
                         int itemTextSize) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final float density = context.getResources().getDisplayMetrics().density;
        final int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, itemTextSize,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            content.addView(createText(context, title, TITLE_COLOR, 14, density));
        }
        if (!TextUtils.isEmpty(subTitle)) {
            content.addView(createText(context, subTitle, TITLE_COLOR, 12, density));
        }

        ListView listView = new ListView(context);
        listView.setAdapter(new BaseMessagePopAdapter(context, items) {
            @Override
            protected BaseMessagePopItemView createView(Context context) {
                BaseMessagePopItemView view = new BaseMessagePopItemView(context);
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
                view.setTitleTextSize(textSizePx);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BaseMessagePopItemView view = (BaseMessagePopItemView) super.getView(position, convertView, parent);
                MessagePopItem item = (MessagePopItem) getItem(position);
                boolean warning = item.externParam != null && Boolean.TRUE.equals(item.externParam.get("warning_text"));
                view.setTitleTextColor(warning ? WARNING_COLOR : Color.BLACK);
                return view;
            }
        });
        listView.setOnItemClickListener(listener);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createText(context, context.getString(android.R.string.cancel), Color.BLACK, itemTextSize, density);
        cancel.setOnClickListener(new DialogCancelListener(this));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = (int) (8 * density);
        content.addView(cancel, cancelParams);
        setContentView(content);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private static TextView createText(Context context, CharSequence text, int color, int sizeSp, float density) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        return textView;
    }

    /**
     * The cancel row: dismisses the sheet.
     */
    static final class DialogCancelListener implements View.OnClickListener {
        final Dialog dialog;

        DialogCancelListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
