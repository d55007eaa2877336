/*
 * Builds chat list item views. getMessageType maps a message to a display type, and buildView
 * pairs a renderer class with a recycled or new view. Renderers are created by reflection once per
 * class and cached, so one instance serves every item of that type; buildView therefore sets the
 * renderer's activity on each call before creating or binding. Subclasses supply createView and
 * the action callback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;

import java.util.HashMap;
import java.util.Map;

public abstract class ChatItemFactory {
    private RichMsgHost callback;
    private Map rendererCache;
    Map holderMap;
    int count;

    public ChatItemFactory(RichMsgHost callback) {
        this.callback = callback;
        this.rendererCache = new HashMap();
        this.holderMap = new HashMap();
        this.count = 0;
    }

    public abstract ChatItemView createView(Activity activity, View convertView, MessageType messageType, ExtendedChatMessage msg);

    /**
     * Null messages and empty mType give UnKnow. Image-text types are refined by article count: 3
     * articles give MultiImage, and 1 article gives SingleImage, or Text when that article has no
     * image. With 0 articles the original ImageText or RichImageText is kept.
     */
    public static MessageType getMessageType(ExtendedChatMessage msg) {
        Object type = null;
        if(msg == null) {
            type = MessageType.UnKnow;
        } else {
            Object mType = msg.mType;
            if(TextUtils.isEmpty((String) mType)) {
                type = MessageType.UnKnow;
            } else {
                MessageType msgType = MessageType.fromType((String)mType);
                switch(msgType) {
                    case ImageText:
                    case RichImageText:
                        // For these two types the entry is read as an ImageMsgEntry; a null entry
                        // gives UnKnow.
                        ImageMsgEntry image = (ImageMsgEntry)msg.baseMsgEntry;
                        if(image != null) {
                            int count = 0;
                            if(image.articles != null) {
                                count = image.articles.size();
                            }

                            if(count > 1) {
                                type = MessageType.MultiImage;
                            } else if(count == 1) {
                                if(TextUtils.isEmpty(image.articles.get(0).image)) {
                                    type = MessageType.Text;
                                } else {
                                    type = MessageType.SingleImage;
                                }
                            } else {
                                type = msgType;
                            }
                        } else {
                            type = MessageType.UnKnow;
                        }
                        break;
                    default:
                        type = msgType;
                }
            }
        }

        return (MessageType)type;
    }

    public abstract void setActionCallback(MessageActionCallback callback);

    /**
     * Renderer classes need an accessible no-argument constructor. If construction fails, the
     * error is logged, nothing is cached and null is returned, so the next call tries again.
     */
    public final MessageRenderer getRenderer(Class<? extends MessageRenderer> renderer) {
        if(!this.rendererCache.containsKey(renderer)) {
            try {
                MessageRenderer instance = (MessageRenderer)renderer.newInstance();
                this.rendererCache.put(renderer, instance);
            } catch (InstantiationException e) {
                LogCatLog.printStackTraceAndMore(e);
            } catch (IllegalAccessException e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }

        return (MessageRenderer)this.rendererCache.get(renderer);
    }

    public final ChatItemView buildView(Activity context, Class<? extends MessageRenderer> parent, View convertView, ExtendedChatMessage attachment) {
        MessageRenderer mr = this.getRenderer(parent);
        mr.activity = context;
        // A view without a tag was not built by a renderer, so it cannot be reused and a fresh one
        // is created.
        if(convertView == null || convertView.getTag() == null) {
            convertView = mr.createView(context);
            // New holders get an empty share record and the factory's host, which click and menu
            // handlers read later.
            ChatCardBase cb = (ChatCardBase)convertView.getTag();
            cb.shareInfo = new PublicShareInfo();
            cb.source = this.callback;
        }

        // Init and bind run on reused views too. A ClassCastException is logged and the holder is
        // still returned.
        try {
            mr.initViews(convertView);
            mr.bindView(convertView, attachment);
        } catch (ClassCastException e) {
            LogCatLog.e("ChatItemFactory", e);
        }

        return (ChatItemView)convertView.getTag();
    }
}
