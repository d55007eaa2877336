/*
 * Shows a city banner that tells the user whether the standard or travel version of the page is
 * showing, with a button to switch to the other one. refreshView takes city data and decides
 * visibility and mode. initCommonView or initTravelView then fills the tip and button text from
 * the template config or built-in defaults, and records the current index through
 * PageNameCacheHelper. A click stores the opposite index for the city, sends click logs, and posts
 * a RouteMsgPageNameData so the home page can reload.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.BannerSwitchData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.HashMap;
import java.util.Map;

public class BannerSwitchView extends TemplateView implements View.OnClickListener {
    public static final String[] TIP_ARRAY = {"你现在在%s-标准版", "你现在在%s-旅游版"};
    public static final String[] BUTTON_ARRAY = {"查看旅游版", "切回标准版"};

    public static final String KEY_BUTTONS = "buttonContent";
    public static final String KEY_TIPS = "tipContent";

    public static final String BANNER_TIP_TAG = "switch_banner_tip";
    public static final String BANNER_BUTTON_TAG = "switch_banner_button";

    public static final String KB_TRAVEL_SWITCH_TIP_TRAVEL = "你现在在%s-旅游版";
    public static final String KB_TRAVEL_SWITCH_BUTTON_TRAVEL = "查看旅游版";
    public static final String KB_TRAVEL_SWITCH_TIP_COMMON = "你现在在%s-标准版";
    public static final String KB_TRAVEL_SWITCH_BUTTON_COMMON = "切回标准版";

    private TextView mSwitchTip;
    private TextView mSwitchBtn;
    /**
     * Index into the tip and button arrays: 0 is the standard version, 1 is the travel version.
     */
    private int mNameIndex = 1; // 0：标准版 1：旅游版本 默认情况下是展示旅游版
    private String mCityId;
    private String mCityName;

    public BannerSwitchView(Context context) {
        super(context);
    }

    private String findSourceButtonContent(TemplateModel tm, int index) {
        if (tm != null && tm.templateConfig != null && tm.templateConfig.containsKey(KEY_BUTTONS)) {
            String resource = tm.templateConfig.getString(KEY_BUTTONS);
            if (!TextUtils.isEmpty(resource)) {
                String[] buttons = resource.split(";");
                // The config value must split on ";" into exactly two parts, or the built-in text
                // is used instead. With "A;B", index 1 gives "B", while "A;B;C" falls back to
                // BUTTON_ARRAY.
                return (buttons != null && buttons.length == 2 && buttons.length > index) ? buttons[index] : BUTTON_ARRAY[index];
            }
        }
        return BUTTON_ARRAY.length > index ? BUTTON_ARRAY[index] : "";
    }

    private String findSourceTipContent(TemplateModel tm, int index) {
        if (tm != null && tm.templateConfig != null && tm.templateConfig.containsKey(KEY_TIPS)) {
            String resource = tm.templateConfig.getString(KEY_TIPS);
            if (!TextUtils.isEmpty(resource)) {
                String[] tips = resource.split(";");
                // Same rule as the button text: exactly two ";"-separated parts, otherwise
                // TIP_ARRAY. The chosen text is a format string that receives the city name
                // through %s.
                return (tips != null && tips.length == 2 && tips.length > index) ? tips[index] : TIP_ARRAY[index];
            }
        }
        return TIP_ARRAY.length > index ? TIP_ARRAY[index] : "";
    }

    private void initCommonView(TemplateModel tm) {
        if (mSwitchTip == null || mSwitchBtn == null) {
            return;
        }
        mNameIndex = 0;
        mSwitchTip.setText(String.format(findSourceTipContent(tm, mNameIndex), mCityName));
        mSwitchBtn.setText(findSourceButtonContent(tm, mNameIndex));
        // Records the version now showing for this city, so the cache matches the screen before
        // any click.
        PageNameCacheHelper.setPageNameToMemory(mCityId, mNameIndex);
    }

    private void initTravelView(TemplateModel tm) {
        if (mSwitchTip == null || mSwitchBtn == null) {
            return;
        }
        mNameIndex = 1;
        mSwitchTip.setText(String.format(findSourceTipContent(tm, mNameIndex), mCityName));
        mSwitchBtn.setText(findSourceButtonContent(tm, mNameIndex));
        PageNameCacheHelper.setPageNameToMemory(mCityId, mNameIndex);
    }

    private void initView() {
        mSwitchTip = (TextView) findViewWithTag(BANNER_TIP_TAG);
        mSwitchBtn = (TextView) findViewWithTag(BANNER_BUTTON_TAG);
        // The tip and button are located by tag in the template's views, so initView must run
        // after super.init.
        SpmMonitorWrap.setViewSpmTag("a13.b42.c146", this);
    }

    @Override
    public void init(TemplateModel tm) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.init(tm);
        initView();
        setListeners();
    }

    private void notifyRequestToHomePage() {
        RouteMsgPageNameData data = new RouteMsgPageNameData();
        RouteManager.getInstance().post(data);
    }

    private void setListeners() {
        if (mSwitchBtn == null) {
            // If the template has no tagged button, neither the button nor the whole banner
            // becomes clickable.
            return;
        }
        mSwitchBtn.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button and the banner itself both trigger the switch. isFastClick filters rapid
        // repeat taps so one switch is not posted twice.
        if ((v == mSwitchBtn || v == this) && !CommonUtils.isFastClick()) {
            // Toggles between the two versions: 0 becomes 1 and 1 becomes 0. mNameIndex itself is
            // not changed here; the next refreshView sets it.
            PageNameCacheHelper.setPageNameToMemory(mCityId, (mNameIndex + 1) % 2);
            uploadLogMonitor(mNameIndex);
            uploadSpmData(mNameIndex);
            notifyRequestToHomePage();
        }
    }

    public void refreshView(BannerSwitchData data) {
        if (data == null) {
            return;
        }

        mCityName = data.getCityName();
        mCityId = data.getCityId();

        // The business data is bound before the version check, even when the banner ends up
        // hidden.
        bind(data.bizData);
        // The banner is shown only for a valid city that is in either the standard or the travel
        // version; every other case hides it.
        if (data.isCommonVersion() && data.isCityValid()) {
            this.setVisibility(View.VISIBLE);
            initCommonView(data.templateModel);
            return;
        } else if (data.isTravelVersion() && data.isCityValid()) {
            this.setVisibility(View.VISIBLE);
            initTravelView(data.templateModel);
            return;
        }

        this.setVisibility(View.GONE);

    }

    private void uploadLogMonitor(int index) {
        // versionType
        String normal = "normal";
        String trip = "trip";
        String logMonitorCode = "UC-KB-160615-09";
        // Reports the version being switched to: a current index of 0 (standard) is logged as
        // "trip".
        String extinfo = (index == 0) ? trip : normal;
        String cityId = mCityId;
        MonitorLogWrap.behavorClick(logMonitorCode, "tripcity", new String[]{extinfo, cityId});
    }

    private void uploadSpmData(int index){
        String normal = "normal";
        String trip = "trip";
        Map<String ,String> params = new HashMap<String ,String>();
        String spmid = "a13.b42.c146";
        String versionType = (index == 0) ? trip : normal;
        params.put("exinfo",versionType);
        SpmMonitorWrap.behaviorClick(getContext(),spmid, params, new String[0]);
    }

}
