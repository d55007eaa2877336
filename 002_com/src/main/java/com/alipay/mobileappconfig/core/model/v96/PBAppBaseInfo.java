/*
 * Wire protocol-buffer message for one app's base record: identity, display text, package download
 * data, status and authorization flags. Each field has a tag number from 1 to 32 in a TAG
 * constant, and fillTagValue sets one field per tag and returns the message, so values can be
 * applied one after another. The copy constructor, equals and hashCode all walk the same 32 fields
 * in tag order, and hashCode is cached in the hashCode field inherited from Message. The DEFAULT
 * constants are never assigned to any field here, so a new instance starts with every field null.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBStatus;
import com.squareup.wire.Message;

public final class PBAppBaseInfo extends Message {
    /**
     * Fallback values for fields left unset. The Boolean and enum ones are assigned in the static
     * initializer below, and the String and Integer ones inline. No code here copies them into the
     * instance fields.
     */
    public static final Boolean DEFAULT_ALIPAYAPP;
    public static final String DEFAULT_APPICON = "";
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPIDALIAS = "";
    public static final AppSourceEnum DEFAULT_APPSOURCE;
    public static final String DEFAULT_APPTAG = "";
    public static final Boolean DEFAULT_AUTOAUTHORIZE;
    public static final Boolean DEFAULT_AUTOSTATUS;
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_DISPLAY;
    public static final DownloadSceneEnum DEFAULT_DOWNLOADSCENE;
    public static final String DEFAULT_EXTRA = "";
    public static final String DEFAULT_H5APPCDNBASEURL = "";
    public static final Boolean DEFAULT_HISTORYSHOW;
    public static final String DEFAULT_ICOURL = "";
    public static final String DEFAULT_INCREMENTPKGURL = "";
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_NEEDAUTHORIZE;
    public static final String DEFAULT_PAGEURL = "";
    public static final Integer DEFAULT_PKGSIZE = 0;
    public static final PBNPkgType DEFAULT_PKGTYPE;
    public static final String DEFAULT_PKGURL = "";
    public static final String DEFAULT_PKGURLNEW = "";
    public static final Boolean DEFAULT_RECOMMAND;
    public static final String DEFAULT_SCHEMAURI = "";
    public static final String DEFAULT_SLOGAN = "";
    public static final PBStatus DEFAULT_STATUS;
    public static final String DEFAULT_THIRDPKGNAME = "";
    public static final Boolean DEFAULT_TINYAPP;
    public static final Integer DEFAULT_UPDATEFREQUENCY;
    public static final String DEFAULT_VERSION = "";
    /**
     * Field numbers, one per field, covering 1 through 32 with no gaps or repeats. fillTagValue
     * switches on these same numbers, so a new field needs both a constant here and a case there.
     */
    public static final int TAG_ALIPAYAPP = 15;
    public static final int TAG_APPICON = 27;
    public static final int TAG_APPID = 1;
    public static final int TAG_APPIDALIAS = 29;
    public static final int TAG_APPSOURCE = 16;
    public static final int TAG_APPTAG = 28;
    public static final int TAG_AUTOAUTHORIZE = 24;
    public static final int TAG_AUTOSTATUS = 25;
    public static final int TAG_DESC = 4;
    public static final int TAG_DISPLAY = 21;
    public static final int TAG_DOWNLOADSCENE = 26;
    public static final int TAG_EXTRA = 20;
    public static final int TAG_H5APPCDNBASEURL = 12;
    public static final int TAG_HISTORYSHOW = 32;
    public static final int TAG_ICOURL = 3;
    public static final int TAG_INCREMENTPKGURL = 11;
    public static final int TAG_MD5 = 10;
    public static final int TAG_NAME = 2;
    public static final int TAG_NEEDAUTHORIZE = 23;
    public static final int TAG_PAGEURL = 19;
    public static final int TAG_PKGSIZE = 9;
    public static final int TAG_PKGTYPE = 13;
    public static final int TAG_PKGURL = 7;
    public static final int TAG_PKGURLNEW = 8;
    public static final int TAG_RECOMMAND = 22;
    public static final int TAG_SCHEMAURI = 18;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_STATUS = 14;
    public static final int TAG_THIRDPKGNAME = 17;
    public static final int TAG_TINYAPP = 30;
    public static final int TAG_UPDATEFREQUENCY = 31;
    public static final int TAG_VERSION = 6;
    /**
     * Every field uses a wrapper or reference type, so null can mean not set. equals and hashCode
     * read these fields as they are and do not substitute the DEFAULT values for null.
     */
    public Boolean alipayApp;
    public String appIcon;
    public String appId;
    public String appIdAlias;
    public AppSourceEnum appSource;
    public String appTag;
    public Boolean autoAuthorize;
    public Boolean autoStatus;
    public String desc;
    public Boolean display;
    public DownloadSceneEnum downloadScene;
    public String extra;
    public String h5AppCdnBaseUrl;
    public Boolean historyShow;
    public String icoUrl;
    public String incrementPkgUrl;
    public String md5;
    public String name;
    public Boolean needAuthorize;
    public String pageUrl;
    public Integer pkgSize;
    public PBNPkgType pkgType;
    public String pkgUrl;
    public String pkgUrlNew;
    public Boolean recommand;
    public String schemaUri;
    public String slogan;
    public PBStatus status;
    public String thirdPkgName;
    public Boolean tinyApp;
    public Integer updateFrequency;
    public String version;

    static {
        // Sets the non-String defaults: package type nativeApp, status online, source ALIPAY,
        // download scene WIFI and update frequency 0. needAuthorize, autoAuthorize and historyShow
        // default to true, and the remaining flags to false.
        boolean trueValue = true;
        DEFAULT_PKGTYPE = PBNPkgType.nativeApp;
        DEFAULT_STATUS = PBStatus.online;
        DEFAULT_ALIPAYAPP = false;
        DEFAULT_APPSOURCE = AppSourceEnum.ALIPAY;
        DEFAULT_DISPLAY = false;
        DEFAULT_RECOMMAND = false;
        DEFAULT_NEEDAUTHORIZE = true;
        DEFAULT_AUTOAUTHORIZE = true;
        DEFAULT_AUTOSTATUS = false;
        DEFAULT_DOWNLOADSCENE = DownloadSceneEnum.WIFI;
        DEFAULT_TINYAPP = false;
        DEFAULT_UPDATEFREQUENCY = 0;
        DEFAULT_HISTORYSHOW = trueValue;
    }

    /**
     * Leaves every field null, ready for fillTagValue calls.
     */
    public PBAppBaseInfo() {
    }

    /**
     * Copies each of the 32 fields by plain assignment, so the new message refers to the same
     * String, Integer, Boolean and enum objects as the source. The cached hash of the source is
     * not assigned here.
     */
    public PBAppBaseInfo(PBAppBaseInfo appBaseInfo) {
        super();
        // Skipping the copy on null means a null source gives a message with every field null
        // instead of a NullPointerException.
        if (appBaseInfo != null) {
            this.appId = appBaseInfo.appId;
            this.name = appBaseInfo.name;
            this.icoUrl = appBaseInfo.icoUrl;
            this.desc = appBaseInfo.desc;
            this.slogan = appBaseInfo.slogan;
            this.version = appBaseInfo.version;
            this.pkgUrl = appBaseInfo.pkgUrl;
            this.pkgUrlNew = appBaseInfo.pkgUrlNew;
            this.pkgSize = appBaseInfo.pkgSize;
            this.md5 = appBaseInfo.md5;
            this.incrementPkgUrl = appBaseInfo.incrementPkgUrl;
            this.h5AppCdnBaseUrl = appBaseInfo.h5AppCdnBaseUrl;
            this.pkgType = appBaseInfo.pkgType;
            this.status = appBaseInfo.status;
            this.alipayApp = appBaseInfo.alipayApp;
            this.appSource = appBaseInfo.appSource;
            this.thirdPkgName = appBaseInfo.thirdPkgName;
            this.schemaUri = appBaseInfo.schemaUri;
            this.pageUrl = appBaseInfo.pageUrl;
            this.extra = appBaseInfo.extra;
            this.display = appBaseInfo.display;
            this.recommand = appBaseInfo.recommand;
            this.needAuthorize = appBaseInfo.needAuthorize;
            this.autoAuthorize = appBaseInfo.autoAuthorize;
            this.autoStatus = appBaseInfo.autoStatus;
            this.downloadScene = appBaseInfo.downloadScene;
            this.appIcon = appBaseInfo.appIcon;
            this.appTag = appBaseInfo.appTag;
            this.appIdAlias = appBaseInfo.appIdAlias;
            this.tinyApp = appBaseInfo.tinyApp;
            this.updateFrequency = appBaseInfo.updateFrequency;
            this.historyShow = appBaseInfo.historyShow;
        }
    }

    /**
     * Two messages are equal when they are the same object, or when the other is a PBAppBaseInfo
     * and all 32 fields match pairwise through Message's two-argument equals helper. Because the
     * class is final, the instanceof check cannot admit a subclass, which keeps the relation
     * symmetric.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBAppBaseInfo)) {
            return false;
        }
        PBAppBaseInfo other = (PBAppBaseInfo) obj;
        // Fields are compared in tag order, and the && chain stops at the first mismatch. Keep
        // this list and hashCode's list in step, or equal messages could hash differently.
        return equals(this.appId, other.appId) && equals(this.name, other.name) && equals(this.icoUrl, other.icoUrl) && equals(this.desc, other.desc) && equals(this.slogan, other.slogan) && equals(this.version, other.version) && equals(this.pkgUrl, other.pkgUrl) && equals(this.pkgUrlNew, other.pkgUrlNew) && equals(this.pkgSize, other.pkgSize) && equals(this.md5, other.md5) && equals(this.incrementPkgUrl, other.incrementPkgUrl) && equals(this.h5AppCdnBaseUrl, other.h5AppCdnBaseUrl) && equals(this.pkgType, other.pkgType) && equals(this.status, other.status) && equals(this.alipayApp, other.alipayApp) && equals(this.appSource, other.appSource) && equals(this.thirdPkgName, other.thirdPkgName) && equals(this.schemaUri, other.schemaUri) && equals(this.pageUrl, other.pageUrl) && equals(this.extra, other.extra) && equals(this.display, other.display) && equals(this.recommand, other.recommand) && equals(this.needAuthorize, other.needAuthorize) && equals(this.autoAuthorize, other.autoAuthorize) && equals(this.autoStatus, other.autoStatus) && equals(this.downloadScene, other.downloadScene) && equals(this.appIcon, other.appIcon) && equals(this.appTag, other.appTag) && equals(this.appIdAlias, other.appIdAlias) && equals(this.tinyApp, other.tinyApp) && equals(this.updateFrequency, other.updateFrequency) && equals(this.historyShow, other.historyShow);
    }

    /**
     * Casts the value to the type of field number i, assigns it, and returns this so calls can be
     * chained while fields are filled one at a time. For example, fillTagValue(9,
     * Integer.valueOf(1024)) sets pkgSize to 1024, while a value of the wrong type, such as a Long
     * for tag 9, throws ClassCastException. A null value casts without error and clears the field.
     */
    public final PBAppBaseInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_APPID /* 1 */:
                this.appId = (String) obj;
                break;
            case TAG_NAME /* 2 */:
                this.name = (String) obj;
                break;
            case TAG_ICOURL /* 3 */:
                this.icoUrl = (String) obj;
                break;
            case TAG_DESC /* 4 */:
                this.desc = (String) obj;
                break;
            case TAG_SLOGAN /* 5 */:
                this.slogan = (String) obj;
                break;
            case TAG_VERSION /* 6 */:
                this.version = (String) obj;
                break;
            case TAG_PKGURL /* 7 */:
                this.pkgUrl = (String) obj;
                break;
            case TAG_PKGURLNEW /* 8 */:
                this.pkgUrlNew = (String) obj;
                break;
            case TAG_PKGSIZE /* 9 */:
                // pkgSize, and updateFrequency at tag 31, accept only Integer; any other Number
                // subtype fails the cast.
                this.pkgSize = (Integer) obj;
                break;
            case TAG_MD5 /* 10 */:
                this.md5 = (String) obj;
                break;
            case TAG_INCREMENTPKGURL /* 11 */:
                this.incrementPkgUrl = (String) obj;
                break;
            case TAG_H5APPCDNBASEURL /* 12 */:
                this.h5AppCdnBaseUrl = (String) obj;
                break;
            case TAG_PKGTYPE /* 13 */:
                // The enum-valued tags 13, 14, 16 and 26 expect the enum constant itself, not a
                // numeric code.
                this.pkgType = (PBNPkgType) obj;
                break;
            case TAG_STATUS /* 14 */:
                this.status = (PBStatus) obj;
                break;
            case TAG_ALIPAYAPP /* 15 */:
                this.alipayApp = (Boolean) obj;
                break;
            case TAG_APPSOURCE /* 16 */:
                this.appSource = (AppSourceEnum) obj;
                break;
            case TAG_THIRDPKGNAME /* 17 */:
                this.thirdPkgName = (String) obj;
                break;
            case TAG_SCHEMAURI /* 18 */:
                this.schemaUri = (String) obj;
                break;
            case TAG_PAGEURL /* 19 */:
                this.pageUrl = (String) obj;
                break;
            case TAG_EXTRA /* 20 */:
                this.extra = (String) obj;
                break;
            case TAG_DISPLAY /* 21 */:
                this.display = (Boolean) obj;
                break;
            case TAG_RECOMMAND /* 22 */:
                this.recommand = (Boolean) obj;
                break;
            case TAG_NEEDAUTHORIZE /* 23 */:
                this.needAuthorize = (Boolean) obj;
                break;
            case TAG_AUTOAUTHORIZE /* 24 */:
                this.autoAuthorize = (Boolean) obj;
                break;
            case TAG_AUTOSTATUS /* 25 */:
                this.autoStatus = (Boolean) obj;
                break;
            case TAG_DOWNLOADSCENE /* 26 */:
                this.downloadScene = (DownloadSceneEnum) obj;
                break;
            case TAG_APPICON /* 27 */:
                this.appIcon = (String) obj;
                break;
            case TAG_APPTAG /* 28 */:
                this.appTag = (String) obj;
                break;
            case TAG_APPIDALIAS /* 29 */:
                this.appIdAlias = (String) obj;
                break;
            case 30:
                this.tinyApp = (Boolean) obj;
                break;
            case TAG_UPDATEFREQUENCY /* 31 */:
                this.updateFrequency = (Integer) obj;
                break;
            case TAG_HISTORYSHOW /* 32 */:
                this.historyShow = (Boolean) obj;
                break;
            // Tag numbers outside 1 to 32 land here and are ignored, leaving the message
            // unchanged.
            default:
                break;
        }
        // Returning this rather than a new message means every call mutates the receiver.
        return this;
    }

    /**
     * Combines the same 32 fields in the same order as equals. It multiplies the running result by
     * 37 before adding each field's hash, then caches the total in the inherited hashCode field.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        // A stored value of 0 means the hash is not yet computed. A message whose real hash is 0,
        // such as one with every field null, is therefore recomputed on each call.
        if (i != 0) {
            return i;
        }
        // Null fields contribute 0. For example, if appId hashes to 5 and name is null, the result
        // is 5 after this line and 5 * 37 + 0 = 185 after the next; int overflow simply wraps.
        int result = this.appId != null ? this.appId.hashCode() : 0;
        result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 37 + (this.icoUrl != null ? this.icoUrl.hashCode() : 0);
        result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
        result = result * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
        result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
        result = result * 37 + (this.pkgUrl != null ? this.pkgUrl.hashCode() : 0);
        result = result * 37 + (this.pkgUrlNew != null ? this.pkgUrlNew.hashCode() : 0);
        result = result * 37 + (this.pkgSize != null ? this.pkgSize.hashCode() : 0);
        result = result * 37 + (this.md5 != null ? this.md5.hashCode() : 0);
        result = result * 37 + (this.incrementPkgUrl != null ? this.incrementPkgUrl.hashCode() : 0);
        result = result * 37 + (this.h5AppCdnBaseUrl != null ? this.h5AppCdnBaseUrl.hashCode() : 0);
        result = result * 37 + (this.pkgType != null ? this.pkgType.hashCode() : 0);
        result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
        result = result * 37 + (this.alipayApp != null ? this.alipayApp.hashCode() : 0);
        result = result * 37 + (this.appSource != null ? this.appSource.hashCode() : 0);
        result = result * 37 + (this.thirdPkgName != null ? this.thirdPkgName.hashCode() : 0);
        result = result * 37 + (this.schemaUri != null ? this.schemaUri.hashCode() : 0);
        result = result * 37 + (this.pageUrl != null ? this.pageUrl.hashCode() : 0);
        result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
        result = result * 37 + (this.display != null ? this.display.hashCode() : 0);
        result = result * 37 + (this.recommand != null ? this.recommand.hashCode() : 0);
        result = result * 37 + (this.needAuthorize != null ? this.needAuthorize.hashCode() : 0);
        result = result * 37 + (this.autoAuthorize != null ? this.autoAuthorize.hashCode() : 0);
        result = result * 37 + (this.autoStatus != null ? this.autoStatus.hashCode() : 0);
        result = result * 37 + (this.downloadScene != null ? this.downloadScene.hashCode() : 0);
        result = result * 37 + (this.appIcon != null ? this.appIcon.hashCode() : 0);
        result = result * 37 + (this.appTag != null ? this.appTag.hashCode() : 0);
        result = result * 37 + (this.appIdAlias != null ? this.appIdAlias.hashCode() : 0);
        result = result * 37 + (this.tinyApp != null ? this.tinyApp.hashCode() : 0);
        result = result * 37 + (this.updateFrequency != null ? this.updateFrequency.hashCode() : 0);
        result = result * 37 + (this.historyShow != null ? this.historyShow.hashCode() : 0);
        // Nothing here clears this cache, so a field assigned after the first call leaves the
        // returned hash unchanged. Set the fields before using the message as a map key or set
        // element.
        this.hashCode = result;
        return result;
    }
}
