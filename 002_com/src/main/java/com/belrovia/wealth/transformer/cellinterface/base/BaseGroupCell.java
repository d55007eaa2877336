/*
 * Base class for group cells. It stores the group cell info given to onCreate and the
 * collaborators set later, and tracks sticky, scrolling and visible state. Optional auto-refresh
 * runs through the shared ScheduleTaskManager: onResume queues scheduleTask after a delay and
 * onPause removes it. setGroupVisibility posts show or hide events through the event dispatcher.
 * Button listener, exposure and theme callbacks are left empty for subclasses to override.
 */
package com.belrovia.wealth.transformer.cellinterface.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.cellinterface.GroupListButtonListener;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.cell.GroupCellInfo;
import com.belrovia.wealth.stockcommon.manager.ScheduleTaskManager;

import java.util.Map;

/**
 * 模版中的GroupCell基类，实现Cell的Base数据，其子类主要负责Cell的按类型数据展示
 */
public abstract class BaseGroupCell implements GroupCell {

    /**
     * Protected here, unlike in BaseChildCell, so subclasses may also write it directly;
     * startScroll and stopScroll set it.
     */
    protected boolean isScrolling;

    protected boolean isAutoRefresh;

    protected boolean isSticky;

    protected boolean isVisible;

    protected boolean hasRedPoint;

    protected String mClientResourceId;

    protected String mScm;

    protected String mPosId;

    protected String mCellId;

    protected TransformerTagIdentity mTemplateTag;

    /**
     * Set by setShowSize; nothing in this class reads it.
     */
    protected int mShowSize;

    protected String mTag = "BaseChildCell";

    public TransformerCellEventDispatcher mTransformerCellEventDispatcher;

    protected TransformerJobManager mTransformerJobManager;

    protected TransformerRefreshManager mTransformerRefreshManager;

    protected LayoutInflater mLayoutInflater;

    public Context mContext;

    protected Map mCellOperationParams;

    protected Map mRequestPara;

    /**
     * 自动刷新模块
     */
    public ScheduleTaskManager.ScheduleTask scheduleTask = new ScheduleTaskManager.ScheduleTask() {
        // This one object is passed to both addDelay and remove, and each run calls this cell's
        // onRefresh.
        @Override
        public void run() {
            onRefresh();
        }
    };

    public Context getContext(){
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mLayoutInflater;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo basicInfo, Map requestPara) {
        mContext = context;
        // Created before the type check, so getInflater works even if the info is not a
        // GroupCellInfo.
        mLayoutInflater = LayoutInflater.from(context);
        // Only a GroupCellInfo fills the ids, flags and template tag; unlike BaseChildCell, no
        // type or parent fields are read. Other types are logged and leave isVisible and
        // isAutoRefresh false.
        if (basicInfo instanceof GroupCellInfo) {
            GroupCellInfo groupCellInfo = (GroupCellInfo) basicInfo;
            mCellId = groupCellInfo.getCellId();
            mPosId = groupCellInfo.getPid();
            mClientResourceId = groupCellInfo.getClientResourceId();
            mScm = groupCellInfo.getScm();
            isAutoRefresh = groupCellInfo.isAutoRefresh();
            hasRedPoint = groupCellInfo.isHasRedPoint();
            mTemplateTag = groupCellInfo.getTemplateTag();
            this.mRequestPara = requestPara;
            this.isVisible = true;
        } else {
            // A null basicInfo reaches this branch and throws a NullPointerException on toString.
            TFLogger.error("TF_PARSE_ERROR", basicInfo.toString());
        }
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
        this.mTransformerCellEventDispatcher = transformerCellEventDispatcher;
    }

    @Override
    public void setJobManager(TransformerJobManager transformerJobManager) {
        this.mTransformerJobManager = transformerJobManager;
    }

    @Override
    public void setRefreshManager(TransformerRefreshManager transformerRefreshManager) {
        this.mTransformerRefreshManager = transformerRefreshManager;
    }

    @Override
    public void onThemeChanged(int changeType) {
        // empty impl
    }

    @Override
    public void setSticky(boolean sticky) {
        this.isSticky = sticky;
    }

    @Override
    public void onPause() {
        // Removal is skipped when auto-refresh is off, mirroring onResume, which never queued the
        // task in that case.
        if (isAutoRefresh) {
            ScheduleTaskManager.getInstance().remove(scheduleTask);
        }
    }

    @Override
    public void onResume() {
        if (isAutoRefresh) {
            ScheduleTaskManager.getInstance().addDelay(scheduleTask, 5);
        }
    }

    @Override
    public void setButtonListener(GroupListButtonListener li) {
    }

    @Override
    public void doExposure() {
    }

    @Override
    public void setShowSize(int parentChildShowSize) {
        this.mShowSize = parentChildShowSize;
    }

    /**
     * Unlike onPause, this removes the task whatever isAutoRefresh is.
     */
    public void stopAutoRefresh() {
        ScheduleTaskManager.getInstance().remove(scheduleTask);
    }

    public void onAction(String action, TransformerCellEvent event) {
        // empty impl
    }

    /**
     * Posts an event addressed to mCellId: ACTION_SHOW when visible is true, ACTION_HIDE
     * otherwise. With no dispatcher set it only warns and returns, and an empty id is warned about
     * but still posted.
     */
    public void setGroupVisibility(boolean visible) {
        if (mTransformerCellEventDispatcher == null) {
            TFLogger.warn(mTag, "TransformerCellEventDispatcher is null");
            return;
        }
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
     * Keeps a reference to the caller's map, so later restoreOperationParam calls put intents into
     * that same map.
     */
    @Override
    public void initOperationParam(Map cellOperationParams) {
        this.mCellOperationParams = cellOperationParams;
    }

    @Override
    public void restoreOperationParam(String key, Intent intent) {
        // Puts are dropped silently until a non-null map has been given to initOperationParam.
        if(mCellOperationParams != null){
            mCellOperationParams.put(key, intent);
        }
    }
}
