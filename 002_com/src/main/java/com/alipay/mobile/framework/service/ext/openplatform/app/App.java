package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.framework.service.ext.openplatform.service.ThirdPartyAuthorizeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobileapp.core.model.app.MobileAppAuthStatusVO;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * An app of the open platform as the client holds it: its stored entity (appInfo), what each stage
 * shows of it (name, icon, text, scheme), and its life on the device: download, install, auth and
 * launch. The kinds of app (built in, H5, dynamic, ...) say how they install and launch.
 * Observers hear of the app's changes.
 */
public abstract class App extends Observable {
    static final String TAG = "App--";

    public AppEntity appInfo;

    /** Set while an automatic upgrade of the package is being downloaded. */
    boolean isInAutoUpgrading = false;

    /** Launch the app once its package is downloaded. */
    boolean isAutoLaunch = false;

    /** The caller's callback while downloadApp(callback) starts the download. */
    DownloadCallback downloadCallback;

    final ThreadPoolExecutor executorNORMAL;

    /** What each stage shows of this app, by stage code. */
    private final Map<String, AppStageInfo> stageInfos = new HashMap<String, AppStageInfo>();

    private boolean hasAdCornerMark = false;

    private boolean needShowNewFlag = false;

    public App() {
        TaskScheduleService taskScheduleService = getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        executorNORMAL = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    public AppEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppEntity appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Keeps what the stage shows of this app; a null info drops the stage's own values.
     */
    public void setAppStageInfo(String stageCode, AppStageInfo stageInfo) {
        if (stageInfo == null) {
            stageInfos.remove(stageCode);
        } else {
            stageInfos.put(stageCode, stageInfo);
        }
    }

    private AppStageInfo getStageInfo(String stageCode) {
        if (TextUtils.isEmpty(stageCode)) {
            return null;
        }
        return stageInfos.get(stageCode);
    }

    public String getAppId() {
        return appInfo == null ? null : appInfo.getAppId();
    }

    public String getName(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null && !TextUtils.isEmpty(info.name)) {
            return info.name;
        }
        return appInfo == null ? null : appInfo.getName();
    }

