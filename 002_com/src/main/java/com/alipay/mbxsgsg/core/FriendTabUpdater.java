package com.alipay.mbxsgsg.core;

import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.friends.FriendstabAccessServiceImpl;
import com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl;
import com.alipay.mbxsgsg.app.MessageAppInfo;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.List;

/**
 * Carries what a sync batch or a recall changed to the rest of the message box: the observers of
 * the message list are told, and the message box entry of the friends tab is refreshed.
 */
public final class FriendTabUpdater {
    private static final String TAG = "MsgBoxStatic_FriendTabUpdater";
    private final FriendstabAccessService friendstabService = new FriendstabAccessServiceImpl();

    /**
     * A delete changes the friends tab only while it still shows the message box entry.
     */
    public static boolean needUpdateFriendTab() {
        SocialSdkContactService contactService = ServiceLocator.getSocialContactService();
        MessageAppRegistry.getInstance();
        MessageAppInfo appInfo = MessageAppRegistry.getAppByName(MessageAppRegistry.getShortNameByType("MSG-BOX"));
        if (contactService == null) {
            return false;
        }
        return contactService.queryRecentStatusExternal(appInfo.friendItemType, appInfo.friendItemId) != null;
    }

    /**
     * Whatever the recall did to the stores, the list is told to reload.
     */
    public final void applyRecall(List recallModels) {
        if (recallModels != null && !recallModels.isEmpty()) {
            notifyObservers();
        }
    }

    /**
     * Called with the signed-in user's messages that a batch deleted or updated.
     */
    public final void updateMessages(List deletedMessages, List updatedMessages) {
        if ((deletedMessages != null && !deletedMessages.isEmpty()) || (updatedMessages != null && !updatedMessages.isEmpty())) {
            notifyObservers();
        }
    }

    /**
     * Only the signed-in user's friends tab is refreshed.
     */
    public final void refreshFriendTab(boolean needUpdate, String userId) {
        if (!needUpdate || !StringUtils.equals(userId, CurrentUserHolder.getUserId())) {
            return;
        }
        LogCatUtil.debug(TAG, "refreshFriendTab: userId=" + userId);
        MessageAppRegistry.getInstance();
        friendstabService.updateFriendsExternalByAppType(MessageAppRegistry.getShortNameByType("MSG-BOX"));
    }

    private static void notifyObservers() {
        MsginfoObservableServiceImpl.getObservable().notifyObservers();
    }
}
