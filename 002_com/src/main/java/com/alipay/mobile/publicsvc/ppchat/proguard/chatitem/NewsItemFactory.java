package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgProcessor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichTextViewFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

/**
 * Maps the news account's message types to their renderers. News arrive as image-text articles
 * (one or several) and as recall notices; any other type falls back to RichTextViewFactory.
 */
public final class NewsItemFactory extends ChatItemFactory {

    public NewsItemFactory(RichMsgHost host) {
        super(host);
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory
    public final ChatItemView createView(Activity activity, View convertView, MessageType msgType, ExtendedChatMessage convertMessage) {
        ChatItemView view;
        switch (msgType) {
            case Text:
            case SingleImage:
                view = buildView(activity, SingleImgTextRenderer.class, convertView, convertMessage);
                break;
            case MultiImage:
                view = buildView(activity, ImageTextMessageViewFactory.class, convertView, convertMessage);
                break;
            case ImageText:
            case RichImageText:
                view = buildView(activity, RichMsgProcessor.class, convertView, convertMessage);
                break;
            case ReCall:
                view = buildView(activity, RecallNotifyItem.class, convertView, convertMessage);
                break;
            default:
                view = buildView(activity, RichTextViewFactory.class, convertView, convertMessage);
                break;
        }
        return view;
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory
    public final void setActionCallback(MessageActionCallback actionHandler) {
        getRenderer(RichMsgProcessor.class).actionHandler = actionHandler;
        getRenderer(SingleImgTextRenderer.class).actionHandler = actionHandler;
        getRenderer(ImageTextMessageViewFactory.class).actionHandler = actionHandler;
    }
}
