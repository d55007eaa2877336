/*
 * Fetches search suggestions for the typed text and hands them to an O2oIntlSearchInvoke.
 * callFetchSearchTips stamps each call with a fresh UUID, picks a city code and location, and
 * calls startRequest. startRequest builds a request through getSuggestRequest and forwards the
 * provider's success or failure to the invoke. The adCode field is shared by these steps:
 * initExtra may set it from the launching intent, and the fetch path fills it from the
 * user-selected city or the device location only while it is empty. The class also loads and
 * clears the cached search history.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.activity.search.invoke.O2oIntlSearchInvoke;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.SearchDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlSearchHistoryUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class IntlSearchPresenter {
    String adCode;
    private List<String> histories;
    /**
     * Guards replacing uuid in callFetchSearchTips.
     */
    private ReadWriteLock myLock = new ReentrantReadWriteLock(false);
    private int queryIndex;
    O2oIntlSearchInvoke searchInvoke;
    private SearchDataProvider searchDataProvider;
    String uuid = "";

    public IntlSearchPresenter(O2oIntlSearchInvoke searchInvoke) {
        this.searchInvoke = searchInvoke;
        this.searchDataProvider = new SearchDataProvider();
        // class verification hook, never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void startRequest(LBSLocation location, String searchText, String uuid) {
        final String str = searchText;
        this.searchDataProvider.getSearchData(new DataProviderCallback<O2oSuggestResult>() {
            public void onFailure(O2oError o2oError) {
                searchInvoke.onGetSearchTipsDataFail();
            }

            public void onSuccess(O2oSuggestResult result) {
                // Passes back the text of this request, captured in str, so the receiver can tell
                // which input the suggestions answer.
                searchInvoke.onGetSearchTipsDataSuccess(result.suggests, str);
            }
        }, getSuggestRequest(location, searchText, uuid));
    }

    public void callFetchSearchTips(CharSequence searchText) {
        if (this.searchInvoke != null) {
            // Null or empty input is sent as an empty query.
            String searchText2 = "";
            if (!TextUtils.isEmpty(searchText)) {
                searchText2 = searchText.toString();
            }
            this.myLock.writeLock().lock();
            // A new id per call. The location callback below reads the field when it fires, so it
            // sees the latest id, not necessarily this one.
            this.uuid = UUID.randomUUID().toString();
            this.myLock.writeLock().unlock();
            O2oIntlLbsManager lbsManager = O2oIntlLbsManager.getInstance();
            O2oLBSLocation location = lbsManager.getLbsLocation();
            CityVO gpsCity = lbsManager.getUserSelectedCity();
            // City code order: one already set (for example by initExtra), else the user-selected
            // city's adCode, else the city code of a freshly requested location.
            if (location != null && !TextUtils.isEmpty(this.adCode)) {
                startRequest(location, searchText2, this.uuid);
            } else if (location != null && gpsCity != null && !TextUtils.isEmpty(gpsCity.adCode)) {
                this.adCode = gpsCity.adCode;
                startRequest(location, searchText2, this.uuid);
            } else {
                final String str2 = searchText2;
                lbsManager.requestLocationAlone(new O2oIntlLocationListener() {
                    public void onLocationResult(O2oLBSLocation location, int cityChanged) {
                        // A null location drops the request without calling either result method
                        // on the invoke.
                        if (location != null) {
                            if (TextUtils.isEmpty(adCode)) {
                                adCode = location.getCityCode();
                            }
                            startRequest(location, str2, uuid);
                        }
                    }
                });
            }
        }
    }

    public String getCityCode() {
        return this.adCode;
    }

    public O2oSearchRequest getSuggestRequest(LBSLocation location, String input, String logId) {
        O2oSearchRequest request = new O2oSearchRequest();
        request.query = input;
        request.actionSrc = "global_merchant";
        request.searchSrc = "global_merchant";
        int i = this.queryIndex;
        // Post-increment: the first request sends queryIndex "0", the next "1", and so on.
        this.queryIndex = i + 1;
        request.queryIndex = String.valueOf(i);
        request.size = 10;
        if (location != null) {
            if (TextUtils.isEmpty(this.adCode)) {
                this.adCode = location.getCityCode();
            }
            // Longitude comes first, with six decimals. Locale.US keeps the decimal mark a point
            // so it cannot clash with the comma separator; for example, longitude 103.8 and
            // latitude 1.35 give "103.800000,1.350000".
            request.location = String.format(Locale.US, "%.6f,%.6f", new Object[]{Double.valueOf(location.getLongitude()), Double.valueOf(location.getLatitude())});
        } else {
            // Without a location a fixed coordinate pair is sent, and currentCity stays whatever
            // adCode already holds, possibly null.
            request.location = "-360,-360";
        }
        request.currentCity = this.adCode;
        return request;
    }

    public void initExtra(Intent data) {
        // Overwrites any earlier city code, with null when the intent has no city_id.
        this.adCode = data.getStringExtra("city_id");
    }

    public List<String> initHistoryFromCache() {
        this.histories = O2oIntlSearchHistoryUtils.initHistoryFromCache();
        return this.histories;
    }

    /**
     * Clears in place the list loaded by initHistoryFromCache and saves it, so that method must
     * run first.
     */
    public void resetHistory() {
        this.histories.clear();
        O2oIntlSearchHistoryUtils.saveHistory(this.histories);
    }
}
