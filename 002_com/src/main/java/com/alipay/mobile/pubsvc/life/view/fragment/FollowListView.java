/*
 * Lists the accounts the user follows, with a letter index blade for jumping, and an empty guide
 * that can replace the list. A tap on a type-2 item opens a fixed action link through JumpUtils;
 * any other item with account info opens its life home or public chat, chosen by its bizType
 * prefix, and logs the click. A long press on a normal account opens a one-entry unfollow dialog.
 * setEmptyGuideVisible swaps the list container for a guide view that it creates lazily.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.basic.AUBladeView;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowListAdapter;
import com.alipay.mobile.pubsvc.life.view.widget.NoFollowEmptyGuideView;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

import java.util.ArrayList;

public class FollowListView extends RelativeLayout {

    public FollowListAdapter adapter;
    private RelativeLayout listContainer;
    AUListView listView;
    private AUBladeView letterIndex;
    private NoFollowEmptyGuideView emptyGuideView;

    public FollowListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_follow_list, this, true);

        listView = (AUListView) findViewById(R.id.follow_life_list);
        letterIndex = (AUBladeView) findViewById(R.id.follow_letters_list);
        listContainer = (RelativeLayout) findViewById(R.id.follow_list_container);
        adapter = new FollowListAdapter(this.getContext());
        // Uses the same "my_follow_tab" page name that the navigation and tracking calls below
        // pass.
        adapter.logPageName = "my_follow_tab";
        // Set before the adapter is attached to the list.
        adapter.frequentUnfolded = true;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FollowListItemClickListener2(this));
        listView.setOnItemLongClickListener(new FollowListLongClickListener(this));
        letterIndex.setOnItemClickListener(new BladeLetterClickListener(this));
    }

    /**
     * The null accountInfo check comes first, so an item without account info only logs, even if
     * it is type 2.
     */
    static void onFollowItemClick(FollowListView view, int position) {
        FollowItemShowModel model = view.adapter.getModel(position);
        if (model.accountInfo == null) {
            LogCatUtil.error("PP_FollowListView", "followListOnClick: accountInfo is null, position=" + position);
        } else if (model.type == 2) {
            String actionUrl = "alipays://platformapi/startapp?appId=20000067&CDP_H5_PARAM=publicplatform&url=https%3A%2F%2Frender.example%2Fp%2Fs%2FtmLife%2FtmList&showDomain=No&showOptionMenu=NO";
            if (!TextUtils.isEmpty(actionUrl)) {
                JumpUtils.handleActionUrl(actionUrl);
            } else {
                LogCatUtil.debug("PP_FollowListView", "please initialize the actionUrl");
            }
        } else {
            FollowAccountBaseInfo accountInfo = model.accountInfo;
            LogCatUtil.debug("PP_FollowListView", "followListOnClick: publicId=" + accountInfo.followObjectId
                    + ";name=" + accountInfo.name);
            // A life-prefixed bizType opens the life home; any other opens the public chat. Both
            // paths then log the click with the account's followObjectId.
            if (LifePrefixChecker.isLifePrefixed(accountInfo.bizType)) {
                PublicNavigator.openLifeHome(view.getContext(), accountInfo, "my_follow_tab");
            } else {
                PublicNavigator.openPublicChat(view.getContext(), accountInfo, "my_follow_tab");
            }
            ChannelTracker.trackAgreementClick(accountInfo.followObjectId, "true", "my_follow_tab");
        }
    }

    /**
     * Returns true in every branch, so the long press is consumed even when only a log line is
     * written and no dialog appears.
     */
    static boolean onFollowItemLongClick(FollowListView view, int position) {
        FollowItemShowModel model = view.adapter.getModel(position);
        if (model.accountInfo == null) {
            LogCatUtil.error("PP_FollowListView", "followListOnClick: accountInfo is null, position=" + position);
        } else if (model.type == 2) {
            LogCatUtil.debug("PP_FollowListView", "followListOnLongClick: long click on tmLife item.");
        } else {
            FollowAccountBaseInfo accountInfo = model.accountInfo;
            ArrayList items = new ArrayList<>(1);
            items.add(view.getResources().getString(R.string.unfollow_life_account_info));
            // Its only entry is the unfollow label; UnfollowItemClickListener gets the account and
            // the list position, and a touch outside closes the dialog.
            AUListDialog dialog = new AUListDialog(view.getContext(), items);
            dialog.setOnItemClickListener(new UnfollowItemClickListener(view, accountInfo, position));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        return true;
    }

    /**
     * Showing hides the list container and creates the guide only once, so repeated calls do not
     * add a second one. Hiding removes it and clears the field, so the next show builds a fresh
     * guide.
     */
    public final void setEmptyGuideVisible(boolean show) {
        if (show) {
            listContainer.setVisibility(View.GONE);
            if(emptyGuideView == null) {
                LogCatUtil.debug("PP_FollowListView", "showNoFollowEmptyGuide = true, create and add emptyGuideView ");
                emptyGuideView = new NoFollowEmptyGuideView(getContext());
                addView(emptyGuideView);
            }
        } else {
            LogCatUtil.debug("PP_FollowListView", "showNoFollowEmptyGuide = false, remove emptyGuideView and show follow list");
            removeView(emptyGuideView);
            emptyGuideView = null;
            listContainer.setVisibility(View.VISIBLE);
        }
    }
}
