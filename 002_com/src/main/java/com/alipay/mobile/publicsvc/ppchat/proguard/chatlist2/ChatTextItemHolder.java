/*
 * View holder for a text-style chat card that keeps references to its many child views. Only the
 * root view and the timestamp row are driven here.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.ui.widget.RichTitleLineView;

final class ChatTextItemHolder extends ChatCardBase {
    public View rootView;
    public LinearLayout extraLayout;
    public TextView timeView;
    public View shadowView;
    public View spacerView;
    public View spacerTwoView;
    public APImageView iconView;
    public TextView labelView;
    public TextView titleView;
    public APTextView subtitleView;
    public APButton actionButton;
    public APTextView actionTextView;
    public View dividerView;
    public LinearLayout footerLayout;

    public TextView footerText;
    public APImageView badgeView;
    public TextView nameView;
    public View bubbleBackground;
    public TextView dateView;
    public View bubbleView;
    public APImageView avatarView;
    public View contentLayout;
    public APImageView imageView;
    public APImageView thumbView;
    public View bodyView;
    public RichTitleLineView richTitleView;
    public View footerView;
    public TextView statusView;

    /**
     * footerView and statusView start as null until something assigns them.
     */
    ChatTextItemHolder() {
        this.footerView = null;
        this.statusView = null;
    }

    /**
     * Returns the root view the card was inflated into, as the ChatItemView contract requires.
     */
    public final View getView() {
        return this.rootView;
    }

    /**
     * When displayTime is false, or when reading or formatting the time fails in any way, the time
     * row is hidden. This keeps a reused holder from showing the time of the message it last
     * displayed.
     */
    public final void bindMessage(ChatMessage msg, boolean displayTime) {
        if(displayTime) {
            try {
                long time = msg.localTime.getTime();
                // Messages whose direction is "r", compared without regard to case, show the mct
                // time instead of the local time.
                if("r".equalsIgnoreCase(msg.msgDirection)) {
                    time = msg.mct.getTime();
                }

                String dateStr = this.formatTime(time);
                this.timeView.setText(dateStr);
                this.timeView.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                this.timeView.setVisibility(View.GONE);
            } catch (Exception e) {
                this.timeView.setVisibility(View.GONE);
            }
        } else {
            this.timeView.setVisibility(View.GONE);
        }

    }
}
