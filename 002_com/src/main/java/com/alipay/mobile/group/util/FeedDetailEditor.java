/*
 * Edits a feed detail response in place so its praise, reward and reply lists show a change the
 * current user made. applyChange dispatches on the target type. Each branch replaces the relevant
 * list with a fresh ArrayList copy, finds the user's existing entry while copying, then removes it
 * or inserts an entry. When no data object of the matching class is passed, a praise or reward is
 * built from the current account. Each actual insert or removal is followed by
 * GroupUtil.invalidCachedSerializedSize on the response.
 */
package com.alipay.mobile.group.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.model.Reward;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情修改器
 *
 */
public final class FeedDetailEditor {

    /**
     * Fixed at construction; when true, a new praise goes to index 1 of a non-empty list instead
     * of the front.
     */
    private final boolean                 insertPraiseAfterFirst;
    /**
     * Edited in place; its praiseList, rewardList or replyList is replaced by a new list on every
     * applyChange of the matching type, even when nothing is added or removed.
     */
    private       QueryFeedDetailInfoResp feedDetail;
    /**
     * Must be non-null for praise and reward changes, since its userId is read there to find the
     * user's own entry.
     */
    private       ContactAccount          currentAccount;

    // 修改目标类型
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_AWARD   = -1;
    public static final int TYPE_PRAISE  = 1;

    // 修改动作
    public static final int ACTION_REMOVE = -1;

    /**
     * 构造函数
     * 
     * @param detail 待修改的数据
     * @param account 用户数据
     * @param insertAfterFirst 新加赞是否要插在第一个赞后面
     */
    public FeedDetailEditor(QueryFeedDetailInfoResp detail, ContactAccount account,
                            boolean insertAfterFirst) {
        GroupUtil.requireParams(detail);

        feedDetail = detail;
        currentAccount = account;
        insertPraiseAfterFirst = insertAfterFirst;
    }

    /**
     * Copies the reply list and remembers the index of the last entry whose client id or reply id
     * equals the mock's. Removal drops that index; any other action appends the mock at the end
     * without checking for a match. With a null mock nothing is added or removed, but the list is
     * still replaced by a copy.
     */
    private void updateReply(int action, Reply mock) {
        List<Reply> originalList = feedDetail.replyList;
        // 重新生成该列表
        feedDetail.replyList = new ArrayList<Reply>();
        int userReplyPos = -1;
        for (int i = 0; originalList != null && i < originalList.size(); ++i) {
            Reply realData = originalList.get(i);
            feedDetail.replyList.add(originalList.get(i));
            if ((realData != null) && mock != null) {
                // Either id matching is enough; a null id on either side never counts as a match.
                if ((realData.replyClientId != null && mock.replyClientId != null && TextUtils.equals(
                    realData.replyClientId, mock.replyClientId))
                    || (realData.replyId != null && mock.replyId != null && TextUtils.equals(
                        realData.replyId, mock.replyId))) {
                    userReplyPos = i;
                }
            }
        }
        if (action == ACTION_REMOVE) {
            if (userReplyPos >= 0 && userReplyPos < feedDetail.replyList.size()) {
                feedDetail.replyList.remove(userReplyPos);
                GroupUtil.invalidCachedSerializedSize(feedDetail);
            }
        } else if (mock != null) {
            feedDetail.replyList.add(mock);
            GroupUtil.invalidCachedSerializedSize(feedDetail);
        }
    }

