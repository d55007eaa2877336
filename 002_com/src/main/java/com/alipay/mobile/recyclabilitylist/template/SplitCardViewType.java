/*
 * Assigns an integer view type to each piece a split card can be drawn as, such as top bars,
 * middle content, and bottom actions and tails. Together the constants cover every integer from 1
 * to 46 exactly once, so no two pieces share a number and 47 is the next unused value.
 * getCardViewClass switches on such an integer and constructs the matching BaseCardView with the
 * given Context. It falls back to UnknowLoading for any value it does not list.
 */
package com.alipay.mobile.recyclabilitylist.template;

import android.content.Context;

import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.Action;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.Article;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.BigImageText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.BigImageText2;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.BuyRecommend;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.CardTails;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.ColorfulText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.CommentsTail;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.CompareText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.FestivalBlessing;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.HorizontalSubList;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.InformationBar;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LastBrowseAlertView;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LifeRecordImage;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LifeRecordLink;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LifeRecordPureText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LinkAction;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.LinkBox;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.ListDivider;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.MoreSceneView;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.MultiImageText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.NoDataNoNet;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.NotifyText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.RedEnvelope;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SimpleText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SimpleTopBar;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SimpleTopBar2;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SimpleTopBar3;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SocialFeedsRecommend;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.SocialFriendsRecommend;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.StackUpText;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.TextWithImages;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.TopBar;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.UnknowLoading;
import com.alipay.mobile.socialcardwidget.businesscard.category.BigImageTextCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.DefaultTemplateCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.FourFrameRecommendationCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.GridFrameCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.LifeServeCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.LinearThreeCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.MessageBoxCategory;
import com.alipay.mobile.socialcardwidget.businesscard.category.TwoFrameEconomicsCategory;

/**
 * All members are static and the class keeps no state, so getCardViewClass needs no setup before
 * it is called.
 */
public class SplitCardViewType {

    /***
     *  上部分 common
     */

    public static final int TOP_COMMON_DIVIDER = 1; // 分割线
    /**
     * The groups below follow where a piece sits in the card, but the values are not ordered by
     * group: top bars take 2, 32, 39 and 44.
     */
    public static final int TOP_COMMON_TOPBAR = 2; // 顶部TopBar
    public static final int TOP_COMMON_SIMPLE_TOPBAR =  32; // 简单TopBar
    /**
     * TOP_COMMON_DIVIDER (1) is the base for this constant and four more, so changing it moves all
     * five. Here 1 + 38 = 39.
     */
    public static final int TOP_COMMON_SIMPLE_TOPBAR2 =  SplitCardViewType.TOP_COMMON_DIVIDER+38;
    /**
     * 1 + 43 = 44.
     */
    public static final int TOP_COMMON_SIMPLE_TOPBAR3 =  SplitCardViewType.TOP_COMMON_DIVIDER+43;


    /***
     *  中间部分 common
     */

