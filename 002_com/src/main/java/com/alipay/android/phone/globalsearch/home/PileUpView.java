/*
 * Lays out hot-word items left to right in rows, moving to the next row when the current one has
 * no room. createItemView inflates the container and caches its row groups in a PileUpViewHolder
 * kept as the view's tag. bindView clears the rows, works out the usable width and posts two
 * RowFillTask runnables on the UI handler. Each task calls fillRow, which measures items one by
 * one and adds them while they fit. The holder's renderedCount carries the next unplaced index
 * from one task to the next, and the holder's views list keeps item views for reuse across
 * rebinds.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

/**
 * 流式布局：按行依次填充子项，当前行放不下时换到下一行
 */
public final class PileUpView extends FixedColorViewFactory {
    /**
     * 使用另一个renderer来实现流式布局
     */
    HotWordAdapter rowRenderer;

    public PileUpView(Activity activity) {
        super(activity);
        // Each hot-word item is built and bound by this second renderer, and clicks on items are
        // routed back to it.
        rowRenderer = new HotWordAdapter(activity);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        PileUpViewHolder viewHolder;

        // The holder is created only when a fresh view is inflated; a recycled convertView already
        // carries its holder in the tag.
        if (view == null){
            view = LayoutInflater.from(activity).inflate(LayoutIds.hybird_pile_up, parent, false);
            // The byte argument selects the package-visible constructor and carries no value.
            viewHolder = new PileUpViewHolder(this, (byte) 0);
            viewHolder.rowContainer = (LinearLayout) view;
            viewHolder.row1 = (ViewGroup) view.findViewById(IdIds.pile_up_row_1);
            viewHolder.row2 = (ViewGroup) view.findViewById(IdIds.pile_up_row_2);
            viewHolder.row3 = (ViewGroup) view.findViewById(IdIds.pile_up_row_3);
            view.setTag(viewHolder);
        }

        return view;
    }


    @Override
    protected final void applyPadding(GlobalSearchModel model, View view) {
        //无需设置
    }

    @Override
    protected final int getDividerLayoutId() {
        return LayoutIds.item_home_split_line;
    }

    @Override
    public final void bindView(final View view, SearchResultAdapter callback, Object modelObject, int position) {
        GlobalSearchModel model = (GlobalSearchModel) modelObject;
        // Set on every bind so the surrounding list does not draw a title for this block.
        model.showTitle = false;
        PileUpViewHolder viewHolder = (PileUpViewHolder) view.getTag();

        // The rows are rebuilt only when the model's hash differs from the one last bound to this
        // holder. Rebinding the same model keeps the rows as they are and posts no new tasks. The
        // holder starts with a hash of 0.
        if (viewHolder.boundModelHash != model.hashCode()) {
            viewHolder.boundModelHash = model.hashCode();

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rowContainer.getLayoutParams();
            // This is the width one row can use: screen width minus the container's horizontal
            // margins and padding. For example, 1080 − 30 − 30 − 0 − 0 gives 1020 pixels per row.
            int remainingWidth = SearchUtils.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin
                    - viewHolder.rowContainer.getPaddingLeft() - viewHolder.rowContainer.getPaddingRight();
            // Only these two rows are filled; both are hidden and emptied so that no items from
            // the last model remain.
            ViewGroup[] rows = {viewHolder.row1, viewHolder.row2};
            for (ViewGroup row : rows) {
                row.setVisibility(View.GONE);
                row.removeAllViews();
            }

            // Item placement restarts at the first model of the list.
            viewHolder.renderedCount = 0;
            // The new tasks are posted under model.groupId, the same key passed to removeUiTask
            // just before them.
            ThreadHandler.getInstance().removeUiTask(model.groupId);
            // Posts one task per row index, 0 and 1, each with the argument 50. Each task reads
            // renderedCount when it runs, so when they run in order, row 1 starts right after the
            // items row 0 took.
            for (int i = 0; i < 2; i++) {
                ThreadHandler.getInstance().addUiTask(model.groupId, new RowFillTask(this, viewHolder, model, callback, rows, i, remainingWidth), 50);
            }
        }
    }

    /**
     * Places items from startIndex into row until one no longer fits in remainingWidth, then
     * returns the index of the first item not placed. Worked example: with width 300 and items of
     * width 120, 100 and 90, the first two are added and leave 80. The third (90) breaks the loop,
     * and the method returns startIndex + 2.
     */
    final static int fillRow(PileUpView self, SearchResultAdapter callback, PileUpViewHolder viewHolder, ViewGroup row, List list, int startIndex, int remainingWidth) {
        int rowCout = 0;
        for (int i = startIndex; i < list.size(); i++) {
            // The row is shown only if at least one item is reached. When startIndex is already
            // past the list end, it stays hidden.
            row.setVisibility(View.VISIBLE);

            View itemView;
            // Item views are cached by list index in the holder. A new one is created only the
            // first time an index is reached, and is then reused on later binds.
            if (i >= viewHolder.views.size()) {
                itemView = self.rowRenderer.createItemView(null, null);
                viewHolder.views.add(itemView);
            }
            itemView = (View) viewHolder.views.get(i);
            HotWordAdapter.bindHotWord(itemView, (GlobalSearchModel) list.get(i));

            // Measuring with 0 for both specs lets the item report its natural size, which is then
            // compared with the space left in the row.
            itemView.measure(0, 0);
            int itemWidth = itemView.getMeasuredWidth();
            // The first item in a row is always placed, even if it is wider than the row, so an
            // oversized item cannot stop the fill with nothing added.
            if (remainingWidth >= itemWidth || rowCout == 0) {
                rowCout++;
                row.addView(itemView);
                remainingWidth -= itemWidth;

                // A fresh listener is attached each time, capturing this list and index i.
                itemView.setOnClickListener(new PileUpClickListener(self, callback, list, i));
            } else {
                break;
            }
        }
        // rowCout counts the items added here, so the result is the next unplaced index that the
        // next RowFillTask will start from.
        return startIndex + rowCout;
    }
}
