/*
 * Lays out a grid of emotion items as a base panel, leaving the items, sizes, cell views and
 * listeners to subclasses. A subclass must call initView once its own fields are set. initView
 * inflates the panel layout into this view, then initEmotionGridView builds a GridViewAdapter from
 * the subclass getters and wires it and the listeners into the CustomGridLayout. The adapter fits
 * the requested column count into the screen width and delegates each cell to getGridItemView. One
 * static pressed-background handler is shared by every panel instance.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.emotion.adapter.CustomGridAdapter;
import com.alipay.mobile.emotion.widget.ChangeBGHandler;
import com.alipay.mobile.emotion.widget.CustomGridLayout;
import com.alipay.mobile.emotion.widget.Interceptable;

import java.util.List;

public abstract class AbsEmotionPanel<T> extends APLinearLayout {

    /**
     * Passed to the grid on init, so it must be set before initView runs to take effect.
     */
    private Interceptable mInterceptableView;
    protected EmotionsLayout.OnClickEmotionListener mOnClickEmotionListener;

    public AbsEmotionPanel(Context context) {
        super(context);
    }

    public AbsEmotionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected ChangeBGHandler getChangeBGHandler() {
        return mChangeBGHandler;
    }

    protected abstract AdapterView.OnItemClickListener getGridItemClickListener();

    protected abstract List<T> getEmotionItems();

    protected abstract int getGridViewNumColumns();

    protected abstract int getGridViewColumnWidth();

    protected abstract int getGridViewColumnHeight();

    protected abstract int getGridViewMargin();

    protected int getGridViewVerticalSpacing() {
        return 0;
    }

    protected abstract OnItemPressingListener getOnItemPressingListener();

    protected abstract boolean hasLongPressing();

    protected abstract View getGridItemView(int position, int index, int count, View convertView, T item);

    public Interceptable getInterceptableView() {
        return mInterceptableView;
    }

    /**
     * Expects the inflated layout to contain a CustomGridLayout with id emotion_grid, or the cast
     * fails. Every getter here is called once, so later changes to their results are not seen.
     */
    protected void initEmotionGridView(View contentView) {
        CustomGridLayout emotionGrid = (CustomGridLayout) contentView.findViewById(R.id.emotion_grid);
        emotionGrid.setInterceptableView(mInterceptableView);
        GridViewAdapter adapter = new GridViewAdapter(this, getGridViewColumnWidth(),
                getGridViewColumnHeight(), getGridViewNumColumns(), getGridViewVerticalSpacing());
        adapter.setList(getEmotionItems());
        emotionGrid.setAdapter(adapter);
        emotionGrid.setOnItemClickListener(getGridItemClickListener());
        emotionGrid.setOnItemPressingListener(getOnItemPressingListener());
        emotionGrid.hasItemLongPresssing(hasLongPressing());
        emotionGrid.setChangeBGHandler(getChangeBGHandler());
    }

    protected void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View contentView = mInflater.inflate(R.layout.emotion_panel, this);
        initEmotionGridView(contentView);
    }

    public void setInterceptableView(Interceptable interceptableView) {
        this.mInterceptableView = interceptableView;
    }

    public void setOnClickEmotionListener(EmotionsLayout.OnClickEmotionListener onClickEmotionListener) {
        this.mOnClickEmotionListener = onClickEmotionListener;
    }

    /**
     * Only views with a non-null tag change background, so cells built without an item keep no
     * pressed highlight.
     */
    private static ChangeBGHandler mChangeBGHandler = new ChangeBGHandler() {
        @Override
        public final void setViewPressedBG(View view, boolean isPressed) {
            if (view == null || view.getTag() == null) {
                return;
            }
            if (!isPressed) {
                view.setBackgroundResource(android.R.color.transparent);
            } else {
                view.setBackgroundResource(R.drawable.emotion_background_pressed);
            }
        }
    };

    public interface OnItemPressingListener {

        void onItemGainPressing(View pressingView, View containerView, int position);

        void onItemLosePressing(View pressingView, View containerView, int position);
    }

    /**
     * Sizes the grid from the display width and hands cell creation back to the owning panel.
     */
    public class GridViewAdapter extends CustomGridAdapter {

        private AbsEmotionPanel panel;
        /**
         * Starts at -1 and is filled lazily from the adapter's count on the first getView call,
         * then kept.
         */
        private int totalCount = -1;
        private int pageIndex;
        private int mItemWidth;
        private int mItemHeight;

        public GridViewAdapter(AbsEmotionPanel panel, int itemWidth, int itemHeight, int numColumns, int verticalSpace) {
            super(null);
            this.panel = panel;
            mItemHeight = itemHeight;
            mItemWidth = itemWidth;
            
            DisplayMetrics dm = panel.getResources().getDisplayMetrics();
            // The width left after the margin and all columns is spread over the gaps between
            // columns. For example, width 1080, margin 60, 7 columns of 143 gives (1080 - 60 -
            // 1001) / 6 = 3.
            int horizontalSpacing = (dm.widthPixels - panel.getGridViewMargin() - numColumns * itemWidth)
                    / (numColumns - 1);
            // When the columns do not fit, square cells shrink to an equal share of the usable
            // width. For example, width 720, margin 40, 7 columns of 100 gives newItemWidth 97 and
            // spacing (680 - 679) / 6 = 0. A non-square cell keeps its height and takes it as its
            // width.
            if (horizontalSpacing < 0) {
                int newItemWidth = (dm.widthPixels - panel.getGridViewMargin()) / numColumns;
                if (mItemWidth == mItemHeight) {
                    mItemHeight = newItemWidth;
                }
                mItemWidth = mItemHeight;
                horizontalSpacing = (dm.widthPixels - panel.getGridViewMargin() - numColumns * mItemWidth)
                        / (numColumns - 1);
            }
            
            super.setBlockSize(mItemWidth, mItemHeight);
            super.setColumnNum(numColumns);
            super.setSpace(horizontalSpacing, verticalSpace);
        }

        @SuppressWarnings("unchecked")
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (totalCount <= 0) {
                totalCount = getCount();
            }
            // mList is the list given through setList in initEmotionGridView.
            Object data = mList.get(position);
            View itemView = panel.getGridItemView(pageIndex, position, totalCount, convertView, (T) data);
            // Forces each cell to the computed block size, whatever view the panel returns.
            itemView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemHeight));
            return itemView;
        }
    }
}
