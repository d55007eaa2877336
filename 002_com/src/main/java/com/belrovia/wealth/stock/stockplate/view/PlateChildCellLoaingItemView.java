/*
 * Placeholder row shown while plate child data loads. It inflates a layout holding a container and
 * four line views and keeps references to them. changeThemeColor sets the container and line
 * backgrounds from themed colours that ThemeUtils resolves, so calling it again after a theme
 * switch repaints the placeholder.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;

public class PlateChildCellLoaingItemView extends FrameLayout {

    private ViewGroup loadingContainer;//loading容器
    private StockLinearLayout line1;
    private StockLinearLayout line2;
    private StockLinearLayout line3;
    private StockLinearLayout line4;

    private Context context;

    /**
     * The one- and two-argument constructors delegate to the three-argument one, which inflates
     * the layout. Every construction path therefore runs initView exactly once.
     */
    public PlateChildCellLoaingItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PlateChildCellLoaingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PlateChildCellLoaingItemView(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this with true attaches the inflated layout as a child of this FrameLayout,
        // which the findViewById lookups below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.stock_plate_plate_child_loading_item_view, this, true);
        loadingContainer = (ViewGroup) findViewById(R.id.loading_container);
        line1 = (StockLinearLayout) findViewById(R.id.line_1);
        line2 = (StockLinearLayout) findViewById(R.id.line_2);
        line3 = (StockLinearLayout) findViewById(R.id.line_3);
        line4 = (StockLinearLayout) findViewById(R.id.line_4);
    }

    /**
     * 颜色主题切换
     */
    public void changeThemeColor() {
        // All four lines use the same line colour, which is looked up separately for each view.
        loadingContainer.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_bg_color));
        line1.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_line_color));
        line2.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_line_color));
        line3.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_line_color));
        line4.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_line_color));
    }
}
