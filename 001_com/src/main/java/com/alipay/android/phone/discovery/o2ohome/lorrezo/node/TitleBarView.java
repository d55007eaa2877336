/*
 * Builds and drives the home page title bar: a city selector, a search box that opens a search
 * deep link, an optional card-voucher shortcut switched by a JSON config value, and a "mine" entry
 * that either opens a configured URL or shows a pop-up menu. Per-user red-dot flags are stored
 * through O2OMineHomePresenter under keys made of the user id plus a fixed suffix, and these flags
 * drive both the title badge and the badges on menu items. The menu list starts with three fixed
 * items; setHomeMenuResponse rebuilds it and inserts server-supplied entries before the last item
 * as their images load. Each change to the list is followed by refreshPopMenu so the shown menu
 * and its tracking tags stay in step.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.IFrameworkInvoke;
import com.alipay.android.phone.discovery.o2ohome.personal.O2OMineHomePresenter;
import com.alipay.android.phone.o2o.common.city.CitySelectPresenter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobilecsa.common.service.rpc.model.HomePageHelpMenu;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageHelpMenuResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * @ClassName: TitleBarView
 * @Description: 口碑首页 
 */
public class TitleBarView extends APRelativeLayout {
    private APTextView mCityView;
    private APTextView mSearchView;
    /**
     * City currently shown. setUiCity updates this same object in place, and its adCode feeds the
     * menu query and the search link's cityCode parameter.
     */
    CityVO mUICity = new CityVO();
    /**
     * Written together with searchWord by setSearchHint; both become empty strings when no hint is
     * given, so onSearchClick then appends neither parameter.
     */
    private String searchHint;
    private String searchWord;

    APImageView myLorrezo;
    private APRelativeLayout myLorrezoContent;
    /**
     * Menu items in display order. A popup row index equals the list index, which the click
     * listener, refreshPopUpWindowItem and setPopWindowTAG all rely on: pending-comment item at 0,
     * my-comments item at 1, help item last.
     */
    ArrayList<PopMenuItem> mItemList;
    private APPopMenu mPopMenu;
    /**
     * Cached user id; every hot-status getter and setter re-reads it when empty and skips storage
     * entirely if it is still empty.
     */
    private String userId;

    /**
     * Mirror the badge state of items 1 and 0 so the click handler can report whether the clicked
     * item showed a badge.
     */
    boolean hasHot = false;
    boolean hasComment = false;
    BadgeView mBadgeView;
    /**
     * The response menu whose bizType is BK-ISV-ORDER (the last one if several match);
     * refreshPopUpWindowItem with index -1 finds its item by this name.
     */
    private HomePageHelpMenu menu;
    private CitySelectPresenter mCitySelectPresenter;
    IFrameworkInvoke mFrameworkInvoke;
    O2OMineHomePresenter mO2OMineHomePresenter;
    private APImageView mToAlipass;

    /**
     * Stays empty until a response carries a non-empty helpUrl; a later response with an empty
     * helpUrl keeps the earlier value.
     */
    String helpSchema = "";

    /**
     * Server-supplied extra entries, kept so a click on a non-fixed item can be resolved by name
     * to its URL and bizType.
     */
    List<HomePageHelpMenu> menus;

