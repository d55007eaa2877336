/*
 * Declares the stage name strings that OpenplatformConstants groups into its stage sets; several
 * are alternate names or numbered variants of another stage.
 */
package com.alipay.mobile.openplatformadapter.configs;

/**
 * The fields are public static but not final, so they are not compile-time constants; once
 * OpenplatformConstants has loaded, reassigning one does not change the arrays and maps it built.
 */
public class StageConstants {
    public static String tinyStage = "tinyStage";
    public static String h5Stage = "h5Stage";
    public static String h5StageFallback = "h5Stage1";
    public static String publicStage = "publicStage";
    public static String publicStage1 = "publicStage1";
    public static String fastStage = "fastStage";
    public static String fastStage1 = "fastStage1";
    public static String fastStage2 = "fastStage2";
    public static String marketStage = "marketStage";
    public static String homeStage = "homeStage";
    public static String recentUse = "recentUSE"; // 最近使用
    public static String recommend = "recommend"; // 推荐
    public static String socialContact = "socialContact";
    public static String contactListA = "contactListA";
    /**
     * Values are case-sensitive and can differ from the field name: WealthHome, PublicPlatform,
     * recentUSE, security_center_main.
     */
    public static String wealthHome = "WealthHome";
    public static String contactStage = "contactStage";
    public static String contactA = "contactA";
    public static String contactGroup = "contactGroup";
    public static String contactB = "contactB";
    public static String chatRoomGroup = "chatRoomGroup";
    public static String chatRoomA = "chatRoomA";
    public static String global = "global"; // 全局
    public static String globalSearch = "globalSearch"; // 全局搜索
    public static String userConfig = "userConfig"; // 个人配置
    public static String groupStage = "groupStage";
    public static String groupHome = "groupHome";
    public static String publicPlatform = "PublicPlatform";
    public static String selectPanel = "SelectPanel";
    public static String securityCenterMain = "security_center_main";
    public static String personalCenter = "PersonalCenter"; // 个人中心
}
