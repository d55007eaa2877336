/*
 * Contract shared by every template cell, extended here by ChildCell and GroupCell and implemented
 * by BaseChildCell and BaseGroupCell. A cell is created with a context, its parsed cell info and
 * the request parameters. It is then handed an event dispatcher, a job manager and a refresh
 * manager, and later told about theme changes, visibility, scrolling and operation parameters. The
 * base classes store each collaborator they are given in a field, and restoreOperationParam writes
 * into the map given to initOperationParam.
 */
package com.belrovia.wealth.transformer.cellinterface;

import android.content.Context;
import android.content.Intent;

import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventListener;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.util.Map;

/**
 * Transformer 框架元素
 */
public interface Cell extends TransformerCellEventListener {

    /**
     * 生命周期回调，创建Cell时调用。
     */
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map requestPara);

    /**
     * 主题变化回调
     * @param theme 主题类型
     */
    public void onThemeChanged(int theme);

    /**
     * @param visible 当前Cell可见性变化
     */
    public void setVisible(boolean visible);

    /**
     * @return 当前Cell可见性
     */
    public boolean isVisible();

    /**
     * 设置事件发送器，用于发送事件
     *
     * @param transformerCellEventDispatcher
     */
    public void setEventDispatcher(TransformerCellEventDispatcher transformerCellEventDispatcher);

    /**
     * 设置定时任务管理器
     *
     * @param transformerJobManager
     */
    public void setJobManager(TransformerJobManager transformerJobManager);

    /**
     * The base cells only keep this manager in a field; none of their own code calls it.
     */
    public void setRefreshManager(TransformerRefreshManager transformerRefreshManager);

    /**
     * 使用Map作为传递参数的容器
     */
    public void initOperationParam(Map cellOperationParams);

    /**
     * 将参数存回参数容器
     */
    public void restoreOperationParam(String key, Intent intent);

    /**
     * 开始滚动回调
     */
    public void startScroll();

    /**
     * 停止滚动回调
     */
    public void stopScroll();
}
