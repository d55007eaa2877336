/*
 * Holds one shared watchlist state for stocks and funds, fills it from PortfolioRpc and
 * PortfolioOptionalManagerRpc results, and keeps it current with quote, snapshot and event data
 * pushed by QEngineServer. Stock list results replace mDefaultStockList. configDataList then
 * splits that list into the HS, HK and US sublists and a current list picked by mComponentType,
 * generateSortlist orders the list to be shown, and each IPortfolioListDataCenter in
 * mDataCenterListeners is called. Quote and event callbacks write into the held PortfolioDataInfo
 * items in place and dispatch again. Most list, listener and RPC methods have no effect until init
 * has run, and the fund ones until initFund has run.
 */
package com.belrovia.wealth.stock.portfolio.data;

import android.text.TextUtils;

import com.alipay.finscbff.information.event.EventQueryModelPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.api.build.QEMultiStrategyBuilder;
import com.belrovia.wealth.qengine.api.build.QEQuotationStrategyBuilder;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.model.QEngineFormatModel;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuIndicatorModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PortfolioDataCenter
        implements PortfolioRpc.IPortfolioRpcListener, QEngineDataCallback, PortfolioOptionalManagerRpc.IPortfolioOptionalManagerRpc {
    private static final String TAG = "PortfolioDataCenter";
    /**
     * Lazily created single instance returned by getInstence; the public constructor still allows
     * separate instances, each with its own state.
     */
    private static PortfolioDataCenter instence;
    /**
     * Created only by init. The branches for component types 1 to 3 check it, so before init only
     * type 0 yields a list.
     */
    private PortfolioDataHandler mDataHandler;
    /**
     * Full stock list in the order last received from the server. Every sublist,
     * mCurrentPortfolioList and the "portfolioedit" listener are fed from it, and the quote
     * callbacks update its items in place.
     */
    private ArrayList mDefaultStockList;
    private ArrayList mCurrentPortfolioList;
    /**
     * Sublists filtered from mDefaultStockList with filterSinglePortfolioList types 1, 2 and 3.
     * They are created once in init and afterwards only cleared and refilled, so references
     * returned by the getters keep seeing the new contents.
     */
    private ArrayList mHSTempPortfolioList;
    private ArrayList mHKTempPortfolioList;
    private ArrayList mUSTempPortfolioList;
    /**
     * Filled by updateEditPortfolioList with a copy of the given list's elements;
     * clearEditPortfolioList empties it.
     */
    private ArrayList mEditPortfolioList;
    private ArrayList mDefaultFundList;
    /**
     * Listeners keyed by a flag the caller chooses; putting a second listener under the same flag
     * replaces the first. The keys "portfolioedit" and "fundportfolioedit" receive the full stock
     * or fund list instead of the dispatched one.
     */
    private HashMap mDataCenterListeners;
    /**
     * Index list listeners, keyed the same way and reached only through
     * onPortfolioIndexListDataSuccess and onPortfolioIndexListDataFail.
     */
    private HashMap mIndexDataCenterListeners;
    /**
     * 0 keeps server order, while 1 and 2 run packetSortingList, with 1 reversing the sorted
     * block; init sets 0.
     */
    private int mSortType;
    /**
     * Passed to quickSortPortfolioList and read by checkIsValueEmpty and packetSortingList. init
     * sets 261, for which checkIsValueEmpty requires no field.
     */
    private int mSortbizType;
    /**
     * 0 shows the full list and 1 to 3 the matching sublist. configDataList and
     * onPortfolioOptionalManagerRpcSuccess reset it to 0 when the chosen sublist comes out empty.
     */
    private int mComponentType;
    private PortfolioRpc mPortfolioRpc;
    private PortfolioOptionalManagerRpc mPortfolioOptionalManagerRpc;
    /**
     * Fund RPC pair, created by initFund without a listener; fund results reach whichever listener
     * callers attach through setFundRpcListener and setFundManageRpcListener.
     */
    private PortfolioRpc mFundRpc;
    private PortfolioOptionalManagerRpc mFundOptionalManagerRpc;
    /**
     * Guards init so its body runs once; a later init with another type is ignored, so type
     * changes go through updateComponentType or refreshPortfolioListData.
     */
    private boolean isInitialized;
    private boolean isFundInitialized;
    /**
     * Index items given to fillIndexListInfo, kept by reference, so quote updates written by
     * onIndexQuotationDataSuccess also show in the caller's list.
     */
    private List mIndexList;
    /**
     * Event per symbol, for symbols whose last event result had hasEvent set; created in the
     * constructor, so it can be used before init.
     */
    private Map mEventListMap;

    public PortfolioDataCenter() {
        isInitialized = false;
        isFundInitialized = false;
        mEventListMap = new HashMap();
    }

    /**
     * Synchronizing on the class object makes concurrent first calls share one instance instead of
     * each creating its own.
     */
    public static PortfolioDataCenter getInstence() {
        PortfolioDataCenter portfolioDataCenter;
        synchronized (PortfolioDataCenter.class) {
            if (instence == null) {
                instence = new PortfolioDataCenter();
            }
            portfolioDataCenter = instence;
        }
        return portfolioDataCenter;
    }

    /**
     * A null argument keeps the earlier list; otherwise the caller's list object itself is stored,
     * not a copy.
     */
    public void fillIndexListInfo(List indexList) {
        if (indexList != null) {
            this.mIndexList = indexList;
        }
    }

    public void clearEditPortfolioList() {
        if (this.mEditPortfolioList != null) {
            this.mEditPortfolioList.clear();
        }
    }

    /**
     * Copies the elements, so later changes to portfolioList itself are not seen. portfolioList
     * must not be null, since ArrayList.addAll throws NullPointerException on null.
     */
    public void updateEditPortfolioList(ArrayList portfolioList) {
        if (this.mEditPortfolioList != null) {
            this.mEditPortfolioList.clear();
        } else {
            this.mEditPortfolioList = new ArrayList();
        }
        this.mEditPortfolioList.addAll(portfolioList);
    }

    /**
     * This and the next clear method have no effect before initFund has created the fund RPC
     * objects.
     */
    public void claerFundRpcListener() {
        if (this.mFundRpc != null) {
            this.mFundRpc.clearPortfolioRpcListener();
        }
    }

    public void clearFundManageRpcListener() {
        if (this.mFundOptionalManagerRpc != null) {
            this.mFundOptionalManagerRpc.clearPortfolioOptionalManagerRpcListener();
        }
    }

    /**
     * Only the first call does anything. It fixes the component type, resets sorting to type 0
     * with biz type 261, and makes this object the list and manager listener. Event results go
     * through PortfolioEventRpcListener to onEvnetDataSuccess, and index list results go through
     * IndexListRpcListener to onPortfolioIndexListDataSuccess.
     */
    public void init(int type) {
        if (!this.isInitialized) {
            this.isInitialized = true;
            this.mComponentType = type;
            this.mSortType = 0;
            this.mSortbizType = 261;

            if (this.mDataCenterListeners == null) {
                this.mDataCenterListeners = new HashMap();
            }

            if (this.mIndexDataCenterListeners == null) {
                this.mIndexDataCenterListeners = new HashMap();
            }
            this.mDataHandler = new PortfolioDataHandler();
            if (this.mPortfolioRpc == null) {
                this.mPortfolioRpc = new PortfolioRpc(this.mComponentType);
                this.mPortfolioRpc.setPortfolioRpcListener(this);
                this.mPortfolioRpc.setEventListener(new PortfolioEventRpcListener(this));

                this.mPortfolioRpc.setIndexDataPortfolioRpcListener(new IndexListRpcListener(this));
            }

            if (this.mPortfolioOptionalManagerRpc == null) {
                this.mPortfolioOptionalManagerRpc = new PortfolioOptionalManagerRpc();
                this.mPortfolioOptionalManagerRpc.setPortfolioOptionalManagerRpcListener(this);
            }

            // The lists are created here, after the RPC objects are wired; until then, methods
            // that null-check them skip their work.
            this.mDefaultStockList = new ArrayList();
            this.mHSTempPortfolioList = new ArrayList();
            this.mHKTempPortfolioList = new ArrayList();
            this.mUSTempPortfolioList = new ArrayList();
            this.mCurrentPortfolioList = new ArrayList();
            this.mEditPortfolioList = new ArrayList();
            this.mDefaultFundList = new ArrayList();
        }
    }

    /**
     * Only creates the fund RPC objects, once; refreshFundListData and the fund save and modify
     * methods do nothing until this has run.
     */
    public void initFund() {
        if (!this.isFundInitialized) {
            this.isFundInitialized = true;
            if (this.mFundRpc == null) {
                this.mFundRpc = new PortfolioRpc();
            }
            if (this.mFundOptionalManagerRpc == null) {
                this.mFundOptionalManagerRpc = new PortfolioOptionalManagerRpc();
            }
        }
    }

    /**
     * Subscribes the symbols under one fixed tag with quotation and snapshot-ext strategies.
     * Results return to onSuccess here, which routes dataType 4 to onQuotationDataSuccess and 2 to
     * onSnapshotExtDataSuccess; unRegisterOldSymbolList drops the subscription by the same tag.
     */
    public void registerSymbolList(List symbolList) {
        QEngineSingleStrategy qeStrategyRequest = new QEMultiStrategyBuilder().addQuotationStrategy().addSnapshotExtStrategy().build();

        LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]updateRegistDatas: " + (symbolList == null ? "null" : symbolList.toString()));
        QEngineServer.getInstance().registerBatchData(symbolList, "qengine_portfolio_register_tag", qeStrategyRequest, this);
    }

    /**
     * Requires init to have created mPortfolioRpc; results reach onEvnetDataSuccess through the
     * PortfolioEventRpcListener wired in init.
     */
    public void requestPortfoloEvent(List symbolList) {
        this.mPortfolioRpc.requestPortfolioEventList(symbolList);
    }

    public void removeEvnetListMapBySymbol(String symbol) {
        if (this.mEventListMap != null) {
            if (this.mEventListMap.containsKey(symbol)) {
                this.mEventListMap.remove(symbol);
            }
        }
    }

    /**
     * Returns the live map, so entries the caller adds or removes change the state kept here.
     */
    public Map getEventListMap() {
        return this.mEventListMap;
    }

    /**
     * Stores the new type without dispatching; the list RPC result later comes to
     * onRPCQueryPortfolioListSuccess, which dispatches under this type.
     */
    public void refreshPortfolioListData(int type) {
        this.mComponentType = type;
        if (this.mPortfolioRpc != null) {
            this.mPortfolioRpc.doPortfolioListQueryRpc("STOCK", true, true);
        }
    }

    public void refreshFundListData() {
        if (this.mFundRpc != null) {
            this.mFundRpc.doPortfolioListQueryRpc("FUND", true, true);
        }
    }

    /**
     * Undoes registerSymbolList through the shared tag.
     */
    public void unRegisterOldSymbolList() {
        QEngineServer.getInstance().unRegisterBatchData("qengine_portfolio_register_tag", 6);
    }

    public void refreshPortfolioListFromCache(ArrayList list) {
        if (this.mPortfolioRpc != null) {
            this.mPortfolioRpc.refreshListFromCache(list);
        }
    }

    /**
     * A null list registers nothing. Results reach onIndexQuotationDataSuccess through
     * IndexQuotationCallback, which walks mIndexList, so fillIndexListInfo must run first.
     */
    public void registerIndexList(List symbolList, PortfolioDataCenter.PortfolioQEIndexListener qeIndexListener) {
        if (symbolList != null) {
            final QEngineSingleStrategy qeStrategyRequest = new QEQuotationStrategyBuilder().build();
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:qutationBar]call QE callback");
            QEngineServer.getInstance().registerBatchData(symbolList, "qengine_portfolio_index_register_tag", qeStrategyRequest, new IndexQuotationCallback(this, qeIndexListener));
        }
    }

    /**
     * Undoes registerIndexList through its own tag, which differs from the stock subscription tag,
     * so either subscription can be dropped alone.
     */
    public void unRegisterIndexList() {
        QEngineServer.getInstance().unRegisterBatchData("qengine_portfolio_index_register_tag",
                4);
    }

    /**
     * Dispatches only when the type really changes; calling with the current type does nothing, so
     * isChanged is dropped in that case.
     */
    public void updateComponentType(int type, boolean isChanged) {
        if (this.mComponentType != type) {
            this.mComponentType = type;
            dispatchChangeData(isChanged);
        }
    }

    public void setShowToast() {
        if (this.mPortfolioRpc != null) {
            this.mPortfolioRpc.setShowToast(true);
        }
    }

    /**
     * Stores both values and re-dispatches at once, with hasDataChanged false and isFinished true.
     */
    public void setSortType(int portfolioSortChooseLayer, int portfolioSortbizType) {
        this.mSortType = portfolioSortChooseLayer;
        this.mSortbizType = portfolioSortbizType;
        dispatchChangeData(false);
    }

    public ArrayList getDefaultStockList() {
        return this.mDefaultStockList;
    }

    /**
     * Returns mCurrentPortfolioList for type 0, and the matching sublist for 1 to 3 once init has
     * created mDataHandler. Any other type, or 1 to 3 before init, gives null.
     */
    public ArrayList getCurrentDataList() {
        ArrayList arrayList = null;
        if (this.mComponentType == 0) {
            arrayList = this.mCurrentPortfolioList;
        } else if (this.mDataHandler != null) {
            if (this.mComponentType == 1) {
                arrayList = this.mHSTempPortfolioList;
            } else if (this.mComponentType == 2) {
                arrayList = this.mHKTempPortfolioList;
            } else if (this.mComponentType == 3) {
                arrayList = this.mUSTempPortfolioList;
            }
        }
        return arrayList;
    }

    public ArrayList getHSTempPortfolioList() {
        return this.mHSTempPortfolioList;
    }

    public ArrayList getHKTempPortfolioList() {
        return this.mHKTempPortfolioList;
    }

    public ArrayList getUSTempPortfolioList() {
        return this.mUSTempPortfolioList;
    }

    public ArrayList getEditPortfolioList() {
        return this.mEditPortfolioList;
    }

    public ArrayList getDefaultFundList() {
        return this.mDefaultFundList;
    }

    /**
     * Ignored for a null or empty flag, for a null listener, or before init has created the map.
     */
    public void setPortfolioListDataListener(String portfolioFlag, PortfolioDataCenter.IPortfolioListDataCenter iPortfolioDataCenter) {
        if (portfolioFlag != null && !"".equals(portfolioFlag) && iPortfolioDataCenter != null
                && this.mDataCenterListeners != null) {
            this.mDataCenterListeners.put(portfolioFlag, iPortfolioDataCenter);
        }
    }

    public void setPortfolioIndexListDataListener(String portfolioFlag, PortfolioDataCenter$IPortfolioIndexListListener indexListListene) {
        if (portfolioFlag != null && !"".equals(portfolioFlag) && indexListListene != null
                && this.mIndexDataCenterListeners != null) {
            this.mIndexDataCenterListeners.put(portfolioFlag, indexListListene);
        }
    }

    public void removePortfolioListDataListenerByKey(String key) {
        if (key != null && this.mDataCenterListeners != null && this.mDataCenterListeners.containsKey(key)) {
            this.mDataCenterListeners.remove(key);
        }
    }

    public void removePortfolioIndexListDataListenerByKey(String key) {
        if (key != null && this.mIndexDataCenterListeners != null && this.mIndexDataCenterListeners.containsKey(key)) {
            this.mIndexDataCenterListeners.remove(key);
        }
    }

    /**
     * Empties only the full, current and fund lists. The sublists, edit list, event map and
     * listeners keep their contents until the next configDataList or explicit clear.
     */
    public void clear() {
        if (this.mDefaultStockList != null) {
            this.mDefaultStockList.clear();
        }
        if (this.mCurrentPortfolioList != null) {
            this.mCurrentPortfolioList.clear();
        }
        if (this.mDefaultFundList != null) {
            this.mDefaultFundList.clear();
        }
    }

    /**
     * Scans mDefaultStockList in order, comparing stockID. For items with IDs "A" and "B",
     * isPortfolio("B") returns true on the second item, while a null or empty id or an empty list
     * gives false.
     */
    public boolean isPortfolio(String stockId) {
        boolean flag = false;
        if (!TextUtils.isEmpty(stockId)) {
            if (this.mDefaultStockList != null && this.mDefaultStockList.size() > 0) {
                int listSize = this.mDefaultStockList.size();
                for (int index = 0; index < listSize; ++index) {
                    PortfolioDataInfo portfolioDataInfo = (PortfolioDataInfo) this.mDefaultStockList.get(index);
                    boolean flag2 = TextUtils.equals(portfolioDataInfo.stockID, stockId);
                    if (flag2) {
                        return true;
                    }
                }
            }
        }
        return flag;
    }

    public void forceSaveAll(boolean isForce) {
        QEngineServer.getInstance().forceSaveAllData(isForce, 6);
    }

    /**
     * Handles the result of an add, remove or modify call: it refreshes the full list and the
     * sublists, then rebuilds mCurrentPortfolioList for the current type. Example: with type 2 and
     * a list holding no items the handler picks for type 2, the type falls back to 0, the full
     * list is copied in, and listeners get onPortfolioListChangedSuccess with componentType 0. No
     * sorting is applied on this path.
     */
    public void onPortfolioOptionalManagerRpcSuccess(ArrayList list) {
        this.filterAllTypePortfolioList(list);
        this.mCurrentPortfolioList.clear();
        if (this.mComponentType == 0) {
            this.mCurrentPortfolioList.addAll(list);
        } else {
            this.mCurrentPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, this.mComponentType));
            if (this.mCurrentPortfolioList.size() == 0) {
                this.mComponentType = 0;
                this.mCurrentPortfolioList.addAll(list);
            }
        }
        this.sendPortfolioListDataMassageChangedSucess(this.mCurrentPortfolioList, this.mComponentType);
    }

    public void onRPCQueryPortfolioListFail() {
        this.sendPortfolioListDataMassageFail();
    }

    public void onPortfolioOptionalManagerRpcFail() {
        this.sendPortfolioListDataMassageChangedFail();
    }

    /**
     * A null list is ignored. The broadcast passes null as the list, so listeners under
     * "portfolioedit" and "fundportfolioedit" receive the stock and fund list respectively, and
     * all other listeners get null.
     */
    public void onFundRPCQueryPortfolioListSuccess(ArrayList fundList) {
        if (fundList != null) {
            if (this.mDefaultFundList == null) {
                this.mDefaultFundList = new ArrayList();
            }
            this.mDefaultFundList.clear();
            this.mDefaultFundList.addAll(fundList);
            this.sendPortfolioListDataMassageSucess(null, this.mComponentType, true, true);
        }
    }

    /**
     * Change detection compares sizes only. Example: 5 stored items and 5 new ones with one symbol
     * swapped give hasDataChanged false and isFinished true, while 5 stored and 6 new give
     * hasDataChanged true and isFinished false.
     */
    public void onRPCQueryPortfolioListSuccess(ArrayList list) {
        if (list != null) {
            boolean hasDataChanged = false;
            if (this.mDefaultStockList == null) {
                this.mDefaultStockList = new ArrayList();
            }
            if (this.mDefaultStockList.size() != list.size()) {
                hasDataChanged = true;
            } else {
                hasDataChanged = false;
            }

            this.mDefaultStockList.clear();
            this.mDefaultStockList.addAll(list);

            this.dispatchChangeData(hasDataChanged, !hasDataChanged);
            LoggerFactory.getTraceLogger().debug(TAG, "dispatchChangeData(" + hasDataChanged + "," + !hasDataChanged + ") called");
        }
    }

    public void onPortfolioOptionalManagerOverLimited(String tips) {
        this.sendAddPortfolioOverLimitedError(tips);
    }

    /**
     * QEngine subscription failures and exceptions for the stock symbols are ignored here, so the
     * values last received stay in place.
     */
    public void onFail(int responseCode, String errorMsg, String exception, int refreshType) {
    }

    public void onException(int responseCode, Exception exception, int refreshType) {
    }

    /**
     * A null or empty map, or a dataType other than 2 or 4, is dropped after logging. Here
     * refreshType 4 only adds a log line; its effect comes later, in onQuotationDataSuccess.
     */
    public void onSuccess(Map dataMap, int dataType, int refreshType) {

        if (refreshType == 4) {
            LoggerFactory.getTraceLogger().info(TAG, "[Stock:Stock:portfolio]sync callback success");
        }

        LoggerFactory.getTraceLogger().error(TAG, "dataType = " + dataType + "refreshType = " + refreshType);
        if (dataMap != null && !dataMap.isEmpty()) {
            LoggerFactory.getTraceLogger().error(TAG, ".....map = " + dataMap.toString());
            switch (dataType) {
                case 2:
                    this.onSnapshotExtDataSuccess(dataMap, refreshType);
                    break;
                case 4:
                    this.onQuotationDataSuccess(dataMap, refreshType);
                    break;
            }
        }
    }

    /**
     * Replaces the contents of mDefaultStockList with list and refills the three sublists from it,
     * leaving mCurrentPortfolioList to the caller. list must not be null.
     */
    private void filterAllTypePortfolioList(ArrayList list) {
        if (this.mDefaultStockList == null) {
            this.mDefaultStockList = new ArrayList();
        } else {
            this.mDefaultStockList.clear();
        }

        this.mDefaultStockList.addAll(list);

        //filter 3 type list
        if (this.mDataHandler != null) {
            if (this.mHSTempPortfolioList != null) {
                this.mHSTempPortfolioList.clear();
                this.mHSTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 1));
            }

            if (this.mHKTempPortfolioList != null) {
                this.mHKTempPortfolioList.clear();
                this.mHKTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 2));
            }

            if (this.mUSTempPortfolioList != null) {
                this.mUSTempPortfolioList.clear();
                this.mUSTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 3));
            }
        }
    }

    /**
     * Same as the two-argument form with isFinished true; the order of steps is described there.
     */
    private void dispatchChangeData(boolean hasDataChanged) {
        synchronized (this) {
            if (this.mCurrentPortfolioList != null) {
                this.configDataList(this.mDefaultStockList);
            }

            if (this.mComponentType == 0) {
                this.generateSortlist(this.mCurrentPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mCurrentPortfolioList, this.mComponentType, hasDataChanged, true);
            } else if (this.mComponentType == 1 && this.mDataHandler != null) {
                this.generateSortlist(this.mHSTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mHSTempPortfolioList, this.mComponentType, hasDataChanged, true);
            } else if (this.mComponentType == 2 && this.mDataHandler != null) {
                this.generateSortlist(this.mHKTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mHKTempPortfolioList, this.mComponentType, hasDataChanged, true);
            } else if (this.mComponentType == 3 && this.mDataHandler != null) {
                this.generateSortlist(this.mUSTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mUSTempPortfolioList, this.mComponentType, hasDataChanged, true);
            }
        }

    }

    /**
     * Runs under this object's monitor, and the listener callbacks are made while it is held.
     * configDataList runs first and may reset mComponentType to 0, so the branch below already
     * sees the fallback. For type 0 the current list is sorted and sent; for 1 to 3 the sublist
     * itself is sorted and sent, and with sort type 0 a sublist keeps its filtered order.
     */
    private void dispatchChangeData(boolean hasDataChanged, boolean isFinished) {
        synchronized (this) {
            if (this.mCurrentPortfolioList != null) {
                this.configDataList(this.mDefaultStockList);
            }

            if (this.mComponentType == 0) {
                this.generateSortlist(this.mCurrentPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mCurrentPortfolioList, this.mComponentType, hasDataChanged, isFinished);
            } else if (this.mComponentType == 1 && this.mDataHandler != null) {
                this.generateSortlist(this.mHSTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mHSTempPortfolioList, this.mComponentType, hasDataChanged, isFinished);
            } else if (this.mComponentType == 2 && this.mDataHandler != null) {
                this.generateSortlist(this.mHKTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mHKTempPortfolioList, this.mComponentType, hasDataChanged, isFinished);
            } else if (this.mComponentType == 3 && this.mDataHandler != null) {
                this.generateSortlist(this.mUSTempPortfolioList);
                this.sendPortfolioListDataMassageSucess(this.mUSTempPortfolioList, this.mComponentType, hasDataChanged, isFinished);
            }
        }

    }

    /**
     * Refills the sublists and mCurrentPortfolioList from list; the caller ensures
     * mCurrentPortfolioList is not null. An empty result resets the type to 0 and refills
     * mCurrentPortfolioList with the full list.
     */
    private void configDataList(ArrayList list) {
        if (this.mDataHandler != null) {
            if (this.mHSTempPortfolioList != null) {
                this.mHSTempPortfolioList.clear();
                this.mHSTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 1));
            }

            if (this.mHKTempPortfolioList != null) {
                this.mHKTempPortfolioList.clear();
                this.mHKTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 2));
            }

            if (this.mUSTempPortfolioList != null) {
                this.mUSTempPortfolioList.clear();
                this.mUSTempPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 3));
            }
        }

        // mCurrentPortfolioList gets the same filter result as the matching sublist but stays a
        // separate list object, so sorting the sublist does not reorder it.
        if (this.mComponentType == 0) {
            this.mCurrentPortfolioList.clear();
            this.mCurrentPortfolioList.addAll(list);
        } else if (this.mComponentType == 1 && this.mDataHandler != null) {
            this.mCurrentPortfolioList.clear();
            this.mCurrentPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 1));
        } else if (this.mComponentType == 2 && this.mDataHandler != null) {
            this.mCurrentPortfolioList.clear();
            this.mCurrentPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 2));
        } else if (this.mComponentType == 3 && this.mDataHandler != null) {
            this.mCurrentPortfolioList.clear();
            this.mCurrentPortfolioList.addAll(this.mDataHandler.filterSinglePortfolioList(list, 3));
        }

        if (this.mCurrentPortfolioList.size() == 0) {
            this.mComponentType = 0;
            this.mCurrentPortfolioList.addAll(list);
        }

    }

    /**
     * Updates the quote fields of items in mDefaultStockList in place. The lookup key is
     * stockSymbol, a dot and stockMarket, so "ABC" and "XX" give "ABC.XX"; items missing either
     * part, or missing from the map, keep their earlier values. Numbers come from
     * changeStringToFloat with 0.0F as the default, and an empty source string also gives 0.0F.
     */
    private void onQuotationDataSuccess(Map map, int refreshType) {
        for (int index = 0; index < this.mDefaultStockList.size(); ++index) {
            PortfolioDataInfo portfolioDataInfo = (PortfolioDataInfo) this.mDefaultStockList.get(index);
            if (portfolioDataInfo != null && !TextUtils.isEmpty(portfolioDataInfo.stockSymbol)
                    && !TextUtils.isEmpty(portfolioDataInfo.stockMarket)) {
                StringBuilder symbol = new StringBuilder(portfolioDataInfo.stockSymbol);
                String symbol2 = symbol.append(".").append(portfolioDataInfo.stockMarket).toString();
                QEngineQuotationModel quotationModel = (QEngineQuotationModel) map.get(symbol2);
                if (quotationModel != null) {
                    portfolioDataInfo.stockPrice = quotationModel.formatPrice;
                    if (!TextUtils.isEmpty(quotationModel.price)) {
                        portfolioDataInfo.stockPriceNum = QEngineConstants.changeStringToFloat(quotationModel.price, 0.0F);
                    } else {
                        portfolioDataInfo.stockPriceNum = 0.0F;
                    }

                    portfolioDataInfo.stockQChangeRate = quotationModel.formatPriceChangePercent;
                    if (!TextUtils.isEmpty(quotationModel.priceChangePercent)) {
                        // An exception thrown while parsing the change percent leaves 0.0F instead
                        // of stopping the loop.
                        try {
                            portfolioDataInfo.stockQChangeRateNum = QEngineConstants.changeStringToFloat(quotationModel.priceChangePercent, 0.0F);
                        } catch (Exception exception) {
                            portfolioDataInfo.stockQChangeRateNum = 0.0F;
                        }
                    } else {
                        portfolioDataInfo.stockQChangeRateNum = 0.0F;
                    }
                    portfolioDataInfo.priceChangeRatioState = quotationModel.priceChangeStatus + "";
                    portfolioDataInfo.stockQChangeAmout = quotationModel.formatPriceChangeAmount;
                    if (!TextUtils.isEmpty(quotationModel.priceChangeAmount)) {
                        portfolioDataInfo.stockQChangeAmoutNum = QEngineConstants.changeStringToFloat(quotationModel.priceChangeAmount, 0.0F);
                    } else {
                        portfolioDataInfo.stockQChangeAmoutNum = 0.0F;
                    }
                    // YES, LONG_TERM or SHORT_TERM sets quoteState "1", which packetSortingList
                    // keeps out of the sorted block unless the biz type is 257 and a price is
                    // present; any other value, null included, sets "0".
                    if (!"YES".equals(quotationModel.suspensionStatus) && !"LONG_TERM".equals(quotationModel.suspensionStatus) && !"SHORT_TERM".equals(quotationModel.suspensionStatus)) {
                        portfolioDataInfo.quoteState = "0";
                    } else {
                        // suspended from trading
                        portfolioDataInfo.quoteState = "1";
                    }
                }
            }
        }
        // Only a refreshType of 4 marks the dispatch as finished; hasDataChanged is false here
        // because the set of items did not change.
        boolean isFinished = (refreshType == 4);
        this.dispatchChangeData(false, isFinished);
    }

    /**
     * Applies the same field mapping as onQuotationDataSuccess, but to mIndexList. No list
     * dispatch follows: the updated mIndexList itself goes to the listener given at registration,
     * and a null listener gets nothing.
     */
    final void onIndexQuotationDataSuccess(Map map, PortfolioDataCenter.PortfolioQEIndexListener qeIndexListener) {
        for (int index = 0; index < this.mIndexList.size(); ++index) {
            PortfolioDataInfo portfolioDataInfo = (PortfolioDataInfo) this.mIndexList.get(index);
            if (portfolioDataInfo != null && !TextUtils.isEmpty(portfolioDataInfo.stockSymbol) && !TextUtils.isEmpty(portfolioDataInfo.stockMarket)) {
                StringBuilder symbol = new StringBuilder(portfolioDataInfo.stockSymbol);
                String symbol2 = symbol.append(".").append(portfolioDataInfo.stockMarket).toString();

                QEngineQuotationModel quotationModel = (QEngineQuotationModel) map.get(symbol2);
                if (quotationModel != null) {
                    portfolioDataInfo.stockPrice = quotationModel.formatPrice;
                    if (!TextUtils.isEmpty(quotationModel.price)) {
                        portfolioDataInfo.stockPriceNum = QEngineConstants.changeStringToFloat(quotationModel.price, 0.0F);
                    } else {
                        portfolioDataInfo.stockPriceNum = 0.0F;
                    }

                    portfolioDataInfo.stockQChangeRate = quotationModel.formatPriceChangePercent;
                    if (!TextUtils.isEmpty(quotationModel.priceChangePercent)) {
                        try {
                            portfolioDataInfo.stockQChangeRateNum = QEngineConstants.changeStringToFloat(quotationModel.priceChangePercent, 0.0F);
                        } catch (Exception exception) {
                            portfolioDataInfo.stockQChangeRateNum = 0.0F;
                        }
                    } else {
                        portfolioDataInfo.stockQChangeRateNum = 0.0F;
                    }
                    portfolioDataInfo.priceChangeRatioState = quotationModel.priceChangeStatus + "";

                    portfolioDataInfo.stockQChangeAmout = quotationModel.formatPriceChangeAmount;
                    if (!TextUtils.isEmpty(quotationModel.priceChangeAmount)) {
                        portfolioDataInfo.stockQChangeAmoutNum = QEngineConstants.changeStringToFloat(quotationModel.priceChangeAmount, 0.0F);
                    } else {
                        portfolioDataInfo.stockQChangeAmoutNum = 0.0F;
                    }
                    if (!"YES".equals(quotationModel.suspensionStatus) && !"LONG_TERM".equals(quotationModel.suspensionStatus) && !"SHORT_TERM".equals(quotationModel.suspensionStatus)) {
                        portfolioDataInfo.quoteState = "0";
                    } else {
                        // suspended from trading
                        portfolioDataInfo.quoteState = "1";
                    }
                }
            }
        }

        if (qeIndexListener != null) {
            qeIndexListener.onSuccess(this.mIndexList);
        }

    }

    /**
     * Writes only the turnover fields, taken from the "tunoverRate" entry of each item's indicator
     * map. No dispatch follows, so the new values show with the next dispatch. A missing entry
     * zeroes turnoverRateNum but keeps the earlier turnoverRate text.
     */
    private void onSnapshotExtDataSuccess(Map map, int refreshType) {
        LoggerFactory.getTraceLogger().error(TAG, "....onSnapshotExtBatchDataSuccess...refreshType = " + refreshType);
        for (int index = 0; index < this.mDefaultStockList.size(); ++index) {
            PortfolioDataInfo portfolioDataInfo = (PortfolioDataInfo) this.mDefaultStockList.get(index);
            if (portfolioDataInfo != null && !TextUtils.isEmpty(portfolioDataInfo.stockSymbol)
                    && !TextUtils.isEmpty(portfolioDataInfo.stockMarket)) {
                StringBuilder symbol = new StringBuilder(portfolioDataInfo.stockSymbol);
                String symbol2 = symbol.append(".").append(portfolioDataInfo.stockMarket).toString();
                QEngineSecuIndicatorModel securityIndicatModel = (QEngineSecuIndicatorModel) map.get(symbol2);
                if (securityIndicatModel != null && securityIndicatModel.mStrKeyValueMap != null
                        && !securityIndicatModel.mStrKeyValueMap.isEmpty()) {
                    QEngineFormatModel temp_turnoverRate = (QEngineFormatModel) securityIndicatModel.mStrKeyValueMap.get("tunoverRate");
                    if (temp_turnoverRate != null) {
                        portfolioDataInfo.turnoverRate = temp_turnoverRate.mFormatValue;
                        if (!TextUtils.isEmpty(temp_turnoverRate.mSourceValue)) {
                            portfolioDataInfo.turnoverRateNum = QEngineConstants.changeStringToFloat(temp_turnoverRate.mSourceValue, 0.0F);
                        } else {
                            portfolioDataInfo.turnoverRateNum = 0.0F;
                        }
                    } else {
                        portfolioDataInfo.turnoverRateNum = 0.0F;
                    }
                }
            }
        }
    }

    /**
     * Each value is read as an EventQueryModelPB: if hasEvent is set it is stored under its
     * symbol, otherwise its symbol is removed. Then every listener gets a re-dispatch with
     * hasDataChanged and isFinished both false. A null map is ignored.
     */
    final void onEvnetDataSuccess(Map map) {
        if (map != null) {
            for (EventQueryModelPB event : (Collection<EventQueryModelPB>) map.values()) {
                if (event.hasEvent) {
                    this.mEventListMap.put(event.symbol, event);
                } else {
                    this.mEventListMap.remove(event.symbol);
                }
            }

            this.dispatchChangeData(false, false);
        }
    }

    /**
     * The "portfolioedit" key gets mDefaultStockList and "fundportfolioedit" gets
     * mDefaultFundList, whatever list was passed; if that stored list is null, the key falls
     * through to the passed list. Listeners are called in HashMap iteration order, which is
     * unspecified.
     */
    private void sendPortfolioListDataMassageSucess(ArrayList list, int componentType, boolean hasDataChanged, boolean isFinished) {
        if (this.mDataCenterListeners != null && !this.mDataCenterListeners.isEmpty()) {
            Iterator iterator1 = this.mDataCenterListeners.entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator1.next();
                if ("portfolioedit".equals(entry.getKey()) && this.mDefaultStockList != null) {
                    ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onQueryPortfolioListSuccess(this.mDefaultStockList, componentType, hasDataChanged, isFinished);
                } else if ("fundportfolioedit".equals(entry.getKey()) && this.mDefaultFundList != null) {
                    ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onQueryPortfolioListSuccess(this.mDefaultFundList, componentType, hasDataChanged, isFinished);
                } else {
                    ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onQueryPortfolioListSuccess(list, componentType, hasDataChanged, isFinished);
                }
            }
        }

    }

    public void sendPortfolioListDataMassageFail() {
        if (this.mDataCenterListeners != null && !this.mDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onQueryPortfolioListFail();
            }
        }

    }

    /**
     * Used for add, remove and modify results, while fetches and re-dispatches use
     * sendPortfolioListDataMassageSucess; the same list object goes to every listener.
     */
    private void sendPortfolioListDataMassageChangedSucess(ArrayList list, int componentType) {
        if (this.mDataCenterListeners != null && !this.mDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onPortfolioListChangedSuccess(list, componentType);
            }
        }

    }

    public void sendPortfolioListDataMassageChangedFail() {
        if (this.mDataCenterListeners != null && !this.mDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onPortfolioListChangedFail();
            }
        }

    }

    /**
     * Over-limit tips from the manager RPC go unchanged to every list listener.
     */
    public void sendAddPortfolioOverLimitedError(String tips) {
        if (this.mDataCenterListeners != null && !this.mDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter.IPortfolioListDataCenter) entry.getValue()).onPortfolioOverLimitedError(tips);
            }
        }

    }

    final void onPortfolioIndexListDataFail() {
        if (this.mIndexDataCenterListeners != null && !this.mIndexDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mIndexDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter$IPortfolioIndexListListener) entry.getValue()).onQueryPortfolioListFail();
            }
        }

    }

    /**
     * The flag comes from the caller; IndexListRpcListener passes false.
     */
    final void onPortfolioIndexListDataSuccess(ArrayList list, boolean flag) {
        if (this.mIndexDataCenterListeners != null && !this.mIndexDataCenterListeners.isEmpty()) {
            Iterator iterator = this.mIndexDataCenterListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((PortfolioDataCenter$IPortfolioIndexListListener) entry.getValue()).onQueryPortfolioListSuccess(list, flag);
            }
        }

    }

    /**
     * Has effect only after initFund; a null listener is ignored and the earlier one stays.
     */
    public void setFundRpcListener(PortfolioRpc.IPortfolioRpcListener iPortfolioRpcListener) {
        if (this.mFundRpc != null && iPortfolioRpcListener != null) {
            this.mFundRpc.setPortfolioRpcListener(iPortfolioRpcListener);
        }
    }

    public void setFundManageRpcListener(PortfolioOptionalManagerRpc.IPortfolioOptionalManagerRpc subscribeRpc) {
        if (this.mFundOptionalManagerRpc != null && subscribeRpc != null) {
            this.mFundOptionalManagerRpc.setPortfolioOptionalManagerRpcListener(subscribeRpc);
        }
    }

    /**
     * Sends the stock list as "STOCK"; the result returns to this object's manager listener
     * methods, since init registered it with mPortfolioOptionalManagerRpc.
     */
    public void saveEidtPortfolioList(ArrayList stockList, String type) {
        if (this.mPortfolioOptionalManagerRpc != null) {
            this.mPortfolioOptionalManagerRpc.updateStockToPortfolioList(stockList, "STOCK", type);
        }
    }

    public void modifyEidtPortfolioList(ArrayList stockList) {
        if (this.mPortfolioOptionalManagerRpc != null) {
            this.mPortfolioOptionalManagerRpc.modifyStockToPortfolioList(stockList, "STOCK");
        }
    }

    /**
     * The fund variants use mFundOptionalManagerRpc, so results go to the listener set through
     * setFundManageRpcListener, and nothing happens before initFund.
     */
    public void saveEidtFundList(ArrayList stockList, String type) {
        if (this.mFundOptionalManagerRpc != null) {
            this.mFundOptionalManagerRpc.updateStockToPortfolioList(stockList, "FUND", type);
        }
    }

    public void modifyEidtFundList(ArrayList stockList) {
        if (this.mFundOptionalManagerRpc != null) {
            this.mFundOptionalManagerRpc.modifyStockToPortfolioList(stockList, "FUND");
        }
    }

    /**
     * Replaces the contents of the fund list and announces it through
     * onPortfolioListChangedSuccess; a null list is ignored.
     */
    public void onFundOptionalManagerRpcSuccess(ArrayList updateList) {
        if (updateList != null) {
            if (this.mDefaultFundList == null) {
                this.mDefaultFundList = new ArrayList();
            }
            this.mDefaultFundList.clear();
            this.mDefaultFundList.addAll(updateList);
            this.sendPortfolioListDataMassageChangedSucess(this.mDefaultFundList, this.mComponentType);
        }
    }

    /**
     * A null or empty list is left alone. Sort type 0 reorders nothing itself: for type 0 it
     * recopies mDefaultStockList into mCurrentPortfolioList, restoring server order and ignoring
     * the argument, and for types 1 to 3 the sublist stays as filtered. Sort types 1 and 2 go to
     * packetSortingList, and any other value does nothing.
     */
    public void generateSortlist(ArrayList list) {
        if (list != null && list.size() != 0) {
            switch (this.mSortType) {
                case 0:
                    if (this.mComponentType == 0) {
                        this.resetDefaultList();
                    }
                    break;
                case 1:
                    this.packetSortingList(list, 1);
                    break;
                case 2:
                    this.packetSortingList(list, 2);
            }
        }

    }

    /**
     * Splits the items into four groups and rebuilds sortList as sorted normal items, then items
     * with an empty value, then items with quoteState "1", then items with stockState "1". Example
     * with biz type 258: A normal with a change rate, B with stockState "1", C with quoteState
     * "1", and D normal without a change rate give A, D, C, B. Only the first group is sorted, the
     * others keep input order, and null items are dropped.
     */
    private void packetSortingList(ArrayList sortList, int sortType) {
        if (sortList != null && !sortList.isEmpty()) {
            int sortlistSize = sortList.size();
            ArrayList emptysortlist = new ArrayList();
            ArrayList quotetasuspendedlist = new ArrayList();
            ArrayList quotestatebuyList = new ArrayList();
            ArrayList noQuotestatelist = new ArrayList();

            for (int index = 0; index < sortlistSize; ++index) {
                PortfolioDataInfo portfolioDataInfo = (PortfolioDataInfo) sortList.get(index);
                if (portfolioDataInfo != null) {
                    if (checkIsValueEmpty(portfolioDataInfo)) {
                        emptysortlist.add(portfolioDataInfo);
                    } else if ("1".equalsIgnoreCase(portfolioDataInfo.stockState)) {
                        quotetasuspendedlist.add(portfolioDataInfo);
                    } else if ("1".equalsIgnoreCase(portfolioDataInfo.quoteState)) {
                        // With biz type 257, an item with quoteState "1" that still has a price is
                        // sorted with the normal items.
                        if (portfolioDataInfo.stockPrice != null && !"".equalsIgnoreCase(portfolioDataInfo.stockPrice) && this.mSortbizType == 257) {
                            quotestatebuyList.add(portfolioDataInfo);
                        } else {
                            noQuotestatelist.add(portfolioDataInfo);
                        }
                    } else {
                        quotestatebuyList.add(portfolioDataInfo);
                    }
                }
            }
            if (!quotestatebuyList.isEmpty()) {
                this.mDataHandler.quickSortPortfolioList(quotestatebuyList, 0, quotestatebuyList.size() - 1, this.mSortbizType);
            }
            // Sort type 1 reverses only the sorted block, so the trailing groups stay at the end
            // in both directions.
            if (sortType == 1) {
                Collections.reverse(quotestatebuyList);
            }
            sortList.clear();
            sortList.addAll(quotestatebuyList);
            if (!emptysortlist.isEmpty()) {
                sortList.addAll(emptysortlist);
            }
            if (!noQuotestatelist.isEmpty()) {
                sortList.addAll(noQuotestatelist);
            }
            if (!quotetasuspendedlist.isEmpty()) {
                sortList.addAll(quotetasuspendedlist);
            }
            quotestatebuyList.clear();
            noQuotestatelist.clear();
            quotetasuspendedlist.clear();
        }

    }

    /**
     * Rebuilds mCurrentPortfolioList from mDefaultStockList, undoing any earlier sort of the full
     * list.
     */
    private void resetDefaultList() {
        if (this.mCurrentPortfolioList == null) {
            this.mCurrentPortfolioList = new ArrayList();
        }
        this.mCurrentPortfolioList.clear();
        this.mCurrentPortfolioList.addAll(this.mDefaultStockList);
    }

    /**
     * True when mDefaultStockList is null or holds 200 or more items: 199 items give false and 200
     * give true.
     */
    private boolean isLimited() {
        boolean flag = false;
        if (this.mDefaultStockList != null && this.mDefaultStockList.size() < 200) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * With biz type 257, a missing or empty stockPrice counts as empty whatever the states. With
     * 258, 259 or 260, a missing change rate, change amount or turnover rate counts only when
     * neither stockState nor quoteState is "1", so such items are grouped by state instead. Any
     * other biz type, such as the default 261, never counts as empty.
     */
    private boolean checkIsValueEmpty(PortfolioDataInfo sortInfo) {
        boolean flag = false;
        if (((sortInfo.stockPrice == null || "".equalsIgnoreCase(sortInfo.stockPrice)) && this.mSortbizType == 257)
                || (this.mSortbizType == 260 && (sortInfo.turnoverRate == null || "".equalsIgnoreCase(sortInfo.turnoverRate))
                && (!"1".equalsIgnoreCase(sortInfo.stockState) && !"1".equalsIgnoreCase(sortInfo.quoteState)))
                || ((!"1".equalsIgnoreCase(sortInfo.stockState) && !"1".equalsIgnoreCase(sortInfo.quoteState)) && ((this.mSortbizType == 258 && (sortInfo.stockQChangeRate == null || "".equals(sortInfo.stockQChangeRate)))
                || (this.mSortbizType == 259 && (sortInfo.stockQChangeAmout == null || "".equals(sortInfo.stockQChangeAmout)))))) {
            flag = true;
        }
        return flag;
    }

    public int getComponentType() {
        return this.mComponentType;
    }

    /**
     * The Query callbacks come from list fetches and re-dispatches, the Changed callbacks from
     * add, remove and modify results, and onPortfolioOverLimitedError carries the tips text from
     * the manager RPC.
     */
    public interface IPortfolioListDataCenter {
        void onQueryPortfolioListSuccess(ArrayList list, int componentType, boolean hasDataChanged, boolean isFinished);

        void onQueryPortfolioListFail();

        void onPortfolioListChangedSuccess(ArrayList list, int componentType);

        void onPortfolioListChangedFail();

        void onPortfolioOverLimitedError(String tips);
    }

    /**
     * Receives mIndexList after its quote fields are written, which is the same list object given
     * to fillIndexListInfo.
     */
    public interface PortfolioQEIndexListener {
        void onSuccess(List indexList);
    }
}
