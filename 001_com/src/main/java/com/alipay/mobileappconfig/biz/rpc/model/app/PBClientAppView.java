/*
 * Defines a Wire protobuf message that holds one client app's details (ids, text, package links
 * and size, type and status, display and authorization flags, rank, extension strings, option
 * entries and source) as 31 public fields. Each field has a tag constant that links three things:
 * its @ProtoField annotation, its case in fillTagValue and its place in equals and hashCode. A
 * message can be built empty and then filled tag by tag, built as a copy of another instance, or
 * filled by assigning the public fields directly. hashCode caches its result in the inherited
 * hashCode field on the first call that yields a nonzero value.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The class is final, so the instanceof check in equals can only match another PBClientAppView.
 */
public final class PBClientAppView extends Message {
    /**
     * The class's own code never assigns these DEFAULT_ values to the fields, which start out
     * null. They are published for callers that need a fallback when a field is unset.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_ICONURL = "";
    public static final Integer DEFAULT_PKGSIZE = 0;
    public static final String DEFAULT_PKGURL = "";
    /**
     * The enum defaults name constants of PBPkgType, PBStatus and AppSourceEnum, so each of those
     * types must keep a constant with that exact name.
     */
    public static final PBPkgType DEFAULT_PKGTYPE = PBPkgType.H5App;
    public static final PBStatus DEFAULT_STATUS = PBStatus.online;
    public static final Boolean DEFAULT_DISPLAY = true;
    public static final Boolean DEFAULT_MOVABLE = false;
    public static final Boolean DEFAULT_AUTOSTATUS = false;
    public static final Boolean DEFAULT_ALIPAYAPP = true;
    public static final String DEFAULT_THIRDPKGNAME = "";
    public static final String DEFAULT_SCHEMEURI = "";
    public static final Boolean DEFAULT_RECOMMEND = true;
    public static final Boolean DEFAULT_NEEDAUTHORIZE = true;
    public static final Boolean DEFAULT_AUTOAUTHORIZE = true;
    public static final Integer DEFAULT_RANK = 0;
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_EXTRA = "";
    public static final String DEFAULT_PAGEURL = "";
    public static final String DEFAULT_EXTPROPERTIES = "";
    public static final String DEFAULT_STAGEEXTPROP = "";
    /**
     * Unlike the other defaults, this is a List, matching the repeated bizOptionMap field.
     */
    public static final List<PBMap> DEFAULT_BIZOPTIONMAP = Collections.<PBMap>emptyList();
    public static final String DEFAULT_H5APPCDNBASEURL = "";
    public static final String DEFAULT_PKGURLNEW = "";
    public static final String DEFAULT_INCREMENTPKGURL = "";
    public static final AppSourceEnum DEFAULT_APPSOURCE = AppSourceEnum.ALIPAY;

    /**
     * Tags run from 1 to 31 without gaps. Each value is used both in an annotation and as a case
     * label in fillTagValue, so changing a number changes how that field is matched on the wire
     * and when filled by tag.
     */
    public static final int TAG_ID = 1;
    public static final int TAG_APPID = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_VERSION = 4;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_DESC = 6;
    public static final int TAG_ICONURL = 7;
    public static final int TAG_PKGSIZE = 8;
    public static final int TAG_PKGURL = 9;
    public static final int TAG_PKGTYPE = 10;
    public static final int TAG_STATUS = 11;
    public static final int TAG_DISPLAY = 12;
    public static final int TAG_MOVABLE = 13;
    public static final int TAG_AUTOSTATUS = 14;
    public static final int TAG_ALIPAYAPP = 15;
    public static final int TAG_THIRDPKGNAME = 16;
    public static final int TAG_SCHEMEURI = 17;
    public static final int TAG_RECOMMEND = 18;
    public static final int TAG_NEEDAUTHORIZE = 19;
    public static final int TAG_AUTOAUTHORIZE = 20;
    public static final int TAG_RANK = 21;
    public static final int TAG_MD5 = 22;
    public static final int TAG_EXTRA = 23;
    public static final int TAG_PAGEURL = 24;
    public static final int TAG_EXTPROPERTIES = 25;
    public static final int TAG_STAGEEXTPROP = 26;
    public static final int TAG_BIZOPTIONMAP = 27;
    public static final int TAG_H5APPCDNBASEURL = 28;
    public static final int TAG_PKGURLNEW = 29;
    public static final int TAG_INCREMENTPKGURL = 30;
    public static final int TAG_APPSOURCE = 31;

