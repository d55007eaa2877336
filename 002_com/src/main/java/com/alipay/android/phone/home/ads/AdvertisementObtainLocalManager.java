/*
 * Keeps per-user home-page data in the "OPENPLATFORM_HOME_ADS" preferences file: a spring-color
 * SpaceInfo and an AppReplaceModel, each stored as JSON under the current user id plus a fixed
 * suffix. Saves run asynchronously on the background executor through SaveSpringColorTask and
 * SaveAppReplaceTask, while reads run on the caller's thread. A read made straight after a save
 * can therefore still see the old value. ManagerHolder creates one shared instance the first time
 * getInstance is called.
 */
package com.alipay.android.phone.home.ads;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.home.util.AppReplaceModel;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class AdvertisementObtainLocalManager
{
    private final String spaceCodeKey;
    private AccountService accountService;
    public APSharedPreferences preferences;
    
    private AdvertisementObtainLocalManager() {
        this.spaceCodeKey = "_KEY_AD_SPACECODE_";
        this.preferences = null;
        // Opens the preferences once, in mode 0, when the single instance is built; both save
        // tasks write through this same field.
        this.preferences = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "OPENPLATFORM_HOME_ADS", 0);
    }
    
    public static final AdvertisementObtainLocalManager getInstance() {
        return ManagerHolder.INSTANCE;
    }
    
    /**
     * Returns at once. A null model is written as "", so later reads return null. If no user is
     * logged in when the task runs, the key starts with "null".
     */
    public final void saveAppReplaceModel(final AppReplaceModel appReplaceModel) {
        BackgroundExecutor.execute(new SaveAppReplaceTask(this, appReplaceModel));
    }
    
    public final void saveSpringColor(final SpaceInfo spaceInfo) {
        BackgroundExecutor.execute(new SaveSpringColorTask(this, spaceInfo));
    }
    
    /**
     * Looks up the account service on first use and caches it. While the lookup returns null, it
     * is retried on every call and the user id is null.
     */
    public final String getCurrentUserId() {
        String currentLoginUserId = null;
        if (this.accountService == null) {
            this.accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
        }
        if (this.accountService != null) {
            currentLoginUserId = this.accountService.getCurrentLoginUserId();
        }
        return currentLoginUserId;
    }
    
    public final SpaceInfo getSpringColor() {
        final String currentUserId = this.getCurrentUserId();
        if (!TextUtils.isEmpty((CharSequence)currentUserId)) {
            // With no logged-in user nothing is read. A missing key and a stored "" both come back
            // empty and give null, as does JSON that fails to parse, which is also logged.
            final String json = this.preferences.getString(currentUserId + "SPRING_COLOR", "");
            if (!TextUtils.isEmpty((CharSequence)json)) {
                try {
                    return JSONObject.parseObject(json, SpaceInfo.class);
                }
                catch (Exception ex) {
                    LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "getSpringColor parse failed, message = " + ex.getMessage());
                }
            }
        }
        return null;
    }
    
    public final AppReplaceModel getClientAppReplaceResp() {
        final String currentUserId = this.getCurrentUserId();
        if (!TextUtils.isEmpty((CharSequence)currentUserId)) {
            final String json = this.preferences.getString(currentUserId + "REPLACE_APP_DADA", "");
            if (!TextUtils.isEmpty((CharSequence)json)) {
                try {
                    return JSONObject.parseObject(json, AppReplaceModel.class);
                }
                catch (Exception ex) {
                    LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "getClientAppReplaceResp parse failed, message = " + ex.getMessage());
                }
            }
        }
        return null;
    }
    
    /**
     * Package-private entry that lets ManagerHolder reach the private constructor; the byte
     * argument is ignored.
     */
    AdvertisementObtainLocalManager(final byte b) {
        this();
    }
}
