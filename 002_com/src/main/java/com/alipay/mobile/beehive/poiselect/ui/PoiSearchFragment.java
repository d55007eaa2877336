package com.alipay.mobile.beehive.poiselect.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alipay.mobile.beehive.poiselect.adapter.PoiListAdapter;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.util.Constants;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by keyword around the list fragment's position or in its city. Typing searches
 * 300 ms after the last key; the first page replaces the list, later pages are appended when the
 * list is scrolled to its end. The arguments are the ones PoiListFragment.openSearch puts.
 */
public class PoiSearchFragment extends BasePoiFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    private static final String TAG = "poiselect_PoiSearchFragment";

    APSocialSearchBar searchBar;
    APTextView emptyView;
    APListView listView;

    String appKey;
    String city;
    double longitude = -999999d;
    double latitude = -999999d;
    boolean isOverseas;
    boolean hasCustomLatlng;
    String searchHint;

    /** The keyword of the list shown. */
    String query;
    boolean canRefresh = true;
    boolean hasMore;
    int nextPage;

    final Handler mHandler = new Handler(Looper.getMainLooper());
    final Runnable rpcTask = new SearchRunnable(this);

    private final List<PoiItem> items = new ArrayList<PoiItem>();
    private PoiListAdapter adapter;
    private final OnPoiSearchListener mLoadListener = new PoiSearchResultAltListener(this);
    private final OnPoiSearchListener mLoadMoreListener = new PoiSearchResultListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            longitude = args.getDouble("longitude", longitude);
            latitude = args.getDouble("latitude", latitude);
            isOverseas = args.getBoolean("isOverseas");
            appKey = args.getString("appKey");
            city = args.getString("city");
            hasCustomLatlng = args.getBoolean("hasCustomLatlng");
            searchHint = args.getString("searchHint");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        APEditText searchText = searchBar.getSearchInputEdit();
        if (!TextUtils.isEmpty(searchHint)) {
            searchText.setHint(searchHint);
        }
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this, searchText));
        searchBar.getSearchButton().setOnClickListener(new SearchTextClickListener(this, searchText));
        searchBar.getBackButton().setOnClickListener(new BackClickListener(this, searchText));
        adapter = new PoiListAdapter(getActivity(), items, false);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Searches the search bar's text unless it is blank or already shown; blank text empties the
     * list.
     */
    void getKeyWordToSearch() {
        String keyword = searchBar.getSearchInputEdit().getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            query = null;
            items.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else if (!keyword.equals(query)) {
            query = keyword;
            doSearch(query);
        }
    }

    void hideKeyboard(Activity activity, APEditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the first page of places matching the keyword.
     */
    public void doSearch(String query) {
        LoggerFactory.getTraceLogger().debug(TAG, "doSearch: query=" + query);
        hasMore = false;
        nextPage = 0;
        search(query, 0, mLoadListener);
    }

    private void loadMoreData() {
        LoggerFactory.getTraceLogger().debug(TAG, "loadMoreData: nextPage=" + nextPage);
        search(query, nextPage, mLoadMoreListener);
    }

    private void search(String keyword, int pageNum, OnPoiSearchListener listener) {
        GeocodeService geocodeService = getGeocodeService();
        if (geocodeService == null) {
            finishRefresh();
            return;
        }
        canRefresh = false;
        SearchPoiRequest request = new SearchPoiRequest();
        request.setByfoursquare(isOverseas);
        request.setPagesize(PAGE_SIZE);
        request.setPagenum(pageNum);
        request.setKeywords(keyword);
        if (!TextUtils.isEmpty(city)) {
            request.setCity(city);
        }
        if (!TextUtils.isEmpty(city) && !hasCustomLatlng) {
            request.setLatlng(Constants.INVALID_LATLONPOINT);
        } else {
            request.setLatlng(new LatLonPoint(latitude, longitude));
        }
        geocodeService.searchpoi(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(),
                appKey, listener, request);
    }

    public void finishRefresh() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            canRefresh = true;
        }
    }

    /**
     * A first page replaces the list, a later page is appended to it.
     */
    public void updateList(List list, boolean append) {
        if (getActivity() == null || getActivity().isFinishing() || list == null) {
            return;
        }
        if (!append) {
            items.clear();
        }
        items.addAll((List<PoiItem>) list);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PoiItem item = (PoiItem) adapterView.getAdapter().getItem(position);
        LoggerFactory.getTraceLogger().debug(TAG, "onItemClick: item=" + item);
        OnPoiSelectedListener poiSelectedListener = findPoiSelectService().getPoiSelectListener();
        if (poiSelectedListener != null && item != null) {
            poiSelectedListener.onPoiSelected(new PoiItemExt(item, isOverseas));
        }
        getActivity().finish();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                && canRefresh && hasMore) {
            loadMoreData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
