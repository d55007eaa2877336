/*
 * Builds the view for one list card by asking template managers in a fixed order, and it never
 * returns null. The constructor stores the native, mist and fallback managers and a default
 * template ID. It then reads remote config into two static hardware-acceleration flags that all
 * instances share. getCardView picks a manager by asking which one supports the template.
 * getSplittingCardView picks one by the wrapper's templateType. Both fall back to the fallback
 * manager and finally to a blank View.
 */
package com.alipay.mobile.recyclabilitylist.generator;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;

import java.util.HashSet;

/**
 *
 * 卡片view生成器
 */
public class CardViewGenerator {

    /**
     * Template ID written into a card that neither the mist nor the native manager supports, just
     * before the native manager renders it.
     */
    private String defaultTemplateId;//默认的卡片ID
    private ITemplateManager nativeTemplateManager;
    private ITemplateManager fallbackTemplateManager;
    private ITemplateManager mistTemplateManager;//mist卡片管理类
    /**
     * loadHardwareAccelConfig sets this to true only on API 21, when Build.MODEL is in the remote
     * blacklist and the hardware name starts with "mt". This class only ever sets it to true.
     */
    public static boolean mCloseHardwareAccelerated = false;
    /**
     * Set to true when Build.MODEL appears in the CLOSE_ROUND_IMG_HDW_CONFIG list, on any API
     * level.
     */
    public static boolean sCloseRoundImageViewHardWareAccelerated = false;
    private static final String TAG = "cawd";

    /**
     * @param defaultTemplateId：默认的卡片ID
     */
    public CardViewGenerator(ITemplateManager nativeTemplateManager, ITemplateManager mistTemplateManager, ITemplateManager fallbackTemplateManager, String defaultTemplateId) {
        this.nativeTemplateManager = nativeTemplateManager;
        this.fallbackTemplateManager = fallbackTemplateManager;
        this.mistTemplateManager = mistTemplateManager;
        this.defaultTemplateId = defaultTemplateId;

        // Runs on every construction, so the static flags are recomputed from the current config
        // each time a generator is created, and every instance sees the latest result.
        loadHardwareAccelConfig();
    }

