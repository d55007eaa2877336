/*
 * Shows a place on a web-based map. It reads the name, address, coordinates, map URL and an id
 * from the launching intent. The map itself is an H5MapFragment loaded from the URL, and it
 * reports load start and finish back through the IntlH5PluginUtils callback, which toggles the
 * loading panel. A navigation intent is built from the name and coordinates, and the navigation
 * button is shown only if some installed activity can handle it. The address panel appears when
 * there is a name, an address or a navigation button to show. Page opens and navigation clicks are
 * tracked with the given id.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.fragment.H5MapFragment;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.LocationUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * @modelName: 通用地图页面。
 * 
 */
public class IntlGeneralMapActivity extends BaseFragmentActivity implements IntlH5PluginUtils.Callback {
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_ADDRESS = "address";
	public static final String EXTRA_MAP_LONGITUDE = "longitude";
	public static final String EXTRA_MAP_LATITUDE = "latitude";
	public static final String EXTRA_MAP_URL = "mapUrl";
	public static final String EXTRA_EXTRA_ID = "extraId";
	/**
	 * Sent as param2 in both the page-open and navigation-click tracking events.
	 */
	String extraId;
	/**
	 * Null when no installed activity resolves it; the click handler checks for this before
	 * starting it.
	 */
	Intent navigationIntent;
	private View loadingPanel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general_map);
		extraId = getIntent().getStringExtra(EXTRA_EXTRA_ID);
		findViewById(R.id.map_action_back).setOnClickListener(clickListener);
		loadingPanel = findViewById(R.id.loading_panel);
		// Starts hidden; onPageStartLoading shows it once the map page begins loading.
		IntlUtils.setVisible(loadingPanel, false);
		Intent intent = getIntent();
		String name = intent.getStringExtra(EXTRA_NAME);
		String address = intent.getStringExtra(EXTRA_ADDRESS);
		// A missing coordinate defaults to 0.0; the float literal widens to double.
		double longitude = intent.getDoubleExtra(EXTRA_MAP_LONGITUDE, 0.0f);
		double latitude = intent.getDoubleExtra(EXTRA_MAP_LATITUDE, 0.0f);
		View addressPanel = findViewById(R.id.address_info_panel);

		// The trimmed name is shown and also passed into the navigation intent.
		name = IntlUtils.trim(name);
		((APTextView)findViewById(R.id.name)).setText(name);
		address = IntlUtils.trim(address);

		((APTextView)findViewById(R.id.address)).setText(address);

		navigationIntent = LocationUtils.generateGoogleMapIntent(name, longitude, latitude);

		// resolveActivity returns null when nothing can handle the intent, so the button is hidden
		// instead of failing on click.
		if (navigationIntent.resolveActivity(getPackageManager()) == null) {
			navigationIntent = null;
		}

		boolean showNavButton = navigationIntent != null;
		View navButton = findViewById(R.id.map_action_navigation);
		IntlUtils.setVisible(navButton, showNavButton);
		navButton.setOnClickListener(clickListener);

		IntlUtils.setVisible(addressPanel, !TextUtils.isEmpty(name) || !TextUtils.isEmpty(address) || showNavButton);

		String mapUrl = intent.getStringExtra(EXTRA_MAP_URL);

		Fragment fragment = H5MapFragment.newInstance(mapUrl);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace swaps out any fragment already in the container.
		transaction.replace(R.id.fragment_h5_map, fragment);
		transaction.commit();
		O2oTrackHelper.newInstance("UC_Global_052", "page_map").setParam1AsSiteId().setParam2(extraId).openPage();
	}

	public void onPageLoadFinished() {
		if (loadingPanel != null) {
			IntlUtils.setVisible(loadingPanel, false);
			// Clears any running animation before the fade-out, so the two animations do not
			// overlap.
			loadingPanel.clearAnimation();
			loadingPanel.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		}
	}

	public void onPageStartLoading() {
		if (loadingPanel != null) {
			IntlUtils.setVisible(loadingPanel, true);
			loadingPanel.clearAnimation();
		}
	}

	/**
	 * A field initializer, so it is assigned at construction and is already set when onCreate
	 * attaches it, even though it is declared later.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps that isFastClick counts as too quick are ignored, so repeated taps do not
			// finish twice or open the map app twice.
			if (CommonUtils.isFastClick()) {
				return;
			}
			int id = v.getId();
			if (id == R.id.map_action_back) {
				finish();
			} else if (id == R.id.map_action_navigation) {
				if (navigationIntent != null) {
					O2oTrackHelper.newInstance("UC_Global_053", "button_open_map").setParam1AsSiteId().setParam2(extraId).click();
					AlipayUtils.startActivity(navigationIntent);
				}
			}
		}
	};
}
