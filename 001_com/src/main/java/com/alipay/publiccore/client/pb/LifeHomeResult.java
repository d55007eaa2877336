/*
 * Wire protocol-buffer result message: the status fields success, resultCode and resultMsg sit
 * beside Boolean flags, string keys, nested message fields and repeated lists. Each field is bound
 * by @ProtoField to a tag that a TAG_ constant also names. Values arrive through the copy
 * constructor, through direct writes to the public fields, or one at a time through fillTagValue
 * keyed by tag number. equals and hashCode walk the same field sequence, publicId through
 * chatButton, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LifeHomeResult extends Message
{
    /**
     * The string defaults and DEFAULT_FOLLOWED get inline initializers; the other Boolean, Integer
     * and list defaults are blank finals assigned in the static block further down.
     */
    public static final Boolean DEFAULT_ALREADYLIKED;

    public static final String DEFAULT_PUBLICBIZTYPE = "";

    public static final String DEFAULT_PUBLICID = "";

    public static final List<String> DEFAULT_RECALLBROADIDLIST;

    public static final Integer DEFAULT_RESULTCODE;

    public static final String DEFAULT_RESULTMSG = "";

    public static final String DEFAULT_SHOWSTYLE = "";

    public static final Boolean DEFAULT_SUCCESS;

    public static final Boolean DEFAULT_UPLOADGIS;

    public static final Boolean DEFAULT_MSGSWITCHON;
    public static final int TAG_ALREADYLIKED = 4;
    public static final int TAG_CHATBUTTON = 22;
    public static final int TAG_DYNAMICINFOLIST = 6;
    public static final int TAG_EXTENDAREALIST = 9;
    public static final int TAG_FOLLOWED = 3;
    public static final int TAG_HOMETEMPLATE = 11;
    public static final int TAG_ICONMENULIST = 20;

    /**
     * Boolean rather than boolean, so null can mark a flag that was never set, apart from an
     * explicit false.
     */
    @ProtoField(tag=4, type=Message.Datatype.BOOL)
    public Boolean alreadyLiked;

    /**
     * There is no type attribute, so the field is a nested message, here a ButtonObject, which
     * Wire encodes as an embedded message.
     */
    @ProtoField(tag=22)
    public ButtonObject chatButton;

    /**
     * A REPEATED label without a type means a list of nested messages, here DynamicInfo; an unset
     * list is null.
     */
    @ProtoField(label=Message.Label.REPEATED, tag=6)
    public List<DynamicInfo> dynamicInfoList;

    @ProtoField(label=Message.Label.REPEATED, tag=9)
    public List<ExtendArea> extendAreaList;

    @ProtoField(tag=3, type=Message.Datatype.BOOL)
    public Boolean followed;

    /**
     * hashCode calls HomeTemplate's own hashCode for this field, so a template whose list is null
     * contributes 1.
     */
    @ProtoField(tag=11)
    public HomeTemplate homeTemplate;

    @ProtoField(label=Message.Label.REPEATED, tag=20)
    public List<ButtonObject> iconMenuList;
    /**
     * Initialized inline, while the other Boolean defaults are assigned in the static block; both
     * forms give false.
     */
    public static final Boolean DEFAULT_FOLLOWED = Boolean.valueOf(false);
    public static final List<ButtonObject> DEFAULT_MENULIST;
    public static final List<DynamicInfo> DEFAULT_DYNAMICINFOLIST;

    @ProtoField(label=Message.Label.REPEATED, tag=5)
    public List<ButtonObject> menuList;
    public static final List<ExtendArea> DEFAULT_EXTENDAREALIST;

    @ProtoField(label=Message.Label.REPEATED, tag=12)
    public List<MessagePayload> messagePayloadList;

    @ProtoField(label=Message.Label.REPEATED, tag=13)
    public List<MessageAction> messageActionList;

    /**
     * The only repeated field here with an explicit STRING type; the other lists hold nested
     * messages.
     */
    @ProtoField(label=Message.Label.REPEATED, tag=14, type=Message.Datatype.STRING)
    public List<String> recallBroadIdList;

    @ProtoField(tag=15, type=Message.Datatype.BOOL)
    public Boolean success;

    /**
     * DEFAULT_RESULTCODE is 200, while every Boolean default in this class is false.
     */
    @ProtoField(tag=16, type=Message.Datatype.INT32)
    public Integer resultCode;

    @ProtoField(tag=17, type=Message.Datatype.STRING)
    public String resultMsg;

    @ProtoField(tag=18, type=Message.Datatype.STRING)
    public String publicBizType;

    @ProtoField(tag=19, type=Message.Datatype.BOOL)
    public Boolean msgSwitchOn;

    @ProtoField(tag=21, type=Message.Datatype.STRING)
    public String showStyle;
    public static final List<MessagePayload> DEFAULT_MESSAGEPAYLOADLIST;
    public static final List<MessageAction> DEFAULT_MESSAGEACTIONLIST;
    public static final List<ButtonObject> DEFAULT_ICONMENULIST;
    public static final int TAG_MENULIST = 5;
    public static final int TAG_MESSAGEACTIONLIST = 13;
    public static final int TAG_MESSAGEPAYLOADLIST = 12;
    public static final int TAG_MSGSWITCHON = 19;
    public static final int TAG_PHOTOINFO = 8;
    public static final int TAG_PUBLICBIZTYPE = 18;
    public static final int TAG_PUBLICDESC = 7;
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_PUBLICLIFEINFO = 2;
    public static final int TAG_RECALLBROADIDLIST = 14;

    /**
     * Like the other nested message fields, photoInfo is shared by reference when the copy
     * constructor runs.
     */
    @ProtoField(tag=8)
    public PhotoInfo photoInfo;

    /**
     * publicId is tag 1 and the first step of the hash chain, so its hash is multiplied by 37
     * twenty-one times before the chain ends.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String publicId;

    @ProtoField(tag=2)
    public PublicLifeInfo publicLifeInfo;

    @ProtoField(tag=7)
    public PublicDesc publicDesc;
    public static final int TAG_RESULTCODE = 16;
    public static final int TAG_RESULTMSG = 17;
    public static final int TAG_SHOWSTYLE = 21;
    public static final int TAG_SUCCESS = 15;
    public static final int TAG_UPLOADGIS = 10;

    /**
     * BOOL under tag 10; DEFAULT_UPLOADGIS, which the static block assigns, is false.
     */
    @ProtoField(tag=10, type=Message.Datatype.BOOL)
    public Boolean uploadGis;
    public static final int TAG_BANNERINFOITEMLIST = 24;
    public static final int TAG_TOPICINFOLIST = 25;
    public static final int TAG_GEOLOCATIONPERMISSION = 26;
    public static final int TAG_TEXTMENUKEY = 27;
    public static final int TAG_ICONMENUKEY = 28;
    public static final int TAG_FOLLOWSOURCEINFO = 29;
    public static final int TAG_FORCEFOLLOWDESC = 30;

    /**
     * Tags jump from 22 to 24; no field here uses tag 23.
     */
    @ProtoField(label=Message.Label.REPEATED, tag=24)
    public List<BannerInfoItem> bannerInfoItemLIst;

    @ProtoField(label=Message.Label.REPEATED, tag=25)
    public List<TopicInfo> topicInfoList;

    /**
     * Whether the page may add the user's location (gis) to its requests.
     */
    @ProtoField(tag=26, type=Message.Datatype.BOOL)
    public Boolean geolocationPermission;

    @ProtoField(tag=27, type=Message.Datatype.STRING)
    public String textMenuKey;

    @ProtoField(tag=28, type=Message.Datatype.STRING)
    public String iconMenuKey;

    /**
     * Nested message under tag 29; fillTagValue casts the incoming value to FollowSourceInfo
     * before storing it.
     */
    @ProtoField(tag=29)
    public FollowSourceInfo followSourceInfo;

    @ProtoField(tag=30, type=Message.Datatype.STRING)
    public String forceFollowDesc;

    /**
     * Assigns each blank-final default declared above. Java requires every one of them to be set
     * exactly once, and this block runs once when the class initializes.
     */
    static
    {
        DEFAULT_ALREADYLIKED = Boolean.valueOf(false);
        DEFAULT_MENULIST = Collections.emptyList();
        DEFAULT_DYNAMICINFOLIST = Collections.emptyList();
        DEFAULT_EXTENDAREALIST = Collections.emptyList();
        DEFAULT_UPLOADGIS = Boolean.valueOf(false);
        DEFAULT_MESSAGEPAYLOADLIST = Collections.emptyList();
        DEFAULT_MESSAGEACTIONLIST = Collections.emptyList();
        DEFAULT_RECALLBROADIDLIST = Collections.emptyList();
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        // This is the one default in this block that is neither false nor an empty list.
        DEFAULT_RESULTCODE = Integer.valueOf(200);
        DEFAULT_MSGSWITCHON = Boolean.valueOf(false);
        DEFAULT_ICONMENULIST = Collections.emptyList();
    }

    public LifeHomeResult()
    {
    }

    /**
     * Copies each field from the source. Strings, Booleans, the Integer and nested messages are
     * assigned by reference, so both results point at the same PublicLifeInfo, HomeTemplate and
     * other nested objects. List fields are passed through copyOf.
     */
    public LifeHomeResult(LifeHomeResult other)
    {
        super();
        // A null source leaves every field null, as the no-argument constructor does.
        if (other == null)
            return;
        this.publicId = other.publicId;
        this.publicLifeInfo = other.publicLifeInfo;
        this.followed = other.followed;
        this.alreadyLiked = other.alreadyLiked;
        this.menuList = copyOf(other.menuList);
        this.dynamicInfoList = copyOf(other.dynamicInfoList);
        this.publicDesc = other.publicDesc;
        this.photoInfo = other.photoInfo;
        this.extendAreaList = copyOf(other.extendAreaList);
        this.uploadGis = other.uploadGis;
        this.homeTemplate = other.homeTemplate;
        this.messagePayloadList = copyOf(other.messagePayloadList);
        this.messageActionList = copyOf(other.messageActionList);
        this.recallBroadIdList = copyOf(other.recallBroadIdList);
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultMsg = other.resultMsg;
        this.publicBizType = other.publicBizType;
        this.msgSwitchOn = other.msgSwitchOn;
        this.iconMenuList = copyOf(other.iconMenuList);
        this.showStyle = other.showStyle;
        this.chatButton = other.chatButton;
        this.bannerInfoItemLIst = copyOf(other.bannerInfoItemLIst);
        this.topicInfoList = copyOf(other.topicInfoList);
        this.geolocationPermission = other.geolocationPermission;
        this.textMenuKey = other.textMenuKey;
        this.iconMenuKey = other.iconMenuKey;
        this.followSourceInfo = other.followSourceInfo;
        this.forceFollowDesc = other.forceFollowDesc;
    }

    /**
     * Compares fields pairwise with the inherited two-argument equals helper, and the
     * short-circuit || stops at the first mismatch. It compares the same fields that hashCode
     * folds in, so equal results produce equal hashes.
     */
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof LifeHomeResult))
            return false;
        LifeHomeResult result = (LifeHomeResult)other;
        if ((!equals(this.publicId, result.publicId)) || (!equals(this.publicLifeInfo, result.publicLifeInfo)) || (!equals(this.followed, result.followed)) || (!equals(this.alreadyLiked, result.alreadyLiked)) || (!equals(this.menuList, result.menuList)) || (!equals(this.dynamicInfoList, result.dynamicInfoList)) || (!equals(this.publicDesc, result.publicDesc)) || (!equals(this.photoInfo, result.photoInfo)) || (!equals(this.extendAreaList, result.extendAreaList)) || (!equals(this.uploadGis, result.uploadGis)) || (!equals(this.homeTemplate, result.homeTemplate)) || (!equals(this.messagePayloadList, result.messagePayloadList)) || (!equals(this.messageActionList, result.messageActionList)) || (!equals(this.recallBroadIdList, result.recallBroadIdList)) || (!equals(this.success, result.success)) || (!equals(this.resultCode, result.resultCode)) || (!equals(this.resultMsg, result.resultMsg)) || (!equals(this.publicBizType, result.publicBizType)) || (!equals(this.msgSwitchOn, result.msgSwitchOn)) || (!equals(this.iconMenuList, result.iconMenuList)) || (!equals(this.showStyle, result.showStyle)) || (!equals(this.chatButton, result.chatButton)))
            return false;
        return true;
    }

    /**
     * Stores one field by tag number and returns this. Strings, Booleans, the Integer and nested
     * messages are cast and assigned, while lists pass through immutableCopyOf. A value of the
     * wrong class throws ClassCastException from the cast.
     */
    public final LifeHomeResult fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        // Unknown tags, 23 among them, leave the message unchanged.
        default:
            return this;
        case 1:
            this.publicId = ((String)value);
            return this;
        case 2:
            this.publicLifeInfo = ((PublicLifeInfo)value);
            return this;
        case 3:
            this.followed = ((Boolean)value);
            return this;
        case 4:
            this.alreadyLiked = ((Boolean)value);
            return this;
        case 5:
            this.menuList = immutableCopyOf((List)value);
            return this;
        case 6:
            this.dynamicInfoList = immutableCopyOf((List)value);
            return this;
        case 7:
            this.publicDesc = ((PublicDesc)value);
            return this;
        case 8:
            this.photoInfo = ((PhotoInfo)value);
            return this;
        case 9:
            this.extendAreaList = immutableCopyOf((List)value);
            return this;
        case 10:
            this.uploadGis = ((Boolean)value);
            return this;
        case 11:
            this.homeTemplate = ((HomeTemplate)value);
            return this;
        case 12:
            this.messagePayloadList = immutableCopyOf((List)value);
            return this;
        case 13:
            this.messageActionList = immutableCopyOf((List)value);
            return this;
        case 14:
            this.recallBroadIdList = immutableCopyOf((List)value);
            return this;
        case 15:
            this.success = ((Boolean)value);
            return this;
        case 16:
            this.resultCode = ((Integer)value);
            return this;
        case 17:
            this.resultMsg = ((String)value);
            return this;
        case 18:
            this.publicBizType = ((String)value);
            return this;
        case 19:
            this.msgSwitchOn = ((Boolean)value);
            return this;
        case 20:
            this.iconMenuList = immutableCopyOf((List)value);
            return this;
        case 21:
            this.showStyle = ((String)value);
            return this;
        // The case labels need not follow tag order, so tags 24 to 30 can sit before 22 without
        // changing which field a tag sets.
        case 24:
            this.bannerInfoItemLIst = immutableCopyOf((List)value);
            return this;
        case 25:
            this.topicInfoList = immutableCopyOf((List)value);
            return this;
        case 26:
            this.geolocationPermission = ((Boolean)value);
            return this;
        case 27:
            this.textMenuKey = ((String)value);
            return this;
        case 28:
            this.iconMenuKey = ((String)value);
            return this;
        case 29:
            this.followSourceInfo = ((FollowSourceInfo)value);
            return this;
        case 30:
            this.forceFollowDesc = ((String)value);
            return this;
        // Tag 22 is the last label, so it leaves the switch and reaches the chatButton assignment
        // below.
        case 22:
        }
        this.chatButton = ((ButtonObject)value);
        return this;
    }

    /**
     * Returns the cached hash when it is non-zero and computes it otherwise. A hash that works out
     * to 0 is stored as 0 and is therefore computed again on each call.
     */
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // missing scalar fields hash as 0, missing repeated fields as 1
            result = this.publicId != null ? this.publicId.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, so a
            // field's place in this order sets its weight. int overflow wraps around, as Java
            // arithmetic does.
            result = result * 37 + (this.publicLifeInfo != null ? this.publicLifeInfo.hashCode() : 0);
            result = result * 37 + (this.followed != null ? this.followed.hashCode() : 0);
            result = result * 37 + (this.alreadyLiked != null ? this.alreadyLiked.hashCode() : 0);
            // Example: if only menuList is set, and it is empty, then publicId through
            // alreadyLiked give 0, and this step gives 0*37 + 1 = 1, since an empty list hashes to
            // 1.
            result = result * 37 + (this.menuList != null ? this.menuList.hashCode() : 1);
            result = result * 37 + (this.dynamicInfoList != null ? this.dynamicInfoList.hashCode() : 1);
            result = result * 37 + (this.publicDesc != null ? this.publicDesc.hashCode() : 0);
            result = result * 37 + (this.photoInfo != null ? this.photoInfo.hashCode() : 0);
            result = result * 37 + (this.extendAreaList != null ? this.extendAreaList.hashCode() : 1);
            result = result * 37 + (this.uploadGis != null ? this.uploadGis.hashCode() : 0);
            result = result * 37 + (this.homeTemplate != null ? this.homeTemplate.hashCode() : 0);
            result = result * 37 + (this.messagePayloadList != null ? this.messagePayloadList.hashCode() : 1);
            result = result * 37 + (this.messageActionList != null ? this.messageActionList.hashCode() : 1);
            result = result * 37 + (this.recallBroadIdList != null ? this.recallBroadIdList.hashCode() : 1);
            result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
            result = result * 37 + (this.publicBizType != null ? this.publicBizType.hashCode() : 0);
            result = result * 37 + (this.msgSwitchOn != null ? this.msgSwitchOn.hashCode() : 0);
            result = result * 37 + (this.iconMenuList != null ? this.iconMenuList.hashCode() : 1);
            result = result * 37 + (this.showStyle != null ? this.showStyle.hashCode() : 0);
            result = result * 37 + (this.chatButton != null ? this.chatButton.hashCode() : 0);
            // Later calls return this stored value without reading the fields again.
            this.hashCode = result;
        }
        return result;
    }
}
