package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.Subscribe;
import com.alipay.mobile.beehive.poiselect.adapter.LocationListAdapter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

/**
 * The keyword search of SendLocationActivity. The search itself runs on SendLocationActivity's
 * map: a keyword (and each further page) is posted to it as EVENT_POI_LOAD, and the POIs found
 * come back as EVENT_LOCATIONSEARCHRESULT_REFRESH. A tapped POI goes back to SendLocationActivity
 * as a SELECT_POI_ACTION local broadcast with the keyword, and this screen closes.
 */
public class LocationSearchResultActivity extends BaseActivity implements LocationListAdapter.LoadMorePois, AdapterView.OnItemClickListener {
    private static final String TAG = "LocationSearchResultActivity";
    public static final String EVENT_REFRESH = "EVENT_LOCATIONSEARCHRESULT_REFRESH";

    /**
     * One page of POIs found for the keyword; page 0 starts a new list.
     */
    public static class LoadData {
        public List<PoiItem> positions;
        public int pageId;
    }

    private EditText searchInput;
    private ListView resultList;
    private LocationListAdapter adapter;
    /** The keyword searched last; null before the first search. */
    String keyword;
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        searchInput.setHint(R.string.search_location);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        searchInput.setPadding(padding, padding, padding, padding);
        root.addView(searchInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        resultList = new ListView(this);
        root.addView(resultList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new LocationListAdapter(this, resultList);
        adapter.setShowIcon(false);
        adapter.setLoadMorePois(this);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        EventBusManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Starts a new search; an empty keyword is ignored.
     */
    final void search(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        pageIndex = 0;
        adapter.setKeyword(text);
        postLoad();
    }

    private void postLoad() {
        SendLocationActivity.LoadData data = new SendLocationActivity.LoadData();
        data.keyWord = keyword;
        data.pageIndex = pageIndex;
        EventBusManager.getInstance().post(data, SendLocationActivity.EVENT_POI_LOAD);
    }

    @Override
    public void onLoadMorePois() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        pageIndex++;
        postLoad();
    }

    @Subscribe(name = EVENT_REFRESH, threadMode = "ui")
    public void onRefresh(LoadData data) {
        if (data == null) {
            return;
        }
        // Results of a search started elsewhere (before any keyword here) are not listed.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (data.pageId == 0) {
            adapter.clear();
        }
        if (data.pageId >= 0) {
            pageIndex = data.pageId;
        }
        if (data.positions != null && !data.positions.isEmpty()) {
            adapter.addAllLocations(data.positions);
        } else {
            adapter.getMoreFinish();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position - resultList.getHeaderViewsCount());
        if (!(item instanceof PoiItem)) {
            LoggerFactory.getTraceLogger().warn(TAG, "data is not PoiItem");
            return;
        }
        PoiItem poi = (PoiItem) item;
        LatLonPoint point = poi.getLatLonPoint();
        Intent intent = new Intent(SendLocationActivity.SELECT_POI_ACTION);
        if (point != null) {
            intent.putExtra("latitude", point.getLatitude());
            intent.putExtra("longitude", point.getLongitude());
        }
        intent.putExtra("AdCode", poi.getAdCode());
        intent.putExtra("CityCode", poi.getCityCode());
        intent.putExtra("CityName", poi.getCityName());
        intent.putExtra("ProvinceName", poi.getProvinceName());
        intent.putExtra("Title", poi.getTitle());
        intent.putExtra("Snippet", poi.getSnippet());
        intent.putExtra("PoiId", poi.getPoiId());
        intent.putExtra("ShopID", poi.getShopID());
        intent.putExtra("keyword", keyword);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
