/*
 * Handles a long press on a chat bubble. It looks up the followed account behind the message and
 * shows the bubble's pop-up menu unless that account's business type passes the life-prefix check.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;

import java.sql.SQLException;

final class ChatItemLongClickListener implements View.OnLongClickListener {
    final String msgId;
    final String msgText;
    final ChatCardBase holder;
    final ExtendedChatMessage message;
    final boolean shareable;
    final MessageRenderer factory;

    ChatItemLongClickListener(MessageRenderer factory, ExtendedChatMessage message, ChatCardBase holder, boolean shareable, String msgText, String msgId) {
        this.factory = factory;
        this.message = message;
        this.holder = holder;
        this.shareable = shareable;
        this.msgText = msgText;
        this.msgId = msgId;
    }

    /**
     * The lookup keys on the signed-in user and the message's recipient id. A SQLException is
     * logged and leaves baseInfo null, which means the menu is shown.
     */
    public final boolean onLongClick(View clickedView) {
        FollowAccountBaseInfo baseInfo = null;

        try {
            baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), this.message.toId);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("LongClickShare getFollowAccountBaseInfo", e);
        }

        // A shown menu consumes the long press, so no click follows when the finger lifts.
        if(baseInfo == null || !LifePrefixChecker.isLifePrefixed(baseInfo.bizType)) {
            this.factory.showPopMenu(this.holder.bubbleItems, this.message, clickedView, this.holder, this.msgId);
            return true;
        }

        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // view still runs.
        return false;
    }
}
