/*
 * Reads fortune home switches from the platform ConfigService; only the exact string "true" turns
 * a switch on, and anything else, including a missing value or an absent service, counts as off.
 * The service is looked up once when the single instance is built and is not retried, so a null
 * service leaves each switch at its default. Most switches are read on every call, while the intro
 * page, image-size and red-point values are cached after the first successful read.
 */
package com.alipay.android.widget.fh.service;

import android.text.TextUtils;

import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 财富号-配置信息服务
 */
public class FortuneConfigService {

    private static FortuneConfigService instance;
    /**
     * Static, but set from the instance constructor; it stays null if that lookup finds nothing.
     */
    private static ConfigService configService;
    /**
     * Set only once a value has actually been read, so a missing service makes the branch run
     * again on later calls.
     */
    private boolean introConfigLoaded = false;      // 是否加载过一次配置
    private boolean showIntroPage = false;          // 是否展示引导页
    private boolean tagRedPointLoaded;              // 是否加载过标签红点的配置
    /**
     * Overwritten only by a config value that parses successfully.
     */
    private int tagRedPointNumber = 1;              // 标签红点展示次数，默认值为1
    private boolean imageWithSizeDisabled = false;   // 是否禁用按尺寸获取图片
    private boolean imageWithSizeLoaded = false;     // 是否加载过按尺寸获取图片的配置

    private FortuneConfigService(){
        initConfigService();
    }

    public static FortuneConfigService getInstance(){
        synchronized (FortuneConfigService.class) {
            if (instance == null) {
                instance = new FortuneConfigService();
            }
            return instance;
        }
    }

    private void initConfigService(){
        configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    /**
     * The key embeds the biz id, so "fund" reads FORTUNEHOME_Mark_fund_Disable; the value is read
     * fresh on each call, with no caching.
     */
    public boolean isSkipMarkBizId(String bizId){

        String value = "";
        if (configService != null) {
            value = configService.getConfig(String.format("FORTUNEHOME_Mark_%s_Disable", bizId));
            FortuneDebugLogger.debug6("FortuneConfigService", "isSkipMarkBizId = " + value);
        } else {
            FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, isSkipMarkBizId = empty");
        }
        return TextUtils.equals(value, "true");
    }

    public boolean isIntroSkipped(){
        // The lock makes the first read and the loaded-flag update happen together when several
        // threads ask at once.
        synchronized (this) {
            if (!introConfigLoaded) {
                if (configService != null) {
                    introConfigLoaded = true;
                    String value = configService.getConfig("FortuneHome_Display_IntroPage");
                    showIntroPage = TextUtils.equals(value, "true");
                    FortuneDebugLogger.debug6("FortuneConfigService", "configService isShowIntroPage = " + showIntroPage);
                } else {
                    showIntroPage = false;
                    FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, isSkipIntroPage = false");
                }
            }
            FortuneDebugLogger.debug6("FortuneConfigService", "show intro = " + showIntroPage);
            // Inverted: the intro is skipped unless the config asks to show it, so "true" gives
            // false, while "1" or an empty value gives true.
            return !showIntroPage;
        }
    }

    public boolean isUnselectedByDefault() {
        String value = "";
        if (configService != null) {
            value = configService.getConfig("FortuneHome_Guide_unSelectAgreementByDefault");
            FortuneDebugLogger.debug6("FortuneConfigService", "configService unselected = " + value);

        } else {
            FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, rule unselected = empty");
        }
        return TextUtils.equals(value, "true");
    }

    public boolean canDisableCommitBtn() {
        String value = "";
        if (configService != null) {
            value = configService.getConfig("FortuneHome_Guide_disableCommitBtnOnUnSelected");
            FortuneDebugLogger.debug6("FortuneConfigService", "configService canDisabled = " + value);
        } else {
            FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, intro btn canDisabled = empty");
        }
        return TextUtils.equals(value, "true");
    }

    public boolean isJsonPatchDisabled(){
        String value = "";
        if (configService != null) {
            value = configService.getConfig("Disable_FortuneAlertSDK_JsonPatch");
            FortuneDebugLogger.debug6("FortuneConfigService", "isJsonPatchDisabled = " + value);
        } else {
            FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, isJsonPatchDisabled = empty");
        }
        return TextUtils.equals(value, "true");
    }

    /**
     * 是否禁用按尺寸获取图片
     */
    public boolean isImageWithSizeDisabled(){
        String value = "";
        // Cached after the first read with a service present; without a service the default false
        // is returned and the read is attempted again next time.
        if (!imageWithSizeLoaded) {
            if (configService != null) {
                imageWithSizeLoaded = true;
                value = configService.getConfig("FortuneHome_GetImageWithSizeDisabled");
                imageWithSizeDisabled = TextUtils.equals(value, "true");
                FortuneDebugLogger.debug6("FortuneConfigService", "FortuneHome_GetImageWithSizeDisabled = " + imageWithSizeDisabled);
            } else {
                imageWithSizeLoaded = false;
                FortuneDebugLogger.logEngineError("FortuneConfigService", "config service is null, FortuneHome_GetImageWithSizeDisabled = empty");
            }
        }
        return imageWithSizeDisabled;
    }

    /**
     * 标签红点，展示多少次
     */
    public int getTagRedPointNumber(){
        // Starts from the stored value, which is 1 until a number is parsed; config "3" makes this
        // call and later calls return 3.
        int number = tagRedPointNumber; //默认值为1
        if (!tagRedPointLoaded) {
            if (configService != null) {
                String value = configService.getConfig("FortuneHome_Tag_Red_Point_Number");
                tagRedPointLoaded = true;
                // An empty value still marks the config as loaded, so later calls return 1 without
                // reading again.
                if (TextUtils.isEmpty(value)) {
                    LoggerUtils.logInfo("FortuneConfigService","标签红点没有配置或者配置成空");
                    return number;
                }
                try {
                    // Any integer is accepted as is, including zero or negative values.
                    number = Integer.parseInt(value);
                    tagRedPointNumber = number;
                } catch (Exception e) {
                    LoggerUtils.reportBizError("FortuneConfigService","标签红点展示与否标记配置错误，不是数字");
                }
            } else {
                tagRedPointLoaded = false;
            }
        }
        return number;
    }
}
