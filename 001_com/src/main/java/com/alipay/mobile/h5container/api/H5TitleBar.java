package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.view.H5TitleView;

/**
 * The container's own title bar of an H5 page: back button, divider, title and subtitle, close and
 * option-menu buttons in one row. Subclasses restyle the views through the protected fields.
 */
public class H5TitleBar implements H5TitleView {
    protected View contentView;
    protected View vDivider;
    protected View btBack;
    protected View btClose;
    protected View btMenu;
    protected TextView tvTitle;
    protected TextView tvSubtitle;

    public H5TitleBar(Context context) {
        int height = H5DimensionUtil.dip2px(context, 48);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        contentView = bar;

        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(back, new LinearLayout.LayoutParams(height, height));
        btBack = back;

        vDivider = new View(context);
        vDivider.setBackgroundColor(Color.LTGRAY);
        bar.addView(vDivider, new LinearLayout.LayoutParams(H5DimensionUtil.dip2px(context, 1), H5DimensionUtil.dip2px(context, 24)));

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setPadding(H5DimensionUtil.dip2px(context, 8), 0, H5DimensionUtil.dip2px(context, 8), 0);
        tvTitle = new TextView(context);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        titles.addView(tvTitle);
        tvSubtitle = new TextView(context);
        tvSubtitle.setSingleLine(true);
        tvSubtitle.setEllipsize(TextUtils.TruncateAt.END);
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSubtitle.setTextColor(Color.BLACK);
        tvSubtitle.setVisibility(View.GONE);
        titles.addView(tvSubtitle);
        bar.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(close, new LinearLayout.LayoutParams(height, height));
        btClose = close;

        ImageButton menu = new ImageButton(context);
        menu.setImageResource(android.R.drawable.ic_menu_more);
        menu.setBackgroundColor(Color.TRANSPARENT);
        // Hidden until the page shows it (its showOptionMenu start parameter).
        menu.setVisibility(View.GONE);
        bar.addView(menu, new LinearLayout.LayoutParams(height, height));
        btMenu = menu;

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            btBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
            btClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showOptionMenu(View.OnClickListener onClick) {
        btMenu.setOnClickListener(onClick);
        btMenu.setVisibility(View.VISIBLE);
    }
}
