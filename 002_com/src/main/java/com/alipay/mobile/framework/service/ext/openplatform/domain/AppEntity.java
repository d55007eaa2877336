package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.j256.ormlite.field.DatabaseField;

import java.util.Map;

/**
 * A stored app of the open platform: what the server said about it (id, names, version, package,
 * where to download it, how to show and launch it) and its local state. The extra field holds a
 * JSON object of further properties.
 */
public class AppEntity {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String appId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String desc;
    @DatabaseField
    private String slogan;
    @DatabaseField
    private String version;
    @DatabaseField
    private String pkgVersion;
    @DatabaseField
    private String preinstallVersion;
    @DatabaseField
    private String packageName;
    @DatabaseField
    private String installerType;
    @DatabaseField
    private String downloadUrl;
    @DatabaseField
    private String incrementPkgUrl;
    @DatabaseField
    private String pkgPath;
    @DatabaseField
    private String h5AppCdnBaseUrl;
    @DatabaseField
    private String iconUrl;
    @DatabaseField
    private String schemeUri;
    @DatabaseField
    private String pageUrl;
    @DatabaseField
    private String status;
    @DatabaseField
    private String appSource;
    @DatabaseField
    private String downloadScene;
    @DatabaseField
    private String language;
    @DatabaseField
    private String md5;
    @DatabaseField
    private int size;
    @DatabaseField
    private int updateFrequency;
    @DatabaseField
    private long lastRefreshTime;
    @DatabaseField
    private boolean display;
    @DatabaseField
    private boolean gray;
    @DatabaseField
    private boolean preinstall;
    @DatabaseField
    private boolean alipayApp;
    @DatabaseField
    private boolean tinyApp;
    @DatabaseField
    private boolean recommend;
    @DatabaseField
    private boolean historyHide;
    @DatabaseField
    private boolean needAuthorize;
    @DatabaseField
    private boolean autoAuthorize;
    @DatabaseField
    private boolean autoStatus;
    @DatabaseField
    private boolean movable;
    @DatabaseField
    private String extra;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }

    public void setPkgVersion(String pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public String getPreinstallVersion() {
        return preinstallVersion;
    }

    public void setPreinstallVersion(String preinstallVersion) {
        this.preinstallVersion = preinstallVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInstallerType() {
        return installerType;
    }

    public void setInstallerType(String installerType) {
        this.installerType = installerType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIncrementPkgUrl() {
        return incrementPkgUrl;
    }

    public void setIncrementPkgUrl(String incrementPkgUrl) {
        this.incrementPkgUrl = incrementPkgUrl;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public String getH5AppCdnBaseUrl() {
        return h5AppCdnBaseUrl;
    }

    public void setH5AppCdnBaseUrl(String h5AppCdnBaseUrl) {
        this.h5AppCdnBaseUrl = h5AppCdnBaseUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSchemeUri(String schemeUri) {
        this.schemeUri = schemeUri;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setDownloadScene(String downloadScene) {
        this.downloadScene = downloadScene;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUpdateFrequency(int updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isPreinstall() {
        return preinstall;
    }

    public void setPreinstall(boolean preinstall) {
        this.preinstall = preinstall;
    }

    public void setAlipayApp(boolean alipayApp) {
        this.alipayApp = alipayApp;
    }

    public void setTinyApp(boolean tinyApp) {
        this.tinyApp = tinyApp;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setHistoryHide(boolean historyHide) {
        this.historyHide = historyHide;
    }

    public void setNeedAuthorize(boolean needAuthorize) {
        this.needAuthorize = needAuthorize;
    }

    public void setAutoAuthorize(boolean autoAuthorize) {
        this.autoAuthorize = autoAuthorize;
    }

    public void setAutoStatus(boolean autoStatus) {
        this.autoStatus = autoStatus;
    }

    /**
     * The extra properties, parsed from their JSON; null when there are none.
     */
    public Map<String, String> getExtra() {
        if (extra == null || extra.length() == 0) {
            return null;
        }
        return JSON.parseObject(extra, new TypeReference<Map<String, String>>() {
        });
    }

    public String getExtraRaw() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public String getDesc() {
        return desc;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSchemeUri() {
        return schemeUri;
    }

    public int getSize() {
        return size;
    }

    public boolean isAlipayApp() {
        return alipayApp;
    }

    public boolean isTinyApp() {
        return tinyApp;
    }

    public boolean isNeedAuthorize() {
        return needAuthorize;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }
    public String getPageUrl() {
        return pageUrl;
    }

    public String getAppSource() {
        return appSource;
    }
}
