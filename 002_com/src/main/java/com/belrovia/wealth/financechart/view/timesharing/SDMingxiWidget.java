/*
 * Shows a list of trade details (time, price, volume) with a header row and a footer, plus a state
 * button that takes the list's place while loading, when empty or after a failure. Callers push
 * rows through update, which copies them into the shared data list and notifies the inner adapter.
 * The adapter maps positions to one header row, one row per entry and a footer. When scrolling
 * stops on the last adapter position, the listener is asked for the next page unless
 * setNoMoreData(true) was called. A click on the state button retries either the first load or the
 * next page, depending on the last state passed to setStateButton. Colors, text size and row
 * height are plain fields read at bind time, so changes reach rows only when they are bound again.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.financechart.listener.ITimeSharingLifecycleListener;
import com.belrovia.wealth.financechart.view.common.AutoScaleTextView;
import com.belrovia.wealth.financechart.view.common.MyRecyclerView;

import java.util.ArrayList;

public class SDMingxiWidget extends RelativeLayout implements View.OnClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2; // 底部View

    /**
     * Update types passed to update: the two increment types may use a ranged insert, and only
     * NEXT and REFRESH switch the widget back to the normal state.
     */
    public static final String QEUPDATE_NEXT = "QEUPDATE_NEXT";
    public static final String QEUPDATE_REFRESH = "QEUPDATE_REFRESH";
    public static final String QEUPDATE_INCREMENT = "QEUPDATE_INCREMENT";
    public static final String QEUPDATE_REFRESH_INCREMENT = "QEUPDATE_REFRESH_INCREMENT";

    /**
     * These are powers of two, but they are only compared one at a time in switches and never
     * combined.
     */
    public static final int STATE_NORMAL = 2; // widget 正常的显示状态
    public static final int STATE_EMPTY = 4;
    public static final int STATE_LOADING = 8;
    public static final int STATE_FIRST_ERROR = 16;
    public static final int STATE_NEXT_ERROR = 32;

    private Button mStateButton;
    private TextView mTime;
    private TextView mPrice;
    private TextView mVolume;
    private LinearLayout mHeader;

    private MyRecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    MingXiAdapter mAdapter;

    /**
     * Raw list of SDMingxiEntity objects shared with the adapter, which casts each element at bind
     * time; update replaces its contents in place.
     */
    ArrayList data = new ArrayList();

    ITimeSharingLifecycleListener mMingXiListener;

    /**
     * When true, this stops scroll-triggered paging and makes the footer read "no more data"
     * instead of "loading".
     */
    boolean noMoreData = false;

    int mColorPositive;
    int mColorNegative;
    int mColorDefault;

    private boolean isNight = false;

    /**
     * Size in dip for the row cells; setTextSize changes it, and the header has its own setter.
     */
    int TEXT_SIZE = 11;
    /**
     * Zero means the inflated layout height is kept; any other value becomes the height of the
     * header and of every row.
     */
    int mItemHeight = 0;

    private Context mContext = null;
    /**
     * Stays -1 until setStateButton is called, so until then clicks on the state button fall into
     * the default branch and do nothing.
     */
    private int mState = -1;

    public SDMingxiWidget(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SDMingxiWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.stockdetails_graphics_mingxi_widget_view, this, true);
        recyclerView = (MyRecyclerView) findViewById(R.id.recyclerView);
        mStateButton = (Button) findViewById(R.id.mingxi_state_button);
        mStateButton.setOnClickListener(this);
        mHeader = (LinearLayout) findViewById(R.id.header);
        // isNight is still false when the constructors call init, so the header always starts
        // white and only setIsNight can darken it.
        if (isNight) {
            mHeader.setBackgroundColor(Color.parseColor("#101419"));
        } else {
            mHeader.setBackgroundColor(Color.WHITE);
        }
        recyclerView.setNestedScrollingEnabled(false);//赋予recycleview不具备父控件滑动到自己时具备的滑动效果
        mColorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive);
        mColorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative);
        mColorDefault = ContextCompat.getColor(getContext(), R.color.chart_handicap_title_text_color);
        mLayoutManager = new LinearLayoutManager(getContext());//设置其LayoutManager
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MingXiAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires once scrolling settles with the last adapter position in view. With 20
                // entries the count is 22 and the footer sits at 21, so seeing position 21
                // triggers a page request. With no data the count is 1, so the header alone meets
                // the check.
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter
                        .getItemCount() && mMingXiListener != null && !noMoreData) {
                    LoggerFactory.getTraceLogger().info("onScrollStateChanged", "onScrollStateChanged called newState = "
                        + newState + "queryNextPageData calld");
                    mMingXiListener.queryNextPageData();
                }
            }
        });
        mTime = (TextView) findViewById(R.id.header_time);
        mPrice = (TextView) findViewById(R.id.header_price);
        mVolume = (TextView) findViewById(R.id.header_volume);
        mTime.setText("时间 ");
        mPrice.setText("成交价");
        mVolume.setText("成交量");
    }

    @Override
    public void onClick(View view) {
        // Only the two error states react to a click: a first-load error calls the retry callback,
        // and a next-page error asks for the next page again. Without a listener, clicks are
        // ignored.
        if (mMingXiListener != null) {
            switch (mState) {
                case STATE_NORMAL:
                    break;
                case STATE_EMPTY:
                    break;
                case STATE_LOADING:
                    break;
                case STATE_FIRST_ERROR:
                    mMingXiListener.onMingXiRetry();
                    break;
                case STATE_NEXT_ERROR:
                    mMingXiListener.queryNextPageData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The stored color is used for row text at the next bind, while the three header titles are
     * recolored right away.
     */
    public void setDefaultValueColor(int color) {
        mColorDefault = color;
        //set default view text color
        if( null==mTime ) return;
        mTime.setTextColor(color);
        mPrice.setTextColor(color);
        mVolume.setTextColor(color);
    }

    public void setHeaderTextSize(int textSize) {
        if( textSize>0 ){
            // The passed size is applied to the header only; rows use TEXT_SIZE, which is set
            // through setTextSize.
            mTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            mVolume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    /**
     * Repaints the header background immediately; rows are not affected.
     */
    public void setIsNight(boolean night) {
        isNight = night;
        if (mHeader != null) {
            if (isNight) {
                mHeader.setBackgroundColor(Color.parseColor("#101419"));
            } else {
                mHeader.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * The header height changes immediately, and rows pick up mItemHeight when they are created or
     * bound. Passing 0 leaves the header at whatever height it last had.
     */
    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        if (mHeader != null) {
            ViewGroup.LayoutParams layoutParams = mHeader.getLayoutParams();
            if (mItemHeight != 0) {
                layoutParams.height = mItemHeight;
            }
            mHeader.setLayoutParams(layoutParams);
        }
    }

    /**
     * Used for the "S" marker of falling rows the next time they are bound.
     */
    public void setNegativeValueColor(int color) {
        mColorNegative = color;
    }

    /**
     * Re-binds only the last adapter position so that the footer text follows the flag. With 20
     * entries that is position 21, the footer; with no data it is position 0, the header.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (mAdapter != null) {
            int i = mAdapter.getItemCount();
            mAdapter.notifyItemChanged(i - 1);
        }
    }

    /**
     * Click listeners go to the list instead of this widget, so the state button keeps this
     * widget's own onClick.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (recyclerView != null) {
            recyclerView.setOnClickListener(listener);
        }
    }

    public void setPositiveValueColor(int color) {
        mColorPositive = color;
    }

    /**
     * Records the state for onClick, then sets visibility. Loading and both error states hide the
     * header and the list, the empty state keeps only the header, and the normal state hides the
     * button. An unknown value is still stored but leaves the views untouched and only logs a
     * warning.
     */
    public void setStateButton(int state) {
        mState = state;
        switch (state) {
            case STATE_NORMAL:
                mStateButton.setText("");
                mHeader.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                mStateButton.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                mStateButton.setText("暂无数据");
                mHeader.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                mStateButton.setVisibility(View.VISIBLE);
                break;
            case STATE_LOADING:
                mStateButton.setText("加载中");
                mHeader.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                mStateButton.setVisibility(View.VISIBLE);
                break;
            case STATE_FIRST_ERROR:
                mStateButton.setText("加载失败\r\n点击重试");
                mHeader.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                mStateButton.setVisibility(View.VISIBLE);
                break;
            // Shows the same "load failed, tap to retry" text as the first-load error; only
            // onClick tells the two apart.
            case STATE_NEXT_ERROR:
                mStateButton.setText("加载失败\r\n点击重试");
                mHeader.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                mStateButton.setVisibility(View.VISIBLE);
                break;
            default:
                LoggerFactory.getTraceLogger().warn("MingXiWidget", "set state with wrong state,can't understand state = " + state);
        }
    }

    /**
     * Values of zero or below are ignored; a new size reaches rows only when they are bound again.
     */
    public void setTextSize(int textSize) {
        if( textSize>0 ){
            TEXT_SIZE = textSize;
        }
    }

    public void setmGestureListener(IKLineGestureListener gestureListener) {
        if (recyclerView != null) {
            recyclerView.setmGestureListener(gestureListener);
        }
    }

    public void setmMingXiListener(ITimeSharingLifecycleListener listener) {
        mMingXiListener = listener;
    }

    /**
     * wasEmpty is read before the clear because the first fill changes the layout from a single
     * header position to header, rows and footer, which needs a full refresh. Later increments are
     * inserted shifted by one for the header, so posInsert 0 with count 3 becomes adapter
     * positions 1 to 3. Increment types are matched without regard to case, while NEXT and REFRESH
     * must match exactly.
     */
    public void update(ArrayList data, int posInsert, int count, String type) {
        boolean wasEmpty = this.data.isEmpty();
        this.data.clear();
        this.data.addAll(data);
        if (!wasEmpty && (QEUPDATE_INCREMENT.equalsIgnoreCase(type) || QEUPDATE_REFRESH_INCREMENT.equalsIgnoreCase(type))) {
            mAdapter.notifyItemRangeInserted(posInsert + 1, count);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (QEUPDATE_NEXT.equals(type) || QEUPDATE_REFRESH.equals(type)) {
            setStateButton(STATE_NORMAL);
        }
    }

    /**
     * Always refreshes the whole list, whatever the type; as in the ranged overload, only NEXT and
     * REFRESH restore the normal state.
     */
    public void update(ArrayList data, String type) {
        this.data.clear();
        this.data.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (QEUPDATE_NEXT.equals(type) || QEUPDATE_REFRESH.equals(type)) {
            setStateButton(STATE_NORMAL);
        }
    }

    public void updateEmptyView() {
    }

    /**
     * Reads the outer data list directly. With 5 entries the count is 7: position 0 is the header,
     * positions 1 to 5 are rows and position 6 is the footer.
     */
    public class MingXiAdapter extends RecyclerView.Adapter<MingXiViewHolder> {

        @Override
        public int getItemCount() {
            // an empty list still shows the header row
            return SDMingxiWidget.this.data == null || SDMingxiWidget.this.data.size() == 0 ? 1 : SDMingxiWidget.this.data.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int type = TYPE_ITEM;
            if (position == 0) {
                type = TYPE_HEADER;
            } else if (position == SDMingxiWidget.this.data.size() + 1) {
                type = TYPE_FOOTER;
            }
            return type;
        }

        @Override
        public void onBindViewHolder(MingXiViewHolder holder, int position) {
            // The height is applied again on every bind so that recycled holders pick up a height
            // set after they were created.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (SDMingxiWidget.this.mItemHeight != 0) {
                layoutParams.height = SDMingxiWidget.this.mItemHeight;
            }
            holder.itemView.setLayoutParams(layoutParams);
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_FOOTER:
                    if (SDMingxiWidget.this.noMoreData) {
                        holder.tv.setText("无更多数据");
                    } else {
                        holder.tv.setText("加载中");
                    }
                    break;
                case TYPE_ITEM:
                    // Subtracts one because adapter position 0 is the header row.
                    SDMingxiWidget.SDMingxiEntity item = (SDMingxiWidget.SDMingxiEntity) SDMingxiWidget.this.data.get(position - 1);
                    holder.time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SDMingxiWidget.this.TEXT_SIZE);
                    holder.price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SDMingxiWidget.this.TEXT_SIZE);
                    holder.volume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SDMingxiWidget.this.TEXT_SIZE);
                    holder.time.setTextColor(SDMingxiWidget.this.mColorDefault);
                    holder.price.setTextColor(SDMingxiWidget.this.mColorDefault);
                    holder.volume.setTextColor(SDMingxiWidget.this.mColorDefault);
                    holder.time.setText(item.time);
                    holder.price.setText(item.price);
                    ForegroundColorSpan colorSpan;
                    String direction;
                    // isUp is checked first, so an entry flagged both up and down shows "B" in the
                    // positive color.
                    if (item.isUp) {
                        colorSpan = new ForegroundColorSpan(SDMingxiWidget.this.mColorPositive);
                        direction = "B";
                    } else if (item.isDown) {
                        colorSpan = new ForegroundColorSpan(SDMingxiWidget.this.mColorNegative);
                        direction = "S";
                    } else {
                        colorSpan = new ForegroundColorSpan(SDMingxiWidget.this.mColorDefault);
                        direction = "-";
                    }
                    // The color span covers only the appended direction letter. For vol "1200" and
                    // an up entry, the text is "1200B" and the span is [4,5); the digits keep the
                    // default color set above.
                    String volText = item.vol + direction;
                    SpannableString span = new SpannableString(volText);
                    span.setSpan(colorSpan, volText.length() - 1, volText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.volume.setText(span);
                    holder.time.resizeText();
                    holder.price.resizeText();
                    holder.volume.resizeText();
                    break;
                // Header rows only set their titles; they do not get the text size or color that
                // item rows receive.
                case TYPE_HEADER:
                    holder.time.setText("时间");
                    holder.price.setText("成交价");
                    holder.volume.setText("成交量");
                    break;
            }
        }

        @Override
        public MingXiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // Footers have their own layout, while header and item rows share the row layout.
            if (viewType == TYPE_FOOTER) {
                view = LayoutInflater.from(SDMingxiWidget.this.getContext())
                    .inflate(R.layout.stockdetails_timesharing_mingxi_footer, parent, false);
            } else {
                view = LayoutInflater.from(SDMingxiWidget.this.getContext())
                    .inflate(R.layout.stockdetails_timesharing_mingxi_layout, parent, false);
            }

            // Inflating with the parent but without attaching gives the view RecyclerView layout
            // params, which this cast relies on.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (SDMingxiWidget.this.mItemHeight != 0) {
                layoutParams.height = SDMingxiWidget.this.mItemHeight;
            }
            view.setLayoutParams(layoutParams);

            return new MingXiViewHolder(view);
        }
    }

    /**
     * Looks up all four ids for every row type. tv is used only for footers, and time, price and
     * volume only for header and item rows.
     */
    public class MingXiViewHolder extends RecyclerView.ViewHolder {
        public AutoScaleTextView time;
        public AutoScaleTextView price;
        public AutoScaleTextView volume;
        public TextView tv;

        public MingXiViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.footer);
            time = (AutoScaleTextView) itemView.findViewById(R.id.time);
            price = (AutoScaleTextView) itemView.findViewById(R.id.price);
            volume = (AutoScaleTextView) itemView.findViewById(R.id.volume);
        }
    }

    /**
     * One trade row whose strings are shown as given. isUp adds "B" in the positive color, isDown
     * adds "S" in the negative color, and neither adds "-" in the default color.
     */
    public static class SDMingxiEntity {
        public String time;
        public String price;
        public String vol;
        public boolean isUp = false;
        public boolean isDown = false;
    }
}
