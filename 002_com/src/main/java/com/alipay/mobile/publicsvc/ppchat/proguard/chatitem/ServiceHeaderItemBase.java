/*
 * Base for renderers whose bubble has a service header with logo, name and button. bindViews finds
 * the header views into a ChatTimeHolder. bindHeader then shows the header when the entry has a
 * headTitle and hides it otherwise, recording the outcome in headerShown.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.ImageMsgEntry;

/**
 * 聊天SERVICE_HEADER气泡工作类的抽象实现
 */
abstract class ServiceHeaderItemBase extends MessageRenderer {
    /**
     * One flag for the whole renderer, overwritten by each bindHeader call, so it only describes
     * the message bound last.
     */
    protected boolean headerShown = false;

    protected ServiceHeaderItemBase() {}

    /**
     * Must run on a holder before bindHeader; otherwise rootView and the other header fields are
     * still null.
     */
    protected static void bindViews(ChatTimeHolder holder, View mainView) {
        holder.rootView = mainView.findViewById(ViewIds.service_header);
        holder.serviceIcon = (APImageView) mainView.findViewById(ViewIds.service_icon);
        holder.serviceName = (APTextView) mainView.findViewById(ViewIds.service_name);
        holder.serviceButton = (APButton) mainView.findViewById(ViewIds.service_button);
        holder.timeView = (TextView) mainView.findViewById(ViewIds.pub_chat_msg_time);
    }

    protected final void bindHeader(ExtendedChatMessage msg, ChatTimeHolder holder, ImageMsgEntry entry) {
        // An empty or null headTitle hides the whole header, so logo and name are not loaded.
        if (TextUtils.isEmpty(entry.headTitle)) {
            holder.rootView.setVisibility(View.GONE);
            headerShown = false;
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            headerShown = true;

            // The title is set through setRichText on the name view, using the holder's source.
            setRichText(msg, holder.source, holder.serviceName, entry.headTitle);
            // The platform default icon resource is passed along with the logo URL.
            loadImageResource(entry.headLogo, holder.serviceIcon, DrawableIds.public_platform_default_icon);
            // The button stays hidden whenever a header is shown.
            holder.serviceButton.setVisibility(View.GONE);
        }
    }
}
