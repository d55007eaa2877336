/*
 * Shows the people sharing their location on a map, together with the user's own position and a
 * strip of avatars. onCreate reads the first users from the intent and builds the map and gallery.
 * onResume, or the permission guide's listener, then starts continuous location and two timers on
 * mainHandler: a one-minute auto-close and a 30-second locating timeout. Each fix sets
 * currentPoint and is forwarded to the callback held by RTShareLocationService, and
 * updateMapPoints replaces the user list. Exiting through stopSharing tells the callback that
 * sharing ended, while onBackPressed only stops local updates.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPermissionSetting;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APHorizontalScrollView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.framework.service.OnCameraChangeListener;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.legotoolkit.rtsharelocation.R;
import com.alipay.mobile.legotoolkit.rtsharelocation.api.RTShareLocationCallBack;
import com.alipay.mobile.legotoolkit.rtsharelocation.model.GalleryAdapter;
import com.alipay.mobile.legotoolkit.rtsharelocation.model.LocationUserInfo;
import com.alipay.mobile.legotoolkit.rtsharelocation.service.RTShareLocationService;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointAvatar;
import com.alipay.mobile.map.widget.APShareMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShareLocationActivity extends BaseActivity implements OnClickListener, OnCameraChangeListener, OnLBSLocationListener {
    
    // 地图
    private MapService mapService;
    /**
     * Package-private so that MapLoadedListener and UserLocationHandler can draw on it; onCreate
     * obtains it from MapService.
     */
    APShareMapView mapView;
    final static String LOG_TAG = "socialsdk_" + ShareLocationActivity.class.getSimpleName();
    // 退出共享按钮
    private APButton quitButton;
    // 返回按钮
    private APButton backButton;
    // 共享用户头像显示控件1
    private APHorizontalScrollView galleryScroll;
    // 共享用户头像显示控件2
    private APLinearLayout galleryLayout;
    // 共享文字提示
    private APTextView tipText;
    /**
     * Static, so the first-exit hint appears once per process rather than once per page; on any
     * later page, back leaves at once.
     */
    private static boolean firstQuitPrompt = true;
    /**
     * Stays null unless the current user is among the users; myAvatarSet then makes sure
     * setMyAvatar runs at most once per page.
     */
    private String myAvatarUrl = null;
    /**
     * Taken from AuthService; when no user info exists it stays null, and then only entries whose
     * id is also null count as the current user.
     */
    private String myUserId;
    private boolean myAvatarSet = false;
    private GalleryAdapter galleryAdapter;
    // 全局定位按钮
    private APImageView locateButton;
    private APImageView locateHoverIcon;
    /**
     * Null until the first fix; LocatingTimeoutTask reads it to decide whether to alert.
     */
    LatLonPoint currentPoint = null;
    private boolean centerOnFirstFix = false;
    /**
     * Set once any camera move has finished; from then on every camera change greys the locate
     * icon until the locate button clears it.
     */
    private boolean cameraMoved = false;
    /**
     * Set only by MapLoadedListener; while it is false, updateMapView parks its points in
     * pendingPoints.
     */
    boolean mapLoaded = false;
    List pendingPoints = null;
    /**
     * Lets onResume open the permission guide at most once per page instance.
     */
    private boolean permissionGuideNeeded = true;
    /**
     * Has no initializer, so it holds Java's default of 0, the only what value that
     * UserLocationHandler acts on.
     */
    public static int MSG_UPDATE_MAP_TO_LOC;
    /**
     * Built with the activity, so it uses the looper of the thread that creates the activity; both
     * timer tasks run on it, and it is also given to the gallery adapter.
     */
    private Handler mainHandler = new UserLocationHandler(this);
    /**
     * Each task is a single reused instance, so removeCallbacks in the restart methods can cancel
     * an earlier posting before posting it again.
     */
    private Runnable autoCloseTask = new AutoCloseTask(this);
    private Runnable locatingTimeoutTask = new LocatingTimeoutTask(this);
    private LBSLocationManagerService locationService;
    
    /**
     * The count includes the current user: three entries format the sharing string with 3.
     */
    private void updateTipText(ArrayList users) {
        if (users == null || users.isEmpty()) {
            tipText.setText(getResources().getString(R.string.share_location));
        } else {
            tipText.setText(getResources().getString(R.string.loation_people_sharing, users.size()));
        }
    }
    
    /**
     * Splits the list into the current user, whose icon becomes the map avatar the first time it
     * is seen, and everyone else, whose locations become avatar points. A null or empty list
     * returns early and leaves the map unchanged, but a list that holds only the current user
     * clears the points. For example, users me, A and B with myUserId me give two points, A and B.
     */
    private void updateMapView(ArrayList users) {
        LoggerFactory.getTraceLogger().info(LOG_TAG, "updateMapView");
        if (users == null || users.size() <= 0) {
            return;
        }
        LoggerFactory.getTraceLogger().info(LOG_TAG, "users.size() " + users.size());
        List otherUsers = new ArrayList();
        for (LocationUserInfo info : (ArrayList<LocationUserInfo>) users) {
            if (info != null) {
                if (!TextUtils.equals(info.getId(), myUserId)) {
                    otherUsers.add(info);
                } else if (!myAvatarSet) {
                    myAvatarSet = true;
                    myAvatarUrl = info.getIcon();
                    LoggerFactory.getTraceLogger().info(LOG_TAG, "setMyAvatar: " + myAvatarUrl);
                    mapView.setMyAvatar(myAvatarUrl);
                }
            }
        }
        // 在地图上展示共享用户位置
        LoggerFactory.getTraceLogger().info(LOG_TAG, "updateMapView");
        if (otherUsers.size() > 0) {
            // 将共享用户的坐标显示成马克点
            List avatarPoints = new ArrayList();
            for (LocationUserInfo info : (List<LocationUserInfo>) otherUsers) {
                LatLonPointAvatar point = new LatLonPointAvatar();
                point.setLatitude(info.getLocation().getLatitude());
                point.setLongitude(info.getLocation().getLongitude());
                point.setAvatarUrl(info.getIcon());
                avatarPoints.add(point);
            }
            // When the map is not yet loaded, these points replace any earlier pending set, so
            // only the newest list is drawn once loading finishes.
            if (mapLoaded) {
                mapView.showPoints(avatarPoints);
            } else {
                // 地图尚未加载完成，待加载完成后再显示
                LoggerFactory.getTraceLogger().info(LOG_TAG, "---updateMapView,but mapView has not loaded ");
                pendingPoints = avatarPoints;
            }
        } else {
            // Clearing pendingPoints as well stops an older parked list from reappearing when the
            // map finishes loading.
            pendingPoints = null;
            mapView.showPoints(null);
        }
    }
    
    // 自动关闭计时器重置
    final void restartAutoCloseTimer() {
        // Cancels any pending AutoCloseTask and posts it again 60000 ms ahead, so the page closes
        // one minute after the last restart: a resume at 0 s followed by another at 20 s moves the
        // close from 60 s to 80 s.
        if (mainHandler != null) {
            if (null != autoCloseTask) {
                mainHandler.removeCallbacks(autoCloseTask);
            }
            // gap 一分钟
            long AUTO_CLOSE_TIME = 1000 * 60;
            mainHandler.postDelayed(autoCloseTask, AUTO_CLOSE_TIME);
        }
    }
    
    // 定位超时计时器
    final void restartLocatingTimeout() {
        // Same pattern with a 30 s delay. Only onBackPressed and onDestroy cancel these timers.
        if (mainHandler != null) {
            if (null != locatingTimeoutTask) {
                mainHandler.removeCallbacks(locatingTimeoutTask);
            }
            // 30秒后定位失败
            long LOCATION_TIMEOUT = 1000 * 30;
            mainHandler.postDelayed(locatingTimeoutTask, LOCATION_TIMEOUT);
        }
    }
    
    /**
     * 启动自己持续定位功能
     */
    final void startLocationUpdates() {
        // Requests continuous high-accuracy fixes, without an address, delivered to
        // onLocationUpdate. onResume and the permission listener call this again, so the earlier
        // request for this listener is stopped first.
        LoggerFactory.getTraceLogger().info(LOG_TAG, "开始请求持续定位");
        LBSLocationRequest req = new LBSLocationRequest();
        req.setBizType("android_social_legotoolkit");
        // 不需要地址信息
        req.setNeedAddress(false);
        // 持续定位，不需要设置为单次定位
        req.setOnceLocation(false);
        // 设置定位精度，暂时定为高精度
        req.setIsHighAccuracy(true);
        // 设置回调间隔，每10秒返回一次定位结果
        req.setCallbackInterval(10000L);
        // 先停止定位再重新定位
        getLocationService().stopLocation(this);
        // start
        getLocationService().locationWithRequest(req, this);
        LoggerFactory.getTraceLogger().info(LOG_TAG, "开始请求持续定位结束");
    }
    
    // 从RTShareLocationService中获取共享的RTShareLocationCallBack对象
    private static RTShareLocationCallBack findShareCallBack() {
        // Looks the service up on every call and returns the callback from its last shareLocation,
        // or null when the service or the callback is absent.
        RTShareLocationCallBack model = null;
        RTShareLocationService service = (RTShareLocationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RTShareLocationService.class.getName());
        if (service != null) {
            model = service.getRTShareLocationCallBack();
        } 
        return model;
    }
    
    private LBSLocationManagerService getLocationService() {
        if (locationService == null) {
            locationService = (LBSLocationManagerService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
        }
        return locationService;
    }
    
    /**
     * Called by the auto-close task and the exit dialog, which then finish the page themselves; it
     * stops updates and notifies the callback, if one exists, that sharing ended.
     */
    protected final void stopSharing() {
        LoggerFactory.getTraceLogger().info(LOG_TAG, "共享位置页面退出 通知会话结束定位");
        // 如果退出时，停止获取LBS信息
        getLocationService().stopLocation(this);
        RTShareLocationCallBack model = findShareCallBack();
        if (model != null) {
            model.onLocationSharingStop();
        }
    }
    
    // 返回按钮事件处理
    @Override
    public void onBackPressed() {
        // Back leaves without calling onLocationSharingStop: it cancels both timers, stops local
        // updates and posts true under quit_share_lbs_page instead.
        mainHandler.removeCallbacks(autoCloseTask);
        mainHandler.removeCallbacks(locatingTimeoutTask);
        getLocationService().stopLocation(this);
        EventBusManager.getInstance().post(new Boolean(true), "quit_share_lbs_page");
        LoggerFactory.getTraceLogger().info(LOG_TAG, "共享位置页面退出 通知会话继续定位");
        super.onBackPressed();
    }
    
    @Override
    public void onCameraChange(LatLonPoint point) {
        if (locateHoverIcon != null && cameraMoved) {
            locateHoverIcon.setImageResource(R.drawable.location_gray);
        }
    }
    
    @Override
    public void onCameraChangeFinish(LatLonPoint point) {
        cameraMoved = true;
    }
    
    /**
     * Back shows the hint the first time in the process and afterwards leaves at once; quit asks
     * for confirmation first; locate recentres on the latest fix and resets cameraMoved so the
     * icon turns blue.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (firstQuitPrompt) {
                firstQuitPrompt = false;
                alert(null, // title
                        getString(R.string.location_first_quit_hint_msg), // message
                        getString(R.string.confirm), new QuitConfirmListener(this), getString(R.string.cancel), new DismissDialogListener(this));
            } else {
                onBackPressed();
            }
        } else if (v == quitButton) {
            alert(null, // title
                    getString(R.string.stop_share_tip), // message
                    getString(R.string.confirm_stop_share), // 确定按钮文字
                    new StopSharingListener(this), getString(R.string.cancel), // 取消按钮文字
                    new CancelDialogListener(this));
        } else if (v == locateButton) {
            LoggerFactory.getTraceLogger().info(LOG_TAG, "locatingBack");
            cameraMoved = false;
            mapView.moveToLatLng(currentPoint);
            locateHoverIcon.setImageResource(R.drawable.location_blue);
        } else {
            LoggerFactory.getTraceLogger().info(LOG_TAG, "click on other views");
        }
    }
    
    /**
     * Looks up the current user id before reading the LBSShareUsers extra, because the avatar is
     * found by matching that id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_share_activity);
        EventBusManager.getInstance().register(this);
        // 退出共享按钮
        quitButton = (APButton)findViewById(R.id.quit);
        quitButton.setContentDescription(getResources().getString(R.string.share_description_quit));
        // 返回按钮
        backButton = (APButton)findViewById(R.id.back);
        backButton.setContentDescription(getResources().getString(R.string.share_description_back));
        // 共享文字提示
        tipText = (APTextView)findViewById(R.id.tip);
        // 注册按钮点击事件
        quitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Makes only the first fix after creation centre the map and turn the locate icon blue.
        centerOnFirstFix = true;
        galleryScroll = (APHorizontalScrollView)findViewById(R.id.scroll);
        galleryScroll.setHorizontalFadingEdgeEnabled(true);
        galleryScroll.setFadingEdgeLength(100);
        galleryLayout = (APLinearLayout)findViewById(R.id.gallery);
        galleryAdapter = new GalleryAdapter(this, galleryLayout);
        galleryAdapter.setHandler(mainHandler);
        // 全局定位按钮
        locateButton = (APImageView)findViewById(R.id.location_share_back);
        locateButton.setContentDescription(getResources().getString(R.string.share_description_location));
        locateButton.setOnClickListener(this);
        // 全局定位按钮悬浮层
        locateHoverIcon = (APImageView)findViewById(R.id.location_share_back_hover);
        AuthService authService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AuthService.class.getName());
        if (authService != null && authService.getUserInfo() != null) {
            myUserId = authService.getUserInfo().getUserId();
        }
        // 用户信息显示部分
        Intent intent = getIntent();
        ArrayList<LocationUserInfo> users = null;
        if (intent != null) {
            users = (ArrayList<LocationUserInfo>)intent.getSerializableExtra("LBSShareUsers");
        }
        // 我的信息，方便直接获取头像url
        LocationUserInfo myInfo = null;
        if (users != null && users.size() > 0) {
            Iterator<LocationUserInfo> it = users.iterator();
            while (it.hasNext()) {
                LocationUserInfo info = it.next();
                if (info != null && TextUtils.equals(info.getId(), myUserId)) {
                    myInfo = info;
                    break;
                }
            }
        }
        if (myInfo != null) {
            myAvatarUrl = myInfo.getIcon();
            // An empty string in place of null lets the check below set the avatar now, so
            // updateMapView will not set it later even if an icon arrives.
            if (myAvatarUrl == null) {
                myAvatarUrl = "";
            }
        }
        // 实例化地图控件，给控件的显示容器设置layoutParam参数
        mapService = (MapService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MapService.class.getName());
        
        mapView = (APShareMapView)mapService.getShareMapView(ShareLocationActivity.this);
        APLinearLayout mapContainer = (APLinearLayout)findViewById(R.id.map_container);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mapContainer.addView((View)mapView, layoutParams);
        if (myAvatarUrl != null && !myAvatarSet) {
            myAvatarSet = true;
            // 设置个人头像
            LoggerFactory.getTraceLogger().info(LOG_TAG, "setMyAvatar at init: " + myAvatarUrl);
            mapView.setMyAvatar(myAvatarUrl);
        }
        mapView.onCreateView(savedInstanceState);
        mapView.setOnCameraChangeListener(this);
        // Registered before updateMapView below, so any points parked while the map loads are
        // drawn by MapLoadedListener.
        mapView.setAPOnMapLoadedListener(new MapLoadedListener(this));
        galleryAdapter.addAllUsers(users);
        updateMapView(users);
        updateTipText(users);
    }
    
    @Override
    protected void onDestroy() {
        // Passing null removes every pending task and message, both timers included, before the
        // map and listeners are released.
        mainHandler.removeCallbacksAndMessages(null);
        getLocationService().stopLocation(this);
        // 去除地图
        mapService = null;
        if (mapView != null) {
            mapView.onDestroyView();
            mapView.setOnLocateListener(null);
            mapView.setAPOnMapLoadedListener(null);
        }
        // listener去除
        if (quitButton != null) {
            quitButton.setOnClickListener(null);
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
        }
        // 取消EventBus监听
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }
    
    @Override
    public void onLocationFailed(int resultStatus) {
        LoggerFactory.getTraceLogger().warn(LOG_TAG, "onLocationFailed");
        // 这里不响应，由LocatingTimeoutTask超时进行处理
    }
    
    /**
     * Each fix replaces currentPoint, which turns the locating timeout into a no-op, and is passed
     * to the callback as latitude and longitude when a callback exists.
     */
    @Override
    public void onLocationUpdate(LBSLocation lbsLocation) {
        LoggerFactory.getTraceLogger().warn(LOG_TAG, "onLocationUpdate");
        currentPoint = new LatLonPoint();
        currentPoint.setLatitude(lbsLocation.getLatitude());
        currentPoint.setLongitude(lbsLocation.getLongitude());
        if (centerOnFirstFix) {
            centerOnFirstFix = false;
            mapView.moveToLatLng(currentPoint);
            locateHoverIcon.setImageResource(R.drawable.location_blue);
        }
        
        RTShareLocationCallBack model = findShareCallBack();
        if (model != null) {
            // 主动通知更新自己的位置
            model.onLocationUpdate(lbsLocation.getLatitude(), lbsLocation.getLongitude());
        }
    }
    
    /**
     * Only the map view is paused; the timers and location updates are not stopped here.
     */
    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPauseView();
        }
        super.onPause();
    }
    
    /**
     * Without location permission, and where the guide is supported, the first resume opens the
     * guide and leaves the start-up to LocationSettingListener. Every other resume, including the
     * one after returning from the guide, restarts both timers and location updates even if
     * permission is still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResumeView();
        }
        if (!LocationPermissionSetting.isHasLocation(this) && permissionGuideNeeded && LocationPermissionSetting.isSupportGuide()) {
            permissionGuideNeeded = false;
            HashMap attachMap = new HashMap();
            attachMap.put("forceShow", "true");
            LocationPermissionSetting.locPerSetting(this, new LocationSettingListener(this), "legotoolkit", attachMap);
        } else {
            restartAutoCloseTimer();
            restartLocatingTimeout();
            startLocationUpdates();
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
     * Rebuilds the gallery, map and tip text from the LocationUserInfos entry. A null bundle gives
     * a null list, so updateMapView returns early and the map points stay as they were.
     */
    public void updateMapPoints(Bundle bundle) {
    	LoggerFactory.getTraceLogger().debug("legotoolkitTag", "updateMapPoints");
    	
    	ArrayList<LocationUserInfo> users = null;
    	
    	if(null != bundle)
    	{
    		users = (ArrayList<LocationUserInfo>)bundle.getSerializable("LocationUserInfos");
    	}
        galleryAdapter.removeAllUsers();
        galleryAdapter.addAllUsers(users);
        updateMapView(users);
        updateTipText(users);
    }
}
