/*
 * Implements a popup toolbar that shows a horizontal row of text labels, a thin separator between
 * neighbouring labels, and an arrow above or below the row. The constructor converts the dp unit
 * and builds the views: a RelativeLayout root, a centred LinearLayout row, and two hidden arrows
 * positioned against the row's id. setData copies the labels and rebuilds the row, and clicks
 * report the label's position to the registered listener. Label i pairs with separator i-1, which
 * lets goneSubView and visibleSubView hide or show a label together with the separator before it,
 * and update changes one label's text.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor passes a null content view to PopupWindow; initView sets the real content before
 * the constructor returns.
 */
public class ListItemToolbarView extends PopupWindow {
    /**
     * sub view on click listener
     */
    public interface SubViewOnClickListener {
        /**
         * position is the index of the clicked label in the list given to setData.
         */
        void onClick(View v, int position);
    }

    private static final String TAG = ListItemToolbarView.class.getName();

    /**
     * Starts as 1 dp and the constructor replaces it with its pixel size; arrow sizes and row
     * padding are multiples of it.
     */
    private int dpUnit = 1;

    private Context mContext;

    private LinearLayout mMainView;

    /**
     * Copy of the labels from setData, cast to String in addSubViews.
     */
    private List mListData = new ArrayList();

    private View mUpIndicator;

    private View mDownIndicator;

    private RelativeLayout mRootView;

    /**
     * Label views in data order; index i holds the view for label i.
     */
    private List mTextViewList = new ArrayList();

    /**
     * Separators, one fewer than labels; index i-1 holds the separator placed before label i.
     */
    private List mSeperatorList = new ArrayList();

    SubViewOnClickListener mSubViewOnClickListener;

    public ListItemToolbarView(Context cxt, int width, int height) {
        super(null, width, height);

        mContext = cxt;

        // Must run before initView, which uses dpUnit for the row padding and the arrow sizes.
        dpUnit = MobileUtil.dpToPx(cxt, dpUnit);

        initView();
    }

    private void addIndicator() {
        // upIndicator
        mUpIndicator = new View(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpUnit * 10, dpUnit * 10);
        // The ABOVE rule only works because initView gives mMainView its id before calling this
        // method.
        layoutParams.addRule(RelativeLayout.ABOVE, mMainView.getId());
        mUpIndicator.setBackgroundResource(R.drawable.stock_portfolio_toolbar_up_indicator);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mUpIndicator.setLayoutParams(layoutParams);

        // Alpha 200 out of 255 makes the arrow slightly transparent.
        mUpIndicator.getBackground().setAlpha(200);
        mUpIndicator.setVisibility(View.GONE);

        mRootView.addView(mUpIndicator);

        // downIndicator
        mDownIndicator = new View(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dpUnit * 10, dpUnit * 10);
        layoutParams2.addRule(RelativeLayout.BELOW, mMainView.getId());
        mDownIndicator.setBackgroundResource(R.drawable.stock_portfolio_toolbar_down_indicator);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mDownIndicator.setLayoutParams(layoutParams2);

        mDownIndicator.getBackground().setAlpha(200);
        mDownIndicator.setVisibility(View.GONE);

        mRootView.addView(mDownIndicator);
    }

