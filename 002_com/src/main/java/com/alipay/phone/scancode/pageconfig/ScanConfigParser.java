/*
 * Turns JSON config text into a ScanPageConfig for either the AR tab or the main code-scan page.
 * parseTabConfig returns null unless tabSwitch is "1"; otherwise it fills the tab icons, the
 * colours and the currently active icon, and ties the page to the AR engine. parseScanConfig
 * returns a page whenever a context is given, and falls back to defaults when the JSON is missing
 * or cannot be parsed. Both methods take the scene id and page listener from EngineRegistry when
 * an engine is registered for their scan type.
 */
package com.alipay.phone.scancode.pageconfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.config2.ColorRes;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.EngineConfig;
import com.alipay.phone.scancode.config2.EngineRegistry;
import com.alipay.phone.scancode.config2.StringRes;

import java.util.ArrayList;

public final class ScanConfigParser {

    /**
     * Returns null for empty input, for a tabSwitch other than "1", or for any exception. The
     * whole body runs inside one try, so a failure part way through discards the partly filled
     * result.
     */
    public static ScanPageConfig parseTabConfig(Context context, String configData) {
        if(!TextUtils.isEmpty(configData)){
            Logger.d("ConfigUtils", "Begin to parseConfigDataFromConfigSvc, " + context + ", " + configData);
            JSONObject configObj = null;
            ScanPageConfig resultConfig = new ScanPageConfig();

            try{
                configObj = JSON.parseObject(configData);
                String tabSwitch = configObj.getString("tabSwitch");
                // A missing tabSwitch makes getString return null, and "1".equalsIgnoreCase(null)
                // is false, so a missing key turns the tab off.
                if("1".equalsIgnoreCase(tabSwitch) == false){
                    return null;
                }

                ScanItemConfig tabConfig = new ScanItemConfig();

                // 未选中/选中图标
                tabConfig.notSelectTabIcon = configObj.getString("notSelectTabIcon");
                tabConfig.selectedTabIcon = configObj.getString("selectedTabIcon");

                // 未选中颜色
                String notSelectColorStr = configObj.getString("notSelectColor");
                try {
                    // Color.parseColor throws on null or on text it cannot read, so a missing or
                    // bad notSelectColor falls back to white.
                    tabConfig.notSelectColor = Color.parseColor(notSelectColorStr);
                } catch (Exception e) {
                    Logger.e("ConfigUtils", "The text notSelectColor is invalid(" + notSelectColorStr + ")");
                    tabConfig.notSelectColor = Color.parseColor("#ffffff");
                }
                // 选中颜色
                String selectedColorStr = configObj.getString(("selectedColor"));
		        try {
                    // The same fallback applies to selectedColor, with the blue default instead of
                    // white.
                    tabConfig.selectedColor = Color.parseColor(selectedColorStr);
                } catch (Exception e) {
                    Logger.e("ConfigUtils", "The text SelectedColor is invalid(" + selectedColorStr + ")");
                    tabConfig.selectedColor = Color.parseColor("#108ee9");
                }
                // 文字
                tabConfig.tabName = configObj.getString(("tabName"));

                JSONArray icons = configObj.getJSONArray("icons");

                // When no icon is active, sourceId and label stay null.
                JSONObject activeIconObj = findActiveIcon(icons);

                if (activeIconObj != null) {
                    tabConfig.sourceId = activeIconObj.getString("sourceId");
                    // The label joins the raw strings. For example, name "spring" with times "100"
                    // and "200" gives "spring_100_200".
                    tabConfig.label = activeIconObj.getString("name") + "_" + activeIconObj.getString("startTime") + "_" + activeIconObj.getString("stopTime");
                }

                // Only the exact upper-case "YES" turns the red point on; "yes" or a missing key
                // leaves it off.
                tabConfig.redPoint = TextUtils.equals(configObj.getString("RedPoint"), "YES"); // 是否显示小红点

                ScanBarConfig barConfig = new ScanBarConfig();
                // The AR tab bar turns on only the torch. Every other flag, scanEnabled included,
                // keeps the Java default of false.
                barConfig.showTorch = true;
                tabConfig.type = "ar";
                resultConfig.barConfig = barConfig;
                resultConfig.tabConfig = tabConfig;
                // SCAN_AR's code is the default scene id. A registered engine replaces it with its
                // own engineType.
                resultConfig.sceneId = ScanType.SCAN_AR.getCode();

                EngineConfig engineConfig = EngineRegistry.findEngine(ScanType.SCAN_AR.getCode());
                if(engineConfig != null){
                    resultConfig.sceneId = engineConfig.engineType;
                    resultConfig.pageListener = engineConfig.pageListener;
                }
                Logger.d("ConfigUtils", "The config result is " + resultConfig);
            }catch (Exception e) {
                Logger.e("ConfigUtils", "parse extra config data error:" + e.getMessage());
                return null;
            }
            return resultConfig;
        }else{
            return null;
        }
    }

