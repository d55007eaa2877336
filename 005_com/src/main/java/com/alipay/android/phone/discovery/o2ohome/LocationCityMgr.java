/*
 * Works out the city code, city name and coordinates sent with home-page requests, taking the
 * user's selected city first and a recent location fix second. It also manages an overlay that
 * shows location status and offers a button to locate again. Location results from the overlay
 * button or from startLocationTaskWithListener reach the callback on the UI thread. The callback
 * also supplies the parent layout the overlay is added to and removed from. switchUser replaces
 * the selected-city store so later lookups read the new account's choice.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.view.LocationView;
import com.alipay.android.phone.discovery.o2ohome.view.LocationView.emStyleType;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * 城市和位置管理
 */
@SuppressWarnings("deprecation")
public class LocationCityMgr {

	final Activity         context;
	private final LBSLocationWrap   locationWrap;
	private UserSelectCity userSelCity;
	LocationView           locationView;
    LocationCallback       callback;
	public LocationCityMgr(Activity ctx, LocationCallback callback, int below, int marginTop) {
		this.context = ctx;
		this.callback = callback;
		this.userSelCity = new UserSelectCity(ctx, false);
		this.locationWrap = LBSLocationWrap.getInstance();
		mBelowId = below;
		mMarginTop = marginTop;
	}

	/**
	 * Field initializers run before the constructor body, so these zeros never overwrite the
	 * values the constructor sets, even though they appear after it.
	 */
	private int mBelowId = 0;
	private int mMarginTop = 0;

	public class Location {
		public double latitude;
		public double longitude;
		public String adCode;
		public String cityName;

		/**
		 * Validity rests only on adCode; the coordinates may still hold the -360.0 sentinel, which
		 * lies outside any real latitude or longitude and marks them as unset.
		 */
		public boolean isInvalid() {
			return TextUtils.isEmpty(this.adCode);
		}

		public Location() {
			this.latitude = this.longitude = -360.0;
		}
	}

	/**
	 * Falls back to the recent fix when none is given. A selected city with both code and name
	 * supplies them; the fix always supplies coordinates, and its own city is used only when no
	 * selected city filled the code. With no selection and a fix in "杭州市", cityName becomes "杭州"
	 * with the fix's adCode. Returns null when neither source exists or no adCode results.
	 */
	public Location getHomeRpcParam(LBSLocation localLocation) {
	    LBSLocation location = localLocation;
	    if(location == null){
	        location = getLastLocation();
	    }
		Location vo = null;
		CityVO city = userSelCity.getSelectCity();
		if (location != null || city != null) {
			vo = new Location();
			if (city != null && city.adCode != null && city.city != null) {
				vo.adCode = city.adCode;
				vo.cityName = city.city;
			}
			if (location != null) {
				vo.longitude = location.getLongitude();
				vo.latitude = location.getLatitude();
				if (vo.isInvalid()) {
						String cityName = location.getCity();
						if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
							cityName = cityName.substring(0, cityName.length()-1);
						}

						vo.cityName = cityName;
						vo.adCode = location.getAdCode();
				}
			}
			if(vo.isInvalid()){
				vo = null;
			}
		}
		return vo;
	}

    /**
     * 获取首页的业务参数
     * @param adCode 城市编码
     * @param cityName 城市名
     * @return 参数无效时返回null
     */
    public Location getHomeRpcParam(String adCode, String cityName) {
        Location vo = null;
        vo = new Location();
        vo.adCode = adCode;
        vo.cityName = cityName;
        // Reads the wrapper's last fix directly, without the two-minute filter of getLastLocation;
        // without a fix, the coordinates stay at -360.0 but the result is still valid if adCode is
        // set.
        LBSLocation location = locationWrap.getLastLocation();
        if (location != null) {
            vo.longitude = location.getLongitude();
            vo.latitude = location.getLatitude();
        }
        if (vo.isInvalid()) {
            vo = null;
        }
        return vo;
    }

	/**
	 * 获取上一次定位的位置，如果超过两分钟，则返回null
	 * @return 上一次定位的位置
	 */
	public LBSLocation getLastLocation() {
	    if (locationWrap != null) {
	        LBSLocation location = locationWrap.getExpiresTwoMinutes("o2oHomePage");
	        // A fix without an adCode cannot name a city, so it counts as no fix.
	        if(location != null && TextUtils.isEmpty(location.getAdCode())){
	            location = null;
	        }
            return location;
	    }
	    return null;
	}

	/**
	 * Never returns null: an empty string stands for no selection or a selection without a code.
	 */
	public String getSelectAdCode() {
        // 获取用户最后一次选择的城市
        String selCityCode = "";
        CityVO selectCity = userSelCity.getSelectCity();
        if(selectCity != null){
        	if(selectCity.adCode!=null){
        		selCityCode = selectCity.adCode;
        	}else{
        		selCityCode = "";
        	}

        }else{
        	selCityCode = "";
        }

        return selCityCode;
	}

	public void saveSelectCityInfo(String adCode, String city) {
		userSelCity.saveSelectCityInfo(adCode, city);
	}

	public void showLocationView(emStyleType style) {
		// Hiding detaches and forgets the view so the next non-hide call builds a fresh one; if no
		// parent is available, the view is kept.
		if(emStyleType.EM_STYLE_HIDE == style) {
			if (this.locationView != null) {
				this.locationView.changeStyleType(style);
				RelativeLayout parent = callback.getLocationViewParent();
				if(parent != null){
					parent.removeView(this.locationView);
					this.locationView = null;
				}
			}
			return;
		}
		if (this.locationView == null) {
			this.locationView = new LocationView(this.context);
            this.locationView.setBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the loading style, then requests a new fix whose result goes to the
                    // callback.
                    locationView.changeStyleType(emStyleType.EM_STYLE_LOADING);
                    startLocationTaskWithListener();
                }
            });
            RelativeLayout parent = callback.getLocationViewParent();
            if (parent != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, this.mMarginTop, 0, 0);
                params.addRule(RelativeLayout.BELOW, this.mBelowId);
				this.locationView.setLayoutParams(params);
                parent.addView(this.locationView);
            }
		}
		this.locationView.changeStyleType(style);
	}

	public void startLocationTaskWithListener() {
	    locationWrap.startLocationTask(new LBSWrapListener() {
            @Override
            public void onLocationResult(final boolean isSuccess, final LBSLocation lbsLocation) {
                // The result is posted to the UI thread so the callback can update views.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    	callback.onLocationResult(isSuccess, lbsLocation);
                    }
                });
            }
        }, "o2oHomePage");
	}

	/**
	 * 账号更换时调用更新数据
	 */
	public void switchUser() {
		userSelCity = new UserSelectCity(context, true);
	}
}
