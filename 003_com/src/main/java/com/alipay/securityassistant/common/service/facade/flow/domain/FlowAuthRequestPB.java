/*
 * Defines the Wire protocol request message for flow authorization, carrying scene, business,
 * flow, system and user identifiers, an INT64 expiry and a repeated list of key-value parameters.
 * Each TAG_ constant matches the tag in its field's ProtoField annotation, and fillTagValue
 * switches on those constants to set fields one at a time. The DEFAULT_ constants give the values
 * an unset field stands for, and FlowAuthorizationService exposes the expiry default.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FlowAuthRequestPB extends Message {

    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_FLOWID = "";
    public static final String DEFAULT_SYSTEMNAME = "";
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_EXPIRETIME = 0L;
    /**
     * Empty-list default for bizParams; Collections.emptyList is immutable, so nothing can be
     * added to it.
     */
    public static final List<ExternKVParam> DEFAULT_BIZPARAMS = Collections.emptyList();

    public static final int TAG_SCENECODE = 1;
    public static final int TAG_BIZID = 2;
    public static final int TAG_FLOWID = 3;
    public static final int TAG_SYSTEMNAME = 4;
    public static final int TAG_USERID = 5;
    public static final int TAG_EXPIRETIME = 6;
    public static final int TAG_BIZPARAMS = 7;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sceneCode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String flowId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String systemName;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public Long expireTime;

    /**
     * Repeated field of ExternKVParam messages; equality compares the lists element by element.
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED)
    public List<ExternKVParam> bizParams;

    public FlowAuthRequestPB() {
        super();
    }

    /**
     * A null source leaves every field null. Scalar fields are assigned directly, while the
     * parameter list goes through the inherited copyOf helper.
     */
    public FlowAuthRequestPB(FlowAuthRequestPB other) {
        super();
        if (other == null) {
            return;
        }
        sceneCode = other.sceneCode;
        bizId = other.bizId;
        flowId = other.flowId;
        systemName = other.systemName;
        userId = other.userId;
        expireTime = other.expireTime;
        bizParams = copyOf(other.bizParams);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlowAuthRequestPB)) {
            return false;
        }
        FlowAuthRequestPB other = (FlowAuthRequestPB) obj;
        return equals(sceneCode, other.sceneCode)
                && equals(bizId, other.bizId)
                && equals(flowId, other.flowId)
                && equals(systemName, other.systemName)
                && equals(userId, other.userId)
                && equals(expireTime, other.expireTime)
                && equals(bizParams, other.bizParams);
    }

    /**
     * Assigns the value for one proto tag; the parameter list is stored through immutableCopyOf,
     * unmatched tags change nothing, and a value of the wrong type throws ClassCastException.
     */
    public FlowAuthRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SCENECODE:
                this.sceneCode = (String) value;
                break;
            case TAG_BIZID:
                this.bizId = (String) value;
                break;
            case TAG_FLOWID:
                this.flowId = (String) value;
                break;
            case TAG_SYSTEMNAME:
                this.systemName = (String) value;
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_EXPIRETIME:
                this.expireTime = (Long) value;
                break;
            case TAG_BIZPARAMS:
                this.bizParams = immutableCopyOf((List<ExternKVParam>) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field once nonzero, so fields assigned after the first
        // call are not reflected in the returned value.
        int result = hashCode;
        if (result == 0) {
            result = sceneCode != null ? sceneCode.hashCode() : 0;
            result = result * 37 + (bizId != null ? bizId.hashCode() : 0);
            result = result * 37 + (flowId != null ? flowId.hashCode() : 0);
            result = result * 37 + (systemName != null ? systemName.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (expireTime != null ? expireTime.hashCode() : 0);
            // A null list adds 1 instead of 0. With every other field null, both a null and an
            // empty list yield 1, because an empty List also hashes to 1.
            result = result * 37 + (bizParams != null ? bizParams.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
