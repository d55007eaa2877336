/*
 * Shared singleton that turns a card's native template style into a configured layout helper. A
 * sparse array maps each layout-helper type code to a prototype. createLayoutHelper looks up the
 * prototype for the style's type, clones it, sets the card's item count and applies the style.
 * Only type 1, a linear helper, is registered.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.util.SparseArray;

import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.socialcardwidget.layouthelper.layout.BaseLayoutHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.layout.LinearLayoutHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CardStyleMetaData;

/**
 * 布局生成工厂
 */

final class LayoutHelperFactory {

    /**
     * Created at class load, so all callers share one prototype table.
     */
    private static LayoutHelperFactory instance = new LayoutHelperFactory();

    // 布局类型 -> 布局Helper
    SparseArray helpers;

    private LayoutHelperFactory() {
        helpers = new SparseArray();

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        helpers.put(1, linearLayoutHelper);

    }

    public static LayoutHelperFactory getInstance() {
        return instance;
    }

    /**
     * 生成布局
     *
     * @param cardInfo (所属卡片)
     */
    final BaseLayoutHelper createLayoutHelper(CardInfo2 cardInfo) {

        // 找出布局样式
        NativeTemplateEntity nativeTemplate = cardInfo.templateEntity;

        if (nativeTemplate != null) {

            CardStyleMetaData layoutStyleEntity = nativeTemplate.getCardStyleMetaData();
            if (layoutStyleEntity != null) {

                // 根据布局样式type 查找相应 布局Helper
                BaseLayoutHelper layoutHelper = (BaseLayoutHelper) helpers.get(layoutStyleEntity.getLayoutHelperType());

                if (layoutHelper != null) {

                    // Cloning leaves the registered prototype untouched, so each card gets its own
                    // item count and style instead of sharing one instance.
                    layoutHelper = layoutHelper.cloneMySelf();

                    // 设置条目数量
                    layoutHelper.setItemCount(cardInfo.itemCount);

                    // 解析布局样式
                    layoutHelper.configStyle(layoutStyleEntity);

                    return layoutHelper;

                }
            }
        }

        // Null when the card has no template, the template has no style, or the style's type is
        // not registered.
        return null;
    }

}
