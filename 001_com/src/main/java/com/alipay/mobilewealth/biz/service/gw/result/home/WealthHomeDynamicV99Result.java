/*
 * Carries the wealth-home dynamic reply as a Wire protobuf message. It has the common result
 * fields on tags 6 to 15, a deprecated weaving list on tag 11, module infos on 31, a mark-info map
 * on 32, a red-dot cache flag on 33 and a cache version string on 34. Decoding feeds one field at
 * a time into fillTagValue, and the copy constructor, equals and hashCode cover the same fourteen
 * fields in the same order. The hash is cached in the inherited hashCode field after first use, so
 * an instance should be treated as fixed once it has been hashed or placed in a hash-based
 * collection.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeaving;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class WealthHomeDynamicV99Result extends Message {

    /**
     * Protobuf-style defaults for each field: 0, false, empty text and empty lists. The two list
     * defaults are filled in by the static block below.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final List<MobileRedirectWeaving> DEFAULT_WEAVINGLIST;
    public static final List<WealthHomeModuleInfoV99> DEFAULT_MODULEINFOS;
    public static final Boolean DEFAULT_REDDOTUSECACHE = Boolean.FALSE;

    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_WEAVINGLIST = 11;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_FORMTOKEN = 14;
    public static final int TAG_MODULEINFOS = 31;

    public static final int TAG_MARKINFOS = 32;
    public static final int TAG_REDDOTUSECACHE = 33;

    public static final int TAG_GMTMODIFIED = 34;

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_GMTMODIFIED = "";


    /**
     * 结果信息
     */
    @ProtoField(tag=6,type= Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 返回码
     */
    @ProtoField(tag=7,type= Message.Datatype.STRING)
    public String resultCode;

    /**
     * 返回码信息描述
     */
    @ProtoField(tag=8,type= Message.Datatype.STRING)
    public String resultDesc;

    /**
     * 结果模板
     */
    @ProtoField(tag=9,type= Message.Datatype.STRING)
    public String resultView;

    /**
     * 展示方式
     */
    @ProtoField(tag=10,type= Message.Datatype.INT32)
    public Integer showType;

    /**
     * 重定向信息
     *
     * @deprecated
     */
    @Deprecated
    @ProtoField(tag=11,label=Message.Label.REPEATED,deprecated=true)
    public List<MobileRedirectWeaving> weavingList;

    @ProtoField(tag=12,type=Message.Datatype.STRING)
    public String followAction;

    /**
     * 防重放密码token/公钥获取
     */
    @ProtoField(tag=13)
    public PasswordTokenCreator passwordTokenCreator;

    @ProtoField(tag=14,type= Message.Datatype.STRING)
    public String formToken;

    /**
     * 扩展属性
     */
    @ProtoField(tag=15)
    public MapStringString extraInfo;

    /**
     * When decoded, this is a read-only list. The copy constructor gives each copy its own list.
     */
    @ProtoField(tag=31,label = Message.Label.REPEATED)
    public List<WealthHomeModuleInfoV99> moduleInfos;

    /**
     * This is a single map message rather than a repeated field. MapStringWealthHomeMarkInfo and
     * MapStringString are not imported, so both resolve to classes in this package.
     */
    @ProtoField(tag=32)
    public MapStringWealthHomeMarkInfo markInfos;

    /**
     * redDotUseCache 是否正式缓存
     */
    @ProtoField(tag=33,type = Message.Datatype.BOOL)
    public Boolean redDotUseCache;

    /**
     * gmtModified cache版本号
     */
    @ProtoField(tag=34,type = Message.Datatype.STRING)
    public String gmtModified;

    public WealthHomeDynamicV99Result(){

    }

    //拷贝方法
    public WealthHomeDynamicV99Result(WealthHomeDynamicV99Result message){
        super();
        // A null source returns at once and leaves every field null.
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultDesc = message.resultDesc;
        this.resultView = message.resultView;
        this.showType = message.showType;
        // Lists get their own copy through copyOf. Nested messages, maps and strings are shared by
        // reference.
        this.weavingList = copyOf(message.weavingList);
        this.followAction = message.followAction;
        this.passwordTokenCreator = message.passwordTokenCreator;
        this.formToken = message.formToken;
        this.extraInfo = message.extraInfo;
        this.moduleInfos = copyOf(message.moduleInfos);
        this.markInfos = message.markInfos;
        this.redDotUseCache = message.redDotUseCache;
        this.gmtModified = message.gmtModified;
    }

    //反序列化的时候，按字段编号赋值
    public final WealthHomeDynamicV99Result fillTagValue(int fieldNumber, Object valueObject) {
        // Sets the field for one field number and returns this for chaining. The value must
        // already have the field's Java type, or the cast throws ClassCastException.
        switch (fieldNumber) {
            case 6:
                this.success = (Boolean) valueObject;
                break;
            case 7:
                this.resultCode = (String) valueObject;
                break;
            case 8:
                this.resultDesc = (String) valueObject;
                break;
            case 9:
                this.resultView = (String) valueObject;
                break;
            case 10:
                this.showType = (Integer) valueObject;
                break;
            case 11:
                // The deprecated list is still decoded and kept, so it also counts in equals and
                // hashCode.
                this.weavingList = immutableCopyOf((List) valueObject);
                break;
            case 12:
                this.followAction = (String) valueObject;
                break;
            case 13:
                this.passwordTokenCreator = (PasswordTokenCreator) valueObject;
                break;
            case 14:
                this.formToken = (String) valueObject;
                break;
            case 15:
                this.extraInfo = (MapStringString) valueObject;
                break;
            case 31:
                this.moduleInfos = immutableCopyOf((List) valueObject);
                break;
            case 32:
                this.markInfos = (MapStringWealthHomeMarkInfo) valueObject;
                break;
            case 33:
                this.redDotUseCache = (Boolean) valueObject;
                break;
            case 34:
                this.gmtModified = (String) valueObject;
                break;
            // An unknown field number ends up here and is dropped without error. The message keeps
            // its earlier values.
            default:
        }
        return this;
    }

    static{
        // Runs when the class loads, so both list defaults are set before any instance exists.
        // Each is a shared, unmodifiable empty list.
        DEFAULT_WEAVINGLIST = Collections.emptyList();
        DEFAULT_MODULEINFOS = Collections.emptyList();
    }


    /**
     * Compares all fourteen fields pairwise through the Message.equals helper. The identity check
     * returns early, and any object of another type, null included, is unequal.
     */
    @Override
    public final boolean equals(Object o){
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthHomeDynamicV99Result)) {
            return false;
        }
        WealthHomeDynamicV99Result other = (WealthHomeDynamicV99Result) o;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.showType, other.showType)
                && equals(this.weavingList, other.weavingList)
                && equals(this.followAction, other.followAction)
                && equals(this.passwordTokenCreator, other.passwordTokenCreator)
                && equals(this.formToken, other.formToken)
                && equals(this.extraInfo, other.extraInfo)
                && equals(this.moduleInfos, other.moduleInfos)
                && equals(this.markInfos, other.markInfos)
                && equals(this.redDotUseCache, other.redDotUseCache)
                && equals(this.gmtModified, other.gmtModified)
                ;
    }

    /**
     * Null lists count as 1 and other null fields as 0. In an all-null message the hash is 0
     * through showType and 1 after weavingList. It then becomes 37, 1369, 50653 and 1874161, and
     * reaches 69343958 after moduleInfos. The last three steps overflow and wrap around, as Java
     * int arithmetic does.
     */
    @Override
    public final int hashCode(){
        int result = this.hashCode;
        if (result == 0) {
            int hash = this.success != null ? this.success.hashCode() : 0;
            hash = hash * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            hash = hash * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            hash = hash * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            hash = hash * 37 + (this.showType != null ? this.showType.hashCode() : 0);
            hash = hash * 37 + (this.weavingList != null ? this.weavingList.hashCode() : 1);
            hash = hash * 37 + (this.followAction != null ? this.followAction.hashCode() : 0);
            hash = hash * 37 + (this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0);
            hash = hash * 37 + (this.formToken != null ? this.formToken.hashCode() : 0);
            hash = hash * 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
            hash = hash * 37 + (this.moduleInfos != null ? this.moduleInfos.hashCode() : 1);
            hash = hash * 37 + (this.markInfos != null ? this.markInfos.hashCode() : 0);
            hash = hash * 37 + (this.redDotUseCache != null ? this.redDotUseCache.hashCode() : 0);
            hash = hash * 37 + (this.gmtModified != null ? this.gmtModified.hashCode() : 0);
            // Stores the result for later calls. A hash that works out to exactly 0 is never
            // cached and is recomputed every time.
            this.hashCode = result = hash;
        }
        return result;
    }

}
