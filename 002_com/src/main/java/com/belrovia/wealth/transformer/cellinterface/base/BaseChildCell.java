/*
 * Base class for child cells. It stores the cell info given to onCreate and the collaborators set
 * later, and runs optional auto-refresh through the shared ScheduleTaskManager. When isAutoRefresh
 * is set, onResume and startAutoRefreshDelay queue scheduleTask with a delay, startAutoRefresh
 * queues it at once, and onPause or stopAutoRefresh remove it; each run calls onRefresh.
 * setGroupVisibility posts show or hide events through the event dispatcher, and subclasses supply
 * the view through onDisplay.
 */
package com.belrovia.wealth.transformer.cellinterface.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.cell.ChildCellInfo;
import com.belrovia.wealth.stockcommon.manager.ScheduleTaskManager;

import java.util.Map;

/**
 * 模版中的ChildCell基类，实现ChildCell的Base数据，其子类主要负责Cell的数据展示
 */
public abstract class BaseChildCell implements ChildCell {

    /**
     * Private, so subclasses read it only through isScrolling(); startScroll and stopScroll are
     * its only writers.
     */
    private boolean isScrolling;

    /**
     * Set from the cell info in onCreate; while it is false every auto-refresh method here does
     * nothing.
     */
    protected boolean isAutoRefresh;

    protected boolean hasRedPoint;

    protected boolean isVisible;

    protected String mClientResourceId;

    protected String mScm;

    protected String mPosId;

    protected String mParentCellId;

    public boolean isSelected;

    protected Map mRequestPara;

    protected String mType;

    public TransformerCellEventDispatcher mTransformerCellEventDispatcher;

    public TransformerJobManager mTransformerJobManager;

    public TransformerRefreshManager mTransformerRefreshManager;

    public Context mContext;

    public String mCellId;

    public String mParentType;

    public String mTag = "BaseChildCell";

    public TransformerTagIdentity mTemplateTag;

    protected LayoutInflater mLayoutInflater;

    protected Map mCellOperationParams;

    public void startAutoRefresh() {
        if (!isAutoRefresh) {
            return;
        }

        ScheduleTaskManager.getInstance().add(scheduleTask);
    }

    public void startAutoRefreshDelay() {
        if (!isAutoRefresh) {
            return;
        }
        ScheduleTaskManager.getInstance().addDelay(scheduleTask, 5);
    }

    /**
     * Guarded by the same flag as the add methods, so a cell that never queues the task never
     * touches the manager on pause.
     */
    public void stopAutoRefresh() {
        if (!isAutoRefresh) {
            return;
        }

        ScheduleTaskManager.getInstance().remove(scheduleTask);
    }

    public void isSelect(boolean isSelect) {
        this.isSelected = isSelect;
    }

    public Context getContext(){
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mLayoutInflater;
    }


    /**
     * 自动刷新模块
     */
    public ScheduleTaskManager.ScheduleTask scheduleTask = new ScheduleTaskManager.ScheduleTask() {
        // One instance per cell, so the object queued by add or addDelay is the same one later
        // passed to remove; each run calls this cell's onRefresh.
        @Override
        public void run() {
            onRefresh();
        }
    };
    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map requestPara) {
        mContext = context;
        // The inflater is created before the type check, so getInflater works even when the cell
        // info is not a ChildCellInfo.
        mLayoutInflater = LayoutInflater.from(context);
        // Only a ChildCellInfo fills the ids, flags and template tag. Any other type is logged and
        // leaves them null or false, including isVisible and isAutoRefresh.
        if (cellBasicInfo instanceof ChildCellInfo) {
            ChildCellInfo childCellInfo = (ChildCellInfo) cellBasicInfo;
            this.mCellId = cellBasicInfo.getCellId();
            this.mPosId = cellBasicInfo.getPid();
            this.mClientResourceId = cellBasicInfo.getClientResourceId();
            this.mType = cellBasicInfo.getType();
            this.mParentType = cellBasicInfo.getParentType();
            this.mScm = cellBasicInfo.getScm();
            this.mParentCellId = childCellInfo.getParentCellId();
            this.mRequestPara = requestPara;
            this.isAutoRefresh = cellBasicInfo.isAutoRefresh();
            this.hasRedPoint = cellBasicInfo.isHasRedPoint();
            this.mTemplateTag = cellBasicInfo.getTemplateTag();
            this.mRequestPara = requestPara;
            this.isVisible = true;
        } else {
            // A null cellBasicInfo fails the instanceof check and then throws a
            // NullPointerException on this toString call.
            TFLogger.error("TF_PARSE_ERROR", cellBasicInfo.toString());
        }
    }

    @Override
    public void onPause() {
        stopAutoRefresh();
    }

    @Override
    public void onResume() {
        // Same guarded call as startAutoRefreshDelay, made directly here.
        if (isAutoRefresh) {
            ScheduleTaskManager.getInstance().addDelay(scheduleTask, 5);
        }
    }

    @Override
    public void onThemeChanged(int changeType) {
        // empty impl
    }

    @Override
    public void setVisible(boolean visible) {
         isVisible = visible;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher transformerCellEventDispatcher) {
        mTransformerCellEventDispatcher = transformerCellEventDispatcher;
    }

    @Override
    public void setJobManager(TransformerJobManager transformerJobManager) {
        mTransformerJobManager = transformerJobManager;
    }

    @Override
    public void setRefreshManager(TransformerRefreshManager transformerRefreshManager){
        mTransformerRefreshManager = transformerRefreshManager;
    }

    public void onAction(String action, TransformerCellEvent event) {
        // empty impl
    }

    /**
     * Posts an event addressed to mCellId; for example, visible false posts ACTION_HIDE. Without a
     * dispatcher it only warns and returns.
     */
    public void setGroupVisibility(boolean visible) {
        if (mTransformerCellEventDispatcher == null) {
            TFLogger.warn(mTag, "TransformerCellEventDispatcher is null");
            return;
        }
        // An empty id is only warned about; the event is still posted with that id.
        if (TextUtils.isEmpty(mCellId)) {
            TFLogger.warn(mTag, "mCellId is null");
        }
        TransformerCellEvent event = new TransformerCellEvent();
        event.destCellID = mCellId;
        if (visible) {
            event.action = TransformerCellEvent.Action.ACTION_SHOW;
        } else {
            event.action = TransformerCellEvent.Action.ACTION_HIDE;
        }
        mTransformerCellEventDispatcher.postEvent(event);
    }

    @Override
    public void startScroll() {
        isScrolling = true;
    }

    @Override
    public void stopScroll() {
        isScrolling = false;
    }

    protected final boolean isScrolling() {
        return isScrolling;
    }

    /**
     * By default every position uses one reuse type, 0. A subclass that overrides one of these two
     * methods should override both, for example count 2 with types 0 and 1.
     */
    public int getChildCellTypeCount() {
        return 1;
    }

    public int getChildCellType(int position) {
        return 0;
    }

    @Override
    public void doExposure(int pos) {
    }

    /**
     * Keeps a reference to the caller's map rather than a copy, so restoreOperationParam writes
     * land in that same map.
     */
    @Override
    public void initOperationParam(Map cellOperationParams) {
        this.mCellOperationParams = cellOperationParams;
    }

    @Override
    public void restoreOperationParam(String key, Intent intent) {
        // Before initOperationParam, or after it is given null, the key and intent are dropped
        // silently.
        if(mCellOperationParams != null)
        {
            mCellOperationParams.put(key, intent);
        }
    }
}
