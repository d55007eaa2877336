package com.alipay.android.widgets.asset.model;

import java.util.Map;

/**
 * Mutable model for one entry on the wealth home screen, holding its ids, display texts, icon,
 * link schema, ordering index, mark fields and free-form extra info. Sections hold lists of these
 * and duplicate them through copy. canHide reads a flag from the extra info, while hidden is a
 * separate stored state that callers set directly.
 */
public class WealthHomeModule {
    private String	  appId;
    /**
     * Free-form string extras that may be null; canHide reads the mHidden key from it.
     */
    private Map<String, String>	 extInfos;
    /**
     * Stored visibility state set by callers, independent of canHide.
     */
    private boolean	  hidden;
    private String	  icon;
    private String	  iconUrl;
    private int		 index;
    private String	  mainInfo;
    private String	  markTag;
    private String	  markType;
    private String	  schema;
    private String	  secondaryInfo;
    private String	  stageCode;
    private String	  title;
    private boolean	  useCache;

    /**
     * Leaves every field at its default; copy uses it before filling the fields one by one.
     */
    public WealthHomeModule() {
    }

    /**
     * Sets only the five given fields, and the rest keep their defaults of null, 0 or false.
     */
    public WealthHomeModule(String appId, String icon, String title, String mainInfo, String schema) {
        this.appId = appId;
        this.icon = icon;
        this.title = title;
        this.mainInfo = mainInfo;
        this.schema = schema;
    }

    /**
     * True only when extras exist and mHidden equals "true" ignoring case, so "TRUE" counts; a
     * missing key or a null map gives false.
     */
    public boolean canHide()  {
        return (this.extInfos != null) && ("true".equalsIgnoreCase(this.extInfos.get("mHidden")));
    }

    /**
     * Copies every field except hidden, which stays false in the new module. The extInfos map is
     * shared by reference, so changes made through one module show in the other.
     */
    public WealthHomeModule copy()  {
        WealthHomeModule module = new WealthHomeModule();

        module.setAppId(this.appId);
        module.setIcon(this.icon);
        module.setTitle(this.title);
        module.setMainInfo(this.mainInfo);
        module.setSecondaryInfo(this.secondaryInfo);
        module.setUseCache(this.useCache);
        module.setSchema(this.schema);
        module.setExtInfos(this.extInfos);
        module.setIconUrl(this.iconUrl);
        module.setIndex(this.index);
        module.setMarkTag(this.markTag);
        module.setMarkType(this.markType);
        module.setStageCode(this.stageCode);

        return module;
    }

    public String getAppId()  {
        return this.appId;
    }

    public Map<String, String> getExtInfos()  {
        return this.extInfos;
    }

    public String getIcon()  {
        return this.icon;
    }

    public String getIconUrl()  {
        return this.iconUrl;
    }

    public int getIndex()  {
        return this.index;
    }

    public String getMainInfo()  {
        return this.mainInfo;
    }

    public String getMarkTag()  {
        return this.markTag;
    }

    public String getMarkType()  {
        return this.markType;
    }

    public String getSchema()  {
        return this.schema;
    }

    public String getSecondaryInfo()  {
        return this.secondaryInfo;
    }

    public String getStageCode()  {
        return this.stageCode;
    }

    public String getTitle()  {
        return this.title;
    }

    public boolean isHidden()  {
        return this.hidden;
    }

    public boolean isUseCache()  {
        return this.useCache;
    }

    public void setAppId(String appId)  {
        this.appId = appId;
    }

    public void setExtInfos(Map<String, String> extInfos)  {
        this.extInfos = extInfos;
    }

    public void setHidden(boolean hidden)  {
        this.hidden = hidden;
    }

    public void setIcon(String icon)  {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl)  {
        this.iconUrl = iconUrl;
    }

    public void setIndex(int index)  {
        this.index = index;
    }

    public void setMainInfo(String mainInfo)  {
        this.mainInfo = mainInfo;
    }

    public void setMarkTag(String markTag)  {
        this.markTag = markTag;
    }

    public void setMarkType(String markType)  {
        this.markType = markType;
    }

    public void setSchema(String schema)  {
        this.schema = schema;
    }

    public void setSecondaryInfo(String secondaryInfo)  {
        this.secondaryInfo = secondaryInfo;
    }

    public void setStageCode(String stageCode)  {
        this.stageCode = stageCode;
    }

    public void setTitle(String title)  {
        this.title = title;
    }

    public void setUseCache(boolean useCache)  {
        this.useCache = useCache;
    }

    /**
     * Prints only six fields for logging: appId, iconUrl, title, mainInfo, useCache and markTag.
     */
    public String toString()  {
        return "appId=" + this.appId + " iconUrl=" + this.iconUrl + " title=" + this.title + " mainInfo=" + this.mainInfo + " useCache=" + this.useCache + " markTag=" + this.markTag;
    }
}
