/*
 * Holds the data for one entry of a section: display texts, icon and icon URL, a schema, a
 * position index, flags and an optional map of extra string values. canHide reads one flag from
 * that map, and copy makes a field-by-field duplicate that WealthHomeSection.copy uses for each
 * module.
 */
package com.alipay.android.widgets.asset.model;

import java.util.Map;

public class WealthHomeModule {

    private String             icon;
    private String             iconUrl;
    private String             title;
    private String             mainInfo;
    private String             secondaryInfo;
    private boolean            useCache;
    private String             schema;
    private int                index;
    /**
     * Set only through setHidden and separate from the mHidden value that canHide reads.
     */
    private boolean            hidden;
    private String             markTag;

    private String             appId;
    /**
     * May be null; canHide treats null as not hideable.
     */
    private Map<String, String> extInfos;

    public WealthHomeModule() {

    }

    /**
     * Fields not passed here keep their defaults: null strings and maps, index 0 and false flags.
     */
    public WealthHomeModule(final String appId, final String icon, final String title, final String mainInfo, final String schema) {

        this.appId = appId;
        this.icon = icon;
        this.title = title;
        this.mainInfo = mainInfo;
        this.schema = schema;

    }

    public boolean canHide() {
        // For example, {"mHidden":"TRUE"} gives true, while a null map, a missing key or "yes"
        // gives false, since equalsIgnoreCase returns false for null.
        return extInfos != null && "true".equalsIgnoreCase(extInfos.get("mHidden"));
    }

    /**
     * The hidden flag is not carried over, so a copy starts with hidden false. extInfos is
     * assigned by reference, so both modules share one map and changes to it show in each.
     */
    public WealthHomeModule copy() {
        WealthHomeModule mNew = new WealthHomeModule();
        mNew.setAppId(appId);
        mNew.setIcon(icon);
        mNew.setTitle(title);
        mNew.setMainInfo(mainInfo);
        mNew.setSecondaryInfo(secondaryInfo);
        mNew.setUseCache(useCache);
        mNew.setSchema(schema);
        mNew.setExtInfos(extInfos);
        mNew.setIconUrl(iconUrl);
        mNew.setIndex(index);
        mNew.setMarkTag(markTag);
        return mNew;
    }

    public String getAppId() {
        return appId;
    }

    public Map<String, String> getExtInfos() {
        return extInfos;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getMainInfo() {
        return mainInfo;
    }

    public String getMarkTag() {
        return markTag;
    }

    public String getSchema() {
        return schema;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtInfos(Map<String, String> extInfos) {
        this.extInfos = extInfos;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMainInfo(String mainInfo) {
        this.mainInfo = mainInfo;
    }

    public void setMarkTag(String markTag) {
        this.markTag = markTag;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }
}
