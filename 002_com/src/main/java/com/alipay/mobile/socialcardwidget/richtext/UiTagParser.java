package com.alipay.mobile.socialcardwidget.richtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;

import org.json.JSONObject;

/**
 * Reads how a card's template styles one of its texts: templateData.view.css.KEY holds
 * "font-size" (dp), "color", "background-color", "border-color", "border-width" (px) and
 * "texttype"; a texttype "password" hides the text. getUiTagWithExConfig lets the external card
 * config (route "view.css.KEY.texttype" and the like) override the texttype.
 */
public class UiTagParser {
    static final String HIDDEN_TEXT = "****";

    /** The style of one text of a card template. */
    public static class UiFontConfig {
        String fontSize;
        String forgroundColorStr;
        String backgroundColorStr;
        String borderColorStr;
        int borderWidthPx;
        String textInputHidden;

        /** The font size in pixels, 0 when the template gives none. */
        public int getFontSize(Context context) {
            if (TextUtils.isEmpty(fontSize)) {
                return 0;
            }
            try {
                float dp = Float.parseFloat(fontSize.replace("dp", "").replace("px", "").trim());
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                        context.getResources().getDisplayMetrics());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getForgroundColorStr() {
            return forgroundColorStr;
        }

        public String getBackgroundColorStr() {
            return backgroundColorStr;
        }

        public String getBorderColorStr() {
            return borderColorStr;
        }

        public int getBorderWidthPx() {
            return borderWidthPx;
        }

        /** The text to show instead of the real one when it is hidden, else null. */
        public String getTextInputHidden() {
            return textInputHidden;
        }
    }

    /** The style of the text key in templateData, null when the template gives none. */
    public static UiFontConfig getUiTag(JSONObject templateData, String key) {
        if (templateData == null || TextUtils.isEmpty(key)) {
            return null;
        }
        JSONObject view = templateData.optJSONObject("view");
        JSONObject css = view == null ? null : view.optJSONObject("css");
        JSONObject style = css == null ? null : css.optJSONObject(key);
        if (style == null) {
            return null;
        }
        UiFontConfig config = new UiFontConfig();
        config.fontSize = style.optString("font-size", null);
        config.forgroundColorStr = style.optString("color", null);
        config.backgroundColorStr = style.optString("background-color", null);
        config.borderColorStr = style.optString("border-color", null);
        config.borderWidthPx = style.optInt("border-width", 0);
        setTextType(config, style.optString("texttype", null));
        return config;
    }

    /**
     * The style of the text key of card, with the texttype that the external card config keeps
     * under exConfigRoute for the card's template and biz number, if it keeps one.
     */
    public static UiFontConfig getUiTagWithExConfig(CardWidgetService service, BaseCard card, String key,
                                                    String exConfigRoute) {
        if (card == null) {
            return null;
        }
        UiFontConfig config = getUiTag(card.getTemplateDataJsonObj(), key);
        if (service == null) {
            return config;
        }
        try {
            String textType = service.getExternalCardConfig(card.templateId, card.bizNo, exConfigRoute);
            if (!TextUtils.isEmpty(textType)) {
                if (config == null) {
                    config = new UiFontConfig();
                }
                setTextType(config, textType);
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", "UiTagParser: external config failed " + e);
        }
        return config;
    }

    private static void setTextType(UiFontConfig config, String textType) {
        config.textInputHidden = "password".equals(textType) ? HIDDEN_TEXT : null;
    }
}
