/*
 * Static helpers for the reward and payment chat flow: click and behaviour tracking, formatting
 * money strings to two decimals, and building PayChannelInfo from a cashier JSON result or an RPC
 * response. The methods share no state apart from two charset constants, and the private
 * constructor blocks instantiation. deleteFile is package-private and is invoked through
 * Util$AjcClosure1.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetConsultBizChannelRespPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.data.PayChannelInfo;

import java.io.File;
import java.nio.charset.Charset;

public class Util {

    final static Charset ASCII_CHARSET = Charset.forName("US-ASCII");
    final static Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * 用于处理点击事件的spm埋点
     */
    public static void SPM_CLICK(View view, boolean isA2788) {
        // For the first four views, isA2788 picks which of two SPM codes to log. The input box and
        // random-amount image each always log one fixed code. Any other view id logs nothing.
        if (view.getId() == R.id.frontpay_modifyChannel) {
            SpmLogger.spmClick(isA2788 ? "a21.b2778.c6301.d10739" : "a21.b2778.c6301.d10735", null, null, null, null);
        } else if (view.getId() == R.id.reward_confirmButton) {
            SpmLogger.spmClick(isA2788 ? "a21.b2778.c6301.d10738" : "a21.b2778.c6302.d10734", null, null, null, null);
        } else if (view.getId() == R.id.reward_modifyOtherMoneyText) {
            SpmLogger.spmClick(isA2788 ? "a21.b2778.c6301.d10737" : "a21.b2778.c6302.d10733", null, null, null, null);
        } else if (view.getId() == R.id.au_icon_reward_closeButton) {
            SpmLogger.spmClick(isA2788 ? "a21.b2778.c6301.d17028" : "a21.b2778.c6302.d17027", null, null, null, null);
        } else if (view.getId() == R.id.reward_moneyInputBox) {
            SpmLogger.spmClick("a21.b2778.c6301.d10736", null, null, null, null);
        } else if (view.getId() == R.id.au_reward_randomMoneyImg) {
            SpmLogger.spmClick("a21.b2778.c6302.d10732", null, null, null, null);
        }
    }

    /**
     * 用于处理用户事件的行为埋点
     */
    public static void UC_REWARD_160307_01(String chatTempId) {
        // The four UC_REWARD methods differ only in user case id and seed id. Each one logs a
        // click at logger level 2, with chatTempId as param1.
        Behavor userCaseBehavor = new Behavor();
        userCaseBehavor.setBehaviourPro("SocialChat");
        userCaseBehavor.setLoggerLevel(1 + 1);
        userCaseBehavor.setUserCaseID("UC-REWARD-160307-01");
        userCaseBehavor.setSeedID("reward");
        userCaseBehavor.setParam1(chatTempId);
        LoggerFactory.getBehavorLogger().click(userCaseBehavor);
    }

    public static void UC_REWARD_160307_02(String chatTempId) {
        Behavor userCaseBehavor = new Behavor();
        userCaseBehavor.setBehaviourPro("SocialChat");
        userCaseBehavor.setLoggerLevel(1 + 1);
        userCaseBehavor.setUserCaseID("UC-REWARD-160307-02");
        userCaseBehavor.setSeedID("changeamount");
        userCaseBehavor.setParam1(chatTempId);
        LoggerFactory.getBehavorLogger().click(userCaseBehavor);
    }

    public static void UC_REWARD_160307_03(String chatTempId) {
        Behavor userCaseBehavor = new Behavor();
        userCaseBehavor.setBehaviourPro("SocialChat");
        userCaseBehavor.setLoggerLevel(1 + 1);
        userCaseBehavor.setUserCaseID("UC-REWARD-160307-03");
        userCaseBehavor.setSeedID("cancelreward");
        userCaseBehavor.setParam1(chatTempId);
        LoggerFactory.getBehavorLogger().click(userCaseBehavor);
    }

    public static void UC_REWARD_160307_04(String chatTempId) {
        Behavor userCaseBehavor = new Behavor();
        userCaseBehavor.setBehaviourPro("SocialChat");
        userCaseBehavor.setLoggerLevel(1 + 1);
        userCaseBehavor.setUserCaseID("UC-REWARD-160307-04");
        userCaseBehavor.setSeedID("changechannel");
        userCaseBehavor.setParam1(chatTempId);
        LoggerFactory.getBehavorLogger().click(userCaseBehavor);
    }

    private Util() {
    }

    static final boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * 将金额字符串格式化为两位小数；去除首部的0后为空或含多个小数点时返回 null
     *
     * @param curStr
     * @return
     */
    public static String formatCurrency(String curStr) {
        // A null input is treated as empty, so formatCurrency returns null for it.
        if (curStr == null)
            curStr = "";

        StringBuilder resultStringBuilder = new StringBuilder();

        String theStr = curStr.trim();
        // Stripping leading zeros turns "007" into "7" and "0.5" into ".5". An all-zero input such
        // as "0" or "000" becomes empty and returns null below.
        theStr = theStr.replaceFirst("^0*", "");// 去除首部的0

        if (theStr == null || "".equals(theStr))
            return null;

        // Restores a single leading zero, so ".5" becomes "0.5" and finally "0.50".
        if (theStr.startsWith("."))
            theStr = "0" + theStr;

        // A whole number gets ".00" appended: "12" becomes "12.00".
        if (!theStr.contains(".")) {
            resultStringBuilder.append(theStr);
            resultStringBuilder.append(".00");
            return resultStringBuilder.toString();
        } else {
            // String.split drops trailing empty strings, so "12." gives ["12"], which is handled
            // by the length-1 branch as "12.00". Input with two or more dots, such as "1.2.3" or
            // "1..2", gives three or more parts and ends at the final return null.
            String[] sArrays = theStr.split("\\.");
            if (sArrays.length == 2) {
                // One decimal digit is padded, so "3.5" becomes "3.50".
                if (sArrays[1].length() == 1) {
                    resultStringBuilder.append(sArrays[0]);
                    resultStringBuilder.append(".");
                    resultStringBuilder.append(sArrays[1]);
                    resultStringBuilder.append("0");
                    return resultStringBuilder.toString();
                } else if (sArrays[1].length() == 2) {
                    return resultStringBuilder.append(sArrays[0]).append(".").append(sArrays[1]).toString();
                } else {
                    // More than two decimal digits are cut off, not rounded: "3.456" becomes
                    // "3.45".
                    return resultStringBuilder.append(sArrays[0]).append(".").append(sArrays[1].substring(0, 2)).toString();
                }
            } else if (sArrays.length == 1) {
                resultStringBuilder.append(sArrays[0]);
                resultStringBuilder.append(".00");
                return resultStringBuilder.toString();
            }
        }

        return null;
    }

    public static PayChannelInfo makePayChannelInfo(PhoneCashierPaymentResult tRet) {
        PayChannelInfo payChannelInfo = null;
        // A null JSON object from fastjson (for example, from an empty result string) returns
        // null. If an exception is thrown after the object is created, the partly filled
        // PayChannelInfo is returned. If one is thrown before that, null is returned.
        try {
            String resultString = tRet.getResult();
            JSONObject resultJson = JSON.parseObject(resultString);
            if (resultJson == null)
                return null;
            payChannelInfo = new PayChannelInfo();
            String channelType = resultJson.getString("channelType");
            String channelTypeName = resultJson.getString("channelName");
            String assignedChannel = resultJson.getString("assignedChannel");
            String availableLimit = resultJson.getString("availableAmount");
            // cardInfo holds a nested JSON string, which is parsed separately below.
            String cardInfoStr = resultJson.getString("cardInfo");
            payChannelInfo.channelType = channelType;
            payChannelInfo.channelTypeName = channelTypeName;
            payChannelInfo.assignedChannel = assignedChannel;
            payChannelInfo.availableLimit = availableLimit;
            // Card fields are filled only when cardInfo is non-empty and parses to an object.
            // Otherwise they keep their defaults, while the channel fields stay set.
            if (!TextUtils.isEmpty(cardInfoStr)) {
                JSONObject cardInfoJson = JSON.parseObject(cardInfoStr);

                if (cardInfoJson != null) {
                    String bankName = cardInfoJson.getString("bankName");
                    // The JSON key cardNo is stored unchanged into cardLast4No.
                    String cardLast4No = cardInfoJson.getString("cardNo");
                    String instId = cardInfoJson.getString("instId");
                    String signId = cardInfoJson.getString("signId");
                    String username = cardInfoJson.getString("userName");
                    payChannelInfo.bankName = bankName;
                    payChannelInfo.cardLast4No = cardLast4No;
                    payChannelInfo.instId = instId;
                    payChannelInfo.signId = signId;
                    payChannelInfo.userName = username;
                }
            }
        } catch (Exception exc) {
            LoggerFactory.getTraceLogger().error("SocialUtils", exc);
        }

        return payChannelInfo;
    }

    /**
     * Copies the RPC response field by field. channelName maps to channelTypeName and holderName
     * maps to userName. needBindNewCard and extInfos are set here, though the JSON overload never
     * sets them. Unlike that overload, a null argument is not caught and throws
     * NullPointerException.
     */
    public static PayChannelInfo makePayChannelInfo(GetConsultBizChannelRespPB tRet) {
        PayChannelInfo payChannelInfo = new PayChannelInfo();
        payChannelInfo.assignedChannel = tRet.assignedChannel;
        payChannelInfo.availableLimit = tRet.availableLimit;
        payChannelInfo.bankName = tRet.bankName;
        payChannelInfo.cardLast4No = tRet.cardLast4No;
        payChannelInfo.channelType = tRet.channelType;
        payChannelInfo.instId = tRet.instId;
        payChannelInfo.channelTypeName = tRet.channelName;
        payChannelInfo.needBindNewCard = tRet.needBindNewCard;
        payChannelInfo.signId = tRet.signId;
        payChannelInfo.userName = tRet.holderName;
        payChannelInfo.extInfos = tRet.extInfos;
        return payChannelInfo;
    }
}