    private void addSubViews() {
        // Nothing is rebuilt without data, so any existing labels stay as they are.
        if (mMainView == null || mListData == null || mListData.size() == 0) {
            return;
        }
        // Rebuilding clears both lists as well, so their indices line up with the new data.
        if (mMainView.getChildCount() > 0) {
            mMainView.removeAllViews();
            mTextViewList.clear();
            mSeperatorList.clear();
        }
        int size = mListData.size();
        String mainTv = null;

        // If 1 dp converts to 2 px, label margins are 10 px vertically and 16 px between labels
        // and separators.
        int onePx = MobileUtil.dpToPx(mContext, 1);
        int margin5 = onePx * 5;

        // Separators are as tall as the row itself.
        int dimensionPixelOffset = mContext.getResources().getDimensionPixelOffset(
            R.dimen.quotation_mystock_item_toolbar_main_height);
        int margin8 = onePx * 8;
        for (int i = 0; i < size; i++) {
            mainTv = (String) mListData.get(i);

            TextView tv = new TextView(mContext);
            tv.setText(mainTv);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = margin5;
            layoutParams.bottomMargin = margin5;
            tv.setLayoutParams(layoutParams);

            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.stock_portfolio_popup_toolbar_white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            // Copied into a final local so each listener reports the index its label had when the
            // row was built.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mSubViewOnClickListener != null) {
                        mSubViewOnClickListener.onClick(v, position);
                    }

                }
            });

            // Every label except the first gets a separator before it; with three labels the row
            // children are L0, S0, L1, S1, L2.
            if(i != 0) {
                layoutParams.leftMargin = margin8;
                View subLine = new View(mContext);
                subLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.stock_portfolio_popup_toolbar_white));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(onePx, dimensionPixelOffset);
                lp.leftMargin = margin8;
                subLine.setLayoutParams(lp);

                mMainView.addView(subLine);

                mSeperatorList.add(subLine);
            }

            mMainView.addView(tv);
            mTextViewList.add(tv);
        }
    }

    private void initView() {
        mRootView = new RelativeLayout(mContext);
        // Root height comes from the toolbar height dimension, and its width wraps the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            mContext.getResources().getDimensionPixelOffset(R.dimen.quotation_mystock_item_toolbar_height));
        mRootView.setLayoutParams(layoutParams);

        mMainView = new LinearLayout(mContext);
        // This id is what the arrows' ABOVE and BELOW rules point at.
        mMainView.setId(R.id.stock_portfolio_toolbar_main);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            mContext.getResources().getDimensionPixelOffset(R.dimen.quotation_mystock_item_toolbar_main_height));
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

        mMainView.setPadding(dpUnit * 8, 0, dpUnit * 8, 0);
        mMainView.setGravity(Gravity.CENTER_VERTICAL);
        mMainView.setLayoutParams(layoutParams2);
        mMainView.setOrientation(LinearLayout.HORIZONTAL);
        mRootView.addView(mMainView);

        // Called only after mMainView exists and has its id, because both arrows are positioned
        // relative to it.
        addIndicator();

        setContentView(mRootView);
    }

    public LinearLayout getMainView() {
        return mMainView;
    }

    /**
     * An index past the last label is ignored for the label itself.
     */
    public void goneSubView(int index) {
        if (index < this.mTextViewList.size()) {
            ((TextView) this.mTextViewList.get(index)).setVisibility(View.GONE);
        }
        // the first item has no separator before it
        if (index > 0 && index - 1 < this.mSeperatorList.size())
            ((View) this.mSeperatorList.get(index - 1)).setVisibility(View.GONE);
    }

    /**
     * A null or empty list only logs a warning and keeps the current labels.
     */
    public void setData(List datas) {
        if (datas == null || datas.size() == 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "set toolbar is null or empty");
            return;
        }

        if (mListData.size() > 0) {
            mListData.clear();
        }
        mListData.addAll(datas);
        addSubViews();

    }

    public void setSubviewOnClickListener(SubViewOnClickListener listener) {
        mSubViewOnClickListener = listener;
    }

    /**
     * After any call exactly one arrow is visible: true shows the up arrow and false shows the
     * down arrow.
     */
    public void showUPIndicator(boolean isShow) {
        if (isShow) {
            mUpIndicator.setVisibility(View.VISIBLE);
            mDownIndicator.setVisibility(View.GONE);
        } else {
            mUpIndicator.setVisibility(View.GONE);
            mDownIndicator.setVisibility(View.VISIBLE);
        }

    }

    public void update(int index, String data) {
        if (this.mTextViewList == null) {
            return;
        }
        // An index with no label logs a warning and changes nothing.
        if (index >= this.mTextViewList.size()) {
            LoggerFactory.getTraceLogger().warn(TAG, "set toolbar textview is null or empty");
            return;
        }

        ((TextView) this.mTextViewList.get(index)).setText(data);

    }

    /**
     * Mirror of goneSubView: shows the label and the separator before it, skipping parts whose
     * index is out of range.
     */
    public void visibleSubView(int index) {
        if (index < this.mTextViewList.size()) {
            ((TextView) this.mTextViewList.get(index)).setVisibility(View.VISIBLE);
        }
        if (index > 0 && index -1 < this.mSeperatorList.size()) {
            ((View) this.mSeperatorList.get(index - 1)).setVisibility(View.VISIBLE);
        }
    }
}
