/*
 * Holds a chat card with a title, extra view, frame, divider and time, and shows its time. getView
 * hands out the root layout. bindMessage picks the server time for received messages and the local
 * time otherwise.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

/**
 * 带时间显示的聊天卡片视图容器
 */
final class TimeDividerViewHolder extends ChatCardBase {
    public View rootLayout;
    public View extraView;
    public TextView titleText;
    public TextView timeText;
    public FrameLayout frameLayout;
    public View dividerLine;

    @Override
    public final View getView() {
        return rootLayout;
    }

    @Override
    public final void bindMessage(ChatMessage msg, boolean showTime) {
        if (showTime) {
            try {
                // localTime is read first for every message, so a null localTime throws even for a
                // received message; the broad catch below then hides the time.
                long time = msg.localTime.getTime();
                // 收到的消息使用服务器时间，否则使用本地时间
                if ("r".equalsIgnoreCase(msg.msgDirection)) {
                    // For example, a received message sent at 10:00 but stored locally at 10:02
                    // shows the 10:00 time from mct.
                    time = msg.mct.getTime();
                }

                // 转换成可读时间
                String dateString = formatTime(time);

                timeText.setText(dateString);
                timeText.setVisibility(View.VISIBLE);
                // Returns early so the hide step below runs only when showTime is false or
                // formatting threw.
                return;
            } catch (IllegalArgumentException ignore) {
            } catch (Exception e) {
            }
        }
        timeText.setVisibility(View.GONE);
    }
}
