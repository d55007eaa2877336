/*
 * Backs the main category list, where each row is a CheckedTextView built in code and shown orange
 * with a small bar when selected, black otherwise. setData replaces the rows and changeSelected
 * moves the selection, each followed by a full rebind. A tap only reports the row's subPosition;
 * the listener, the activity, then calls changeSelected.
 */
package com.lorrezo.android.o2ohome.category;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主列表的适配器
 */
public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MainCategoryHolder> {

    public static class MainCategoryHolder extends RecyclerView.ViewHolder {

        CheckedTextView textView;

        ColorDrawable mSelectedDrawable;

        public MainCategoryHolder(CheckedTextView itemView) {
            super(itemView);
            this.textView = itemView;
            mSelectedDrawable = new ColorDrawable(0xFFFF7100);
            // setCompoundDrawables draws with the drawable's own bounds, and a ColorDrawable has
            // no intrinsic size, so these bounds fix a bar 3 dp wide and 15 dp tall; each holder
            // owns its own drawable.
            mSelectedDrawable.setBounds(0, 0, CommonUtils.dp2Px(3f), CommonUtils.dp2Px(15f));
        }
    }

    public MainCategoryAdapter(OnMainCategoryChangedListener callback) {
        mCallback = callback;
    }

    public static class MainItem {

        public String title;

        public boolean selected = false;

        /**
         * Index in the sub list that a tap on this row scrolls to.
         */
        public int subPosition;
    }

    private List<MainItem> items = new ArrayList<>();

    /**
     * Marks exactly the item at position as selected and clears the rest; a position outside
     * 0..size-1, such as -1, leaves nothing selected.
     */
    public void changeSelected(int position) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            MainItem item = items.get(i);
            item.selected = position == i;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MainCategoryHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        CheckedTextView checkedTextView = new CheckedTextView(viewGroup.getContext());
        checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        checkedTextView.setGravity(Gravity.CENTER);
        checkedTextView.setPadding(0, CommonUtils.dp2Px(15f), 0, CommonUtils.dp2Px(15f));
        // ColorStateList takes the first matching state set, so checked rows get orange; the empty
        // set matches any state and must stay last, or every row would be black.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{},
        };
        int[] colors = new int[]{
                0xFFFF7100,
                0xFF000000,
        };
        ColorStateList stateList = new ColorStateList(states, colors);
        checkedTextView.setTextColor(stateList);
        checkedTextView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MainCategoryHolder(checkedTextView);
    }

    MainCategoryAdapter.OnMainCategoryChangedListener mCallback;

    @Override
    public void onBindViewHolder(final MainCategoryHolder itemHolder, int i) {
        final MainItem item = items.get(i);
        itemHolder.textView.setText(item.title);
        itemHolder.textView.setChecked(item.selected);
        // Passing null for unselected rows removes a bar left over from a recycled holder.
        itemHolder.textView.setCompoundDrawables(item.selected ? itemHolder.mSelectedDrawable : null, null, null, null);
        itemHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports subPosition rather than the adapter position; mCallback must be non-null
                // or the tap throws NullPointerException.
                mCallback.onMainCategoryChanged(item.subPosition);
            }
        });
    }

    public void setData(List<MainItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 主列表被点击后的回调接口
     */
    public interface OnMainCategoryChangedListener {
        /**
         * 表示主列表点击后对应副列表滚动到的element位置，即第{@code position + 1}位
         *
         * @param position
         */
        void onMainCategoryChanged(int position);
    }
}
