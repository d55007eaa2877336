/*
 * Turns the recommended friend's marks into a JSON array and starts a security report for the
 * contact being added. Each mark has every form-feed replaced by a space and a full-width colon.
 * The contact's userId, two fixed report keys and the JSON go to
 * SecurityReportHelper.getSecurityReportToken4AddFriend.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.socialchatsdk.chat.util.SecurityReportHelper;

import java.util.ArrayList;
import java.util.List;

final class AddFriendReportListener implements OnClickListener {

    final AddFriendReqActivity activity;

    AddFriendReportListener(AddFriendReqActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        List<String> formattedMarkList = new ArrayList<>();
        for (String mark : (List<String>) activity.recommendFriend.markList) {
            // For example, the mark "a\fb" becomes "a ：b", and a mark with no form-feed is kept as
            // it is.
            formattedMarkList.add(mark.replace("\f", " \uff1a"));
        }
        new SecurityReportHelper(this.activity).getSecurityReportToken4AddFriend(this.activity.contactAccount.userId,
                "friend_relation_add_request", "complain_friendRelationAddRequest", JSONObject
                        .toJSONString(formattedMarkList));
    }
}