    /**
     * Fields are public and mutable, and null stands for unset. equals and hashCode treat a null
     * field differently from a field set to its default, so an empty string is not equal to null.
     */
    @ProtoField(tag = TAG_ID,  type = Datatype.INT32)
    public Integer id;

    @ProtoField(tag = TAG_APPID,  type = Datatype.STRING)
    public String appId;

    @ProtoField(tag = TAG_NAME,  type = Datatype.STRING)
    public String name;

    @ProtoField(tag = TAG_VERSION,  type = Datatype.STRING)
    public String version;

    @ProtoField(tag = TAG_SLOGAN,  type = Datatype.STRING)
    public String slogan;

    @ProtoField(tag = TAG_DESC,  type = Datatype.STRING)
    public String desc;

    @ProtoField(tag = TAG_ICONURL,  type = Datatype.STRING)
    public String iconUrl;

    @ProtoField(tag = TAG_PKGSIZE,  type = Datatype.INT32)
    public Integer pkgSize;

    @ProtoField(tag = TAG_PKGURL,  type = Datatype.STRING)
    public String pkgUrl;

    @ProtoField(tag = TAG_PKGTYPE,  type = Datatype.ENUM)
    public PBPkgType pkgType;

    @ProtoField(tag = TAG_STATUS,  type = Datatype.ENUM)
    public PBStatus status;

    @ProtoField(tag = TAG_DISPLAY,  type = Datatype.BOOL)
    public Boolean display;

    @ProtoField(tag = TAG_MOVABLE,  type = Datatype.BOOL)
    public Boolean movable;

    @ProtoField(tag = TAG_AUTOSTATUS,  type = Datatype.BOOL)
    public Boolean autoStatus;

    @ProtoField(tag = TAG_ALIPAYAPP,  type = Datatype.BOOL)
    public Boolean alipayApp;

    @ProtoField(tag = TAG_THIRDPKGNAME,  type = Datatype.STRING)
    public String thirdPkgName;

    @ProtoField(tag = TAG_SCHEMEURI,  type = Datatype.STRING)
    public String schemeUri;

    @ProtoField(tag = TAG_RECOMMEND,  type = Datatype.BOOL)
    public Boolean recommend;

    @ProtoField(tag = TAG_NEEDAUTHORIZE,  type = Datatype.BOOL)
    public Boolean needAuthorize;

    @ProtoField(tag = TAG_AUTOAUTHORIZE,  type = Datatype.BOOL)
    public Boolean autoAuthorize;

    @ProtoField(tag = TAG_RANK,  type = Datatype.INT32)
    public Integer rank;

    @ProtoField(tag = TAG_MD5,  type = Datatype.STRING)
    public String md5;

    @ProtoField(tag = TAG_EXTRA,  type = Datatype.STRING)
    public String extra;

    @ProtoField(tag = TAG_PAGEURL,  type = Datatype.STRING)
    public String pageUrl;

    @ProtoField(tag = TAG_EXTPROPERTIES,  type = Datatype.STRING)
    public String extProperties;

    @ProtoField(tag = TAG_STAGEEXTPROP,  type = Datatype.STRING)
    public String stageExtProp;

    /**
     * This annotation carries only the repeated label and leaves the datatype to the annotation's
     * default, unlike every scalar field here.
     */
    @ProtoField(tag = TAG_BIZOPTIONMAP, label = Label.REPEATED)
    public List<PBMap> bizOptionMap;

