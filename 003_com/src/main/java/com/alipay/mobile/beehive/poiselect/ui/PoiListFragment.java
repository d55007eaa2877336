/*
 * Shows a list of places near a location, for picking one. The location comes from the fragment
 * arguments or from a one-shot device fix, which needs the fine-location permission first.
 * Searches go through GeocodeService in pages of 20, and paging stops at 100 items. The first page
 * arrives through mLoadListener and replaces the list. Later pages load when the list is scrolled
 * to its end and arrive through mLoadMoreListener, which appends them. The longitude/latitude
 * sentinel and the canRefresh, hasMore and isRpcSuccess flags coordinate the path from locating to
 * querying to updating the list. Search results reach the UI through @UiThread methods, because
 * the first search is submitted to a background executor.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.poiselect.adapter.PoiListAdapter;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.api.PoiSelectParams;
import com.alipay.mobile.beehive.poiselect.util.Constants;
import com.alipay.mobile.beehive.poiselect.util.PoiMdapUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.map.exception.GeocodeException;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(resName = "fragment_poi_list")
public class PoiListFragment extends BasePoiFragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener{

	/**
	 * Request code for the location permission.
	 */
	private static final int REQUEST_LOCATION_PERMISSION = 2;

	/**
	 * Read from the "poi_params" argument in onCreate. Never null after onCreate, because it falls
	 * back to a default instance.
	 */
	protected PoiSelectParams params;

	// 搜索参数
	public String appKey;
	public String title;
    public String keyword;
	public String city;
	/**
	 * Set only when the arguments already carry coordinates. It then makes addLatLngByCity send
	 * those coordinates even if a city is also given.
	 */
	private boolean hasCustomLatlng;
	// 定位获取的经纬度
	double longitude = -999999d;
	double latitude = -999999d;
	// 所在城市
	String locatedCity;
	// 是否国外
	public boolean isOverseas;

	@ViewById(resName = "titleBar")
	APTitleBar titleBar;
	@ViewById(resName = "poi_list")
	APListView listView;
	/**
	 * Loading indicator added as the last list footer. It is shown while a location or search is
	 * running, and finishRefresh hides it.
	 */
	View footer;

	private PoiListAdapter adapter;
	/**
	 * Backing list shared with the adapter. updateList mutates it in place and then notifies the
	 * adapter.
	 */
	private List<PoiItem> items = new ArrayList<PoiItem>();

	// 控制在滚动到节点时查询更多数据 true:查询 false:不查询
	boolean canRefresh;
	/**
	 * Page index for the next loadMoreData call. It is only meaningful while hasMore is true.
	 */
	int nextPage;
	boolean hasMore;
	/**
	 * Becomes true once the first page returns a non-null list. After that, swipe retries and
	 * repeat first loads are skipped.
	 */
	boolean isRpcSuccess;

    private BeehiveService mBeehiveService;

	private View currLocationHeader;
	private boolean needCheckLoaction;

    /**
     * second load
     */
	private OnPoiSearchListener mLoadMoreListener = new OnPoiSearchListener() {
		@Override
		public void onPoiSearched(List<PoiItem> items, int pageNum, int pageCount) {
			LoggerFactory.getTraceLogger().debug(TAG, "onPoiSearched: items=" + items + " pageNum=" + pageNum +
					" pageCount=" + pageCount);
			canRefresh = true;
			finishRefresh();
			if (items != null) {
				// 最多只能获取100条
				hasMore = pageNum < pageCount - 1 && (pageNum + 1) * 20 < 100;
				if (hasMore) {
					nextPage = pageNum + 1;
				}
				updateList(items, true);
            }
        }
    };

    /**
     * First load
     */
	OnPoiSearchListener mLoadListener = new OnPoiSearchListener() {
		@Override
		public void onPoiSearched(List<PoiItem> items, int pageNum, int pageCount) {
			LoggerFactory.getTraceLogger().debug(TAG, "onPoiSearched: items=" + items + " pageNum=" + pageNum +
					" pageCount=" + pageCount);
			canRefresh = true;
			finishRefresh();
			if (items != null) {
				isRpcSuccess = true;
                hasMore = pageNum < pageCount - 1 && (pageNum + 1) * 20 < 100;
                if (hasMore) {
                    nextPage = pageNum + 1;
                }
                updateList(items, false);
            }
        }
    };

    @Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			params = getArguments().getParcelable("poi_params");
		}
		if (params == null) {
			// 设置缺省参数
			params = new PoiSelectParams();
		}
		longitude = params.longitude;
		latitude = params.latitude;
		title = params.title;
		appKey = params.appKey;
		city = params.city;
        keyword = params.keyword;
		// Fallback search key used when the caller supplies none.
		if (TextUtils.isEmpty(appKey)) {
			appKey = "android-live-poiSearch";
		}
        mBeehiveService = MicroServiceUtil.getMicroService(BeehiveService.class);

		LoggerFactory.getTraceLogger().debug(TAG, "onCreate: params=" + params);
	}

	/**
	 * Fills the search filters. If a city is set and the coordinates did not come from the caller,
	 * it sends Constants.INVALID_LATLONPOINT, so the search is by city and not by position.
	 */
	final void addLatLngByCity(LatLonPoint latLonPoint, SearchPoiRequest request) {
		if (!TextUtils.isEmpty(city)) {
			request.setCity(city);
		}
        if (!TextUtils.isEmpty(keyword)) {
            request.setKeywords(keyword);
        }
		if (!TextUtils.isEmpty(city) && !hasCustomLatlng) {
			request.setLatlng(Constants.INVALID_LATLONPOINT);
		} else {
			request.setLatlng(latLonPoint);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LoggerFactory.getTraceLogger().debug(TAG, "onActivityCreated: isRpcSuccess=" + isRpcSuccess +
				" longitude=" + longitude + " latitude=" + latitude + " locatedCity=" + locatedCity);
		initListView();
		// Locates first if the located city is wanted but unknown, or if either coordinate is
		// still the sentinel. Otherwise it searches around the supplied coordinates with a reverse
		// geocode. The isRpcSuccess check stops a repeat search when the view is created again
		// after a successful load.
		if ((params.showLocatedCity && StringUtils.isEmpty(locatedCity))
				|| longitude == -999999d || latitude == -999999d) {
			footer.setVisibility(View.VISIBLE);
			startLocation();
		} else if (!isRpcSuccess) {
			hasCustomLatlng = true;
			footer.setVisibility(View.VISIBLE);
			queryNearbyLocations(true);
		}

		titleBar.setGenericButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openSearch();
			}
		});
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitleText(title);
		}
	}

	private void initListView() {
		// Inflated with listView as parent but not attached. It must be added as a footer before
		// setAdapter, which happens further down.
		footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_load_more, listView, false);
		footer.setVisibility(View.GONE);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		listView.setFooterDividersEnabled(false);
		// Pull-down retry works only at the top of the list, only before a successful first load,
		// and only while no load is running. It re-searches if coordinates are known and otherwise
		// locates again.
		listView.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
			@Override
			public void onSwipeDown() {
				if (canRefresh && !isRpcSuccess && listView.getFirstVisiblePosition() == 0) {
					canRefresh = false;
					footer.setVisibility(View.VISIBLE);
					if (longitude != -999999d && latitude != -999999d) {
						queryNearbyLocations(true);
					} else {
						startLocation();
					}
				}
			}
		});
		// Divider footer, added without data and not selectable.
		listView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_divider, listView, false), null, false);
		listView.addFooterView(footer, null, false);
		initListHeader();

		// All headers and footers are added before this adapter is set. Headers added later by
		// addLocatedCityHeader go after the existing ones.
		adapter = new PoiListAdapter(getActivity(), items, true);
		listView.setAdapter(adapter);
		canRefresh = true;
	}

	private void initListHeader() {
		// The "hide location" header carries null data. onItemClick therefore gets a null item and
		// reports onHideLocationSelected. Its check mark shows only when no current place name was
		// passed.
		if (params.showHideLocation) {
			View hideLocationHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_hide_location, listView, false);
			if (StringUtils.isEmpty(params.name)) {
				hideLocationHeader.findViewById(R.id.poiselect_selection_mark).setVisibility(View.VISIBLE);
			}
			listView.addHeaderView(hideLocationHeader, null, true);
		}
		// Skips the city header when the located city equals the current place name, so the same
		// entry is not shown twice.
		if (params.showLocatedCity && !StringUtils.isEmpty(locatedCity) && !StringUtils.equals(locatedCity, params.name)) {
			addLocatedCityHeader(locatedCity);
		}
		if (!StringUtils.isEmpty(params.name)) {
			currLocationHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_current_location, listView, false);
			((APTextView) currLocationHeader.findViewById(R.id.poiselect_title)).setText(params.name);
			APTextView addrTextView = ((APTextView) currLocationHeader.findViewById(R.id.poiselect_addr));
			if (!StringUtils.isEmpty(params.addr)) {
				addrTextView.setVisibility(View.VISIBLE);
				addrTextView.setText(params.addr);
			} else {
				addrTextView.setVisibility(View.GONE);
			}
			currLocationHeader.findViewById(R.id.poiselect_selection_mark).setVisibility(View.VISIBLE);
			// The header carries a PoiItem built from params, so tapping it returns the caller's
			// current place like any other result.
			PoiItem item = new PoiItem();
			item.setTitle(params.name);
			item.setSnippet(params.addr);
			item.setPoiId(params.poiId);
			item.setShopID(params.shopId);
			listView.addHeaderView(currLocationHeader, item, true);
		}
	}

    @Override
	public void onResume() {
		super.onResume();
		// Relocates on resume only when the flag is set, the permission executor reports location
		// available, and the same missing-city-or-coordinates condition as onActivityCreated
		// holds.
		if (needCheckLoaction && this.isHasLocation()) {
            if ((params.showLocatedCity && StringUtils.isEmpty(locatedCity)) || longitude == -999999d || latitude == -999999d) {
                doStartLocation();
            }
        }
    }

    private boolean isHasLocation() {
        if (mBeehiveService.getLocationPermissionSettingExecutor() != null) {
            if (mBeehiveService.getLocationPermissionSettingExecutor().isHasLocation(getActivity())) {
                return true;
            }
        }
        return false;
    }

    private boolean needShowLPSBtn() {
        if (mBeehiveService != null && mBeehiveService.getLocationPermissionSettingExecutor() != null) {
            // 系统设置项没有开启并且支持跳转
            if (!mBeehiveService.getLocationPermissionSettingExecutor().isHasLocation(getActivity())
                    && mBeehiveService.getLocationPermissionSettingExecutor().isSupportGuide(getActivity())) {
                return true;
            }
        }
        return false;
    }

    final void openSearch() {
		PoiSearchFragment searchFragment = new PoiSearchFragment_();
		Bundle bundle = new Bundle();
		bundle.putDouble("longitude", longitude);
		bundle.putDouble("latitude", latitude);
		bundle.putBoolean("isOverseas", isOverseas);
		bundle.putString("appKey", appKey);
		bundle.putString("city", city);
		bundle.putBoolean("hasCustomLatlng", hasCustomLatlng);
		bundle.putString("searchHint", params.searchHint);
		searchFragment.setArguments(bundle);
		FragmentManager manager = getActivity().getSupportFragmentManager();
		// Assumes this fragment was added with the tag "poi_list". The back stack entry makes Back
		// remove the search fragment and show this list again.
		manager.beginTransaction().hide(manager.findFragmentByTag("poi_list"))
				.add(R.id.poiselect_fragment_container, searchFragment)
				.addToBackStack(null).commit();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		LoggerFactory.getTraceLogger().debug(TAG, "onRequestPermissionsResult: ");
		if (requestCode == REQUEST_LOCATION_PERMISSION) {
			// Check if the only required permission has been granted
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Location permission has been granted, start to get current location.
				LoggerFactory.getTraceLogger().debug(TAG, "Request permission succeeded, start location..");
				doStartLocation();
			} else {
				// Permission request was denied.
				LoggerFactory.getTraceLogger().debug(TAG, "Permission request denied by user.");
				finishRefresh();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Execute the actual location process
	 */
	private void doStartLocation() {
		LoggerFactory.getTraceLogger().debug(TAG, "doStartLocation()");
		// One-shot fix: each callback unregisters its listener before doing anything else.
		final LBSLocationManagerProxy instance = LBSLocationManagerProxy.getInstance();
		final Context appContext = this.getActivity().getApplicationContext();
		instance.requestLocationUpdates(appContext,
				new LBSLocationListener() {
					@Override
					public void onLocationUpdate(LBSLocation location) {
						instance.removeUpdates(appContext, this);
						// Ignores the result if the fragment has no activity or the activity is
						// finishing, so the views are not touched after teardown.
						if (getActivity() != null && !getActivity().isFinishing()) {
							LoggerFactory.getTraceLogger().debug(TAG, "onLocationUpdate: location=" + location);
							if (location == null) {
								finishRefresh();
								return;
							}
							boolean needReGeocode = true;
							if (!StringUtils.isEmpty(location.getCity())) {
								locatedCity = location.getCity();
							}
							// Device coordinates replace only sentinel values, so coordinates from
							// the caller are kept. A country matching either compared spelling
							// counts as domestic. Any other non-empty country marks the location
							// overseas. In both cases the reverse geocode is skipped. An empty
							// country, or coordinates already known, leaves needReGeocode true.
							if (longitude == -999999d || latitude == -999999d) {
								longitude = location.getLongitude();
								latitude = location.getLatitude();
								if ("中国".equals(location.getCountry()) || "中國".equals(location.getCountry())) {
									needReGeocode = false;
								} else if (!StringUtils.isEmpty(location.getCountry())) {
									isOverseas = true;
									needReGeocode = false;
								}
							}
							if (params.showLocatedCity && !StringUtils.isEmpty(locatedCity) && !StringUtils.equals(locatedCity, params.name)) {
								addLocatedCityHeader(locatedCity);
							}
							if (!isRpcSuccess) {
								footer.setVisibility(View.VISIBLE);
								queryNearbyLocations(needReGeocode);
							}
						}
					}

					@Override
					public void onLocationFailed(int i) {
						instance.removeUpdates(appContext, this);
						if (getActivity() != null && !getActivity().isFinishing()) {
							LoggerFactory.getTraceLogger().debug(TAG, "onLocationFailed: errCode=" + i);
							finishRefresh();
						}
					}
				});
	}

	@UiThread
	protected void addLocatedCityHeader(String city) {
		if (StringUtils.isEmpty(city)) {
			return;
		}
		PoiItem item = new PoiItem();
		item.setTitle(city);
		View locatedCityView = LayoutInflater.from(getActivity()).inflate(R.layout.header_located_city, listView, false);
		((APTextView) locatedCityView.findViewById(R.id.poiselect_header_title)).setText(city);
		listView.addHeaderView(locatedCityView, item, true);
	}

	/**
	 * Runs on the URGENT task executor because reverse geocoding is a blocking call.
	 */
	protected void queryNearbyLocations(final boolean needReGeocode) {
		TaskScheduleService taskScheduleService = MicroServiceUtil.getMicroService(TaskScheduleService.class);
		taskScheduleService.acquireExecutor(ScheduleType.URGENT).submit(new Runnable() {

			@Override
			public void run() {
				GeocodeService geocodeService = getGeocodeService();
				if (geocodeService == null) {
					finishRefresh();
					return;
				}
				if (needReGeocode) {
					try {
						// The overseas flag is set by comparing the returned country code with a
						// fixed code. The city header is added here only if the device fix gave no
						// city. On GeocodeException the error is logged and the search still runs
						// with the current isOverseas value.
						ReGeocodeResult reGeocodeResult = geocodeService.reverse(new LatLonPoint(latitude, longitude), 0f,
								"cdp-sdk-reverse");
						isOverseas = !"156".equals(reGeocodeResult.getCountryCode());
						if (params.showLocatedCity && StringUtils.isEmpty(locatedCity) && !StringUtils.isEmpty(reGeocodeResult.getCity())
								&& !StringUtils.equals(reGeocodeResult.getCity(), params.name)) {
							addLocatedCityHeader(reGeocodeResult.getCity());
						}
					} catch (GeocodeException e) {
						LoggerFactory.getTraceLogger().error(TAG, "geocodeService reverse error", e);
					}
				}

				LoggerFactory.getTraceLogger().debug(TAG, "queryNearbyLocations()");
				canRefresh = false;
				// Starts paging again from page 0 before the first-page request.
				resetState();
				MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
				LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
				SearchPoiRequest request = new SearchPoiRequest();
				request.setByfoursquare(isOverseas);
				request.setPagesize(20);
				request.setPagenum(0);
				addLatLngByCity(latLonPoint, request);
				// The result reaches mLoadListener. If no geocode service is available, the only
				// effect of this method is hiding the footer.
				geocodeService.searchpoi(applicationContext.getApplicationContext(), appKey, mLoadListener, request);
			}
		});
	}

	final void resetState() {
		nextPage = 0;
		hasMore = false;
	}

	final void startLocation() {
		LoggerFactory.getTraceLogger().debug(TAG, "startLocation()");

		// Locates at once if the permission is already granted. Otherwise the location continues
		// in onRequestPermissionsResult.
		int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
		if (hasPermission == PackageManager.PERMISSION_GRANTED) {
			LoggerFactory.getTraceLogger().debug(TAG, "Permission has already been granted, start location..");
			doStartLocation();
		} else {
			LoggerFactory.getTraceLogger().debug(TAG, "Permission not granted, request it..");
			// Permission has not been granted. Therefore prompt the user to grant permission.
			requestLocationPermission();
		}
	}

	/**
	 * Request the location permission.
	 */
	private void requestLocationPermission() {
		requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
	}

	/**
	 * Re-enables loading and hides the footer. It is skipped if the activity is gone or finishing.
	 */
	@UiThread
	protected void finishRefresh() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			LoggerFactory.getTraceLogger().debug(TAG, "finishRefresh()");
			canRefresh = true;
			footer.setVisibility(View.GONE);
		}
	}

	@UiThread
	protected void updateList(List<PoiItem> items, boolean append) {
		if (getActivity() != null && !getActivity().isFinishing() && items != null) {
			LoggerFactory.getTraceLogger().debug(TAG, "updateList: append=" + append);
			if (!append) {
                this.items.clear();
            }
			this.items.addAll(items);
            if (!StringUtils.isEmpty(params.name)) {
                // Drop the entry already shown as the current location header
                int currIndex = -1;
                // Removes only the first matching title in the whole list, not in each page.
                // Example: with params.name "A" and items [B, A, C], only index 1 is removed.
                for (int i = 0; i < this.items.size(); i++) {
                    if (StringUtils.equals(this.items.get(i).getTitle(), params.name)) {
                        currIndex = i;
                        break;
                    }
                }
                if (currIndex >= 0) {
                    this.items.remove(currIndex);
                }
            }
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Requests page nextPage with the same filters as the first load. The result goes to
	 * mLoadMoreListener, which appends it.
	 */
	protected void loadMoreData() {
		LoggerFactory.getTraceLogger().debug(TAG, "loadMoreData()");
		GeocodeService geocodeService = getGeocodeService();
		if (geocodeService == null) {
			finishRefresh();
			return;
		}
		canRefresh = false;
		MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
		SearchPoiRequest request = new SearchPoiRequest();
		request.setByfoursquare(isOverseas);
		request.setPagesize(20);
		request.setPagenum(nextPage);
		addLatLngByCity(latLonPoint, request);
		geocodeService.searchpoi(applicationContext.getApplicationContext(), appKey, mLoadMoreListener, request);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions include the headers, so header data such as the caller's place or the located
		// city come back as items. The hide-location header gives null.
		PoiItem item = (PoiItem)adapterView.getAdapter().getItem(position);
		LoggerFactory.getTraceLogger().debug(TAG, "onItemClick: item=" + item);
		OnPoiSelectedListener poiSelectedListener = findPoiSelectService().getPoiSelectListener();
		if (poiSelectedListener != null) {
			if (item == null) {
				poiSelectedListener.onHideLocationSelected();
			} else {
				poiSelectedListener.onPoiSelected(new PoiItemExt(item, isOverseas));
			}
		}
		// position / 20 is logged as a page index. Because position counts the headers, it can be
		// off from the real results page.
		PoiMdapUtil.onPoiItemClick(item, position, position / 20, longitude, latitude);
		// Any tap ends the picker, even when no listener is registered.
		getActivity().finish();
	}

	@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停止在最后一条时候
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			if (canRefresh) {
				if (hasMore) {
					canRefresh = false;
					footer.setVisibility(View.VISIBLE);
					loadMoreData();
				}
			}
		}
	}

	@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private static final String TAG = "poiselect_PoiListFragment";
}
