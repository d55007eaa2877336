/*
 * Single-method contract that hands out a raw Map of relations.
 */
package com.alipay.mobile.socialcardwidget.service.listener;

import java.util.Map;

public interface RelationProcessor {
    Map getRelationMap();
}