    @ProtoField(tag = TAG_H5APPCDNBASEURL,  type = Datatype.STRING)
    public String h5AppCdnBaseUrl;

    @ProtoField(tag = TAG_PKGURLNEW,  type = Datatype.STRING)
    public String pkgUrlNew;

    @ProtoField(tag = TAG_INCREMENTPKGURL,  type = Datatype.STRING)
    public String incrementPkgUrl;

    @ProtoField(tag = TAG_APPSOURCE,  type = Datatype.ENUM)
    public AppSourceEnum appSource;

    /**
     * Creates a message with every field null, to be filled through fillTagValue or by direct
     * assignment.
     */
    public PBClientAppView() {
    }

    /**
     * Creates a field-by-field copy of another message. The parameter is named builder, but it is
     * an ordinary instance of the same class.
     */
    public PBClientAppView(PBClientAppView builder) {
        super();
        // A null source is allowed: the constructor returns early and leaves every field null, as
        // the no-arg constructor does.
        if (builder == null) {
            return;
        }
        this.id = builder.id;
        this.appId = builder.appId;
        this.name = builder.name;
        this.version = builder.version;
        this.slogan = builder.slogan;
        this.desc = builder.desc;
        this.iconUrl = builder.iconUrl;
        this.pkgSize = builder.pkgSize;
        this.pkgUrl = builder.pkgUrl;
        this.pkgType = builder.pkgType;
        this.status = builder.status;
        this.display = builder.display;
        this.movable = builder.movable;
        this.autoStatus = builder.autoStatus;
        this.alipayApp = builder.alipayApp;
        this.thirdPkgName = builder.thirdPkgName;
        this.schemeUri = builder.schemeUri;
        this.recommend = builder.recommend;
        this.needAuthorize = builder.needAuthorize;
        this.autoAuthorize = builder.autoAuthorize;
        this.rank = builder.rank;
        this.md5 = builder.md5;
        this.extra = builder.extra;
        this.pageUrl = builder.pageUrl;
        this.extProperties = builder.extProperties;
        this.stageExtProp = builder.stageExtProp;
        // Only the list goes through copyOf. Every other field is assigned by reference, which
        // still leaves the two objects independent, because String, Integer, Boolean and enum
        // values cannot be changed.
        this.bizOptionMap = copyOf(builder.bizOptionMap);
        this.h5AppCdnBaseUrl = builder.h5AppCdnBaseUrl;
        this.pkgUrlNew = builder.pkgUrlNew;
        this.incrementPkgUrl = builder.incrementPkgUrl;
        this.appSource = builder.appSource;
    }

