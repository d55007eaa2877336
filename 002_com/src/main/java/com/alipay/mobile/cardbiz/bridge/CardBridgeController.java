/*
 * Builds the life-service card views for view types above 50, and registers a fixed JSON template
 * list that maps template ids to those view types. registerExtCardConfig passes the list to
 * CardViewExternalConfig. The MIDDLE values in that list (51 to 55) are the same numbers
 * getExtCardView switches on, so a template registered here can later be turned into a view.
 */
package com.alipay.mobile.cardbiz.bridge;

import android.content.Context;

import com.alipay.mobile.cardbiz.lifecard.template.Article;
import com.alipay.mobile.cardbiz.lifecard.template.LifeCoupon;
import com.alipay.mobile.cardbiz.lifecard.template.MultiImageText;
import com.alipay.mobile.cardbiz.lifecard.template.SimpleText;
import com.alipay.mobile.cardbiz.lifecard.template.TextWithImages;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;

/**
 * 外部注册生活服务所有模板view
 *
 */
public class CardBridgeController {
    /**
     * Base offset for external card types: each one is this value plus a small index, and
     * isExtCard treats anything above it as external.
     */
    public static final int EXTERNAL_BUNDLE = 50;
    public static final int T_SIMPLE_TEXT = EXTERNAL_BUNDLE + 1;
    public static final int T_TEXT_IMAGES = EXTERNAL_BUNDLE + 2;
    public static final int T_ARTICLE = EXTERNAL_BUNDLE + 3;
    public static final int T_MULTI_IMAGE_TEXT = EXTERNAL_BUNDLE + 4;

    public static BaseCardView getExtCardView(Context ctx, int viewType) {

        BaseCardView template = null;

        // Returns null for any viewType without a case, including values above 50 that isExtCard
        // still reports as external, such as 56.
        switch (viewType) {
            case T_SIMPLE_TEXT:
                template = new SimpleText(ctx);
                break;
            case T_TEXT_IMAGES:
                template = new TextWithImages(ctx);
                break;
            case T_ARTICLE:
                template = new Article(ctx);
                break;
            case T_MULTI_IMAGE_TEXT:
                template = new MultiImageText(ctx);
                break;
            // The coupon view type is 55, one past T_MULTI_IMAGE_TEXT (54), and is written here as
            // a literal.
            case 55:
                template = new LifeCoupon(ctx);
                break;
        }

        return template;
    }

    public static boolean isExtCard(int viewType) {
        // The comparison is strict, so 50 itself is not external and 51 is.
        return viewType > EXTERNAL_BUNDLE;
    }

    public static void registerExtCardConfig() {
        // Each entry pairs a tid with meta items, where "s" names a splitting type and "v" a view
        // type. For example, lifeText gets DIVIDER 1 and MIDDLE 51, which getExtCardView turns
        // into SimpleText. lifeSingleImageText, lifeSingle and lifeDetailSingle all use 53 and so
        // share the Article view.
        CardViewExternalConfig.registerTemplates("[{\"tid\":\"lifeSingleImageText\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":53}]}," +
                "{\"tid\":\"lifeText\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":51}]}," +
                "{\"tid\":\"lifeImage\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":52}]}," +
                "{\"tid\":\"lifeSingle\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":53}]}," +
                "{\"tid\":\"lifeDetailSingle\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":53}" +
                "{\"s\":\"BOTTOM\",\"v\":24}]},{\"tid\":\"lifeMultiImageText\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":54}]}" +
                "{\"tid\":\"lifeCard\",\"meta\":[{\"s\":\"DIVIDER\",\"v\":1},{\"s\":\"MIDDLE\",\"v\":55}]}]");
    }
}