    public TitleBarView(Context context) {
        super(context);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, then wires the city, search, voucher and mine entries
     * and applies tracking tags to the three tappable views.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.kb_view_titlebar_node, this, true);
        /* city */
        mCityView = (APTextView) findViewById(R.id.city);
        mCityView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (CommonUtils.isFastClick()) {
                    return;
                }
                MonitorLogWrap.behavorClick("UC-KB-151222-02", "city", "home");
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c131.d208");
                showCitySelectActivity(false, 0);

            }
        });

        /* searchbox */
        mSearchView = (APTextView) findViewById(R.id.searchbox);
        View searchboxWrap = findViewById(R.id.searchboxWrap);
        searchboxWrap.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                onSearchClick();
            }
        });

        /* initial the KabaoEntry **/
        checkAlipassEntry();

        /* 我的 */
        myLorrezo = (APImageView) findViewById(R.id.mine);
        myLorrezoContent = (APRelativeLayout) findViewById(R.id.mineContent);
        mBadgeView = (BadgeView) findViewById(R.id.title_flag);
        // These three items are the same ones setHomeMenuResponse rebuilds, so the index 0/1 and
        // help-last layout holds before any response arrives.
        mItemList = new ArrayList<PopMenuItem>();
        mItemList.add(new PopMenuItem(getContext().getString(R.string.kn_order_btn_comment), R.drawable.comment));
        mItemList.add(new PopMenuItem(getContext().getString(R.string.kb_personal_comment), R.drawable.mine_comment));
        mItemList.add(new PopMenuItem(getContext().getString(R.string.kb_assist), R.drawable.assist));
        mPopMenu = new APPopMenu(getContext(), mItemList);
        myLorrezoContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // The flag is read before it is cleared so the click event can record whether the
                // dot was visible.
                boolean hotStatus = getMineHotStatus();
                Map<String, String> map = new HashMap<String, String>();
                if (hotStatus) {
                    map.put("red", "1");
                    MonitorLogWrap.behavorClick("UC-KB-151222-04", "mine", "hot");
                } else {
                    map.put("red", "0");
                    MonitorLogWrap.behavorClick("UC-KB-151222-04", "mine");
                }
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c133.d211", map);
                // The persisted overall flag is cleared and the title badge hidden on every click,
                // whichever branch runs below.
                setMineHotStatus(false);
                String functionFlag = getFunctionFlag();
                // With no configured URL the popup is shown and a new menu query is started,
                // cancelling any query still pending first; with a URL, that page opens and no
                // popup appears.
                if (TextUtils.isEmpty(functionFlag)) {
                    initPopupWindow(myLorrezo);
                    mO2OMineHomePresenter.cancelHomePageHelperMenu();
                    mO2OMineHomePresenter.queryHomePageHelperMemu(mUICity.adCode);
                    // Pressed icon while the popup is open; the dismiss listener set in
                    // initPopupWindow restores the normal one.
                    myLorrezo.setImageResource(R.drawable.pressed_more);
                } else {
                    AlipayUtils.executeUrl(functionFlag);
                }
                mBadgeView.setVisibility(View.GONE);
            }
        });
        // Must be created before the getMineHotStatus calls below, because each hot-status getter
        // reads through this presenter.
        mO2OMineHomePresenter = new O2OMineHomePresenter(this);
        userId = GlobalConfigHelper.getCurUserId();
        // Initial title badge comes from the persisted overall flag: a single point-style dot when
        // set, hidden otherwise.
        if (getMineHotStatus()) {
            mBadgeView.setVisibility(View.VISIBLE);
            mBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        } else {
            mBadgeView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<String, String>();
        if (getMineHotStatus()) {
            map.put("red", "1");
        } else {
            map.put("red", "0");
        }
        SpmMonitorWrap.setViewSpmTag("a13.b42.c133.d211", myLorrezoContent);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c132.d210", searchboxWrap);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c131.d208", mCityView);
    }

    /**
     * Builds the search deep link by appending only non-empty parameters, with hint and word
     * URL-encoded.
     */
    final void onSearchClick() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        MonitorLogWrap.behavorClick("UC-KB-151222-03", "searchbox", "home");
        SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c132.d210");
        StringBuilder sb = new StringBuilder("alipays://platformapi/startApp?appId=20000238&target=searchHome");
        if (!TextUtils.isEmpty(searchHint)) {
            sb.append("&searchHint=").append(Uri.encode(searchHint));
        }
        if (!TextUtils.isEmpty(searchWord)) {
            sb.append("&searchWord=").append(Uri.encode(searchWord));
        }
        // Example: hint "coffee", no word and adCode "330100" with the config unset gives base +
        // "&searchHint=coffee&cityCode=330100".
        if (!TextUtils.isEmpty(mUICity.adCode)) {
            // City is included unless the config value is exactly "false"; a missing value also
            // counts as enabled, since "false".equals(null) is false.
            boolean b = !"false".equals(GlobalConfigHelper.getConfigValue(
                "O2OHOME_SEARCH_WITHCITY"));
            if (b) {
                sb.append("&cityCode=").append(mUICity.adCode);
            }
        }
        AlipayUtils.executeUrl(sb.toString());
    }

    /**
     * The shortcut shows only when the config parses to a map whose "switch" equals "true"
     * ignoring case. A blank config, a null parse result, any other switch value, or an exception
     * while parsing or casting all hide it.
     */
    private void checkAlipassEntry() {
        mToAlipass = (APImageView) findViewById(R.id.toAlipass);

        String config = GlobalConfigHelper.getConfigValue("O2O_INDEX_NAVIGATION_KABAO");
        if (StringUtils.isBlank(config)) {
            mToAlipass.setVisibility(View.GONE);
            return;
        }
        try {
            final Map<String, String> map = (Map<String, String>) JSON.parse(config);
            if (map != null) {
                String kaquanSwitch = map.get("switch");
                if (StringUtils.equalsIgnoreCase(kaquanSwitch, "true")) {
                    mToAlipass.setVisibility(View.VISIBLE);
                    mToAlipass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isFastClick()) {
                                return;
                            }

                            MonitorLogWrap.behavorClick("UC-KB-151222-167", "kbquan");

                            String openUrl;
                            // The parsed map is captured by the listener, so openUrl is read at
                            // click time and a built-in default link is used when it is blank.
                            if (StringUtils.isBlank(map.get("openUrl"))) {
                                openUrl = "alipays://platformapi/startapp?appId=20000021";
                            } else {
                                openUrl = map.get("openUrl");
                            }
                            AlipayUtils.executeUrl(openUrl);
                        }
                    });
                } else {
                    mToAlipass.setVisibility(View.GONE);
                }
            } else {
                mToAlipass.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TitleBarView", "title 卡券开关解析错误,", e);
            mToAlipass.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Always marks the city as mainland. mUICity is the object getCity returns, so earlier callers
     * of getCity see the new values.
     */
    public void setUiCity(String adCode, String cityName) {
        mUICity.isMainLand = true;
        mUICity.adCode = adCode;
        mUICity.city = cityName;
        if (mCityView != null) {
            mCityView.setText(mUICity.city);
        }
    }

    public CityVO getCity() {
        return mUICity;
    }

    public APRelativeLayout getMyLorrezoContent() {
        return myLorrezoContent;
    }

    public void setCityChangedInvoke(IFrameworkInvoke frameworkInvoke) {
        this.mFrameworkInvoke = frameworkInvoke;
    }

    public void destroyCitySelectActivity() {
        if (mCitySelectPresenter != null) {
            mCitySelectPresenter.destroy();
            mCitySelectPresenter = null;
        }
    }

    /**
     * Creates the picker presenter lazily and reuses it until a selection arrives. cityEmpty tells
     * the picker whether any city is shown yet, and requestCode only reaches the exposure event as
     * lbsCode.
     */
    public void showCitySelectActivity(boolean autoLocate, int requestCode) {
        if (mCitySelectPresenter == null) {
            mCitySelectPresenter = new CitySelectPresenter(getContext()) {
                @Override
                public void onCitySelected(CityVO city) {
                    // A selection is forwarded, then the presenter is destroyed so the next call
                    // builds a fresh one; with no callback set the choice is dropped and the
                    // presenter kept.
                    if (mFrameworkInvoke != null) {
                        mFrameworkInvoke.onCityChanged(city);
                        destroyCitySelectActivity();
                    }

                }
            };
        }

        if (mCitySelectPresenter != null) {
            boolean cityEmpty = TextUtils.isEmpty(mUICity.city);
            mCitySelectPresenter.showSelectActivity(autoLocate, cityEmpty);
            Map<String, String> map = new HashMap<String, String>();
            map.put("auto", autoLocate ? "1" : "0");
            map.put("cityEmpty", cityEmpty ? "1" : "0");
            map.put("lbsCode", String.valueOf(requestCode));
            SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c192", map);
        }

    }

    /**
     * Releases the city picker and the presenter; call once when the host page is torn down.
     */
    public void onDestroy() {
        destroyCitySelectActivity();
        if (mO2OMineHomePresenter != null) {
            mO2OMineHomePresenter.onDestory();
        }
    }

    /**
     * Does nothing, fields included, when the search view is missing.
     */
    public void setSearchHint(String searchHint, String searchWord) {
        if (mSearchView != null) {
            // An empty hint shows the default resource text and clears both fields, discarding any
            // searchWord passed with it.
            if (!TextUtils.isEmpty(searchHint)) {
                mSearchView.setText(searchHint);
                this.searchHint = searchHint;
                this.searchWord = searchWord;
            } else {
                mSearchView
                    .setText(getResources().getString(com.alipay.android.phone.discovery.o2ohome.R.string.search_hint));
                this.searchHint = "";
                this.searchWord = "";
            }
        }
    }

    public APImageView getToAlipass() {
        return mToAlipass;
    }

    /**
     * Only true is acted on, so the overall flag is cleared solely by the mine click. While the
     * popup is showing the dot stays hidden, but the flag is still persisted and the dot returns
     * on the next init.
     */
    public void refreshMineHotStatus(boolean hot) {
        if (hot) {
            if (mPopMenu != null && mPopMenu.getPopWindow().isShowing()) {
                mBadgeView.setVisibility(View.GONE);
            } else {
                mBadgeView.setVisibility(View.VISIBLE);
                mBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);

            }
            // Persisted after the badge update so the flag survives a restart of the view.
            setMineHotStatus(hot);
        }
    }

    /**
     * index picks the target: 1 is the my-comments item driven by hot, 0 is the pending-comment
     * item with a count badge from num, and -1 is the item whose name matches the cached order
     * menu. num is only read for index 0.
     */
    public void refreshPopUpWindowItem(int index, long num, boolean hot) {
        HashMap<String, String> extMap = new HashMap<String, String>();
        // Setting index 1 hot also raises the overall flag and title dot; clearing it touches only
        // the item's own flag.
        if (1 == index) {
            if (hot) {
                hasHot = true;
                setMineCommentMenuHotStatus(true);
                this.setMineHotStatus(true);
                extMap.put("badgeType", "msg_redpoint");
                if (mPopMenu != null && mPopMenu.getPopWindow().isShowing()) {
                    mBadgeView.setVisibility(View.GONE);
                } else {
                    mBadgeView.setVisibility(View.VISIBLE);
                    mBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                }
            } else {
                hasHot = false;
                extMap.put("badgeType", "null");
                setMineCommentMenuHotStatus(false);
            }
        } else if (0 == index) {
            // Example: num 3 gives badgeType msg_text with badgeText "3"; num 0 gives badgeType
            // "null", which clears the badge.
            if (num > 0) {
                hasComment = true;
                extMap.put("badgeType", "msg_text");
                extMap.put("badgeText", Long.toString(num));
            } else {
                extMap.put("badgeType", "null");
                hasComment = false;
            }
        } else if (-1 == index) {
            if (mItemList != null) {
                for (PopMenuItem item : mItemList) {
                    // With no cached order menu or an empty name, nothing matches and only the
                    // popup refresh below happens.
                    if (null != menu && !TextUtils.isEmpty(menu.name)) {
                        if (TextUtils.equals(item.getName(), menu.name)) {
                            if (hot) {
                                extMap.put("badgeType", "msg_redpoint");
                                if (mPopMenu != null && mPopMenu.getPopWindow().isShowing()) {
                                    mBadgeView.setVisibility(View.GONE);
                                } else {
                                    mBadgeView.setVisibility(View.VISIBLE);
                                    mBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                                }
                            } else {
                                extMap.put("badgeType", "null");
                            }
                            item.setExternParam(extMap);
                            break;
                        }
                    }
                }
            }
        }
        // For 0 and 1 the badge map is applied here by list index; the -1 case already applied it
        // inside the loop. Nothing is applied when the popup is not built.
        if (null != mItemList && null != mPopMenu) {
            if (-1 != index) {
                PopMenuItem item = mItemList.get(index);
                item.setExternParam(extMap);
            }
            refreshPopMenu();
        }
    }

    /**
     * Pushes the current list into the popup, then re-tags each row for the new count; needs
     * mPopMenu to be non-null.
     */
    public void refreshPopMenu() {
        mPopMenu.refreshPopMenu(mItemList);
        setPopWindowTAG();
    }

    /**
     * Rebuilds the list from scratch: pending-comment item with its unread count, my-comments item
     * with the persisted dot, help item, then a refresh. Each server menu then loads a 72x72 image
     * asynchronously. A null response changes nothing.
     */
    public void setHomeMenuResponse(HomePageHelpMenuResponse response) {
        if (null != response) {

            long unCommentNum = response.unCommentOrderNum;
            if (!TextUtils.isEmpty(response.helpUrl)) {
                helpSchema = response.helpUrl;
            }
            menus = response.menus;
            if (mItemList == null) {
                mItemList = new ArrayList<PopMenuItem>();
            }
            mItemList.clear();
            PopMenuItem item0 = new PopMenuItem(getContext().getString(R.string.kn_order_btn_comment), R.drawable.comment);
            HashMap<String, String> extMap0 = new HashMap<String, String>();
            if (unCommentNum > 0) {
                hasComment = true;
                extMap0.put("badgeType", "msg_text");
                extMap0.put("badgeText", Long.toString(unCommentNum));
            } else {
                extMap0.put("badgeType", "null");
                hasComment = false;
            }
            item0.setExternParam(extMap0);
            mItemList.add(item0);
            PopMenuItem item1 = new PopMenuItem(getContext().getString(R.string.kb_personal_comment),
                R.drawable.mine_comment);
            HashMap<String, String> extMap1 = new HashMap<String, String>();
            if (getMineCommentMenuHotStatus()) {
                hasHot = true;
                extMap1.put("badgeType", "msg_redpoint");
            } else {
                hasHot = false;
                extMap1.put("badgeType", "null");
            }
            item1.setExternParam(extMap1);
            mItemList.add(item1);
            PopMenuItem item2 = new PopMenuItem(getContext().getString(R.string.kb_assist), R.drawable.assist);
            mItemList.add(item2);
            refreshPopMenu();
            if (null != menus && !menus.isEmpty()) {
                for (final HomePageHelpMenu menu : menus) {
                    final String name = menu.name;
                    String imageUrl = menu.imageUrl;
                    // Cached as the order menu; if several entries match, the last one in the
                    // response wins.
                    if (TextUtils.equals(menu.bizType, "BK-ISV-ORDER")) {
                        this.menu = menu;
                    }

                    ImageBrowserHelper.getInstance().bindImage(imageUrl, 72, 72, new ImageBrowserHelper.OnDispayDrawableListener() {
                        @Override
                        public void displayDrawable(Drawable drawable) {
                            // A failed load falls back to a default icon, so an entry is dropped
                            // only when its name is empty.
                            if (drawable == null) {
                                drawable = getContext().getResources().getDrawable(
                                    R.drawable.mine_menu_default);
                            }
                            if (!TextUtils.isEmpty(name) && drawable != null) {
                                // index is the list size when the image arrives, so the item goes
                                // just before the item that is last at that moment, keeping help
                                // last; extra entries appear in load order, not response order.
                                int index = mItemList.size();
                                HashMap<String, String> extMap = new HashMap<String, String>();
                                PopMenuItem item = new PopMenuItem(name, drawable);
                                if (TextUtils.equals("BK-ISV-ORDER", menu.bizType)) {
                                    // Order dot shows when its persisted flag is set. Influence
                                    // dot shows when the server sets hasBadge and the per-day flag
                                    // is still false, meaning it has not been dismissed today.
                                    if (getMineOrderMenuHotStatus()) {
                                        extMap.put("badgeType", "msg_redpoint");
                                        item.setExternParam(extMap);
                                    }
                                } else if (TextUtils.equals("MY-INFLUENCE", menu.bizType)) {
                                    if (menu.hasBadge && !getMineInfluenceHotStatus()) {
                                        extMap.put("badgeType", "msg_redpoint");
                                        item.setExternParam(extMap);
                                    }
                                }
                                // 插入到最后一项（帮助）之前
                                mItemList.add(index - 1, item);
                                refreshPopMenu();
                            }
                        }
                    }, null, "O2O_home");
                }
            } else {
                refreshPopMenu();
            }
        }
    }

    /**
     * Shows the title dot unless the popup is open, marks the order item, then persists the
     * overall flag and the order flag. hotType is stored as the type flag that later decides
     * whether the order link gets "&red=1".
     */
    public void refreshPopUpWindowItemOrder(boolean hotType) {
        if (mPopMenu != null && mPopMenu.getPopWindow().isShowing()) {
            mBadgeView.setVisibility(View.GONE);
        } else {
            mBadgeView.setVisibility(View.VISIBLE);
            mBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        }
        refreshPopUpWindowItem(-1, 0, true);
        this.setMineHotStatus(true);
        this.setMineOrderMenuHotStatus(true, hotType);
    }

    public void setPopupWindowsDismiss() {
        if (mPopMenu != null) {
            mPopMenu.dismiss();
        }
    }

    /**
     * 获取“我的”入口配置的跳转地址
     */
    final String getFunctionFlag() {
        // Returns null when the config service is unavailable; the mine click treats that like an
        // empty value and shows the popup.
        ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if (configService == null) {
            return null;
        }
        return configService.getConfig("O2O_INDEX_MY_ICON_URL");
    }

    /**
     * 设置订单菜单红点状态及类型
     */
    final void setMineOrderMenuHotStatus(boolean hasRet, boolean isalive) {
        // Writes two keys, userId + "HomePageOrderMenuRetDot" for whether to show the dot and
        // userId + "HomePageOrderMenuRetDotType" for its kind. Example: user "u1" writes
        // "u1HomePageOrderMenuRetDot" and "u1HomePageOrderMenuRetDotType". With no user id nothing
        // is stored.
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageOrderMenuRetDot";
            mO2OMineHomePresenter.setHomePageMenuRetHot(homePageMenuRetDotCache, hasRet);

            homePageMenuRetDotCache = userId + "HomePageOrderMenuRetDotType";
            mO2OMineHomePresenter.setHomePageMenuRetHot(homePageMenuRetDotCache, isalive);
        }
    }

    /**
     * 获取状态
     */
    final boolean getMineOrderMenuHotStatus() {
        // False when no user id is available, so no order dot is shown for an unknown user.
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageOrderMenuRetDot";
            result = mO2OMineHomePresenter.getHomePageMenuRetHot(homePageMenuRetDotCache);
        }
        return result;
    }

    /**
     * Reads the type key written by setMineOrderMenuHotStatus; the click handler uses it to choose
     * red value 1 or 2.
     */
    final boolean getMineOrderMenuHotType() {
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageOrderMenuRetDotType";
            result = mO2OMineHomePresenter.getHomePageMenuRetHot(homePageMenuRetDotCache);
        }
        return result;
    }

    /**
     * 设置评价菜单红点状态
     */
    private void setMineCommentMenuHotStatus(boolean hasRet) {
        // Per-user flag behind the my-comments item dot; setHomeMenuResponse reads it back when
        // rebuilding item 1.
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageCommentMenuRetDot";
            mO2OMineHomePresenter.setHomePageMenuRetHot(homePageMenuRetDotCache, hasRet);
        }
    }

    /**
     * 获取状态
     */
    private boolean getMineCommentMenuHotStatus() {
        // False when no user id is available.
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageCommentMenuRetDot";
            result = mO2OMineHomePresenter.getHomePageMenuRetHot(homePageMenuRetDotCache);
        }
        return result;
    }

    /**
     * The key ends with the current date as yyyy-MM-dd, so each day starts with the flag unset.
     * True means the influence badge was dismissed that day.
     */
    final void setMineInfluenceHotStatus(boolean hasRet) {
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageInfluenceMenuRetDot" + getCurrentTimeFormat8();
            mO2OMineHomePresenter.setHomePageMenuRetHot(homePageMenuRetDotCache, hasRet);
        }
    }

    /**
     * Formats in GMT+8 whatever the device time zone is, so the daily rollover falls at midnight
     * in that zone.
     */
    private String getCurrentTimeFormat8() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Uses the same date-suffixed key as the setter; true means already seen today, which
     * suppresses the badge.
     */
    final boolean getMineInfluenceHotStatus() {
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageInfluenceMenuRetDot" + getCurrentTimeFormat8();
            result = mO2OMineHomePresenter.getHomePageMenuRetHot(homePageMenuRetDotCache);
        }
        return result;
    }

    /**
     * Overall flag behind the title badge, keyed by user id + "HomePageMenuRetDot".
     */
    final void setMineHotStatus(boolean hasRet) {
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageMenuRetDot";
            mO2OMineHomePresenter.setHomePageMenuRetHot(homePageMenuRetDotCache, hasRet);
        }
    }

    /**
     * 获取状态
     */
    final boolean getMineHotStatus() {
        // False when no user id is available, which keeps the title badge hidden.
        if (TextUtils.isEmpty(userId)) {
            userId = GlobalConfigHelper.getCurUserId();
        }
        boolean result = false;
        if (!TextUtils.isEmpty(userId)) {
            String homePageMenuRetDotCache = userId + "HomePageMenuRetDot";
            result = mO2OMineHomePresenter.getHomePageMenuRetHot(homePageMenuRetDotCache);
        }
        return result;
    }

    /**
     * 获取PopWindow的最大宽度
     */
    private int getPopWindowMaxWidth() {
        // Needs mPopMenu to be non-null; starts at 0 so the fallback below applies when any lookup
        // fails.
        int maxWith = 0;

        if (mPopMenu.getPopWindow() != null) {
            View contentView = mPopMenu.getPopWindow().getContentView();
            if (contentView != null) {
                View listView = contentView.findViewById(com.alipay.mobile.ui.R.id.listView);
                if (listView != null) {
                    // Only an explicit positive width counts; wrap or match sizes are negative
                    // constants and fall through to the default.
                    int width = listView.getLayoutParams().width;
                    if (width > 0) {
                        maxWith = width;
                    }
                }
            }
        }

        // 使用默认最大值
        if (maxWith <= 0) {
            // Example: on a screen with density 3, 200dp becomes 600px.
            maxWith = DensityUtil.dip2px(getContext(), 200);
        }

        return maxWith;
    }

    /**
     * Resolves the clicked row by index, recognises fixed items by comparing the name with the
     * localized strings, and otherwise finds the server menu of the same name for its URL.
     */
    private APPopMenu.OnItemClickListener onItemClickListener = new APPopMenu.OnItemClickListener() {

        // red reports badge state: 1 for a dot, 0 for none, and 2 for an order dot whose type flag
        // is false. The event id uses index + 1 to match setPopWindowTAG.
        public void onItemClick(int index) {
            String schema = "";
            if (null != mItemList) {
                Map<String, String> map = new HashMap<String, String>();
                PopMenuItem item = mItemList.get(index);
                String name = item.getName().toString();
                map.put("title", name);
                map.put("red", "0");
                if (TextUtils.equals(name, getContext().getString(R.string.kn_order_btn_comment))) {
                    schema = "alipays://platformapi/startapp?appId=20000238&target=myOrderList&type=toBeCommented";
                    if (hasComment) {
                        map.put("red", "1");
                        MonitorLogWrap.behavorClick("UC-KB-151222-111", "gotocomm ", "hot");
                    } else {
                        map.put("red", "0");
                        MonitorLogWrap.behavorClick("UC-KB-151222-111", "gotocomm");
                    }
                } else if (TextUtils.equals(name, getContext().getString(R.string.kb_personal_comment))) {
                    schema = "alipays://platformapi/startapp?appId=20000238&target=myAllComments&source=myhome";
                    if (hasHot) {
                        map.put("red", "1");
                        MonitorLogWrap.behavorClick("UC-KB-151222-114", "mycomm", "hot");
                    } else {
                        map.put("red", "0");
                        MonitorLogWrap.behavorClick("UC-KB-151222-114", "mycomm");
                    }
                } else if (TextUtils.equals(name, getContext().getString(R.string.kb_assist))) {
                    // Uses the response's help link when one was received, else a built-in default
                    // page.
                    if (!TextUtils.isEmpty(helpSchema)) {
                        schema = helpSchema;
                    } else {
                        schema = "https://ds.alipay.com/fd-o2o/help.html";
                    }
                    MonitorLogWrap.behavorClick("UC-KB-151222-115", "kbhelp");
                } else {
                    // A name matching no server menu leaves schema empty: the click is still
                    // logged but nothing opens.
                    if (null != menus) {
                        for (HomePageHelpMenu menu : menus) {
                            if (TextUtils.equals(name, menu.name)) {
                                schema = menu.url;
                                if (TextUtils.equals("BK-ISV-ORDER", menu.bizType)) {
                                    // Clicking the order item while its dot is set consumes it:
                                    // both order flags are cleared and its badge removed. A true
                                    // type flag also appends "&red=1" to the link.
                                    boolean hotStatus = getMineOrderMenuHotStatus();//是否需要展示红点
                                    if (hotStatus) {
                                        boolean hotType = getMineOrderMenuHotType();
                                        if (hotType) {
                                            map.put("red", "1");
                                            schema += "&red=1";
                                        } else {
                                            map.put("red", "2");
                                        }
                                        TitleBarView.this.setMineOrderMenuHotStatus(false, false);
                                        refreshPopUpWindowItem(-1, 0, false);
                                        MonitorLogWrap.behavorClick("UC-KB-151222-113", "myorder");
                                    }
                                } else if (TextUtils.equals("MY-INFLUENCE", menu.bizType)) {
                                    // If not dismissed today and the server sets hasBadge, marks
                                    // today as seen and clears the item badge at once by replacing
                                    // its extra map.
                                    boolean hotStatus = getMineInfluenceHotStatus();
                                    if (!hotStatus) {
                                        if (menu.hasBadge) {
                                            TitleBarView.this.setMineInfluenceHotStatus(true);
                                            HashMap<String, String> extMap = new HashMap<String, String>();
                                            extMap.put("badgeType", "null");
                                            item.setExternParam(extMap);
                                            refreshPopMenu();
                                            map.put("red", "1");
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }

                }

                SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c133." + (index + 1), map);
            }
            // Only a non-empty schema is opened.
            if (!TextUtils.isEmpty(schema)) {
                AlipayUtils.executeUrl(schema);
            }
        }
    };

    /**
     * 展示PopWindow
     */
    public void initPopupWindow(View parentView) {
        // Example: maxWidth 600px at density 3 gives xoff = 96 - 600 = -504px, shifting the popup
        // left of the anchor so its right part lines up near it.
        int maxWidth = getPopWindowMaxWidth();
        int xoff = DensityUtil.dip2px(getContext(), 32) - maxWidth; //展示的时候x轴偏移量
        int yoff = getResources().getDimensionPixelSize(com.alipay.mobile.ui.R.dimen.popmenu_margin_top_btn); //展示的时候y轴偏移量

        mPopMenu.showAsDropDown(parentView, xoff, yoff);
        setPopWindowTAG();
        // Tags are applied after showing so the rows exist; the listener handles every later row
        // click.
        mPopMenu.setOnItemClickListener(onItemClickListener);

        mPopMenu.setOnDismissListener(new APPopMenu.DismissListener() {
            @Override
            public void onDismiss() {
                // Restores the normal icon swapped in by the mine click.
                myLorrezo.setImageResource(R.drawable.normal_more);
            }
        });
    }

    /**
     * Tags row i with "a13.b42.c133." + (i + 1); for example the third row gets suffix ".3",
     * matching the id the click listener reports.
     */
    private void setPopWindowTAG() {
        if (mItemList != null) {
            int count = mItemList.size();
            for (int i = 0; i < count; i++) {
                SpmMonitorWrap.setViewSpmTagForAPPopMenu(mPopMenu, i, "a13.b42.c133." + (i + 1));
            }
        }

    }

}
