/*
 * Holds the settings of one display space as a Wire protobuf message. The settings are view ids
 * for iOS, Android and H5, an app id, placement and size, update and multi-style policies, timing
 * and display limits, four lists and a string map. Decoded values arrive one field at a time
 * through fillTagValue, keyed by the TAG_ numbers. The copy constructor clones another instance.
 * equals and hashCode cover all nineteen fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocationPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceMultiStylePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceTypePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceUpdatePolicyPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SpaceInfoPbPB extends Message {

    /**
     * Default value for each field. Neither constructor applies them, so the fields of a fresh
     * instance stay null until set. extInfo, tag 18, has no default constant.
     */
    public static final String DEFAULT_SPACECODE    = "";
    public static final SpaceTypePB DEFAULT_TYPE    = SpaceTypePB.ADVERTISE;
    public static final String DEFAULT_IOSVIEWID    = "";
    public static final String DEFAULT_ANDROIDVIEWID = "";
    public static final String DEFAULT_H5VIEWID     = "";
    public static final String DEFAULT_APPID        = "";
    /**
     * The list defaults are raw, unmodifiable empty lists from Collections.emptyList.
     */
    public static final List DEFAULT_SPACEOBJECTLIST = Collections.emptyList();
    public static final SpaceLocationPB DEFAULT_LOCATION = SpaceLocationPB.TOP;
    public static final Integer DEFAULT_HEIGHT      = 0;
    public static final Integer DEFAULT_WIDTH       = 0;
    public static final SpaceUpdatePolicyPB DEFAULT_UPDATEPOLICY = SpaceUpdatePolicyPB.S_ALWAYS;
    public static final Long DEFAULT_REQRPCTIME     = 0L;
    public static final SpaceMultiStylePB DEFAULT_MULTISTYLE = SpaceMultiStylePB.ROTATION;
    public static final Integer DEFAULT_ROTATIONTIME = 0;
    public static final Integer DEFAULT_DISPLAYMAXCOUNT = 0;
    public static final List DEFAULT_LOCALRULELIST  = Collections.emptyList();
    public static final List DEFAULT_FEEDBACKRULELIST = Collections.emptyList();
    public static final List DEFAULT_SPACEFATIGUES  = Collections.emptyList();
    /**
     * Field numbers on the wire. Each one matches a case in fillTagValue, running 1 through 19 in
     * the order the fields are declared.
     */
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
     * Public mutable fields, where null means the field was never set. The four List fields are
     * raw types, so nothing here checks their element types.
     */
    public String spaceCode;
    public SpaceTypePB type;
    public String iosViewId;
    public String androidViewId;
    public String h5ViewId;
    public String appId;
    public List spaceObjectList;
    public SpaceLocationPB location;
    public Integer height;
    public Integer width;
    public SpaceUpdatePolicyPB updatePolicy;
    public Long reqRpcTime;
    public SpaceMultiStylePB multiStyle;
    public Integer rotationTime;
    public Integer displayMaxCount;
    public List localRuleList;
    public List feedbackRuleList;
    public MapStringString extInfo;
    public List spaceFatigues;

    /**
     * Builds a field-by-field copy of other. A null other leaves every field null, exactly as the
     * no-arg constructor does.
     */
    public SpaceInfoPbPB(SpaceInfoPbPB other)
    {
        super();
        if(other != null)
        {
            spaceCode = other.spaceCode;
            type = other.type;
            iosViewId = other.iosViewId;
            androidViewId = other.androidViewId;
            h5ViewId = other.h5ViewId;
            appId = other.appId;
            // The four list fields go through the inherited copyOf. Every other field, including
            // the extInfo map, is assigned directly, so both instances share the same extInfo
            // object and changes to that map show through both.
            spaceObjectList = copyOf(other.spaceObjectList);
            location = other.location;
            height = other.height;
            width = other.width;
            updatePolicy = other.updatePolicy;
            reqRpcTime = other.reqRpcTime;
            multiStyle = other.multiStyle;
            rotationTime = other.rotationTime;
            displayMaxCount = other.displayMaxCount;
            localRuleList = copyOf(other.localRuleList);
            feedbackRuleList = copyOf(other.feedbackRuleList);
            extInfo = other.extInfo;
            spaceFatigues = copyOf(other.spaceFatigues);
        }
    }

    public SpaceInfoPbPB()
    {
    }

    /**
     * Two instances are equal only when all nineteen fields match under the inherited two-argument
     * equals. Because the class is final, the instanceof test admits only this exact type.
     */
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof SpaceInfoPbPB))
        {
            return false;
        } else
        {
            SpaceInfoPbPB other = (SpaceInfoPbPB)obj;
            return equals(spaceCode, other.spaceCode) && equals(type, other.type) && equals(iosViewId, other.iosViewId) && equals(androidViewId, other.androidViewId) && equals(h5ViewId, other.h5ViewId) && equals(appId, other.appId) && equals(spaceObjectList, other.spaceObjectList) && equals(location, other.location) && equals(height, other.height) && equals(width, other.width) && equals(updatePolicy, other.updatePolicy) && equals(reqRpcTime, other.reqRpcTime) && equals(multiStyle, other.multiStyle) && equals(rotationTime, other.rotationTime) && equals(displayMaxCount, other.displayMaxCount) && equals(localRuleList, other.localRuleList) && equals(feedbackRuleList, other.feedbackRuleList) && equals(extInfo, other.extInfo) && equals(spaceFatigues, other.spaceFatigues);
        }
    }

    /**
     * Sets the one field named by tag i to obj and returns this, so decoding can chain calls. A
     * tag outside 1 to 19 hits no case and leaves the message unchanged. An obj of the wrong type
     * for its tag throws ClassCastException at the cast.
     */
    public final SpaceInfoPbPB fillTagValue(int i, Object obj)
    {
        SpaceInfoPbPB message = this;
        switch(i)
        {
        case 1: // '\001'
            message.spaceCode = (String)obj;
            break;

        case 2: // '\002'
            message.type = (SpaceTypePB)obj;
            break;

        case 3: // '\003'
            message.iosViewId = (String)obj;
            break;

        case 4: // '\004'
            message.androidViewId = (String)obj;
            break;

        case 5: // '\005'
            message.h5ViewId = (String)obj;
            break;

        case 6: // '\006'
            message.appId = (String)obj;
            break;

        case 7: // '\007'
            // List tags store the result of immutableCopyOf rather than obj itself, unlike the
            // plain casts used for the other tags.
            message.spaceObjectList = immutableCopyOf((List)obj);
            break;

        case 8: // '\b'
            message.location = (SpaceLocationPB)obj;
            break;

        case 9: // '\t'
            message.height = (Integer)obj;
            break;

        case 10: // '\n'
            message.width = (Integer)obj;
            break;

        case 11: // '\013'
            message.updatePolicy = (SpaceUpdatePolicyPB)obj;
            break;

        case 12: // '\f'
            message.reqRpcTime = (Long)obj;
            break;

        case 13: // '\r'
            message.multiStyle = (SpaceMultiStylePB)obj;
            break;

        case 14: // '\016'
            message.rotationTime = (Integer)obj;
            break;

        case 15: // '\017'
            message.displayMaxCount = (Integer)obj;
            break;

        case 16: // '\020'
            message.localRuleList = immutableCopyOf((List)obj);
            break;

        case 17: // '\021'
            message.feedbackRuleList = immutableCopyOf((List)obj);
            break;

        case 18: // '\022'
            message.extInfo = (MapStringString)obj;
            break;

        case 19: // '\023'
            message.spaceFatigues = immutableCopyOf((List)obj);
            break;
        }
        return message;
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
     * computed. A message whose hash works out to 0 is therefore recomputed on every call. Nothing
     * here resets the cache, so changing a field after the first call leaves the stored hash
     * stale.
     */
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int result;
            // Each field's hash is added to the running result, which is then multiplied by 37. A
            // null field counts as 0, except the four lists, which count as 1. For example, a
            // spaceCode hash of 5 makes the first step give result 185.
            if(spaceCode != null)
                i = spaceCode.hashCode();
            else
                i = 0;
            result = i * 37;
            if(type != null)
                i = type.hashCode();
            else
                i = 0;
            result = (i + result) * 37;
            result = ((i = iosViewId != null ? iosViewId.hashCode() : 0) + result) * 37;
            result = ((i = androidViewId != null ? androidViewId.hashCode() : 0) + result) * 37;
            result = ((i = h5ViewId != null ? h5ViewId.hashCode() : 0) + result) * 37;
            result = ((i = appId != null ? appId.hashCode() : 0) + result) * 37;
            int j;
            if(spaceObjectList != null)
                i = spaceObjectList.hashCode();
            else
                i = 1;
            result = (i + result) * 37;
            if(location != null)
                i = location.hashCode();
            else
                i = 0;
            result = (i + result) * 37;
            result = ((i = height != null ? height.hashCode() : 0) + result) * 37;
            result = ((i = width != null ? width.hashCode() : 0) + result) * 37;
            result = ((i = updatePolicy != null ? updatePolicy.hashCode() : 0) + result) * 37;
            result = ((i = reqRpcTime != null ? reqRpcTime.hashCode() : 0) + result) * 37;
            result = ((i = multiStyle != null ? multiStyle.hashCode() : 0) + result) * 37;
            result = ((i = rotationTime != null ? rotationTime.hashCode() : 0) + result) * 37;
            result = ((i = displayMaxCount != null ? displayMaxCount.hashCode() : 0) + result) * 37;
            if(localRuleList != null)
                i = localRuleList.hashCode();
            else
                i = 1;
            // From here the variables swap roles: i carries the running total and j the current
            // field's hash. The last field, spaceFatigues, is added without a final multiply.
            i = (i + result) * 37;
            if(feedbackRuleList != null)
                j = feedbackRuleList.hashCode();
            else
                j = 1;
            i = (j + i) * 37;
            if(extInfo != null)
                j = extInfo.hashCode();
            else
                j = 0;
            j = (j + i) * 37;
            if(spaceFatigues != null)
                i = spaceFatigues.hashCode();
            else
                i = 1;
            i += j;
            // Caches the total for later calls. Overflow simply wraps, as int arithmetic does.
            hashCode = i;
        }
        return i;
    }
}
