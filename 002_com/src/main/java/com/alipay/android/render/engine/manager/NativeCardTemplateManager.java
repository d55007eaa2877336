/*
 * Builds native card views by dispatching on a card type string to one builder per type. Each
 * builder reuses the passed view by casting it to its own view class, or creates one from the
 * activity when the view is null. It then calls renderData with the cast model, so both view and
 * model must match the chosen type. A static list of registered type strings, filled by
 * addCardTypes and queried by containsCardType, is shared by every instance; getCardView does not
 * consult it.
 */
package com.alipay.android.render.engine.manager;

import android.app.Activity;
import android.view.View;

import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.model.FinServiceCardModel;
import com.alipay.android.render.engine.model.FinShopCardModel;
import com.alipay.android.render.engine.model.FooterCardModel;
import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.model.NetErrorModel;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.model.TagV2CardModel;
import com.alipay.android.render.engine.model.YebCardModel;
import com.alipay.android.render.engine.viewbiz.EmptyView;
import com.alipay.android.render.engine.viewbiz.FinProductCardView;
import com.alipay.android.render.engine.viewbiz.FinServiceCardView;
import com.alipay.android.render.engine.viewbiz.FinShopCardView;
import com.alipay.android.render.engine.viewbiz.FooterCardView;
import com.alipay.android.render.engine.viewbiz.HotInvestCardView;
import com.alipay.android.render.engine.viewbiz.NetErrorView;
import com.alipay.android.render.engine.viewbiz.NewsCardView;
import com.alipay.android.render.engine.viewbiz.TagV2CardView;
import com.alipay.android.render.engine.viewbiz.YebCardView;

import java.util.ArrayList;
import java.util.List;

public class NativeCardTemplateManager {
    /**
     * Static, so every instance adds to and reads the same list; it holds raw objects that
     * containsCardType treats as strings.
     */
    private static List cardTypes = new ArrayList();
    /**
     * Every builder follows this pattern. A null view means build new, and a non-null view must be
     * of the builder's view class or the cast throws ClassCastException. renderData runs on both
     * paths, so a recycled view shows the new model.
     */
    private View buildTagV2Card(Activity activity, View cardView, TagV2CardModel tagV2CardModel) {
        TagV2CardView tagV2CardView;
        if (cardView == null) {
            tagV2CardView = new TagV2CardView(activity);
        } else {
            tagV2CardView = (TagV2CardView) cardView;
        }
        tagV2CardView.renderData(tagV2CardModel);
        return tagV2CardView;
    }

    private View buildFinServiceCard(Activity activity, View cardView, FinServiceCardModel finServiceCardModel) {
        FinServiceCardView finServiceCardView;
        if (cardView == null) {
            finServiceCardView = new FinServiceCardView(activity);
        } else {
            finServiceCardView = (FinServiceCardView) cardView;
        }
        finServiceCardView.renderData(finServiceCardModel);
        return finServiceCardView;
    }

    /**
     * The null test is inverted here, with a non-null view cast and a null one constructed, but
     * the result matches the other builders.
     */
    private View buildFinProductCard(Activity activity, View cardView, FinProductCardModel finProductCardModel) {
        FinProductCardView finProductCardView;
        if (cardView != null) {
            finProductCardView = (FinProductCardView) cardView;
        } else {
            finProductCardView = new FinProductCardView(activity);
        }
        finProductCardView.renderData(finProductCardModel);
        return finProductCardView;
    }

    private View buildHotInvestCard(Activity activity, View cardView, HotInvestCardModel hotInvestCardModel) {
        HotInvestCardView hotInvestCardView;
        if (cardView == null) {
            hotInvestCardView = new HotInvestCardView(activity);
        } else {
            hotInvestCardView = (HotInvestCardView) cardView;
        }
        hotInvestCardView.renderData(hotInvestCardModel);
        return hotInvestCardView;
    }

    private View buildNetErrorCard(Activity activity, View cardView, NetErrorModel netErrorModel) {
        NetErrorView netErrorView;
        if (cardView == null) {
            netErrorView = new NetErrorView(activity);
        } else {
            netErrorView = (NetErrorView) cardView;
        }
        netErrorView.renderData(netErrorModel);
        return netErrorView;
    }

