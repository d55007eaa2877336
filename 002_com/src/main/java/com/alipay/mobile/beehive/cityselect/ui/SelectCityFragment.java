package com.alipay.mobile.beehive.cityselect.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.cityselect.impl.CitySelectServiceImpl;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.beehive.cityselect.util.Constants;
import com.alipay.mobile.beehive.cityselect.view.CityBladeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the city picker: the located city on top, then the cities handed in by the
 * arguments ("cityList") with an index bar beside them; a picked city goes to the waiting callback and closes the picker.
 */
public class SelectCityFragment extends Fragment {
    static final String TAG = Constants.BASE_TAG + "SelectCityFragment";

    CityVO locatedCity;
    BeehiveService mBeehiveService;
    ListView mLocatedCityView;
    ListView mCityListView;
    /**
     * Index letter to the row position of its first city.
     */
    final HashMap<String, Integer> mIndexer = new HashMap<String, Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ArrayList<CityVO> cities = args.getParcelableArrayList("cityList");
        if (cities == null) {
            cities = new ArrayList<CityVO>();
        }
        locatedCity = args.getParcelable("locatedCity");
        mBeehiveService = MicroServiceUtil.getMicroService(BeehiveService.class);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        mLocatedCityView = new ListView(activity);
        List<String> located = new ArrayList<String>();
        located.add(locatedCity == null ? "" : locatedCity.city);
        mLocatedCityView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, located));
        mLocatedCityView.setOnItemClickListener(new LocatedCityClickListener(this));
        root.addView(mLocatedCityView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < cities.size(); i++) {
            CityVO city = cities.get(i);
            names.add(city.city);
            String letter = city.pinyin == null || city.pinyin.length() == 0 ? "#" : city.pinyin.substring(0, 1).toUpperCase();
            if (!mIndexer.containsKey(letter)) {
                mIndexer.put(letter, i);
            }
        }
        mCityListView = new ListView(activity);
        mCityListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        mCityListView.setOnItemClickListener(new CityItemClickListener(this, cities));
        LinearLayout listRow = new LinearLayout(activity);
        listRow.setOrientation(LinearLayout.HORIZONTAL);
        listRow.addView(mCityListView, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        CityBladeView bladeView = new CityBladeView(activity);
        bladeView.setOnItemClickListener(new IndexLetterClickListener(this));
        listRow.addView(bladeView, new LinearLayout.LayoutParams(
                (int) (24 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(listRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * Tells the waiting callback the city picked and closes the picker.
     */
    void notifyCitySelectResult(CityVO city) {
        LoggerFactory.getTraceLogger().debug(TAG, "notifyCitySelectResult: " + city.city);
        CitySelectService.ICityCallBack callBack = CitySelectServiceImpl.getCityCallBack();
        CitySelectServiceImpl.clearCityCallBack();
        if (callBack != null) {
            callBack.onCitySelect(city, getActivity());
        }
        getActivity().finish();
    }

    /**
     * Whether the system location switch is off and the permission page can be opened for it.
     */
    boolean needShowLPSBtn() {
        if (mBeehiveService != null && mBeehiveService.getLocationPermissionSettingExecutor() != null) {
            // 系统设置项没有开启并且支持跳转
            if (!mBeehiveService.getLocationPermissionSettingExecutor().isHasLocation(getActivity())
                    && mBeehiveService.getLocationPermissionSettingExecutor().isSupportGuide(getActivity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for one location fix; its city becomes the located city on top.
     */
    void startLocation() {
        LoggerFactory.getTraceLogger().debug(TAG, "startLocation()");
        LBSLocationManagerProxy.getInstance().requestLocationUpdates(getActivity().getApplicationContext(), new CityLocationListener(this));
    }

    void onCityLocated(LBSLocation location) {
        if (location.getCity() == null || location.getCity().length() == 0) {
            return;
        }
        CityVO city = new CityVO();
        city.city = location.getCity();
        city.province = location.getProvince();
        city.adCode = location.getCityAdcode();
        locatedCity = city;
        List<String> located = new ArrayList<String>();
        located.add(city.city);
        mLocatedCityView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, located));
    }
}
