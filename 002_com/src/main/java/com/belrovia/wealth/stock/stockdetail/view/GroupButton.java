/*
 * A tab-style button that inflates its layout and colours its label from the night-theme flag read
 * at construction. change switches between the selected look (a fixed blue label, a visible
 * underline and the selected arrow) and the normal look. Only a dummy button shows the arrow icon
 * and swaps its image on selection. cellId is a tag stored for callers, and updateRedPoint shows
 * the red point or removes it from the layout.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

public class GroupButton extends LinearLayout {
    private Context context;
    private TextView btnText;
    private View lineView;
    private String cellId;
    private boolean nightTheme;
    private boolean dummy;
    private ImageView arrowIcon;
    private View redPoint;

    public GroupButton(Context c, boolean isDummy) {
        super(c);
        context = c;
        // The theme is read only once here, so a later theme switch does not recolour this button.
        nightTheme = ThemeManager.getInstance().isNightTheme();
        dummy = isDummy;
        LayoutInflater.from(context).inflate(R.layout.transformer_group_button, this, true);
        btnText = (TextView) findViewById(R.id.sd_penning_groupbar_btn_btn);
        btnText.setTextColor(context.getResources().getColor(nightTheme ? R.color.jn_stockdetail_tabview_button_color_night : R.color.jn_stockdetail_tabview_button_color));
        redPoint = findViewById(R.id.red_point);
        btnText.setClickable(false);
        lineView = findViewById(R.id.sd_penning_groupbar_btn_line);
        arrowIcon = (ImageView) findViewById(R.id.arrow_icon);
        if (dummy) arrowIcon.setVisibility(View.VISIBLE);
    }

    public void change(boolean isSelected) {
        if (btnText != null) {
            if (isSelected) {
                btnText.setTextColor(Color.parseColor("#3883e7"));
                setLineShow(true);
                if (dummy) arrowIcon.setImageResource(R.drawable.tab_view_triangle_selected);
            } else {
                btnText.setTextColor(context.getResources().getColor(nightTheme ? R.color.jn_stockdetail_tabview_button_color_night : R.color.jn_stockdetail_tabview_button_color));
                setLineShow(false);
                if (dummy) arrowIcon.setImageResource(R.drawable.tab_view_triangle_normal);
            }
            // On KitKat and earlier, the label is also asked to lay out again after its colour
            // changes.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                btnText.requestLayout();
            }
        }
    }

    public String getCellid() {
        return cellId;
    }

    public boolean isDummy() {
        return dummy;
    }

    public void setBtnText(String text) {
        if (btnText != null) {
            // The size is forced to 15 dip on every call and replaces any size set in the layout.
            btnText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            btnText.setText(text);
        }
    }

    public void setCellId(String id) {
        cellId = id;
    }

    public void setLineShow(boolean isSet) {
        if (lineView != null) {
            if (isSet) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the underline's space, so the button keeps its height in both
                // states; the red point instead uses GONE and frees its space.
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置红点
     */
    public void updateRedPoint(boolean isShown) {
        if (redPoint != null) {
            redPoint.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

}
