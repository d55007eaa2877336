/*
 * Builds a block that shows a title plus either tabs, menu groups or a plain list. It chooses one
 * paging strategy from the business data in preProcessInWorker. Binding, extra items, delegate
 * registration, list parsing, load-more and the paging biz type are all passed to that strategy
 * after the inherited steps. The block also exposes its model, appender, title, footer, item-list
 * helpers and host lookups (channel info, city code, search query), which the strategies, built
 * with this block, can call. pagingStrategy must be set before any of the delegating methods runs.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging.IntlBasePagingStrategy;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging.IntlPagingListStrategy;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging.IntlPagingMenuStrategy;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging.IntlPagingTabStrategy;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLayoutData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.MenuBarData;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PageInterface;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.SearchInterface;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateAppender;

import java.util.List;
import java.util.Map;

public class IntlTabAndListMixedBlock extends IntlCommonPagingAbstractBlock {

    /**
     * Chosen on each preProcessInWorker call. The delegating overrides below read it without null
     * checks, so they require an earlier call with non-null bizData.
     */
    private IntlBasePagingStrategy pagingStrategy;

    public IntlTabAndListMixedBlock(IntlCommonDynamicModel model) {
        super(model);
    }

    public DynamicModel getDynamicModel() {
        return model;
    }

    public IDelegateAppender getAppender() {
        return appender;
    }

    public CommonTabLayoutData getTabLayoutData() {
        // Null unless the tab strategy is active.
        CommonTabLayoutData tabLayoutData = null;
        if (pagingStrategy instanceof IntlPagingTabStrategy) {
            tabLayoutData = ((IntlPagingTabStrategy) pagingStrategy).getTabLayoutData();
        }
        return tabLayoutData;
    }

    public MenuBarData getMenuBarData() {
        // Null unless the menu strategy is active.
        MenuBarData menuBarData = null;
        if (pagingStrategy instanceof IntlPagingMenuStrategy) {
            menuBarData = ((IntlPagingMenuStrategy) pagingStrategy).getMenuBarData();
        }
        return menuBarData;
    }

    public void addMenu(String infoType, String menuKey) {
        // Menu calls are ignored unless the menu strategy is active.
        if (pagingStrategy instanceof IntlPagingMenuStrategy) {
            ((IntlPagingMenuStrategy) pagingStrategy).addMenu(infoType, menuKey);
        }
    }

    public void requestMenu(String infoType, String menuKey) {
        if (pagingStrategy instanceof IntlPagingMenuStrategy) {
            ((IntlPagingMenuStrategy) pagingStrategy).requestMenu(infoType, menuKey);
        }
    }

    public int getTabScrolledPosition() {
        // Returns 0 when the block is not a tab block.
        int position = 0;
        if (pagingStrategy instanceof IntlPagingTabStrategy) {
            position = ((IntlPagingTabStrategy) pagingStrategy).getTabScrolledPosition();
        }
        return position;
    }

    @Override
    protected String getPagingBizType() {
        return pagingStrategy.getPagingBizType();
    }

    public boolean isListBlock() {
        return pagingStrategy instanceof IntlPagingListStrategy;
    }

    public boolean isMenuBlock() {
        return pagingStrategy instanceof IntlPagingMenuStrategy;
    }

    public boolean isTabBlock() {
        return pagingStrategy instanceof IntlPagingTabStrategy;
    }

    public boolean isTabBlockLoadMoreFetch() {
        // The cast is reached only after isTabBlock has returned true.
        return (isTabBlock() && ((IntlPagingTabStrategy) pagingStrategy).isLoadMoreFetch());
    }

    public void addTitleData(List data) {
        // Adds the title row only when one was built.
        if (mTitleData != null) {
            data.add(mTitleData);
        }
    }

    public void addItemList(JSONArray itemList) {
        // The array is parsed into items only when templates are declared; otherwise nothing is
        // added.
        Map declaredTemplates = getDeclaredTemplates();
        if (declaredTemplates != null && !declaredTemplates.isEmpty()) {
            addItemList(declaredTemplates, (((IntlCommonDynamicModel) model).bizData), itemList);
        }
    }

    public void addLoadingFootData(List data) {
        // Adds the footer created in processOtherItems.
        data.add(mLoadingFooterData);
    }

    public IntlBasePagingStrategy getPagingStrategy() {
        return pagingStrategy;
    }

    public String getChInfo() {
        // Null when there is no interface manager or the host registers no PageInterface.
        // getCityCode and getQuery, which uses SearchInterface, behave the same way.
        String chInfo = null;
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            PageInterface pageInterface = (PageInterface) interfaceManager.queryInterface(PageInterface.class);
            if (pageInterface != null) {
                chInfo = pageInterface.getChInfo();
            }
        }
        return chInfo;
    }

    public String getCityCode() {
        String cityCode = null;
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            PageInterface pageInterface = (PageInterface) interfaceManager.queryInterface(PageInterface.class);
            if (pageInterface != null) {
                cityCode = pageInterface.getCityCode();
            }
        }
        return cityCode;
    }

    public String getQuery() {
        String query = null;
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            SearchInterface searchInterface = (SearchInterface) interfaceManager.queryInterface(SearchInterface.class);
            if (searchInterface != null) {
                query = searchInterface.getQuery();
            }
        }
        return query;
    }

    @Override
    public void preProcessInWorker(boolean shouldNotifyUpdateData) {
        // With null bizData nothing happens: no strategy is created and the inherited
        // pre-processing is skipped.
        if (((IntlCommonDynamicModel) model).bizData != null) {
            mPaging = DynamicUtils.Json.getBooleanSafe((((IntlCommonDynamicModel) model).bizData), IntlTabAndListMixedBlock$Attrs.paging);
            Context context = getContextSafe();
            JSONArray tabsData = DynamicUtils.Json.getJSONArraySafe((((IntlCommonDynamicModel) model).bizData), IntlTabAndListMixedBlock$Attrs.tabs);
            JSONArray menuGroupsData = DynamicUtils.Json.getJSONArraySafe((((IntlCommonDynamicModel) model).bizData), IntlTabAndListMixedBlock$Attrs.menuGroups);
            // Tabs take precedence over menu groups, and the plain list strategy applies only when
            // both are missing or empty. For example, an empty tabs array with one menu group
            // selects the menu strategy.
            if (tabsData != null && !tabsData.isEmpty()) {
                pagingStrategy = new IntlPagingTabStrategy(context, this);
            } else if (menuGroupsData != null && !menuGroupsData.isEmpty()) {
                pagingStrategy = new IntlPagingMenuStrategy(context, this);
            } else {
                pagingStrategy = new IntlPagingListStrategy(context, this);
            }
            // The strategy is created and pre-processes bizData before the inherited
            // pre-processing, so pagingStrategy is already set for anything that runs from it.
            pagingStrategy.preProcessInWorker((((IntlCommonDynamicModel) model).bizData));
            super.preProcessInWorker(shouldNotifyUpdateData);
        }
    }

    @Override
    protected void bindExtraData(JSONObject data, JSONObject item, int index, WithSubTemplatesBlock.BlockBindExtras blockExtras) {
        super.bindExtraData(data, item, index, blockExtras);
        // The inherited binding of item and config keys runs first; then the strategy may add or
        // overwrite fields.
        pagingStrategy.bindExtraData(data, item, index, blockExtras);
    }

    @Override
    public void processOtherItems() {
        super.processOtherItems();
        // Strategy extras are built after the title and paging rows.
        pagingStrategy.processOtherItems();
    }

    @Override
    protected CommonWithSubTemplatesBlock.TitleLoadMoreField getTitleLoadMoreField() {
        CommonWithSubTemplatesBlock.TitleLoadMoreField field = null;
        // Tab blocks read the load-more text and link from loadMoreText and loadMoreJumpUrl in
        // bizData; other blocks use the inherited moreText and moreJumpUrl.
        if (isTabBlock()) {
            field = new CommonWithSubTemplatesBlock.TitleLoadMoreField(IntlTabAndListMixedBlock$Attrs.loadMoreText, IntlTabAndListMixedBlock$Attrs.loadMoreJumpUrl);
        } else {
            field = super.getTitleLoadMoreField();
        }
        return field;
    }

    @Override
    public int requireDelegate(List delegates, int index) {
        index = super.requireDelegate(delegates, index);
        // Strategy delegates continue from the index after the title, marker and footer. For
        // example, starting at 0, the strategy starts at 3.
        return pagingStrategy.requireDelegate(((IntlCommonDynamicModel) model).templateModel, delegates, index);
    }

    public int parseItemList(List outputItems, List loadingFooterList, int listContentStartIndex, JSONObject context, JSONArray list, WithSubTemplatesBlock.BlockBindExtras blockExtras) {
        Map declaredTemplates = getDeclaredTemplates();
        if (declaredTemplates != null && !declaredTemplates.isEmpty()) {
            // Without declared templates the start index is returned unchanged.
            listContentStartIndex = parseItemList(declaredTemplates, outputItems, loadingFooterList, listContentStartIndex, context, list, blockExtras);
        }
        return  listContentStartIndex;
    }

    @Override
    public boolean parseListInternal(List content) {
       // List blocks add the inherited title and items first, and the strategy content only if
       // there was at least one item. For example, an empty item list returns false without
       // calling the strategy. Tab and menu blocks leave all content to the strategy.
       return isListBlock() ? (super.parseListInternal(content) && pagingStrategy.parseListInternal(content)) : pagingStrategy.parseListInternal(content);
    }


    public void loadMore() {
        // Load-more is handled entirely by the strategy.
        pagingStrategy.loadMore();
    }
}