    public static final int MIDDLE_COMMON_PURETEXT = 3; // 简单文本
    /**
     * Together with MIDDLE_COMMON_PURETEXT above, the values 3 through 18 run in declaration
     * order.
     */
    public static final int MIDDLE_COMMON_TEXT_IMAGES = 4; // 文字+图片
    public static final int MIDDLE_COMMON_LINKBOX = 5; // box模块
    public static final int MIDDLE_COMMON_ARTICLE = 6; // 文章模块
    public static final int MIDDLE_COMMON_SUBLIST_HORIZONTAL = 7; // 横向滚动组件
    public static final int MIDDLE_COMMON_NOTIFYTEXT = 8; // 通知文本模块
    public static final int MIDDLE_COMMON_COMPARETEXT = 9; // 上下比较文本模块
    public static final int MIDDLE_COMMON_STACKUPTEXT = 10; // 叠加文案
    public static final int MIDDLE_COMMON_COLORFULTEXT = 11; // 彩色文本组件模块
    public static final int MIDDLE_COMMON_NODATA = 12; // 空卡片
    public static final int MIDDLE_COMMON_SOCIALFRIENDS_RECOMMENDED = 13; // 推荐好友
    public static final int MIDDLE_COMMON_MULTI_IMAGE_TEXT = 14; // 多图文模块
    public static final int MIDDLE_COMMON_RED_ENVELOPE = 15; // 红包卡片
    public static final int MIDDLE_COMMON_LIFE_RECORD_TEXT = 16; // 生活记录-纯文本模块
    public static final int MIDDLE_COMMON_LIFE_RECORD_IMAGE = 17; // 生活记录-图文卡片
    public static final int MIDDLE_COMMON_LIFE_RECORD_LINK = 18; // 生活记录-链接或者小程序卡片
    /**
     * These three are declared as 21, 20, 19. The literal values, not their position, decide which
     * view is built.
     */
    public static final  int MIDDLE_COMMON_SCENE_VIEW = 21; // 商圈更多场景
    public static final  int MIDDLE_COMMON_EXTENDED_RECOMMENDED = 20; // 商圈购买推荐
    public static final  int MIDDLE_COMMON_BIG_IMAGE_AND_TEXT = 19; // 一图一文
    /**
     * 1 + 30 = 31.
     */
    public static final  int MIDDLE_COMMON_BIG_IMAGE_AND_TEXT2 =  SplitCardViewType.TOP_COMMON_DIVIDER+30; // 一图一文2
    /**
     * 1 + 29 = 30.
     */
    public static final  int MIDDLE_COMMON_RECOMMEND_FEEDS =  SplitCardViewType.TOP_COMMON_DIVIDER+29; // 推荐生活号Feeds
    /**
     * 1 + 28 = 29. This type builds the same UnknowLoading view as MIDDLE_CARD_CONTAINER.
     */
    public static final  int MIDDLE_COMMON_LOADING =  SplitCardViewType.TOP_COMMON_DIVIDER+28; // 接收数据前占位loading
    /**
     * 1 + 27 = 28, the one view type that BaseCardModelWrapper.getItemViewType reports as -1.
     */
    public static final  int MIDDLE_CARD_CONTAINER = 1+27; // 中间部分卡片容器
    public static final  int MIDDLE_COMMON_FESTIVAL_BLESSING = 22; // 节日祝福
    public static final  int MIDDLE_COMMON_COUNT_DOWN_VIEW = 23; // 倒计时
    /**
     * 1 + 37 = 38.
     */
    public static final  int MIDDLE_LAST_BROWSE_ALERT = 1+37; // 未浏览提示
    /**
     * 1 + 35 = 36. A and B (1 + 36 = 37) both build a MessageBoxCategory.
     */
    public static final  int MIDDLE_MESSAGE_CENTER_A =  1+35;// 消息中心系列 A
    public static final  int MIDDLE_MESSAGE_CENTER_B =  1+36;// 消息中心系列 B
    /**
     * 1 + 34 = 35.
     */
    public static final  int MIDDLE_CATEGORY_TWOFRAME_ECONOMICS =  1+34;// 二框经济学系列
    /**
     * 1 + 33 = 34.
     */
    public static final  int MIDDLE_CATEGORY_FOURFRAME_RECOMMEND =  1+33;// 四宫格推荐系列
    /**
     * 1 + 40 = 41.
     */
    public static final  int MIDDLE_CATEGORY_BIG_IMAGE =  1+40;// 大图系列
    /**
     * 1 + 41 = 42.
     */
    public static final  int MIDDLE_CATEGORY_THREE_FRAME =  1+41;// 三宫格系列
    /**
     * 1 + 42 = 43.
     */
    public static final  int MIDDLE_CATEGORY_LINEAR_THREE =  1+42;// 三横列系列
    /**
     * 1 + 39 = 40.
     */
    public static final  int MIDDLE_CATEGORY_LIFE_SERVE =  1+39;// 日常生活服务系列
    /**
     * The plain literals 45 and 46 follow 44, the highest value built from an addition.
     */
    public static final  int DYNAMIC_DEFAULT_CARD = 45;//动态默认支持卡片
    public static final  int DYNAMIC_DEFAULT_CARD_NO_TOPBAR = 46;//动态默认支持卡片 无topbar
    /**
     * Bottom pieces take 24 through 27, plus 33 for the information bar declared below.
     */
    public static final  int BOTTOM_COMMON_LINKACTION = 24; // get跳转操作
    public static final  int BOTTOM_COMMON_ACTION = 25; // get超过1个操作
    public static final  int BOTTOM_COMMON_TAILS = 26; // get 1个操作
    public static final  int BOTTOM_COMMON_COMMENTS = 27; // 回复评论
    public static final  int BOTTOM_COMMON_INFORMATION = 33; // 信息栏

