/*
 * Shows on a map a location passed in the intent extras, and offers actions to share it, send it
 * to a friend or collect it. onCreate gets the PoiExtExecutor from BeehiveService, inflates the
 * layout, then builds the pop menu, binds the views, reads the extras and adds the map, in that
 * order. The later steps rely on the fields the earlier ones fill. Location fixes from the map are
 * stored so that the back button can recenter on the user. collectLocation and sendToFriend are
 * package-visible and hand the extras to the executor; when no executor is present they do nothing
 * beyond logging.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.global.impl.BeehiveBaseActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointEx;
import com.alipay.mobile.map.widget.APMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 位置详情
 * 
 */
public class LocationDetailActivity extends BeehiveBaseActivity implements OnClickListener, OnLocateListener {
	static final String TAG = LocationDetailActivity.class.getSimpleName();

	/** 缩放级别*/
	private static final int ZOOM_DEFAULT = 17;

	/**
	 * Parsed from the "lat" and "long" extras. They stay 0 when an extra is missing or does not
	 * parse, and initMapView then skips showing the point.
	 */
	double naviLatitude;
	double naviLongitude;
	/** 当前定位点*/
	private LatLonPoint currentLocatingPt = null;

	APTitleBar titleBar;
	private APImageView backToLocation;
	private APButton shareLocation;
	private APLinearLayout mapContainer;
	ArrayList menuList;
	APPopMenu popMenu;
	APMapView mapView;
	/** 位置id汇报参数*/
	private String poiId;
	private String longi;
	private String lat;
	private String addr;
	private String poiName;
	private String uid;
	private String gid;
	private String identify;
	/**
	 * Always sent as the "type" entry in collectLocation.
	 */
	private static final String type = "GEO";
	private String userType;
	private String fromSource;
	private String logId;
	private String title;
	/**
	 * The address, shown as the marker snippet under the title.
	 */
	String snippt;
	private String currentUserId;
	private MapService mapService;
	private BeehiveService mBeehiveService;
	private PoiExtExecutor mPoiExtExecutor;
	