    /**
     * Matches by the current account's user id, not realData's, so a passed reward is added only
     * when the user has none in the list. Removal ignores realData.
     */
    private void updateReward(int action, Reward realData) {
        List<Reward> originalList = feedDetail.rewardList;
        // 重新生成该列表
        feedDetail.rewardList = new ArrayList<Reward>();
        int userRewardPos = -1;
        for (int i = 0; originalList != null && i < originalList.size(); ++i) {
            feedDetail.rewardList.add(originalList.get(i));
            if ((originalList.get(i) != null)
                && TextUtils.equals(originalList.get(i).userId, currentAccount.userId)) {
                userRewardPos = i;
            }
        }
        if (action == ACTION_REMOVE) {
            if (userRewardPos >= 0 && userRewardPos < feedDetail.rewardList.size()) {
                feedDetail.rewardList.remove(userRewardPos);
                GroupUtil.invalidCachedSerializedSize(feedDetail);
            }
        } else {
            if (userRewardPos < 0 || userRewardPos >= feedDetail.rewardList.size()) { // 如果没有我的打赏
                Reward choosenReward = realData;
                if (choosenReward == null) {
                    choosenReward = new Reward();
                    choosenReward.userAvatar = currentAccount.headImageUrl;
                    choosenReward.userId = currentAccount.userId;
                    choosenReward.logonId = currentAccount.account;
                    choosenReward.userName = currentAccount.name;
                }
                // New rewards go to the front, e.g. [A, B] becomes [me, A, B].
                feedDetail.rewardList.add(0, choosenReward);
                GroupUtil.invalidCachedSerializedSize(feedDetail);
            }
        }
    }

    /**
     * 应用修改
     * 
     * @param action 动作 见: ACTION_xxx
     * @param type 目标 见:TYPE_xxx
     * @param realData 传入与type对应的数据类型实例, 用于真正写入修改, 若为null使用当前用户数据模拟
     */
    public final void applyChange(int action, int type, Object realData) {
        /* 赞 */
        if (type == TYPE_PRAISE) {
            // A realData of another class is treated as null, so a praise built from the current
            // account is used when adding.
            Praise choosenPraise = (realData instanceof Praise) ? (Praise) realData : null;
            List<Praise> originalList = feedDetail.praiseList;
            // 重新生成该列表
            feedDetail.praiseList = new ArrayList<Praise>();
            int userPraisePos = -1;
            // A passed praise with its own user id is looked up by that id, so the duplicate check
            // and removal follow that user.
            String checkedUid = currentAccount.userId;
            if (choosenPraise != null && !TextUtils.isEmpty(choosenPraise.userId)) {
                checkedUid = choosenPraise.userId;
            }
            for (int i = 0; originalList != null && i < originalList.size(); ++i) {
                feedDetail.praiseList.add(originalList.get(i));
                // Later matches overwrite earlier ones, so the last praise by that user is the one
                // removed.
                if ((originalList.get(i) != null)
                    && TextUtils.equals(originalList.get(i).userId, checkedUid)) {
                    userPraisePos = i;
                }
            }
            // Every action other than ACTION_REMOVE acts as an add.
            if (action == ACTION_REMOVE) {
                if (userPraisePos >= 0 && userPraisePos < feedDetail.praiseList.size()) {
                    feedDetail.praiseList.remove(userPraisePos);
                    GroupUtil.invalidCachedSerializedSize(feedDetail);
                }
            } else {
                if (userPraisePos < 0 || userPraisePos >= feedDetail.praiseList.size()) { // 如果没有我的赞
                    if (choosenPraise == null) {
                        choosenPraise = new Praise();
                        choosenPraise.userAvatar = currentAccount.headImageUrl;
                        choosenPraise.userId = currentAccount.userId;
                        choosenPraise.logonId = currentAccount.account;
                        choosenPraise.userName = currentAccount.name;
                    }
                    // Example: with insertPraiseAfterFirst true, [A, B] becomes [A, me, B]; with
                    // it false, or with an empty list, the praise goes to index 0.
                    if (feedDetail.praiseList.size() > 0) {
                        feedDetail.praiseList.add(insertPraiseAfterFirst ? 1 : 0, choosenPraise);
                    } else if (feedDetail.praiseList.size() == 0) {
                        feedDetail.praiseList.add(0, choosenPraise);
                    }
                    GroupUtil.invalidCachedSerializedSize(feedDetail);
                }
            }
        }
        /* 打赏 */
        else if (type == TYPE_AWARD) {
            Reward choosenReward = (realData instanceof Reward) ? (Reward) realData : null;
            updateReward(action, choosenReward);
        }
        /* 评论 */
        else if (type == TYPE_COMMENT) {
            // A non-Reply realData becomes null here too; a type other than the three constants
            // changes nothing.
            Reply choosenReply = (realData instanceof Reply) ? (Reply) realData : null;
            updateReply(action, choosenReply);
        }
    }
}
