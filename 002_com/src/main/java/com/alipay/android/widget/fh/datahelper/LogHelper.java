/*
 * Turns lists of cards or tip tags into one info-level log line per call, using the tag passed in.
 * Each card field is written as a label followed by the value and a comma, and the value is
 * written only when it is non-empty. Alert cards also show the data model's jsonResult; base cards
 * show only ids, alert and client config. Nothing is returned or stored.
 */
package com.alipay.android.widget.fh.datahelper;

import android.text.TextUtils;

import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;

import java.util.LinkedList;
import java.util.List;

/**
 * 卡片日志打印类
 */
public class LogHelper {


    /**
     * Labels are always written, so an empty field leaves a bare label. For example, cardTypeId
     * "A" with an empty alert gives "cardTypeId: A,alert: dataModelEntryPB.jsonResult: ". Cards
     * are joined only by these trailing commas, and the whole list ends up in a single log entry
     * closed with "}".
     */
    public static void setAlertLog(String TAG, List<AlertCardModel> data) {
        StringBuilder alertCardData = new StringBuilder();
        alertCardData.append("alertCardData { ");
        for (AlertCardModel cardModel : data) {

            alertCardData.append("cardTypeId: ");
            if (!TextUtils.isEmpty(cardModel.cardTypeId)) {
                alertCardData.append(cardModel.cardTypeId).append(",");
            }
            alertCardData.append("alert: ");
            if (!TextUtils.isEmpty(cardModel.alert)) {
                alertCardData.append(cardModel.alert).append(",");
            }

            // 数据模块
            alertCardData.append("dataModelEntryPB.jsonResult: ");
            if (cardModel.dataModelEntryPB != null) {
                if (!TextUtils.isEmpty(cardModel.dataModelEntryPB.jsonResult)) {
                    alertCardData.append(cardModel.dataModelEntryPB.jsonResult).append(",");
                }
            }

            // 样式模块
            if (cardModel.configModelEntryPB != null) {
                if (cardModel.configModelEntryPB.clientConfig != null) {
                    alertCardData.append("configModelEntryPB.clientConfig.ext:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.ext)) {
                        alertCardData.append(cardModel.configModelEntryPB.clientConfig.ext).append(",");
                    }
                    alertCardData.append("configModelEntryPB.clientConfig.styleScene:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleScene)) {
                        alertCardData.append(cardModel.configModelEntryPB.clientConfig.styleScene).append(",");
                    }
                    alertCardData.append("configModelEntryPB.clientConfig.styleValue:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleValue)) {
                        alertCardData.append(cardModel.configModelEntryPB.clientConfig.styleValue).append(",");
                    }
                }
            }
        }
        alertCardData.append("}");
        LoggerUtils.logInfo(TAG, alertCardData.toString());

    }

    /**
     * Same layout as setAlertLog without the jsonResult part. For a card with no
     * configModelEntryPB, only the cardTypeId and alert labels are written.
     */
    public static void setCardLog(String TAG, List<BaseCardModel> data) {
        StringBuilder baseCardData = new StringBuilder();
        baseCardData.append("baseCardData { ");
        for (BaseCardModel cardModel : data) {

            baseCardData.append("cardTypeId: ");
            if (!TextUtils.isEmpty(cardModel.cardTypeId)) {
                baseCardData.append(cardModel.cardTypeId).append(",");
            }
            baseCardData.append("alert: ");
            if (!TextUtils.isEmpty(cardModel.alert)) {
                baseCardData.append(cardModel.alert).append(",");
            }

            // 样式模块
            if (cardModel.configModelEntryPB != null) {
                if (cardModel.configModelEntryPB.clientConfig != null) {
                    baseCardData.append("configModelEntryPB.clientConfig.ext:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.ext)) {
                        baseCardData.append(cardModel.configModelEntryPB.clientConfig.ext).append(",");
                    }
                    baseCardData.append("configModelEntryPB.clientConfig.styleScene:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleScene)) {
                        baseCardData.append(cardModel.configModelEntryPB.clientConfig.styleScene).append(",");
                    }
                    baseCardData.append("configModelEntryPB.clientConfig.styleValue:");
                    if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleValue)) {
                        baseCardData.append(cardModel.configModelEntryPB.clientConfig.styleValue).append(",");
                    }
                }
            }
        }
        baseCardData.append("}");
        LoggerUtils.logInfo(TAG, baseCardData.toString());
    }

    /**
     * Tags are joined with a trailing comma and no closing brace, for example ["a","b"] logs "
     * tipsTags: a,b,". An empty list logs only the label.
     */
    public static void setTipsLog(String TAG, LinkedList<String> data) {
        StringBuilder tipsTags = new StringBuilder();
        tipsTags.append(" tipsTags: ");
        for (String tag : data) {
            tipsTags.append(tag).append(",");
        }
        LoggerUtils.logInfo(TAG, tipsTags.toString());
    }
}
