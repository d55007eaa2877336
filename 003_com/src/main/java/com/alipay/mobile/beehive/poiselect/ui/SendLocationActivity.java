/*
 * Runs a screen where the user picks a location on a map and in a list of nearby places, then
 * hands the choice to the listener held by the POI select service and closes. Setup in onCreate
 * reads the intent extras, builds the map view from the map service and wires the title bar, tab
 * strip, list, local broadcast receiver and event bus. The map view then calls back with a located
 * point, a reverse-geocode result and pages of nearby POIs. Those callbacks update selectedPoint
 * and the per-tab caches and post messages to myHandler, which refills the list adapter or moves
 * the map. Pressing send either captures and crops a map thumbnail first or returns at once,
 * depending on appkey.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.utils.FalconImageProxy;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.Subscribe;
import com.alipay.mobile.beehive.poiselect.adapter.LocationListAdapter;
import com.alipay.mobile.beehive.poiselect.adapter.LocationListAdapter.LoadMorePois;
import com.alipay.mobile.beehive.poiselect.api.OnMapPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.model.PoiMovementModel;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.util.Logger;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APSwitchTab.TabSwitchListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.framework.service.OnSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.map.widget.APSendMapView;
import com.alipay.mobile.map.widget.APSendMapView.OnGetMapScreenListener;
import com.alipay.mobile.map.widget.APSendMapView.OnOutOfLimitDistanceListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deprecation warnings are suppressed for the whole activity; it uses Display.getHeight and
 * Resources.getDrawable(int) below. It implements the list, map, locate, search, geocode and
 * screenshot callback interfaces itself, so the map view and the list call back into this one
 * object.
 */
@SuppressWarnings("deprecation")
public class SendLocationActivity extends BaseActivity implements OnClickListener, OnItemClickListener, LoadMorePois, OnLocateListener, OnSearchListener, APSendMapView.OnGeocodeListener, OnGetMapScreenListener
{
	static final String TAG = SendLocationActivity.class.getSimpleName();
	/**
	 * The same literal is compared against appkey when send is pressed: only this appkey captures
	 * a map thumbnail before returning a result.
	 */
	private static final String DEFAULT_APPKEY = "android-sendPosition-poiSearch";
	/**
	 * The message codes are handled in myHandler; MSG_MOVE_MAP_TO carries a PoiMovementModel in
	 * msg.obj.
	 */
	private static final int MSG_MOVE_MAP_TO = 0;
	private static final int MSG_UPDATE_LOC_LIST = 1;
	private static final int MSG_UPDATE_MY_LOC = 3;
	
    AUTitleBar titleBar;
    
    String appkey;
    APProgressBar progDlg;
    /**
     * When true, the next onReGeocoded wipes both per-tab caches and may rebuild selectedPoint
     * from the geocode result. A first visit to a tab sets it false so that reverse geocode keeps
     * them, and onReGeocoded sets it back to true at its end.
     */
    boolean cleanCacheEnable = true;
    APSendMapView mapView;
    APListView locationlistView;
    APSwitchTab mAPSwitchTab;
    /**
     * Read from the "showTab" extra; when false the tab strip is GONE and every search stays on
     * tab 0.
     */
    private boolean showTab;
    /**
     * From the "hideLocation" extra. It stops a selection without a POI id from being sent, and it
     * lets MSG_UPDATE_LOC_LIST move such a selection onto the first real result.
     */
    boolean hideLocation;
    private boolean isStartByService;
    private String title;
    private String sendBtnText;
    /**
     * -999999.0 is the "not supplied" marker. It is the default for the intent extras and is
     * compared against in onLocateSuccess and onReGeocoded to tell whether the caller gave a start
     * point.
     */
    private double latitude = -999999.0;
    private double longitude = -999999.0;
    private BroadcastReceiver mReceiver;
    /**
     * Action of the local broadcast that the receiver from initBroadcastReciever listens for; it
     * carries the place picked on the search page.
     */
    public static String SELECT_POI_ACTION = "select_position";
    /**
     * A negative value means no distance limit; only a value of 0 or more installs an out-of-range
     * listener on the map view.
     */
    private double mapRange = -1.0;
    String outOfRangeTip;
    private boolean isFromFavorite;
    private APLinearLayout mapContainer;
    private MapService mapService;
    /**
     * Per-tab search categories, indexed by currentTabIndex when a tab is clicked. The first entry
     * equals DEFAULT_SEARCH_CATEGORY. With four entries, the tab strip must not report an index
     * above 3.
     */
    static final String[] CATEGORYS = new String[] { "05|0601|0602|0603|0604|0605|0606|0607|0610|0613|0711|072001|08|0901|0902|10|11|1201|1202|120301|120302|130100|1400|1401|1402|1403|1404|1405|1406|1407|1408|1409|1410|1411|1412|150104|150200|150300|170100|1902|190500|190600|190700|22",
            "120201",
            "120302",
            "141200"
    };
    /**
     * Last loaded page number for each tab, restored into pageIndex when the user comes back to
     * that tab.
     */
    Map<Integer, Integer> poisDataIndex = new HashMap<Integer, Integer>();
    public static final String DEFAULT_SEARCH_CATEGORY = "05|0601|0602|0603|0604|0605|0606|0607|0610|0613|0711|072001|08|0901|0902|10|11|1201|1202|120301|120302|130100|1400|1401|1402|1403|1404|1405|1406|1407|1408|1409|1410|1411|1412|150104|150200|150300|170100|1902|190500|190600|190700|22"; 
    public static final String EVENT_POI_LOAD = "EVENT_POI_LOAD";
	LocationListAdapter locationListAdapter = null;
	/**
	 * Set true once the map view exists; the first non-null onReGeocoded sets the centre anchor
	 * and may jump to the caller's coordinates, then clears it.
	 */
	private boolean isFirstLocation = false;
    // 表现当前那一个tab被选中
    int currentTabIndex;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that constructs the
     * activity. List and map updates are funnelled through it.
     */
    Handler myHandler;
    /** POI preset by the caller via intent. */
    PoiItemExt presetPOI;
    /** LatLonPoint from user selected at my_position. */
    PoiItem selectedPoint;
    /** LatLonPoint from search activity */
    PoiItem searchResultPoint;

