package com.alipay.mobile.beehive.cityselect.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.cityselect.impl.CitySelectServiceImpl;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.util.Constants;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The province/city picker: a list of provinces, then the cities of the province tapped. The pick
 * goes to CitySelectService.callProvinceCitySelect's callback as an intent of location_* extras,
 * and is this screen's result. The regions are the caller's "cityList" (CityVOs with province,
 * city and adCode), else the bundle's region table; they are read by loadData, which the generated
 * subclass runs in the background.
 */
public class ProvinceCityListActivity extends BaseActivity {
    static final String TAG = Constants.BASE_TAG + "ProvinceCityListActivity";

    ListView mListView;
    TextView mTitleView;
    private String mTitle;
    /**
     * The cities of each province, in the order the regions came; a province without cities holds
     * an empty list.
     */
    final Map<String, List<CityVO>> mProvinces = new LinkedHashMap<String, List<CityVO>>();
    /**
     * The code of each province that came as a region of its own.
     */
    final Map<String, String> mProvinceCodes = new LinkedHashMap<String, String>();
    /**
     * The province whose cities are shown, or null while the provinces are.
     */
    String mShownProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mTitle = params.getString("title");
        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.provincecitylist_layout);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(this);
        mTitleView.setId(R.id.provincecitylist_titleBar);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView = new ListView(this);
        mListView.setId(R.id.provincecitylist_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick((String) parent.getItemAtPosition(position));
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadData();
    }

    /**
     * Reads the regions and shows the provinces. Runs in the background in ProvinceCityListActivity_.
     */
    void loadData() {
        ArrayList<CityVO> regions = getIntent().getParcelableArrayListExtra("cityList");
        if (regions == null) {
            regions = readRegionTable();
        }
        final Map<String, List<CityVO>> provinces = new LinkedHashMap<String, List<CityVO>>();
        final Map<String, String> provinceCodes = new LinkedHashMap<String, String>();
        for (CityVO region : regions) {
            if (TextUtils.isEmpty(region.province)) {
                continue;
            }
            List<CityVO> cities = provinces.get(region.province);
            if (cities == null) {
                cities = new ArrayList<CityVO>();
                provinces.put(region.province, cities);
            }
            if (!TextUtils.isEmpty(region.city) && !region.city.equals(region.province)) {
                cities.add(region);
            } else if (region.adCode != null) {
                provinceCodes.put(region.province, region.adCode);
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "loadData: " + provinces.size() + " provinces");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProvinces.putAll(provinces);
                mProvinceCodes.putAll(provinceCodes);
                showProvince(null);
            }
        });
    }

    /**
     * The bundle's region table, each entry "adCode,name": a code ending in 0000 is a province, and
     * the other codes are cities of the province with their first two digits. Empty when the bundle
     * has no table.
     */
    ArrayList<CityVO> readRegionTable() {
        ArrayList<CityVO> regions = new ArrayList<CityVO>();
        String[] entries;
        try {
            entries = getResources().getStringArray(R.array.provincecityselect_cnregion4alipay);
        } catch (Resources.NotFoundException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "no region table");
            return regions;
        }
        Map<String, String> provinceNames = new LinkedHashMap<String, String>();
        for (String entry : entries) {
            String[] parts = entry.split(",", 2);
            if (parts.length == 2 && parts[0].length() == 6 && parts[0].endsWith("0000")) {
                provinceNames.put(parts[0].substring(0, 2), parts[1]);
            }
        }
        for (String entry : entries) {
            String[] parts = entry.split(",", 2);
            if (parts.length != 2 || parts[0].length() != 6) {
                continue;
            }
            CityVO region = new CityVO();
            region.adCode = parts[0];
            region.province = provinceNames.get(parts[0].substring(0, 2));
            region.city = parts[0].endsWith("0000") ? null : parts[1];
            region.isMainLand = true;
            regions.add(region);
        }
        return regions;
    }

    /**
     * Shows the provinces (province null) or the cities of one province.
     */
    void showProvince(String province) {
        mShownProvince = province;
        List<String> rows = new ArrayList<String>();
        if (province == null) {
            rows.addAll(mProvinces.keySet());
        } else {
            for (CityVO city : mProvinces.get(province)) {
                rows.add(city.city);
            }
        }
        mTitleView.setText(province == null ? (mTitle == null ? "" : mTitle) : province);
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    void onRowClick(String name) {
        if (mShownProvince == null) {
            if (mProvinces.get(name).isEmpty()) {
                // A province without cities is picked as it is.
                notifyProvinceCitySelect(name, null);
            } else {
                showProvince(name);
            }
            return;
        }
        for (CityVO city : mProvinces.get(mShownProvince)) {
            if (city.city.equals(name)) {
                notifyProvinceCitySelect(mShownProvince, city);
                return;
            }
        }
    }

    /**
     * Tells the waiting callback the province and city picked, and closes the picker with them as
     * its result. A province without a code of its own takes its city's six-digit code with 0000
     * in the last four digits; a province picked alone is also the city, with its code.
     */
    void notifyProvinceCitySelect(String province, CityVO city) {
        Bundle params = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Intent result = new Intent();
        result.putExtra("location_country", params.getString("country"));
        result.putExtra("location_country_code", params.getString("countryCode"));
        result.putExtra("location_province", province);
        result.putExtra("location_city", city == null ? province : city.city);
        String provinceCode = mProvinceCodes.get(province);
        if (provinceCode == null && city != null && city.adCode != null && city.adCode.length() == 6) {
            provinceCode = city.adCode.substring(0, 2) + "0000";
        }
        result.putExtra("location_province_code", provinceCode);
        result.putExtra("location_city_code", city == null ? provinceCode : city.adCode);
        LoggerFactory.getTraceLogger().debug(TAG, "notifyProvinceCitySelect: " + province + " " + result.getStringExtra("location_city"));
        CitySelectService.IProvinceCitySelectCallBack callBack = CitySelectServiceImpl.getProvinceCityCallBack();
        CitySelectServiceImpl.clearProvinceCityCallBack();
        if (callBack != null) {
            callBack.OnProvinceCitySelect(result);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Back from a province's cities goes to the provinces.
     */
    @Override
    public void onBackPressed() {
        if (mShownProvince != null) {
            showProvince(null);
            return;
        }
        super.onBackPressed();
    }
}
