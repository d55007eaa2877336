package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.LbsInfoUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialwidget.util.NewFriendTabConfig;
import com.alipay.mobile.socialwidget.util.RecentCursorDataComparer;
import com.alipay.mobile.socialwidget.util.RecentHeaderDataLoader;

public final class SocialHomePage$LoadDataHandler extends Handler {
    final SocialHomePage owner;

    public SocialHomePage$LoadDataHandler(final SocialHomePage socialHomePage, final Looper looper) {
        super(looper);
        owner = socialHomePage;
    }

    @Override
    public final void handleMessage(final Message msg) {
        try {
            removeMessages(msg.what);
            switch (msg.what) {
                case 103 /* 会话提示更新 */: {
                    owner.loadRecentSessionTips();
                    owner.refreshListOnUi();
                    break;
                }
                case 105 /* 更新lbs */: {
                    owner.chatLbsStatus = LbsInfoUtil.getChatLbsStatus();
                    owner.refreshListOnUi();
                    break;
                }
                case 102 /* 讨论组 */:
                case 100: // 最近会话完全刷新
                case 101: // 最近会话补充刷新
                case 104: {
                    boolean configChanged = msg.what == 104 || hasMessages(104);
                    boolean expandColumns = msg.what != 100 || hasMessages(101)
                            || hasMessages(102) || hasMessages(104);
                    int newLoadType;
                    if (msg.what == 100 || hasMessages(100)) {
                        newLoadType = 100;
                    } else if (msg.what == 101 || hasMessages(101)) {
                        newLoadType = 101;
                    } else {
                        newLoadType = 102;
                    }
                    owner.removeLoadMessages();
                    try {
                        if (!SocialSdkLoadService.getService().sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED)) {
                            SocialLogger.info(owner.logTag, "sdk未加载,不加载朋友页数据");
                            return;
                        }
                    }
                    catch (Exception e) {
                        SocialLogger.error(owner.logTag, e);
                        return;
                    }
                    int loadType = newLoadType;
                    SocialLogger.info(owner.logTag, "开始加载朋友页类型" + loadType + ":" + configChanged + "," + expandColumns);
                    boolean needSpecial = !owner.dataLoaded || expandColumns;
                    if (TextUtils.isEmpty(owner.userId)) {
                        owner.userId = BaseHelperUtil.obtainUserId();
                    }
                    NewFriendTabConfig.reloadFilterTypes(configChanged);
                    Cursor[] data = null;
                    RecentSessionDaoOp db = UserIndependentCache.getCacheObj(owner.userId, RecentSessionDaoOp.class);
                    switch (loadType) {
                        case 100: // 最近会话完全刷新
                            data = db.loadRecentListCursor(true, needSpecial, NewFriendTabConfig.baseExcludeTypes,
                                    NewFriendTabConfig.excludeTypes);
                            break;
                        case 101:
                            data = db.loadRecentListCursor(false, needSpecial, NewFriendTabConfig.baseExcludeTypes,
                                    NewFriendTabConfig.excludeTypes);
                            break;
                        case 102: // 讨论组
                        case 104:
                            data = db.loadRecentListCursorSimple(NewFriendTabConfig.baseExcludeTypes,
                                    NewFriendTabConfig.excludeTypes);
                            break;
                        default:
                            data = db.loadRecentListCursor(true, needSpecial, NewFriendTabConfig.baseExcludeTypes,
                                    NewFriendTabConfig.excludeTypes);
                    }
                    if (data == null) {
                        SocialLogger.info(owner.logTag, "加载朋友页类型" + loadType + "未变");
                        return;
                    }
                    // 比较是否有变化
                    if (owner.cursorComparer == null) {
                        owner.cursorComparer = new RecentCursorDataComparer();
                    }
                    if (!owner.dataLoaded) {
                        owner.cursorComparer.extraRowHashes.clear();
                        owner.cursorComparer.rowHashes.clear();
                    }
                    boolean headerChanged = true;
                    try {
                        RecentCursorDataComparer comparer = owner.cursorComparer;
                        Cursor headerCursor = data[1];
                        RecentCursorDataComparer.collectColumnIndexes(headerCursor, comparer.extraColumnIndexes, true);
                        if (!comparer.extraColumnIndexes.isEmpty()) {
                            headerChanged = RecentCursorDataComparer.refreshRowHashes(headerCursor, comparer.extraRowHashes,
                                    comparer.extraColumnIndexes);
                        } else {
                            headerChanged = true;
                        }
                    } catch (Exception e) {
                        SocialLogger.error(owner.logTag, e);
                        headerChanged = true;
                    }
                    boolean listChanged = true;
                    try {
                        RecentCursorDataComparer comparer = owner.cursorComparer;
                        Cursor listCursor = data[0];
                        //条目过多时不逐条比较
                        if (listCursor.getCount() > 50) {
                            comparer.rowHashes.clear();
                            listChanged = true;
                        } else {
                            RecentCursorDataComparer.collectColumnIndexes(listCursor, comparer.columnIndexes, false);
                            if (!comparer.columnIndexes.isEmpty()) {
                                listChanged = RecentCursorDataComparer.refreshRowHashes(listCursor, comparer.rowHashes,
                                        comparer.columnIndexes);
                            } else {
                                listChanged = true;
                            }
                        }
                    } catch (Exception e) {
                        SocialLogger.error(owner.logTag, e);
                        listChanged = true;
                    }
                    SocialLogger.info(owner.logTag, "加载朋友页类型" + loadType + ":" + (data[0].getCount()) + "-" + headerChanged + "-" + listChanged);
                    if (!headerChanged && !listChanged) {
                        return;
                    }
                    if (owner.recentSessionTips == null) {
                        owner.loadRecentSessionTips();
                    }
                    if (owner.chatLbsStatus == null) {
                        owner.chatLbsStatus = LbsInfoUtil.getChatLbsStatus();
                    }
                    owner.recentCursor = data[0];
                    if(headerChanged) {
                        RecentHeaderDataLoader.updateFromCursor(data[1], owner.mContext);
                    }
                    owner.restoreContext();
                    if (TextUtils.isEmpty(owner.userId)) {
                        owner.userId = BaseHelperUtil.obtainUserId();
                    }
                    owner.unreadCount = UserIndependentCache.getCacheObj(owner.userId, RecentSessionDaoOp.class)
                            .queryTotalUnread(NewFriendTabConfig.filterTypes);
                    int pointCount = (owner.unreadCount < 0) ? 0 : owner.unreadCount;
                    if (owner.unreadPrefs == null) {
                        owner.unreadPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance()
                                .getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialunread");
                    }
                    if (TextUtils.isEmpty(owner.userId)) {
                        owner.userId = BaseHelperUtil.obtainUserId();
                    }
                    owner.unreadPrefs.putInt("unread_num_" + owner.userId, pointCount);
                    owner.unreadPrefs.commit();
                    if (!owner.friendDataReady && owner.getContactService().isFriendListLoaded()) {
                        owner.friendListLoaded = true;
                        AliAccountDaoOp accountOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                        long friendCount = accountOp.getFriendCount();
                        int recentCount = owner.recentCursor.getCount();
                        owner.friendDataReady = friendCount > 5 || recentCount > 3;
                    }
                    SocialLogger.info(owner.logTag, "加载朋友页类型" + loadType + ":" + owner.recentCursor.getCount() + "-未读"
                            + owner.unreadCount);
                    owner.pageLoaded = true;
                    owner.dataLoaded = true;
                    if (owner.mContext != null) {
                        try {
                            APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(1);
                            String bizRemindKey = BaseHelperUtil.obtainUserId() + "_BizRmeindColor";
                            String tmpBizRemindColorConfig = preferences.getString(bizRemindKey, null);
                            if (tmpBizRemindColorConfig != null) {
                                owner.bizRemindConfig = JSON.parseObject(tmpBizRemindColorConfig);
                            }
                        } catch (Exception e) {
                            SocialLogger.error(owner.logTag, e);
                        }
                        owner.mContext.runOnUiThread(new RefreshPageTask(owner, listChanged, headerChanged));
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            SocialLogger.error(owner.logTag, e);
        }
    }
}