    /**
     * 获取拆分后的CardView class
     */
    public static BaseCardView getCardViewClass(Context ctx, int cardViewType) {
        // Starts null, but every branch, the default included, assigns a new view, so the method
        // never returns null.
        BaseCardView baseCardView = null;
        // Case order does not matter. Java rejects duplicate case values, so the constants above
        // must stay distinct for this switch to compile.
        switch (cardViewType) {
            case TOP_COMMON_DIVIDER:
                baseCardView = new ListDivider(ctx);break;
            case MIDDLE_COMMON_PURETEXT:
                baseCardView = new SimpleText(ctx);break;
            case MIDDLE_COMMON_TEXT_IMAGES:
                baseCardView = new TextWithImages(ctx);break;
            case TOP_COMMON_TOPBAR:
                baseCardView = new TopBar(ctx);break;
            case MIDDLE_COMMON_LINKBOX:
                baseCardView = new LinkBox(ctx);break;
            case MIDDLE_COMMON_ARTICLE:
                baseCardView = new Article(ctx);break;
            case MIDDLE_COMMON_SUBLIST_HORIZONTAL:
                baseCardView = new HorizontalSubList(ctx);break;
            case MIDDLE_COMMON_NOTIFYTEXT:
                baseCardView = new NotifyText(ctx);break;
            case MIDDLE_COMMON_COMPARETEXT:
                baseCardView = new CompareText(ctx);break;
            case MIDDLE_COMMON_STACKUPTEXT:
                baseCardView = new StackUpText(ctx);break;
            case MIDDLE_COMMON_COLORFULTEXT:
                baseCardView = new ColorfulText(ctx);break;
            case MIDDLE_COMMON_NODATA:
                baseCardView = new NoDataNoNet(ctx);break;
            case MIDDLE_COMMON_SOCIALFRIENDS_RECOMMENDED:
                baseCardView = new SocialFriendsRecommend(ctx);break;
            case MIDDLE_COMMON_MULTI_IMAGE_TEXT:
                baseCardView = new MultiImageText(ctx);break;
            case MIDDLE_COMMON_RED_ENVELOPE:
                baseCardView = new RedEnvelope(ctx);break;
            case MIDDLE_COMMON_LIFE_RECORD_TEXT:
                baseCardView = new LifeRecordPureText(ctx);break;
            case MIDDLE_COMMON_LIFE_RECORD_IMAGE:
                baseCardView = new LifeRecordImage(ctx);break;
            case MIDDLE_COMMON_LIFE_RECORD_LINK:
                baseCardView = new LifeRecordLink(ctx);break;
            case MIDDLE_COMMON_BIG_IMAGE_AND_TEXT:
                baseCardView = new BigImageText(ctx);break;
            case MIDDLE_COMMON_EXTENDED_RECOMMENDED:
                baseCardView = new BuyRecommend(ctx);break;
            case MIDDLE_COMMON_SCENE_VIEW:
                baseCardView = new MoreSceneView(ctx);break;
            case MIDDLE_COMMON_FESTIVAL_BLESSING:
                baseCardView = new FestivalBlessing(ctx);break;
            case MIDDLE_COMMON_BIG_IMAGE_AND_TEXT2:
                baseCardView = new BigImageText2(ctx);break;
            case MIDDLE_COMMON_RECOMMEND_FEEDS:
                baseCardView = new SocialFeedsRecommend(ctx);break;
            case BOTTOM_COMMON_LINKACTION:
                baseCardView = new LinkAction(ctx);break;
            case BOTTOM_COMMON_ACTION:
                baseCardView = new Action(ctx);break;
            case BOTTOM_COMMON_TAILS :
                baseCardView = new CardTails(ctx);break;
            case BOTTOM_COMMON_COMMENTS :
                baseCardView = new CommentsTail(ctx);break;
            // Container (28) and loading (29) fall through to the same UnknowLoading view.
            case MIDDLE_CARD_CONTAINER:
            case MIDDLE_COMMON_LOADING:
                baseCardView = new UnknowLoading(ctx);break;
            case TOP_COMMON_SIMPLE_TOPBAR:
                baseCardView = new SimpleTopBar(ctx);break;
            case BOTTOM_COMMON_INFORMATION:
                baseCardView = new InformationBar(ctx);break;
            case MIDDLE_LAST_BROWSE_ALERT:
                baseCardView = new LastBrowseAlertView(ctx);break;
            case TOP_COMMON_SIMPLE_TOPBAR2:
                baseCardView = new SimpleTopBar2(ctx);break;
            case TOP_COMMON_SIMPLE_TOPBAR3:
                baseCardView = new SimpleTopBar3(ctx);break;
            // Types 36 and 37 fall through to one view class.
            case MIDDLE_MESSAGE_CENTER_A:
            case MIDDLE_MESSAGE_CENTER_B:
                baseCardView = new MessageBoxCategory(ctx);break;
            case MIDDLE_CATEGORY_TWOFRAME_ECONOMICS:
                baseCardView = new TwoFrameEconomicsCategory(ctx);break;
            case MIDDLE_CATEGORY_FOURFRAME_RECOMMEND:
                baseCardView = new FourFrameRecommendationCategory(ctx);break;
            case MIDDLE_CATEGORY_BIG_IMAGE:
                baseCardView = new BigImageTextCategory(ctx);break;
            case MIDDLE_CATEGORY_THREE_FRAME:
                baseCardView = new GridFrameCategory(ctx);break;
            case MIDDLE_CATEGORY_LINEAR_THREE:
                baseCardView = new LinearThreeCategory(ctx);break;
            case MIDDLE_CATEGORY_LIFE_SERVE:
                baseCardView = new LifeServeCategory(ctx);break;
            // The only difference between types 45 and 46 is the boolean passed to
            // DefaultTemplateCategory: true here and false below.
            case DYNAMIC_DEFAULT_CARD:
                baseCardView = new DefaultTemplateCategory(ctx, true);break;
            case DYNAMIC_DEFAULT_CARD_NO_TOPBAR:
                baseCardView = new DefaultTemplateCategory(ctx, false);break;
            // Any unlisted integer, including 0, negatives or values above 46, also yields
            // UnknowLoading, the same view as the container and loading types.
            default:
                baseCardView = new UnknowLoading(ctx);break;
        }
        // Each call builds a new view and nothing is cached, so reusing a view is up to the
        // caller.
        return baseCardView;
    }

}