    /**
     * Sets the one field whose tag matches and returns this, so calls can be chained. A value of
     * the wrong class throws ClassCastException at the cast, and a null value clears the field.
     */
    public final PBClientAppView fillTagValue(int tag, Object value) {
        switch(tag){
            case TAG_ID:
                this.id = (Integer)value;
                break;
            case TAG_APPID:
                this.appId = (String)value;
                break;
            case TAG_NAME:
                this.name = (String)value;
                break;
            case TAG_VERSION:
                this.version = (String)value;
                break;
            case TAG_SLOGAN:
                this.slogan = (String)value;
                break;
            case TAG_DESC:
                this.desc = (String)value;
                break;
            case TAG_ICONURL:
                this.iconUrl = (String)value;
                break;
            case TAG_PKGSIZE:
                this.pkgSize = (Integer)value;
                break;
            case TAG_PKGURL:
                this.pkgUrl = (String)value;
                break;
            case TAG_PKGTYPE:
                this.pkgType = (PBPkgType)value;
                break;
            case TAG_STATUS:
                this.status = (PBStatus)value;
                break;
            case TAG_DISPLAY:
                this.display = (Boolean)value;
                break;
            case TAG_MOVABLE:
                this.movable = (Boolean)value;
                break;
            case TAG_AUTOSTATUS:
                this.autoStatus = (Boolean)value;
                break;
            case TAG_ALIPAYAPP:
                this.alipayApp = (Boolean)value;
                break;
            case TAG_THIRDPKGNAME:
                this.thirdPkgName = (String)value;
                break;
            case TAG_SCHEMEURI:
                this.schemeUri = (String)value;
                break;
            case TAG_RECOMMEND:
                this.recommend = (Boolean)value;
                break;
            case TAG_NEEDAUTHORIZE:
                this.needAuthorize = (Boolean)value;
                break;
            case TAG_AUTOAUTHORIZE:
                this.autoAuthorize = (Boolean)value;
                break;
            case TAG_RANK:
                this.rank = (Integer)value;
                break;
            case TAG_MD5:
                this.md5 = (String)value;
                break;
            case TAG_EXTRA:
                this.extra = (String)value;
                break;
            case TAG_PAGEURL:
                this.pageUrl = (String)value;
                break;
            case TAG_EXTPROPERTIES:
                this.extProperties = (String)value;
                break;
            case TAG_STAGEEXTPROP:
                this.stageExtProp = (String)value;
                break;
            // Generic casts are erased, so this line does not check the element type of the list.
            // A list holding something other than PBMap passes here and fails only when an element
            // is later read as PBMap.
            case TAG_BIZOPTIONMAP:
                this.bizOptionMap = immutableCopyOf((List<PBMap>)value);
                break;
            case TAG_H5APPCDNBASEURL:
                this.h5AppCdnBaseUrl = (String)value;
                break;
            case TAG_PKGURLNEW:
                this.pkgUrlNew = (String)value;
                break;
            case TAG_INCREMENTPKGURL:
                this.incrementPkgUrl = (String)value;
                break;
            case TAG_APPSOURCE:
                this.appSource = (AppSourceEnum)value;
                break;
        }
        // A tag with no matching case falls through the switch untouched, so an unknown tag
        // changes nothing and this is still returned.
        return this;
    }

