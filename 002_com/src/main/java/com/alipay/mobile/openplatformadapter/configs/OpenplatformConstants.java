/*
 * Collects the stage name strings of StageConstants into fixed stage sets: ordered arrays and
 * lists, an alias table from alternate names to canonical stages, a mini app version table and
 * single stage ids. Everything is built during class initialization, so each set holds the
 * StageConstants values as they were when this class loaded. No collection is wrapped as
 * unmodifiable, so an add or put anywhere changes it for every reader.
 */
package com.alipay.mobile.openplatformadapter.configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenplatformConstants {
    /**
     * Fifteen stages in a fixed order; final covers only the array reference, so its elements can
     * still be reassigned.
     */
    public static final String[] allStages = {
            StageConstants.fastStage1,
            StageConstants.marketStage,
            StageConstants.contactStage,
            StageConstants.groupStage,
            StageConstants.contactGroup,
            StageConstants.userConfig,
            StageConstants.socialContact,
            StageConstants.wealthHome,
            StageConstants.publicPlatform,
            StageConstants.publicStage,
            StageConstants.chatRoomGroup,
            StageConstants.global,
            StageConstants.securityCenterMain,
            StageConstants.personalCenter,
            StageConstants.h5Stage };

    /**
     * Seven stages taken from allStages, kept in the same relative order.
     */
    public static final String[] quickStages = {
            StageConstants.fastStage1,
            StageConstants.marketStage,
            StageConstants.socialContact,
            StageConstants.wealthHome,
            StageConstants.publicPlatform,
            StageConstants.publicStage,
            StageConstants.h5Stage };

    /**
     * Ten stages: allStages without fastStage1, publicPlatform, publicStage, global and h5Stage.
     */
    public static final List recommendedStages = new ArrayList();
    static {
        recommendedStages.add(StageConstants.marketStage);
        recommendedStages.add(StageConstants.contactStage);
        recommendedStages.add(StageConstants.groupStage);
        recommendedStages.add(StageConstants.contactGroup);
        recommendedStages.add(StageConstants.userConfig);
        recommendedStages.add(StageConstants.socialContact);
        recommendedStages.add(StageConstants.wealthHome);
        recommendedStages.add(StageConstants.chatRoomGroup);
        recommendedStages.add(StageConstants.securityCenterMain);
        recommendedStages.add(StageConstants.personalCenter);
    }

    /**
     * allStages minus global, so 14 entries in the same order.
     */
    public static final String[] defaultStages = {
            StageConstants.fastStage1,
            StageConstants.marketStage,
            StageConstants.contactStage,
            StageConstants.groupStage,
            StageConstants.contactGroup,
            StageConstants.userConfig,
            StageConstants.socialContact,
            StageConstants.wealthHome,
            StageConstants.publicPlatform,
            StageConstants.publicStage,
            StageConstants.chatRoomGroup,
            StageConstants.securityCenterMain,
            StageConstants.personalCenter,
            StageConstants.h5Stage };

    public static final String[] tabStages = {
            StageConstants.marketStage,
            StageConstants.publicStage,
            StageConstants.h5Stage };

    public static final List pinnedStages = new ArrayList();
    static {
        pinnedStages.add(StageConstants.marketStage);
        pinnedStages.add(StageConstants.wealthHome);
    }

    /**
     * The only set other than allStages that includes global.
     */
    public static final List searchStages = new ArrayList();
    static {
        searchStages.add(StageConstants.global);
        searchStages.add(StageConstants.marketStage);
        searchStages.add(StageConstants.wealthHome);
        searchStages.add(StageConstants.publicStage);
        searchStages.add(StageConstants.h5Stage);
    }
    // stage别名对应表
    public static Map stageAliases = new HashMap();
    static {
        // Maps an alternate name to its canonical stage, e.g. get("homeStage") returns
        // "marketStage"; a name with no entry returns null, and the field itself is not final.
        stageAliases.put(StageConstants.homeStage, StageConstants.marketStage);
        stageAliases.put(StageConstants.contactListA, StageConstants.contactStage);
        stageAliases.put(StageConstants.contactA, StageConstants.socialContact);
        stageAliases.put(StageConstants.contactB, StageConstants.contactGroup);
        stageAliases.put(StageConstants.chatRoomA, StageConstants.chatRoomGroup);
    }

    // 小程序版本
    public static final Map miniAppVersions = new HashMap();
    static {
        // The value joins the key, an .amr suffix, a | separator and a dotted version, so
        // splitting on | yields the version.
        miniAppVersions.put("10000033", "10000033.amr|1.0.4.6");
    }

    public static final String marketStageId = StageConstants.marketStage;
    /**
     * fastStageId is homeStage, which stageAliases maps to marketStage, so it resolves to the same
     * stage as marketStageId.
     */
    public static final String fastStageId = StageConstants.homeStage;
    public static final String recentUseStageId = StageConstants.recentUse;
    public static final String recommendStageId = StageConstants.recommend;
}
