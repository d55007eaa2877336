/*
 * Static helpers used by the processor. It builds, once, the environment descriptor passed to
 * every download and local check, and turns a card into a TemplateModel keyed by a prefixed,
 * lowercased name. It also decides, through a version check, whether a loaded model may be used.
 */
package com.alipay.mobile.socialcardwidget.mist.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.lorrezo.android.mist.AlipayEnv;
import com.lorrezo.android.mist.api.TemplateModel;

public class MistTemplateUtil {

    private static AlipayEnv env;

    /**
     * Built once under the class lock with a fixed bundle name, package name and biz code. The
     * same instance is returned to every caller.
     */
    public static AlipayEnv getEnv() {
        synchronized (MistTemplateUtil.class) {
            if (env == null) {
                env = new AlipayEnv();
                env.bundleName = "android-phone-wallet-socialcardwidget";
                env.packageName = "com.alipay.mobile.socialcardwidget";
                env.bizCode = "AlipayHome";
            }
            return env;
        }
    }


    public static TemplateModel getTemplateModel(BaseCard baseCard) {

        // The name comes from getTemplateModelName and the info from the card's mistInfo. The
        // processor finds this model in its lists by equals.
        return new TemplateModel(getTemplateModelName(baseCard.templateId), baseCard.mistInfo, null);
    }

    private static final String PREFIX_SOCIAL_DYNAMIC = "SOCIAL@";

    public static final String getTemplateModelName(String templateID) {
        // For example, "Feed_A" becomes "SOCIAL@feed_a". A null or empty id yields "".
        return !TextUtils.isEmpty(templateID) ? PREFIX_SOCIAL_DYNAMIC + (templateID.toLowerCase()) : "";
    }

    /**
     * 请求的版本号与 mist 实际返回的版本号一致，或返回 dev 时视为匹配
     */
    public static boolean isTemplateVersionMatched(TemplateModel templateModel) {
        // The requested version is the "v" key of the model's info JSON. A parse failure is logged
        // and leaves it null, which makes the check return false.
        String ourVersion = null;
        String info = templateModel.getInfo();
        if (!TextUtils.isEmpty(info)) {
            try {
                ourVersion = JSON.parseObject(info).getString("v");
            } catch (Exception e) {
                SocialLogger.error("cawd_MistTemplateUtil", e);
            }
        }
        String serverVersion = templateModel.getActuallyVersion();
        // Matches when the requested version equals the loaded one, or when the loaded one is
        // "dev". For example, {"v":"2"} with actual "2" gives true, while actual "3" gives false.
        // A missing requested version also gives false.
        if (!TextUtils.isEmpty(ourVersion)) {
            try {
                if (TextUtils.equals(ourVersion, serverVersion)) {
                    SocialLogger.info("cawd_MistTemplateUtil", templateModel.getName() + " 版本号可以匹配");
                    return true;
                } else {
                    //dev 版本忽略版本号校验
                    if (TextUtils.equals(serverVersion, "dev")) {
                        SocialLogger.info("cawd_MistTemplateUtil", templateModel.getName() + " 调试模式，忽略版本号");
                        return true;
                    } else {
                        SocialLogger.info("cawd_MistTemplateUtil", templateModel.getName() + " 版本无法匹配，请求版本" + ourVersion + "mist返回的version" + serverVersion);
                        return false;
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("cawd_MistTemplateUtil", e);
            }
        } else {
            SocialLogger.info("cawd_MistTemplateUtil", templateModel.getName() + " 请求的模板数据中不包含版本号");
        }
        return false;
    }
}
