/*
 * Holds the description of one space as a Wire protobuf message. It has nineteen tagged fields:
 * view ids for iOS, Android and H5, an app id, placement and size, update and display policy, a
 * shown-count limit, and lists of objects, rules and fatigue entries. Values arrive by writing the
 * public fields directly, by copying another instance, or by calling fillTagValue once per tag
 * number. equals and hashCode walk the same fields in tag order, and hashCode caches its result in
 * the inherited hashCode field, so all fields should be set before the message is hashed or placed
 * in a hashed collection.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocationPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceMultiStylePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceTypePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceUpdatePolicyPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 位点描述信息
 */
public final class SpaceInfoPbPB extends Message {

    /**
     * These DEFAULT_ values are never written into the fields here: a new instance keeps every
     * field null, so code reading a field must fall back to the matching constant itself. extInfo
     * has no default. The list defaults are Collections.emptyList(), which is immutable, so adding
     * to them throws UnsupportedOperationException.
     */
    public static final String DEFAULT_SPACECODE = "";
    public static final SpaceTypePB DEFAULT_TYPE = SpaceTypePB.ADVERTISE;
    public static final String DEFAULT_IOSVIEWID = "";
    public static final String DEFAULT_ANDROIDVIEWID = "";
    public static final String DEFAULT_H5VIEWID = "";
    public static final String DEFAULT_APPID = "";
    public static final List<SpaceObjectInfoPbPB> DEFAULT_SPACEOBJECTLIST = Collections.emptyList();
    public static final SpaceLocationPB DEFAULT_LOCATION = SpaceLocationPB.TOP;
    public static final Integer DEFAULT_HEIGHT = 0;
    public static final Integer DEFAULT_WIDTH = 0;
    public static final SpaceUpdatePolicyPB DEFAULT_UPDATEPOLICY = SpaceUpdatePolicyPB.S_ALWAYS;
    public static final Long DEFAULT_REQRPCTIME = 0L;
    public static final SpaceMultiStylePB DEFAULT_MULTISTYLE = SpaceMultiStylePB.ROTATION;
    public static final Integer DEFAULT_ROTATIONTIME = 0;
    public static final Integer DEFAULT_DISPLAYMAXCOUNT = 0;
    public static final List<SpaceRuleInfoPbPB> DEFAULT_LOCALRULELIST = Collections.emptyList();
    public static final List<SpaceRuleInfoPbPB> DEFAULT_FEEDBACKRULELIST = Collections.emptyList();
    public static final List<SpaceFatigueInfoPbPB> DEFAULT_SPACEFATIGUES = Collections.emptyList();
    public static final int TAG_SPACECODE = 1;
    public static final int TAG_TYPE = 2;
    public static final int TAG_IOSVIEWID = 3;
    public static final int TAG_ANDROIDVIEWID = 4;
    public static final int TAG_H5VIEWID = 5;
    public static final int TAG_APPID = 6;
    public static final int TAG_SPACEOBJECTLIST = 7;
    public static final int TAG_LOCATION = 8;
    public static final int TAG_HEIGHT = 9;
    public static final int TAG_WIDTH = 10;
    public static final int TAG_UPDATEPOLICY = 11;
    public static final int TAG_REQRPCTIME = 12;
    public static final int TAG_MULTISTYLE = 13;
    public static final int TAG_ROTATIONTIME = 14;
    public static final int TAG_DISPLAYMAXCOUNT = 15;
    public static final int TAG_LOCALRULELIST = 16;
    public static final int TAG_FEEDBACKRULELIST = 17;
    public static final int TAG_EXTINFO = 18;
    public static final int TAG_SPACEFATIGUES = 19;
    /**
     * 位点投放类型
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public SpaceTypePB type;
    /**
     * 位点code
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String spaceCode;
    /**
     * iOS视图id
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String iosViewId;
    /**
     * Android视图id
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String androidViewId;
    /**
     * h5Id
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String h5ViewId;
    /**
     * appId
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String appId;
    /**
     * spaceobject 列表
     */
    @ProtoField(tag = 7, label = Label.REPEATED)
    public List<SpaceObjectInfoPbPB> spaceObjectList;
    /**
     * 位点显示位置
     */
    @ProtoField(tag = 8, type = Datatype.ENUM)
    public SpaceLocationPB location;
    /**
     * 高
     */
    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer height;
    /**
     * 宽
     */
    @ProtoField(tag = 10, type = Datatype.INT32)
    public Integer width;
    /**
     * 更新策略
     */
    @ProtoField(tag = 11, type = Datatype.ENUM)
    public SpaceUpdatePolicyPB updatePolicy;
    /**
     * rpc时间
     */
    @ProtoField(tag = 12, type = Datatype.INT64)
    public Long reqRpcTime;
    /**
     * 展示策略类型
     */
    @ProtoField(tag = 13, type = Datatype.ENUM)
    public SpaceMultiStylePB multiStyle;
    /**
     * 轮询策略轮播的时间
     */
    @ProtoField(tag = 14, type = Datatype.INT32)
    public Integer rotationTime;
    /**
     * 位点最大展现次数
     */
    @ProtoField(tag = 15, type = Datatype.INT32)
    public Integer displayMaxCount;
    /**
     * 本地规则列表
     */
    @ProtoField(tag = 16, label = Label.REPEATED)
    public List<SpaceRuleInfoPbPB> localRuleList;
    /**
     * 反馈规则列表
     */
    @ProtoField(tag = 17, label = Label.REPEATED)
    public List<SpaceRuleInfoPbPB> feedbackRuleList;
    /**
     *扩展字段
     */
    @ProtoField(tag = 18)
    public MapStringString extInfo;
    /**
     *疲劳度
     */
    @ProtoField(tag = 19, label = Label.REPEATED)
    public List<SpaceFatigueInfoPbPB> spaceFatigues;

