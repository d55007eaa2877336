/*
 * Plain data for one row of the profile info list: texts and icons for both sides, a tap scheme, a
 * row style in type, and a group that splits one list into sections.
 */
package com.alipay.android.phone.wallet.profileapp.model;

/**
 * 个人信息展示项
 */
public class ProfileSocialInfoModel {

    public String leftText;
    public String rightText;
    /** 左边icon */
    public int leftIconId;
    /** 右边icon */
    public int rightIconId = 0;
    public int type;
    public boolean isAddToList;
    public String scheme;
    /** 标记配置 */
    public String configKey;
    /** 标记右侧文本内容是否是真实姓名 */
    public boolean isRightTextTheRealName = false;
    /**
     * Left unset, it is 0, which matches no GROUP_ constant.
     */
    public int group;

    // 有一条底下横线的样式
    public static final int TYPE_BOTTOM = 1;
    // 空白的样式
    public static final int TYPE_SPACE = 2;

    // 在一个扩展信息列表中，分成分割分组，不同group之间在同一个List中
    public static final int GROUP_ONE = 1;
    public static final int GROUP_TWO = 2;
    public static final int GROUP_THREE = 3;
}
