/*
 * Copies a card model's display fields and turns its backgroundColor text into an Android colour
 * int. When that text is empty or cannot be parsed, a fixed default colour is used.
 */
package com.alipay.mobile.alipassapp.biz.model;

import android.graphics.Color;

import com.alipay.kabaoprod.biz.mwallet.card.model.CardModel;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardStyle {
    public String tid;
    public String partnerId;
    public String logoText;
    public String secondLogoText;
    public String logo;
    public String cardType;
    public String backgroundColor;
    public String action;

    public CardStyle(CardModel card) {
        this.partnerId = card.partnerId;
        this.logoText = card.logoText;
        this.secondLogoText = card.secondLogoText;
        this.logo = card.logo;
        this.cardType = card.cardType;
        this.tid = card.tid;
        this.action = card.action;
        this.backgroundColor = card.backgroundColor;
    }

    /**
     * The greedy pattern takes the span from the first '(' to the last ')', which is then split on
     * parentheses and commas. For example "rgb(10, 20, 30)" gives "(10, 20, 30)", which splits
     * into "", "10", " 20", " 30", so rgb(10, 20, 30) is returned. An alpha value such as
     * "rgba(1,2,3,0.5)" yields five pieces and falls through to the default.
     */
    public final int getThemeColor() {
        if (StringUtils.isNotEmpty(backgroundColor)) {
            final Pattern p = Pattern.compile("\\(.*\\)");
            final Matcher matcher = p.matcher(backgroundColor);
            if (matcher.find()) {
                String[] rgb_string = matcher.group().split("\\(|,|\\)");

                List<String> rgb_list = Arrays.asList(rgb_string);
                if (rgb_list != null && rgb_list.size() == 4) {
                    try {
                        return Color.rgb(Integer.parseInt(rgb_list.get(1).trim()), Integer.parseInt(rgb_list.get(2).trim()), Integer.parseInt(rgb_list.get(3).trim()));
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }

            }
        }

        // Reached for empty text, text with no parenthesised part, a wrong piece count, or a
        // non-integer piece.
        return Color.rgb(50, 135, 167);
    }
}
