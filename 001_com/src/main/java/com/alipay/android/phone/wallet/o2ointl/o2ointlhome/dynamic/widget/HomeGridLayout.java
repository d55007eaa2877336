/*
 * Lays out a rows-by-columns grid as a vertical LinearLayout of horizontal row layouts.
 * setLayoutInfo records the dimensions and asks an IntlMultipleViewReuse to ensure the row count.
 * Each new row gets its own reuse helper, stored as the row's tag, which builds that row's cells
 * through the Adapter. getView walks the same two levels, row then column, to find a cell.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;

public class HomeGridLayout extends LinearLayout {

    private IntlMultipleViewReuse mViewReuse = new IntlMultipleViewReuse(this);
    private int mPageRow;
    private int mPageColumn;

    public HomeGridLayout(Context context) {
        super(context);
        init();
    }

    public HomeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public int getItemCount() {
        return mPageRow * mPageColumn;
    }

    /**
     * Returns null for coordinates outside the recorded grid or when no row view exists at that
     * index.
     */
    public View getView(int row, int column) {
        if (row >= 0 && row < mPageRow && column >=0 && column < mPageColumn) {
            View rowView = mViewReuse.getViewByIndex(row);
            if (rowView != null) {
                // The row's tag is the reuse helper attached when the row was created in
                // setLayoutInfo, so this cast relies on rows being built only there.
                IntlMultipleViewReuse rowViewReuse = (IntlMultipleViewReuse) rowView.getTag();
                return rowViewReuse.getViewByIndex(column);
            }
        }
        return null;
    }

    public void setLayoutInfo(int rows, final int column, final Adapter adapter) {
        mPageRow = rows;
        mPageColumn = column;
        // The column count and adapter are captured by the row creator and used for every row it
        // builds.
        mViewReuse.ensureViewCount(rows, new IntlMultipleViewReuse.SubViewCreator() {
            @Override
            public View createView(Context context, ViewGroup parent, final int rowPosition) {
                LinearLayout rowLayout = new LinearLayout(context);
                final IntlMultipleViewReuse rowViewReuse = new IntlMultipleViewReuse(rowLayout);
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setTag(rowViewReuse);
                rowViewReuse.ensureViewCount(column, new IntlMultipleViewReuse.SubViewCreator() {
                    @Override
                    public View createView(Context context, ViewGroup parent, int columnPosition) {
                        View view = adapter.createView(context, parent, rowPosition, columnPosition);
                        // Every cell gets weight 1 with matching width params, so the cells in a
                        // row share its width equally.
                        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.weight = 1.0f;
                        view.setLayoutParams(params);
                        return view;
                    }
                });

                return rowLayout;
            }
        });

    }

    public interface Adapter {
        View createView(Context context, ViewGroup parent, int row, int column);
    }
}
