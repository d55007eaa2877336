/*
 * Lays out menu cells in rows of four inside a white vertical layout. initCells builds the rows
 * and cells once and pads short lists with empty cells. resetDatas later refills those same cells
 * without changing the layout, and updateCell refreshes the cells whose tag matches. cellsView
 * keeps the cells in display order for both methods.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;

public class CategoryView extends LinearLayout {
    private static final int lineCount = 4;
    private static final int totalCount = 8;
    private final List<CategoryCellView> cellsView = new ArrayList();
    private Context context;

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryView(Context context) {
        super(context);
        init(context);
    }

    @TargetApi(11)
    public CategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // Pads the list with nulls so that a full page of cells is always built.
    private List getUiData(List srcData) {
        List container = new ArrayList();
        container.addAll(srcData);
        int originalCount = srcData.size();
        if (originalCount < 8) {
            int differentCount = 8 - originalCount;
            for (int i = 0; i < differentCount; i++) {
                container.add(null);
            }
        }
        return container;
    }

    private void init(Context context) {
        this.context = context;
        // -1 is opaque white as an ARGB int.
        setBackgroundColor(-1);
        setOrientation(VERTICAL);
    }

    public void initCells(List data, String sendItemPoint, CategoryCellView.OnCellViewClick callback,
            String contentDescriptionStr) {
        // Lists longer than eight are kept whole, so 10 items give three rows, with the last row
        // holding two cells.
        List uiData = getUiData(data);
        removeAllViews();
        this.cellsView.clear();
        LinearLayout layout = null;
        for (int i = 0; i < uiData.size(); i++) {
            // A new row starts at every fourth cell: for a padded list of eight, indexes 0 and 4
            // start rows.
            if (i % 4 == 0) {
                layout = new LinearLayout(this.context);
                addView(layout, new LayoutParams(-1, -2));
            }
            CategoryCellView cellView = new CategoryCellView(this.context);
            cellView.setGravity(Gravity.CENTER);
            cellView.setData(uiData.get(i), sendItemPoint);
            cellView.setOnClickCallback(callback);
            // The accessibility text is the item's name, or the given fallback for padding cells
            // and for items without a name.
            if (!TextUtils.isEmpty(contentDescriptionStr)) {
                JSONObject itemData = (JSONObject) uiData.get(i);
                if (itemData == null || !itemData.containsKey("name")) {
                    cellView.setContentDescription(contentDescriptionStr);
                } else {
                    cellView.setContentDescription(itemData.getString("name"));
                }
            }
            // Zero width with weight 1 splits each row into equal columns.
            LayoutParams params = new LayoutParams(0, -2);
            params.weight = 1.0f;
            layout.addView(cellView, params);
            this.cellsView.add(cellView);
        }
    }

    /**
     * The cell count stays fixed: with 8 cells and 5 items, cells 5 to 7 get null and turn
     * invisible, and items beyond the cell count are dropped.
     */
    public void resetDatas(List data, String sendItemPoint) {
        int length = Math.min(data.size(), this.cellsView.size());
        int i = 0;
        while (i < length) {
            this.cellsView.get(i).setData(data.get(i), sendItemPoint);
            i++;
        }
        for (int i2 = length; i2 < this.cellsView.size(); i2++) {
            this.cellsView.get(i2).setData(null, "");
        }
    }

    public void updateCell(String data) {
        for (CategoryCellView cellView : this.cellsView) {
            // isValid skips padding cells, since setCategoryImage needs data to work.
            if (cellView.isValid() && TextUtils.equals(data, cellView.getTag())) {
                cellView.setCategoryImage();
                cellView.setCategoryRedHot();
            }
        }
    }
}
