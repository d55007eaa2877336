/*
 * Turns the template's "actions" array into Interaction items and shows them in a
 * CardInteractView, whose item clicks go to a LinkItemClickListener built on this view. bindData
 * rebuilds the list from scratch on each call. A card whose templateId is "upgrade" instead gets
 * one fixed upgrade action. widgetType picks each target: it comes from "action" or "number", or
 * buildSchema makes it for edit and publish. refreshView shows the view only when the list is
 * non-empty.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.template.view.CardInteractView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.DtContents;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 链接操作区
 */
public class LinkAction extends BaseCardView {

    private CardInteractView interactView;
    /**
     * Raw list of CardInteractView.Interaction objects, filled by bindData and handed to the view
     * by refreshView and forceRefreshView.
     */
    private List              actions = new ArrayList();

    public LinkAction(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseCard cardData, BaseMenuRouter menuRoter, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        JSONObject dataJson = cardData.getTemplateDataJsonObj();
        JSONArray actionArray = dataJson.optJSONArray("actions");
        // Clearing first means a rebind with an empty or missing array leaves no actions, so
        // refreshView hides the view instead of showing the previous card's buttons.
        actions.clear();
        //升级卡片特殊处理
        if (TextUtils.equals(cardData.templateId, "upgrade")) {
            CardInteractView.Interaction action = new CardInteractView.Interaction();
            action.text = getResources().getString(R.string.upgrade_immediately);
            action.schema = "https://download.example/?nojump=true&from=lowVersionMessage";
            actions.add(action);
        } else if(actionArray != null && actionArray.length() > 0){
            // Entries that are not objects are skipped, and an unknown widgetType is skipped
            // through continue. An entry with an empty name or target is dropped, so a "phone"
            // item with no "number" adds nothing.
            for(int i=0; i<actionArray.length(); i++){
                JSONObject actionItem = actionArray.optJSONObject(i);
                if(actionItem != null){
                    String widgetType = actionItem.optString("widgetType");
                    String text = actionItem.optString("name");
                    String schema = null;
                    if(StringUtils.equals("default", widgetType)
                    		|| StringUtils.equals("editLink", widgetType)){//默认情况
                        schema = actionItem.optString("action");
                    }else if(StringUtils.equals("phone", widgetType)){//拨打电话
                        schema = actionItem.optString("number");
                    }else if(StringUtils.equals("edit", widgetType)){//编辑
                        schema = buildSchema(widgetType, dataJson);
                    }else if(StringUtils.equals("publish", widgetType)){//发布
                        schema = buildSchema(widgetType, dataJson);
                    }else{
                        continue;
                    }
                    if(StringUtils.isNotEmpty(text) && StringUtils.isNotEmpty(schema)){
                        CardInteractView.Interaction action = new CardInteractView.Interaction();
                        action.type = widgetType;
                        action.text = text;
                        action.schema = schema;
                        action.icon = null;
                        action.colorStyle = null;
                        actions.add(action);
                    }
                }
            }
        }
    }

    /**
     * Appends query parameters in a fixed order: first actionType (edit or send), then delCardId,
     * then sparam as the UTF-8 URL-encoded "feedData" string, then the id, type and source of the
     * first DtContents entry if there is one. It reads mCardData, not the card passed to bindData.
     */
    private String buildSchema(String type, JSONObject dataJson) {
        String schema = "alipays://platformapi/startapp?appId=20000289";
        if(TextUtils.equals(type, "edit")) schema += "&actionType=edit";
        else if(TextUtils.equals(type, "publish")) schema += "&actionType=send";
        //传入要删除的原卡片 id
        schema += "&delCardId=" + mCardData.cardId;
        try {
            // If encoding throws, the error is logged and the schema goes on without an sparam
            // parameter.
            schema += "&sparam=" + URLEncoder.encode(dataJson.optString("feedData"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            SocialLogger.error("cawd", e);
        }
        //传入第一条内容的 id、类型和来源
        List<DtContents> dtContentsList = mCardData.getDtContentsList();
        if(dtContentsList != null && dtContentsList.size() > 0){
            DtContents contents = dtContentsList.get(0);
            if(contents != null){
                String contentId = contents.contentId;
                String contentType = contents.contentType;
                String contentSource = contents.contentSource;
                schema += "&contentId=" + contentId;
                schema += "&contentType=" + contentType;
                schema += "&contentSource=" + contentSource;
            }
        }
        return schema;
    }

    @Override
    protected void forceRefreshView() {
        // Unlike refreshView, this updates the view only when there are actions and never changes
        // its visibility.
        if(actions.size() > 0){
            interactView.setInteractions(actions);
        }

    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_link_action, this);

        interactView = (CardInteractView)findViewById(R.id.link_action_view);
        interactView.setOnItemClickListener(new LinkItemClickListener(this));
    }

    @Override
    public void refreshView() {
        if (actions.size() > 0) {
            interactView.setInteractions(actions);
            interactView.setVisibility(View.VISIBLE);
        } else {
            interactView.setVisibility(View.GONE);
        }

    }
}
