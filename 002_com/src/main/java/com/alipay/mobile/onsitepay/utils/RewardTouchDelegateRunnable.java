/*
 * Enlarges the reward button's touch area and attaches its click handler once the row has been
 * laid out. It keeps the adapter, holder, row and channel so the click listener can reach them
 * later.
 */
package com.alipay.mobile.onsitepay.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 打赏按钮增大触摸区域
 */
final class RewardTouchDelegateRunnable implements Runnable {
    final ChannelListAdapter adapter;
    final ChannelViewHolder holder;
    final View view;
    final PayChannel channel;

    RewardTouchDelegateRunnable(ChannelListAdapter adapter, ChannelViewHolder holder, View view,
                                PayChannel channel) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
        this.channel = channel;
    }

    @Override
    public void run() {
        //让打赏按钮的区域上下各扩张30像素，左右各扩张80像素
        Rect rect = new Rect();
        holder.reward.getHitRect(rect);
        // Example: a hit rect of (100,10)-(160,40) becomes (20,-20)-(240,70). The values are raw
        // pixels, not dp, in the coordinates of the button's parent.
        rect.top -= 30;
        rect.left -= 80;
        rect.right += 80;
        rect.bottom += 30;
        TouchDelegate td = new TouchDelegate(rect, holder.reward);
        // setTouchDelegate replaces any delegate the row already had, so only the area from the
        // latest runnable to run is active.
        view.setTouchDelegate(td);
        holder.reward.setOnClickListener(new RewardClickListener(this));
    }
}
