/*
 * Drives the filter panel. It owns the group holders, the creators that build each group's option
 * view, and the form and container views where that option view is placed. selectListener handles
 * group clicks and filterListener handles option picks, and both read and write the shared groups
 * list and selectedIndex. collectParams merges every group's picked parameters into one map for a
 * search request. reset clears each group's pick, hides the form and resets the registered
 * creators. dispose hides the form, resets and disposes the creators, and empties the maps and the
 * group list.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.android.phone.mobilesearch.biz.IFilterListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选面板
 */
public final class FilterPanel implements IDisposable {
    public ViewGroup container;
    // 搜索服务
    LocalSearchService searchService;
    // 页面的一些配置
    PageConfig2 pageConfig;
    // 正在显示的锚点view，主要用于计算筛选的高度
    View anchorView;
    // 筛选器
    FrameLayout formView;
    // 存放了一些筛选的item,以及分组
    FrameLayout containerView;
    // 筛选的一些创建者
    Map creators;
    private Map params;
    // 当前的筛选模块，分组的模型
    public List groups;
    // 当前选中的分组
    int selectedIndex = 0;
    // 当前的筛选item,和分组item对应
    public String currentKey;

    /**
     * 除了自定义的ui之外，面板事件都是通过datasource触发的
     */
    IFilterListener filterListener = new FilterSelectListener(this);

    public GroupSelectListener selectListener = new PanelGroupSelector(this);

    public FilterPanel(ViewGroup container, View anchorView, PageConfig2 pageConfig) {

        this.container = container;

        this.anchorView = anchorView;
        // 筛选的body
        this.formView = (FrameLayout) anchorView.findViewById(IdIds.filter_form);
        // 筛选的item列表,以及分组列表
        this.containerView = (FrameLayout) this.formView.findViewById(IdIds.filter_container);
        this.pageConfig = pageConfig;

        // Looks up the search service through the application context. PanelGroupSelector later
        // asks it for the UI bridge that supplies filter creators.
        this.searchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LocalSearchService.class.getName());

        this.params = new HashMap();
        this.groups = new ArrayList();

        this.container.setVisibility(View.GONE);

        // A tap on the form outside the option content closes it through PanelCloseListener. The
        // touch listener on the container consumes touches on the content itself, so those touches
        // do not reach the form.
        this.formView.setOnClickListener(this.formClickListener);

        this.containerView.setOnTouchListener(new PanelTouchListener(this));
    }

    private View.OnClickListener formClickListener = new PanelCloseListener(this);

    /**
     * 重置整个面板
     */
    public final void reset() {
        this.container.setVisibility(View.GONE);
        this.selectedIndex = 0;
        // 隐藏筛选表单
        hideForm();
        if (this.groups != null) {
            for (int i = 0; i < this.groups.size(); i++) {
                FilterGroupHolder holder = (FilterGroupHolder) this.groups.get(i);
                holder.clear();
            }
        }

        this.resetCreators();

        this.currentKey = null;

    }

    /**
     * 收集所有分组的筛选参数
     */
    public final Map collectParams() {

        // The same map instance is reused and returned, so callers see it change on the next
        // collectParams or dispose.
        this.params.clear();
        // 收集所有的参数
        for (FilterGroupHolder holder : (List<FilterGroupHolder>) this.groups) {
            //筛选过滤掉没有选中的分组
            if (holder.params != null && holder.params.size() > 0) {
                // Groups are merged in list order, so when two groups share a key the later
                // group's value wins. For example, {sort=a} followed by {sort=b} yields {sort=b}.
                this.params.putAll(holder.params);
            }
        }
        if (this.params != null) {
            LogCatLog.i("filter", "filter params:" + this.params.toString());
        }

        return this.params;
    }

    /**
     * 隐藏筛选面板
     */
    public final void hideForm() {

        //隐藏当前选中的item并对item状态进行处理
        if (this.groups.size() > this.selectedIndex && this.selectedIndex >= 0) {
            // The bounds check lets hideForm run on an empty group list or with an index past its
            // end.
            FilterGroupHolder holder = (FilterGroupHolder) this.groups.get(this.selectedIndex);
            holder.setSelected(false);
        }
        //如果筛选没有隐藏，则强制隐藏
        if (this.formView.getVisibility() == View.VISIBLE) {
            this.formView.setVisibility(View.GONE);

        }
    }

    /**
     * 重置creaotr
     */
    public final void resetCreators() {

        // Creators are only registered once a group is first opened, so the map may not exist yet.
        if (this.creators == null) {
            return;
        }

        for (IFilterCreator creator : (Collection<IFilterCreator>) this.creators.values()) {
            if (creator != null) {
                // Each reset is guarded separately, so one failing creator does not stop the
                // others from resetting.
                try {
                    creator.reset();
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
    }

    /**
     * 销毁资源
     */
    @Override
    public final void dispose() {
        this.container = null;
        this.pageConfig = null;
        this.params.clear();

        this.hideForm();

        if (this.creators != null) {
            for (IFilterCreator creator : (Collection<IFilterCreator>) this.creators.values()) {
                try {
                    creator.reset();
                    // Every creator is reset before it is disposed, and failures are logged per
                    // creator.
                    creator.dispose();
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            this.creators.clear();
        }

        this.groups.clear();
        this.currentKey = null;

    }

}