    private static void loadHardwareAccelConfig() {
        SocialConfigManager scm = SocialConfigManager.getInstance();
        HashSet BLACKSet = null;
        try {
            // The equality test means only API 21 builds the first blacklist. On 22 and above
            // BLACKSet stays null and the MT check below is skipped.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                // A value of exactly "Y" under disable_HA_black turns the first blacklist off and
                // leaves BLACKSet null.
                if ("Y".equals(scm.getString("disable_HA_black", ""))) {
                    SocialLogger.info(TAG, "关掉硬件加速黑名单");
                } else {
                    String closeSE = scm.getString("CLOSE_HARDWARE_ACCELERATED_CONFIG", "");
                    if (!TextUtils.isEmpty(closeSE)) {
                        // Entries are matched against Build.MODEL as they are, without trimming,
                        // so "A, B" yields "A" and " B". split also drops trailing empty pieces,
                        // so "," gives a zero-length array and the length check leaves BLACKSet
                        // null.
                        String[] CLOSESET = closeSE.split(",");
                        if (CLOSESET.length > 0) {
                            BLACKSet = new HashSet<String>();
                            for (String aCLOSESET : CLOSESET) {
                                // Skips the empty pieces that doubled commas produce, so "A,,B"
                                // gives {A, B}.
                                if (!TextUtils.isEmpty(aCLOSESET)) {
                                    BLACKSet.add(aCLOSESET);
                                }
                            }
                        }
                    }
                }
            }

            // 机型在黑名单中且为 MT 芯片时关闭硬件加速
            if (BLACKSet != null && BLACKSet.contains(Build.MODEL)) {
                // Both conditions must hold. For example, a listed model whose HARDWARE is
                // "MT6735" lowercases to "mt6735", passes, and sets the flag.
                if (Build.HARDWARE.toLowerCase().startsWith("mt")) {
                    mCloseHardwareAccelerated = true;
                }
            }

            // Cleared so the first list cannot leak into the round-image check. Without this, when
            // the round-image config is empty, a model listed only in the first config would also
            // set the second flag.
            BLACKSet = null;
            String CLOSE_ROUND_IMG_HARDWARE_CONFIG = scm.getString("CLOSE_ROUND_IMG_HDW_CONFIG", "");
            if (!TextUtils.isEmpty(CLOSE_ROUND_IMG_HARDWARE_CONFIG)) {
                String[] CLOSESET = CLOSE_ROUND_IMG_HARDWARE_CONFIG.split(",");
                if (CLOSESET.length > 0) {
                    BLACKSet = new HashSet<String>();
                    for (String aCLOSESET : CLOSESET) {
                        if (!TextUtils.isEmpty(aCLOSESET)) {
                            BLACKSet.add(aCLOSESET);
                        }
                    }

                }
            }

            if (BLACKSet != null && BLACKSet.contains(Build.MODEL)) {
                sCloseRoundImageViewHardWareAccelerated = true;
            }
        } catch (Exception e) {
            // Any exception from the config reads or the Build fields is only logged, and a flag
            // already set before it keeps its value.
            SocialLogger.error(TAG, e.toString());
        }
    }
    /**
     * 生成卡片view : getCardView
     *
     * @param convertView(if null ,create a new instance)
     * @param scrollViewLayoutParams：主卡片的布局参数如果很多地方要统一更改可以将其传给模板View去实现更改，专有布局则忽略该参数
     */
    public View getCardView(Activity ctx, ICard card, View convertView, Bundle bundle, Object[] scrollViewLayoutParams) {
        // Both arguments must be non-null. mistTemplateManager is always called as well, so it
        // must have been supplied.
        if (ctx == null || card == null) {
            throw new NullPointerException("Invalid parameters: getCardView");
        }
        Bundle extraInfo = bundle;
        // The optional "from" string goes to each supportTheTemplate call, so support can differ
        // by caller. A null bundle gives null.
        String from = extraInfo != null ? extraInfo.getString("from") : null;

        View cardView;
        //先检查是不是mist卡片
        if (mistTemplateManager.supportTheTemplate(card.getTemplateId(), from)) {
            // Only the mist path receives scrollViewLayoutParams; the native calls get null.
            cardView = mistTemplateManager.generateTemplateView(ctx, card, convertView, extraInfo, scrollViewLayoutParams);
        }
        //然后是原生卡片
        else if (nativeTemplateManager.supportTheTemplate(card.getTemplateId(), from)) {
            cardView = nativeTemplateManager.generateTemplateView(ctx, card, convertView, extraInfo, null);
        }
        //都找不到就找里default卡片
        else{
            // This overwrites the caller's card, so later getTemplateId calls, including the log
            // below, return the default ID.
            card.setTemplateId(defaultTemplateId);
            cardView = nativeTemplateManager.generateTemplateView(ctx, card, convertView, extraInfo, null);
        }
        //生成view失败，先尝试用fallback manager兜底
        if (cardView == null) {
            SocialLogger.info(TAG, "Generate card view unsuccessfully: " + card.getTemplateId());
            // Passes null instead of convertView, so the fallback manager is not handed a view
            // that another manager built.
            cardView = fallbackTemplateManager.generateTemplateView(ctx, card, null, extraInfo, null);
        } else {
            SocialLogger.info(TAG, "GCS: " + card.getTemplateId());
        }
        //连fallback也失败了，就只能提供一个空view了
        if (cardView == null && ctx != null) {
            SocialLogger.info(TAG, "Generate both card view and fake view unsuccessfully.");
            // ctx was checked at entry, so this branch always yields a blank View and the method
            // never returns null.
            cardView = new View(ctx);
        }
        return cardView;
    }


    /**
     * 原生的拆分后的View view
     *
     * @param card            (呈现的数据)
     * @param convertView(if null ,create a new instance)
     * @return cardView
     */
    public View getSplittingCardView(Activity ctx, BaseCardModelWrapper card, View convertView, Bundle bundle, Object[] scrollViewLayoutParams) {
        // card.cardData must also be set, because its template ID is read for the logs below.
        if (ctx == null || card == null || card.cardData == null) {
            throw new NullPointerException("Invalid parameters: getSplittingCardView");
        }
        View cardView = null;
        // The manager is chosen by the wrapper's templateType, not by asking for support. A null
        // templateType matches neither branch and goes straight to the fallback. Unlike
        // getCardView, no default template is substituted.
        if(card.templateType == TypeHelper.TemplateType.MIST) {
            cardView = mistTemplateManager.generateSplitTemplateView(ctx, card, convertView, bundle, scrollViewLayoutParams);
        } else if(card.templateType == TypeHelper.TemplateType.NATIVE) {
            cardView = nativeTemplateManager.generateSplitTemplateView(ctx, card, convertView, bundle, null);
        }

        if (cardView == null) {
            SocialLogger.info(TAG, "Generate card view unsuccessfully: " + card.cardData.getTemplateId());
            // As in getCardView, the fallback gets null rather than the recycled convertView.
            cardView = fallbackTemplateManager.generateSplitTemplateView(ctx, card, null, bundle, null);
        } else {
            SocialLogger.info(TAG, "GCS: " + card.cardData.getTemplateId());
        }

        if (cardView == null && ctx != null) {
            SocialLogger.info(TAG, "Generate both card view and fake view unsuccessfully.");
            cardView = new View(ctx);
        }

        return cardView;
    }
}
