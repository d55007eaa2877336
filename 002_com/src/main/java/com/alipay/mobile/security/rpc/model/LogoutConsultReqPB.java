/*
 * Wire protobuf message for a logout consult request carrying four optional string fields. Fields
 * are set directly or by tag number through fillTagValue. The message is copied shallowly,
 * compared field by field and hashed with a lazily cached value.
 */
package com.alipay.mobile.security.rpc.model;

import com.squareup.wire.Message;

/**
 * @ClassName: LogoutConsultReqPB
 * @Description: 咨询
 */
public final class LogoutConsultReqPB extends Message {

    /**
     * The constructors do not apply these defaults, so a new instance starts with every field
     * null.
     */
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final String DEFAULT_ISOPENPRIVACYPROTECTION = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_MOBILEMODEL = "";

    /**
     * Field numbers that fillTagValue uses to pick which field a decoded value goes into.
     */
    public static final int TAG_APDIDTOKEN = 1;
    public static final int TAG_ISOPENPRIVACYPROTECTION = 2;
    public static final int TAG_PLATFORM = 3;
    public static final int TAG_MOBILEMODEL = 4;

    public String apdidToken;

    /**
     * 是否已经打开了隐私保护
     */
    public String isOpenPrivacyProtection;

    /**
     * 客户端类型, 如Android or iOS
     */
    public String platform;

    /**
     * 客户端型号
     */
    public String mobileModel;

    public LogoutConsultReqPB() {
    }

    /**
     * Make a shallow copy the specified source message.
     *
     * @param source The source message instance
     */
    public LogoutConsultReqPB(LogoutConsultReqPB source) {
        super();

        // A null source yields an empty message with all fields null rather than throwing.
        if (source == null) {
            return;
        }

        apdidToken = source.apdidToken;
        isOpenPrivacyProtection = source.isOpenPrivacyProtection;
        platform = source.platform;
        mobileModel = source.mobileModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof LogoutConsultReqPB)) {
            return false;
        }

        LogoutConsultReqPB that = (LogoutConsultReqPB) obj;

        // Uses Message's two-argument equals, which is null-safe, so two null fields count as
        // equal.
        return (equals(apdidToken, that.apdidToken)
                && equals(isOpenPrivacyProtection, that.isOpenPrivacyProtection)
                && equals(platform, that.platform) && equals(mobileModel, that.mobileModel));
    }

    @Override
    public final int hashCode() {
        // hashCode is an inherited cache in which 0 means not yet computed. Later field changes do
        // not reset it, so finish setting fields before the first call.
        int result = hashCode;

        if (result == 0) {
            // Each field is folded in as result*37 plus its hash, with null counting as 0. When
            // every field is null the result stays 0 and is recomputed on each call.
            result = (apdidToken != null ? apdidToken.hashCode() : 0);
            result = result * 37
                    + (isOpenPrivacyProtection != null ? isOpenPrivacyProtection.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (mobileModel != null ? mobileModel.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    /**
     * Assigns value to the field selected by tag and returns this for chaining. Unknown tags are
     * ignored, and a non-String value throws ClassCastException.
     */
    public final LogoutConsultReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_APDIDTOKEN:
                apdidToken = (String) value;

                break;

            case TAG_ISOPENPRIVACYPROTECTION:
                isOpenPrivacyProtection = (String) value;
                break;

            case TAG_PLATFORM:
                platform = (String) value;
                break;

            case TAG_MOBILEMODEL:
                mobileModel = (String) value;
                break;

            default:
                break;
        }

        return this;
    }
}
