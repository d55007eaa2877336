/*
 * Runs the home tab's title bar: a city picker, a search box that opens search through a built
 * URL, an optional voice-search icon, and a "mine" entry with a red-dot badge. The dot's state is
 * stored per user in a shared cache under the key userId + "HomePageMenuRetDot". Local broadcasts,
 * click handlers and the refresh methods read or write that state and show or hide the badge.
 * While mineLorrezoPageFlag is set, applyMineHotDot keeps the dot hidden. Scroll code drives
 * setTransitionStatus to blend colors, and reset restores the resting colors. onDestroy
 * unregisters the broadcast receiver and releases the city presenter.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.titlebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.IFrameworkInvoke;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.statusbar.StatusBarCompat;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.common.city.CitySelectPresenter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.VoiceHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The type Tab title bar view.
 */
public class TabTitleBarView extends AbstractTitleBarView {
    /**
     * City last pushed in through setUiCity; the search click reads its adCode and bizmap, and
     * showCitySelectActivity checks whether its name is empty.
     */
    CityVO city = new CityVO();
    /**
     * Receives the picked city; while it is null, a selection is not forwarded and the presenter
     * is not destroyed.
     */
    IFrameworkInvoke cityChangedInvoke;

    /**
     * Written only by setSearchHint, which stores empty strings when there is no hint, so the
     * search URL then leaves both parameters out.
     */
    String searchHint;
    String searchWord;
    boolean mineLorrezoPageFlag = false;

    /**
     * Created lazily under the name "O2OMineHomePresenter" by the first cache read or write.
     */
    private SharedCacheHelper sharedCache;
    BadgeView         badgeView;
    private TextView         cityView;
    private TextView         searchBox;
    private GradientDrawable searchBoxBackground;
    private AUIconView       searchIcon;

    private AUIconView      voiceSearchIcon;
    private RelativeLayout  mineContent;
    private CitySelectPresenter citySelectPresenter;
    /**
     * refreshMineBadge reloads this on every call, while getMineHotStatus and setMineHotStatus
     * fill it only when it is empty.
     */
    private String userId;
    /**
     * Right padding of the search box while the voice icon is shown.
     */
    private int    voiceSearchPadding;

    /**
     * Right padding of the search box while the voice icon is hidden.
     */
    private int noVoiceSearchPadding;

    /**
     * Starts as NaN, so the first setTransitionStatus call with any non-NaN progress counts as a
     * change and applies its colors.
     */
    private float transitionProgress = Float.NaN;

    /**
     * The refresh action stores a hot status and shows the dot, and order.hot does the same in the
     * opposite order. myQuestion.hot only shows the dot, without storing it. dismiss passes false,
     * which refreshPopUpWindowItem does not act on.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.refresh")) {
	        	refreshPopUpWindowItem(true);
	        } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.dismiss")) {
	            O2OLog.getInstance().debug("mTitleBarView", "com.alipay.android.phone.lorrezo.message.dismiss");
	        	refreshPopUpWindowItem(false);
	        } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.order.hot")) {
	        	O2OLog.getInstance().debug("MIST-HOME", "receive broadcast:com.alipay.android.phone.lorrezo.order.hot");
	        	refreshPopUpWindowItemOrder();
	        } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.myQuestion.hot")) {
	        	refreshHotDot();
	        }
		}
	};

    /**
     * Instantiates a new Tab title bar view.
     *
     * @param context the context
     */
    public TabTitleBarView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Tab title bar view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TabTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical orientation stacks the optional status-bar spacer above the inflated title
        // content.
        setOrientation(VERTICAL);

        voiceSearchPadding = getResources().getDimensionPixelSize(R.dimen.title_search_voice_padding);
        noVoiceSearchPadding = getResources().getDimensionPixelSize(R.dimen.title_search_no_voice_padding);

