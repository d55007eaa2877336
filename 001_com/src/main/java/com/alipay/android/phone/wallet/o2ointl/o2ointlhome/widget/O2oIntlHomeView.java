/*
 * Runs the international home screen: a pull-to-refresh RecyclerView of parsed blocks, with a
 * title bar, an announcement strip, a pop-up ad and two error overlays that take the list's place.
 * onFrameworkInit shows the loading view, asks IntlMainPagePresenter for the disk cache and then
 * picks a city from the launch bundle, the shared O2oIntlLbsManager or a fresh location request.
 * LocationCityMgr reports location results through its callback, which either switches to the
 * mainland tab or calls startRpcRequest on the presenter. updateUI and onFail then apply a
 * response or a failure to the screen. The loading flag mIsCanRefresh, the parse flag
 * mRefreshingUI and the pause timestamp are state that these paths share.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.common.view.RefreshViewForRecyclerView;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OTabChangePipeLine;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.adapter.IntlHomeFragmentDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke.IO2oIntlLorreZoCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke.O2oIntlInvoke;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.model.O2oAdvertisementData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.presenter.IntlMainPagePresenter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.presenter.LocationCityMgr;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

/**
 * Acts as the O2oIntlInvoke given to the title bar and as the view given to IntlMainPagePresenter;
 * it must be built with a FragmentActivity context because getActivity casts to one.
 */
public class O2oIntlHomeView extends APLinearLayout implements O2oIntlInvoke {
   private static final String TAG = "O2oIntlHomeView";
   private static final String O2O_INTL_LBS_FAILED_JUMP_ADDRESS = "O2O_INTL_LBS_FAILED_JUMP_ADDRESS";
   private static final String DEFAULT_LBS_FAILED_JUMP_ADDRESS = "alipays://platformapi/startapp?appId=20000107&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fcjbb%2Findex.html%3FchInfo%3Dch_lbsfail";
   /**
    * 18,000,000 ms is 5 hours; this is the return-relocation interval used when the config value
    * is missing, unparsable or not positive.
    */
   private static final long DEFAULT_ON_RETURN_LBS_INTERNAL = 18000000L;
   /**
    * 300,000 ms is 5 minutes; prepareRequestWithCityCode uses the same value inline as the maximum
    * age of a cached fix for the same city.
    */
   private static final long DEFAULT_SAME_CITY_LBS_INTERNAL = 300000L;
   /**
    * Bundle key read by both handleResumeScheme and tryLoadForInit.
    */
   private static final String KEY_CITY_CODE = "cityCode";
   private IntlMainPagePresenter mIntlMainPagePresenter;
   O2oIntlLocationView mO2oIntlLocationView;
   private O2oIntlRpcErrorRemindView mErrorRemindView;
   private O2OLoadingView mO2oLoadingView;
   RecyclerView mMainRecyclerView;
   IntlHomeFragmentDynamicAdapter mMainFragmentAdapter;
   private O2oIntlAnnouncementView mO2oIntlAnnouncementView;
   /**
    * Gates pull-to-refresh: showLoading clears it, and the scroll listener and pullRefreshFinished
    * set it again from whether the first item is fully visible.
    */
   boolean mIsCanRefresh = true;
   RefreshViewForRecyclerView mPullRefreshView;
   private O2oIntlPopADView mO2oIntlPopAdView;
   O2oIntlTitleBarView mO2oIntlTitleBarView;
   LinearLayoutManager mLinearLayoutManager;
   LocationCityMgr mLocationCityMgr;
   private IO2oIntlLorreZoCallback mLorrezoCallback;
   private ViewGroup mRootView;
   /**
    * Milliseconds that must pass after the last pause before handleResumeScheme starts a full
    * relocation.
    */
   private long mOnReturnRefreshLbsInterval;
   /**
    * Opened when location fails and the page has nothing to show.
    */
   String mLbsFailedJumpAddress;
   /**
    * Written at init, on every pause and on every resume check, so the interval is measured from
    * the most recent of these.
    */
   private long mLastPauseTimestamp;
   /**
    * True while the adapter parses a live or cached response; while it is set, a failed location
    * does not wipe the screen.
    */
   boolean mRefreshingUI;

