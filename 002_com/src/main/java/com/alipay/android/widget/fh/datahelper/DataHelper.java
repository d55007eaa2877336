/*
 * Turns the card list returned by the alert data engine into render-engine card models for the
 * wealth home page. parseData walks each AlertCardModel and reads the template type and resourceId
 * from its alert URI. It parses the JSON payload into the matching card model through the per-card
 * helpers, fills logging fields with getCardLog, numbers the cards and marks which one hides its
 * divider. The asset card is left out of parseData and built by parseAssetData, which fills its
 * two profile lists with parseProfilesData; both lists write into one map of space codes that
 * registerCDP hands to the advert processor after both are done. Smaller helpers read clientConfig
 * ext and styleValue JSON strings, and getBundleString flattens a launcher bundle into one
 * key-value string.
 */
package com.alipay.android.widget.fh.datahelper;

import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.render.engine.log.SPMLogger;
import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.model.BNCardModel;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.model.FinServiceCardModel;
import com.alipay.android.render.engine.model.FinShopCardModel;
import com.alipay.android.render.engine.model.FooterCardModel;
import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.model.TagV2CardModel;
import com.alipay.android.render.engine.model.YebCardModel;
import com.alipay.android.render.engine.model.ZhxModel;
import com.alipay.android.render.engine.utils.ConstantUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.service.FortuneConfigService;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.finaggexpbff.alert.AssetDataModelLatestAssetProfilesPB;
import com.alipay.finaggexpbff.alert.ConfigEntryPB;
import com.alipay.finaggexpbff.alert.PbResultAssetPB;
import com.alipay.finaggexpbff.alert.SpmDEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataHelper {
    /**
     * Log tag passed to every logging call in this class.
     */
    public static final String TAG = "DataHelper";

    /**
     * Resolves each product's risk style from the styleValue config, keyed by its riskIcon.
     */
    private static BaseCardModel parseFinProductRisk(BaseCardModel cardModel) {
        // The casts assume the caller passes a FinProductCardModel; parseData does so, and it
        // copies configModelEntryPB onto the model first because this method reads the config from
        // the model itself.
        if (!ToolsUtils.isEmptyList(((FinProductCardModel) cardModel).contentList)) {
            // Entry requires a non-empty styleScene, although only styleValue is read below;
            // without config nothing is resolved and every item keeps whatever risk the payload
            // gave it.
            if (cardModel.configModelEntryPB != null && cardModel.configModelEntryPB.clientConfig != null && !TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleScene)) {
                String styleValue = cardModel.configModelEntryPB.clientConfig.styleValue;
                for (int i = 0; i < ((FinProductCardModel) cardModel).contentList.size(); i++) {
                    if (TextUtils.isEmpty(((FinProductCardModel) cardModel).contentList.get(i).riskIcon)) {
                        LoggerUtils.logErrorMessage(TAG, "finproduct riskIcon is null");
                    } else {
                        try {
                            // styleValue is parsed again for every item, and the sub-object keyed
                            // by riskIcon is re-serialized and mapped onto RiskStyleValue. For
                            // example, riskIcon "R2" with styleValue {"R2":{...}} fills risk from
                            // that inner object. If the key is absent, object is null, the
                            // exception is caught below, that item's risk stays as it was, and
                            // later items are still tried.
                            JSONObject object = JSON.parseObject(styleValue).getJSONObject(((FinProductCardModel) cardModel).contentList.get(i).riskIcon);
                            ((FinProductCardModel) cardModel).contentList.get(i).risk = JSON.parseObject(object.toJSONString(), FinProductCardModel.RiskStyleValue.class);
                        } catch (Exception e) {
                            LoggerUtils.logErrorMessage(TAG, "finproduct risk json 解析异常" + e.toString());
                        }
                    }
                }
            } else {
                LoggerUtils.logErrorMessage(TAG, "finproduct config is null");
            }
        } else {
            LoggerUtils.logErrorMessage(TAG, "finproduct content is null");
        }

        // The same instance is returned, updated in place, so callers may keep using either
        // reference.
        return cardModel;
    }

    private static BaseCardModel parseTagCard(AlertCardModel cardModel, BaseCardModel cardModels) {
        // A parse failure here propagates to parseData, which catches it and drops the tag card.
        // redPointSwitch comes from the remote config service, not from the payload.
        TagV2CardModel tagCardModel = JSON.parseObject(cardModel.dataModelEntryPB.jsonResult, TagV2CardModel.class);
        tagCardModel.redPointSwitch = FortuneConfigService.getInstance().getTagRedPointNumber();
        if (cardModel.configModelEntryPB != null) {
            // Config is attached here as well as in parseData, because the ext lookup below reads
            // it from the tag model.
            tagCardModel.configModelEntryPB = cardModel.configModelEntryPB;
            if (tagCardModel.configModelEntryPB.clientConfig != null) {
                if (tagCardModel.configModelEntryPB.clientConfig.ext != null) {
                    DataHelper$TagOrdinary tagOrdinary = new DataHelper$TagOrdinary();
                    // If ext is not valid JSON, the error is reported and the empty TagOrdinary
                    // built above is kept, so leftTitle and hint become null instead of the card
                    // being dropped.
                    try {
                        tagOrdinary = JSON.parseObject(tagCardModel.configModelEntryPB.clientConfig.ext, DataHelper$TagOrdinary.class);
                    } catch (Exception e) {
                        LoggerUtils.reportBizError(TAG, "parseTagV2 ext json 解析异常" + e.toString());
                    }
                    // parseObject can return null, for instance for an empty ext string; in that
                    // case title, leftTitle and hint stay as the payload set them.
                    if (tagOrdinary != null) {
                        tagCardModel.leftTitle = tagOrdinary.leftTitle == null ? null : tagOrdinary.leftTitle;
                        tagCardModel.hint = getTagHint(tagOrdinary);
                        String userName = "";
                        // The logged-in user's show name from AuthService is preferred; the nick
                        // from ext is used only when the show name is null or empty.
                        final AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                        if (authService.getUserInfo().getShowName() == null) {
                            userName = "";
                        } else {
                            userName = authService.getUserInfo().getShowName();
                        }
                        if (!TextUtils.isEmpty(userName)) {
                            LoggerUtils.logInfo(TAG, String.format("parseTagV2 userName = %s, leftTitle = %s", userName, tagCardModel.leftTitle));
                            // The title is leftTitle, one space, then the name: leftTitle "Hi"
                            // with show name "abc" gives "Hi abc". When neither name is available,
                            // the title from the payload is left unchanged.
                            tagCardModel.title = String.format("%s%s%s", tagCardModel.leftTitle, " ", userName);
                        } else {
                            if (!TextUtils.isEmpty(tagOrdinary.nick)) {
                                LoggerUtils.logInfo(TAG, String.format("parseTagV2 nick = %s, leftTitle = %s", tagOrdinary.nick, tagCardModel.leftTitle));
                                tagCardModel.title = String.format("%s%s%s", tagCardModel.leftTitle, " ", tagOrdinary.nick);
                            } else {
                                LoggerUtils.reportBizError(TAG, String.format("parseTagV2 userName and nick is both null , leftTitle = %s", tagCardModel.leftTitle));
                            }
                        }
                    }
                } else {
                    LoggerUtils.reportBizError(TAG, "parseTagV2 configModelEntryPB clientConfig  ext is null");
                }
            } else {
                LoggerUtils.reportBizError(TAG, "parseTagV2 configModelEntryPB clientConfig is null");
            }
        } else {
            LoggerUtils.reportBizError(TAG, "parseTagV2 configModelEntryPB is null");
        }
        return tagCardModel;
    }

    /**
     * Copies the tips string from clientConfig.ext into popupMsgPattern. Missing config or an
     * empty ext leaves the field untouched. An ext that is not a JSON object is logged and also
     * leaves it untouched. A missing tips key sets the field to null.
     */
    private static void applyFinServiceTips(AlertCardModel cardModel, FinServiceCardModel finCardModel) {
        if (cardModel.configModelEntryPB == null || cardModel.configModelEntryPB.clientConfig == null) {
            return;
        }
        String ext = cardModel.configModelEntryPB.clientConfig.ext;
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(ext);
            finCardModel.popupMsgPattern = json.getString("tips");
        } catch (Exception e) {
            LoggerUtils.logError(TAG, e);
        }
    }

    /**
     * Follows the same pattern for the shop card, but reads backgroundImage from styleValue
     * instead of ext; malformed JSON is only logged and the card is still shown.
     */
    private static void applyFinShopBackground(AlertCardModel cardModel, FinShopCardModel shopCardModel) {
        if (cardModel.configModelEntryPB == null || cardModel.configModelEntryPB.clientConfig == null) return;
        String styleValue = cardModel.configModelEntryPB.clientConfig.styleValue;
        if (TextUtils.isEmpty(styleValue)) return;
        try {
            JSONObject json = JSON.parseObject(styleValue);
            shopCardModel.backgroundImage = json.getString("backgroundImage");
        } catch (Exception e) {
            LoggerUtils.logError(TAG, e);
        }
    }

    private static void applyNewsConfig(AlertCardModel cardModel, NewsCardModel newsCardModel) {
        // Set before the config checks, so it applies even when clientConfig is absent.
        newsCardModel.isGetImageWithSizeDisabled = FortuneConfigService.getInstance().isImageWithSizeDisabled();
        if (cardModel.configModelEntryPB != null && cardModel.configModelEntryPB.clientConfig != null) {
            if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.styleScene)) {
                newsCardModel.styleScence = cardModel.configModelEntryPB.clientConfig.styleScene;
            }
            String ext = cardModel.configModelEntryPB.clientConfig.ext;
            if (!TextUtils.isEmpty(ext)) {
                try {
                    newsCardModel.leftIcon = JSON.parseObject(ext).getString("leftIcon");

                    // If ext has no left or right key, get returns null and toString throws.
                    // leftIcon is then already set, but topicConfigs and refreshInterval keep
                    // their payload values because the catch skips the rest.
                    String left = JSON.parseObject(ext).get("left").toString();
                    NewsCardModel.TopicConfig leftTopic = JSON.parseObject(left, NewsCardModel.TopicConfig.class);
                    String right = JSON.parseObject(ext).get("right").toString();
                    NewsCardModel.TopicConfig rightTopic = JSON.parseObject(right, NewsCardModel.TopicConfig.class);

                    // A fresh list replaces any topicConfigs from the payload; index 0 holds the
                    // left topic and index 1 the right.
                    newsCardModel.topicConfigs = new ArrayList<>();
                    newsCardModel.topicConfigs.add(leftTopic);
                    newsCardModel.topicConfigs.add(rightTopic);

                    newsCardModel.refreshInterval = JSON.parseObject(ext).getString("refreshInterval");
                } catch (Exception e) {
                    LoggerUtils.logError(TAG, e);
                }
            }
        } else {
            // Without config the news card is still shown, with only the image-size flag applied.
            LoggerUtils.reportBizError(TAG,"parseNews configModelEntryPB clientConfig or  styleScene is null");
        }
    }

    /**
     * Sets isHideDivider on every card, clearing any earlier value, and turns it on for at most
     * one card: the last card, or the one just before it when the list ends with the footer card.
     * For [A, B, footer] only B hides its divider; for [A, B] only B does. A list holding just the
     * footer hides nothing, and an empty list is left alone.
     */
    private static void hideDividers(List<BaseCardModel> cardModels) {
        for (int i = 0; i < cardModels.size(); i++) {
            if ((i == cardModels.size() - 2 && "ALIPAY_WEALTH_TAB_FOOTER".equals(cardModels.get(cardModels.size() - 1).cardTypeId))
                    || (i == cardModels.size() - 1 && !"ALIPAY_WEALTH_TAB_FOOTER".equals(cardModels.get(cardModels.size() - 1).cardTypeId))) {
                cardModels.get(i).isHideDivider = true;
            } else {
                cardModels.get(i).isHideDivider = false;
            }
        }
    }

    /**
     * Reads the bundle the launcher controller holds for this key and flattens it to "key::value&"
     * pairs in keySet iteration order, e.g. {a="1", b="2"} becomes "a::1&b::2&" with a trailing
     * ampersand. A null or empty bundle, or any exception, gives an empty string, so callers never
     * receive null.
     */
    public static String getBundleString() {
        try {
            Bundle bundle = IBaseWidgetGroup.getTabLauncherController().getAndClearBundle("20001688");
            if (bundle == null) {
                return "";
            } else {
                if (bundle.size() == 0) {
                    return "";
                } else {
                    Set<String> keySet = bundle.keySet();
                    if (keySet == null || keySet.size() == 0) {
                        return "";
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String key : keySet) {
                        stringBuffer.append(key).append("::").append(bundle.getString(key)).append("&");
                    }
                    return stringBuffer.toString();
                }
            }
        } catch (Exception e) {
            FortuneDebugLogger.logEngineError(TAG, "getBundleString error" + e);
            return "";
        }
    }

    /**
     * Copies logging fields from the raw alert card onto the parsed model. resourceId selects a
     * fixed spmId and, for most cards, a spaceId, and it copies selected spmD values into
     * card-specific fields. A clientConfig spmId or spaceId then overrides those defaults. The
     * casts require dataCardModel to be the subclass matching resourceId, which parseData ensures
     * by parsing with that class first. A null or unknown resourceId, as parseAssetData passes,
     * skips the per-card block.
     */
    public static BaseCardModel getCardLog(BaseCardModel dataCardModel, AlertCardModel cardModel, String resourceId) {

        // mtrAbTest and crowdId are copied only when non-empty, so values already on the model
        // survive an empty source.
        if (!TextUtils.isEmpty(cardModel.mtrAbTest)) {
            dataCardModel.mtrAbTest = cardModel.mtrAbTest;
        }

        if (!TextUtils.isEmpty(cardModel.crowdId)) {
            dataCardModel.crowdId = cardModel.crowdId;
        }

        // Without clientConfig, neither the per-card defaults nor the overrides apply, and spmId
        // and spaceId keep the payload's values.
        if (cardModel.configModelEntryPB != null && cardModel.configModelEntryPB.clientConfig != null) {
            ConfigEntryPB clientConfigModel = cardModel.configModelEntryPB.clientConfig;
            List<SpmDEntryPB> spmDEntryPBList = cardModel.configModelEntryPB.clientConfig.spmD;
            if (!TextUtils.isEmpty(resourceId)) {
                if ("fh_tag_v2".equals(resourceId)) {
                    // The tag card gets only an spmId here, no default spaceId.
                    dataCardModel.spmId = "a315.b3675.c8595";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        // Only entries with a non-empty value and a matching key are copied; if
                        // the same key appears twice, the later entry wins. The same rule holds
                        // for each spmD loop below.
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value) && "d15282".equals(spmDEntryPBList.get(i).key)) {
                                ((TagV2CardModel) dataCardModel).d15282 = spmDEntryPBList.get(i).value;
                            }
                        }
                    }
                } else if ("fh_yeb_product".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c12894";
                    dataCardModel.spaceId = "FORTUNEHOME_YUEBAO";
                    // The yeb card takes its background image from styleValue here, unlike the
                    // other cards, whose styleValue is handled by parseData's helpers; malformed
                    // JSON is only logged.
                    if (!TextUtils.isEmpty(clientConfigModel.styleValue)) {
                        try {
                            JSONObject object = JSONObject.parseObject(cardModel.configModelEntryPB.clientConfig.styleValue);
                            ((YebCardModel) dataCardModel).backgroundImage = object.getString("backgroundImage");
                        } catch (Exception e) {
                            LoggerUtils.logError(TAG, e);
                        }
                    }

                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value)) {
                                if ("d23638".equals(spmDEntryPBList.get(i).key)) {
                                    ((YebCardModel) dataCardModel).d23638 = spmDEntryPBList.get(i).value;
                                } else if ("d23639".equals(spmDEntryPBList.get(i).key)) {
                                    ((YebCardModel) dataCardModel).d23639 = spmDEntryPBList.get(i).value;
                                }
                            }
                        }
                    }
                } else if ("fh_fin_service_v2".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c8598";
                    dataCardModel.spaceId = "FORTUNEHOME_SERVICE";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {

                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value)) {

                                // The two keys are tested separately rather than with else-if, but
                                // one entry can match only one of them.
                                if ("d15286".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinServiceCardModel) dataCardModel).d15286 = spmDEntryPBList.get(i).value;
                                }
                                if ("d22431".equals(spmDEntryPBList.get(i).key)){
                                    ((FinServiceCardModel) dataCardModel).d22431 = spmDEntryPBList.get(i).value;
                                }
                            }

                        }
                    }
                } else if ("fh_hot_invest".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c8600";
                    dataCardModel.spaceId = "FORTUNEHOME_INVESTHOT";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value) && "d15293".equals(spmDEntryPBList.get(i).key)) {
                                ((HotInvestCardModel) dataCardModel).d15293 = spmDEntryPBList.get(i).value;
                            }
                        }
                    }
                } else if ("fh_fin_product".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c8599";
                    dataCardModel.spaceId = "FORTUNEHOME_PRODUCT";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value)) {
                                if ("d15289".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinProductCardModel) dataCardModel).d15289 = spmDEntryPBList.get(i).value;
                                } else if ("d15290".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinProductCardModel) dataCardModel).d15290 = spmDEntryPBList.get(i).value;
                                } else if ("d15291".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinProductCardModel) dataCardModel).d15291 = spmDEntryPBList.get(i).value;
                                }
                            }
                        }
                    }
                } else if ("fh_news".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c11449";
                    dataCardModel.spaceId = "FORTUNEHOME_NEWS";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value)) {
                                if ("d21014".equals(spmDEntryPBList.get(i).key)) {
                                    ((NewsCardModel) dataCardModel).d21014 = spmDEntryPBList.get(i).value;
                                } else if ("d21015".equals(spmDEntryPBList.get(i).key)) {
                                    ((NewsCardModel) dataCardModel).d21015 = spmDEntryPBList.get(i).value;
                                } else if ("d21016".equals(spmDEntryPBList.get(i).key)) {
                                    ((NewsCardModel) dataCardModel).d21016 = spmDEntryPBList.get(i).value;
                                } else if ("d21017".equals(spmDEntryPBList.get(i).key)) {
                                    ((NewsCardModel) dataCardModel).d21017 = spmDEntryPBList.get(i).value;
                                }
                            }

                        }
                    }
                } else if ("fh_fin_shop".equals(resourceId)) {
                    dataCardModel.spmId = "a315.b3675.c11450";
                    dataCardModel.spaceId = "ALIPAY_TAB_CAIFUHAO";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value)) {
                                if ("d21018".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinShopCardModel) dataCardModel).d21018 = spmDEntryPBList.get(i).value;
                                } else if ("d21019".equals(spmDEntryPBList.get(i).key)) {
                                    ((FinShopCardModel) dataCardModel).d21019 = spmDEntryPBList.get(i).value;
                                }
                            }
                        }
                    }
                } else if ("fh_footer".equals(resourceId)) {
                    // The footer card, like the tag card, gets only an spmId.
                    dataCardModel.spmId = "a315.b3675.c8601";
                    if (!ToolsUtils.isEmptyList(spmDEntryPBList)) {
                        for (int i = 0; i < spmDEntryPBList.size(); i++) {
                            if (!TextUtils.isEmpty(spmDEntryPBList.get(i).value) && "d15294".equals(spmDEntryPBList.get(i).key)) {
                                ((FooterCardModel) dataCardModel).d15294 = spmDEntryPBList.get(i).value;
                            }
                        }
                    }
                }
            }

            // Runs after the resourceId block, so a configured spmId or spaceId replaces the
            // defaults set above.
            if (!TextUtils.isEmpty(clientConfigModel.spmId)) {
                dataCardModel.spmId = clientConfigModel.spmId;
            }

            if (!TextUtils.isEmpty(cardModel.configModelEntryPB.clientConfig.spaceId)) {
                dataCardModel.spaceId = cardModel.configModelEntryPB.clientConfig.spaceId;
            }
        }

        // scm is copied only when the log entry exists and its scm is non-empty.
        if (cardModel.logModelEntryPB != null && !TextUtils.isEmpty(cardModel.logModelEntryPB.scm)) {
            dataCardModel.scm = cardModel.logModelEntryPB.scm;
        }

        return dataCardModel;
    }


    /**
     * Fills in a plateColor for each item the backend left empty by cycling through three defaults
     * by index, then logs all colors. With five items and none set, indices 0 to 4 take array
     * colors 0, 1, 2, 0, 1. An item with its own color keeps it but still advances the cycle.
     * contentList must be non-null; parseData calls this only after checking it is not empty.
     */
    public static HotInvestCardModel getInvestHotPlateColor(HotInvestCardModel cardModel) {
        String[] plateColors = {"#108EE9", "#E8541E", "#FAAA14"};
        StringBuilder pcs = new StringBuilder();
        pcs.append("InvestHot plate Colors: ");

        for (int i = 0; i < cardModel.contentList.size(); i++) {
            if (TextUtils.isEmpty(cardModel.contentList.get(i).plateColor)) {
                //没有后端指定的plateColor，则使用默认颜色
                cardModel.contentList.get(i).plateColor = plateColors[i % 3];
            }
            pcs.append(cardModel.contentList.get(i).plateColor);
        }

        LoggerUtils.logInfo(TAG, pcs.toString());

        return cardModel;
    }


    /**
     * An empty hint becomes null, so a blank string never reaches the card.
     */
    public static String getTagHint(DataHelper$TagOrdinary tagOrdinary) {
        return !TextUtils.isEmpty(tagOrdinary.hint) ? tagOrdinary.hint : null;
    }

    /**
     * Builds the asset card from the asset payload and returns null for a null asset. getCardLog
     * runs with a null resourceId, so only the mtrAbTest, crowdId, clientConfig spmId and spaceId,
     * and scm copies apply before the asset fields are set.
     */
    public static AssetsCardModel parseAssetData(PbResultAssetPB asset, AlertCardModel cardModel) {
        if (asset == null) {
            return null;
        }
        FortuneDebugLogger.logDebug(TAG, "parseAssetData");
        AssetsCardModel assetModel = (AssetsCardModel) getCardLog(new AssetsCardModel(), cardModel, null);
        assetModel.obFloor = "1";//资产一直是第一个
        // Set again without getCardLog's emptiness check, so a null or empty crowdId from the
        // alert card replaces anything already there.
        assetModel.crowdId = cardModel.crowdId;
        assetModel.cardTypeId = cardModel.cardTypeId;
        assetModel.userPic = asset.userPic;
        assetModel.assetDesc = asset.assetDesc;
        assetModel.latestTotalView = asset.latestTotalView;
        assetModel.totalYesterdayProfitView = asset.totalYesterdayProfitView;
        assetModel.followAction = asset.followAction;
        assetModel.appId = asset.appId;
        // Computed after getCardLog and the field copies, from the model as it stands at this
        // point.
        assetModel.extraLogParams = SpmExpHelper.cardSpmMap(assetModel);
        if (asset.zhx != null) {
            // A null open flag counts as closed.
            boolean isOpen = asset.zhx.open != null ? asset.zhx.open : false;
            ZhxModel zhxModel = new ZhxModel();
            zhxModel.open = isOpen;
            zhxModel.followAction = asset.zhx.followAction;
            assetModel.zhx = zhxModel;
        }
        // logArray stays null unless ext is a JSON object with an item key; parseProfilesData then
        // keeps the default spm ids.
        JSONArray logArray = null;
        if (cardModel.configModelEntryPB != null && cardModel.configModelEntryPB.clientConfig != null) {
            ConfigEntryPB configEntryPB = cardModel.configModelEntryPB.clientConfig;
            if (!TextUtils.isEmpty(configEntryPB.ext)) {
                try {
                    // Only ParseException and JSONException are caught here and below, so other
                    // runtime failures from these parses reach the caller.
                    assetModel.ext = JSONObject.parseObject(configEntryPB.ext);
                    if (assetModel.ext != null) {
                        if (assetModel.ext.containsKey("item")) {
                            logArray = assetModel.ext.getJSONArray("item");
                        }
                    }
                } catch (ParseException e) {
                    FortuneDebugLogger.logEngineError(TAG, "parseAssetData ext ParseException:" + e);
                } catch (JSONException e) {
                    FortuneDebugLogger.logEngineError(TAG, "parseAssetData ext JSONException:" + e);
                }
            }
            // The zhx icon and description are chosen by open state: cellId_zhxOpen and
            // cellId_zhxOpenDesc when open, the Close pair otherwise. Keys absent from styleValue
            // leave the fields null. The block is skipped when the payload has no zhx.
            if (!TextUtils.isEmpty(configEntryPB.styleValue) && assetModel.zhx != null) {
                try {
                    JSONObject json = JSONObject.parseObject(configEntryPB.styleValue);
                    if (assetModel.zhx.open) {
                        if (json != null && json.containsKey("cellId_zhxOpen")) {
                            assetModel.zhx.icon = json.getString("cellId_zhxOpen");
                        }
                        if (json != null && json.containsKey("cellId_zhxOpenDesc")) {
                            assetModel.zhx.desc = json.getString("cellId_zhxOpenDesc");
                        }
                    } else {
                        if (json != null && json.containsKey("cellId_zhxClose")) {
                            assetModel.zhx.icon = json.getString("cellId_zhxClose");
                        }
                        if (json != null && json.containsKey("cellId_zhxCloseDesc")) {
                            assetModel.zhx.desc = json.getString("cellId_zhxCloseDesc");
                        }

                    }
                } catch (ParseException e) {
                    FortuneDebugLogger.logEngineError(TAG, "parseAssetData styleValue ParseException:" + e);
                } catch (JSONException e) {
                    FortuneDebugLogger.logEngineError(TAG, "parseAssetData styleValue JSONException:" + e);
                }
            }
        }
        // One map collects space codes from both profile lists. A code matched in both ends up
        // mapped to the asset type written last, which comes from latestAssetProfiles.
        Map<String, String> params = new HashMap<String, String>();
        if (asset.liabilities != null) {
            assetModel.liabilities = parseProfilesData(assetModel, asset.liabilities, logArray, "a315.b3675.c8592", params);
        }
        if (asset.latestAssetProfiles != null) {
            assetModel.latestAssetProfiles = parseProfilesData(assetModel, asset.latestAssetProfiles, logArray, "a315.b3675.c8593", params);
        }
        // Called even when no space code was collected, in which case an empty map is passed.
        registerCDP(params);
        return assetModel;
    }

    /**
     * 处理业务返回的数据，
     * 适配卡片顺序、卡片是否展示
     */
    public static List<BaseCardModel> parseData(AlertCardListResult alertCardListResult) {
        // A missing or empty result yields an empty list, never null.
        List<BaseCardModel> cardModels = new ArrayList<>();
        if (alertCardListResult == null || ToolsUtils.isEmptyList(alertCardListResult.cardModelList)) {
            LoggerUtils.reportBizError(TAG, "数据引擎返回的result为空");
            return cardModels;
        }
        List<AlertCardModel> modelList = alertCardListResult.cardModelList;
        LogHelper.setAlertLog(TAG, modelList);
        if (!ToolsUtils.isEmptyList(modelList)) {
            for (int i = 0; i < modelList.size(); i++) {
                AlertCardModel alertCardModel = modelList.get(i);
                if (TextUtils.isEmpty(alertCardModel.alert)) {
                    LoggerUtils.reportBizError(TAG, "alert 协议为空");
                    continue;
                }

                // The alert is a URI whose host is the template type and whose resourceId query
                // parameter picks the card; for example, an alert with host native and
                // resourceId=fh_news goes to the news branch.
                Uri uri = Uri.parse(alertCardModel.alert);
                String templateType = uri.getHost();
                String templateId = uri.getQueryParameter("resourceId");

                if (TextUtils.isEmpty(templateType) || TextUtils.isEmpty(templateId)) {
                    LoggerUtils.reportBizError(TAG, "templateType or templateId is null");
                    continue;
                }

                BaseCardModel dataCardModel = new BaseCardModel();

                if ("native".equals(templateType)) {
                    if ("fh_asset".equals(templateId)) {
                        // The asset card is not built here; parseAssetData handles it.
                        continue;
                    } else {
                        // A null success flag counts as failure, and a card with an empty
                        // jsonResult is dropped the same way.
                        boolean isSuccess = alertCardModel != null
                                && alertCardModel.dataModelEntryPB != null
                                && alertCardModel.dataModelEntryPB.success != null
                                && alertCardModel.dataModelEntryPB.success;
                        if (!isSuccess || TextUtils.isEmpty(alertCardModel.dataModelEntryPB.jsonResult)) {
                            if (TextUtils.isEmpty(alertCardModel.cardTypeId)) {
                                LoggerUtils.reportBizError(TAG, "data is fail and cardTypeId is null");
                            } else {
                                LoggerUtils.reportBizError(TAG, alertCardModel.cardTypeId + " data is fail");
                            }
                            continue;
                        }
                        // Each branch parses jsonResult into its own model class, and a parse or
                        // helper failure drops only that card while the loop continues. A native
                        // resourceId not listed here keeps the plain BaseCardModel and is still
                        // added.
                        if ("fh_tag_v2".equals(templateId)) {
                            try {
                                dataCardModel = parseTagCard(alertCardModel, dataCardModel);
                            } catch (Exception e) {
                                LoggerUtils.logErrorMessage(TAG, "解析Tag的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_fin_service_v2".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, FinServiceCardModel.class);
                                //特殊处理
                                if (ToolsUtils.isEmptyList(((FinServiceCardModel) dataCardModel).contentList)
                                        && ((FinServiceCardModel) dataCardModel).recService == null) {
                                    // A service card with neither content nor a recommended
                                    // service is dropped.
                                    continue;
                                } else {
                                    applyFinServiceTips(alertCardModel, (FinServiceCardModel) dataCardModel);
                                }
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析finService的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_hot_invest".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, HotInvestCardModel.class);
                                //特殊处理
                                if (ToolsUtils.isEmptyList(((HotInvestCardModel) dataCardModel).contentList)) {
                                    // An empty hot invest card is still shown; only the
                                    // plate-color step is skipped.
                                    LoggerUtils.reportBizError(TAG, "hotInvest content is null");
                                } else {
                                    dataCardModel = getInvestHotPlateColor((HotInvestCardModel) dataCardModel);
                                }

                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析hotInvest的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_fin_product".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, FinProductCardModel.class);
                                // Config must be set before parseFinProductRisk, which reads
                                // styleScene and styleValue from the model rather than from the
                                // alert card.
                                dataCardModel.configModelEntryPB = alertCardModel.configModelEntryPB;
                                //特殊处理
                                dataCardModel = DataHelper.parseFinProductRisk(dataCardModel);
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析finProduct的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_news".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, NewsCardModel.class);
                                applyNewsConfig(alertCardModel, (NewsCardModel) dataCardModel);
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析news的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_fin_shop".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, FinShopCardModel.class);
                                applyFinShopBackground(alertCardModel, (FinShopCardModel) dataCardModel);
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析finShop的json数据异常：" + e.toString());
                                continue;
                            }
                        } else if ("fh_footer".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, FooterCardModel.class);
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析finProduct的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        } else if ("fh_yeb_product".equals(templateId)) {
                            try {
                                dataCardModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, YebCardModel.class);
                            } catch (Exception e) {
                                LoggerUtils.reportBizError(TAG, "解析余额宝产品的json数据异常：" + e.toString());
                                //解析错误不显示此卡片
                                continue;
                            }
                        }
                        // Every native card gets the raw config and log entries, then getCardLog
                        // fills its spm, space and scm fields. The casts inside getCardLog hold
                        // because each branch above produced the class that matches templateId.
                        dataCardModel.configModelEntryPB = alertCardModel.configModelEntryPB;
                        dataCardModel.logModelEntryPB = alertCardModel.logModelEntryPB;
                        dataCardModel = DataHelper.getCardLog(dataCardModel, alertCardModel, templateId);
                    }
                } else if ("birdnest".equals(templateType)) {
                    // When the birdnest payload is missing or empty, the card is not skipped: it
                    // is added as a plain BaseCardModel with only alert, type and floor set.
                    // Template types other than native and birdnest are added the same way.
                    if (alertCardModel != null && alertCardModel.dataModelEntryPB != null &&
                            !TextUtils.isEmpty(alertCardModel.dataModelEntryPB.jsonResult)) {
                        try {
                            dataCardModel = new BNCardModel();
                            ((BNCardModel) dataCardModel).bnData = new JSONObject();
                            LoggerUtils.logInfo(TAG, "bnData{ " + alertCardModel.dataModelEntryPB.jsonResult + "}");
                            ((BNCardModel) dataCardModel).bnData = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult);
                        } catch (Exception e) {
                            LoggerUtils.reportBizError(TAG, "解析birdnest的json数据异常：" + e.toString());
                            //解析错误不显示此卡片
                            continue;
                        }
                    }
                }
                // alert, cardTypeId and obFloor are set last, so they override any values parsed
                // from the payload.
                dataCardModel.alert = alertCardModel.alert;
                dataCardModel.cardTypeId = alertCardModel.cardTypeId;
                // obFloor is the 1-based position in the input list, not in the output, so skipped
                // cards leave gaps: if the second of three cards is dropped, the others get floors
                // 1 and 3.
                dataCardModel.obFloor = String.valueOf(i + 1);
                cardModels.add(dataCardModel);
            }
        }
        LogHelper.setCardLog(TAG, cardModels);
        //每组的最后一个不显示分割线
        hideDividers(cardModels);
        return cardModels;
    }

    /**
     * Converts the displayed profile entries into models for the asset card, skipping entries that
     * are null or whose display flag is null or false. Each model's spmId starts as the prefix
     * joined with the code SPMLogger.spmCodes gives for its assetType. A logArray item with the
     * same assetType can replace that spm, supplies spmExt, followAction and icon, and records its
     * spaceCode against the assetType in the shared params map for registerCDP.
     */
    public static List<AssetProfilesModel> parseProfilesData(AssetsCardModel parent, List<AssetDataModelLatestAssetProfilesPB> assetProfilesPBList, JSONArray logArray, String appearExposePrefix, Map<String, String> params) {
        List<AssetProfilesModel> assetProfilesModels = new ArrayList<>();
        for (AssetDataModelLatestAssetProfilesPB pb : assetProfilesPBList) {
            if (pb == null || (pb.display == null || !pb.display)) {
                continue;
            }
            AssetProfilesModel p = new AssetProfilesModel();
            p.cardTypeId = parent.cardTypeId;
            p.extraLogParams = SpmExpHelper.cardSpmMap(parent);
            p.title = pb.title;
            p.assetType = pb.assetType;
            p.appId = pb.appId;
            p.desc = pb.desc;
            // A null colorStatus becomes 0, and an assetType missing from
            // ConstantUtils.secondaryConstants gives icon resource 0.
            p.colorStatus = pb.colorStatus != null ? pb.colorStatus : 0;
            Integer assetIconRes = (Integer) ConstantUtils.secondaryConstants.get(p.assetType);
            p.iconRes = assetIconRes != null ? assetIconRes : 0;
            p.spmId = SpmExpHelper.joinWithDot(appearExposePrefix, (String) SPMLogger.spmCodes.get(p.assetType));
            if (logArray != null) {
                // Every item is checked, so when several match the same assetType, the last one's
                // spm, logExt, followAction and icon remain. A match with no spmExt, followAction
                // or icon sets that field to null. A JSONException on one item is logged and the
                // scan moves on.
                for (int i = 0; i < logArray.size(); i++) {
                    try {
                        JSONObject jsonObject = logArray.getJSONObject(i);
                        if (jsonObject != null && jsonObject.containsKey("assetType") && TextUtils.equals(jsonObject.getString("assetType"), p.assetType)) {
                            String spm = jsonObject.getString("spm");
                            // An empty spm keeps the default built above.
                            if (!TextUtils.isEmpty(spm)) {
                                p.spmId = SpmExpHelper.joinWithDot(appearExposePrefix, spm);
                            }
                            String spaceCode = jsonObject.getString("spaceCode");
                            if (!TextUtils.isEmpty(spaceCode)) {
                                params.put(spaceCode, p.assetType);
                            }
                            p.logExt = jsonObject.getJSONObject("spmExt");
                            p.followAction = jsonObject.getString("followAction");
                            p.iconUrl = jsonObject.getString("icon");
                        }
                    } catch (JSONException e) {
                        FortuneDebugLogger.logEngineError(TAG, "parseProfilesData logArray JSONException : " + e);
                    }
                }
            }
            assetProfilesModels.add(p);
        }
        return assetProfilesModels;
    }

    /**
     * Hands the collected space-code map to the advert processor singleton so it can fetch adverts
     * for those codes.
     */
    public static void registerCDP(Map<String, String> cdpMap) {
        AdvertDataProcessor.getInstance().fetchAdverts(cdpMap);
    }
}
