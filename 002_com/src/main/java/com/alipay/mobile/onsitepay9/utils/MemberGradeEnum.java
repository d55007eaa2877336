/*
 * Maps a member grade key string to an icon drawable, a text color and a text string resource.
 * convertMemberGrade returns the first constant whose key equals the input and falls back to NULL,
 * which shares PRIMARY's color and text.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.StringIds;

/**
 * 会员等级的枚举
 */
public enum MemberGradeEnum {

    PRIMARY("primary", 0, 0xFF0882DD, StringIds.member_primary),
    GOLDEN("golden", DrawableResources.member_golden, 0xFFE8A010, StringIds.member_golden),
    PLATINUM("platinum", DrawableResources.member_platinum, 0xFF8389AF, StringIds.member_platinum),
    DIAMOND("diamond", DrawableResources.member_diamond, 0xFF081927, StringIds.member_diamond),
    NULL("null", 0, 0xFF0882DD, StringIds.member_primary);// 默认颜色,没图标

    public String key;
    public int iconResource;
    /** 会员等级对应的颜色 */
    public int cText;
    /** 会员等级对应的文字说明 */
    public int text;

    MemberGradeEnum(String k, int r, int c, int t) {
        key = k;
        iconResource = r;
        cText = c;
        text = t;
    }

    /**
     * Matching is case-sensitive and null matches nothing: "golden" gives GOLDEN, while "Golden"
     * or null gives NULL, as does the literal "null".
     */
    public static MemberGradeEnum convertMemberGrade(String s) {
        for (MemberGradeEnum m : MemberGradeEnum.values()) {
            if (m.key.equals(s)) {
                return m;
            }
        }
        return NULL;
    }
}
