/*
 * Contract for a list adapter that renders template cells and relays host lifecycle, scrolling,
 * exposure, theme, popup and configuration calls to the rendering side.
 * TransformerExpandableListAdapter implements it by forwarding each call to a
 * TransformerExpandableDispatcher.
 */
package com.belrovia.wealth.transformer.core.TransformerAdapter;

import android.view.View;

import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerDispatcher.TransformerExpandableDispatcher.DispatcherListener;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

public interface TransformerAdapter {

    /**
     * 清理cell的缓存
     */
    void clearCells();

    /**
     * 曝光统计
     * 
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param isScrolling
     */
    void doExposure(int firstVisibleItem, int visibleItemCount, boolean isScrolling);

    /**
     * 获取child item View
     * 
     * @param groupPosition
     * @return
     */
    View getChildView(int groupPosition);

    /**
     * 获取显示group的数量
     * 
     * @return
     */
    int getDisplayGroupCount();

    /**
     * 获取吸顶View
     * 
     * @param firstVisibleItem
     * @return
     */
    View getStickyView(int firstVisibleItem);

    /**
     * Hides the popup tied to the given cell id; the expandable implementation forwards the id
     * unchanged.
     */
    void hidePopupView(String cellId);

    /**
     * Takes the cell id and root view, which the expandable implementation passes on to its
     * dispatcher.
     */
    void initPopupView(String cellId, View rootView);

    /**
     * 初始化模板布局
     * 
     * @param isAddListener
     */
    void initTemplateLayout(boolean isAddListener);

    /**
     * 刷新数据
     */
    void notifyDataSetChange();

    /**
     * Lifecycle teardown, forwarded like onPause and onStop.
     */
    void onDestroy();

    /**
     * 处理onPause
     */
    void onPause();

    /**
     * 处理onResume
     * 
     * @param firstVisibleItem
     */
    void onResume(int firstVisibleItem);

    /**
     * 处理onStop
     */
    void onStop();

    /**
     * 更改theme color
     * 
     * @param themeType
     */
    void onThemeChanged(int themeType);

    /**
     * 刷新全部
     */
    void refreshAll();

    /**
     * 设置TransformerConfigInfo
     * 
     * @param info
     */
    void setConfigInfo(TransformerConfigInfo info);

    /**
     * Supplies the job manager; the expandable implementation hands it to its dispatcher.
     */
    void setJobManager(TransformerJobManager manager);

    /**
     * Supplies the refresh manager, passed through the same way.
     */
    void setRefreshManager(TransformerRefreshManager refreshManager);

    /**
     * 设置渲染模型
     * 
     * @param model
     */
    void setRenderModel(TransformerTemplateToRenderModel model);

    /**
     * 设置listview的滚动状态
     * 
     * @param scrollState
     */
    void setScrollState(int scrollState);

    /**
     * 设置模板分发器的监听器
     * 
     * @param dispatcherListener
     */
    void setTemplateDispatcherListener(DispatcherListener dispatcherListener);

    /**
     * Counterpart of hidePopupView for the same cell id.
     */
    void showPopupView(String cellId);

}
