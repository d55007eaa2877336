/*
 * Lays out a fixed grid as a vertical stack of horizontal row layouts, with cell views produced by
 * a caller-supplied Adapter. setLayoutInfo records the size and builds rows through viewReuse;
 * each row keeps its own IntlMultipleViewReuse in its tag, which getView uses to reach a cell by
 * row and column.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;

public class HomeGridLayout extends LinearLayout {
    private IntlMultipleViewReuse viewReuse = new IntlMultipleViewReuse(this);
    private int rowCount;
    private int columnCount;

    public HomeGridLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public HomeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public HomeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public int getItemCount() {
        return rowCount * columnCount;
    }

    /**
     * Returns null for out-of-range coordinates or a row not yet built; otherwise looks the row up
     * in viewReuse, then the cell in that row's tagged reuse helper.
     */
    public View getView(int row, int col) {
        View view;
        if (row < 0 || row >= rowCount || col < 0 || col >= columnCount) {
            view = null;
        } else {
            View rowLayout = viewReuse.getViewByIndex(row);
            if (rowLayout == null) {
                view = null;
            } else {
                view = ((IntlMultipleViewReuse) rowLayout.getTag()).getViewByIndex(col);
            }
        }
        return view;
    }

    /**
     * Adapter calls receive the row index captured from the outer creator and the column from the
     * inner one.
     */
    public void setLayoutInfo(int row, final int col, final Adapter adapter) {
        this.rowCount = row;
        this.columnCount = col;
        viewReuse.ensureViewCount(row, new IntlMultipleViewReuse.SubViewCreator() {
            @Override
            public View createItemView(Context context, ViewGroup parent, final int row) {
                LinearLayout rowLayout = new LinearLayout(context);
                final IntlMultipleViewReuse rowViewReuse = new IntlMultipleViewReuse(rowLayout);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The tag is how getView later finds this row's cells.
                rowLayout.setTag(rowViewReuse);
                rowViewReuse.ensureViewCount(col, new IntlMultipleViewReuse.SubViewCreator() {
                    @Override
                    public View createItemView(Context context, ViewGroup parent, int col) {
                        View itemView = adapter.createView(context, parent, row, col);
                        // Weight 1 on every cell shares the row's width evenly among the columns.
                        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                        itemView.setLayoutParams(lp);
                        return itemView;
                    }
                });
                return rowLayout;
            }
        });
    }

    public interface Adapter {
        View createView(Context context, ViewGroup parent, int row, int col);
    }
}
