package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.ui.R;

/**
 * Exposes the AU horizontal list under this type. Scroll and recycler callbacks are re-declared
 * with listener interfaces that take APHorizontalListView.
 */
public class APHorizontalListView extends AUHorizontalListView {

    public APHorizontalListView(Context context) {
        this(context, null);
    }

    public APHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Reads the HorizontalListView attributes by index, with defStyle as the default style
            // attribute. Nothing is read when attrs is null, so the superclass defaults stay in
            // place.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView, defStyle, 0);

            // index 1: draw selector on top
            super.setDrawSelectorOnTop(a.getBoolean(1, false));

            // index 0: selector drawable
            Drawable selector = a.getDrawable(0);
            if (selector != null) {
                super.setSelector(selector);
            }

            // index 2: choice mode ordinal
            int choiceMode = a.getInt(2, -1);
            // The attribute holds an ordinal of ChoiceMode. The default -1 means unset and leaves
            // the superclass choice mode unchanged. A value of 0 selects values()[0]. Values at or
            // past values().length are outside the enum and have no mapping.
            if (choiceMode >= 0) {
                super.setChoiceMode(AUHorizontalListView.ChoiceMode.values()[choiceMode]);
            }

            // Must come after every read above, because the TypedArray cannot be used once it is
            // recycled.
            a.recycle();
        }
    }

    /**
     * These overrides only delegate to the superclass and keep the same behaviour.
     */
    @Override
    public void clearChoices() {
        super.clearChoices();
    }

    @Override
    public ListAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public int getCheckedItemCount() {
        return super.getCheckedItemCount();
    }

    @Override
    public long[] getCheckedItemIds() {
        return super.getCheckedItemIds();
    }

    @Override
    public int getCheckedItemPosition() {
        return super.getCheckedItemPosition();
    }

    @Override
    public SparseBooleanArray getCheckedItemPositions() {
        return super.getCheckedItemPositions();
    }

    @Override
    public int getItemMargin() {
        return super.getItemMargin();
    }

    @Override
    public boolean getItemsCanFocus() {
        return super.getItemsCanFocus();
    }

    @Override
    public int getMaxScrollAmount() {
        return super.getMaxScrollAmount();
    }

    @Override
    public Drawable getSelector() {
        return super.getSelector();
    }

    @Override
    public boolean isItemChecked(int position) {
        return super.isItemChecked(position);
    }

    @Override
    public int pointToPosition(int x, int y) {
        return super.pointToPosition(x,y);
    }

    @Override
    public void scrollBy(int x) {
        super.scrollBy(x);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setDrawSelectorOnTop(boolean onTop) {
        super.setDrawSelectorOnTop(onTop);
    }

    @Override
    public void setItemChecked(int position, boolean value) {
        super.setItemChecked(position,value);
    }

    @Override
    public void setItemMargin(int itemMargin) {
        super.setItemMargin(itemMargin);
    }

    @Override
    public void setItemsCanFocus(boolean itemsCanFocus) {
        super.setItemsCanFocus(itemsCanFocus);
    }

    /**
     * Adapts this type's listener to the AU callback type. The wrapper calls l unconditionally, so
     * l must be non-null. The view is cast to APHorizontalListView before it is passed on.
     */
    public void setOnScrollListener(final OnScrollListener l) {
        super.setOnScrollListener(new AUHorizontalListView.OnScrollListener() {

            @Override
            public void onScroll(AUHorizontalListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                l.onScroll((APHorizontalListView) view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AUHorizontalListView view, int scrollState) {
                l.onScrollStateChanged((APHorizontalListView) view, scrollState);
            }
        });
    }

    /**
     * The wrapper forwards each scrap-heap event to listener unconditionally, so listener must be
     * non-null.
     */
    public void setRecyclerListener(final RecyclerListener listener) {
        super.setRecyclerListener(new AUHorizontalListView.RecyclerListener() {

            @Override
            public void onMovedToScrapHeap(View view) {
                listener.onMovedToScrapHeap(view);
            }
        });
    }

    @Override
    public void setSelection(int position) {
        // Routes through setSelectionFromOffset with an offset of 0, so an override of that method
        // also changes setSelection.
        setSelectionFromOffset(position, 0);
    }

    @Override
    public void setSelectionFromOffset(int position, int y) {
        super.setSelectionFromOffset(position,y);
    }

    @Override
    public void setSelector(int resID) {
        super.setSelector(resID);
    }

    @Override
    public void setSelector(Drawable sel) {
        super.setSelector(sel);
    }

    public interface OnScrollListener {

        /**
         * The view is not scrolling.
         */
        public static int SCROLL_STATE_IDLE = 0;

        /**
         * The user is scrolling using touch, and their finger is still on the
         * screen
         */
        public static int SCROLL_STATE_TOUCH_SCROLL = 1;

        /**
         * The user had previously been scrolling using touch and had performed
         * a fling. The animation is now coasting to a stop
         */
        public static int SCROLL_STATE_FLING = 2;

        /**
         * Callback method to be invoked while the list view is being scrolled.
         *
         * @param view            The view whose scroll state is being reported
         * @param firstVisibleItem the index of the first visible cell (ignore if visibleItemCount == 0)
         * @param visibleItemCount the number of visible cells
         * @param totalItemCount   the number of items in the list adaptor
         */
        public void onScroll(APHorizontalListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount);

        /**
         * Callback method to be invoked when the scroll state of the list changes.
         *
         * @param view        The view whose scroll state is being reported
         * @param scrollState The current scroll state. One of {@link #SCROLL_STATE_IDLE}, {@link #SCROLL_STATE_TOUCH_SCROLL} or
         *                    {@link #SCROLL_STATE_FLING} .
         */
        public void onScrollStateChanged(APHorizontalListView view, int scrollState);
    }

    public interface RecyclerListener {
        /**
         * Indicates that the specified View was moved into the recycler's scrap
         * heap.
         *
         * @param view
         */
        void onMovedToScrapHeap(View view);
    }
}