        // 兼容状态栏
        if (StatusBarCompat.isCompatible()) {
            // A transparent spacer as tall as the status bar pushes the bar's content below the
            // status bar when the layout draws under it.
            View statusBar = new View(context);
            LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(context));
            statusBar.setBackgroundColor(0x00000000);
            addView(statusBar, statusBarParams);
        }
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.kb_view_titlebar_node, this, true);
        cityView = (TextView) findViewById(R.id.city);
        cityView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Repeated taps inside the fast-click window are dropped, so the city picker is
                // not opened twice.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                MonitorLogWrap.behavorClick("UC-KB-151222-02", "city", new String[]{"home"});
                SpmMonitorWrap.behaviorClick(TabTitleBarView.this.getContext(), "a13.b42.c131.d208");
                showCitySelectActivity(false, 0);
            }
        });

        searchBox = (TextView) findViewById(R.id.searchbox);
        // The search box background is kept as a field so that setTransitionStatus and reset can
        // recolor it in place.
        searchBoxBackground = new GradientDrawable();
        searchBoxBackground.setColor(0x1E000000);
        searchBoxBackground.setCornerRadius(CommonUtils.dp2Px(3));
        searchBox.setBackground(searchBoxBackground);

        final View searchBoxWrap = findViewById(R.id.searchboxWrap);
        searchBoxWrap.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastClick()) {
                    return;
                }

                MonitorLogWrap.behavorClick("UC-KB-151222-03", "searchbox", new String[]{"home"});
                SpmMonitorWrap.behaviorClick(TabTitleBarView.this.getContext(), "a13.b42.c132.d210");
                // The URL is built as the base, then the encoded searchHint, searchWord and, when
                // allowed, the cityCode and lbsBusiAreaId. For example, hint "hot pot" with adCode
                // "330100" gives ...&searchHint=hot+pot&cityCode=330100, because URLEncoder turns
                // a space into '+'.
                StringBuilder searchSchemesBuilder = new StringBuilder("alipays://platformapi/startApp?appId=20000238&target=searchHome");
                if (!TextUtils.isEmpty(searchHint)) {
                    try {
                        searchSchemesBuilder.append("&" + "searchHint=").append(URLEncoder.encode(searchHint, "UTF-8"));
                    } catch (Exception e) {
                        // If encoding throws, the raw text is appended instead, so the parameter
                        // is still sent.
                        searchSchemesBuilder.append("&searchHint=").append(searchHint);
                    }
                }
                if (!TextUtils.isEmpty(searchWord)) {
                    try {
                        searchSchemesBuilder.append("&" + "searchWord=").append(URLEncoder.encode(searchWord, "UTF-8"));
                    } catch (Exception e) {
                        searchSchemesBuilder.append("&searchWord=").append(searchWord);
                    }
                }
                // The city is added unless the config value is exactly "false"; a missing (null)
                // config value still adds it.
                if (!TextUtils.isEmpty(city.adCode) && !"false".equals(GlobalConfigHelper.getConfigValue("O2OHOME_SEARCH_WITHCITY"))) {
                    //如果配置是false就不传入adCode
                    searchSchemesBuilder.append("&cityCode=").append(city.adCode);
                    // setUiCity always stores a non-null string under bizAreaId, but the lookup
                    // still guards against a bizmap filled elsewhere.
                    String tempLbsBusiAreaId = "";
                    if (city.bizmap != null && city.bizmap.containsKey("bizAreaId")) {
                        Object bizAreaIdObj = city.bizmap.get("bizAreaId");
                        tempLbsBusiAreaId = bizAreaIdObj != null ? bizAreaIdObj.toString() : "";
                    }
                    if (!TextUtils.isEmpty(tempLbsBusiAreaId)) {
                        try {
                            searchSchemesBuilder.append("&" + "lbsBusiAreaId=").append(URLEncoder.encode(tempLbsBusiAreaId, "UTF-8"));
                        } catch (Exception e) {
                            searchSchemesBuilder.append("&lbsBusiAreaId=").append(tempLbsBusiAreaId);
                        }
                    }
                }
                AlipayUtils.executeUrl(searchSchemesBuilder.toString());
            }
        });

        searchIcon = (AUIconView) findViewById(R.id.searchIcon);
        mineContent = (RelativeLayout) findViewById(R.id.mineContent);
        badgeView = (BadgeView) findViewById(R.id.title_flag);

        mineContent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastClick()) {
                    return;
                }

                // The hot status is read before it is cleared below, so the click log records
                // whether the dot was showing.
                boolean myLorrezoHot = getMineHotStatus();
                Map<String, String> argsMap = new HashMap<String, String>();
                if (myLorrezoHot) argsMap.put("red", "1");
                else argsMap.put("red", "0");
                SpmMonitorWrap.behaviorClick(TabTitleBarView.this.getContext(), "a13.b42.c133.d211", argsMap);
                setMineHotStatus(false);
                String schemes = getFunctionFlag();
                // A value starting with "alipays:" is run directly. Any other value is treated as
                // a web URL: it is encoded and passed as the url parameter of a container app
                // through SchemeService. The one-argument encode uses the platform default
                // charset.
                if (schemes.startsWith("alipays:")) {
                    AlipayUtils.executeUrl(schemes);
                } else {
                    SchemeService schemeService = AlipayUtils.findServiceByInterface(SchemeService.class);
                    schemes = URLEncoder.encode(schemes);
                    schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000067&appClearTop=false&startMultApp=YES&url=" + schemes));
                }

                // While this flag is set, applyMineHotDot keeps the dot hidden.
                // updateMyLorrezoPageFlag clears it and the stored status on leaving the page.
                mineLorrezoPageFlag = true;

                // The badge is hidden at once, without waiting for a refresh.
                badgeView.setVisibility(GONE);
            }
        });

        // 可配置的红点图片
        String newPointImgUrl = getNewPointUrl();

        // When an image URL is configured, the badge's point drawable is swapped for the loaded
        // image, and the badge is refreshed only in the load callback. Until the image arrives,
        // the badge keeps its layout state.
        if (!TextUtils.isEmpty(newPointImgUrl)) {
        	String logNameStr = "com.alipay.android.phone.discovery.o2ohome";
        	ImageView mImage = new ImageView(getContext());
        	int dp2PxW = CommonUtils.dp2Px(10);
        	int dp2PxH = CommonUtils.dp2Px(10);
        	String bizType = "O2O_HomePage";
        	ImageLoader.loadImage(logNameStr, mImage, newPointImgUrl, 0, dp2PxW, dp2PxH, false, null,null,new ImageLoader.OnDispayCallback(){
        		@Override
        		public void callback(final Drawable drawable) {
                    badgeView.setStyleDelegate(new BadgeView.StyleDelegate() {
                        @Override
                        public Drawable getBgDrawable(String msgText, int textDpSize) {
                            return null;
                        }
                        @Override
                        public Drawable getRedPointDrawable() {
                            // Any drawable that is not a bitmap yields null. Otherwise each call
                            // wraps the same bitmap in a new BitmapDrawable.
                            if (drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                return new BitmapDrawable(getResources(), bitmap);
                            } else {
                                return null;
                            }
                        }

                        @Override
                        public int getTextDpSize() {
                            return 0;
                        }
                    });
                    refreshMineBadge();
        		}
        	}, bizType);
        } else {
            // A null delegate leaves the badge on its default style.
            badgeView.setStyleDelegate(null);
            refreshMineBadge();
        }

        Map<String, String> mineParam = new HashMap<>();
        mineParam.put("red", (getMineHotStatus() ? "1" : "0"));
        // Each tag matches the id passed to behaviorClick in that view's click handler, so
        // exposures and clicks are tied to the same id.
        SpmMonitorWrap.setViewSpmTag("a13.b42.c133.d211", mineContent);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c132.d210", searchBoxWrap);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c131.d208", cityView);

        voiceSearchIcon = (AUIconView) findViewById(R.id.voiceSearch);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c4742.d7452", voiceSearchIcon);
        voiceSearchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VoiceHelper.gotoVoiceSearch();
                SpmMonitorWrap.behaviorClick(TabTitleBarView.this.getContext(), "a13.b42.c4742.d7452");
            }
        });

        // The icon starts with its layout visibility, and this call changes it and the search box
        // padding only if they disagree with the current setting.
        updateVoiceSearchVisibility();

        // --- 广播注册 -----------
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.phone.lorrezo.message.refresh");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.message.dismiss");
        intentFilter.addAction("com.alipay.security.logout");
        // 被强制登出
        intentFilter.addAction("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.order.hot");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.myQuestion.hot");
        //注册本地广播监听，接收到广播后对红点进行更新
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(messageReceiver, intentFilter);
    }

    /**
     * Shows a one-count point badge when the stored status for the current user is true, and hides
     * it otherwise. Unlike applyMineHotDot, it ignores mineLorrezoPageFlag.
     */
    final void refreshMineBadge() {

        userId = GlobalConfigHelper.getCurUserId();

        boolean myLorrezoHot = getMineHotStatus();

        if (myLorrezoHot) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        } else {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * Shows the dot whatever the stored status is; only mineLorrezoPageFlag can hide it.
     */
    private void applyMineHotDot() {
        if (mineLorrezoPageFlag) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        }
    }

    /**
     * Returns the configured "mine" URL, or the built-in alipays fallback when the service is
     * missing or the value is null or empty. It therefore never returns an empty string.
     */
    final String getFunctionFlag() {
        ConfigService configService = AlipayUtils.getExtServiceByInterface(ConfigService.class);
        String schemes = ""; // default value("")
        if (configService != null) {
        	schemes = configService.getConfig("O2O_INDEX_MY_ICON_URL");
        }

        if (TextUtils.isEmpty(schemes)) {
            schemes = "alipays://platformapi/startApp?appId=60000150&pd=NO&so=NO";
        }
        return schemes;
    }

    /**
     * With userId "2088", for example, this reads the key "2088HomePageMenuRetDot". With no user
     * id it returns false without touching the cache.
     */
    final boolean getMineHotStatus() {

        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }

        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            result = getHomePageMenuRetHot(userId + "HomePageMenuRetDot");
        }
        return result;
    }

    /**
     * Returns null when the config service is unavailable; the constructor then takes the
     * default-style branch.
     */
    private String getNewPointUrl() {
        ConfigService configService = AlipayUtils.getExtServiceByInterface(ConfigService.class);
        String newPointUrl = null;
        if (configService != null) {
            newPointUrl = configService.getConfig("O2O_RED_DOT_IMAGE");
        }
        return newPointUrl;
    }

    /**
     * When no user id can be found, the write is skipped without notice.
     */
    final void setMineHotStatus(boolean enable) {

        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }

        if (!TextUtils.isEmpty(userId)) {
            setHomePageMenuRetHot(userId + "HomePageMenuRetDot", enable);
        }
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * The presenter is released and nulled, so the next showCitySelectActivity builds a new one.
     */
    public void destroyCitySelectActivity() {
        if (citySelectPresenter != null) {
            citySelectPresenter.destroy();
            citySelectPresenter = null;
        }
    }

    public CityVO getCity() {
        return city;
    }

    public boolean getHomePageMenuRetHot(String key) {
        if (sharedCache == null){
            sharedCache = new SharedCacheHelper("O2OMineHomePresenter");
        }
        // A key that was never written reads as false.
        return sharedCache.getBoolean(key, false);
    }

    @Override
    public int getTitleBarHeight() {
        // A fixed 48dp, which does not include the status-bar spacer added in the constructor.
        return CommonUtils.dp2Px(48);
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
        destroyCitySelectActivity();
    }

    /**
     * Because getFunctionFlag never returns an empty string, this always reaches applyMineHotDot;
     * the stored status is left unchanged.
     */
    public void refreshHotDot() {
        String schemes = getFunctionFlag();

        if (!TextUtils.isEmpty(schemes)) {
            applyMineHotDot();
        }
    }

    @Override
    public void refreshMineHotStatus(boolean hot) {
        // Only true is handled: the dot is shown and stored. false changes neither the dot nor the
        // stored status.
        if (hot) {
            applyMineHotDot();
            setMineHotStatus(hot);
        }
    }

    public void refreshPopUpWindowItem(boolean messageHot) {
        // Stores the status first, then shows the dot; false does nothing, which is why the
        // dismiss broadcast has no effect here.
        if (messageHot) {
            setMineHotStatus(true);
            applyMineHotDot();
        }
    }

    public void refreshPopUpWindowItemOrder() {
        // Same effect as refreshPopUpWindowItem(true), with show and store in the reverse order.
        applyMineHotDot();
        setMineHotStatus(true);
    }

    @Override
    public void reset() {
        // Resetting the progress to NaN makes the next setTransitionStatus call reapply its
        // colors, even if it uses the last progress value.
        transitionProgress = Float.NaN;
        int color = 0xccffffff;
        searchBox.setTextColor(color);
        searchBoxBackground.setColor(0x1E000000);

        searchIcon.setIconfontColor(color);
        voiceSearchIcon.setIconfontColor(color);
    }

    @Override
    public void setCityChangedInvoke(IFrameworkInvoke cityChangedInvoke) {
        this.cityChangedInvoke = cityChangedInvoke;
    }

    public void setHomePageMenuRetHot(String key, boolean enable) {
        if (sharedCache == null){
            sharedCache = new SharedCacheHelper("O2OMineHomePresenter");
        }
        sharedCache.setBoolean(key, enable);
    }

    @Override
    public void setSearchHint(String searchHint, String searchWord) {
        if (searchBox != null) {
            if (TextUtils.isEmpty(searchHint)) {
                searchBox.setText(getResources().getString(R.string.search_hint));
                this.searchHint = "";
                this.searchWord = "";
            } else {
                searchBox.setText(searchHint);
                this.searchHint = searchHint;
                this.searchWord = searchWord;
            }
        }
    }

    @Override
    public boolean setTransitionStatus(float progress, int color) {
        // Work is done only when the progress differs from the stored value, and the return value
        // reports whether anything changed. The background keeps the given color's RGB with an
        // alpha of round(255 * progress). For example, 0.5 with 0xff112233 gives alpha
        // round(127.5) = 128, so 0x80112233.
        O2OLog.getInstance().debug("TitleBarView", "setTransitionStatus " + progress + "," + Integer.toHexString(color));
        boolean updated = false;

        if (Float.compare(progress, transitionProgress) != 0) {
            updated = true;
            transitionProgress = progress;
            int textColor = StatusBarCompat.getTransitionColor(progress, 0xfffa0309, 0xccffffff);

            searchIcon.setIconfontColor(textColor);
            voiceSearchIcon.setIconfontColor(textColor);
            setBackgroundColor(ColorUtils.setAlphaComponent(color, Math.round(255 * progress)));
            searchBox.setTextColor(textColor);
            searchBoxBackground.setColor(StatusBarCompat.getTransitionColor(progress, 0xb2ffffff, 0x1E000000));
        }
        return updated;
    }

    @Override
    public void setUiCity(String adCode, String city, String bizAreaId) {
        // The city is always marked as mainland, and a null bizAreaId is stored as "" so that
        // later lookups get a string.
        this.city.isMainLand = true;
        this.city.adCode = adCode;
        this.city.city = city;
        if (this.city.bizmap == null) {
            this.city.bizmap = new HashMap<>();
        }
        this.city.bizmap.put("bizAreaId", bizAreaId == null ? "" : bizAreaId);

        if (cityView != null) {
            cityView.setText(city);
        }
    }

    @Override
    public void showCitySelectActivity(boolean needRequestBizAreaId, int lbsErrorCode) {
        // The presenter is created lazily. Its selection callback forwards the city and destroys
        // the presenter only when cityChangedInvoke is set.
        if (citySelectPresenter == null) {
            citySelectPresenter = new CitySelectPresenter(getContext()) {
                @Override
                public void onCitySelected(CityVO cityVO) {
                    if (cityChangedInvoke != null) {
                        cityChangedInvoke.onCityChanged(cityVO);

                        destroyCitySelectActivity();
                    }

                }
            };
        }

        // Always true at this point, since the presenter was created just above if it was missing.
        if (citySelectPresenter != null) {

            boolean cityEmpty = TextUtils.isEmpty(city.city);
            citySelectPresenter.showSelectActivity(needRequestBizAreaId, cityEmpty);

            // For example, an automatic request with no city name and LBS code 0 logs auto=1,
            // cityEmpty=1 and lbsCode=0.
            Map<String, String> args = new HashMap<String, String>();
            args.put("auto", needRequestBizAreaId ? "1" : "0");
            args.put("cityEmpty", cityEmpty ? "1" : "0");
            args.put("lbsCode", String.valueOf(lbsErrorCode));
            SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c192", args);
        }
    }

    @Override
    public void updateMyLorrezoPageFlag(boolean flag) {
        // Only the change from true to false clears the stored status; setting true again, or
        // false twice, leaves it alone.
        if (mineLorrezoPageFlag && !flag) { //原先在我的口碑，退出来
            setMineHotStatus(false);
        }
        mineLorrezoPageFlag = flag;
    }

    @Override
    public void updateVoiceSearchVisibility() {
        // Changes happen only on a visibility change, so the exposure is logged once each time the
        // icon goes from hidden to shown.
        if (VoiceHelper.isHomeVoiceSearchEnabled()) {

            if (voiceSearchIcon.getVisibility() != VISIBLE) {
                voiceSearchIcon.setVisibility(VISIBLE);
                searchBox.setPadding(searchBox.getPaddingLeft(), 0, voiceSearchPadding, 0);

                SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c4742", null);
            }
        } else {

            if (voiceSearchIcon.getVisibility() == VISIBLE) {
                voiceSearchIcon.setVisibility(GONE);
                searchBox.setPadding(searchBox.getPaddingLeft(), 0, noVoiceSearchPadding, 0);
            }
        }
    }
}
