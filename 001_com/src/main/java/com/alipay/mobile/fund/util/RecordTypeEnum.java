/*
 * Record types, each pairing a request code with the string resource of its title. fromCode maps a
 * code back to its constant.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

public enum RecordTypeEnum {
    ALL("newall", R.string.fund_show_all),
    PURCHASE("purchase", R.string.fund_transfer_title),
    PROFITS("profits", R.string.fund_income),
    CONSUME("consume", R.string.fund_consumption),
    REDEEM("redeem", R.string.btn_turn_out_fund_text),
    FREEZE("freeze", R.string.fund_freeze);

    public final String code;
    public final int titleRes;

    private RecordTypeEnum(String code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static RecordTypeEnum fromCode(String code) {
        for (RecordTypeEnum record : values()) {
            // Exact, case-sensitive match: "profits" gives PROFITS, while "Profits", an unknown
            // code or null falls through to null.
            if (record.code.equals(code)) {
                return record;
            }
        }

        return null;
    }
}
