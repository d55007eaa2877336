/*
 * Maps a membership grade string to its display data: an icon drawable, three ARGB colours and a
 * label string resource.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.ui.R;
import com.alipay.mobile.onsitepay.OnsitePayStrings;

public enum MemberGradeEnum {
    PRIMARY("primary",0x0,0xff003e79,0xff035db0,0xff0882dd, OnsitePayStrings.member_primary),
    GOLDEN("golden",R.drawable.member_golden,0xffd8960d, 0xfff2b218,0xfff8b800, OnsitePayStrings.member_golden),
    PLATINUM("platinum",R.drawable.member_platinum,0xff8889aa,0xffafb0cc,0xff8c8eb9, OnsitePayStrings.member_platinum),
    DIAMOND("diamond",R.drawable.member_diamond,0xff000000,0xff424242,0xff3a2818, OnsitePayStrings.member_diamond),
    NULL("null",0x0,0xff003e79,0xff035db0,0xff0882dd, OnsitePayStrings.member_primary);

    public String key;
    public int iconResource;
    public int cl;
    public int cr;
    public int text;

    public int cText;

    /**
     * The fifth argument, colorText, goes to cText and the sixth goes to text. The fields cl and
     * cr take colorLeft and colorRight.
     */
    private MemberGradeEnum(String key , int iconResource , int colorLeft , int colorRight , int colorText, int textResource){
        this.key = key;
        this.iconResource = iconResource;
        this.cl = colorLeft;
        this.cr = colorRight;
        this.cText = colorText;
        this.text = textResource;
    }

    /**
     * Matching is exact and case-sensitive against key. A null, unknown or differently cased grade
     * returns NULL, whose colours and label repeat PRIMARY's.
     */
    public static MemberGradeEnum convertMemberGrade(String grade){
        for(MemberGradeEnum mge : MemberGradeEnum.values()){
            if(mge.key.equals(grade)){
                return mge;
            }
        }
        return MemberGradeEnum.NULL;
    }
}