    private View buildFooterCard(Activity activity, View cardView, FooterCardModel footerCardModel) {
        FooterCardView footerCardView;
        if (cardView == null) {
            footerCardView = new FooterCardView(activity);
        } else {
            footerCardView = (FooterCardView) cardView;
        }
        footerCardView.renderData(footerCardModel);
        return footerCardView;
    }

    private View buildNewsCard(Activity activity, View cardView, NewsCardModel newsCardModel) {
        NewsCardView newsCardView;
        if (cardView != null) {
            newsCardView = (NewsCardView) cardView;
        } else {
            newsCardView = new NewsCardView(activity);
        }
        newsCardView.renderData(newsCardModel);
        return newsCardView;
    }

    private View buildYebCard(Activity activity, View cardView, YebCardModel yebCardModel) {
        YebCardView yebCardView;
        if (cardView == null) {
            yebCardView = new YebCardView(activity);
        } else {
            yebCardView = (YebCardView) cardView;
        }
        yebCardView.renderData(yebCardModel);
        return yebCardView;
    }

    private View buildFinShopCard(Activity activity, View cardView, FinShopCardModel finShopCardModel) {
        FinShopCardView finShopCardView;
        if (cardView != null) {
            finShopCardView = (FinShopCardView) cardView;
        } else {
            finShopCardView = new FinShopCardView(activity);
        }
        finShopCardView.renderData(finShopCardModel);
        return finShopCardView;
    }

    /**
     * Appends every element without removing duplicates, and a null list throws
     * NullPointerException from addAll. Elements are not checked to be strings here.
     */
    public void addCardTypes(List list) {
        cardTypes.addAll(list);
    }

    /**
     * Linear scan that returns true on the first registered element equal to type. A null type
     * gives false, since equals on a non-null string never matches null.
     */
    public boolean containsCardType(String type) {
        for (Object cardType : cardTypes) {
            // Each element is cast to String and dereferenced, so a non-string element throws
            // ClassCastException and a null element throws NullPointerException.
            if (((String) cardType).equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the builder by exact, case-sensitive match of cardType against ten known type strings.
     * The model is cast to that type's model class, so a mismatched model throws
     * ClassCastException. A null cardType falls through to null, because each test calls equals on
     * the literal. For example, "fh_news" with a NewsCardView to reuse returns that same view
     * after renderData with the NewsCardModel.
     */
    public View getCardView(Activity activity, View cardView, BaseCardModel baseCardModel, String cardType) {
        if ("fh_tag_v2".equals(cardType)) {
            return buildTagV2Card(activity, cardView, (TagV2CardModel) baseCardModel);
        } else if ("fh_fin_service_v2".equals(cardType)) {
            return buildFinServiceCard(activity, cardView, (FinServiceCardModel) baseCardModel);
        } else if ("fh_hot_invest".equals(cardType)) {
            return buildHotInvestCard(activity, cardView, (HotInvestCardModel) baseCardModel);
        } else if ("fh_fin_product".equals(cardType)) {
            return buildFinProductCard(activity, cardView, (FinProductCardModel) baseCardModel);
        } else if ("fh_footer".equals(cardType)) {
            return buildFooterCard(activity, cardView, (FooterCardModel) baseCardModel);
        } else if ("fh_empty".equals(cardType)) {
            // The empty type ignores both the passed view and the model and always builds a fresh
            // EmptyView.
            return new EmptyView(activity);
        } else if ("fh_net_error".equals(cardType)) {
            return buildNetErrorCard(activity, cardView, (NetErrorModel) baseCardModel);
        } else if ("fh_fin_shop".equals(cardType)) {
            return buildFinShopCard(activity, cardView, (FinShopCardModel) baseCardModel);
        } else if ("fh_news".equals(cardType)) {
            return buildNewsCard(activity, cardView, (NewsCardModel) baseCardModel);
        } else if ("fh_yeb_product".equals(cardType)) {
            return buildYebCard(activity, cardView, (YebCardModel) baseCardModel);
        } else {
            // Any type not listed above yields null, including one registered through
            // addCardTypes.
            return null;
        }
    }
}
