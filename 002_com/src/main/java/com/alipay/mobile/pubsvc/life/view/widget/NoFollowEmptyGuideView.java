package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * Guide shown by FollowListView in place of the list while the user follows no account: the
 * no-follow icon above the no-follow message, centred in the space the list would take.
 */
public class NoFollowEmptyGuideView extends LinearLayout {

    public NoFollowEmptyGuideView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(DrawableIds.icon_no_follow);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(context);
        messageView.setText(StringIds.no_follow_messages);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
