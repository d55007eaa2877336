/*
 * Handles a choice from an item menu in the followed-accounts list by reading the chosen
 * PopMenuItem's type. Types 1 and 2 top or untop the account through the fragment's chatApi,
 * re-read the model from FollowAccountBiz, refresh that adapter row and write a BehaviourLog whose
 * ids depend on whether the account is an "APP". Type 3 deletes the chat entry and logs a click,
 * and type 6 asks for an unfollow by local broadcast. Each handled branch ends with a
 * ChannelTracker call that carries the position plus one.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.BehaviourLog;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PPLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;

final class FollowAccountMenuClickListener implements AUListDialog.OnItemClickListener {
    /**
     * Indexed directly by the dialog's click index, so its order must match the entries the dialog
     * shows.
     */
    final ArrayList menuItems;
    final FollowAccountShowModel model;
    final int position;
    final PPListFragment fragment;

    FollowAccountMenuClickListener(PPListFragment fragment, ArrayList menuItems, FollowAccountShowModel model, int position) {
        this.fragment = fragment;
        this.menuItems = menuItems;
        this.model = model;
        this.position = position;
    }

    public final void onItemClick(int index) {
        int type;
        // With a null list the click does nothing, and types other than 1, 2, 3 and 6 also fall
        // through with no action.
        if (this.menuItems != null) {
            // The index must lie within menuItems, or get throws IndexOutOfBoundsException.
            type = ((PopMenuItem) this.menuItems.get(index)).getType();
            if (type == 2) {
                this.fragment.chatApi.unTop(this.model.followObjectId);
                // The model is re-read after unTop instead of reusing this.model, so the adapter
                // row is refreshed from what FollowAccountBiz returns for the current user.
                FollowAccountShowModel model = FollowAccountBiz.getFollowAccountShowModel(this.fragment.currentUserId, this.model.followObjectId);
                // When nothing is found, neither the row update nor the behaviour log happens, but
                // the ChannelTracker call below still runs.
                if (model != null) {
                    this.fragment.adapter.updateItem(model);
                    // The comparison ignores case, so "app" and "App" also take the app branch.
                    // For a followObjectId of "123" the seed becomes "cancelTopApp123"; any other
                    // followType gives "cancelTopPublic123".
                    if (StringUtils.equalsIgnoreCase("APP", model.followType)) {
                        String followObjectId = model.followObjectId;
                        BehaviourLog log = new BehaviourLog("UC-SERVICE-34", "clicked", "public", "publicIndexList", "publicIndexList", "cancelTopApp" + followObjectId, "");
                        log.extParam1 = followObjectId;
                        PPLogAgent.writeLog4(log);
                    } else {
                        String followObjectId = model.followObjectId;
                        BehaviourLog log = new BehaviourLog("UC-SERVICE-04", "clicked", "public", "publicIndexList", "publicIndexList", "cancelTopPublic" + followObjectId, "");
                        log.extParam1 = followObjectId;
                        PPLogAgent.writeLog4(log);
                    }

                }
                // The zero-based list position is made one-based, so position 0 is reported as 1.
                ChannelTracker.logNewBoxClickAlt(this.position + 1, this.model.followObjectId, "false");
            } else if (type == 1) {
                this.fragment.chatApi.top(this.model.followObjectId);
                // Mirrors the untop branch: re-read, refresh the row, then log with "topApp" or
                // "topPublic" plus the id.
                FollowAccountShowModel model = FollowAccountBiz.getFollowAccountShowModel(this.fragment.currentUserId, this.model.followObjectId);
                if (model != null) {
                    this.fragment.adapter.updateItem(model);
                    if (StringUtils.equalsIgnoreCase("APP", model.followType)) {
                        String followObjectId = model.followObjectId;
                        BehaviourLog log = new BehaviourLog("UC-SERVICE-33", "clicked", "public", "publicIndexList", "publicIndexList", "topApp" + followObjectId, "");
                        log.extParam1 = followObjectId;
                        PPLogAgent.writeLog4(log);
                    } else {
                        String followObjectId = model.followObjectId;
                        BehaviourLog log = new BehaviourLog("UC-SERVICE-03", "clicked", "public", "publicIndexList", "publicIndexList", "topPublic" + followObjectId, "");
                        log.extParam1 = followObjectId;
                        PPLogAgent.writeLog4(log);
                    }
                }
                ChannelTracker.logNewBoxTapIndex(1 + this.position, this.model.followObjectId, "false");
            } else if (type == 3) {
                this.fragment.chatApi.deleteFollowAcccountShowInfo(this.model.followObjectId);
                // No re-read here; the deleted row's id is taken from the captured model.
                String followObjectId = this.model.followObjectId;
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-FWC-150521-06");
                behavor.setAppID("public");
                behavor.setSeedID("deleteFWChat");
                behavor.setParam1(followObjectId);
                // Sent through click() rather than event(), unlike the PPLogAgent helpers.
                LoggerFactory.getBehavorLogger().click(behavor);
                ChannelTracker.logNewBoxClickIndex(1 + this.position, this.model.followObjectId, "false");
            } else if (type == 6) {
                // This branch does not unfollow by itself: it sends a local broadcast, which
                // reaches only receivers registered with this process's LocalBroadcastManager.
                final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
                final Intent intent = new Intent("com.alipay.socialsdk.recentUnfollow");
                intent.putExtra("itemType", "public_normal");
                intent.putExtra("itemId", this.model.followObjectId);
                intent.putExtra("displayName", this.model.name);
                // isNewBox is the string "false" while isVip is a real boolean, so receivers must
                // read them with getStringExtra and getBooleanExtra respectively.
                intent.putExtra("isNewBox", "false");
                // Stored as an int extra holding the one-based position.
                intent.putExtra("itemIndex", this.position + 1);
                intent.putExtra("isVip", false);
                instance.sendBroadcast(intent);
                LoggerFactory.getTraceLogger().debug("PP_PPListFragment", "sendUnfollowBroadcast: id : " + this.model.followObjectId + "_" + this.model.name);
                ChannelTracker.logNewBoxClickBeta(1 + this.position, this.model.followObjectId, "false");
                return;
            }
        }
    }
}
