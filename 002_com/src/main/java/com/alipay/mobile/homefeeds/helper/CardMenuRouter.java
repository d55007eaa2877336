/*
 * Base menu router for home feed cards; subclasses dispatch each menu tap and call
 * defaultOperation or moreCardsMenuOperation. Both first run handleDefaultOperation: a "default"
 * type opens its action scheme, any other type is reported upstream through SyncUpHelper. Only
 * when that report succeeds and the type is reject, delete, ignore or dislike is the card then
 * removed from the database, and onAfterOp is the hook called after a scheme jump or a removal.
 */
package com.alipay.mobile.homefeeds.helper;

import android.text.TextUtils;

import com.alipay.mobile.homefeeds.syncup.SyncUpHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CardMenuRouter extends BaseMenuRouter {
    /**
     * Must be set through setHomeCardDBService before menu deletes; while null, deletes and their
     * onAfterOp calls are skipped.
     */
    private HomeCardDBService dbService;

    @Override
    public abstract void operationDispatcher(MenuModel model, BaseCard card);

    public void setHomeCardDBService(HomeCardDBService service) {
        this.dbService = service;
    }

    /**
     * Removes the card with deleteCard, passing false as the second argument.
     */
    public void defaultOperation(MenuModel menuModel, BaseCard card) {
        boolean handled = this.handleDefaultOperation(menuModel, card);
        if (!handled && this.isDeleteType(menuModel)) {
            this.deleteCard(card, menuModel);
        }

    }

    /**
     * Returns the tip of the first template menu whose widgetType is "reject"; empty when the
     * card, its template data or the "menus" array is absent, or when no entry matches.
     */
    public String getCardRejectMenuTip(BaseCard card) {
        String localTip = "";
        if (card != null && card.getTemplateDataJsonObj() != null && card.getTemplateDataJsonObj().optJSONArray("menus") != null) {
            JSONArray cardMenus = card.getTemplateDataJsonObj().optJSONArray("menus");

            for(int i = 0; i < cardMenus.length(); ++i) {
                JSONObject menu = cardMenus.optJSONObject(i);
                if (menu != null && TextUtils.equals(menu.optString("widgetType"), "reject")) {
                    localTip = menu.optString("tip");
                    break;
                }
            }

            return localTip;
        } else {
            return "";
        }
    }

    /**
     * Same flow as defaultOperation, but the removal goes through thirdDeleteCard tagged
     * "from_more_msg".
     */
    public void moreCardsMenuOperation(MenuModel menuModel, BaseCard card) {
        boolean handled = this.handleDefaultOperation(menuModel, card);
        if (!handled && this.isDeleteType(menuModel)) {
            this.deleteCardIgnoreNotify(card, menuModel);
        }
    }

    private void deleteCard(BaseCard card, MenuModel menuModel) {
        String operationType = menuModel.type;
        if (this.dbService != null) {
            this.dbService.deleteCard(card.clientCardId, false);
            this.onAfterOp(card, operationType);
        }
    }

    private void deleteCardIgnoreNotify(BaseCard card, MenuModel menuModel) {
        String operationType = menuModel.type;
        String extra = "from_more_msg";
        if (this.dbService != null) {
            this.dbService.thirdDeleteCard(card.clientCardId, true, extra);
            this.onAfterOp(card, operationType);
        }
    }

    // Returns false only when the menu operation was reported successfully, so the card may be removed locally
    private boolean handleDefaultOperation(MenuModel menuModel, BaseCard card) {
        SocialLogger.debug("hf", "Card Menu default operation start");
        // A "default" menu only opens its action link and counts as handled, so the card is never
        // removed.
        if (TextUtils.equals("default", menuModel.type)) {
            SocialLogger.info("hf", "type default action = " + menuModel.action);
            sendScheme(menuModel.action);
            this.onAfterOp(card, menuModel.type);
        }  else {
            // A failed report returns true, so the caller keeps the card instead of deleting it
            // locally.
            boolean success = this.operationRpcMarkCard(menuModel, card);
            if (!success) {
                SocialLogger.info("hf", "Card Menu rpc 失败");
                return true;
            }
            return false;
        }
        return true;
    }

    public boolean operationRpcMarkCard(MenuModel menuModel, BaseCard card) {
        // A dislike without subtype is only logged and is still sent.
        if (TextUtils.equals("dislike", menuModel.type) && TextUtils.isEmpty(menuModel.subtype)) {
            SocialLogger.error("hf", "type dislike subtype = null");
        }

        // Returns false only when SyncUpHelper throws.
        try {
            SyncUpHelper.handleMenuOp(menuModel.type, menuModel.subtype, card, null);
        } catch (Exception e) {
            SocialLogger.error("hf", e);
            return false;
        }
        return true;
    }

    public static void sendScheme(String schemeUrl) {
        // An empty URL is logged and no jump is made.
        if (TextUtils.isEmpty(schemeUrl)) {
            SocialLogger.error("hf", "Scheme 跳转 url为null");
        } else {
            BaseCardRouter.jump(null, schemeUrl);
        }

    }

    public boolean isDefaultCard(BaseCard card) {
       return TextUtils.equals(card.categoryCode, "default");
    }

    /**
     * Exactly four types count as deletions: reject, delete, ignore and dislike.
     */
    public static boolean isDeleteType(MenuModel menuModel) {
        return TextUtils.equals("reject", menuModel.type) || TextUtils.equals("delete", menuModel.type) || TextUtils.equals("ignore", menuModel.type) || TextUtils.equals("dislike", menuModel.type);
    }

    /**
     * Empty hook for subclasses; receives the menu type that triggered the operation.
     */
    public void onAfterOp(BaseCard card, String operationType) {
    }

    public void onRpcErrorResult(int errorCode, String msg) {
    }
}
