/*
 * Holds the display data of one card copied from a CardModel, and turns its textual background
 * color into an Android color int. The constructor copies eight fields as they are, with no null
 * handling, so a null CardModel throws and null fields stay null. parseBackgroundColor reads only
 * backgroundColor and returns a fixed default whenever the text cannot be parsed.
 */
package com.alipay.mobile.alipassapp.biz.model;

import android.graphics.Color;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.card.model.CardModel;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PassCardInfo {
    /**
     * 合作商ID
     */
    public String partnerId;

    /**
     * 品牌名称
     */
    public String logoText;

    /**
     * 品牌别名
     */
    public String secondLogoText;

    /**
     * logo 图标地址
     */
    public String logo;

    /**
     * 卡类型
     */
    public String cardType;

    public String tid;

    /**
     * 卡券动作
     */
    public String action;

    /**
     * 卡券背景色
     */
    public String backgroundColor;

    public PassCardInfo(CardModel cardModel) {
        this.partnerId = cardModel.partnerId;
        this.logoText = cardModel.logoText;
        this.secondLogoText = cardModel.secondLogoText;
        this.logo = cardModel.logo;
        this.cardType = cardModel.cardType;
        this.tid = cardModel.tid;
        this.action = cardModel.action;
        this.backgroundColor = cardModel.backgroundColor;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 解析背景色，形如 "(r,g,b)"，解析失败时返回默认色
     */
    public int parseBackgroundColor(){
        int defaultColor = Color.rgb(50, 135, 167);
        if (StringUtils.isNotEmpty(this.backgroundColor)) {
            // The greedy .* spans from the first "(" to the last ")", so any text before or after
            // the parentheses is ignored.
            Pattern p = Pattern.compile("\\(.*\\)");
            Matcher m = p.matcher(this.backgroundColor);
            if (m.find()) {
                String colorRGB = m.group();
                // Splitting "(255, 0, 128)" on "(", "," or ")" gives "", "255", " 0", " 128":
                // split keeps the leading empty string and drops the trailing one, so three
                // components give exactly four parts.
                String[] arr = colorRGB.split("\\(|,|\\)");
                final List<String> colors = Arrays.asList(arr);

                // Any other count falls through to the default, e.g. "(1,2)" with three parts or
                // "(1,2,3,4)" with five.
                if(colors != null && colors.size() == 4){
                    try {
                        int red = Integer.parseInt(colors.get(1).trim());
                        int green = Integer.parseInt(colors.get(2).trim());
                        int blue = Integer.parseInt(colors.get(3).trim());
                        return Color.rgb(red, green, blue);
                    } catch (NumberFormatException e) {
                        return defaultColor;
                    }
                }
            }
        }
        return defaultColor;
    }

}
