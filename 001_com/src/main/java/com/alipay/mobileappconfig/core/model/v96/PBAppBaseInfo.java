/*
 * Wire protobuf message that carries one app's base data in 31 optional fields, tagged 1 to 31
 * through @ProtoField. Every field is a nullable String, boxed number, Boolean or enum, so null
 * stands for unset. Fields can be assigned directly, copied from another instance, or set one tag
 * at a time through fillTagValue, which finds the field through the TAG_ constants. equals
 * compares all 31 fields, and hashCode mixes the same fields and caches the result in the hashCode
 * field inherited from Message.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Each DEFAULT_ constant records one field's default: empty strings, 0, WIFI for downloadScene,
 * and false for the Booleans except needAuthorize and autoAuthorize, which are true. Nothing in
 * this class assigns them, so a new instance still has every field null.
 */
public final class PBAppBaseInfo extends Message { public static final String DEFAULT_APPID = ""; public static final String DEFAULT_NAME = ""; public static final String DEFAULT_ICOURL = ""; public static final String DEFAULT_DESC = ""; public static final String DEFAULT_SLOGAN = ""; public static final String DEFAULT_VERSION = ""; public static final String DEFAULT_PKGURL = ""; public static final String DEFAULT_PKGURLNEW = ""; public static final Integer DEFAULT_PKGSIZE = 0; public static final String DEFAULT_MD5 = ""; public static final String DEFAULT_INCREMENTPKGURL = ""; public static final String DEFAULT_H5APPCDNBASEURL = ""; public static final PBNPkgType DEFAULT_PKGTYPE = PBNPkgType.nativeApp; public static final com.alipay.mobileappconfig.biz.rpc.model.app.PBStatus DEFAULT_STATUS = com.alipay.mobileappconfig.biz.rpc.model.app.PBStatus.online; public static final Boolean DEFAULT_ALIPAYAPP = false; public static final com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum DEFAULT_APPSOURCE = com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum.ALIPAY; public static final String DEFAULT_THIRDPKGNAME = ""; public static final String DEFAULT_SCHEMAURI = ""; public static final String DEFAULT_PAGEURL = ""; public static final String DEFAULT_EXTRA = ""; public static final Boolean DEFAULT_DISPLAY = false; public static final Boolean DEFAULT_RECOMMAND = false; public static final Boolean DEFAULT_NEEDAUTHORIZE = true; public static final Boolean DEFAULT_AUTOAUTHORIZE = true; public static final Boolean DEFAULT_AUTOSTATUS = false; public static final DownloadSceneEnum DEFAULT_DOWNLOADSCENE = DownloadSceneEnum.WIFI; public static final String DEFAULT_APPICON = ""; public static final String DEFAULT_APPTAG = ""; public static final String DEFAULT_APPIDALIAS = ""; public static final Boolean DEFAULT_TINYAPP = false; public static final Integer DEFAULT_UPDATEFREQUENCY = 0;
@ProtoField(
        tag = 1,
        type = Datatype.STRING
    )
    public String appId;
    @ProtoField(
        tag = 2,
        type = Datatype.STRING
    )
    public String name;
    @ProtoField(
        tag = 3,
        type = Datatype.STRING
    )
    public String icoUrl;
    @ProtoField(
        tag = 4,
        type = Datatype.STRING
    )
    public String desc;
    @ProtoField(
        tag = 5,
        type = Datatype.STRING
    )
    public String slogan;
    @ProtoField(
        tag = 6,
        type = Datatype.STRING
    )
    public String version;
    @ProtoField(
        tag = 7,
        type = Datatype.STRING
    )
    public String pkgUrl;
    @ProtoField(
        tag = 8,
        type = Datatype.STRING
    )
    public String pkgUrlNew;
    /**
     * Boxed Integer, so null can mean absent. INT32 keeps it within the signed 32-bit range.
     */
    @ProtoField(
        tag = 9,
        type = Datatype.INT32
    )
    public Integer pkgSize;
    @ProtoField(
        tag = 10,
        type = Datatype.STRING
    )
    public String md5;
    @ProtoField(
        tag = 11,
        type = Datatype.STRING
    )
    public String incrementPkgUrl;
    @ProtoField(
        tag = 12,
        type = Datatype.STRING
    )
    public String h5AppCdnBaseUrl;
    /**
     * PBNPkgType enum field; DEFAULT_PKGTYPE gives nativeApp.
     */
    @ProtoField(
        tag = 13,
        type = Datatype.ENUM
    )
    public PBNPkgType pkgType;
    /**
     * PBStatus is taken from the biz.rpc.model.app package, not from this package.
     */
    @ProtoField(
        tag = 14,
        type = Datatype.ENUM
    )
    public com.alipay.mobileappconfig.biz.rpc.model.app.PBStatus status;
    /**
     * Boxed Boolean, so null, true and false are three separate states, and equals treats null as
     * different from false.
     */
    @ProtoField(
        tag = 15,
        type = Datatype.BOOL
    )
    public Boolean alipayApp;
    /**
     * Uses the AppSourceEnum from biz.rpc.model.app, not the one declared in this v96 package.
     * Assigning the v96 constant does not compile, and passing it to fillTagValue throws
     * ClassCastException.
     */
    @ProtoField(
        tag = 16,
        type = Datatype.ENUM
    )
    public com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum appSource;
    @ProtoField(
        tag = 17,
        type = Datatype.STRING
    )
    public String thirdPkgName;
    @ProtoField(
        tag = 18,
        type = Datatype.STRING
    )
    public String schemaUri;
    @ProtoField(
        tag = 19,
        type = Datatype.STRING
    )
    public String pageUrl;
    @ProtoField(
        tag = 20,
        type = Datatype.STRING
    )
    public String extra;
    @ProtoField(
        tag = 21,
        type = Datatype.BOOL
    )
    public Boolean display;
    @ProtoField(
        tag = 22,
        type = Datatype.BOOL
    )
    public Boolean recommand;
    /**
     * DEFAULT_NEEDAUTHORIZE is true, but a new instance holds null here until it is set.
     */
    @ProtoField(
        tag = 23,
        type = Datatype.BOOL
    )
    public Boolean needAuthorize;
    @ProtoField(
        tag = 24,
        type = Datatype.BOOL
    )
    public Boolean autoAuthorize;
    @ProtoField(
        tag = 25,
        type = Datatype.BOOL
    )
    public Boolean autoStatus;
    /**
     * Unlike status and appSource, this field uses the DownloadSceneEnum from this package.
     */
    @ProtoField(
        tag = 26,
        type = Datatype.ENUM
    )
    public DownloadSceneEnum downloadScene;
    @ProtoField(
        tag = 27,
        type = Datatype.STRING
    )
    public String appIcon;
    @ProtoField(
        tag = 28,
        type = Datatype.STRING
    )
    public String appTag;
    @ProtoField(
        tag = 29,
        type = Datatype.STRING
    )
    public String appIdAlias;
    @ProtoField(
        tag = 30,
        type = Datatype.BOOL
    )
    public Boolean tinyApp;
    @ProtoField(
        tag = 31,
        type = Datatype.INT32
    )
    public Integer updateFrequency;
public static final int TAG_APPID = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_ICOURL = 3;
    public static final int TAG_DESC = 4;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_VERSION = 6;
    public static final int TAG_PKGURL = 7;
    public static final int TAG_PKGURLNEW = 8;
    public static final int TAG_PKGSIZE = 9;
    public static final int TAG_MD5 = 10;
    public static final int TAG_INCREMENTPKGURL = 11;
    public static final int TAG_H5APPCDNBASEURL = 12;
    public static final int TAG_PKGTYPE = 13;
    public static final int TAG_STATUS = 14;
    public static final int TAG_ALIPAYAPP = 15;
    public static final int TAG_APPSOURCE = 16;
    public static final int TAG_THIRDPKGNAME = 17;
    public static final int TAG_SCHEMAURI = 18;
    public static final int TAG_PAGEURL = 19;
    public static final int TAG_EXTRA = 20;
    public static final int TAG_DISPLAY = 21;
    public static final int TAG_RECOMMAND = 22;
    public static final int TAG_NEEDAUTHORIZE = 23;
    public static final int TAG_AUTOAUTHORIZE = 24;
    public static final int TAG_AUTOSTATUS = 25;
    public static final int TAG_DOWNLOADSCENE = 26;
    public static final int TAG_APPICON = 27;
    public static final int TAG_APPTAG = 28;
    public static final int TAG_APPIDALIAS = 29;
    public static final int TAG_TINYAPP = 30;
    public static final int TAG_UPDATEFREQUENCY = 31;
    /**
     * Leaves all 31 fields null; the DEFAULT_ values are not applied.
     */
    public PBAppBaseInfo(){  }
    /**
     * Shallow copy of every field reference from source. A null source gives an instance whose
     * fields are all null instead of throwing.
     */
    public PBAppBaseInfo(PBAppBaseInfo source) {
        super();
        if (source == null) {
            return;
        }
        // This constructor does not copy the cached hash, so the new instance computes its own on
        // first use.
        this.appId = source.appId;
        this.name = source.name;
        this.icoUrl = source.icoUrl;
        this.desc = source.desc;
        this.slogan = source.slogan;
        this.version = source.version;
        this.pkgUrl = source.pkgUrl;
        this.pkgUrlNew = source.pkgUrlNew;
        this.pkgSize = source.pkgSize;
        this.md5 = source.md5;
        this.incrementPkgUrl = source.incrementPkgUrl;
        this.h5AppCdnBaseUrl = source.h5AppCdnBaseUrl;
        this.pkgType = source.pkgType;
        this.status = source.status;
        this.alipayApp = source.alipayApp;
        this.appSource = source.appSource;
        this.thirdPkgName = source.thirdPkgName;
        this.schemaUri = source.schemaUri;
        this.pageUrl = source.pageUrl;
        this.extra = source.extra;
        this.display = source.display;
        this.recommand = source.recommand;
        this.needAuthorize = source.needAuthorize;
        this.autoAuthorize = source.autoAuthorize;
        this.autoStatus = source.autoStatus;
        this.downloadScene = source.downloadScene;
        this.appIcon = source.appIcon;
        this.appTag = source.appTag;
        this.appIdAlias = source.appIdAlias;
        this.tinyApp = source.tinyApp;
        this.updateFrequency = source.updateFrequency;
    }
/**
 * Sets the single field whose TAG_ constant equals tag and returns this, so calls can be chained.
 * For example, fillTagValue(1, "x").fillTagValue(9, 1024) sets appId to "x" and pkgSize to the
 * boxed Integer 1024. The value must have the field's exact Java type or the cast throws
 * ClassCastException. A null value clears the field, and a tag outside 1 to 31 matches no case and
 * leaves the object unchanged.
 */
public final PBAppBaseInfo fillTagValue(
                int tag,
                Object value) {
                // The cached hashCode is not reset here, so set every tag before the first
                // hashCode call.
                switch (tag) {
                    case TAG_APPID:
                        this.appId = (String) value;
                        break;
                    case TAG_NAME:
                        this.name = (String) value;
                        break;
                    case TAG_ICOURL:
                        this.icoUrl = (String) value;
                        break;
                    case TAG_DESC:
                        this.desc = (String) value;
                        break;
                    case TAG_SLOGAN:
                        this.slogan = (String) value;
                        break;
                    case TAG_VERSION:
                        this.version = (String) value;
                        break;
                    case TAG_PKGURL:
                        this.pkgUrl = (String) value;
                        break;
                    case TAG_PKGURLNEW:
                        this.pkgUrlNew = (String) value;
                        break;
                    // Needs an Integer: a Long such as 1024L fails this cast even though the
                    // number would fit.
                    case TAG_PKGSIZE:
                        this.pkgSize = (Integer) value;
                        break;
                    case TAG_MD5:
                        this.md5 = (String) value;
                        break;
                    case TAG_INCREMENTPKGURL:
                        this.incrementPkgUrl = (String) value;
                        break;
                    case TAG_H5APPCDNBASEURL:
                        this.h5AppCdnBaseUrl = (String) value;
                        break;
                    // Enum tags expect the enum constant itself; a raw wire number such as Integer
                    // 1 fails the cast.
                    case TAG_PKGTYPE:
                        this.pkgType = (PBNPkgType) value;
                        break;
                    case TAG_STATUS:
                        this.status = (com.alipay.mobileappconfig.biz.rpc.model.app.PBStatus) value;
                        break;
                    case TAG_ALIPAYAPP:
                        this.alipayApp = (Boolean) value;
                        break;
                    case TAG_APPSOURCE:
                        this.appSource = (com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum) value;
                        break;
                    case TAG_THIRDPKGNAME:
                        this.thirdPkgName = (String) value;
                        break;
                    case TAG_SCHEMAURI:
                        this.schemaUri = (String) value;
                        break;
                    case TAG_PAGEURL:
                        this.pageUrl = (String) value;
                        break;
                    case TAG_EXTRA:
                        this.extra = (String) value;
                        break;
                    case TAG_DISPLAY:
                        this.display = (Boolean) value;
                        break;
                    case TAG_RECOMMAND:
                        this.recommand = (Boolean) value;
                        break;
                    case TAG_NEEDAUTHORIZE:
                        this.needAuthorize = (Boolean) value;
                        break;
                    case TAG_AUTOAUTHORIZE:
                        this.autoAuthorize = (Boolean) value;
                        break;
                    case TAG_AUTOSTATUS:
                        this.autoStatus = (Boolean) value;
                        break;
                    case TAG_DOWNLOADSCENE:
                        this.downloadScene = (DownloadSceneEnum) value;
                        break;
                    case TAG_APPICON:
                        this.appIcon = (String) value;
                        break;
                    case TAG_APPTAG:
                        this.appTag = (String) value;
                        break;
                    case TAG_APPIDALIAS:
                        this.appIdAlias = (String) value;
                        break;
                    case TAG_TINYAPP:
                        this.tinyApp = (Boolean) value;
                        break;
                    case TAG_UPDATEFREQUENCY:
                        this.updateFrequency = (Integer) value;
                        break;
                }
                return this;
            }
    /**
     * Compares all 31 fields with the null-aware equals(a, b) helper inherited from Message, so
     * two unset fields match. The class is final, so the instanceof test admits only
     * PBAppBaseInfo.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference skips all 31 field comparisons.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBAppBaseInfo)) {
            return false;
        }
        PBAppBaseInfo other = (PBAppBaseInfo) o;
        // The && chain runs in tag order and stops at the first field that differs.
        return equals(appId, other.appId)
            && equals(name, other.name)
            && equals(icoUrl, other.icoUrl)
            && equals(desc, other.desc)
            && equals(slogan, other.slogan)
            && equals(version, other.version)
            && equals(pkgUrl, other.pkgUrl)
            && equals(pkgUrlNew, other.pkgUrlNew)
            && equals(pkgSize, other.pkgSize)
            && equals(md5, other.md5)
            && equals(incrementPkgUrl, other.incrementPkgUrl)
            && equals(h5AppCdnBaseUrl, other.h5AppCdnBaseUrl)
            && equals(pkgType, other.pkgType)
            && equals(status, other.status)
            && equals(alipayApp, other.alipayApp)
            && equals(appSource, other.appSource)
            && equals(thirdPkgName, other.thirdPkgName)
            && equals(schemaUri, other.schemaUri)
            && equals(pageUrl, other.pageUrl)
            && equals(extra, other.extra)
            && equals(display, other.display)
            && equals(recommand, other.recommand)
            && equals(needAuthorize, other.needAuthorize)
            && equals(autoAuthorize, other.autoAuthorize)
            && equals(autoStatus, other.autoStatus)
            && equals(downloadScene, other.downloadScene)
            && equals(appIcon, other.appIcon)
            && equals(appTag, other.appTag)
            && equals(appIdAlias, other.appIdAlias)
            && equals(tinyApp, other.tinyApp)
            && equals(updateFrequency, other.updateFrequency);
    }
    /**
     * Computes the hash lazily and caches it in the inherited hashCode field, where 0 means not
     * yet computed. It mixes exactly the fields that equals compares, so equal messages get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // A hash that really works out to 0, as when every field is null, is never kept, so it is
        // recomputed on each call.
        if (result == 0) {
            // Each null field adds 0. For example, appId "a" (hash 97) with a null name gives 97 *
            // 37 + 0 = 3589 after the next line. Later multiplications overflow and wrap in int
            // arithmetic without error.
            result = appId != null ? appId.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (icoUrl != null ? icoUrl.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (slogan != null ? slogan.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (pkgUrl != null ? pkgUrl.hashCode() : 0);
            result = result * 37 + (pkgUrlNew != null ? pkgUrlNew.hashCode() : 0);
            result = result * 37 + (pkgSize != null ? pkgSize.hashCode() : 0);
            result = result * 37 + (md5 != null ? md5.hashCode() : 0);
            result = result * 37 + (incrementPkgUrl != null ? incrementPkgUrl.hashCode() : 0);
            result = result * 37 + (h5AppCdnBaseUrl != null ? h5AppCdnBaseUrl.hashCode() : 0);
            result = result * 37 + (pkgType != null ? pkgType.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (alipayApp != null ? alipayApp.hashCode() : 0);
            result = result * 37 + (appSource != null ? appSource.hashCode() : 0);
            result = result * 37 + (thirdPkgName != null ? thirdPkgName.hashCode() : 0);
            result = result * 37 + (schemaUri != null ? schemaUri.hashCode() : 0);
            result = result * 37 + (pageUrl != null ? pageUrl.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            result = result * 37 + (display != null ? display.hashCode() : 0);
            result = result * 37 + (recommand != null ? recommand.hashCode() : 0);
            result = result * 37 + (needAuthorize != null ? needAuthorize.hashCode() : 0);
            result = result * 37 + (autoAuthorize != null ? autoAuthorize.hashCode() : 0);
            result = result * 37 + (autoStatus != null ? autoStatus.hashCode() : 0);
            result = result * 37 + (downloadScene != null ? downloadScene.hashCode() : 0);
            result = result * 37 + (appIcon != null ? appIcon.hashCode() : 0);
            result = result * 37 + (appTag != null ? appTag.hashCode() : 0);
            result = result * 37 + (appIdAlias != null ? appIdAlias.hashCode() : 0);
            result = result * 37 + (tinyApp != null ? tinyApp.hashCode() : 0);
            result = result * 37 + (updateFrequency != null ? updateFrequency.hashCode() : 0);
            // The cache is written without synchronization and this class never clears it, so
            // fields must not change after this point or later calls return the old value.
            hashCode = result;
        }
        return result;
    }
}
