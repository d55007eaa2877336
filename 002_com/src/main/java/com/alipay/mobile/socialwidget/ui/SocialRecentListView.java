/*
 * Shows recent chat sessions as a list whose rows come from a Cursor supplied by the adapter, and
 * reacts to taps and long presses on those rows. A tap first stores the row in the last-clicked
 * fields. It then does one of four things: marks a whole box read on a background executor and
 * opens that box's page, launches the new-friends app, opens a chat, or passes the row's uri to a
 * scheme handler. A long press builds a context menu from the row's columns. onMenuItemSelected
 * maps the menu ids from that menu onto changes in the recent-session store, calls to the contact
 * service, broadcasts, or confirmation dialogs before a delete. The static delete helpers remove
 * messages and session rows for each kind of box, and clearExpiredTips drops timed-out tips from
 * the adapter's shared tip map.
 */
package com.alipay.mobile.socialwidget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialDialogHelper;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionTip;
import com.alipay.mobile.socialcontactsdk.contact.util.FriendsInfoUtil;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.alipay.mobile.socialwidget.util.LogAgentUtil;
import com.alipay.mobile.socialwidget.util.RecentListViewHeader;
import com.alipay.mobile.socialwidget.util.WidgetHelperUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 最近列表
 */
public class SocialRecentListView extends APListView implements OnItemClickListener, OnItemLongClickListener {

    /**
     * Host application whose micro-application context is used to find services, start pages and
     * launch apps; onItemClick and getUrgentExecutor dereference it, so it must be set before
     * either runs.
     */
    ActivityApplication applicationContext;

    /**
     * Pins and unpins friends or groups for menu ids 3 and 4, returning optional toast text, and
     * unpins contacts in deleteChat and deleteGroupChat.
     */
    SocialSdkContactService contactService;

    MultimediaImageService imageService;

    /**
     * Filled lazily by getUrgentExecutor; read it only through that method.
     */
    private ThreadPoolExecutor urgentExecutor;

    /**
     * Set from the constructor's context and used for string lookups, dialogs, the context menu
     * and toasts.
     */
    Activity activity;

    /**
     * Holds the sessionTips map that clearExpiredTips prunes and that onItemClick clears for
     * single chats; clearExpiredTips does nothing while this is null.
     */
    RecentSessionCursorAdapter sessionAdapter;

    /**
     * Time, type, id and stranger flag of the last tapped row, all written together by
     * recordLastItem.
     */
    long lastClickTime;
    int lastItemType;
    String lastItemId;
    /**
     * Set by recordLastItem: -1 when the last tapped row used a point-style badge, otherwise half
     * its unread count rounded down.
     */
    int scrollOffset;
    // 是否陌生人
    boolean lastIsStranger;

    /**
     * The cast requires an Activity, so building this view with any other Context throws
     * ClassCastException in every constructor.
     */
    private void bindActivity(Context context) {
        activity = (Activity) context;
    }

    public SocialRecentListView(Context context) {
        super(context);
        bindActivity(context);
    }

    public SocialRecentListView(Context context, AttributeSet atts) {
        super(context, atts);
        bindActivity(context);
    }

    public SocialRecentListView(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        bindActivity(context);
    }

    /**
     * 长按菜单点击埋点
     */
    static void logMenuClick(int menuId, int itemType, boolean isStranger) {
        Map<String, String> params = new HashMap<>();
        // Maps a menu id to the function number sent to the click log: ids 1 and 2 swap, 3 and 4
        // keep their value, 5 becomes 0, 6 and 7 swap, 8 becomes 5, and any other id is sent
        // unchanged. For example, delete (5) is logged as "0".
        int functionId = menuId;
        // 菜单id转换为埋点的功能编号
        switch (menuId) {
            case 1:
                functionId = 2;
                break;
            case 2:
                functionId = 1;
                break;
            case 3:
                functionId = 3;
                break;
            case 4:
                functionId = 4;
                break;
            case 5:
                functionId = 0;
                break;
            case 6:
                functionId = 7;
                break;
            case 7:
                functionId = 6;
                break;
            case 8:
                functionId = 5;
                break;
            default:
                break;
        }
        params.put("functionname", String.valueOf(functionId));
        // usertype is built the same way as in the tap log, from the session type and the stranger
        // flag through RecentSession.sessionTypeToLogType.
        params.put("usertype", String.valueOf(RecentSession.sessionTypeToLogType(itemType, isStranger)));
        SpmLogger.spmClick("a21.b375.c3271.d4684", null, null, null, params);
    }

