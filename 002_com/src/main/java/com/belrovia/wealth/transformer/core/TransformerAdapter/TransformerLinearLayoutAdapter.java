/*
 * Lays out the dispatcher's groups and their children as one flat run of views inside a
 * LinearLayout. All data, lifecycle, popup, exposure, theme and config calls go to a
 * TransformerExpandableDispatcher that the constructor builds and this adapter owns.
 * setContentView stores the container and rebuilds it from the dispatcher's current groups.
 * notifyDataSetChange, which the dispatcher also fires through its tab-change listener, repeats
 * that rebuild on the stored container, so nothing is redrawn until setContentView has been given
 * a container once. getChildView and getStickyView return null.
 */
package com.belrovia.wealth.transformer.core.TransformerAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerDispatcher.TransformerExpandableDispatcher;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

/**
 * Describing : TransformerLinearLayoutAdapter
 */
public class TransformerLinearLayoutAdapter implements TransformerAdapter {
    private final static String TAG = "TransformerLinearLayoutAdapter";

    private final Context mContext;
    private final TransformerExpandableDispatcher mTransformerDispatcher;
    /**
     * Last container passed to setContentView; it stays null until then, and while it is null
     * notifyDataSetChange does nothing.
     */
    private LinearLayout mContainer;

    public TransformerLinearLayoutAdapter(Context context, TransformerTagIdentity transformerTagIdentity, TransformerCellFactory cellFactory) {
        this.mContext = context;
        // Created once per adapter and never replaced, so every delegated call below reaches the
        // same dispatcher.
        this.mTransformerDispatcher = new TransformerExpandableDispatcher(mContext, transformerTagIdentity, cellFactory);
        // When the dispatcher reports a tab change, the whole container is rebuilt through
        // notifyDataSetChange.
        mTransformerDispatcher.setTabChangeNotifyListener(new TransformerExpandableDispatcher.TabChangeNotifyListener() {
            @Override
            public void notifyChange() {
                TransformerLinearLayoutAdapter.this.notifyDataSetChange();
            }
        });
    }

    @Override
    public void clearCells() {
        mTransformerDispatcher.clearCells();
    }

    @Override
    public void doExposure(int firstVisibleGroup, int firstVisibleChild, boolean doTraceExposureAnyway) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.doExposure(firstVisibleGroup, firstVisibleChild, doTraceExposureAnyway);
        }
    }

    /**
     * Children are added straight into the container by setContentView, so there is no separate
     * per-group child view to return.
     */
    @Override
    public View getChildView(int gPos) {
        return null;
    }

    @Override
    public int getDisplayGroupCount() {
        return mTransformerDispatcher.getGroupCount();
    }

    @Override
    public View getStickyView(int gPos) {
        return null;
    }

    @Override
    public void hidePopupView(String groupId) {
        mTransformerDispatcher.hidePopupView(groupId);
    }

    @Override
    public void initPopupView(String groupId, View popupAnchorView) {
        mTransformerDispatcher.initPopupView(groupId, popupAnchorView);
    }

    @Override
    public void initTemplateLayout(boolean useCacheForFirstScreen) {
        mTransformerDispatcher.initTemplateLayout(useCacheForFirstScreen);
    }

    /**
     * Rebuilds from the dispatcher's current data by clearing the stored container and adding
     * every view again.
     */
    @Override
    public void notifyDataSetChange() {
        if (mContainer != null) {
            setContentView(mContainer);
        }
    }

    @Override
    public void onDestroy() {
        mTransformerDispatcher.onDestroy();
    }

    @Override
    public void onPause() {
        mTransformerDispatcher.onPause();
    }

    @Override
    public void onResume(int nowState) {
        mTransformerDispatcher.onResume(nowState);
    }

    @Override
    public void onStop() {
        mTransformerDispatcher.onStop();
    }

    @Override
    public void onThemeChanged(int mTheme) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onThemeChanged(mTheme);
        }
    }

    @Override
    public void refreshAll() {
        mTransformerDispatcher.refreshAll();
    }

    @Override
    public void setConfigInfo(TransformerConfigInfo configInfo) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setConfigInfo(configInfo);
        }
    }

    /**
     * Clears the container, then adds each group view followed by that group's child views, in
     * order. Example: groups with 3 and 0 children give g0, c0, c1, c2, g1, which is five views.
     */
    public void setContentView(LinearLayout containerView) {
        // Stored before the null check, so passing null drops the old container and turns later
        // notifyDataSetChange calls into no-ops.
        this.mContainer = containerView;
        TFLogger.info(TAG, "setContentView");
        TFLogger.info(TAG, "mGroupCount:" + mTransformerDispatcher.getGroupCount());
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // The group count is read from the dispatcher on every pass, so the loop follows whatever
        // count the dispatcher reports at that moment.
        for (int gPos = 0; gPos < mTransformerDispatcher.getGroupCount(); gPos++) {
            if (containerView != null) {
                //LinearLayout add group view
                View groupView = new View(mContext);
                // Wrap-content params shared by this group's view and all of its children.
                LinearLayout.LayoutParams groupViewLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TFLogger.info(TAG, "add group view");
                groupView = mTransformerDispatcher.getDisplayGroupView(gPos, groupView);
                // A null group view is logged and skipped; the children of that group are still
                // added below.
                if (groupView != null) {
                    containerView.addView(groupView, groupViewLayoutParams);
                } else {
                    TFLogger.error(TAG, "getDisplayGroupView_NULL, gPos: " + gPos);
                }

                //LinearLayout for each group add child view
                for (int cPos = 0; cPos < mTransformerDispatcher.getChildrenCount(gPos); cPos++) {
                    View childView = new View(mContext);
                    TFLogger.info(TAG, "add child view");
                    childView = mTransformerDispatcher.getDisplayChildView(gPos, cPos, childView);
                    // A null child view is logged and skipped, so the remaining children and
                    // groups are still placed.
                    if (childView != null) {
                        containerView.addView(childView, groupViewLayoutParams);
                    } else {
                        TFLogger.error(TAG, "getDisplayChildView_NULL, gPos: " + gPos + ", cPos: " + cPos);
                    }
                }
            }
        }
    }

    @Override
    public void setJobManager(TransformerJobManager jobManager) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setJobManager(jobManager);
        }
    }

    @Override
    public void setRefreshManager(TransformerRefreshManager refreshManager) {
        mTransformerDispatcher.setRefreshManager(refreshManager);
    }

    @Override
    public void setRenderModel(TransformerTemplateToRenderModel renderModel) {
        mTransformerDispatcher.setRenderModel(renderModel);
    }

    @Override
    public void setScrollState(int scrollState) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setScrollState(scrollState);
        }
    }

    @Override
    public void setTemplateDispatcherListener(TransformerExpandableDispatcher.DispatcherListener dispatcherListener) {
        mTransformerDispatcher.setTemplateDispatcherListener(dispatcherListener);
    }

    @Override
    public void showPopupView(String groupId) {
        mTransformerDispatcher.showPopupView(groupId);
    }
}