    /**
     * Leaves every field null and the cached hash at 0; fields are then set directly or through
     * fillTagValue.
     */
    public SpaceInfoPbPB() {
    }

    /**
     * A null source returns early, giving the same all-null message as the no-argument
     * constructor.
     */
    public SpaceInfoPbPB(SpaceInfoPbPB spaceInfoPb) {
        super();
        if (spaceInfoPb == null) {
            return;
        }
        this.spaceCode = spaceInfoPb.spaceCode;
        this.type = spaceInfoPb.type;
        this.iosViewId = spaceInfoPb.iosViewId;
        this.androidViewId = spaceInfoPb.androidViewId;
        this.h5ViewId = spaceInfoPb.h5ViewId;
        this.appId = spaceInfoPb.appId;
        // The four repeated fields go through copyOf, but extInfo further down is assigned
        // directly, so the copy and the source refer to the same MapStringString object and a
        // change to that map shows in both.
        this.spaceObjectList = copyOf(spaceInfoPb.spaceObjectList);
        this.location = spaceInfoPb.location;
        this.height = spaceInfoPb.height;
        this.width = spaceInfoPb.width;
        this.updatePolicy = spaceInfoPb.updatePolicy;
        this.reqRpcTime = spaceInfoPb.reqRpcTime;
        this.multiStyle = spaceInfoPb.multiStyle;
        this.rotationTime = spaceInfoPb.rotationTime;
        this.displayMaxCount = spaceInfoPb.displayMaxCount;
        this.localRuleList = copyOf(spaceInfoPb.localRuleList);
        this.feedbackRuleList = copyOf(spaceInfoPb.feedbackRuleList);
        this.extInfo = spaceInfoPb.extInfo;
        this.spaceFatigues = copyOf(spaceInfoPb.spaceFatigues);
    }

