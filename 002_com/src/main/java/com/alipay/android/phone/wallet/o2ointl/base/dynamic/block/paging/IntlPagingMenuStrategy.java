/*
 * Pages a list filtered by menu selections. processOtherItems builds the menu bar data from the
 * block's menuGroups and collects the selected codes per menu; requireDelegate registers the menu
 * bar, blank and placeholder delegates; and parseListInternal assembles title, menu bar, items and
 * footers. Both loadMore (scrolling) and requestMenu (a changed menu choice) go through
 * fetchMenuData, and loadState records which one started the pending request, so the callback
 * knows whether to clear the list and close the progress dialog. mPageIndex advances only when a
 * response carries data.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.CommonMenuDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabContentBlankData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.MenuBarData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PlaceHolderData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTabContentBlankDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.MenuBarDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.PlaceHolderDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PagingBlockSupportInterface;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabBlankLayout;
import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.MenuBarView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntlPagingMenuStrategy extends IntlBasePagingStrategy {
    protected String mMenuBizType;
    /**
     * Maps each menu code to a comma-joined string of its selected option codes, sent as
     * request.menus.
     */
    protected Map mMenus;
    protected String mCityCode;
    protected String mChInfo;
    protected int mPageIndex;
    protected boolean mHasMore = true;
    protected String mQuery;

    private CommonTabContentBlankData blankData;
    private MenuBarData menuBarData;
    private PlaceHolderData placeHolderData;
    private static final int LOAD_STATE_IDLE = 1001;
    private static final int LOAD_STATE_MENU_REFRESH = 1002;
    private static final int LOAD_STATE_SCROLL = 1003;
    /**
     * Holds one of the three LOAD_STATE values: idle allows loadMore, MENU_REFRESH marks a request
     * from requestMenu, and SCROLL marks one from loadMore.
     */
    int loadState = LOAD_STATE_IDLE;

    private CommonMenuDataProvider menuDataProvider;

    public IntlPagingMenuStrategy(Context context, IntlTabAndListMixedBlock pagingBlock) {
        super(context, pagingBlock);
        menuDataProvider = new CommonMenuDataProvider(mContext);
    }

    @Override
    public String getPagingBizType() {
        return mMenuBizType;
    }

    @Override
    public void loadMore() {
        // Only an idle strategy with more pages starts a scroll load; the state change and notify
        // come first so the loading footer shows before the request goes out.
        if (loadState == LOAD_STATE_IDLE && mHasMore) {
            loadState = LOAD_STATE_SCROLL;
            mPagingBlock.notifyPagingDataChanged();
            fetchMenuData();
        }
    }

    private void fetchMenuData() {
        IntlCommonMenuRequest request = new IntlCommonMenuRequest();
        request.menuBizType = mMenuBizType;
        request.pageIndex = mPageIndex;
        request.cityCode = mCityCode;
        request.query = mQuery;
        request.menus = mMenus;
        request.chInfo = mChInfo;
        O2oLBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getValidLbsLocation();
        if (lbsLocation != null) {
            request.latitude = lbsLocation.getLatitude();
            request.longitude = lbsLocation.getLongitude();
        }

        menuDataProvider.fetchFromRpc(request, new DataProviderCallback<IntlCommonMenuResponse>() {
            @Override
            public void onSuccess(IntlCommonMenuResponse response) {
                // A failed response leaves items, page index and mHasMore unchanged; either
                // pending state returns to idle, and a menu refresh also closes its progress
                // dialog.
                if (!response.success) {
                    if (loadState == LOAD_STATE_MENU_REFRESH) {
                        loadState = LOAD_STATE_IDLE;
                        if (mContext instanceof BaseFragmentActivity) {
                            ((BaseFragmentActivity) mContext).dismissProgressDialog();
                        }
                    } else if (loadState == LOAD_STATE_SCROLL) {
                        loadState = LOAD_STATE_IDLE;
                    }
                    showErrorToastIfEmpty(response.desc);
                } else {
                    if (loadState == LOAD_STATE_MENU_REFRESH) {
                        // Old items are cleared only once a menu refresh succeeds, so a failed
                        // refresh keeps the previous list on screen.
                        mPagingBlock.getItemDataList().clear();
                        if (mContext instanceof BaseFragmentActivity) {
                            ((BaseFragmentActivity) mContext).dismissProgressDialog();
                        }
                    }

                    mHasMore = response.hasMore;
                    // With data, the page advances and the state goes idle whichever call started
                    // the request; with empty data the state also returns to idle without
                    // advancing the page, and if hasMore was false the end placeholder then shows.
                    if (response.data != null && !response.data.isEmpty()) {
                        mPageIndex++;
                        loadState = LOAD_STATE_IDLE;
                        mPagingBlock.addItemList(response.data);
                    } else if (loadState == LOAD_STATE_MENU_REFRESH) {
                        loadState = LOAD_STATE_IDLE;
                    } else if (loadState == LOAD_STATE_SCROLL) {
                        loadState = LOAD_STATE_IDLE;
                    }
                }
                mPagingBlock.notifyPagingDataChanged();
            }

            @Override
            public void onFailure(O2oError error) {
                String message;
                // Type -2000 maps to the network error string, -1000 shows the server's message,
                // and any other type shows the generic system error; an empty server message also
                // falls back to the system error in showErrorToastIfEmpty.
                if (error.errorType == -2000) {
                    message = mContext.getString(R.string.intl_common_flow_network_error);
                } else if (error.errorType == -1000) {
                    message = error.errorMessage;
                } else {
                    message = mContext.getString(R.string.intl_common_system_error);
                }

                if (loadState == LOAD_STATE_MENU_REFRESH) {
                    loadState = LOAD_STATE_IDLE;
                    if (mContext instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) mContext).dismissProgressDialog();
                    }
                } else if (loadState == LOAD_STATE_SCROLL) {
                    loadState = LOAD_STATE_IDLE;
                }
                mPagingBlock.notifyPagingDataChanged();
                showErrorToastIfEmpty(message);
            }
        });
    }

    @Override
    public boolean parseListInternal(List itemDataList) {
        // Rows are built in order: title, menu bar, items, then one of the empty-result blank, the
        // loading footer or the end placeholder.
        mPagingBlock.addTitleData(itemDataList);

        itemDataList.add(menuBarData);

        // During a menu refresh the old items are hidden, and only the title and menu bar show
        // until the response arrives.
        if (loadState == LOAD_STATE_IDLE || loadState == LOAD_STATE_SCROLL) {
            List supplierList = mPagingBlock.getItemDataList();
            itemDataList.addAll(supplierList);
            // An idle strategy with no items shows the blank view with the SearchEmpty reason;
            // while scrolling, an empty list gets the loading footer instead.
            if (loadState == LOAD_STATE_IDLE && supplierList.isEmpty()) {
                blankData.blankReason = CommonTabBlankLayout.BlankReason.SearchEmpty;
                itemDataList.add(blankData);
            }
        }
        if (loadState == LOAD_STATE_SCROLL) {
            mPagingBlock.addLoadingFootData(itemDataList);
        }

        // The end placeholder appears only when idle and the last response reported no more pages;
        // e.g. idle, two items and hasMore false give title, menu bar, two items, placeholder.
        if (loadState == LOAD_STATE_IDLE && !mHasMore) {
            itemDataList.add(placeHolderData);
        }

        return true;
    }

    @Override
    public void preProcessInWorker(JSONObject blockData) {
        mPageIndex = 1;
        mMenuBizType = blockData.getString(IntlPagingMenuStrategy.Attrs.menuBizType);
        // City, channel info and query are read from the paging block at preprocessing time and
        // sent with every later request.
        mCityCode = mPagingBlock.getCityCode();
        mChInfo = mPagingBlock.getChInfo();
        mQuery = mPagingBlock.getQuery();
    }

    @Override
    public void processOtherItems() {
        super.processOtherItems();

        // parseListInternal adds the menu bar, blank and placeholder objects created here, so this
        // must run before the list is first assembled.
        String blockId = model.templateModel.getBlockUniqueKey();
        menuBarData = new MenuBarData(blockId, mCityCode);
        JSONArray menuGroups = DynamicUtils.Json.getJSONArraySafe(model.bizData, Attrs.menuGroups);
        if (menuGroups != null && !menuGroups.isEmpty()) {
            menuBarData.menuInfos = JSON.parseArray(menuGroups.toString(), MenuBarView.MenuInfo.class);
        } else {
            menuBarData.menuInfos = null;
        }
        // Rebuilt from scratch, so the selections parsed from the block data replace any earlier
        // ones.
        mMenus = new HashMap<>(4);
        if (menuBarData.menuInfos != null) {
            for (Object menuInfoItem : menuBarData.menuInfos) {
                MenuBarView.MenuInfo menuInfo = (MenuBarView.MenuInfo) menuInfoItem;
                StringBuilder builder = new StringBuilder();
                if (menuInfo.menuInfos != null) {
                    for (MenuBarView.SubMenuInfo subMenuInfo : (List<MenuBarView.SubMenuInfo>) menuInfo.menuInfos) {
                        // A selected option with its own non-empty sub-options contributes only
                        // its selected sub-option codes; otherwise its own code is used. E.g. A
                        // selected with subs X (selected) and Y (not), plus B selected with no
                        // subs, gives "X,B".
                        if (subMenuInfo.selected) {
                            if (subMenuInfo.subMenuInfos != null && !subMenuInfo.subMenuInfos.isEmpty()) {
                                for (MenuBarView.SubMenuInfo subSubMenuInfo : (List<MenuBarView.SubMenuInfo>) subMenuInfo.subMenuInfos) {
                                    if (subSubMenuInfo.selected) {
                                        builder.append(subSubMenuInfo.code).append(",");
                                    }
                                }
                            } else {
                                builder.append(subMenuInfo.code).append(",");
                            }
                        }
                    }
                }
                // Drops the trailing comma; a menu with nothing selected gets no entry at all.
                if (builder.length() > 0) {
                    builder.delete(builder.length() - 1, builder.length());
                    mMenus.put(menuInfo.code, builder.toString());
                }
            }
        }

        blankData = new CommonTabContentBlankData(blockId);
        blankData.blankContentBkgColor = 0xfff5f5f9;
        PagingBlockSupportInterface pagingBlockSupporter = mPagingBlock.getPagingBlockSupporter();
        // Without a paging supporter the blank view height is 0.
        blankData.blankContentHeight = (pagingBlockSupporter != null ? pagingBlockSupporter.getScreenTabBlankPageHeight() : 0);
        blankData.errorMessage = mContext.getString(R.string.intl_common_system_error);

        placeHolderData = new PlaceHolderData(blockId);
    }

    @Override
    public int requireDelegate(TemplateModel template, List itemList, int viewType) {
        // Three delegates follow whatever the base added and take consecutive view types; e.g. a
        // start of 10 gives 10, 11 and 12, and 13 is returned.
        int finalViewType = super.requireDelegate(template, itemList, viewType);
        int newViewType = finalViewType;
        itemList.add(new MenuBarDelegate(template, newViewType++));
        itemList.add(new CommonTabContentBlankDelegate(template, newViewType++));
        itemList.add(new PlaceHolderDelegate(template, newViewType++));
        return newViewType;
    }

    /**
     * Records the new selection, marks the pending request as a menu refresh, shows the progress
     * dialog and fetches; unlike loadMore it does not check loadState or mHasMore.
     */
    public void requestMenu(String key, String value) {
        addMenu(key, value);
        loadState = LOAD_STATE_MENU_REFRESH;
        if (mContext instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mContext).showProgressDialog("");
        }
        mPageIndex = 0;
        fetchMenuData();
    }

    public void addMenu(String key, String value) {
        // Creates the map when this runs before processOtherItems; an existing key is overwritten
        // with the new value.
        if (mMenus == null) {
            mMenus = new HashMap<>(4);
        }
        mMenus.put(key, value);
    }

    public MenuBarData getMenuBarData() {
        return menuBarData;
    }

    public static class Attrs {
        public static final String menuBizType = "menuBizType";
        public static final String menuGroups = "menuGroups";
        public static final String itemList = "itemList";
    }
}
