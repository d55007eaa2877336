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

public final class MessageItemFactory extends ChatItemFactory {

    public MessageItemFactory(RichMsgHost host) {
        super(host);
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory
    public final ChatItemView createView(Activity activity, View convertView, MessageType msgType, ExtendedChatMessage convertMessage) {
        ChatItemView view;
        // Every branch assigns view and breaks. A type left out of the switch therefore falls to
        // the default renderer instead of failing, and a new type needs only a new case. A null
        // msgType throws NullPointerException here, as any Java switch on an enum does.
        switch (msgType) {
            case Text:
                view = buildView(activity, SingleImgTextRenderer.class, convertView, convertMessage);
                break;
            case ChatText:
                view = buildView(activity, TextMessageItem.class, convertView, convertMessage);
                break;
            case Bill:
                view = buildView(activity, BillMessageItem.class, convertView, convertMessage);
                break;
            case Record:
                view = buildView(activity, TradeRecordRenderer.class, convertView, convertMessage);
                break;
            case Statist:
                view = buildView(activity, MonthDivideItem.class, convertView, convertMessage);
                break;
            // S and M share a case so both render as to-do cards; splitting them later only needs
            // a second buildView call.
            case S:
            case M:
                view = buildView(activity, TodoRenderer.class, convertView, convertMessage);
                break;
            case ReCall:
                view = buildView(activity, RecallNotifyItem.class, convertView, convertMessage);
                break;
            case Image:
            case ImageExt:
                view = buildView(activity, ImageRecordItem.class, convertView, convertMessage);
                break;
            case ImageText:
            case RichImageText:
                view = buildView(activity, RichMsgProcessor.class, convertView, convertMessage);
                break;
            case NotifyText:
                view = buildView(activity, NotifyTextItem.class, convertView, convertMessage);
                break;
            case MultiImage:
                view = buildView(activity, ImageTextMessageViewFactory.class, convertView, convertMessage);
                break;
            case SingleImage:
                view = buildView(activity, SingleImgTextRenderer.class, convertView, convertMessage);
                break;
            case Template:
                view = buildView(activity, CommonMessageItem.class, convertView, convertMessage);
                break;
            case ImageHTable:
                view = buildView(activity, MultiImageGroupItem.class, convertView, convertMessage);
                break;
            // The fallback keeps unknown or newly added server types visible as rich text rather
            // than leaving the list row empty.
            default:
                view = buildView(activity, RichTextViewFactory.class, convertView, convertMessage);
                break;
        }
        return view;
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory
    public final void setActionCallback(MessageActionCallback actionHandler) {
        // Only TextMessageItem, ImageRecordItem, RichMsgProcessor, SingleImgTextRenderer and
        // ImageTextMessageViewFactory get the handler. The other renderer classes that createView
        // uses are not given one here, so any renderer that starts needing action callbacks must
        // be added to this list.
        getRenderer(TextMessageItem.class).actionHandler = actionHandler;
        getRenderer(ImageRecordItem.class).actionHandler = actionHandler;
        getRenderer(RichMsgProcessor.class).actionHandler = actionHandler;
        getRenderer(SingleImgTextRenderer.class).actionHandler = actionHandler;
        getRenderer(ImageTextMessageViewFactory.class).actionHandler = actionHandler;
    }
}