    public String getDesc(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null && !TextUtils.isEmpty(info.desc)) {
            return info.desc;
        }
        return appInfo == null ? null : appInfo.getDesc();
    }

    public String getSlogan(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null && !TextUtils.isEmpty(info.slogan)) {
            return info.slogan;
        }
        return appInfo == null ? null : appInfo.getSlogan();
    }

    public String getIconUrl(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null && !TextUtils.isEmpty(info.iconUrl)) {
            return info.iconUrl;
        }
        return appInfo == null ? null : appInfo.getIconUrl();
    }

    /**
     * The icon is loaded from its url unless the stage ships it with the client under the same url.
     */
    public boolean isIconRemote(String stageCode) {
        String iconUrl = getIconUrl(stageCode);
        if (TextUtils.isEmpty(iconUrl)) {
            return false;
        }
        AppStageInfo info = getStageInfo(stageCode);
        return info == null || TextUtils.isEmpty(info.preIconName) || getLocalIconIdByStage(stageCode) == -1
                || !TextUtils.equals(iconUrl, info.preIconUrl);
    }

    /**
     * The drawable resource the client ships for this app's icon, -1 when there is none.
     */
    public int getLocalIconId() {
        return -1;
    }

    /**
     * The drawable resource the client ships for the app's icon on this stage (named by the stage's
     * preIconName), else the app's own, -1 when there is none.
     */
    public int getLocalIconIdByStage(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null && !TextUtils.isEmpty(info.preIconName)) {
            android.content.Context context = getMicroApplicationContext().getApplicationContext();
            int resId = context.getResources().getIdentifier(info.preIconName, "drawable", context.getPackageName());
            if (resId != 0) {
                return resId;
            }
        }
        return getLocalIconId();
    }

    /**
     * The local icon of the stage, else defaultDrawable.
     */
    public Drawable getLocalDrawableByStage(String stageCode, Drawable defaultDrawable) {
        int resId = getLocalIconIdByStage(stageCode);
        if (resId == -1) {
            return defaultDrawable;
        }
        try {
            return getMicroApplicationContext().getApplicationContext().getResources().getDrawable(resId);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getLocalDrawableByStage error", e);
            return defaultDrawable;
        }
    }

    public String getStageSchemaUri(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        return info == null ? null : info.stageSchemaUri;
    }

    public String getExtraRaw(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        return info == null ? null : info.bundleExtra;
    }

    /**
     * The stage's extra params of the app (its bundle extra, a JSON object); empty when there are
     * none.
     */
    public Map<String, Object> getExtra(String stageCode) {
        String bundleExtra = getExtraRaw(stageCode);
        if (TextUtils.isEmpty(bundleExtra)) {
            return new HashMap<String, Object>();
        }
        try {
            return JSON.parseObject(bundleExtra);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getExtra parse error " + getAppId(), e);
            return new HashMap<String, Object>();
        }
    }

    public String getStageExtProp(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        return info == null ? null : info.stageExtProp;
    }

    public boolean isDisplay(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        if (info != null) {
            return info.display;
        }
        return isDisplay();
    }

    public boolean isDisplay() {
        return appInfo != null && appInfo.isDisplay();
    }

    public boolean isMovable(String stageCode) {
        AppStageInfo info = getStageInfo(stageCode);
        return info == null || info.moveable;
    }

    public String getSchemeUri(String stageCode) {
        String stageSchemaUri = getStageSchemaUri(stageCode);
        if (!TextUtils.isEmpty(stageSchemaUri)) {
            return stageSchemaUri;
        }
        return appInfo == null ? null : appInfo.getSchemeUri();
    }

    public String getVersion() {
        return appInfo == null ? null : appInfo.getVersion();
    }

    /** The version of the app's package, else of the app. */
    public String getAppVersion() {
        if (appInfo == null) {
            return null;
        }
        return TextUtils.isEmpty(appInfo.getPkgVersion()) ? appInfo.getVersion() : appInfo.getPkgVersion();
    }

    public String getPkgVersion() {
        return appInfo == null ? null : appInfo.getPkgVersion();
    }

    public String getPreinstallVersion() {
        return appInfo == null ? null : appInfo.getPreinstallVersion();
    }

    public int getSize() {
        return appInfo == null ? 0 : appInfo.getSize();
    }

    /** The package's url: the patch's when there is one. */
    public String getDownloadUrl() {
        if (appInfo == null) {
            return null;
        }
        return TextUtils.isEmpty(appInfo.getIncrementPkgUrl()) ? appInfo.getDownloadUrl() : appInfo.getIncrementPkgUrl();
    }

    public AppInstallerTypeEnum getInstallerType() {
        return appInfo == null ? null : AppInstallerTypeEnum.getEnum(appInfo.getInstallerType());
    }

    public boolean isIndependentApp() {
        return getInstallerType() == AppInstallerTypeEnum.independantApp;
    }

    public boolean isHCFApp() {
        return getInstallerType() == AppInstallerTypeEnum.HCFApp;
    }

    public boolean isSmallProgram() {
        return appInfo != null && appInfo.isTinyApp();
    }

    /** An H5 app whose package the web container keeps (it carries its container source name). */
    public boolean isNebulaApp() {
        return getInstallerType() == AppInstallerTypeEnum.H5App && appInfo.getExtra() != null
                && !TextUtils.isEmpty(appInfo.getExtra().get("nbsn"));
    }

    /** A gray (trial) release of the app. */
    public boolean isBird() {
        return appInfo != null && appInfo.isGray();
    }

    public boolean isAlipayApp() {
        return appInfo != null && appInfo.isAlipayApp();
    }

    public boolean isNeedAuth() {
        return appInfo != null && appInfo.isNeedAuthorize();
    }

    public boolean isOffline() {
        return appInfo == null || "OFFLINE".equalsIgnoreCase(appInfo.getStatus());
    }

    public boolean isAvailable() {
        return !isOffline() && isInstalled();
    }

    /** Marks the app offline and keeps that. */
    public void offline() {
        if (appInfo != null) {
            appInfo.setStatus("OFFLINE");
        }
    }

    public boolean isHasAdCornerMark() {
        return hasAdCornerMark;
    }

    public void setHasAdCornerMark(boolean hasAdCornerMark) {
        this.hasAdCornerMark = hasAdCornerMark;
    }

    /** The app is new on the stage and not opened yet there. */
    public boolean isNeedShowNewFlag(String stageCode) {
        return needShowNewFlag && isDisplay(stageCode);
    }

    public void setNeedShowNewFlag(boolean needShowNewFlag) {
        this.needShowNewFlag = needShowNewFlag;
    }

    /** The stored package can be installed: it exists on disk. */
    public boolean isPkgAvailable() {
        return appInfo != null && !TextUtils.isEmpty(appInfo.getPkgPath()) && new File(appInfo.getPkgPath()).exists();
    }

    /** Ending of the downloaded package's file name. */
    public String getPostfix() {
        return "";
    }

    protected String getInstalledVersion() {
        return getAppVersion();
    }

    public AuthService getAuthService() {
        return getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
    }

    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    /** Installs the stored package. */
    public boolean installApp() {
        if (appInfo == null) {
            return false;
        }
        return installApp(new String[] { appInfo.getPkgPath() });
    }

    public abstract boolean installApp(String... paths);

    protected abstract boolean installApp(boolean isFullPackage, String... paths);

    public abstract boolean preInstallApp();

    public abstract String getInstalledPath();

    public abstract boolean isNeedUpgrade();

    public abstract boolean isInstalled();

    public abstract boolean isInstallBySystem();

    public abstract boolean isDownloading();

    public abstract void autoUpgradeApp();

    public abstract void uninstallApp();

    public abstract void launchAppWithAuthCode(String authCode, String authExtra, Bundle bundle);

    public abstract void broadcastForApp(boolean isSuccess);

    /**
     * The install ended: keep the installed version, tell the observers.
     */
    public void onInstallComplete(boolean isSuccess, boolean isFullPackage) {
        LoggerFactory.getTraceLogger().debug(TAG, "onInstallComplete " + getAppId() + " success:" + isSuccess + " full:" + isFullPackage);
        if (isSuccess && appInfo != null) {
            CommonLogAgentUtil.APP_VERSION_UPDATE(getAppId(), getAppVersion());
        }
        setChanged();
        notifyObservers(this);
    }

    /** Downloads the package and launches the app once it is there. */
    public void downloadApp() {
        isAutoLaunch = true;
        doDownloadApp(false);
    }

    /** Downloads the package without launching the app; the callback is told of the download too. */
    public void downloadApp(DownloadCallback callback) {
        isAutoLaunch = false;
        downloadCallback = callback;
        doDownloadApp(false);
        downloadCallback = null;
    }

    /**
     * Downloads the app's package through the download manager; autoInstall installs it as soon as
     * it is there.
     */
    protected void doDownloadApp(boolean autoInstall) {
        String downloadUrl = getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            LoggerFactory.getTraceLogger().error(TAG, "no download url: " + getAppId());
            return;
        }
        ExternalDownloadManager downloadManager = getMicroApplicationContext()
                .getExtServiceByInterface(ExternalDownloadManager.class.getName());
        if (downloadManager.isDownloading(downloadUrl)) {
            return;
        }
        isInAutoUpgrading = !isAutoLaunch;
        DownloadRequest request = new DownloadRequest();
        request.setAppId(getAppId());
        request.setAppVersion(getAppVersion());
        request.setTitle(getName(""));
        request.setDescription(getDesc(""));
        request.setDownloadUrl(downloadUrl);
        request.setFileName(getAppId() + "_" + getAppVersion() + getPostfix());
        request.setAutoInstall(autoInstall);
        request.setAutoLaunch(isAutoLaunch);
        request.setShowRunningNotification(isIndependentApp());
        request.setNeedProgress(true);
        request.setDownloadStartTime(System.currentTimeMillis());
        downloadManager.addDownload(request, new AppDownloadCallback(this));
    }

    /** Hears the package download of an app and installs or reports it. */
    static final class AppDownloadCallback implements DownloadCallback {
        final App app;
        final DownloadCallback callback;

        AppDownloadCallback(App app) {
            this.app = app;
            this.callback = app.downloadCallback;
        }

        public void onPrepare(DownloadRequest request) {
            if (callback != null) callback.onPrepare(request);
        }

        public void onProgress(DownloadRequest request, int percentage) {
            if (callback != null) callback.onProgress(request, percentage);
        }

        public void onCancel(DownloadRequest request) {
            app.isInAutoUpgrading = false;
            if (callback != null) callback.onCancel(request);
        }

        public void onFinish(DownloadRequest request, String filePath) {
            app.executorNORMAL.execute(new PostDownloadTask(app, request, filePath));
            if (callback != null) callback.onFinish(request, filePath);
        }

        public void onFailed(DownloadRequest request, int errorCode, String errorMsg) {
            LoggerFactory.getTraceLogger().error(TAG, "download failed " + app.getAppId() + " " + errorCode + ":" + errorMsg);
            app.executorNORMAL.execute(new DownloadFinishTask(app, request));
            if (callback != null) callback.onFailed(request, errorCode, errorMsg);
        }
    }

    /**
     * Launches the app: it is downloaded first when not installed; one that needs the user's
     * authorization is authorized before.
     */
    public void authAndLaunch(Bundle bundle) {
        if (!isInstalled()) {
            downloadApp();
            return;
        }
        if (isNeedAuth()) {
            auth(getAppId(), new LaunchAuthCallback(this, bundle));
        } else {
            launchAppWithAuthCode(null, null, bundle);
        }
    }

    /**
     * Gets the user's authorization of the app (logging in first when needed) and tells callback.
     */
    public void auth(String appId, AuthorizeCallback callback) {
        if (!isNeedAuth()) {
            callback.onNotNeedAuth();
            return;
        }
        executorNORMAL.execute(new LoginAuthTask(this, callback, appId));
    }

    /**
     * Asks the authorization service whether the user signed the app's authorization: success with
     * its code, a sign to do when it asks for one (code 1000), else failure.
     */
    public void authAfterLogin(String userId, AuthorizeCallback callback) {
        ThirdPartyAuthorizeService authorizeService = getMicroApplicationContext()
                .getExtServiceByInterface(ThirdPartyAuthorizeService.class.getName());
        MobileAppAuthStatusVO authStatusVO = authorizeService.getAuthStatus(getAppId(), userId, "");
        if (authStatusVO.isSignStatus()) {
            callback.onAuthSuccess(userId, authStatusVO.getAuthCode());
        } else if (authStatusVO.getResultCode() == 1000) {
            authorizeService.authSign(getAppId(), userId, authStatusVO, callback, "");
        } else {
            callback.onAuthFailed();
        }
    }
}
