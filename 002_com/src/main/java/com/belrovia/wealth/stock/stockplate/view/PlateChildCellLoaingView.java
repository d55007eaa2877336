/*
 * Placeholder header for the plate child cell while it loads. It inflates a layout with a
 * container, a title area and a split line. changeThemeColor recolours all three: the title gets a
 * drawable chosen through ThemeUtils.getNightResourceId, and the other two get themed colours.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.themeuiwidget.StockSplitView;

public class PlateChildCellLoaingView extends FrameLayout {

    private ViewGroup loadingContainer;//loading容器
    private RelativeLayout loadingTitle;
    private StockSplitView splitView;

    private Context context;

    /**
     * Both shorter constructors end in the three-argument one, which inflates the layout and looks
     * up the three views that changeThemeColor uses.
     */
    public PlateChildCellLoaingView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PlateChildCellLoaingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PlateChildCellLoaingView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.stock_plate_plate_child_loading_view, this, true);
        loadingContainer = (ViewGroup) findViewById(R.id.loading_container);
        loadingTitle = (RelativeLayout) findViewById(R.id.loading_title);
        splitView = (StockSplitView) findViewById(R.id.split_view);
    }

    /**
     * 颜色主题切换
     */
    public void changeThemeColor() {
        // Replaces the whole title background drawable rather than just a colour, using the
        // resource id that ThemeUtils returns for the current mode.
        loadingTitle.setBackgroundResource(ThemeUtils.getNightResourceId(context,
                R.drawable.stock_plate_cell_index_item_background_drawable));
        splitView.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_line_color));
        loadingContainer.setBackgroundColor(ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_plate_default_bg_color));
    }
}
