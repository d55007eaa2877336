/*
 * Holds a person-center gateway reply as a Wire protobuf message: a success flag, result code,
 * description and view, a display type, a follow action, a password token creator, a form token,
 * an extra-info map and a repeated module list, each bound to a wire tag by @ProtoField. During
 * decoding, fillTagValue is called once for each field read, and it casts the value to that
 * field's type. The copy constructor, equals and hashCode all walk the same ten fields in the same
 * order. hashCode caches its result in the inherited hashCode field, so an instance should not be
 * changed after it has first been hashed.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.PersonCenterModulePB;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PersonCenterResultPB extends Message {

    /**
     * Per-field default values in protobuf style: 0, false, empty text and an empty module list.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final List<PersonCenterModulePB> DEFAULT_MODULES;

    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_MODULES = 31;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_FORMTOKEN = 14;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTVIEW = "";

    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag=8, type=Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag=9, type= Message.Datatype.STRING)
    public String resultView;
    @ProtoField(tag=10, type=Message.Datatype.INT32)
    public Integer showType;
    @ProtoField(tag=12, type=Message.Datatype.STRING)
    public String followAction;
    @ProtoField(tag=13)
    public PasswordTokenCreatorPB passwordTokenCreator;
    @ProtoField(tag=14, type=Message.Datatype.STRING)
    public String formToken;
    /**
     * The type is written with its full package path because it sits in the request.home package
     * and is not imported.
     */
    @ProtoField(tag=15)
    public com.alipay.mobilewealth.biz.service.gw.request.home.MapStringString extraInfo;
    /**
     * When decoded, this list is stored as a read-only copy through immutableCopyOf, so a caller
     * must copy it before editing.
     */
    @ProtoField(tag=31, label=Message.Label.REPEATED)
    public List<PersonCenterModulePB> modules;

    public PersonCenterResultPB() {
    }

    /**
     * Builds a second message with the same content.
     */
    public PersonCenterResultPB(PersonCenterResultPB message) {
        super();
        // With a null source every field stays null, as with the no-argument constructor.
        if (message != null) {
            success = message.success;
            resultCode = message.resultCode;
            resultDesc = message.resultDesc;
            resultView = message.resultView;
            showType = message.showType;
            followAction = message.followAction;
            // The nested token creator and the extra-info map are shared by reference. Only the
            // module list goes through copyOf, so the two messages hold separate lists.
            passwordTokenCreator = message.passwordTokenCreator;
            formToken = message.formToken;
            extraInfo = message.extraInfo;
            modules = copyOf(message.modules);
        }
    }

    /**
     * Sets the field for one wire tag and returns this, so calls can be chained. The value must
     * already have the field's Java type, or the cast throws ClassCastException. A tag with no
     * case here is ignored and leaves the message unchanged.
     */
    public final PersonCenterResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                success = (Boolean) value;
                break;
            case 7:
                resultCode = (String) value;
                break;
            case 8:
                resultDesc = (String) value;
                break;
            case 9:
                resultView = (String) value;
                break;
            case 10:
                showType = (Integer) value;
                break;
            case 12:
                followAction = (String) value;
                break;
            case 13:
                passwordTokenCreator = (PasswordTokenCreatorPB) value;
                break;
            case 14:
                formToken = (String) value;
                break;
            case 15:
                extraInfo = (com.alipay.mobilewealth.biz.service.gw.request.home.MapStringString) value;
                break;
            case 31:
                // As the final case it needs no break. The decoded list is kept as a read-only
                // copy.
                modules = immutableCopyOf((List) value);
        }
        return this;
    }

    static {
        // The static block runs when the class loads, so DEFAULT_MODULES is set before any
        // instance exists. All users share this one unmodifiable empty list.
        DEFAULT_MODULES = Collections.emptyList();
    }

    /**
     * Two messages are equal when every field pair matches through the Message.equals helper. The
     * identity check returns early, and any object that is not a PersonCenterResultPB, null
     * included, is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PersonCenterResultPB)) {
            return false;
        }
        PersonCenterResultPB other = (PersonCenterResultPB) o;
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(resultDesc, other.resultDesc)
                && equals(resultView, other.resultView)
                && equals(showType, other.showType)
                && equals(followAction, other.followAction)
                && equals(passwordTokenCreator, other.passwordTokenCreator)
                && equals(formToken, other.formToken)
                && equals(extraInfo, other.extraInfo)
                && equals(modules, other.modules);
    }

    /**
     * Folds the fields in declaration order with multiplier 37. A null field counts as 0, except
     * the module list, which counts as 1. Example: in an all-null message the hash stays 0 through
     * extraInfo, then 0*37+1 gives 1, which is cached. A hash that works out to exactly 0 counts
     * as not yet computed and is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int hash = success != null ? success.hashCode() : 0;
            hash = hash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hash = hash * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hash = hash * 37 + (resultView != null ? resultView.hashCode() : 0);
            hash = hash * 37 + (showType != null ? showType.hashCode() : 0);
            hash = hash * 37 + (followAction != null ? followAction.hashCode() : 0);
            hash = hash * 37 + (passwordTokenCreator != null ? passwordTokenCreator.hashCode() : 0);
            hash = hash * 37 + (formToken != null ? formToken.hashCode() : 0);
            hash = hash * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            hash = hash * 37 + (modules != null ? modules.hashCode() : 1);
            hashCode = result = hash;
        }
        return result;
    }
}
