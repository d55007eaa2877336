/*
 * A RecyclerView for the tab strip that halves horizontal fling speed and returns its adapter and
 * layout manager as the tab types.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AFWSTabLayoutView extends RecyclerView {
    private final float flingScale;

    public AFWSTabLayoutView(Context context) {
        super(context);
        this.flingScale = 0.5f;
    }

    public AFWSTabLayoutView(Context context,AttributeSet attribute) {
        super(context,attribute);
        this.flingScale = 0.5f;
    }

    public void setLayoutManager(int layout) {
    }


    /**
     * Only the x velocity is scaled, so 4000 px/s becomes 2000 while the vertical velocity passes
     * unchanged.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * flingScale), velocityY);
    }

    /**
     * These casts throw ClassCastException if an adapter or layout manager of another type was
     * set.
     */
    @Override
    public AFWSTabLayoutAdapter getAdapter() {
        return (AFWSTabLayoutAdapter) super.getAdapter();
    }

    @Override
    public AFWSTabLayoutManager getLayoutManager() {
        return (AFWSTabLayoutManager) super.getLayoutManager();
    }
}
