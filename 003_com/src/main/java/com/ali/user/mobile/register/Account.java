package com.ali.user.mobile.register;

import android.text.TextUtils;

import com.ali.user.mobile.utils.StringUtil;

/**
 * The phone account being registered: the area code ("+86"), the area's name and the number as
 * typed. A copy is kept in each State, so changing one never reaches another state.
 */
public class Account {
    private String areaCode;
    private String areaName;
    private String phone;

    public Account() {
    }

    public Account(Account account) {
        if (account != null) {
            this.areaCode = account.areaCode;
            this.areaName = account.areaName;
            this.phone = account.phone;
        }
    }

    public Account(String areaCode, String areaName, String phone) {
        update(areaCode, areaName, phone);
    }

    public void update(String areaCode, String areaName, String phone) {
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.phone = phone;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(areaName) && TextUtils.isEmpty(phone);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The area code with its leading "+", e.g. "86" gives "+86". An empty code stays empty.
     */
    public String getFullAreaCode() {
        if (TextUtils.isEmpty(areaCode)) {
            return areaCode;
        }
        return areaCode.startsWith("+") ? areaCode : "+" + areaCode;
    }

    /**
     * The number as the gateway takes it: only the number for mainland China, otherwise
     * "code-number" without the "+".
     */
    public String getAccountForRPC() {
        return StringUtil.getPhoneAccount(getFullAreaCode(), phone);
    }

    /** The account written to the behaviour logs, the same form as the one sent by RPC. */
    public String asAccount() {
        return getAccountForRPC();
    }

    /** "+86 13800000000"; without an area code only the number. */
    public String accountForDisplay() {
        String code = getFullAreaCode();
        if (TextUtils.isEmpty(code)) {
            return phone == null ? "" : phone;
        }
        return code + " " + (phone == null ? "" : phone);
    }

    @Override
    public String toString() {
        return super.toString() + " " + areaCode + " " + areaName;
    }
}
