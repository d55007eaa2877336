/*
 * Holds the views of a multi-image row built by MultiImageGroupItem and shows or hides its time
 * label. When asked to show the time, it formats mct for received ("r") messages and localTime
 * otherwise. The slot list starts empty, and createView adds the slots.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

import java.util.ArrayList;
import java.util.List;

final class TimeHolder extends ChatCardBase{
    public View itemView;
    public List imageItems;
    public View multiPanel;
    public View monthDivideLayout;
    public TextView monthDivideText;
    public TextView timeText;
    TimeHolder() {
        imageItems = new ArrayList();
        monthDivideLayout = null;
        monthDivideText = null;
    }

    public final View getView() {
        return itemView;
    }

    public final void bindMessage(ChatMessage chatMessage, boolean flag) {
        if (flag) {
            // localTime is read first, so it must be set even for received messages, whose shown
            // time comes from mct.
            long l = chatMessage.localTime.getTime();
            if("r".equalsIgnoreCase(chatMessage.msgDirection))
                l = chatMessage.mct.getTime();
            String s = formatTime(l);
            timeText.setText(s);
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
    }
}
