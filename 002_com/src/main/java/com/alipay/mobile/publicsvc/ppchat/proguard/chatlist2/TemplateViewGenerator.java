/*
 * Creates or refreshes the view of a template message through the platform's dynamic template
 * service, then copies the first article into the card's share record.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.view.View;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.ArticleItem;
import com.alipay.mobile.pubsvc.app.util.TemplateMsgEntry;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

public final class TemplateViewGenerator {
    private final DynamicTemplateService templateService;

    /**
     * The template service is looked up once per generator from the app's micro-application
     * context.
     */
    public TemplateViewGenerator() {
        this.templateService = (DynamicTemplateService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
    }

    /**
     * A non-null popupView is reused by resetting its data from extraJson. Otherwise a new view is
     * built from the message content, with the event handler and the message id as a string key.
     * outView serves only as the menu anchor for clicks.
     */
    public final View generateView(ChatCardBase holder, MessageRenderer renderer, View popupView, View outView, ExtendedChatMessage message) {
        View view = popupView;
        TemplateMsgEntry pubContext = (TemplateMsgEntry)message.baseMsgEntry;
        TemplateEventHandler eventHandler = new TemplateEventHandler(this, pubContext, renderer, holder, message, outView);

        try {
            if(popupView != null) {
                this.templateService.resetViewData(message.extraJson, renderer.activity, popupView);
                view = popupView;
            } else {
                view = this.templateService.generateView(message.msgContent, message.extraJson, eventHandler, String.valueOf(message.mId), renderer.activity, popupView);
            }

            if(view != null) {
                PublicShareInfo shareInfo = holder.shareInfo;

                // Title, text, image URL and action link of the first article fill the share
                // record, with the image URL passed through applyPixelWidth. A failure here is
                // logged on its own, so the view is still returned.
                try {
                    ArticleItem item = pubContext.articles.get(0);
                    shareInfo.articleTitle = item.title;
                    shareInfo.articleContent = item.text;
                    shareInfo.articleImageUrl = MessageRenderer.applyPixelWidth(item.image);
                    shareInfo.articleUrl = item.actionParam;
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        return view;
    }
}
