/*
 * Routes events from a dynamic template card back into the chat list. A click carries a JSON
 * action whose type decides between opening the card's pop-up menu and passing the action to the
 * card's host. Async events and custom attribute lookups are not handled.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.pubsvc.app.util.ArticleItem;
import com.alipay.mobile.pubsvc.app.util.TemplateMsgEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class TemplateEventHandler implements TElementEventHandler {
    final TemplateMsgEntry pubContext;
    final MessageRenderer renderer;
    final ChatCardBase holder;
    final ExtendedChatMessage message;
    final View view;
    final TemplateViewGenerator generator;

    /**
     * outView is kept as the anchor for the pop-up menu; the template entry supplies the share
     * flag and the articles.
     */
    TemplateEventHandler(TemplateViewGenerator paramTemplateViewGenerator, TemplateMsgEntry paramTemplateMsgEntry, MessageRenderer paramMessageRenderer, ChatCardBase paramChatCardBase, ExtendedChatMessage paramExtendedChatMessage, View paramView) {
        this.generator = paramTemplateViewGenerator;
        this.pubContext = paramTemplateMsgEntry;
        this.renderer = paramMessageRenderer;
        this.holder = paramChatCardBase;
        this.message = paramExtendedChatMessage;
        this.view = paramView;
    }

    /**
     * Returns false, so async template events are left unhandled by this card.
     */
    public final boolean onAsyncEvent(TElementEventHandler.EventType paramEventType, String paramTemplateKey, ITemplateClickCallback paramITemplateClickCallback) {
        return false;
    }

    /**
     * 当点击事件触发的时候，会在这里进行处理
     * @param eventType 表示这个事件的类型
     * @param paramTemplateKey 这个模板对应的key
     * @param paramJSONObject 这个是被点击的模板对应的参数
     * @return 总是返回true
     */
    public final boolean onEvent(TElementEventHandler.EventType eventType, String paramTemplateKey, JSONObject paramJSONObject, Object paramObject) {
        boolean bool = true;
        LogCatLog.i("PP_CommonProcessor", " params = " + paramJSONObject);
        if (paramJSONObject != null) {
            // The clicked element's "param" value is itself a JSON string, so it is parsed again
            // to reach the action and its params object.
            JSONObject actionObject = JSONObject.parseObject(paramJSONObject.getString("param")).getJSONObject("action");
            actionObject.getString("name");
            JSONObject params = actionObject.getJSONObject("params");// 这个是参数
            String actionPamrams = params.getString("actionParam");
            String actionType = params.getString("actionType");
            boolean useArticleUrl = false;

            // Only the menu path can replace the action parameter. With shareFlag "n" the
            // template's own actionParam reaches the menu; with an empty or "y" flag, a non-empty
            // first-article actionParam takes its place.
            if (TextUtils.equals("popMenu", actionType)) {
                if (!TextUtils.isEmpty(this.pubContext.moreFlag))
                    TextUtils.equals("y", this.pubContext.moreFlag);
                // 标志为空或为y时，使用第一篇文章的链接作为参数
                if (TextUtils.isEmpty(this.pubContext.shareFlag) || TextUtils.equals("y", this.pubContext.shareFlag))
                    useArticleUrl = true;
                if (useArticleUrl) {
                    try {
                        String articleParam = this.pubContext.articles.get(0).actionParam;
                        if (!TextUtils.isEmpty(articleParam))
                            actionPamrams = articleParam;
                    } catch (Exception actionParam) {
                        LogCatLog.e("PP_CommonProcessor", actionParam);
                    }
                }
                this.renderer.showPopMenu(this.holder.bubbleItems, this.message, this.view, this.holder, actionPamrams);
            } else if (this.holder.source != null) {
                RichMsgHost source = this.holder.source;
                source.buildAction(actionType, actionPamrams, null);
            }
        }
        return bool;
    }

    /**
     * No custom attributes are supplied; every lookup returns null.
     */
    public final String onGetCustomAttr(Object paramObject1, String paramString) {
        return null;
    }
}
