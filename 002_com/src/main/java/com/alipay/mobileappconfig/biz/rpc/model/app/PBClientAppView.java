/*
 * Models a protocol-buffer message for the Wire library with 31 tagged fields: seventeen strings,
 * three integers, seven booleans, one raw list and three values of the AppSourceEnum, PBPkgType
 * and PBStatus types. Each is a public field that starts out null and is filled one at a time
 * through fillTagValue, keyed by the TAG_ numbers, or all together from another instance by the
 * copy constructor. equals and hashCode walk the same fields in tag order. hashCode stores its
 * result in a field inherited from Message, so an instance should not change after it has been
 * hashed. Nothing in the class writes the DEFAULT_ constants into the fields.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientAppView extends Message
{
  /**
   * Default values for absent string fields, all empty strings; readers must fall back to them
   * themselves, because the fields hold null.
   */
  public static final String DEFAULT_APPID = "";
  public static final String DEFAULT_DESC = "";
  public static final String DEFAULT_EXTPROPERTIES = "";
  public static final String DEFAULT_EXTRA = "";
  public static final String DEFAULT_H5APPCDNBASEURL = "";
  public static final String DEFAULT_ICONURL = "";
  public static final String DEFAULT_INCREMENTPKGURL = "";
  public static final String DEFAULT_MD5 = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_PAGEURL = "";
  public static final String DEFAULT_PKGURL = "";
  public static final String DEFAULT_PKGURLNEW = "";
  public static final String DEFAULT_SCHEMEURI = "";
  public static final String DEFAULT_SLOGAN = "";
  public static final String DEFAULT_STAGEEXTPROP = "";
  public static final String DEFAULT_THIRDPKGNAME = "";
  public static final String DEFAULT_VERSION = "";
  /**
   * These defaults are declared without an initializer and are assigned exactly once in the static
   * block below, as a static final field requires.
   */
  public static final Boolean DEFAULT_ALIPAYAPP;
  public static final Boolean DEFAULT_AUTOAUTHORIZE;
  public static final Boolean DEFAULT_AUTOSTATUS;
  public static final List DEFAULT_BIZOPTIONMAP;
  public static final Boolean DEFAULT_DISPLAY;
  public static final Boolean DEFAULT_MOVABLE;
  public static final Boolean DEFAULT_NEEDAUTHORIZE;
  public static final Boolean DEFAULT_RECOMMEND;
  /**
   * Only two of the non-string defaults here differ from zero or false in kind: the app source and
   * the package type and status start at a named constant rather than at null.
   */
  public static final AppSourceEnum DEFAULT_APPSOURCE = AppSourceEnum.ALIPAY;
  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_PKGSIZE;
  public static final Integer DEFAULT_RANK;
  public static final PBPkgType DEFAULT_PKGTYPE = PBPkgType.H5App;
  public static final PBStatus DEFAULT_STATUS = PBStatus.online;
  /**
   * Field numbers on the wire, 1 to 31 with no gaps or repeats. Each one must match the case label
   * fillTagValue uses for the same field, so renumbering one means editing both places.
   */
  public static final int TAG_ALIPAYAPP = 15;
  public static final int TAG_APPID = 2;
  public static final int TAG_APPSOURCE = 31;
  public static final int TAG_AUTOAUTHORIZE = 20;
  public static final int TAG_AUTOSTATUS = 14;
  public static final int TAG_BIZOPTIONMAP = 27;
  public static final int TAG_DESC = 6;
  public static final int TAG_DISPLAY = 12;
  public static final int TAG_EXTPROPERTIES = 25;
  public static final int TAG_EXTRA = 23;
  public static final int TAG_H5APPCDNBASEURL = 28;
  public static final int TAG_ICONURL = 7;
  public static final int TAG_ID = 1;
  public static final int TAG_INCREMENTPKGURL = 30;
  public static final int TAG_MD5 = 22;
  public static final int TAG_MOVABLE = 13;
  public static final int TAG_NAME = 3;
  public static final int TAG_NEEDAUTHORIZE = 19;
  public static final int TAG_PAGEURL = 24;
  public static final int TAG_PKGSIZE = 8;
  public static final int TAG_PKGTYPE = 10;
  public static final int TAG_PKGURL = 9;
  public static final int TAG_PKGURLNEW = 29;
  public static final int TAG_RANK = 21;
  public static final int TAG_RECOMMEND = 18;
  public static final int TAG_SCHEMEURI = 17;
  public static final int TAG_SLOGAN = 5;
  public static final int TAG_STAGEEXTPROP = 26;
  public static final int TAG_STATUS = 11;
  public static final int TAG_THIRDPKGNAME = 16;
  public static final int TAG_VERSION = 4;

  /**
   * The list field is raw, so its element type is not checked here; a wrong element type only
   * surfaces where the list is read.
   */
  public List bizOptionMap;
  public String appId;
  public String desc;
  public String extProperties;
  public String extra;
  public String h5AppCdnBaseUrl;
  public String iconUrl;
  public String incrementPkgUrl;
  public String md5;
  public String name;
  public String pageUrl;
  public String pkgUrl;
  public String pkgUrlNew;
  public String schemeUri;
  public String slogan;
  public String stageExtProp;
  public String thirdPkgName;
  public String version;
  public Integer id;
  public Integer pkgSize;
  public Integer rank;
  public Boolean alipayApp;
  public Boolean autoAuthorize;
  public Boolean autoStatus;
  public Boolean display;
  public Boolean needAuthorize;
  public Boolean recommend;
  public AppSourceEnum appSource;
  public Boolean movable;
  public PBPkgType pkgType;
  public PBStatus status;

  /**
   * Sets the deferred defaults. display, alipayApp, recommend, needAuthorize and autoAuthorize
   * default to true, while movable and autoStatus default to false.
   */
  static
  {
    DEFAULT_BIZOPTIONMAP = Collections.emptyList();
    DEFAULT_PKGSIZE = Integer.valueOf(0);
    DEFAULT_DISPLAY = Boolean.valueOf(true);
    DEFAULT_MOVABLE = Boolean.valueOf(false);
    DEFAULT_AUTOSTATUS = Boolean.valueOf(false);
    DEFAULT_ALIPAYAPP = Boolean.valueOf(true);
    DEFAULT_RECOMMEND = Boolean.valueOf(true);
    DEFAULT_NEEDAUTHORIZE = Boolean.valueOf(true);
    DEFAULT_AUTOAUTHORIZE = Boolean.valueOf(true);
    DEFAULT_RANK = Integer.valueOf(0);
  }

  /**
   * Leaves every field null, including the list; callers fill it through fillTagValue.
   */
  public PBClientAppView()
  {
  }

  /**
   * A null source yields an empty instance rather than throwing. Every field except the list is
   * assigned by reference, and the cached hash is not carried over.
   */
  public PBClientAppView(PBClientAppView source)
  {
    super();
    if (source == null)
      return;
    this.id = source.id;
    this.appId = source.appId;
    this.name = source.name;
    this.version = source.version;
    this.slogan = source.slogan;
    this.desc = source.desc;
    this.iconUrl = source.iconUrl;
    this.pkgSize = source.pkgSize;
    this.pkgUrl = source.pkgUrl;
    this.pkgType = source.pkgType;
    this.status = source.status;
    this.display = source.display;
    this.movable = source.movable;
    this.autoStatus = source.autoStatus;
    this.alipayApp = source.alipayApp;
    this.thirdPkgName = source.thirdPkgName;
    this.schemeUri = source.schemeUri;
    this.recommend = source.recommend;
    this.needAuthorize = source.needAuthorize;
    this.autoAuthorize = source.autoAuthorize;
    this.rank = source.rank;
    this.md5 = source.md5;
    this.extra = source.extra;
    this.pageUrl = source.pageUrl;
    this.extProperties = source.extProperties;
    this.stageExtProp = source.stageExtProp;
    // The list alone goes through the inherited copyOf helper instead of being assigned directly.
    this.bizOptionMap = copyOf(source.bizOptionMap);
    this.h5AppCdnBaseUrl = source.h5AppCdnBaseUrl;
    this.pkgUrlNew = source.pkgUrlNew;
    this.incrementPkgUrl = source.incrementPkgUrl;
    this.appSource = source.appSource;
  }

  @Override
  public final boolean equals(Object other)
  {
    // Identity shortcut; the instanceof test below also makes a null argument return false.
    if (other == this)
      return true;
    if (!(other instanceof PBClientAppView))
      return false;
    PBClientAppView view = (PBClientAppView)other;
    // Compares all 31 fields through the inherited two-argument equals helper, stopping at the
    // first mismatch. The order matches hashCode, so two equal instances hash alike.
    return (equals(this.id, view.id)) && (equals(this.appId, view.appId)) && (equals(this.name, view.name)) && (equals(this.version, view.version)) && (equals(this.slogan, view.slogan)) && (equals(this.desc, view.desc)) && (equals(this.iconUrl, view.iconUrl)) && (equals(this.pkgSize, view.pkgSize)) && (equals(this.pkgUrl, view.pkgUrl)) && (equals(this.pkgType, view.pkgType)) && (equals(this.status, view.status)) && (equals(this.display, view.display)) && (equals(this.movable, view.movable)) && (equals(this.autoStatus, view.autoStatus)) && (equals(this.alipayApp, view.alipayApp)) && (equals(this.thirdPkgName, view.thirdPkgName)) && (equals(this.schemeUri, view.schemeUri)) && (equals(this.recommend, view.recommend)) && (equals(this.needAuthorize, view.needAuthorize)) && (equals(this.autoAuthorize, view.autoAuthorize)) && (equals(this.rank, view.rank)) && (equals(this.md5, view.md5)) && (equals(this.extra, view.extra)) && (equals(this.pageUrl, view.pageUrl)) && (equals(this.extProperties, view.extProperties)) && (equals(this.stageExtProp, view.stageExtProp)) && (equals(this.bizOptionMap, view.bizOptionMap)) && (equals(this.h5AppCdnBaseUrl, view.h5AppCdnBaseUrl)) && (equals(this.pkgUrlNew, view.pkgUrlNew)) && (equals(this.incrementPkgUrl, view.incrementPkgUrl)) && (equals(this.appSource, view.appSource));
  }

  /**
   * Stores value into the field whose number is tag and returns this, so calls can be chained. A
   * value of the wrong type throws ClassCastException from the cast. A null value simply clears a
   * non-list field.
   */
  public final PBClientAppView fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.id = ((Integer)value);
      break;
    case 2:
      this.appId = ((String)value);
      break;
    case 3:
      this.name = ((String)value);
      break;
    case 4:
      this.version = ((String)value);
      break;
    case 5:
      this.slogan = ((String)value);
      break;
    case 6:
      this.desc = ((String)value);
      break;
    case 7:
      this.iconUrl = ((String)value);
      break;
    case 8:
      this.pkgSize = ((Integer)value);
      break;
    case 9:
      this.pkgUrl = ((String)value);
      break;
    case 10:
      this.pkgType = ((PBPkgType)value);
      break;
    case 11:
      this.status = ((PBStatus)value);
      break;
    case 12:
      this.display = ((Boolean)value);
      break;
    case 13:
      this.movable = ((Boolean)value);
      break;
    case 14:
      this.autoStatus = ((Boolean)value);
      break;
    case 15:
      this.alipayApp = ((Boolean)value);
      break;
    case 16:
      this.thirdPkgName = ((String)value);
      break;
    case 17:
      this.schemeUri = ((String)value);
      break;
    case 18:
      this.recommend = ((Boolean)value);
      break;
    case 19:
      this.needAuthorize = ((Boolean)value);
      break;
    case 20:
      this.autoAuthorize = ((Boolean)value);
      break;
    case 21:
      this.rank = ((Integer)value);
      break;
    case 22:
      this.md5 = ((String)value);
      break;
    case 23:
      this.extra = ((String)value);
      break;
    case 24:
      this.pageUrl = ((String)value);
      break;
    case 25:
      this.extProperties = ((String)value);
      break;
    case 26:
      this.stageExtProp = ((String)value);
      break;
    case 27:
      // The list is passed through immutableCopyOf, not stored as given.
      this.bizOptionMap = immutableCopyOf((List)value);
      break;
    case 28:
      this.h5AppCdnBaseUrl = ((String)value);
      break;
    case 29:
      this.pkgUrlNew = ((String)value);
      break;
    case 30:
      this.incrementPkgUrl = ((String)value);
      break;
    case 31:
      this.appSource = ((AppSourceEnum)value);
      break;
    // An unknown tag is ignored and the instance is left unchanged.
    default:
      break;
    }
    return this;
  }

  // Cached in the inherited hashCode field; a null list hashes to 1, other null fields to 0.
  @Override
  public final int hashCode()
  {
    // A stored 0 means "not yet computed". A message whose hash really is 0 is therefore
    // recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Folds each field in tag order as result * 37 + fieldHash. With every field null, only the
      // list adds 1, at field 27, and the four later fields multiply it by 37 each: 37^4 =
      // 1874161.
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.appId != null ? this.appId.hashCode() : 0);
      result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      result = result * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
      result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
      result = result * 37 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
      result = result * 37 + (this.pkgSize != null ? this.pkgSize.hashCode() : 0);
      result = result * 37 + (this.pkgUrl != null ? this.pkgUrl.hashCode() : 0);
      result = result * 37 + (this.pkgType != null ? this.pkgType.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.display != null ? this.display.hashCode() : 0);
      result = result * 37 + (this.movable != null ? this.movable.hashCode() : 0);
      result = result * 37 + (this.autoStatus != null ? this.autoStatus.hashCode() : 0);
      result = result * 37 + (this.alipayApp != null ? this.alipayApp.hashCode() : 0);
      result = result * 37 + (this.thirdPkgName != null ? this.thirdPkgName.hashCode() : 0);
      result = result * 37 + (this.schemeUri != null ? this.schemeUri.hashCode() : 0);
      result = result * 37 + (this.recommend != null ? this.recommend.hashCode() : 0);
      result = result * 37 + (this.needAuthorize != null ? this.needAuthorize.hashCode() : 0);
      result = result * 37 + (this.autoAuthorize != null ? this.autoAuthorize.hashCode() : 0);
      result = result * 37 + (this.rank != null ? this.rank.hashCode() : 0);
      result = result * 37 + (this.md5 != null ? this.md5.hashCode() : 0);
      result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
      result = result * 37 + (this.pageUrl != null ? this.pageUrl.hashCode() : 0);
      result = result * 37 + (this.extProperties != null ? this.extProperties.hashCode() : 0);
      result = result * 37 + (this.stageExtProp != null ? this.stageExtProp.hashCode() : 0);
      result = result * 37 + (this.bizOptionMap != null ? this.bizOptionMap.hashCode() : 1);
      result = result * 37 + (this.h5AppCdnBaseUrl != null ? this.h5AppCdnBaseUrl.hashCode() : 0);
      result = result * 37 + (this.pkgUrlNew != null ? this.pkgUrlNew.hashCode() : 0);
      result = result * 37 + (this.incrementPkgUrl != null ? this.incrementPkgUrl.hashCode() : 0);
      result = result * 37 + (this.appSource != null ? this.appSource.hashCode() : 0);
      // Caches the value. Later changes to the public fields are not reflected in it.
      this.hashCode = result;
    }
    return result;
  }
}
