/*
 * Builds, once at class load, a two-level table from stage name to language tag to display title,
 * covering eight stages in the same seven tags (en, ko, ja, ru, zh-Hans, zh-Hant, zh-HK). The
 * static block makes every entry through addTitle, which creates a stage's inner map on its first
 * call and adds to it on later ones. Readers look up titlesByStage by stage and then by exact tag;
 * an unknown stage or tag gives null, and no fallback language is chosen here.
 */
package com.alipay.mobile.openplatformadapter.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stage keys are written as literals; only homeStage and recommend match StageConstants values,
 * and marketStage, the canonical name that stageAliases maps homeStage to, has no titles of its
 * own.
 */
public class StageLanguageHelper {

    // stage -> (language -> title)
    public static Map titlesByStage = new HashMap();

    static {
        // 我的应用
        addTitle(titlesByStage,
                "homeStage",
                "en",
                "My Apps");
        // Second call for homeStage: the inner map already exists from the en call, so addTitle
        // adds ko to it instead of creating a new one.
        addTitle(titlesByStage,
                "homeStage",
                "ko",
                "나의 앱");
        addTitle(titlesByStage,
                "homeStage",
                "ja",
                "私のアプリケーション");
        addTitle(titlesByStage,
                "homeStage",
                "ru",
                "Мои приложения");
        addTitle(titlesByStage,
                "homeStage",
                "zh-Hans",
                "我的应用");
        // zh-Hant and zh-HK are separate keys with identical text; a lookup with any other Chinese
        // tag, such as plain zh, finds neither.
        addTitle(titlesByStage,
                "homeStage",
                "zh-Hant",
                "我的應用");
        addTitle(titlesByStage,
                "homeStage",
                "zh-HK",
                "我的應用");
        
        // 推荐
        addTitle(titlesByStage,
                "recommend",
                "en",
                "Recommend");
        // The key equals StageConstants.recommend, the same string that recommendStageId in
        // OpenplatformConstants holds.
        addTitle(titlesByStage,
                "recommend",
                "ko",
                "당신을 위한 추천");
        addTitle(titlesByStage,
                "recommend",
                "ja",
                "あなたに薦めます");
        addTitle(titlesByStage,
                "recommend",
                "ru",
                "Рекомендовано");
        addTitle(titlesByStage,
                "recommend",
                "zh-Hans",
                "为你推荐");
        addTitle(titlesByStage,
                "recommend",
                "zh-Hant",
                "為你推薦");
        addTitle(titlesByStage,
                "recommend",
                "zh-HK",
                "為你推薦");
        
        // 便民生活
        addTitle(titlesByStage,
                "livingConvenience",
                "en",
                "Convenient Life");
        // From here on the stage keys are not StageConstants values, so renaming a constant there
        // would not reach them; each stage still uses the same seven tags.
        addTitle(titlesByStage,
                "livingConvenience",
                "ko",
                "생활편리");
        addTitle(titlesByStage,
                "livingConvenience",
                "ja",
                "便利な生活");
        addTitle(titlesByStage,
                "livingConvenience",
                "ru",
                "Удобства для жизнь");
        addTitle(titlesByStage,
                "livingConvenience",
                "zh-Hans",
                "便民生活");
        addTitle(titlesByStage,
                "livingConvenience",
                "zh-Hant",
                "便民生活");
        addTitle(titlesByStage,
                "livingConvenience",
                "zh-HK",
                "便民生活");
        
        // 资金往来
        addTitle(titlesByStage,
                "capitalTransactions",
                "en",
                "Fund Transfer");
        addTitle(titlesByStage,
                "capitalTransactions",
                "ko",
                "자산왕래");
        addTitle(titlesByStage,
                "capitalTransactions",
                "ja",
                "資金取引");
        addTitle(titlesByStage,
                "capitalTransactions",
                "ru",
                "Финансовые операции");
        addTitle(titlesByStage,
                "capitalTransactions",
                "zh-Hans",
                "资金往来");
        addTitle(titlesByStage,
                "capitalTransactions",
                "zh-Hant",
                "資金往來");
        addTitle(titlesByStage,
                "capitalTransactions",
                "zh-HK",
                "資金往來");
        
        // 购物娱乐
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "en",
                "Shopping & Entertainment");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "ko",
                "쇼핑오락");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "ja",
                "ショッピングと娯楽");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "ru",
                "Покупки и развлечения");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "zh-Hans",
                "购物娱乐");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "zh-Hant",
                "購物娛樂");
        addTitle(titlesByStage,
                "shoppingEntertainment",
                "zh-HK",
                "購物娛樂");
        
        // 财富管理
        addTitle(titlesByStage,
                "financialManagement",
                "en",
                "Wealth Management");
        addTitle(titlesByStage,
                "financialManagement",
                "ko",
                "자산관리");
        addTitle(titlesByStage,
                "financialManagement",
                "ja",
                "フォーチュン管理");
        addTitle(titlesByStage,
                "financialManagement",
                "ru",
                "Управление средствами");
        addTitle(titlesByStage,
                "financialManagement",
                "zh-Hans",
                "财富管理");
        addTitle(titlesByStage,
                "financialManagement",
                "zh-Hant",
                "財富管理");
        addTitle(titlesByStage,
                "financialManagement",
                "zh-HK",
                "財富管理");
        
        // 教育公益
        addTitle(titlesByStage,
                "educationWelfare",
                "en",
                "Education & Public Welfare");
        addTitle(titlesByStage,
                "educationWelfare",
                "ko",
                "교육봉사");
        addTitle(titlesByStage,
                "educationWelfare",
                "ja",
                "教育公益");
        addTitle(titlesByStage,
                "educationWelfare",
                "ru",
                "Образование и общественное благо");
        addTitle(titlesByStage,
                "educationWelfare",
                "zh-Hans",
                "教育公益");
        addTitle(titlesByStage,
                "educationWelfare",
                "zh-Hant",
                "教育公益");
        addTitle(titlesByStage,
                "educationWelfare",
                "zh-HK",
                "教育公益");
        
        // 第三方提供服务
        addTitle(titlesByStage,
                "othersStage",
                "en",
                "Thrid-party services");
        // Last group; adding a language means one more addTitle call per stage, since nothing
        // copies titles from one tag to another.
        addTitle(titlesByStage,
                "othersStage",
                "ko",
                "제 3쪽에서 서비스를 제공");
        addTitle(titlesByStage,
                "othersStage",
                "ja",
                "第三者サービス");
        addTitle(titlesByStage,
                "othersStage",
                "ru",
                "Услуга предоставляется третьей стороной");
        addTitle(titlesByStage,
                "othersStage",
                "zh-Hans",
                "第三方提供服务");
        addTitle(titlesByStage,
                "othersStage",
                "zh-Hant",
                "第三方提供服務");
        addTitle(titlesByStage,
                "othersStage",
                "zh-HK",
                "第三方提供服務");
    }

    /**
     * Puts title under container[stage][language]; a repeated stage and language pair overwrites
     * the earlier title.
     */
    private static void addTitle(Map container, String stage,
            String language, String title) {
        // Tested with containsKey, so a stage key mapped to null would pass and then fail at m.put
        // with a NullPointerException, and a key mapped to a non-Map value fails the cast.
        if (container.containsKey(stage)) {
            Map m = (Map) container.get(stage);
            m.put(language, title);
        } else {
            Map m = new HashMap();
            m.put(language, title);
            // First title for this stage: the inner map is stored by reference, so later calls
            // through the branch above add to this same map.
            container.put(stage, m);
        }
    }

}
