/*
 * Builds search-suggestion requests and reports their results or failures through
 * O2oIntlSearchInvoke. callFetchSearchTips first resolves a location and a city code, then calls
 * fetchSearchData, which builds the request through getSuggestRequest. The location, city code,
 * failure flag and query counter persist across calls. initExtra seeds the city code from the
 * intent or the home city; later calls fill it from the user's selected city or the location only
 * while it is still empty. resetHistory clears the list loaded by initHistoryFromCache, so that
 * call must come first.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.activity.search.invoke.O2oIntlSearchInvoke;
import com.alipay.android.phone.wallet.o2ointl.base.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestResult;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.SearchDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlSearchHistoryUtils;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class IntlSearchPresenter {
    /**
     * data Provider默认类
     */
    private SearchDataProvider dataProvider;

    private List history;

    O2oIntlSearchInvoke invoke;

    /**
     * 请求ID
     */
    String requestId = "";
    String cityCode;

    /**
     * Incremented for every request built and sent as queryIndex, starting at "0".
     */
    private int queryCounter;
    private ReadWriteLock locationLock = new ReentrantReadWriteLock(false);
    /**
     * Set once a one-off location request returns no location and never cleared, so no new request
     * is made after that. Later calls fetch only if the LBS manager then has a valid location.
     */
    boolean locationFailed;
    /**
     * Cached location, reused by every later call once set.
     */
    O2oLBSLocation lbsLocation;

    public IntlSearchPresenter(O2oIntlSearchInvoke invoke) {
        this.invoke = invoke;
        dataProvider = new SearchDataProvider();
    }

    /**
     * 获取SuggestResult的数据
     */
    final void fetchSearchData(LBSLocation location, final String searchText, final String requestId) {
        dataProvider.getSearchData(new DataProviderCallback<O2oSuggestResult>() {
            @Override
            public void onFailure(O2oError error) {
                invoke.onGetSearchTipsDataFail();
            }

            @Override
            public void onSuccess(O2oSuggestResult data) {
                // The query text is passed back with the results so the screen can tell which
                // input they answer.
                List<O2oSuggestInfo> tips = data.suggests;
                invoke.onGetSearchTipsDataSuccess(tips, searchText);
            }
        }, getSuggestRequest(location, searchText, requestId));
    }

    public void callFetchSearchTips(final CharSequence input) {
        if (invoke != null) {
            final String searchText;
            // Null or empty input is sent as an empty query.
            if (TextUtils.isEmpty(input)) {
                searchText = "";
            } else {
                searchText = input.toString();
            }
            locationLock.writeLock().lock();
            // Each call gets a fresh id, replacing the previous one.
            requestId = UUID.randomUUID().toString();
            locationLock.writeLock().unlock();

            O2oIntlLbsManager lbsManager = O2oIntlLbsManager.getInstance();
            CityVO userCity = lbsManager.getUserSelectedCity();
            if (lbsLocation == null) {
                lbsLocation = lbsManager.getValidLbsLocation();
            }

            if (lbsLocation != null) {

                // With a location: a known city code is used as is, or else the user's selected
                // city adCode is taken. If neither exists, nothing is sent and neither callback
                // fires.
                if (!TextUtils.isEmpty(cityCode)) {
                    fetchSearchData(lbsLocation, searchText, requestId);
                } else if (userCity != null && !TextUtils.isEmpty(userCity.adCode)) {
                    cityCode = userCity.adCode;
                    fetchSearchData(lbsLocation, searchText, requestId);
                }
            } else {
                // Only one failed location request is tried, and only while no location is cached.
                if (!locationFailed) {
                    lbsManager.requestLocationAlone(new O2oIntlLocationListener() {
                        @Override
                        public void onLocationResult(String eventId, O2oLBSLocation location, int errCode) {
                            if (location != null) {
                                lbsLocation = location;

                                if (TextUtils.isEmpty(cityCode)) {
                                    cityCode = location.getCityAdcode();
                                }
                                // Inside this listener requestId is the field, read when the
                                // result arrives, so it is the newest call's id, while searchText
                                // is this call's own text.
                                fetchSearchData(location, searchText, requestId);
                            } else {
                                locationFailed = true;
                                LogCatLog.e("IntlSearchPresenter", String.format("requestLocationAlone FAILED! errorCode = %d", errCode));
                            }
                        }
                    });
                }
            }
        }
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * 获取请求
     */
    public O2oSearchRequest getSuggestRequest(LBSLocation location, final String currentQuery, final String requestId) {
        O2oSearchRequest request = new O2oSearchRequest();
        request.query = currentQuery;

        request.actionSrc = "global_merchant";
        request.searchSrc = "global_merchant";
        // Post-increment, so the third request built gets queryIndex "2".
        request.queryIndex = String.valueOf(queryCounter ++);
        request.size = 10;

        if(location != null) {
            // Building a request can fill the city code as a side effect when it is still empty.
            if (TextUtils.isEmpty(cityCode)) {
                cityCode = location.getCityAdcode();
            }
            // Longitude comes first, then latitude, with six decimals; Locale.US keeps the decimal
            // point a '.', e.g. "121.473701,31.230416".
            request.location = String.format(Locale.US, "%.6f,%.6f", location.getLongitude(), location.getLatitude());
        } else {
            // Without a location, -360 is sent for both values, which lies outside every valid
            // coordinate range.
            request.location = "-360,-360";
        }
        request.currentCity = cityCode;
        return request;
    }

    public void initExtra(Intent intent) {
        // Overwrites any earlier city code; if both the intent and the home city are empty, it
        // stays empty until a fetch fills it.
        cityCode =  intent.getStringExtra("city_id");

        if (TextUtils.isEmpty(cityCode)) {
            cityCode = O2oIntlHomeChInfoManager.getInstance().getHomeCityCode();
        }
    }

    public List initHistoryFromCache() {
        history = O2oIntlSearchHistoryUtils.initHistoryFromCache();
        return history;
    }

    public void resetHistory() {
        // Clears the in-memory list and persists it empty, so the history is gone from both memory
        // and cache.
        history.clear();
        O2oIntlSearchHistoryUtils.saveHistory(history);
    }
}