	/**
	 * Stores the raw extra strings so collectLocation can pass them on unchanged. Only a missing
	 * bundle returns early.
	 */
	private void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
			finish();
			return;
		}
		this.currentUserId = extras.getString("currentUserId");
		this.identify = extras.getString("identify");
		this.lat =extras.getString("lat");
		this.longi = extras.getString("long");
		this.poiName = extras.getString("n");
		this.addr = extras.getString("addr");
		this.poiId = extras.getString("i");
		this.uid = extras.getString("uid");
		this.logId = extras.getString("logId");
		this.gid = extras.getString("gid");
		this.userType = extras.getString("usertype");
		// A userType of "1" gives PERSON; any other value, including null, gives GROUP.
		this.fromSource = TextUtils.equals(this.userType, "1")? "PERSON":"GROUP";
		// finish() does not stop this method, so the code below still runs with the empty values.
		if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(longi)) {
			toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
			finish();
		}
		// Parsing happens in order, so a bad longitude still leaves the latitude set. For example,
		// lat "30.1" and long "x" give naviLatitude 30.1 and naviLongitude 0, with no title.
		// initMapView then does not show the point.
		try {
			if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(longi)) {
				naviLatitude = Double.parseDouble(lat);
				naviLongitude = Double.parseDouble(longi);
				title = poiName;
				snippt = addr;
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
		}
		// shareLocation is bound in initView, so onCreate must call initView before this method.
		// The button is hidden when the viewer's id equals gid or when userType is "3".
		if (!TextUtils.isEmpty(this.currentUserId) && shareLocation != null) {
			if (TextUtils.equals(gid, this.currentUserId) || TextUtils.equals(userType, "3")) {
				shareLocation.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Wraps one map, holding the extras plus type and fromSource, in a one-element list. Values
     * may be null when an extra was absent.
     */
    final void collectLocation(){
        List<Map> objects = new ArrayList<Map>();
        Map<String,String> gd = new HashMap<String,String>();
        gd.put("type", type);
        gd.put("identify", identify);
        gd.put("lat", lat);
        gd.put("long", longi);
        gd.put("n", poiName);
        gd.put("addr", addr);
        gd.put("i", poiId);
        gd.put("uid", uid);
        gd.put("logId", logId);
        gd.put("gid", gid);
        gd.put("fromSource", fromSource);
        LoggerFactory.getTraceLogger().info(TAG, gd.toString());
        objects.add(gd);
        
        if (mPoiExtExecutor != null) {
        	mPoiExtExecutor.collectLocation(objects);
        }
    }

	/**
	 * Needs mapContainer from initView and the coordinates from initData. The map view fills its
	 * container (-1 is MATCH_PARENT).
	 */
	private void initMapView(Bundle bundle) {
		LoggerFactory.getTraceLogger().debug(TAG, "initMapView");
		mapService = (MapService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(MapService.class.getName());
		mapView = (APMapView)mapService.getMapView(this);
		LayoutParams lpMapView = new LayoutParams(-1, -1);
		mapContainer.addView((View) mapView, lpMapView);

		// The locate listener is set before onCreateView, so fixes can reach onLocateSuccess.
		mapView.setOnLocateListener(this);
		mapView.onCreateView(bundle);

		// The point is shown only when both coordinates are greater than zero. The default 0,0
		// left by missing or bad extras is therefore never shown.
		if (naviLatitude > 0 && naviLongitude > 0) {
			LoggerFactory.getTraceLogger().error(TAG, "Move to point");
			LatLonPointEx eee = new LatLonPointEx(naviLatitude, naviLongitude);
			eee.setTitle(title);
			eee.setSnippet(snippt);
			mapView.showPointEx(eee, ZOOM_DEFAULT);
		}
	}

	/**
	 * The menu shows the three items in the order they are added: send to friend, guider, collect.
	 */
	private void initPopMenu() {
		LoggerFactory.getTraceLogger().debug(TAG, "initPopMenu");
		menuList = new ArrayList();
		PopMenuItem personalLocation = new PopMenuItem(
				getString(R.string.send_to_friend), null);
		PopMenuItem groupLocation = new PopMenuItem(
				getString(R.string.guider), null);
		PopMenuItem groupLocation1 = new PopMenuItem(
				getString(R.string.collect), null);
		menuList.add(personalLocation);
		menuList.add(groupLocation);
		menuList.add(groupLocation1);
		popMenu = new APPopMenu(this, menuList);
		popMenu.setOnItemClickListener(new LocationMenuClickListener(this));
	}

	/**
	 * Views must be bound here before initData and initMapView run, because both use shareLocation
	 * and mapContainer.
	 */
	private void initView() {
		LoggerFactory.getTraceLogger().debug(TAG, "initView");
		titleBar = (APTitleBar) findViewById(R.id.location_detail_titlebar);
		mapContainer = (APLinearLayout) findViewById(R.id.location_detail_map_container);
		backToLocation = (APImageView) findViewById(R.id.location_detail_back);
		shareLocation = (APButton) findViewById(R.id.location_detail_share_location);

		backToLocation.setOnClickListener(this);
		shareLocation.setOnClickListener(this);

		titleBar.setGenericButtonIconResource(com.alipay.mobile.ui.R.drawable.titlebar_more_normal);
		titleBar.setGenericButtonListener(new PopMenuClickListener(this));

	}

	/**
	 * The back button does nothing until the first location fix arrives. The share button calls
	 * addShareUser and closes the screen only when an executor exists.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.location_detail_back) {
			LoggerFactory.getTraceLogger().debug(TAG,
					"location_detail_back");
			if (currentLocatingPt != null) {
				mapView.moveToLatLng(currentLocatingPt,ZOOM_DEFAULT);
			}
		} else if (id == R.id.location_detail_share_location) {
			LoggerFactory.getTraceLogger().debug(TAG,
					"location_detail_share_location");
            if (mPoiExtExecutor != null) {
            	mPoiExtExecutor.addShareUser(currentUserId);
				LocationDetailActivity.this.finish();
            }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBeehiveService = (BeehiveService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(BeehiveService.class.getName());
		mPoiExtExecutor = mBeehiveService.getPoiExtExecutor();
		setContentView(R.layout.activity_location_detail);
		initPopMenu();
		initView();
		initData();
		initMapView(savedInstanceState);
		// These defaults are written into the intent only when the caller did not supply the
		// extras.
		if(!getIntent().hasExtra("beeBizType")){
			getIntent().putExtra("beeBizType", "20000167");
		}
		if(!getIntent().hasExtra("beeSourcePage")){
			getIntent().putExtra("beeSourcePage", "com.alipay.mobile.chatapp.ui.PersonalChatMsgActivity_");
		}
	}

	/**
	 * Detaches the listeners before destroying the map view, so the map cannot call back into this
	 * finished activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapService = null;
		if (mapView != null) {
			mapView.setOnSearchListener(null);
			mapView.setOnLocateListener(null);
			mapView.onDestroyView();
		}
		if (titleBar != null) {
			titleBar.setGenericButtonListener(null);
		}

	}

	@Override
	public void onLocateFail() {
		LoggerFactory.getTraceLogger().error(TAG, "onLocateFail");
	}

	@Override
	public void onLocateSuccess(LatLonPoint locatedPt) {
		LoggerFactory.getTraceLogger().debug(TAG, "onLocateSuccess");
		this.currentLocatingPt = locatedPt;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPauseView();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null) {
			mapView.onResumeView();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstance(outState);
		}
	}

    
    /**
     * Returns a fixed spm id and this activity as the spm object for the base class's reporting.
     */
    @Override
	protected String getSpmID() {
		return "a310.b3488";
	}
    
    @Override
	protected Object getSpmObject() {
		return this;
	}
 
	/**
	 * Builds a link that carries the coordinates, plus a message joined as "name|address". For
	 * example, name "N" and address "A" give "N|A"; an empty name gives "A"; an empty address
	 * gives "N|". When parsing failed, the link carries 0.0.
	 */
	final void sendToFriend() {
		StringBuilder sb = new StringBuilder();
		sb.append("alipays://platformapi/startApp?appId=20000050");
		sb.append("&lat=").append(naviLatitude).append("&lon=").append(naviLongitude);
		String url = sb.toString();
		StringBuilder msgSB = new StringBuilder();
		msgSB.append(TextUtils.isEmpty(poiName) ? "" : poiName + "|");
		msgSB.append(TextUtils.isEmpty(addr) ? "" : addr);
		String message = msgSB.toString();
		if (mPoiExtExecutor != null) {
			mPoiExtExecutor.sendToFriend(url, message, poiId);
		}
	}
	
}