	private boolean isUserSelectedLocation = false;
    /**
     * Last point from onLocateSuccess; the back-to-location button recentres the map on it.
     */
    private LatLonPoint locatingPoint = null;
    /** 地址附近POI的页码*/
    int pageIndex = 0;
    /**
     * Send is enabled only once both a POI search and a location fix have arrived; each of the two
     * callbacks checks the other flag.
     */
    boolean isPoiSearched = false;
    /**
     * Set by onReGeocoded when hideLocation is on and cleared by onPoiSearched. While set,
     * MSG_UPDATE_LOC_LIST does not auto-select the first result.
     */
    boolean isOnReGeocoded;
    boolean isLocated = false;
    private APImageView backToLocating;
    private APImageView backToLocationHover;
    /**
     * Cached result list for each tab. The list stored here is the same object as points, so
     * changes to points also change the cache.
     */
    Map<Integer, List<PoiItem>> poisDataMap = new HashMap<Integer, List<PoiItem>>();
    /**
     * Rows of the current tab, copied into the adapter on each MSG_UPDATE_LOC_LIST.
     */
    List<PoiItem> points = new ArrayList<PoiItem>();

    /** 记录搜索结果的poiId */
    String searchGetPoiId;
    /** 记录从搜索页面返回的关键字 */
    String searchGetPoiKeyWord;