    /**
     * 处理长按菜单的选择
     */
    static void onMenuItemSelected(SocialRecentListView view, int menuId, String sessionId, int itemType, String itemId,
                                   String title, String lastSenderIds) {
        // Fetched on every call, including menu ids 6 to 8 that never use it.
        RecentSessionDaoOp sessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        SocialLogger.info("SocialSdk_PersonalBase", "menuid:" + menuId);
        // Menu ids are the ones onItemLongClick builds: 1 read, 2 unread, 3 pin, 4 unpin, 5
        // delete, 6 blacklist, 7 unsubscribe, 8 sweep.
        switch (menuId) {
            case 1:
                sessionDaoOp.markSessionRead(sessionId);
                // Internal types only update the store; every other type also broadcasts the
                // change with its action string and title.
                if (!RecentSession.isInternalType(itemType)) {
                    WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentmarkread", title);
                }
                break;
            case 2:
                sessionDaoOp.markSessionUnread(sessionId);
                if (!RecentSession.isInternalType(itemType)) {
                    WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentmarkunread", title);
                }
                break;
            case 3:
                // Internal types are pinned through the contact service, which may return toast
                // text. Other types go through the recent-session store and are then reported
                // through sendRecentExternalChangeBroadcast.
                if (RecentSession.isInternalType(itemType)) {
                    String toast = view.contactService.markFriendOrGroupTop(itemType, itemId, true);
                    // The toast is shown only when the host is a BaseFragmentActivity; in any
                    // other activity the returned text is dropped.
                    if (toast != null && view.activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) view.activity).toast(toast, 0);
                    }
                    break;
                }
                // Non-internal types set the session's top flag to TRUE in the store and then
                // broadcast recentmarktop.
                sessionDaoOp.operateRecentSession(sessionId, RecentSession.getItemType(itemType), itemId, "top", Boolean.TRUE, false);
                WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentmarktop", title);
                break;
            case 4:
                // Same split as pinning but with false; the store call's last argument is true
                // here and false in the pin branch.
                if (RecentSession.isInternalType(itemType)) {
                    String toast = view.contactService.markFriendOrGroupTop(itemType, itemId, false);
                    if (toast != null && view.activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) view.activity).toast(toast, 0);
                    }
                    break;
                }
                sessionDaoOp.operateRecentSession(sessionId, RecentSession.getItemType(itemType), itemId, "top", Boolean.FALSE, true);
                WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentmarkuntop", title);
                break;
            // Every path in this block ends in break or return, so a delete never falls into case
            // 6. The box types -1, 3, 6 and 104 each get their own confirmation dialog and
            // listener, and nothing is deleted until the listener runs.
            case 5: {
                SocialDialogHelper dialogHelper = new SocialDialogHelper(view.activity);
                if (-1 == itemType) {
                    // The stranger box's listener receives lastSenderIds rather than the session
                    // id.
                    dialogHelper.alert(null, view.activity.getString(R.string.delete_session_stranger_box),
                            view.activity.getString(R.string.delete_confirm),
                            new ConfirmSessionActionListener(view, lastSenderIds, sessionDaoOp),
                            view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                    break;
                }
                if (3 == itemType) {
                    dialogHelper.alert(null, view.activity.getString(R.string.delete_session_discuss_box),
                            view.activity.getString(R.string.delete_confirm),
                            new ConfirmSessionAction2Listener(view, sessionId, sessionDaoOp),
                            view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                    break;
                }
                if (6 == itemType) {
                    // The message box listener receives both the sender ids and the session id.
                    dialogHelper.alert(null, view.activity.getString(R.string.delete_session_private_box),
                            view.activity.getString(R.string.delete_confirm),
                            new ConfirmSessionAction3Listener(view, lastSenderIds, sessionId, sessionDaoOp),
                            view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                    break;
                }
                if (104 == itemType) {
                    dialogHelper.alert(null, view.activity.getString(R.string.delete_session_ta_box),
                            view.activity.getString(R.string.delete_confirm),
                            new ConfirmSessionAction4Listener(view, sessionId, sessionDaoOp),
                            view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                    break;
                }
                // Type -2 is deleted at once with no dialog and no broadcast. Types 1 and 2 ask
                // first, with listeners that get the item id and session id. Any other type is
                // deleted at once and broadcast as recentdelete.
                switch (itemType) {
                    case -2:
                        sessionDaoOp.deleteRecentSession(sessionId);
                        return;
                    case 1:
                        dialogHelper.alert(null, view.activity.getString(R.string.delete_session_chat),
                                view.activity.getString(R.string.delete_confirm),
                                new ConfirmRemoveSessionListener(view, itemId, sessionId, sessionDaoOp),
                                view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                        return;
                    case 2:
                        dialogHelper.alert(null, view.activity.getString(R.string.delete_session_group),
                                view.activity.getString(R.string.delete_confirm),
                                new ConfirmRemoveSessionAltListener(view, itemId, sessionId, sessionDaoOp),
                                view.activity.getString(R.string.delete_cancel), null, null, Boolean.TRUE, Boolean.TRUE);
                        return;
                    default:
                        sessionDaoOp.deleteRecentSession(sessionId);
                        WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentdelete", title);
                        return;
                }
            }
            case 6:
                // Blacklists the row's user through FriendsInfoUtil; the recent-session store is
                // not touched here.
                FriendsInfoUtil.setOrCancelBlacklist(view.activity, itemId, false, true, null);
                break;
            case 7:
                // Unsubscribe (7) and sweep (8) only send a broadcast; nothing in the store
                // changes in this method.
                WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentUnfollow", title);
                break;
            case 8:
                WidgetHelperUtil.sendRecentExternalChangeBroadcast(RecentSession.getItemType(itemType), itemId, "recentCancelVip", title);
                break;
            default:
                break;
        }
    }

    /**
     * 删除讨论组盒子及其消息
     */
    static void deleteDiscussionBox(SocialRecentListView view, String sessionId, RecentSessionDaoOp sessionDaoOp) {
        // Removes the box row, then every discussion recent session of kind 30, then all
        // discussion messages through the chat service looked up by its interface name.
        sessionDaoOp.deleteRecentSession(sessionId);
        UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                .deleteAllRecentSession(30);
        ((SocialSdkChatService) view.applicationContext.getMicroApplicationContext()
                .findServiceByInterface(SocialSdkChatService.class.getName())).deleteAllDiscussionChatMsg();
    }

    /**
     * 删除单聊会话及其消息
     */
    static void deleteChat(SocialRecentListView view, String userId, String sessionId, RecentSessionDaoOp sessionDaoOp) {
        // Deletes the user's messages, unpins the contact as type 1, and only then removes the
        // session row.
        UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, userId).deleteAllMsgs();
        view.contactService.markFriendOrGroupTop(1, userId, false);
        sessionDaoOp.deleteRecentSession(sessionId);
    }

    /**
     * 删除陌生人盒子里的会话及消息，userIds以逗号分隔
     */
    static void deleteStrangerBox(String userIds, RecentSessionDaoOp sessionDaoOp) {
        // userIds must be non-null. For "a,b" each user's messages are deleted and a session id is
        // composed with type "1". Both rows are then removed in a single deleteRecentSessions
        // call.
        String[] ids = userIds.split(",");
        List<String> sessionIds = new ArrayList<>();
        for (String userId : ids) {
            UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, userId).deleteAllMsgs();
            sessionIds.add(BaseHelperUtil.composeId("1", userId));
        }
        sessionDaoOp.deleteRecentSessions(sessionIds);
    }

    /**
     * 删除消息盒子里的消息，userIds以逗号分隔
     */
    static void deletePrivateMsgBox(String userIds, String sessionId, RecentSessionDaoOp sessionDaoOp) {
        // Clears private messages for each comma-separated user, then removes the box row, then
        // every discussion recent session of kind 7.
        String[] ids = userIds.split(",");
        for (String userId : ids) {
            UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, userId).deleteAllMsgs();
        }
        sessionDaoOp.deleteRecentSession(sessionId);
        UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                .deleteAllRecentSession(7);
    }

    /**
     * 删除ta的会话盒子及其消息
     */
    static void deleteTaBox(SocialRecentListView view, String sessionId, RecentSessionDaoOp sessionDaoOp) {
        // The preference key is "TA_reconmment_data" followed by the current user id, so only the
        // current user's entry is removed.
        SocialPreferenceManager.remove(1, "TA_reconmment_data" + BaseHelperUtil.obtainUserId());
        SocialSdkChatService chatService = (SocialSdkChatService) view.applicationContext.getMicroApplicationContext()
                .findServiceByInterface(SocialSdkChatService.class.getName());
        // Deletes both discussion and private messages, then the box row, then recent sessions of
        // kinds 7 and 30. These are the two kinds that deletePrivateMsgBox and deleteDiscussionBox
        // clear separately.
        chatService.deleteAllDiscussionChatMsg();
        chatService.deleteAllPrivateChatMsg();
        sessionDaoOp.deleteRecentSession(sessionId);
        DiscussionRecentSessionDaoOp discussionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        discussionDaoOp.deleteAllRecentSession(7);
        discussionDaoOp.deleteAllRecentSession(30);
    }

    /**
     * 删除群聊会话及其消息
     */
    static void deleteGroupChat(SocialRecentListView view, String groupId, String sessionId, RecentSessionDaoOp sessionDaoOp) {
        // Same order as deleteChat, but using the group message store and type 2 for unpinning.
        UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, groupId).deleteAllMsgs();
        view.contactService.markFriendOrGroupTop(2, groupId, false);
        sessionDaoOp.deleteRecentSession(sessionId);
    }

    final ThreadPoolExecutor getUrgentExecutor() {
        // The urgent executor is acquired from TaskScheduleService on the first call, and later
        // calls return the cached instance.
        if (urgentExecutor == null) {
            urgentExecutor = ((TaskScheduleService)applicationContext.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(ScheduleType.URGENT);
        }
        return urgentExecutor;
    }

    /**
     * Scans rows after from and returns the first matching index, or 0 when none matches, so a
     * result of 0 can mean either row 0 or no match. With point true, a row matches when its
     * unread count is above 0 and its style is not "no", even if it is set to do-not-disturb. With
     * point false, the row must also not be do-not-disturb and not point-style.
     */
    final int findNextUnreadIndex(final int from, boolean point) {
        final int count = getAdapter().getCount();
        int targetIndex = 0;
        for (int i = from + 1; i < count; i++) {
            // 首行有对应的横幅时停止查找
            if (i == 0 && ((point && RecentListViewHeader.hasUnreadPointBanner()) || (!point && RecentListViewHeader.hasUnreadNumBanner()))) {
                break;
            }
            final Cursor cursor = (Cursor)getAdapter().getItem(i);
            // A null row is skipped and the scan goes on.
            if (cursor != null) {
                // 未读数
                final int unread = cursor.getInt(cursor.getColumnIndex("unread"));
                // 是否免打扰
                final boolean notDisturb = cursor.getShort(cursor.getColumnIndex("notDisturb")) == 1;

                // 样式
                String redPointStyle = cursor.getString(cursor.getColumnIndex("redPointStyle"));

                if (point) {
                    if (unread > 0 && !"no".equals(redPointStyle)) {
                        return i;
                    }
                } else {
                    // Example: unread 3, not do-not-disturb, style point matches only in point
                    // mode; style "no" never matches.
                    if (!notDisturb && unread > 0 && !BadgeView.STYLE_POINT.equals(redPointStyle) && !"no".equals(redPointStyle)) {
                        return i;
                    }
                }
            }
        }
        // targetIndex is never reassigned, so reaching this line always returns 0.
        return targetIndex;
    }

    /**
     * 清除过期的会话提示，有变化时刷新列表
     */
    public final void clearExpiredTips() {
        if (sessionAdapter != null) {
            RecentSessionCursorAdapter adapter = sessionAdapter;
            if (adapter.sessionTips != null) {
                long now = System.currentTimeMillis();
                boolean changed = false;
                // Entries are removed through both iterators, not the map or list, so the nested
                // loops don't throw ConcurrentModificationException.
                Iterator keyIterator = adapter.sessionTips.keySet().iterator();
                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    List tips = (List) adapter.sessionTips.get(key);
                    Iterator tipIterator = tips.iterator();
                    while (tipIterator.hasNext()) {
                        RecentSessionTip tip = (RecentSessionTip) tipIterator.next();
                        // A tip counts as expired only when its expire time in milliseconds is
                        // strictly before now; a tip expiring exactly now is kept.
                        if (tip.expire < now) {
                            changed = true;
                            tipIterator.remove();
                            SocialLogger.debug("wd", "onHomePageBack: expire:" + tip.sessionId + "->" + tip.expire + ":" + tip.priority);
                        }
                    }
                    // Any key whose list is empty after the scan is dropped, including one whose
                    // list was already empty.
                    if (tips.isEmpty()) {
                        keyIterator.remove();
                    }
                }
                // The list is redrawn only when at least one tip expired; dropping an
                // already-empty key does not refresh it.
                if (changed) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void recordLastItem(final int itemType, final String id, final String pointInfo, boolean isStranger, int unread) {
        lastClickTime = System.currentTimeMillis();
        lastItemType = itemType;
        lastItemId = id;
        lastIsStranger = isStranger;

        // Compares the badge style to BadgeView.STYLE_POINT; a null pointInfo does not match and
        // goes to the unread branch.
        if (TextUtils.equals(BadgeView.STYLE_POINT, pointInfo)) {
            scrollOffset = -1;
        } else {
            // Integer division rounds down: unread 7 gives 3 and unread 1 gives 0.
            scrollOffset = unread / 2;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = getAdapter().getItem(position);
        // A null row is ignored; the tap is then neither logged nor recorded.
        if (null != obj) {
            final Cursor cursor = (Cursor)obj;
            MicroApplicationContext microApplicationContext = applicationContext.getMicroApplicationContext();

            int itemType = cursor.getInt(cursor.getColumnIndex("itemType"));
            int unread = cursor.getInt(cursor.getColumnIndex("unread"));
            String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
            boolean isStranger = cursor.getShort(cursor.getColumnIndex("isStranger")) == 1;
            // 点击日志
            LogAgentUtil.logItemClick(RecentSession.sessionTypeToLogType(itemType, isStranger), itemId, unread, position);

            // 红点样式
            String pointInfo = cursor.getString(cursor.getColumnIndex("redPointStyle"));

            // Recorded before the switch, so every type, including ones that open another page or
            // app, updates the last-clicked fields.
            recordLastItem(itemType, itemId, pointInfo, isStranger, unread);

            // Types -1, 6, 3 and 104 each queue their own mark-read task on BackgroundExecutor,
            // then start their page and return without opening a chat or logging unread counts.
            switch (itemType) {
                case -1:
                    // 后台处理未读
                    BackgroundExecutor.execute(new MarkAllSessionsReadTask(this));

                    // 如果是陌生人的话，去陌生人列表
                    final Intent intent = new Intent(microApplicationContext.getApplicationContext(), StrangerSessionPage_.class);
                    microApplicationContext.startActivity(applicationContext, intent);
                    return;
                case 6:
                    // 消息盒子
                    LogAgentUtil.logMessageboxClick();

                    // 后台关掉未读
                    BackgroundExecutor.execute(new MarkSessionsReadType6Task(this));

                    // 消息盒子去会话列表
                    final Intent privateMsg = new Intent(microApplicationContext.getApplicationContext(), PrivateMsgSessionPage_.class);
                    microApplicationContext.startActivity(applicationContext, privateMsg);
                    return;
                case 3:
                    // 后台关掉未读
                    BackgroundExecutor.execute(new MarkSessionsReadType3Task(this));

                    // 讨论组去会话列表
                    final Intent discussion = new Intent(microApplicationContext.getApplicationContext(), DiscussionSessionPage_.class);
                    microApplicationContext.startActivity(applicationContext, discussion);
                    return;
                case 104:
                    // ta的会话列表
                    // 后台关掉未读
                    BackgroundExecutor.execute(new MarkSessionsReadType104Task(this));

                    final Intent taList = new Intent(microApplicationContext.getApplicationContext(), TaSessionPage_.class);
                    // Only the ta page gets an actionType extra.
                    taList.putExtra("actionType", "taList");
                    microApplicationContext.startActivity(applicationContext, taList);
                    return;
                case -2:
                    // 新的朋友页
                    final Bundle bundle = new Bundle();
                    bundle.putString("actionType", "newFriends");
                    // Type -2 returns here, before the chat-opening code, after launching the
                    // new-friends app with actionType "newFriends".
                    microApplicationContext.startApp("", "20000820", bundle); // 调起新的朋友界面
                    return;
                case 1:
                    // 清掉该会话的提示
                    String _id = cursor.getString(cursor.getColumnIndex("_id"));
                    if (sessionAdapter.sessionTips != null) {
                        List tips = (List) sessionAdapter.sessionTips.get(_id);
                        if (tips != null) {
                            tips.clear();
                        }
                    }
                    break;
                case 2:
                    // Group chats go straight to openChatWithUser without touching tips.
                    break;
                default:
                    // Every other type hands its uri to openRecentSessionScheme and returns, which
                    // skips the chat launch and the unread log.
                    final String uri = cursor.getString(cursor.getColumnIndex("uri"));
                    WidgetHelperUtil.openRecentSessionScheme(itemType, itemId, unread, uri);
                    return;
            }

            // 打开会话
            AppLaunchUtil.openChatWithUser(itemId, String.valueOf(itemType), false);

            // 未读数日志
            if (unread > 1) {
                // Logged only when unread is above 1. param3 carries unread halved, so 5 is logged
                // as "2".
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("SocialChat");
                behavor.setLoggerLevel(1);
                behavor.setUserCaseID("UC-HB-2016-37");
                behavor.setSeedID("HB2016-unreadMsgCntInFriends");
                behavor.setParam1(itemType + "");
                behavor.setParam2(itemId);
                behavor.setParam3((unread / 2) + "");
                LoggerFactory.getBehavorLogger().click(behavor);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        final Cursor obj = (Cursor)getAdapter().getItem(position);

        // A null row logs an error and returns true, so the long press is consumed and no menu is
        // shown.
        if (obj == null) {
            SocialLogger.error("SocialSdk_PersonalBase", "朋友tab long click cursor失效 " + (obj == null));
            return true;
        }

        // _id is the session id the store uses, and itemId is the user or group id; both are
        // passed on to the menu listener.
        final String mItemId = obj.getString(obj.getColumnIndex("_id"));
        final int mItemType = obj.getInt(obj.getColumnIndex("itemType"));
        final boolean isPrivateMsg = mItemType == 6;
        final String mId = obj.getString(obj.getColumnIndex("itemId"));
        final boolean mIsStranger = obj.getShort(obj.getColumnIndex("isStranger")) == 1;
        final String mTitle = obj.getString(obj.getColumnIndex("displayName"));
        final int mGroupCount = obj.getInt(obj.getColumnIndex("groupCount"));

        final String mLastSender = obj.getString(obj.getColumnIndex("lastSenderId"));
        // 创建长按菜单
        final List<MenuItem> menuItems = new ArrayList<MenuItem>();

        // 陌生人可以添加黑名单
        if (mIsStranger) {
            // Stranger rows get the blacklist entry (6) as the first item.
            MenuItem blacklist = new MenuItem();
            blacklist.mItemId = 6;
            blacklist.mItemText = activity.getString(R.string.list_menu_add_blacklist);
            menuItems.add(blacklist);
        }

        // When marking is allowed, a row with no unread messages offers mark unread (2) and any
        // other row offers mark read (1).
        if (RecentSession.canMarkRead(mItemType, mGroupCount)) {
            final int unread = obj.getInt(obj.getColumnIndex("unread"));
            if (unread == 0) {
                MenuItem unRead = new MenuItem();
                unRead.mItemId = 2;
                unRead.mItemText = activity.getString(R.string.list_menu_unread);
                menuItems.add(unRead);
            } else {
                MenuItem read = new MenuItem();
                read.mItemId = 1;
                read.mItemText = activity.getString(R.string.list_menu_read);
                menuItems.add(read);
            }
        }

        // 置顶或取消置顶
        if (RecentSession.canMakeTop(mItemType, mGroupCount)) {
            // A top column of 1 offers unpin (4); any other value offers pin (3).
            final boolean top = obj.getShort(obj.getColumnIndex("top")) == 1;
            if (top) {
                MenuItem untop = new MenuItem();
                untop.mItemId = 4;
                untop.mItemText = activity.getString(R.string.list_menu_untop);
                menuItems.add(untop);
            } else {
                MenuItem topItem = new MenuItem();
                topItem.mItemId = 3;
                topItem.mItemText = activity.getString(R.string.list_menu_top);
                menuItems.add(topItem);
            }
        }
        // With a group count of 0 or less, only type -5 gets sweep (8) and unsubscribe (7), and it
        // gets both unconditionally. With a positive count, the listed types get neither, and
        // other types get each one only if RecentSession allows it for that count.
        if (mGroupCount <= 0)
        {
            // 订阅号的处理
            if (-5 == mItemType) {
                // 扫一扫
                MenuItem sweep = new MenuItem();
                sweep.mItemId = 8;
                sweep.mItemText = activity.getString(R.string.list_menu_sweep);
                menuItems.add(sweep);

                // 取消关注
                MenuItem unsubscribe = new MenuItem();
                unsubscribe.mItemId = 7;
                unsubscribe.mItemText = activity.getString(R.string.list_menu_unsubscribe);
                menuItems.add(unsubscribe);
            }
        } else {
            // 以下类型不显示扫一扫和取消关注
            boolean canDelete = true;
            // canDelete only decides the sweep and unfollow entries; the delete entry below is
            // added to every menu.
            switch (mItemType) {
                case -2:
                case -1:
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                case 30:
                case 104:
                    canDelete = false;
                    break;
                default:
                    canDelete = true;
                    break;
            }
            if (canDelete) {
                if (RecentSession.canMakeSweep(mGroupCount)) {
                    MenuItem sweep = new MenuItem();
                    sweep.mItemId = 8;
                    sweep.mItemText = activity.getString(R.string.list_menu_sweep);
                    menuItems.add(sweep);
                }
                if (RecentSession.canMakeUnfollow(mGroupCount)) {
                    MenuItem unfollow = new MenuItem();
                    unfollow.mItemId = 7;
                    unfollow.mItemText = activity.getString(R.string.list_menu_unsubscribe);
                    menuItems.add(unfollow);
                }
            }
        }

        // 删除，大家都能删除
        MenuItem delete = new MenuItem();
        delete.mItemId = 5;
        // Delete is always the last entry; type 6 rows use the private-message delete label
        // instead of the generic one.
        delete.mItemText = isPrivateMsg ? activity.getString(R.string.list_menu_delete_private_msg) : activity.getString(R.string.list_menu_delete);
        menuItems.add(delete);

        final SingleChoiceContextMenu menu = new SingleChoiceContextMenu(activity);
        // The menu is titled with displayName. The listener gets values already read from the
        // cursor, not the cursor itself.
        menu.showDialog(mTitle, menuItems,
                new SessionItemSelectListener(this, mItemType, mIsStranger, mItemId, mId, mTitle, mLastSender));

        // Returning true in every path marks the long press as handled, so no click follows it.
        return true;
    }

}
