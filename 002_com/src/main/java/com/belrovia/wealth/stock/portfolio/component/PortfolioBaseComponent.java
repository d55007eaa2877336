/*
 * Shared base for portfolio list components: it holds the context, the current data object and a
 * listener for item clicks, touches and long presses. It also offers helpers for percent text,
 * background color, zero-change detection and a fade-in-then-fade-out animation. Callers feed data
 * through setComponentData, which also resets the price cache when the row count changes;
 * subclasses supply getPortfolioChangeText.
 */
package com.belrovia.wealth.stock.portfolio.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class PortfolioBaseComponent implements View.OnClickListener{
    public Context mContext;
    /**
     * Cleared by setComponentData whenever the reported data size changes.
     */
    protected Map mPriceMaps = new HashMap();

    public IStockPortfolioComponentListener mListener;
    public Object mComponentData;

    /**
     * Last size given to setComponentData; it starts at 0, so a first call with size 0 does not
     * clear the cache.
     */
    private int mDataSize = 0;

    public PortfolioBaseComponent(Context context) {
        this.mContext = context;
    }

    public interface IStockPortfolioComponentListener {
        public void OnItemClick(int position);
        public void OntemQchangeCellClick(int position);
        public void onItemTouch(float event_contentX, float event_contentY);
        public void onItemTouchUp();

        public void onItemLongClick(View view, int position);
    }

    /**
     * A null data keeps the previous object. Sizes 10 then 10 keep mPriceMaps; 10 then 11 clears
     * it and stores 11.
     */
    public void setComponentData(Object data, int dataSize) {
        if (data != null) {
            this.mComponentData = data;
        }
        if(dataSize != mDataSize) {
            if (mPriceMaps == null) {
                mPriceMaps = new HashMap();
            }
            mPriceMaps.clear();
            mDataSize = dataSize;
        }
    }

    public Object getComponentData(){
        return mComponentData;
    }

    public void setStockPortfolioComponentListener(IStockPortfolioComponentListener listener) {
        this.mListener = listener;
    }

    /**
     * Examples: "1.23" becomes "1.23%", "5%" and "--" stay as they are, and null or "" gives "".
     */
    protected String appendStrWithPercent(String changePer) {
        String result = "";
        if (TextUtils.isEmpty(changePer)) {
            return result;
        }
        result = changePer;
        if (!"--".equals(changePer) && !changePer.contains("%")) {
            result += "%";
        }
        return result;
    }
    protected void changeColor(TextView text, int color) {
        // The text's background must be a GradientDrawable, or the cast throws ClassCastException;
        // the color is set on the drawable the view already holds.
        final GradientDrawable drawable = (GradientDrawable) text.getBackground();
        drawable.setColor(color);
    }

    protected abstract String getPortfolioChangeText(PortfolioDataInfo holdStock);

    /**
     * Chains two animations: alpha_in runs first, its end starts alpha_out, and the end of
     * alpha_out clears the view's animation. The view is used without a check at the start, so it
     * must be non-null.
     */
    public void startSplashAnimation(final View view) {
        final Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
        final Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        animIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(view != null) {
                    view.clearAnimation();
                    view.startAnimation(animOut);
                }
            }
        });
        animOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(view != null) {
                    view.clearAnimation();
                }
            }
        });
        view.startAnimation(animIn);
    }

    /**
     * Exact string match against the listed zero forms: "0.00%" gives true, while "-0.00",
     * "0.0000%" or null give false.
     */
    protected boolean isStockQChangeRateEqualsZero(String changeStr) {
        boolean result = false;
        String[] changePerc;
        changePerc = new String[] {"0", "0.0", "0.00", "0%", "0.0%", "0.00%", "0.000%"};

        int j = changePerc.length;
        for (int i = 0; i < j; i++) {
            if (changePerc[i].equals(changeStr)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