   public O2oIntlHomeView(Context context) {
      super(context);
      this.init(context);
   }

   public O2oIntlHomeView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public void setLorrezoCallback(IO2oIntlLorreZoCallback lorrezoCallback) {
      this.mLorrezoCallback = lorrezoCallback;
   }

   /**
    * Throws ClassCastException if the context is not a FragmentActivity.
    */
   final Activity getActivity() {
      return (FragmentActivity)this.getContext();
   }

   /**
    * The views and the location manager are created before the presenter, and config is read last
    * so that both fields fall back to defaults when the config service or its values are absent.
    */
   private void init(Context context) {
      this.initUiView(context);
      this.initLocationMgr();
      this.mLastPauseTimestamp = System.currentTimeMillis();
      this.mIntlMainPagePresenter = new IntlMainPagePresenter(this);
      ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
      if (configService != null) {
         String expiryMinutes = configService.getConfig("O2OHOME_LOCATION_EXPIRY_MINUTES");
         if (!TextUtils.isEmpty(expiryMinutes)) {
            try {
               // configured in minutes, stored in milliseconds
               this.mOnReturnRefreshLbsInterval = Long.valueOf(expiryMinutes) * 60L * 1000L;
            } catch (Exception e) {
               LogCatLog.e("O2oIntlHomeView", e);
            }
         }

         this.mLbsFailedJumpAddress = configService.getConfig("O2O_INTL_LBS_FAILED_JUMP_ADDRESS");
      }

      // Catches a missing, unparsable, zero or negative config value.
      if (this.mOnReturnRefreshLbsInterval <= 0L) {
         this.mOnReturnRefreshLbsInterval = 18000000L;
      }

      if (TextUtils.isEmpty(this.mLbsFailedJumpAddress)) {
         this.mLbsFailedJumpAddress = "alipays://platformapi/startapp?appId=20000107&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fcjbb%2Findex.html%3FchInfo%3Dch_lbsfail";
      }

   }

