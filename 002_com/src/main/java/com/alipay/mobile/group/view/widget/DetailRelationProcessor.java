/*
 * Gives a card widget the relation map passed in at construction. getRelationMap returns that same
 * Map reference on every call, so later changes made through it by the creator are seen.
 */
package com.alipay.mobile.group.view.widget;

import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.Map;

/**
 * 关联关系
 *
 */
final class DetailRelationProcessor implements RelationProcessor {
    private final DetailHeadLayout owner;
    private final Map relationMap;
    
    DetailRelationProcessor(DetailHeadLayout detailHeadLayout, Map map) {
        this.owner = detailHeadLayout;
        this.relationMap = map;
    }

    @Override
    public final Map getRelationMap() {
        return this.relationMap;
    }
}
