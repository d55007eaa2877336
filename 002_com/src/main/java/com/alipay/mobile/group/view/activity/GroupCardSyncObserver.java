/*
 * Receives sync notifications. For batches of SyncDownRemindOption on URIs whose fourth path
 * segment is "4", it turns each remind for the feed currently shown into an action code, a type
 * code and a Praise, Reward or Reply model. Each matching remind becomes its own RemindSyncTask,
 * posted to the activity's UI handler, which applies it to the detail screen. The feed id is read
 * once per batch. When feedDetail or its feed is null, only reminds with a null sid match.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.model.Reward;

import java.util.List;

final class GroupCardSyncObserver implements DataContentObserver {
    final GroupFeedDetailActivity activity;

    GroupCardSyncObserver(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object tranInfo) {
        if (tranInfo != null) {
            GroupFeedDetailActivity activity = this.activity;
            List<String> parts = uri.getPathSegments();
            // At least four path segments are needed before the segment at index 3 can be read.
            // For a path /a/b/c/4, the segments are [a, b, c, 4], so this batch is handled.
            if (parts != null && parts.size() >= 4 && (tranInfo instanceof List)) {
                List list = (List) tranInfo;
                String tpStr = parts.get(3);
                if (list != null && TextUtils.equals("4", tpStr)) {
                    LogCatUtil.debug("GroupFeedDetailActivity", " group card list deal sync");
                    // Only the first element's type is checked; the loop then casts every element
                    // as a SyncDownRemindOption.
                    if ((tranInfo instanceof List) && !((List) tranInfo).isEmpty() && (((List) tranInfo).get(0) instanceof SyncDownRemindOption)) {
                        String feedId = null;
                        if (!(activity.feedDetail == null || activity.feedDetail.feed == null)) {
                            feedId = activity.feedDetail.feed.feedId;
                        }
                        for (SyncDownRemindOption sync : (List<SyncDownRemindOption>) tranInfo) {
                            // RemindSyncTask sends fu_card reminds to its prize branch instead of
                            // the comment path.
                            boolean fromFuCard = "fu_card".equals(sync.tp);
                            // Null reminds and reminds whose sid differs from the shown feed id
                            // are skipped.
                            if (!(sync == null || !TextUtils.equals(feedId, sync.sid))) {
                                int action;
                                int type;
                                Object data;
                                // Op "A" maps to action 1 (add), "D" maps to -1 (delete), and any
                                // other op maps to 0.
                                if ("A".equals(sync.op)) {
                                    action = 1;
                                } else if ("D".equals(sync.op)) {
                                    action = -1;
                                } else {
                                    action = 0;
                                }
                                // The type code is 1 for praise and -1 for reward. It stays 0 for
                                // comments and for every other tp.
                                type = 0;
                                data = null;
                                // For example, op "D" with tp "PRAISE" yields action -1, type 1,
                                // and a Praise carrying the remind's logo, uid, lid and name.
                                if ("PRAISE".equals(sync.tp)) {
                                    type = 1;
                                    data = new Praise();
                                    ((Praise) data).userAvatar = sync.logo;
                                    ((Praise) data).userId = sync.uid;
                                    ((Praise) data).logonId = sync.lid;
                                    ((Praise) data).userName = sync.name;
                                } else if ("REWARD".equals(sync.tp)) {
                                    type = -1;
                                    data = new Reward();
                                    ((Reward) data).userAvatar = sync.logo;
                                    ((Reward) data).userId = sync.uid;
                                    ((Reward) data).logonId = sync.lid;
                                    ((Reward) data).userName = sync.name;
                                } else if ("COMM".equals(sync.tp) && action != 0) {
                                    data = new Reply();
                                    ((Reply) data).replyId = sync.oid;
                                    ((Reply) data).replyClientId = sync.cid;
                                    ((Reply) data).userId = sync.uid;
                                    ((Reply) data).userName = GroupUtil.resolveDisplayName(sync.uid, sync.name, sync.sceneName);
                                    ((Reply) data).userAvatar = sync.logo;
                                    ((Reply) data).logonId = sync.lid;
                                    ((Reply) data).parentReplyUserId = sync.pruid;
                                    ((Reply) data).parentReplyUserName = GroupUtil.resolveDisplayName(sync.pruid, sync.prname, sync.prSceneName);
                                    ((Reply) data).content = sync.con;
                                }
                                // The task is posted even when data is null, for example for a
                                // fu_card remind or an unknown tp.
                                activity.getUiHandler().post(new RemindSyncTask(activity, fromFuCard, sync, action, type, data));
                            }
                        }
                    }
                }
            }
        }
    }
}