    /**
     * Two messages are equal only when all 31 fields match pairwise through Message's equals
     * helper. The chain stops at the first field that differs, in tag order.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PBClientAppView)) {
            return false;
        } else {
            PBClientAppView other = (PBClientAppView)o;
            return equals(id, other.id)
                && equals(appId, other.appId)
                && equals(name, other.name)
                && equals(version, other.version)
                && equals(slogan, other.slogan)
                && equals(desc, other.desc)
                && equals(iconUrl, other.iconUrl)
                && equals(pkgSize, other.pkgSize)
                && equals(pkgUrl, other.pkgUrl)
                && equals(pkgType, other.pkgType)
                && equals(status, other.status)
                && equals(display, other.display)
                && equals(movable, other.movable)
                && equals(autoStatus, other.autoStatus)
                && equals(alipayApp, other.alipayApp)
                && equals(thirdPkgName, other.thirdPkgName)
                && equals(schemeUri, other.schemeUri)
                && equals(recommend, other.recommend)
                && equals(needAuthorize, other.needAuthorize)
                && equals(autoAuthorize, other.autoAuthorize)
                && equals(rank, other.rank)
                && equals(md5, other.md5)
                && equals(extra, other.extra)
                && equals(pageUrl, other.pageUrl)
                && equals(extProperties, other.extProperties)
                && equals(stageExtProp, other.stageExtProp)
                && equals(bizOptionMap, other.bizOptionMap)
                && equals(h5AppCdnBaseUrl, other.h5AppCdnBaseUrl)
                && equals(pkgUrlNew, other.pkgUrlNew)
                && equals(incrementPkgUrl, other.incrementPkgUrl)
                && equals(appSource, other.appSource);
        }
    }

    /**
     * The result is cached, so later calls with a nonzero cache skip the 31-step computation.
     */
    public final int hashCode() {
        // The inherited hashCode field holds the cache, and 0 means nothing has been computed yet.
        int result = hashCode;
        // A message whose real hash is 0 never keeps a cache, so its hash is recomputed on every
        // call, with the same result each time.
        if (result == 0) {
            // Each field folds in as hash = hash * 37 + fieldHash, in tag order, with 0 for a null
            // scalar. With every field null, the hash stays 0 up to bizOptionMap, which adds 1.
            // The four later multiplications by 37 then give 37^4 = 1874161.
            int hashResult = id != null ? id.hashCode() : 0;
            hashResult = hashResult * 37 + (appId != null ? appId.hashCode() : 0);
            hashResult = hashResult * 37 + (name != null ? name.hashCode() : 0);
            hashResult = hashResult * 37 + (version != null ? version.hashCode() : 0);
            hashResult = hashResult * 37 + (slogan != null ? slogan.hashCode() : 0);
            hashResult = hashResult * 37 + (desc != null ? desc.hashCode() : 0);
            hashResult = hashResult * 37 + (iconUrl != null ? iconUrl.hashCode() : 0);
            hashResult = hashResult * 37 + (pkgSize != null ? pkgSize.hashCode() : 0);
            hashResult = hashResult * 37 + (pkgUrl != null ? pkgUrl.hashCode() : 0);
            hashResult = hashResult * 37 + (pkgType != null ? pkgType.hashCode() : 0);
            hashResult = hashResult * 37 + (status != null ? status.hashCode() : 0);
            hashResult = hashResult * 37 + (display != null ? display.hashCode() : 0);
            hashResult = hashResult * 37 + (movable != null ? movable.hashCode() : 0);
            hashResult = hashResult * 37 + (autoStatus != null ? autoStatus.hashCode() : 0);
            hashResult = hashResult * 37 + (alipayApp != null ? alipayApp.hashCode() : 0);
            hashResult = hashResult * 37 + (thirdPkgName != null ? thirdPkgName.hashCode() : 0);
            hashResult = hashResult * 37 + (schemeUri != null ? schemeUri.hashCode() : 0);
            hashResult = hashResult * 37 + (recommend != null ? recommend.hashCode() : 0);
            hashResult = hashResult * 37 + (needAuthorize != null ? needAuthorize.hashCode() : 0);
            hashResult = hashResult * 37 + (autoAuthorize != null ? autoAuthorize.hashCode() : 0);
            hashResult = hashResult * 37 + (rank != null ? rank.hashCode() : 0);
            hashResult = hashResult * 37 + (md5 != null ? md5.hashCode() : 0);
            hashResult = hashResult * 37 + (extra != null ? extra.hashCode() : 0);
            hashResult = hashResult * 37 + (pageUrl != null ? pageUrl.hashCode() : 0);
            hashResult = hashResult * 37 + (extProperties != null ? extProperties.hashCode() : 0);
            hashResult = hashResult * 37 + (stageExtProp != null ? stageExtProp.hashCode() : 0);
            // A null list contributes 1, not 0. An empty List also hashes to 1, so null and empty
            // give the same contribution here, even though equals may still tell them apart.
            hashResult = hashResult * 37 + (bizOptionMap != null ? bizOptionMap.hashCode() : 1);
            hashResult = hashResult * 37 + (h5AppCdnBaseUrl != null ? h5AppCdnBaseUrl.hashCode() : 0);
            hashResult = hashResult * 37 + (pkgUrlNew != null ? pkgUrlNew.hashCode() : 0);
            hashResult = hashResult * 37 + (incrementPkgUrl != null ? incrementPkgUrl.hashCode() : 0);
            hashResult = hashResult * 37 + (appSource != null ? appSource.hashCode() : 0);
            // The stored value is returned as is on later calls, so assigning a public field after
            // the first hashCode call does not change the hash reported.
            hashCode = hashResult;
            return hashResult;
        }
        return result;
    }
}
