/*
 * Shows one shared location on a map and offers actions on it. onCreate gets the PoiExtExecutor
 * from BeehiveService, inflates the layout, builds the pop-up menu, binds the views and reads the
 * point from the Intent extras. It then adds a MapService map view to the container and centres it
 * on that point. The order matters: initData hides the share button that initView found, and
 * initMapView uses the coordinates that initData parsed. The menu sends the point to a friend,
 * starts navigation or collects the point, and the map view follows the activity lifecycle.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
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
 * Implements OnLocateListener so the map view can report the device position; the last successful
 * fix serves the back-to-location button.
 */
public class LocationDetailActivity extends BaseActivity implements
        View.OnClickListener, OnLocateListener {
    APTitleBar titleBar;
    /**
     * Fixed type tag written into every collected location map.
     */
    private static final String type = "GEO";
    private String identify;
    private String lat;
    private String longi;
    private String poiName;
    private String addr;
    private String poiId;
    private String uid;
    private String logId;
    private String gid;
    APMapView mapView;
    private APLinearLayout mapContainer;
    private APImageView backToLocation;
    static final String TAG = LocationDetailActivity.class.getSimpleName();
    ArrayList<PopMenuItem> menuList;
    APPopMenu popMenu;
    /**
     * Parsed from the lat and long extras; each stays 0 if parsing fails or the extras are empty.
     */
    double naviLatitude;
    double naviLongitude;
    String snippt;
    private String title;
    private MapService mapService;
    private String fromSource;
    private String userType;
    private String currentUserId;
    private BeehiveService mBeehiveService;
    private PoiExtExecutor mPoiExtExecutor;

    /**
     * Set only by onLocateSuccess; it stays null until the first fix, and until then the back
     * button does nothing.
     */
    private LatLonPoint currentLocatingPt = null;

    private APButton shareLocation;
    /**
     * Zoom level used both when showing the point and when returning to the device location.
     */
    private static final int ZOOM_DEFAULT = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBeehiveService = (BeehiveService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(BeehiveService.class.getName());
        // This is the executor that PoiSelectServiceImpl.startPoiDetail stored; every action
        // method checks it for null before use.
        mPoiExtExecutor = mBeehiveService.getPoiExtExecutor();
        setContentView(R.layout.activity_location_detail);

        //设置popmenu item
        initPopMenu();

        // find view
        initView();
        // 传递参数给MapView
        initData();
        // Runs after initData so that the parsed coordinates exist when the point is placed.
        initMapView(savedInstanceState);
    }

    private void initData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
            finish();
            return;
        }
        // Extras use short keys (n for name, i for point id, long for longitude), and
        // collectLocation writes the same keys back out.
        currentUserId = data.getString("currentUserId");
        identify = data.getString("identify");
        lat = data.getString("lat");
        longi = data.getString("long");
        poiName = data.getString("n");
        addr = data.getString("addr");
        poiId = data.getString("i");
        uid = data.getString("uid");
        logId = data.getString("logId");
        gid = data.getString("gid");
        userType = data.getString("usertype");
        // A usertype of 1 gives PERSON; any other value, including a missing one, gives GROUP.
        if (TextUtils.equals(userType, "1")) {
            fromSource = "PERSON";
        } else {
            fromSource = "GROUP";
        }

        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(longi)) {
            toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
            finish();
        }

        // A non-numeric coordinate is only logged. For example, lat "30.2" with long "abc" sets
        // naviLatitude to 30.2 but leaves naviLongitude at 0, so the map is not moved.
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

        // The share button is hidden when gid equals currentUserId or usertype is 3; with no
        // currentUserId it stays visible.
        if (!TextUtils.isEmpty(currentUserId)) {
            if (shareLocation != null && (TextUtils.equals(gid, currentUserId) || TextUtils.equals(userType, "3"))) {
                shareLocation.setVisibility(View.GONE);

            }
        }
    }

    private void initMapView(Bundle savedInstanceState) {
        LoggerFactory.getTraceLogger().debug(TAG, "initMapView");
        mapService = (MapService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MapService.class.getName());
        mapView = (APMapView)mapService.getMapView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mapContainer.addView((View) mapView, layoutParams);
        mapView.onCreateView(savedInstanceState);

        // This activity receives location callbacks; the listener is removed again in onDestroy.
        mapView.setOnLocateListener(this);

        // Only non-zero latitude and longitude are shown, so a 0 (unparsed) coordinate leaves the
        // map at its default view.
        if (naviLatitude != 0 && naviLongitude != 0) {
            LoggerFactory.getTraceLogger().error(TAG, "Move to point");
            LatLonPointEx latLonPoint2 = new LatLonPointEx(naviLatitude, naviLongitude);
            latLonPoint2.setTitle(title);
            latLonPoint2.setSnippet(snippt);
            mapView.showPointEx(latLonPoint2, ZOOM_DEFAULT);
        }
    }

    private void initPopMenu() {
        LoggerFactory.getTraceLogger().debug(TAG, "initPopMenu");
        menuList = new ArrayList<PopMenuItem>();
        // Menu order fixes the positions handled in onItemClick: 0 sends, 1 navigates, 2 collects.
        PopMenuItem item1 = new PopMenuItem(getString(R.string.send_to_friend), null);
        PopMenuItem item2 = new PopMenuItem(getString(R.string.guider), null);
        PopMenuItem item3 = new PopMenuItem(getString(R.string.collect), null);
        menuList.add(item1);
        menuList.add(item2);
        menuList.add(item3);

        popMenu = new APPopMenu(this, menuList);
        popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        LoggerFactory.getTraceLogger().debug(TAG, "Sent to friend");
                        sendToFriend();
                        break;
                    case 1:
                        LoggerFactory.getTraceLogger().debug(TAG, "Navigation");
                        mapView.startNavigate(naviLatitude, naviLongitude, snippt);
                        break;
                    case 2:
                        LoggerFactory.getTraceLogger().debug(TAG, "Collection");
                        collectLocation();
                        break;
                    default:
                        LoggerFactory.getTraceLogger().debug(TAG, "default");
                }

            }
        });
    }

    private void initView() {
        LoggerFactory.getTraceLogger().debug(TAG, "initView");
        titleBar = (APTitleBar) findViewById(R.id.location_detail_titlebar);
        mapContainer = (APLinearLayout) findViewById(R.id.location_detail_map_container);
        backToLocation = (APImageView) findViewById(R.id.location_detail_back);
        shareLocation = (APButton) findViewById(R.id.location_detail_share_location);
        backToLocation.setOnClickListener(this);
        shareLocation.setOnClickListener(this);

        titleBar.setGenericButtonIconResource(
                com.alipay.mobile.ui.R.drawable.titlebar_more_normal);
        titleBar.setGenericButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's generic button toggles the menu: tapping it while the menu shows
                // dismisses it.
                if (popMenu.getPopWindow().isShowing()) {
                    popMenu.dismiss();
                } else {
                    popMenu.setData(menuList);
                    popMenu.showAsDropDownRight(titleBar.getGenericButton());
                }
            }
        });
    }

    final void sendToFriend() {
        // Builds an app link that carries the coordinates; lat 30.5 and lon 120.1 end the link
        // with &lat=30.5&lon=120.1.
        final String msgSender = "alipays://platformapi/startApp?appId=20000050&" +
                "lat=" + naviLatitude + "&lon=" + naviLongitude;

        // The label is name|address. With no name it is just the address, and with no address it
        // ends in a bar: name Cafe with no addr gives "Cafe|".
        String name = "";
        if (!TextUtils.isEmpty(poiName)) {
            name = poiName + "|";
        }
        String address = "";
        if (!TextUtils.isEmpty(addr)) {
            address = addr;
        }
        name += address;

        if (mPoiExtExecutor != null) {
            mPoiExtExecutor.sendToFriend(msgSender, name, poiId);
        }
    }

    final void collectLocation() {
        // Sends a one-element list that copies the raw extras (lat and long as strings, not the
        // parsed doubles) plus type and fromSource.
        List<Map> data = new ArrayList<Map>();
        Map map = new HashMap();
        map.put("type", type);
        map.put("identify", identify);
        map.put("lat", lat);
        map.put("long", longi);
        map.put("n", poiName);
        map.put("addr", addr);
        map.put("i", poiId);
        map.put("uid", uid);
        map.put("logId", logId);
        map.put("gid", gid);
        map.put("fromSource", fromSource);
        LoggerFactory.getTraceLogger().info(TAG, map.toString());
        data.add(map);
        if (mPoiExtExecutor != null) {
            mPoiExtExecutor.collectLocation(data);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.location_detail_back) {
            LoggerFactory.getTraceLogger().debug(TAG, "location_detail_back");
            // Nothing happens until onLocateSuccess has supplied a fix.
            if (null != currentLocatingPt) {
                mapView.moveToLatLng(currentLocatingPt, ZOOM_DEFAULT);
            }
        } else if (id == R.id.location_detail_share_location) {
            LoggerFactory.getTraceLogger().debug(TAG, "location_detail_share_location");
            // Sharing adds the user and closes the screen only when an executor is present;
            // otherwise the tap is ignored.
            if (mPoiExtExecutor != null) {
                mPoiExtExecutor.addShareUser(currentUserId);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstance(outState);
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
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPauseView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapService = null;
        if (mapView != null) {
            // Listeners are detached before onDestroyView, so the map view and title bar no longer
            // call back into this activity.
            mapView.setOnSearchListener(null);
            mapView.setOnLocateListener(null);
            mapView.onDestroyView();
        }

        if (null != titleBar) {
            titleBar.setGenericButtonListener(null);
        }
    }

    @Override
    public void onLocateFail() {
        LoggerFactory.getTraceLogger().error(TAG, "onLocateFail");
    }

    @Override
    public void onLocateSuccess(LatLonPoint latLonPoint) {
        LoggerFactory.getTraceLogger().debug(TAG, "onLocateSuccess");
        // Each fix overwrites the previous one, so the back button always returns to the latest
        // position.
        currentLocatingPt = latLonPoint;
    }
}
