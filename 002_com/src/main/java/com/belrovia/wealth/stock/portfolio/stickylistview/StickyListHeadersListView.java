package com.belrovia.wealth.stock.portfolio.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list whose section headers are shown above the first row of each section, and whose top
 * section's header stays pinned over the list while its rows scroll by.
 */
public class StickyListHeadersListView extends FrameLayout {

    private final ListView mList;
    private StickyListHeadersAdapter mAdapter;
    private AdapterWrapper mAdapterWrapper;
    private AbsListView.OnScrollListener mOnScrollListener;
    private boolean mAreHeadersSticky = true;
    private View mHeader;
    private Long mHeaderId;
    private int mHeaderPosition = -1;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mList = new ListView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                updateStickyHeader(firstVisibleItem);
            }
        });
    }

    public ListView getWrappedList() {
        return mList;
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        clearHeader();
        mAdapterWrapper = adapter != null ? new AdapterWrapper(adapter) : null;
        mList.setAdapter(mAdapterWrapper);
    }

    public StickyListHeadersAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        mAreHeadersSticky = areHeadersSticky;
        if (!areHeadersSticky) {
            clearHeader();
        } else {
            updateStickyHeader(mList.getFirstVisiblePosition());
        }
    }

    /**
     * After a theme change the pinned header is made again, so that it takes the new colours.
     */
    public void setChangeSkin(boolean changeSkin) {
        if (changeSkin) {
            clearHeader();
            updateStickyHeader(mList.getFirstVisiblePosition());
        }
    }

    public void setDividerHeight(int height) {
        mList.setDividerHeight(height);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        if (mList != null) {
            mList.setVerticalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        if (mList != null) {
            mList.setOverScrollMode(mode);
        }
    }

    public void addFooterView(View v) {
        mList.addFooterView(v);
    }

    public int getHeaderViewsCount() {
        return mList.getHeaderViewsCount();
    }

    public int getFirstVisiblePosition() {
        return mList.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return mList.getLastVisiblePosition();
    }

    /**
     * The row view at index among the visible rows, without the section header shown above it.
     */
    public View getListChildAt(int index) {
        View child = mList.getChildAt(index);
        if (child instanceof WrapperView) {
            return ((WrapperView) child).getItem();
        }
        return child;
    }

    public void smoothScrollToPosition(int position) {
        mList.smoothScrollToPosition(position);
    }

    private void clearHeader() {
        if (mHeader != null) {
            removeView(mHeader);
            mHeader = null;
        }
        mHeaderId = null;
        mHeaderPosition = -1;
    }

    /**
     * Pins the header of the first visible row's section; it is pushed up by the next section's
     * header as that reaches the top.
     */
    private void updateStickyHeader(int firstVisiblePosition) {
        final int adapterCount = mAdapter == null ? 0 : mAdapter.getCount();
        final int position = firstVisiblePosition - mList.getHeaderViewsCount();
        if (!mAreHeadersSticky || adapterCount == 0 || position < 0 || position >= adapterCount) {
            clearHeader();
            return;
        }
        final long headerId = mAdapter.getHeaderId(position);
        if (mHeaderId == null || mHeaderId != headerId || mHeaderPosition != position) {
            View header = mAdapter.getHeaderView(position, mHeader, this);
            if (mHeader != header) {
                if (mHeader != null) {
                    removeView(mHeader);
                }
                mHeader = header;
                addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mHeaderId = headerId;
            mHeaderPosition = position;
        }
        int offset = 0;
        if (position + 1 < adapterCount && mAdapter.getHeaderId(position + 1) != headerId && mList.getChildCount() > 1) {
            final View next = mList.getChildAt(1);
            final int headerHeight = mHeader.getHeight();
            if (next.getTop() < headerHeight) {
                offset = next.getTop() - headerHeight;
            }
        }
        mHeader.setTranslationY(offset);
    }

    /**
     * Hands the rows of the section adapter to the list, each wrapped with its header.
     */
    final class AdapterWrapper extends BaseAdapter {
        private final StickyListHeadersAdapter mDelegate;

        AdapterWrapper(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mDelegate.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mDelegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mDelegate.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WrapperView wrapper = convertView instanceof WrapperView ? (WrapperView) convertView
                    : new WrapperView(getContext());
            View item = mDelegate.getView(position, wrapper.getItem(), wrapper);
            View header = null;
            if (position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1)) {
                header = mDelegate.getHeaderView(position, wrapper.getHeader(), wrapper);
            }
            wrapper.update(item, header);
            return wrapper;
        }
    }
}