    public SendLocationActivity() {
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_MOVE_MAP_TO:
                        PoiMovementModel data = (PoiMovementModel) msg.obj;
                        mapView.moveToLatLng(data.getPoi(), data.isAddMarker(), data.isRemoveMarker());
                        break;
                    case MSG_UPDATE_LOC_LIST:
                    	locationListAdapter.clear();
                    	// On the first page with hideLocation, a selection that has no POI id and
                    	// was not just set by reverse geocode is replaced. Its coordinate is
                    	// copied onto row 1 and that row is selected. Example: rows [current
                    	// location, A, B] become [current location, A', B], where A' has the
                    	// picked coordinate and is selected. This happens before the rows are
                    	// copied, so the adapter shows the new selection.
                    	if(pageIndex == 0 && hideLocation && points != null && points.size() > 1 && selectedPoint!= null && TextUtils.isEmpty(selectedPoint.getPoiId()) && !isOnReGeocoded){
                    		points.get(1).setLatLonPoint(selectedPoint.getLatLonPoint());
                    		handleClick(points.get(1));
                    	}
                        // The adapter was cleared just above, so it always mirrors points exactly.
                        locationListAdapter.addAllLocations(points);
                        // Only a fresh first page scrolls to the top; appended pages keep the
                        // user's scroll position.
                        if (pageIndex == 0) {
                            locationlistView.setSelection(0);
                        }
                        break;
                    case MSG_UPDATE_MY_LOC:
                        locationListAdapter.notifyDataSetChanged();
                        locationlistView.setSelection(0);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Only a listener of the map subtype is told about the cancel; plain listeners get no call
        // when the user backs out.
        OnPoiSelectedListener listener = MicroServiceUtil.getMicroService(PoiSelectService.class).getPoiWithMaoSelectListener();
        if (listener instanceof OnMapPoiSelectedListener) {
            ((OnMapPoiSelectedListener) listener).onPoiSelectCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    	// Reverse geocode and nearby search are turned back on here, after handleClick turned them
    	// off.
    	isUserSelectedLocation = false;
        if (mapView != null) {
            mapView.onResumeView();
            mapView.setOnSearchListener(this);
            mapView.setReGeocodeEnable(true);
            mapView.setPoiSearchEnable(true);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }
    
    @Override
    public void onClick(View v) {
    	// Only the back-to-location button is handled; the map recentres on the last fix without
    	// adding or removing a marker. Nothing happens before the first onLocateSuccess.
    	if (v == backToLocating) {
	        if(locatingPoint != null) {
	            updateMap(locatingPoint.getLatitude(), locatingPoint.getLongitude(), false, false);
	        }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "click event does not happen on search button.");
        }
    }
    
    /**
     * The move is posted instead of done directly, so it runs on the handler's thread after the
     * caller's current work. isMovePinDown becomes the add-marker flag and isMovePinUp the
     * remove-marker flag.
     */
    final void updateMap(double latitude, double longitude, boolean isMovePinDown, boolean isMovePinUp) {
    	LatLonPoint searchPoint = new LatLonPoint(latitude, longitude);
    	PoiMovementModel movementModel = new PoiMovementModel();
    	movementModel.setPoi(searchPoint);
    	movementModel.setAddMarker(isMovePinDown);
    	movementModel.setRemoveMarker(isMovePinUp);
    	Message msg = myHandler.obtainMessage(MSG_MOVE_MAP_TO);
        msg.obj = movementModel;
        myHandler.sendMessage(msg);
    }
    
    final void startSearch() {
        LoggerFactory.getTraceLogger().debug(TAG, "startSearch");
        Intent intent = new Intent(this, LocationSearchResultActivity.class);
        startActivity(intent);
    }

    /**
     * The send button is disabled while the capture runs, so it cannot be pressed twice. The
     * bitmap arrives in onGetMapScreened, which finishes the activity.
     */
    final void startGetThumbnailFromMap() {
        LoggerFactory.getTraceLogger().debug(TAG, "startGetThumbnailFromMap0");
        if (mapView != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "startGetThumbnailFromMap1");
            titleBar.getRightButton().setEnabled(false);
            mapView.getMapScreen();
        }
    }

    /**
     * The activity always finishes, even if there is no listener or handleOnGetMapThumbnail
     * returns early because nothing is selected.
     */
    final void returnResult(Bitmap bimap) {
        OnPoiSelectedListener listener = MicroServiceUtil.getMicroService(PoiSelectService.class).getPoiWithMaoSelectListener();
        if (listener != null) {
        	handleOnGetMapThumbnail(selectedPoint, bimap, listener);
        }
        finish();
    }

