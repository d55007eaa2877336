/*
 * A ViewFlipper that reports the shown child index to its adapter after every showNext, and again
 * on resume. setAdapter must be called before onPause or onResume, since both use the adapter
 * without a null check.
 */
package com.belrovia.wealth.stock.portfolio.widget.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.belrovia.wealth.stock.portfolio.R;

public class StockFlipper extends ViewFlipper {
    private BaseStockFlipperAdapter mAdapter;

    public StockFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockFlipper(Context context) {
        this(context, null);
    }

    private void init() {
        // Push animations are set only once an adapter is attached.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.flipper_push_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.flipper_push_out));
    }

    public void setAdapter(BaseStockFlipperAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setFlipper(this);
        init();
    }

    @Override
    public void showNext() {
        super.showNext();
        onFlip();
    }

    private void onFlip() {
        int position = getDisplayedChild();
        if (mAdapter != null) {
            mAdapter.onFlip(position);
        }
    }

    public void onPause() {
        mAdapter.setIsHidden(true);
    }

    public void onResume() {
        mAdapter.setIsHidden(false);
        // Reports the page already on screen when the flipper becomes visible, so it can be
        // exposed without waiting for the next flip.
        onFlip();
    }
}
