package com.alipay.android.phone.offlinepay.enums;

/**
 * Client-side error codes of offline code generation, each with the text shown to the user.
 */
public enum OfflinepayErrorCodeEnum {
    PARAMS_ILLEGAL("PARAMS_ILLEGAL", "参数非法"),
    SYSTEM_ERROR("SYSTEM_ERROR", "系统繁忙,请稍后再试"),
    CARD_UPDATE_FAILED("CARD_UPDATE_FAILED", "卡数据更新失败,请稍后再试"),
    GENERATE_FAILED("GENERATE_FAILED", "生成付款码失败,请稍后再试"),
    NEED_VERIFY("NEED_VERIFY", "需要验证身份");

    private final String code;
    private final String desc;

    OfflinepayErrorCodeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
