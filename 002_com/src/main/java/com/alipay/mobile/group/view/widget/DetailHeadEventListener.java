/*
 * Maps named sub-view events from a card in a DetailHeadLayout header to that layout's actions.
 * The string overload chooses by viewName, and for the title also by subViewName. Tag taps on a
 * "topic" header return true. Logo taps and user-tag title taps open the info area when profiles
 * are enabled. Link taps go to reportComplaint. The View-based overload and the whole-card
 * overload always return false.
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

/**
 * 事件监听器
 *
 */
final class DetailHeadEventListener implements CardEventListener {
    private final DetailHeadLayout owner;

    DetailHeadEventListener(DetailHeadLayout detailHeadLayout) {
        this.owner = detailHeadLayout;
    }

    @Override
    public final boolean onSubViewEventTrigger(BaseCard card, String viewName, String subViewName) {
        // Starts false, so a view name that matches no branch is reported as false.
        boolean retVal = false;
        if ("id_text_tag".equals(viewName) && "topic".equals(owner.headerTitle)) { // 话题详情点击分类，不执行跳转
            retVal = true;
        } else if ("TopBar_logo".equals(viewName)) {
            // With profiles disabled, the result comes from GroupUtil.isNoActionWidget with the
            // fixed key "inCard", and nothing is opened.
            if (GroupUtil.isProfileEnabled()) {
                retVal = owner.openInfoArea(card);
            } else {
                retVal = GroupUtil.isNoActionWidget("inCard");
            }
        } else if ("TopBar_title".equals(viewName) && "tag_user".equals(subViewName)) {
            if (GroupUtil.isProfileEnabled()) {
                retVal = owner.openInfoArea(card);
            } else {
                retVal = GroupUtil.isNoActionWidget("inCard");
            }
        } else if("id_linkbox".equals(viewName) || "id_text_url".equals(viewName)){
            // Link-box and URL-text taps both pass subViewName and the card to reportComplaint,
            // which supplies the result.
            retVal = owner.reportComplaint(subViewName, card);
        }
        return retVal;
    }

    @Override
    public final boolean onSubViewEventTrigger(BaseCard baseCard, View view, String s) {
        return false;
    }
    
    @Override
    public final boolean onWholeEventTrigger(BaseCard baseCard, String s) {
        return false;
    }
}
