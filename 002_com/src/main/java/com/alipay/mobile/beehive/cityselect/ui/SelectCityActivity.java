package com.alipay.mobile.beehive.cityselect.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.util.Constants;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * The city picker page: one SelectCityFragment per tab (domestic cities, and overseas cities when
 * they are handed in), refreshed when CitySelectService.updateCityData broadcasts new cities.
 */
public class SelectCityActivity extends BaseFragmentActivity {
    static final String TAG = Constants.BASE_TAG + "SelectCityActivity";
    static final String BROADCAST_UPDATE_CITYS = "BROADCAST_UPDATE_CITYS";
    /**
     * The cities of the second tab; without them the tabs are hidden.
     */
    static final String KEY_OVERSEA_CITY_LIST = "overseaCityList";

    APSwitchTab mSwitchTab;
    int currentTabIndex;
    private Bundle mParams;
    private CityUpdateReceiver mUpdateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mParams = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // Built in code: the tab bar on top, then the container the tab fragments go into.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.mSwitchTab = new APSwitchTab(this);
        this.mSwitchTab.setId(R.id.switchTab);
        root.addView(this.mSwitchTab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String title = this.mParams.getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        ArrayList<CityVO> overseaCities = this.mParams.getParcelableArrayList(KEY_OVERSEA_CITY_LIST);
        if (overseaCities == null) {
            this.mSwitchTab.setVisibility(View.GONE);
        } else {
            this.mSwitchTab.setVisibility(View.VISIBLE);
            this.mSwitchTab.resetTabView(new String[]{getString(R.string.cityselect_tab1), getString(R.string.cityselect_tab2)});
            this.mSwitchTab.setTabSwitchListener(new TabSwitchHandler(this));
        }
        showTab(0);
        this.mUpdateReceiver = new CityUpdateReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.mUpdateReceiver, new IntentFilter(BROADCAST_UPDATE_CITYS));
    }

    private void showTab(int tabIndex) {
        this.currentTabIndex = tabIndex;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, getFragmentByType(tabIndex), "frag#" + tabIndex).commitAllowingStateLoss();
    }

    /**
     * A new fragment for the tab, with the page's parameters and that tab's cities.
     */
    Fragment getFragmentByType(int tabIndex) {
        Bundle args = new Bundle(this.mParams);
        if (tabIndex == 1) {
            args.putParcelableArrayList("cityList", this.mParams.<CityVO>getParcelableArrayList(KEY_OVERSEA_CITY_LIST));
        }
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * New cities arrived: the page's parameters take them, and the shown tab is rebuilt.
     */
    void updateDataFromIntent(Intent intent) {
        if (intent.getExtras() != null) {
            this.mParams.putAll(intent.getExtras());
        }
        LoggerFactory.getTraceLogger().debug(TAG, "updateDataFromIntent: tab=" + this.currentTabIndex);
        for (int i = 0; i < 2; i++) {
            Fragment old = getSupportFragmentManager().findFragmentByTag("frag#" + i);
            if (old != null && i != this.currentTabIndex) {
                getSupportFragmentManager().beginTransaction().remove(old).commitAllowingStateLoss();
            }
        }
        showTab(this.currentTabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.mUpdateReceiver);
    }
}
