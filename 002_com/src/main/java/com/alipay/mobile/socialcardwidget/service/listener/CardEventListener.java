/*
 * Receives taps on a card, either on the whole card with event data or on a sub-view named by a
 * string view id. The constants are those view ids plus one tag type. The two sub-view overloads
 * differ only in passing the event data string or the tapped View itself. Each method returns a
 * boolean whose meaning is left to the implementer.
 */
package com.alipay.mobile.socialcardwidget.service.listener;

import android.view.View;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

public interface CardEventListener {
    public static final String ID_024_LIST = "id_024_list";
    public static final String ID_ACTION_OPT_MESSAGE = "Action_opt_message";
    public static final String ID_ACTION_PRAISE_PANEL = "Action_praise_panel";
    public static final String ID_ACTION_REWARD_PANEL = "Action_reward_panel";
    public static final String ID_LINK_BOX = "id_linkbox";
    public static final String ID_TEXT_TAG = "id_text_tag";
    public static final String ID_TEXT_URL = "id_text_url";
    public static final String ID_TOPBAR_IMG_LOGO = "TopBar_logo";
    public static final String ID_TOPBAR_TEXT_TITLE = "TopBar_title";
    public static final String TEXT_TAG_USER = "tag_user";

    boolean onSubViewEventTrigger(BaseCard baseCard, String viewId, String eventData);

    boolean onSubViewEventTrigger(BaseCard baseCard, View view, String viewId);

    boolean onWholeEventTrigger(BaseCard baseCard, String eventData);
}
