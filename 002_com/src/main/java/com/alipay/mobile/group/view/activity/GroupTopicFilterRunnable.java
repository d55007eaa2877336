/*
 * Applies ready pending commands to the topic list's cards on the UI thread, after
 * GroupTopicLoadRunnable has read them from the disk cache. Each command is matched to a card by
 * bizNo. For type 1 it either queues the card for deletion or updates its widget counts, and it
 * may then rewrite the card's titles and move its Feed between the feed manager's extra and draft
 * maps. Deletions and updates reach the split data source only after every command is handled.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.Command;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.TopicAdapter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class GroupTopicFilterRunnable implements Runnable {
    /**
     * Commands returned by getReadyCmds, handled in list order.
     */
    final List readyCmds;
    final GroupTopicLoadRunnable loadRunnable;

    GroupTopicFilterRunnable(GroupTopicLoadRunnable groupTopicLoadRunnable, List list) {
        this.loadRunnable = groupTopicLoadRunnable;
        this.readyCmds = list;
    }

    public final void run() {
        TopicAdapter adapter = this.loadRunnable.activity.topicAdapter;
        List commands = this.readyCmds;
        // Size is read once; no card is removed until all commands finish, so indices stay valid
        // inside the loops.
        int size = adapter.splitDataList.getSplitData().size();
        // Both lists are created on first use, so nothing is allocated when no command matches.
        List updatedCards = null;
        List deletedCards = null;
        boolean changed = false;
        for (Command command : (List<Command>) commands) {
            for (int i = 0; i < size; i++) {
                if (adapter.getCardWrapper(i) != null) {
                    BaseCard cardData = (BaseCard) adapter.getCardWrapper(i).cardData;
                    // Only a String target can match a card; any other target leaves every card
                    // unchanged.
                    if (command.target instanceof String && command.target.equals(cardData.bizNo)) {
                        if (command.type == 1) {
                            // The args block below still runs for a deleted card, so that card may
                            // also be queued as updated.
                            if (command.deleted) {
                                if (deletedCards == null) {
                                    deletedCards = new ArrayList<>();
                                }
                                deletedCards.add(cardData);
                                changed = true;
                            } else if (GroupUtil.applyWidgetCounts(cardData, command.params)) {
                                if (updatedCards == null) {
                                    updatedCards = new ArrayList<>();
                                }
                                updatedCards.add(cardData);
                                changed = true;
                            }
                            try {
                                Object[] args = command.args;
                                // Needs at least two args with Strings at index 0 and 1; args[0]
                                // is only type-checked here.
                                if (args != null && args.length > 1 && args[0] instanceof String && args[1] instanceof String) {
                                    // args[2] and args[3] carry the new titles, args[1] the card status
                                    JSONObject templateDataJsonObj = cardData.getTemplateDataJsonObj();
                                    // A null or absent third or fourth arg leaves topTitle or
                                    // altTopTitle as it was.
                                    if (args.length > 2 && args[2] != null) {
                                        templateDataJsonObj.put("topTitle", args[2]);
                                    }
                                    if (args.length > 3 && args[3] != null) {
                                        templateDataJsonObj.put("altTopTitle", args[3]);
                                    }
                                    cardData.updateTemplateData(templateDataJsonObj.toString());
                                    String status;
                                    if (args[1] != null) {
                                        status = args[1].toString();
                                    } else {
                                        status = null;
                                    }
                                    String bizNo = cardData.bizNo;
                                    // Status "4" moves the Feed for bizNo from the extra map into
                                    // the draft map; any other status moves it from draft back to
                                    // extra, and a missing Feed leaves both maps as they were.
                                    if ("4".equals(status)) {
                                        Feed feed = (Feed) adapter.feedManager.getExtraMap().remove(bizNo);
                                        if (feed != null) {
                                            adapter.feedManager.getDraftMap().put(bizNo, feed);
                                        }
                                    } else {
                                        Feed feed = (Feed) adapter.feedManager.getDraftMap().remove(bizNo);
                                        if (feed != null) {
                                            adapter.feedManager.getExtraMap().put(bizNo, feed);
                                        }
                                    }
                                    if (updatedCards == null) {
                                        updatedCards = new ArrayList<>();
                                    }
                                    // contains() keeps a card already queued by applyWidgetCounts
                                    // from being listed twice.
                                    if (!updatedCards.contains(cardData)) {
                                        updatedCards.add(cardData);
                                        changed = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // Any error in this block is logged, and the remaining commands
                                // are still handled.
                                LogCatLog.e("GroupTopicAdapter", e);
                            }
                        }
                        // Scanning stops at the first card with a matching bizNo, for any command
                        // type, so each command changes at most one card.
                        break;
                    }
                }
            }
        }
        // Deleted cards leave the source first, then the updated ones are pushed.
        // notifyDataSetChanged runs whenever anything changed.
        if (changed) {
            if (deletedCards != null) {
                for (BaseCard card : (List<BaseCard>) deletedCards) {
                    adapter.splitDataList.removeFromSource(card);
                }
            }
            if (updatedCards != null && !updatedCards.isEmpty()) {
                adapter.splitDataList.updateSourceData(updatedCards);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