    /**
     * Sets the field whose tag number is given, casting value to that field's type, and returns
     * this so calls can be chained. A tag outside 1 to 19 matches no case and is ignored without
     * error. A value of the wrong type for a known tag throws ClassCastException: fillTagValue(9,
     * 120) sets height to 120, while fillTagValue(9, 120L) fails because a Long is not an Integer.
     */
    public final SpaceInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1: {
                this.spaceCode = (String) value;
                break;
            }
            case 2: {
                this.type = (SpaceTypePB) value;
                break;
            }
            case 3: {
                this.iosViewId = (String) value;
                break;
            }
            case 4: {
                this.androidViewId = (String) value;
                break;
            }
            case 5: {
                this.h5ViewId = (String) value;
                break;
            }
            case 6: {
                this.appId = (String) value;
                break;
            }
            case 7: {
                // The repeated fields are stored through immutableCopyOf rather than kept as the
                // caller's list object. The cast only checks that value is a List; the element
                // types are not checked here.
                this.spaceObjectList = immutableCopyOf((List<SpaceObjectInfoPbPB>) value);
                break;
            }
            case 8: {
                this.location = (SpaceLocationPB) value;
                break;
            }
            case 9: {
                this.height = (Integer) value;
                break;
            }
            case 10: {
                this.width = (Integer) value;
                break;
            }
            case 11: {
                this.updatePolicy = (SpaceUpdatePolicyPB) value;
                break;
            }
            case 12: {
                this.reqRpcTime = (Long) value;
                break;
            }
            case 13: {
                this.multiStyle = (SpaceMultiStylePB) value;
                break;
            }
            case 14: {
                this.rotationTime = (Integer) value;
                break;
            }
            case 15: {
                this.displayMaxCount = (Integer) value;
                break;
            }
            case 16: {
                this.localRuleList = immutableCopyOf((List<SpaceRuleInfoPbPB>) value);
                break;
            }
            case 17: {
                this.feedbackRuleList = immutableCopyOf((List<SpaceRuleInfoPbPB>) value);
                break;
            }
            case 18: {
                // extInfo is stored as given, so the caller's MapStringString object becomes this
                // message's field.
                this.extInfo = (MapStringString) value;
                break;
            }
            case 19: {
                this.spaceFatigues = immutableCopyOf((List<SpaceFatigueInfoPbPB>) value);
                break;
            }
        }
        return this;
    }

    /**
     * Two messages are equal only when the other object is also a SpaceInfoPbPB and all nineteen
     * fields match under the inherited two-argument equals, checked in tag order. The cached hash
     * takes no part in the comparison.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the class is final, instanceof here accepts only SpaceInfoPbPB itself, and it
        // also rejects null.
        if (!(o instanceof SpaceInfoPbPB)) {
            return false;
        }

        SpaceInfoPbPB other = (SpaceInfoPbPB) o;
        return equals(spaceCode, other.spaceCode)
                && equals(type, other.type)
                && equals(iosViewId, other.iosViewId)
                && equals(androidViewId, other.androidViewId)
                && equals(h5ViewId, other.h5ViewId)
                && equals(appId, other.appId)
                && equals(spaceObjectList, other.spaceObjectList)
                && equals(location, other.location)
                && equals(height, other.height)
                && equals(width, other.width)
                && equals(updatePolicy, other.updatePolicy)
                && equals(reqRpcTime, other.reqRpcTime)
                && equals(multiStyle, other.multiStyle)
                && equals(rotationTime, other.rotationTime)
                && equals(displayMaxCount, other.displayMaxCount)
                && equals(localRuleList, other.localRuleList)
                && equals(feedbackRuleList, other.feedbackRuleList)
                && equals(extInfo, other.extInfo)
                && equals(spaceFatigues, other.spaceFatigues);
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
     * computed. Fields changed after the first call are not reflected in the cached value.
     */
    @Override
    public final int hashCode() {
        // If the folded result itself comes out 0, the cache never holds it and the hash is
        // recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Folds the fields in tag order with multiplier 37. A null scalar adds 0 and a null
            // list adds 1, which equals an empty List's hashCode, so a null list and an empty list
            // contribute the same. With every field null, the value stays 0 through appId, becomes
            // 1 after spaceObjectList, 37 after location and 1369 after height; later steps wrap
            // on int overflow.
            hashCode = spaceCode != null ? spaceCode.hashCode() : 0;
            hashCode = hashCode * 37 + (type != null ? type.hashCode() : 0);
            hashCode = hashCode * 37 + (iosViewId != null ? iosViewId.hashCode() : 0);
            hashCode = hashCode * 37 + (androidViewId != null ? androidViewId.hashCode() : 0);
            hashCode = hashCode * 37 + (h5ViewId != null ? h5ViewId.hashCode() : 0);
            hashCode = hashCode * 37 + (appId != null ? appId.hashCode() : 0);
            hashCode = hashCode * 37 + (spaceObjectList != null ? spaceObjectList.hashCode() : 1);
            hashCode = hashCode * 37 + (location != null ? location.hashCode() : 0);
            hashCode = hashCode * 37 + (height != null ? height.hashCode() : 0);
            hashCode = hashCode * 37 + (width != null ? width.hashCode() : 0);
            hashCode = hashCode * 37 + (updatePolicy != null ? updatePolicy.hashCode() : 0);
            hashCode = hashCode * 37 + (reqRpcTime != null ? reqRpcTime.hashCode() : 0);
            hashCode = hashCode * 37 + (multiStyle != null ? multiStyle.hashCode() : 0);
            hashCode = hashCode * 37 + (rotationTime != null ? rotationTime.hashCode() : 0);
            hashCode = hashCode * 37 + (displayMaxCount != null ? displayMaxCount.hashCode() : 0);
            hashCode = hashCode * 37 + (localRuleList != null ? localRuleList.hashCode() : 1);
            hashCode = hashCode * 37 + (feedbackRuleList != null ? feedbackRuleList.hashCode() : 1);
            hashCode = hashCode * 37 + (extInfo != null ? extInfo.hashCode() : 0);
            hashCode = hashCode * 37 + (spaceFatigues != null ? spaceFatigues.hashCode() : 1);
            // The value is stored only after all nineteen fields are folded, so a partial result
            // is never cached.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
