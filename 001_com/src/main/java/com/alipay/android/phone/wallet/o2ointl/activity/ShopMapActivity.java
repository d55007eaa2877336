/*
 * Shows a shop's name and address above a map page loaded into an H5MapFragment from a URL in the
 * launching Intent, plus a navigation button that opens a Google Maps Intent when an installed app
 * can handle it. onCreate first reads the shop id and then builds the views from Intent extras. It
 * then records a page-open tracking event, and the same shop id also tags the navigation click
 * event. setShopInfo fills mGoogleMapIntent and onNavigationClick reads it. The page-loading
 * callbacks show the loading panel when the page starts and fade it out when it finishes.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.fragment.H5MapFragment;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.util.LocationUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * 门店地图Activity
 */
public class ShopMapActivity extends BaseFragmentActivity implements IntlH5PluginUtils.Callback {

    public static final String EXTRA_MAP_LATITUDE = "latitude";
    public static final String EXTRA_MAP_LONGITUDE = "longitude";
    public static final String EXTRA_MAP_URL = "mapUrl";
    public static final String EXTRA_SHOP_ADDRESS = "address";
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_SHOP_NAME = "shopName";

    /**
     * Null when no installed activity resolves the navigation Intent; then the navigation button
     * is hidden and onNavigationClick returns at once.
     */
    private Intent mGoogleMapIntent;
    private View mLoadingPanel;
    /**
     * A single listener serves both the back and the navigation buttons and dispatches on the
     * clicked view's id.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that DisplayUtils.isFastClick rejects are ignored before any action runs.
            if (DisplayUtils.isFastClick()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.shop_map_action_back) {
                onBackClick();
            } else if (id == R.id.shop_map_action_navigation) {
                onNavigationClick();
            }
        }
    };
    /**
     * Read in initParam before the views are built; sent as the second parameter of both tracking
     * events.
     */
    private String mShopId;
    /** 获取GoogleMap navigation的Intent */
    private Intent getGoogleMapIntentIfAvailable(String shopName, double longitude, double latitude) {
        Intent intent = LocationUtils.generateGoogleMapIntent(shopName, longitude, latitude);
        // resolveActivity gives null when no installed app handles the Intent, so callers get null
        // instead of an Intent that cannot start.
        if (intent.resolveActivity(getPackageManager()) != null) {
            return intent;
        }
        return null;
    }
    /** 初始化组件 */
    private void initComponent() {
        // Back
        findViewById(R.id.shop_map_action_back).setOnClickListener(mOnClickListener);
        // Loading panel
        mLoadingPanel = findViewById(R.id.shop_map_loading_panel);
        // Starts hidden; onPageStartLoading shows it once the map page begins loading.
        DisplayUtils.setVisible(mLoadingPanel, false);

        Intent intent = getIntent();

        // Missing coordinates arrive as 0.0 and are still passed on to build the navigation
        // Intent.
        setShopInfo(intent.getStringExtra(EXTRA_SHOP_NAME), intent
                .getStringExtra(EXTRA_SHOP_ADDRESS), intent.getDoubleExtra(EXTRA_MAP_LONGITUDE, 0D),
            intent.getDoubleExtra(EXTRA_MAP_LATITUDE, 0D));

        // The map fragment is added whether or not the shop info panel ended up visible.
        setMapUrl(intent.getStringExtra(EXTRA_MAP_URL));
    }
    private void initParam() {
        // 从Intent中获取shopId
        Intent intent = getIntent();
        mShopId = intent.getStringExtra(EXTRA_SHOP_ID);
    }
    /** Back按钮点击后调用的方法 */
    final void onBackClick() {
        finish();
    }
    /** Navigation按钮点击后调用的方法 */
    @SuppressWarnings("deprecation")
    final void onNavigationClick() {
        // The button is hidden in this case, so this guards the click path as well.
        if (mGoogleMapIntent == null) {
            return;
        }
        // 埋点统计
        O2oTrackHelper.newInstance("UC_Global_053", "button_open_map").setParam1AsSiteId()
            .setParam2(mShopId).click();
        AlipayUtils.startActivity(mGoogleMapIntent);
    }

    /** 设置数据 */
    private void setMapUrl(String mapUrl) {
        // replace, not add, so a later call swaps out any map fragment already in the container.
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager()
            .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_h5_map, H5MapFragment.newInstance(mapUrl));
        fragmentTransaction.commit();
    }

    /** 设置shop信息 */
    private void setShopInfo(String name, String address, double longitude, double latitude) {
        final View panel = findViewById(R.id.shop_info_panel);

        // The trimmed values are used both for the text views and as the label of the navigation
        // Intent.
        name = DisplayUtils.trim(name);

        APTextView shopName = (APTextView) findViewById(R.id.shop_name);
        shopName.setText(name);

        address = DisplayUtils.trim(address);

        APTextView shopAddress = (APTextView) findViewById(R.id.shop_address);
        shopAddress.setText(address);

        mGoogleMapIntent = getGoogleMapIntentIfAvailable(name, longitude, latitude);

        boolean visible = mGoogleMapIntent != null;

        View actionNavigation = findViewById(R.id.shop_map_action_navigation);
        DisplayUtils.setVisible(actionNavigation, visible);
        actionNavigation.setOnClickListener(mOnClickListener);

        // The panel stays visible if any one of name, address or navigation is available; e.g. an
        // empty name and address with a resolvable map Intent still shows the panel with only the
        // navigation button.
        visible = !TextUtils.isEmpty(name) || !TextUtils.isEmpty(address) || visible;
        DisplayUtils.setVisible(panel, visible);
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_map);

        // Must run before the tracking call below so mShopId is already set.
        initParam();
        initComponent();

        // 埋点统计
        O2oTrackHelper.newInstance("UC_Global_052", "page_map").setParam1AsSiteId()
            .setParam2(mShopId).openPage();
    }
    @Override
    public void onPageLoadFinished() {
        // Guards against the callback arriving before initComponent has assigned the panel.
        if (mLoadingPanel != null) {
            // The view is hidden and then faded out; clearAnimation first drops any animation
            // still attached so the fade starts fresh.
            DisplayUtils.setVisible(mLoadingPanel, false);
            mLoadingPanel.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            mLoadingPanel.startAnimation(animation);
        }
    }
    @Override
    public void onPageStartLoading() {
        if (mLoadingPanel != null) {
            // Shown without animation, and any fade-out still running is cleared.
            DisplayUtils.setVisible(mLoadingPanel, true);
            mLoadingPanel.clearAnimation();
        }
    }
}
