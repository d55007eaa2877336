package com.belrovia.wealth.stock.titlebar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.titlebar.PopupModel;
import com.belrovia.wealth.stock.titlebar.PortfolioPopMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the "more" menu: icon, title and, when the model asks for it, a red point. A tap
 * records the row as selected and tells the listener its index.
 */
public class PortfolioPopMenuAdapter extends BaseAdapter {
    private final Context context;
    private final PortfolioPopMenu.OnPopupItemListener listener;
    public final List<PopupModel> items = new ArrayList<PopupModel>();
    public final List<Integer> selectedItems = new ArrayList<Integer>();

    public PortfolioPopMenuAdapter(Context context, PortfolioPopMenu.OnPopupItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PopupModel model = items.get(position);
        int padding = dp(12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(model.iconRes);
        row.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));

        TextView title = new TextView(context);
        title.setText(model.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(8);
        row.addView(title, titleParams);

        if (model.showRedPoint) {
            View redPoint = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            redPoint.setBackgroundDrawable(dot);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            pointParams.leftMargin = dp(4);
            row.addView(redPoint, pointParams);
        }

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItems.add(position);
                if (listener != null) {
                    listener.onPopupItemSelected(position);
                }
            }
        });
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
