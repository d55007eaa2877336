/*
 * Lays out the dispatcher's groups and their children as one flat run of views, like the
 * LinearLayout adapter, but setContentView takes any View and builds only when it is a
 * LinearLayout. Data, lifecycle, popup, exposure, theme and config calls go to a
 * TransformerExpandableDispatcher created in the constructor. The dispatcher's tab-change listener
 * calls notifyDataSetChange, which hands the stored container back to setContentView for a full
 * rebuild. getChildView and getStickyView return null.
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
 * Describing : TransformerScrollViewAdapter
 */
public class TransformerScrollViewAdapter implements TransformerAdapter {
    private final static String TAG = "TransformerScrollViewAdapter";

    private final Context mContext;
    private final TransformerExpandableDispatcher mTransformerDispatcher;
    /**
     * Set only when setContentView receives a LinearLayout; any other argument leaves the
     * previously stored container unchanged.
     */
    private LinearLayout mContainer;

    public TransformerScrollViewAdapter(Context context, TransformerTagIdentity transformerTagIdentity, TransformerCellFactory cellFactory) {
        this.mContext = context;
        // Created once and owned by this adapter; every delegated call goes to this instance.
        this.mTransformerDispatcher = new TransformerExpandableDispatcher(mContext, transformerTagIdentity, cellFactory);
        // Dispatcher tab changes trigger a full rebuild of the stored container.
        mTransformerDispatcher.setTabChangeNotifyListener(new TransformerExpandableDispatcher.TabChangeNotifyListener() {
            @Override
            public void notifyChange() {
                TransformerScrollViewAdapter.this.notifyDataSetChange();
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
     * Children are placed directly in the container by setContentView, so there is no per-group
     * child view to return.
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

    @Override
    public void notifyDataSetChange() {
        // Called without a null check; when mContainer is null the instanceof tests in
        // setContentView fail, so only the log lines run and nothing is added.
        setContentView(mContainer);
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
     * Clears the LinearLayout and re-adds each group view followed by its children. Example:
     * groups with 2 and 1 children give g0, c0, c1, g1, c0, which is five views.
     */
    public void setContentView(View contentView) {
        // A non-LinearLayout argument is not stored and not cleared.
        if (contentView instanceof LinearLayout) {
            this.mContainer = (LinearLayout) contentView;
            ((LinearLayout) contentView).removeAllViews();
        }
        TFLogger.info(TAG, "setContentView");
        TFLogger.info(TAG, "mGroupCount:" + mTransformerDispatcher.getGroupCount());
        // The loop still walks every group for other view types, but the instanceof check below
        // means nothing is added.
        for (int gPos = 0; gPos < mTransformerDispatcher.getGroupCount(); gPos++) {
            if (contentView instanceof LinearLayout) {
                //LinearLayout add group view
                View groupView = new View(mContext);
                // Wrap-content params shared by the group view and every child view in this group.
                LinearLayout.LayoutParams groupViewLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TFLogger.info(TAG, "add group view");
                ((LinearLayout) contentView).addView(mTransformerDispatcher.getDisplayGroupView(gPos, groupView), groupViewLayoutParams);

                //LinearLayout for each group add child view
                for (int cPos = 0; cPos < mTransformerDispatcher.getChildrenCount(gPos); cPos++) {
                    // A new placeholder is made per child so that no two positions are given the
                    // same view.
                    View childView = new View(mContext);
                    TFLogger.info(TAG, "add child view");
                    ((LinearLayout) contentView).addView(mTransformerDispatcher.getDisplayChildView(gPos, cPos, childView), groupViewLayoutParams);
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