    /**
     * Returns null only when context is null. A parse failure is logged and leaves configObj null,
     * so the page is still built from defaults.
     */
    public static final ScanPageConfig parseScanConfig(Context context, String configData){
        if(context == null){
            return null;
        }

        JSONObject configObj = null;
        try {
            configObj = JSONObject.parseObject(configData);
        } catch (Exception e) {
            Logger.e("ConfigUtils", "parse scan config data error:" + e.getMessage());
        }
        ScanPageConfig resultConfig = new ScanPageConfig();

        // 从 engine 中获得一些参数
        EngineConfig engineConfig = EngineRegistry.findEngine(ScanType.SCAN_MA.getCode());
        if(engineConfig != null){
            resultConfig.sceneId = engineConfig.engineType;
            resultConfig.pageListener = engineConfig.pageListener;
        }
        // 从配置中获得与条相关的参数
         /* 条类配置*/
        resultConfig.barConfig = new ScanBarConfig();
        // The main page always has scanning on, unlike the AR tab.
        resultConfig.barConfig.scanEnabled = true;
        if(configObj != null) {
            // Each button flag is true only for the exact text "YES". Without JSON the flags stay
            // false.
            if(TextUtils.equals(configObj.getString("showTorch"), "YES")) {
                resultConfig.barConfig.showTorch = true;
            }else {
                resultConfig.barConfig.showTorch = false;
            }
            String showAlbum = configObj.getString("showPicture");
            // 兼容 'showPicture' 和 'showAlbum' 两个字段
            if(TextUtils.equals(showAlbum, "YES") || TextUtils.equals(configObj.getString("showAlbum"), "YES")) {
                resultConfig.barConfig.showAlbum = true;
            }else {
                resultConfig.barConfig.showAlbum = false;
            }

            // moreItems is created only when the more button is on, so it is null otherwise. An
            // absent or empty "list" shows the button with no entries.
            if(TextUtils.equals(configObj.getString("showMore"), "YES") || TextUtils.equals(configObj.getString("showMoreAction"), "YES")) {
                resultConfig.barConfig.showMore = true;
                resultConfig.moreItems = new ArrayList<MoreActionItem>();
                JSONArray list = configObj.getJSONArray("list");
                if(list != null){
                    for(int i = 0; i< list.size(); i++){
                        JSONObject jo = list.getJSONObject(i);
                        if(jo != null){
                            String text = jo.getString("text");
                            String url = jo.getString("url");
                            // An entry missing either field is skipped. For example,
                            // {"text":"Help"} with no url adds nothing.
                            if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(url)){
                                MoreActionItem item = new MoreActionItem();
                                item.text = text;
                                item.url = url;
                                resultConfig.moreItems.add(item);
                            }
                        }
                    }
                }
            }else {
                resultConfig.barConfig.showMore = false;
            }
        }

        // Tip text is chosen in this order: a non-empty scan_tip from the config service, then
        // codeTips from the JSON, then the built-in string resource.
        ConfigService cfgService = (ConfigService) ServiceLocator.getInstance().getExternalService(ConfigService.class.getName());
        String scan_tip = null;
        // The assignment inside the condition stores the fetched scan_tip, so the empty branch
        // keeps that value.
        if (cfgService != null && !TextUtils.isEmpty((scan_tip = cfgService.getConfig("scan_tip")))) {
            // 使用 scan_tip 配置
        } else {
            // opt1. 使用配置中的提示文字
            if (configObj != null && !TextUtils.isEmpty(configObj.getString("codeTips"))) {
                scan_tip = configObj.getString("codeTips");
            } else {
                // opt2. 最后：使用默认的提示文字
                scan_tip = context.getString(StringRes.dummy_qr_barcode_tip);
            }
        }

        resultConfig.barConfig.tipText = scan_tip;
        resultConfig.barConfig.tipColor = context.getResources().getColor(ColorRes.alipay_txt_color_white_alpha);

        if(configObj != null){
            resultConfig.barConfig.myQrCodeText = configObj.getString("myQrCodeText");
        }else{
            resultConfig.barConfig.myQrCodeText = null;
        }
        if(configObj != null) {
            // Unlike myQrCodeText, the scheme is not set when there is no JSON, so it keeps the
            // default null.
            resultConfig.barConfig.myQrCodeScheme = configObj.getString("myQrCodeScheme");
        }
        resultConfig.barConfig.myQrCodeColor = context.getResources().getColor(ColorRes.my_qrcode);

        // item config
        resultConfig.tabConfig = new ScanItemConfig();
        resultConfig.tabConfig.subtitle = null;
        resultConfig.tabConfig.tabName = context.getResources().getString(StringRes.scan_ma);
        resultConfig.tabConfig.notSelectColor = Color.parseColor("#ffffff");
        resultConfig.tabConfig.selectedColor = Color.parseColor("#108EE9");
        resultConfig.tabConfig.iconRes = DrawableRes.ctrl_scan_icon;
        resultConfig.tabConfig.normalIconRes = DrawableRes.ctrl_scan_norm;
        resultConfig.tabConfig.sourceId = null;
        return resultConfig;
    }

    /**
     * 从 icon列表中获取当前时间可用的icon
     */
    private static JSONObject findActiveIcon(JSONArray icons) {
        // Returns the first icon whose startTime and stopTime, read as epoch milliseconds, enclose
        // the current time, bounds included; otherwise it returns null. For example, with start
        // 1000 and stop 2000, a current time of 1500 or 2000 selects the icon.
        if(icons == null || icons.isEmpty()){
            return null;
        }

        JSONObject activeIconObj = null;
        JSONObject iconObj = null;

        // 查找当前可用的icon
        for (int i = 0; i < icons.size(); i++) {
            iconObj = icons.getJSONObject(i);
            // Missing or non-numeric times make parseLong throw, and a null element makes
            // getString throw. Either way the catch skips that entry and the loop goes on.
            try {
                long start = Long.parseLong(iconObj.getString("startTime"));
                long stop = Long.parseLong(iconObj.getString("stopTime"));
                // The clock is read again for each entry, so entries are compared against slightly
                // different times.
                long currentTime = System.currentTimeMillis();

                if (currentTime >= start && currentTime <= stop) {
                    activeIconObj = iconObj;
                    return activeIconObj;
                }
            } catch (Exception e) {
                // 时间无效，跳过此icon
            }
        }

        return activeIconObj;
    }

}