   private void initUiView(Context context) {
      LayoutInflater.from(context).inflate(R.layout.intl_fragment_o2o_home, this);
      this.mRootView = (ViewGroup)this.findViewById(R.id.fragment_main);
      this.mO2oLoadingView = (O2OLoadingView)this.findViewById(R.id.framework_loading);
      this.mMainRecyclerView = (RecyclerView)this.findViewById(R.id.main_recycler_view);
      this.mO2oIntlPopAdView = (O2oIntlPopADView)this.findViewById(R.id.advertisement_view);
      this.mPullRefreshView = (RefreshViewForRecyclerView)this.findViewById(R.id.pull_refresh_view);
      this.mO2oIntlAnnouncementView = (O2oIntlAnnouncementView)this.findViewById(R.id.ad_announcement);
      this.mO2oIntlTitleBarView = (O2oIntlTitleBarView)this.findViewById(R.id.titlebar);
      this.mO2oIntlTitleBarView.setIntlInvoke(this);
      this.mMainFragmentAdapter = new IntlHomeFragmentDynamicAdapter(this.getActivity());
      this.mLinearLayoutManager = new LinearLayoutManager(this.getActivity());
      this.mMainRecyclerView.setLayoutManager(this.mLinearLayoutManager);
      this.mMainRecyclerView.setAdapter(this.mMainFragmentAdapter);
      this.mMainRecyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);
      this.mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // With an empty list findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1),
            // so pull-to-refresh stays disabled until item 0 is fully shown.
            O2oIntlHomeView.this.mIsCanRefresh = O2oIntlHomeView.this.mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
         }

         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
         }
      });
      this.initPullRefreshView();
   }

   private void initPullRefreshView() {
      this.mPullRefreshView.setRefreshListener(this.mLinearLayoutManager, new RefreshViewForRecyclerView.RefreshListener() {
         public void onRefresh() {
            O2oIntlHomeView.this.doRefreshInternal();
         }

         public boolean canRefresh() {
            return O2oIntlHomeView.this.mIsCanRefresh;
         }

         public APOverView getOverView() {
            // Inflates a new overview without a parent on each call.
            return (APOverView)LayoutInflater.from(O2oIntlHomeView.this.getActivity()).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, (ViewGroup)null);
         }
      });
   }

   private void initLocationMgr() {
      this.mLocationCityMgr = new LocationCityMgr(new LocationCityMgr.Callback() {
         public boolean homepageHasDataNow() {
            return O2oIntlHomeView.this.isHomePageHasContent();
         }

         // A null location means locating failed; a non-null one is either handed to the mainland
         // switch or used for the RPC.
         public void onHomepageParamCallback(LocationCityMgr.Location location) {
            if (location == null) {
               // The page is replaced by the location failure view and the jump address is opened
               // only when no parse is running and the list is empty; otherwise the existing
               // content stays and a toast appears only if the tab is visible.
               if (!O2oIntlHomeView.this.mRefreshingUI && !O2oIntlHomeView.this.isHomePageHasContent()) {
                  O2oIntlHomeView.this.showLocationError();
                  if (!TextUtils.isEmpty(O2oIntlHomeView.this.mLbsFailedJumpAddress)) {
                     AlipayUtils.executeUrl(O2oIntlHomeView.this.mLbsFailedJumpAddress);
                  } else {
                     O2oIntlHomeView.this.mO2oIntlTitleBarView.showSelectCityActivity();
                  }
               } else if (O2oIntlHomeView.this.isLorrezoTabVisible()) {
                  O2oIntlHomeView.this.showToast(R.string.intl_home_location_failure);
               }

               // Ends the pull spinner in both failure cases.
               O2oIntlHomeView.this.pullRefreshFinished();
            } else {
               // Mainland locations never reach the RPC; changeToMainlandCity switches tabs
               // instead.
               if (location.isMainland) {
                  O2oIntlHomeView.this.changeToMainlandCity(location.adCode, location.cityName);
                  return;
               }

               O2oIntlHomeView.this.startRpcRequest(location);
            }

         }
      });
   }

   /**
    * A cityCode in the bundle is treated as a user-selected non-mainland city and skips the timing
    * check entirely.
    */
   public void handleResumeScheme(Bundle bundle) {
      String cityCode;
      if (bundle != null) {
         cityCode = bundle.getString("cityCode");
         if (!TextUtils.isEmpty(cityCode)) {
            CityVO city = new CityVO();
            city.adCode = cityCode;
            city.isMainLand = false;
            this.onCityChanged(city);
            return;
         }
      }

      long now = System.currentTimeMillis();
      // For example, a resume 6 hours after pause gives 21,600,000 ≥ 18,000,000 with the default,
      // so location is requested again; a resume after 1 hour does nothing.
      if (now - this.mLastPauseTimestamp >= this.mOnReturnRefreshLbsInterval) {
         this.mLocationCityMgr.requestLocationFully();
      }

      // Updated even when no relocation happens, so the next check counts from this resume.
      this.mLastPauseTimestamp = now;
   }

   public boolean isHomePageHasContent() {
      return this.mMainFragmentAdapter.isHasContent();
   }

   /**
    * Loading is made visible before the cache load, so a cached result can hide it and block a
    * later cached overwrite through hasContentOrErrorsView.
    */
   public void onFrameworkInit(Bundle bundle) {
      this.mO2oIntlTitleBarView.onFrameworkInit();
      this.showLoading();
      this.mIntlMainPagePresenter.loadDiskCache();
      this.tryLoadForInit(bundle);
   }

   public void onFrameworkPause() {
      this.mLastPauseTimestamp = System.currentTimeMillis();
   }

   public void onFrameworkDestroy() {
      this.mO2oIntlTitleBarView.destroy();
      this.mIntlMainPagePresenter.destroy();
   }

   public void onFrameworkRefresh() {
   }

   public void onFrameworkReturn(boolean isReturn) {
   }

   public void onFrameworkResume() {
   }

   public void dismissAdPopView() {
      this.mO2oIntlPopAdView.dismiss();
   }

   /**
    * Variant without a location; the city-not-open exposure then carries no city id.
    */
   public void updateUI(HomePageResponse response, boolean fromCache) {
      this.updateUI((LocationCityMgr.Location)null, response, fromCache);
   }

   public void updateUI(LocationCityMgr.Location location, HomePageResponse response, boolean fromCache) {
      // Every outcome ends the pull spinner first, including a cached result that is ignored.
      this.pullRefreshFinished();
      // A cached response is dropped if content or an error view is already showing; it only hides
      // loading.
      if (fromCache && this.hasContentOrErrorsView()) {
         this.hideLoading();
      } else if (response == null) {
         this.hideLoading();
         this.showRpcErrorRemind(R.string.intl_home_system_error);
      } else if (!response.success) {
         this.hideLoading();
         if (!this.isHomePageHasContent()) {
            this.showRpcErrorRemind(R.string.intl_home_system_error);
         }

         if (TextUtils.isEmpty(response.desc)) {
            this.showToast(R.string.intl_home_system_error);
         } else {
            this.showToast(response.desc);
         }
      } else {
         // The response city is recorded even when that city is not open.
         this.mLocationCityMgr.updateRpcResponseCity(response.city);
         if (!response.cityOpen) {
            this.handleCityNotOpen(location, response.activityJumpAddress);
         } else {
            this.removeAllErrorView();
            this.mO2oIntlAnnouncementView.refreshView(response.city);
            this.mO2oIntlTitleBarView.setUiCity(response.city);
            this.mO2oIntlTitleBarView.setSearchHintText(response.safeTips);
            // Set before the asynchronous parse so that a location failure arriving meanwhile does
            // not clear the screen.
            this.mRefreshingUI = true;
            this.mMainFragmentAdapter.refreshAdapterData(response, fromCache, new IntlHomeFragmentDynamicAdapter.ParseBlockListener() {
               public void onFinished(boolean isCache, List<IDelegateData> blocks) {
                  O2oIntlHomeView.this.mRefreshingUI = false;
                  O2oIntlHomeView.this.hideLoading();
                  // Cached blocks are applied only if nothing else is showing by the time parsing
                  // ends; live blocks are always applied.
                  if (!isCache || !O2oIntlHomeView.this.hasContentOrErrorsView()) {
                     O2oIntlHomeView.this.mMainFragmentAdapter.updateAdapterData(blocks);
                     O2oIntlHomeView.this.mMainRecyclerView.scrollToPosition(0);
                     // A successful response that parses to no blocks still shows the system-error
                     // view.
                     if (!O2oIntlHomeView.this.mMainFragmentAdapter.isHasContent()) {
                        O2oIntlHomeView.this.showRpcErrorRemind(R.string.intl_home_system_error);
                     }
                  }

               }
            });
         }
      }
   }

   /**
    * Decides whether cached data may still be shown: any content, RPC error or location failure
    * view counts as something on screen.
    */
   final boolean hasContentOrErrorsView() {
      return this.isHomePageHasContent() || this.isErrorViewShown() || this.isLocationFailedViewShown();
   }

   private boolean isLocationFailedViewShown() {
      // The location view counts only while it is attached and VISIBLE.
      return this.mO2oIntlLocationView != null && this.mO2oIntlLocationView.getParent() != null && this.mO2oIntlLocationView.getVisibility() == View.VISIBLE;
   }

   private boolean isErrorViewShown() {
      return this.mErrorRemindView != null && this.mErrorRemindView.isShown();
   }

   /**
    * Also disables pull-to-refresh until pullRefreshFinished or a scroll recomputes mIsCanRefresh.
    */
   final void showLoading() {
      this.mIsCanRefresh = false;
      this.mO2oLoadingView.setVisibility(View.VISIBLE);
   }

   final boolean isLorrezoTabVisible() {
      return this.mLorrezoCallback != null && this.mLorrezoCallback.isLorrezoTabVisible();
   }

   final void hideLoading() {
      this.mO2oLoadingView.setVisibility(View.GONE);
   }

   /**
    * After a 100 ms delay the spinner stops and mIsCanRefresh is recomputed, undoing the block set
    * by showLoading.
    */
   final void pullRefreshFinished() {
      this.mPullRefreshView.postDelayed(new Runnable() {
         public void run() {
            O2oIntlHomeView.this.mPullRefreshView.refreshFinished();
            O2oIntlHomeView.this.mIsCanRefresh = O2oIntlHomeView.this.mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
         }
      }, 100L);
   }

   /**
    * A city the user picked takes priority over the device location.
    */
   final void doRefreshInternal() {
      O2oIntlLbsManager lbsManager = O2oIntlLbsManager.getInstance();
      CityVO userSelectedCity = lbsManager.getUserSelectedCity();
      if (userSelectedCity != null) {
         this.prepareRequestWithCityCode(userSelectedCity.adCode, userSelectedCity.city);
      } else {
         this.mLocationCityMgr.requestLocationFully();
      }

   }

   public void onCityChanged(CityVO city) {
      this.handleCityChangedInternal(city, true);
   }

   /**
    * userSelected is passed to LocationCityMgr; a mainland city only switches the tab and sends no
    * request.
    */
   private void handleCityChangedInternal(CityVO city, boolean userSelected) {
      this.mLocationCityMgr.setSelectedCityInfo(city, userSelected);
      if (city.isMainLand) {
         O2OTabChangePipeLine.switchAliPayTab(true);
      } else {
         String adCode = city.adCode;
         // Scrolls to the top and refreshes the announcement before the request so the old list is
         // not left mid-scroll.
         this.mMainRecyclerView.scrollToPosition(0);
         this.mO2oIntlAnnouncementView.refreshView(adCode);
         this.prepareRequestWithCityCode(adCode, city.city);
      }
   }

   /**
    * Called from the location callback, so the city is registered as not user selected.
    */
   final void changeToMainlandCity(String adCode, String cityName) {
      this.pullRefreshFinished();
      CityVO city = new CityVO();
      city.adCode = adCode;
      city.city = cityName;
      city.isMainLand = true;
      this.handleCityChangedInternal(city, false);
   }

   /**
    * Without a cached fix that has a city code, a full location is requested for the given city; a
    * cached fix for the same city older than 5 minutes is refreshed first; any other fix is used
    * at once. For example, a 2-minute-old fix for the same city gives 120,000 < 300,000 and the
    * RPC goes out now.
    */
   private void prepareRequestWithCityCode(String cityCode, String cityName) {
      O2oIntlLbsManager lbsManager = O2oIntlLbsManager.getInstance();
      O2oLBSLocation lbsLocation = lbsManager.getLbsLocation();
      if (lbsLocation != null && !TextUtils.isEmpty(lbsLocation.getCityCode())) {
         // same city but an outdated fix: locate again before requesting
         if (TextUtils.equals(cityCode, lbsLocation.getCityCode()) && System.currentTimeMillis() - lbsLocation.mLocationTimestamp >= 300000L) {
            this.mLocationCityMgr.requestLocationFix(cityCode, cityName);
         } else {
            LocationCityMgr.Location requestParam = this.mLocationCityMgr.createRequestParam(cityCode, cityName, lbsLocation);
            this.startRpcRequest(requestParam);
         }
      } else {
         this.mLocationCityMgr.requestLocationFully(cityCode, cityName);
      }

   }

   /**
    * A null location triggers relocation, and a location without adCode is treated as a foreground
    * failure of type -3000, which shows the system-error message.
    */
   public void startRpcRequest(LocationCityMgr.Location location) {
      if (location == null) {
         this.mLocationCityMgr.requestLocationFully();
      } else if (TextUtils.isEmpty(location.adCode)) {
         this.onFail(new O2oError(-3000, "", ""), false);
      } else {
         this.mIntlMainPagePresenter.launchRpcRequest(location);
      }

   }

   /**
    * Clears the list and the RPC error view; the location view is created and attached once and
    * then only reset to Failure on later calls.
    */
   final void showLocationError() {
      this.mMainFragmentAdapter.clearData();
      this.hideRpcErrorRemind();
      this.hideLoading();
      if (this.mO2oIntlLocationView == null) {
         this.mO2oIntlLocationView = new O2oIntlLocationView(this.getActivity());
         this.mO2oIntlLocationView.setBtnAction(new View.OnClickListener() {
            public void onClick(View view) {
               // isFastClick stops repeated taps from starting several location requests.
               if (!CommonUtils.isFastClick()) {
                  O2oIntlHomeView.this.mO2oIntlLocationView.changeViewStatus(O2oIntlLocationView.Status.Loading);
                  O2oIntlHomeView.this.mLocationCityMgr.requestLocationFully();
               }
            }
         });
         // MATCH_PARENT in both directions, laid out BELOW the announcement strip so the strip
         // stays visible.
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
         params.addRule(3, R.id.ad_announcement);
         this.mO2oIntlLocationView.setLayoutParams(params);
         this.mRootView.addView(this.mO2oIntlLocationView);
      }

      this.mO2oIntlLocationView.changeViewStatus(O2oIntlLocationView.Status.Failure);
   }

   /**
    * Both branches hide loading and switch the title bar to city selection; the error text differs
    * depending on whether a jump address was returned.
    */
   private void handleCityNotOpen(LocationCityMgr.Location location, String jumpAddress) {
      this.hideLoading();
      this.mO2oIntlTitleBarView.switchToSelectCity();
      if (TextUtils.isEmpty(jumpAddress)) {
         this.showRpcErrorRemind(R.string.intl_home_location_city_opening_near);
         if (this.isLorrezoTabVisible()) {
            this.showToast(R.string.intl_home_location_city_opening_near);
            this.mO2oIntlTitleBarView.showSelectCityActivity();
         }
      } else {
         this.showRpcErrorRemind(R.string.intl_home_location_city_services);
         if (this.isLorrezoTabVisible()) {
            this.showToast(R.string.intl_home_location_city_services);
         }

         // Records an exposure event, adding the city id when the location carries one, before the
         // jump address is opened.
         BehaviourBuilder builder = BehaviourBuilder.newInstance("a108.b553.c1407.d2270");
         if (location != null && !TextUtils.isEmpty(location.adCode)) {
            builder.addExtParam("cityid", location.adCode);
         }

         builder.exposure(this.getContext());
         O2oIntlUtils.executeUrl(jumpAddress);
      }

   }

   /**
    * Removes the view and drops the reference, so the next showLocationError builds a new one.
    */
   private void hideLocationError() {
      if (this.mO2oIntlLocationView != null) {
         this.mO2oIntlLocationView.changeViewStatus(O2oIntlLocationView.Status.Hide);
         this.mRootView.removeView(this.mO2oIntlLocationView);
         this.mO2oIntlLocationView = null;
      }

   }

   private void hideRpcErrorRemind() {
      if (this.mErrorRemindView != null) {
         this.mErrorRemindView.removeFromParent();
      }

   }

   /**
    * Background request failures are only logged; the screen and the recorded city stay untouched.
    */
   public void onFail(O2oError errorObj, boolean isBackgroundReq) {
      LogCatLog.e("O2oIntlHomeView", "onFail! error-info: " + (errorObj != null ? errorObj.toString() : "null"));
      if (!isBackgroundReq) {
         // Clears the recorded response city so it no longer reflects a request that failed.
         this.mLocationCityMgr.updateRpcResponseCity((com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCity)null);
         this.pullRefreshFinished();
         this.hideLoading();
         boolean hasContent = this.isHomePageHasContent();
         boolean otherErrorType = errorObj != null && errorObj.errorType != -2000;
         // With an empty list the error view replaces the page; with content present a toast
         // appears only if the tab is visible. Only type -1000 with a non-empty message shows that
         // message; every other case shows the generic system error.
         if (!hasContent) {
            if (errorObj != null && !TextUtils.isEmpty(errorObj.errorMessage) && errorObj.errorType == -1000) {
               this.showRpcErrorRemind(errorObj.errorMessage);
            } else if (otherErrorType && errorObj.errorType != -3000 && errorObj.errorType != -1000) {
               this.showRpcErrorRemind(R.string.intl_home_system_error);
            } else {
               this.showRpcErrorRemind(R.string.intl_home_system_error);
            }
         } else if (this.isLorrezoTabVisible()) {
            if (errorObj != null && !TextUtils.isEmpty(errorObj.errorMessage) && errorObj.errorType == -1000) {
               ErrorUtils.toast(this.getContext(), errorObj.errorMessage);
            } else if (otherErrorType && errorObj.errorType != -3000 && errorObj.errorType != -1000) {
               ErrorUtils.toast(this.getContext(), R.string.intl_home_system_error);
            } else {
               ErrorUtils.toast(this.getContext(), R.string.intl_home_system_error);
            }
         }

      }
   }

   private void showRpcErrorRemind(int messageRes) {
      this.showRpcErrorRemind(this.getContext().getString(messageRes));
   }

   /**
    * Clears the list and removes the location view first, so only one overlay shows; the remind
    * view is created once, under the announcement strip.
    */
   private void showRpcErrorRemind(String message) {
      this.mMainFragmentAdapter.clearData();
      this.hideLocationError();
      this.hideLoading();
      if (this.mErrorRemindView == null) {
         this.mErrorRemindView = new O2oIntlRpcErrorRemindView(this.getActivity(), this.mRootView, R.id.ad_announcement);
      }

      // Retry shows loading, which blocks pull-to-refresh, then runs the same refresh path as a
      // pull.
      this.mErrorRemindView.showErrorRemind(0, message, false, new View.OnClickListener() {
         public void onClick(View view) {
            if (!CommonUtils.isFastClick()) {
               O2oIntlHomeView.this.showLoading();
               O2oIntlHomeView.this.doRefreshInternal();
            }
         }
      });
   }

   private void removeAllErrorView() {
      this.hideLocationError();
      this.hideRpcErrorRemind();
   }

   private void showToast(int messageRes) {
      this.showToast(this.getContext().getString(messageRes));
   }

   private void showToast(String message) {
      ErrorUtils.toast(this.getContext(), message, 1);
   }

   /**
    * City priority: the bundle cityCode, registered with no name and not user selected; then the
    * Lorrezo-selected city from O2oIntlLbsManager; then a full location request.
    */
   private void tryLoadForInit(Bundle bundle) {
      String cityCode = null;
      String cityName = null;
      if (bundle != null) {
         cityCode = bundle.getString("cityCode");
         if (!TextUtils.isEmpty(cityCode)) {
            this.mLocationCityMgr.setSelectedCityInfo(cityCode, (String)null, false);
         }
      }

      if (TextUtils.isEmpty(cityCode)) {
         O2oIntlLbsManager lbsManager = O2oIntlLbsManager.getInstance();
         CityVO lorrezoSelectedCity = lbsManager.getLorrezoSelectedCity();
         if (lorrezoSelectedCity != null) {
            cityCode = lorrezoSelectedCity.adCode;
            cityName = lorrezoSelectedCity.city;
            this.mLocationCityMgr.setSelectedCityInfo(lorrezoSelectedCity);
         }
      }

      if (!TextUtils.isEmpty(cityCode)) {
         this.prepareRequestWithCityCode(cityCode, cityName);
      } else {
         this.mLocationCityMgr.requestLocationFully();
      }

   }

   /**
    * adData must be non-null; both listeners capture it, so later clicks act on this ad.
    */
   public void updateAdView(final O2oAdvertisementData adData)
   {
     this.mO2oIntlPopAdView.setAdHrefImage(adData.getHrefBitmap());
     this.mO2oIntlPopAdView.setVisibility(View.VISIBLE);
     BehaviourBuilder.setViewSpmTag(this.mO2oIntlPopAdView, "a108.b553.c1405.d2269");
     this.mO2oIntlPopAdView.setAdHrefClickListener(new View.OnClickListener()
     {
       public void onClick(View view)
       {
         BehaviourBuilder.newInstance("a108.b553.c1405.d2269").click(view.getContext());
         AlipayUtils.executeUrl(adData.getActionUrl());
         // A tap on the ad opens its URL and then, like the exit button, reports the ad and
         // dismisses the pop-up.
         O2oIntlHomeView.this.dismissPopAdViewAndSaveStatus(adData.getSpaceCode(), adData.getAdvertisementId());
       }
     });
     this.mO2oIntlPopAdView.setAdExitClickListener(new View.OnClickListener()
     {
       public void onClick(View view)
       {
         O2oIntlHomeView.this.dismissPopAdViewAndSaveStatus(adData.getSpaceCode(), adData.getAdvertisementId());
       }
     });
   }

   /**
    * Reports the ad's space code and id to the presenter before hiding the pop-up.
    */
   final void dismissPopAdViewAndSaveStatus(String spaceCode, String advertisementId)
   {
     this.mIntlMainPagePresenter.feedBackPopAdAction(spaceCode, advertisementId);
     this.mO2oIntlPopAdView.dismiss();
   }
}