    /**
     * The screenshot is encoded as full-quality PNG and cropped to 223 x 125 dp converted to
     * pixels. If anything throws, including a null bmp, the uncropped bitmap (or null) is returned
     * instead.
     */
    public void onGetMapScreened(Bitmap bmp) {
        LoggerFactory.getTraceLogger().info(TAG, "onGetMapScreened");
        Bitmap result = bmp;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            result = FalconImageProxy.cutImage_backgroud(new ByteArrayInputStream(baos.toByteArray()), DensityUtil.dip2px(SendLocationActivity.this, 223), DensityUtil.dip2px(SendLocationActivity.this, 125));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t.getMessage());
        }
        returnResult(result);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Redraws the visible rows so the highlight of the old selection is cleared before the new
    	// one is set.
    	locationlistView.invalidateViews();
    	Object data = locationListAdapter.getItem(position);
        if (data instanceof PoiItem) {
        	PoiItem point = (PoiItem) data;
        	handleClick(point);
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "data is not LatLonPointEx");
        }
    }
    
    /** 下拉选中某个item.点击location_list项目*/
    final void handleClick(PoiItem point) {
    	// Reverse geocode and nearby search are switched off before the map moves, so the move
    	// does not start a lookup that would rebuild the list and replace this selection. onResume
    	// switches them back on.
    	mapView.setReGeocodeEnable(false);
    	mapView.setPoiSearchEnable(false);
    	selectedPoint = point;
    	locationListAdapter.setSelectedPoint(selectedPoint);
    	// The selection is recorded even when the point has no coordinate; only the map move is
    	// skipped.
    	if(point.getLatLonPoint() == null){
    		return;
    	}
        double lat = point.getLatLonPoint().getLatitude();
        double lng = point.getLatLonPoint().getLongitude();
        
        // A point without a POI id, such as the reverse-geocoded entry, moves the map with the
        // marker removed. A real POI moves it with the marker added.
        if (TextUtils.isEmpty(point.getPoiId())) {
        	updateMap(lat, lng, false, true);
        } else {
        	updateMap(lat, lng, true, false);
        }
    }

	@SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_send_activity);
        Intent intent = getIntent();
        // All extras are read before initMapView and initTitle, because those use appkey,
        // mapRange, title, sendBtnText and isFromFavorite.
        if(intent != null) {
			isFromFavorite = intent.getBooleanExtra("IsFromFavorite", false);
			showTab = intent.getBooleanExtra("showTab", false);
	    	hideLocation = intent.getBooleanExtra("hideLocation", false);
	    	isStartByService = intent.getBooleanExtra("start_by_service", false);
	    	sendBtnText = intent.getStringExtra("sendBtnText");
	    	title = intent.getStringExtra("title");
	    	longitude = intent.getDoubleExtra("longitude", -999999.0);
	    	latitude = intent.getDoubleExtra("latitude", -999999.0);
	    	appkey = intent.getStringExtra("appkey");
	    	if (TextUtils.isEmpty(appkey)) {
	            appkey = DEFAULT_APPKEY;
	        }
            // Passing the current field as default keeps -1.0, meaning no limit, when the extra is
            // absent.
            mapRange = intent.getDoubleExtra("mapRange", mapRange);
            outOfRangeTip = intent.getStringExtra("outOfRangeTip");
            // A parse failure is only logged and leaves presetPOI null. A parsed POI without a
            // coordinate is also dropped, so later code can rely on presetPOI having one.
            try {
                String presetPOIStr = intent.getStringExtra("presetPOI");
                if (!TextUtils.isEmpty(presetPOIStr)) {
                    presetPOI = JSON.parseObject(presetPOIStr, PoiItemExt.class);
                    if (presetPOI.getLatLonPoint() == null) {
                        presetPOI = null;
                    }
                }
            } catch (Throwable t) {
                Logger.w(TAG, t);
            }
		}
        initMapView(savedInstanceState);
        isFirstLocation = true;
    	initTitle();
    	initSwitchTab();
        locationlistView = (APListView) findViewById(R.id.location_list);
        locationListAdapter = new LocationListAdapter(this, locationlistView);
        locationlistView.setAdapter(locationListAdapter);
        locationlistView.setOnItemClickListener(this);
        locationlistView.setFooterDividersEnabled(false);
        locationListAdapter.setLoadMorePois(this);
        locationListAdapter.setHideLocation(hideLocation);
        
    	progDlg = (APProgressBar) findViewById(R.id.progress);
    	// The progress bar stays visible until the first onPoiSearched hides it.
    	progDlg.setVisibility(View.VISIBLE);
    	
    	backToLocating = (APImageView) findViewById(R.id.map_back_to_location);
    	backToLocating.setOnClickListener(this);
    	
    	backToLocationHover = (APImageView) findViewById(R.id.map_back_hover);
    	
        initBroadcastReciever();
        // EB注册
        EventBusManager.getInstance().register(this);
    }
	
	private void initSwitchTab() {
        mAPSwitchTab = (APSwitchTab) findViewById(R.id.switchtab);
        mAPSwitchTab.setTabSwitchListener(new TabSwitchListener() {
            @Override
            public void onTabClick(int index, View v) {
                // Clicking the tab that is already active does nothing, so its list and page index
                // are not reset.
                if (currentTabIndex == index) {
                    return;
                }
                currentTabIndex = index;
                mAPSwitchTab.selectTabAndAdjustLine(currentTabIndex);
                mapView.setSearchPOICategory(CATEGORYS[currentTabIndex]);
                // A tab visited before gets back its cached rows and page number. A tab with no
                // saved page falls back to 0.
                points = poisDataMap.get(currentTabIndex);
                pageIndex = poisDataIndex.get(currentTabIndex) == null ? 0 : poisDataIndex.get(currentTabIndex);
                // On the first visit to a tab, an empty list is cached. For tab 0 only, it starts
                // with the current selection. cleanCacheEnable is turned off so the reverse
                // geocode from moving the map does not wipe the caches or the selection. Results
                // for the new category then fill this list through onPoiSearched.
                if (null == points) {
                    // 初始化缓存
                    points = new ArrayList<PoiItem>();
                    if (selectedPoint != null) {
                    	if (currentTabIndex == 0) {
							points.add(selectedPoint);
						}
                        progDlg.setVisibility(View.VISIBLE);
                        cleanCacheEnable = false;
                        if (selectedPoint.getLatLonPoint() != null) {
                            updateMap(selectedPoint.getLatLonPoint().getLatitude(), selectedPoint.getLatLonPoint().getLongitude(), true, false);
                        }
                    }
                    poisDataMap.put(currentTabIndex, points);
                    poisDataIndex.put(currentTabIndex, pageIndex);
                    Message msg = myHandler.obtainMessage(MSG_UPDATE_LOC_LIST);
                    myHandler.sendMessage(msg);
                } else {
                	Message msg = myHandler.obtainMessage(MSG_UPDATE_LOC_LIST);
                    myHandler.sendMessage(msg);
                }
                locationlistView.setSelection(0);
            }
        });
        // The strip starts on tab 0, matching the initial currentTabIndex and
        // DEFAULT_SEARCH_CATEGORY.
        mAPSwitchTab.setCurrentSelTab(0);
        if (showTab) {
        	mAPSwitchTab.setVisibility(View.VISIBLE);
        } else {
        	mAPSwitchTab.setVisibility(View.GONE);
        }
    }
	
	private void initTitle() {
		titleBar = (AUTitleBar) findViewById(R.id.title_bar);
    	// The button label is chosen in order: a non-empty sendBtnText beats the "next" label from
    	// favorites, which beats the default send label.
    	titleBar.setRightButtonText(getString(R.string.send_btn));
    	if (isFromFavorite) {
    		titleBar.setRightButtonText(getString(R.string.next));
		}
    	if(!TextUtils.isEmpty(sendBtnText)){
    		titleBar.setRightButtonText(sendBtnText);
    	}
    	if(!TextUtils.isEmpty(title)){
    		titleBar.setTitleText(title);
    	} else {
    		titleBar.setTitleText(getResources().getString(R.string.location));
    	}
    	titleBar.setLeftButtonIcon(getResources().getDrawable(com.alipay.mobile.ui.R.drawable.titlebar_search_normal));
		
		titleBar.getRightButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With hideLocation, a selection with no POI id, which means the plain location
				// entry, is refused with a toast asking the user to choose a place.
				if (hideLocation && selectedPoint != null && TextUtils.isEmpty(selectedPoint.getPoiId())) {
					SimpleToast.showToastWithSuper(SendLocationActivity.this, "请选择一个位置", Toast.LENGTH_SHORT);

					return;
				}
		    	// The default appkey takes a map thumbnail first and returns through
		    	// onGetMapScreened. Any other appkey returns immediately with no bitmap.
		    	if ("android-sendPosition-poiSearch".equals(appkey)) {
		    	    startGetThumbnailFromMap();
		    	} else {
		            returnResult(null);
		    	}
			}
		});
    	
        titleBar.getLeftButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Opens the search page; a place picked there comes back through the
                // SELECT_POI_ACTION broadcast.
                startSearch();
			}
		});
	}
    
    /** 初始化地图*/
    private void initMapView(Bundle savedInstanceState) {
        int permission = PermissionChecker
                .checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
        
        // A missing coarse-location permission only shows a toast; the map is still built and
        // later locating may fail.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            toast(getString(R.string.tips_location_error), Toast.LENGTH_LONG);
        }
        // The map area takes 4/9 of the screen height in pixels, with integer division. For
        // example, 1920 gives 7680 / 9 = 853.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, getScreenHeight() * 4 / 9);
        APLinearLayout mapParent = (APLinearLayout) findViewById(R.id.map_parent);
        mapParent.setLayoutParams(param);
        mapService = (MapService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MapService.class.getName());
        mapView = (APSendMapView) mapService.getSendMapView(this);
        mapContainer = (APLinearLayout) findViewById(R.id.map_container);
        LayoutParams param2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mapContainer.addView((View) mapView, param2);
        // Receives the saved state, which pairs with onSaveInstance in onSaveInstanceState.
        mapView.onCreateView(savedInstanceState);
        mapView.setOnDragGeocodeListener(this);
        mapView.setOnGetMapScreenListener(this);
        mapView.setOnLocateListener(this);
        mapView.setAppKey(appkey);
        mapView.setSearchPOICategory(DEFAULT_SEARCH_CATEGORY);
        // The callback drops any pending search result, so an out-of-range pick is not selected on
        // the next reverse geocode. The toast is posted to the UI thread and shown only when a tip
        // was supplied.
        if (mapRange >= 0.0) {
            mapView.setLimitDistance(mapRange, new OnOutOfLimitDistanceListener() {
                @Override
                public void onOutOfLimitDistance(LatLonPoint centerPoint, double outofLimitDistance) {
                    searchResultPoint = null;
                    if (!TextUtils.isEmpty(outOfRangeTip)) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                SimpleToast.showToastWithSuper(SendLocationActivity.this, outOfRangeTip, Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }
            });
        }
    }
    
    private int getScreenHeight() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getHeight();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstance(outState);
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Listeners are detached and the receiver and event bus are unregistered here, to balance
        // what onCreate registered.
        mapService = null;
		if (null != mapView) {
			mapView.onDestroyView();
			mapView.setOnSearchListener(null);
			mapView.setOnDragGeocodeListener(null);
			mapView.setOnGetMapScreenListener(null);
			mapView.setOnLocateListener(null);
		}
		if (null != locationListAdapter) {
			locationListAdapter.clear();
		}
		if (null != locationlistView) {
			locationlistView.setOnItemClickListener(null);
		}
		// 取消注册广播
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
		// 取消注册
        EventBusManager.getInstance().unregister(this);
	}
	
	/**
	 * Registers through LocalBroadcastManager, so only broadcasts sent inside this app's process
	 * reach the receiver.
	 */
	private void initBroadcastReciever() {
		// 注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(SELECT_POI_ACTION);

		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(SELECT_POI_ACTION)) {
				    if (intent.getExtras() != null) {
	                    LoggerFactory.getTraceLogger().debug(TAG, "receive Intent: " + intent);
				        Bundle extras = intent.getExtras();
				        double latitude = extras.getDouble("latitude", 0);
		                double longitude = extras.getDouble("longitude", 0);
		                // A coordinate of exactly (0, 0) is treated as missing, and the broadcast
		                // is ignored.
		                if (latitude == 0 && longitude == 0) {
		                    LoggerFactory.getTraceLogger().debug(TAG, "there is no latitude and longtitude");
		                    return;
		                }
                        LoggerFactory.getTraceLogger().debug(TAG, "onReceive, move to: latitude:" + latitude + " | longitude:" + longitude);
                        //重新定义一个点传给LS对应的位置
                        searchResultPoint = new PoiItem();
                        LatLonPoint point = new LatLonPoint();
                        point.setLatitude(latitude);
                        point.setLongitude(longitude);
                        searchResultPoint.setLatLonPoint(point);
                        searchResultPoint.setLatLonPoint(point);
                        searchResultPoint.setAdCode(extras.getString("AdCode"));
                        searchResultPoint.setCityCode(extras.getString("CityCode"));
                        searchResultPoint.setCityName(extras.getString("CityName"));
                        searchResultPoint.setProvinceName(extras.getString("ProvinceName"));
                        searchResultPoint.setTitle(extras.getString("Title"));
                        searchResultPoint.setSnippet(extras.getString("Snippet"));
                        searchResultPoint.setPoiId(extras.getString("PoiId"));
                        searchResultPoint.setShopID(extras.getString("ShopID"));
                        // The POI id and keyword are kept so handleOnGetMapThumbnail can tag this
                        // place as a keyword-search pick under the AR appkey.
                        searchGetPoiId = extras.getString("PoiId");
                        locationListAdapter.setKeyword(extras.getString("keyword"));
                        searchGetPoiKeyWord = extras.getString("keyword");
                        // The list goes back to tab 0, since only that tab shows the selection as
                        // its first row.
                        currentTabIndex = 0;
                        mAPSwitchTab.setCurrentSelTab(currentTabIndex);
                        updateMap(latitude, longitude, true, false);
				    } else {
	                    LoggerFactory.getTraceLogger().debug(TAG, "there is no extras");
				    }
				} else {
                    LoggerFactory.getTraceLogger().debug(TAG, "it is not right action");
				}
			}
		};
		LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
	}
	
    /**
     * 根据逆地理编码结果生成当前位置的POI
     * @param result 逆地理编码结果
     */
    @NonNull
    private PoiItem getPoiItemByRGeo(ReGeocodeResult result) {
        LoggerFactory.getTraceLogger().debug(TAG, "onReGeocoded, address: " + result.getFormatAddress());
        PoiItem defPoi2 = new PoiItem();
        LatLonPoint poi = result.getLatlonPoint();
        if (poi != null) {
            defPoi2.setLatLonPoint(poi);
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "onReGeocoded, there is no poi info");
        }
        defPoi2.setAdCode(result.getAdcode());
        defPoi2.setCityCode(result.getCityCode());
        defPoi2.setCityName(result.getCity());
        defPoi2.setProvinceName(result.getProvince());
        defPoi2.setTitle(getString(R.string.location_));
        defPoi2.setSnippet(result.getFormatAddress());
        return defPoi2;
    }

	/**
	 * 返回中心点位
	 * @param screenMapPoint
	 */
	private void getMapCentralPoint(int[] screenMapPoint) {
        if (2 != screenMapPoint.length) {
            LoggerFactory.getTraceLogger().debug(TAG, "getMapCentralPoint, input paramter should be int[2]");
            return;
        }
	    if (mapContainer != null) {
            screenMapPoint[0] = mapContainer.getWidth() / 2;
            screenMapPoint[1] = mapContainer.getHeight() / 2;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "getMapCentralPoint, result is: " + screenMapPoint[0] + "|" + screenMapPoint[1]);
	}

    @Override
    public void onLocateSuccess(LatLonPoint latLonPoint) {
        LoggerFactory.getTraceLogger().debug(TAG, "onLocateSuccess");
		// Together with isPoiSearched, this gates the send button: it is enabled here only if POIs
		// have already arrived.
		isLocated = true;
		locatingPoint = latLonPoint;
		if (isPoiSearched) {
			titleBar.getRightButton().setEnabled(true);
		}
    	if (backToLocationHover != null) {
    		backToLocationHover.setImageResource(R.drawable.location_blue);
		}
		// When the caller supplied start coordinates, the nearby search is paused. The first
		// onReGeocoded turns it back on and moves the map to those coordinates, so nearby results
		// are not loaded for the device position first.
		if (longitude != -999999.0 && latitude != -999999.0) {
			mapView.setReGeocodeEnable(true);
			mapView.setPoiSearchEnable(false);
		}
    }

    @Override
    public void onLocateFail() {
        LoggerFactory.getTraceLogger().error(TAG, "onLocateFail");
    	if (backToLocationHover != null) {
    		backToLocationHover.setImageResource(R.drawable.location_gray);
		}
    }

    @Override
    public void onPoiSearched(final List<PoiItem> pois, final int pageId) {
        // 此方法在另外一个线程中调用，需要切换到本线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progDlg.setVisibility(View.GONE);
                // A null result or page id -1 is not merged into the list; it is only forwarded to
                // the search page.
                if (pois == null || pageId == -1) {
                    refreshSendLocationActivity(pois, pageId);
                } else {
                    LoggerFactory.getTraceLogger().debug(TAG, "onPoiSearched, num of results: " + pois.size());
                    pageIndex = pageId;
                    // Page 0 starts the list again; on tab 0 the current selection stays as row 0
                    // ahead of the results.
                    if (pageId == 0) {
                        points.clear();
                        if (currentTabIndex == 0 && selectedPoint != null) {
                            points.add(selectedPoint);
                        }
                    }
                    isOnReGeocoded = false;
                    if (currentTabIndex == 0 && presetPOI != null && !TextUtils.isEmpty(presetPOI.getPoiId())) {
                        selectedPoint = presetPOI;
                    }
                    points.addAll(pois);
                    // A preset POI with an id is selected and placed at row 1, or appended when
                    // the list has fewer than two rows. Example: [loc, A, B] becomes [loc, P, A,
                    // B], and [loc] becomes [loc, P]. Because presetPOI is cleared right after,
                    // this happens only for the first result.
                    if (currentTabIndex == 0 && presetPOI != null && !TextUtils.isEmpty(presetPOI.getPoiId())) {
                        if (points.size() < 2) {
                            points.add(selectedPoint);
                        } else {
                            points.add(1, selectedPoint);
                        }
                    }
                    presetPOI = null;
                    locationListAdapter.setSelectedPoint(selectedPoint);
                    isPoiSearched = true;
                    if (isLocated) {
                        titleBar.getRightButton().setEnabled(true);
                    }
                    // The same list object is cached, so later in-place edits to points also reach
                    // the tab cache.
                    poisDataMap.put(currentTabIndex, points);
                    poisDataIndex.put(currentTabIndex, pageIndex);
                    Message msg = myHandler.obtainMessage(MSG_UPDATE_LOC_LIST);
                    myHandler.sendMessage(msg);
                    // Each page is also posted to the search page's refresh event, so both screens
                    // see the same results.
                    refreshSendLocationActivity(pois, pageId);
                }
            }
        });
    }
    
    /**
     * Posts positions and pageId as a LoadData on EVENT_LOCATIONSEARCHRESULT_REFRESH for the
     * search page to pick up.
     */
    final void refreshSendLocationActivity(final List<PoiItem> positions, final int pageId) {
        LocationSearchResultActivity.LoadData data = new LocationSearchResultActivity.LoadData();
        data.positions = positions;
        data.pageId = pageId;
        EventBusManager.getInstance().post(data, "EVENT_LOCATIONSEARCHRESULT_REFRESH");
    }
    
    @Override
    public void onReGeocoded(ReGeocodeResult result) {
        // On the first callback, the marker anchor is set 28 pixels above the map centre, for
        // example (540, 426) becomes (540, 398). This runs before the null check, and a null
        // result returns before isFirstLocation is cleared, so the next callback repeats it.
        if (isFirstLocation) {
            int[] screenPoint = new int[2];
            screenPoint[0] = 0;
            screenPoint[1] = 0;
            getMapCentralPoint(screenPoint);
            if (mapView != null) {
                mapView.setCenterAnchor(screenPoint[0], screenPoint[1] - 28);
            }
        }
        if (null == result) {
            LoggerFactory.getTraceLogger().warn(TAG, "onReGeocoded, result is null");
            return;
        }
        if(hideLocation){
        	isOnReGeocoded = true;
        }
        if(cleanCacheEnable){
        	poisDataMap.clear();
        	poisDataIndex.clear();
        }
        // The selection is chosen in this order: a preset POI without an id, then a pending
        // search-page pick (used once), then a fresh geocode entry, but only when caches are being
        // cleared. On a first tab visit none of these applies unless a preset or pick is pending,
        // and the previous selection is kept.
        if (presetPOI != null && TextUtils.isEmpty(presetPOI.getPoiId())) {
            selectedPoint = presetPOI;
        } else if (searchResultPoint != null) {
            selectedPoint = searchResultPoint;
            searchResultPoint = null;
        } else if (cleanCacheEnable) {
            selectedPoint = getPoiItemByRGeo(result);
        }
        // On tab 0, row 0 is set to the current selection, or the selection is added when the list
        // is empty or row 0 is null.
        if (currentTabIndex == 0 ) {
            if (points.size() > 0 && points.get(0) == null) {
                points.add(selectedPoint);
            } else if (points.size() > 0) {
                points.set(0, selectedPoint);
            } else
                points.add(selectedPoint);
        }
        locationListAdapter.setSelectedPoint(selectedPoint);
        Message msg = myHandler.obtainMessage(MSG_UPDATE_LOC_LIST);
        myHandler.sendMessage(msg);
        // On the first geocode with caller coordinates, both lookups are turned back on and the
        // map moves there with a marker. This completes what onLocateSuccess paused.
        if (isFirstLocation) {
            if (longitude != -999999.0 && latitude != -999999.0) {
                mapView.setReGeocodeEnable(true);
                mapView.setPoiSearchEnable(true);
                updateMap(latitude, longitude, true, false);
                
            }
        }
        // Both flags are reset only after a non-null result, so a later tab visit's
        // cleanCacheEnable=false applies to exactly one callback.
        cleanCacheEnable = true;
        isFirstLocation = false;
    }
	
    /**
     * Payload of EVENT_POI_LOAD; pageIndex is the page of the keyword search to request.
     */
    public static class LoadData {
        public String keyWord;
        public int pageIndex;
    }

    @Subscribe(name = EVENT_POI_LOAD)
    public void onLoadEvent(LoadData data) {
        mapView.setSearchPOICategory(DEFAULT_SEARCH_CATEGORY);
        mapView.search(data.keyWord, data.pageIndex);
    }

    @Override
    public void onLoadMorePois() {
        if (mapView != null) {
            // pageIndex is raised before the request; onPoiSearched then overwrites it with the
            // page id actually returned.
            pageIndex++;
            mapView.poiAroundSearch(pageIndex);
        }
    }
    
    /**
	 * 点击列表后调用关闭
	 */
    private void handleOnGetMapThumbnail(PoiItem selectedPoint, Bitmap mapThumbnailBmp, OnPoiSelectedListener listener) {

		if (selectedPoint == null){
			return;
		}
		PoiItemExt data = new PoiItemExt(selectedPoint);
		data.setResizeBmp(mapThumbnailBmp);

		if ("android-ar-poiSearch".equals(appkey)) {
		    // A place that matches the keyword-search pick gets its keyword and -1 for both page
		    // and rank.
		    if (!TextUtils.isEmpty(searchGetPoiId) && searchGetPoiId.equals(data.getPoiId())) {
		        data.setKeyword(searchGetPoiKeyWord);
		        data.setPoiPage(-1);
		        data.setPoiRank(-1);
            } else {
                // Otherwise rank is the 1-based list position and page counts blocks of 15 rows.
                // For example, selected index 17 gives rank 18 and page 17 / 15 + 1 = 2.
                int poiRank = locationListAdapter.getSelectedIndex() + 1;
                int poiPage = locationListAdapter.getSelectedIndex() / 15 + 1;
                data.setPoiPage(poiPage);
                data.setPoiRank(poiRank);
            }
		}
		listener.onPoiSelected(data);
	}
}
