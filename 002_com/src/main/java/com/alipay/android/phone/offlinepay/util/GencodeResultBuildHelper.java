/*
 * Converts offline-code generation results between Android Bundles and response objects.
 * buildSuccessResult and the two buildFailedResult overloads write a Bundle under the shared key
 * constants. buildGencodeRes reads such a Bundle back into an OfflinepayGencodeResponse, choosing
 * the success or error builder by its resultCode. buildIdentityVerifyRes turns the same kind of
 * Bundle into a JSON verify result. Because writers and readers meet only through these string
 * keys, a renamed key must change on both sides.
 */
package com.alipay.android.phone.offlinepay.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.enums.ClientErrorTypeEnum;
import com.alipay.android.phone.offlinepay.enums.GencodeModeEnum;
import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.response.OfflinepayGencodeResponse;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.offlinepay.usersslwrapper.BytesUtils;

public class GencodeResultBuildHelper {
    
    public static final String TAG = "offlinecode.unify";

    public static final String GEN_CODE_MODE = "genCodeMode";

    public static final String RES_CARD_AR_MILI_SEC = "arMiliSec";

    public static final String RES_CARD_MR_MILI_SEC = "mrMiliSec";

    public static final String RES_CARD_TYPE = "cardType";
    
    public static final String RES_CARD_TITLE = "cardTitle";

    public static final String RES_CARD_NO = "cardNO";

    public static final String RES_AUTH_MODE = "authMode";

    public static final String RES_CERT_SERVICE_TYPE = "certServiceType";

    public static final String RES_LOGO_URL = "logoUrl";

    public static final String RES_IMAGE_URL = "imageUrl";

    public static final String IS_SUCCESS = "isSuccess";

    public static final String IS_FIRST_TIME = "isFirstTime";

    public static final String RES_CODE = "code";

    /**
     * 构建gencodeRes返回结果
     * 
     * @return
     */
    public static OfflinepayGencodeResponse buildGencodeRes(Bundle bundle) {
        // A null Bundle cannot be inspected, so it gets the generic SYSTEM_ERROR response.
        if (bundle == null) {
            return buildDefaultErrorGencodeRes();
        }
        String resultCode = bundle.getString("resultCode");
        // Only the exact string SUCCESS takes the success path; null, empty or any other value,
        // such as FAILED, takes the error path.
        if (TextUtils.isEmpty(resultCode) || !TextUtils.equals(resultCode, "SUCCESS")) {
            //统一为失败状态
            return buildErrorGencodeRes(bundle);
        } else {
            //统一为成功状态
            return buildSuccessGencodeRes(bundle);
        }

    }

    public static OfflinepayGencodeResponse buildSuccessGencodeRes(Bundle bundle) {
        OfflinepayGencodeResponse gencodeResponse = new OfflinepayGencodeResponse();
        // The code is stored as a String in the Bundle and converted to bytes here for the
        // response.
        gencodeResponse.setCode(BytesUtils.fromString(bundle.getString(RES_CODE)));
        gencodeResponse.setGenCodeMode(bundle.getString(GencodeResultBuildHelper.RES_AUTH_MODE));
        gencodeResponse.setCertServiceType(bundle.getString(GencodeResultBuildHelper.RES_CERT_SERVICE_TYPE));
        gencodeResponse.setErrIndicator(bundle.getString("indicator"));
        gencodeResponse.setSuccess(true);
        gencodeResponse.setCardType(bundle.getString(GencodeResultBuildHelper.RES_CARD_TYPE));
        gencodeResponse.setCardNo(bundle.getString(GencodeResultBuildHelper.RES_CARD_NO));
        gencodeResponse.setCardTitle(bundle.getString(GencodeResultBuildHelper.RES_CARD_TITLE));
        gencodeResponse.setLogoUrl(bundle.getString(GencodeResultBuildHelper.RES_LOGO_URL));
        gencodeResponse.setImageUrl(bundle.getString(GencodeResultBuildHelper.RES_IMAGE_URL));
        // Bundle.getBoolean and getInt return false and 0 when a key is absent, so a Bundle not
        // built by buildSuccessResult yields those defaults.
        gencodeResponse.setFirstTime(bundle.getBoolean(GencodeResultBuildHelper.IS_FIRST_TIME));

        // setGenCodeMode was also called above with the authMode value; this call comes after it
        // and passes the mode that buildSuccessResult derived from the certificate type.
        gencodeResponse.setGenCodeMode(bundle.getString(GencodeResultBuildHelper.GEN_CODE_MODE));
        gencodeResponse.setCodeAutoRefreshMiliseconds(bundle.getInt(GencodeResultBuildHelper.RES_CARD_AR_MILI_SEC));
        gencodeResponse.setCodeManualRefreshMiliseconds(bundle.getInt(GencodeResultBuildHelper.RES_CARD_MR_MILI_SEC));
        return gencodeResponse;
    }

    /**
     * Builds a failed response that carries the Bundle's indicator. The bundle must not be null.
     */
    public static OfflinepayGencodeResponse buildErrorGencodeRes(Bundle bundle) {
        OfflinepayGencodeResponse gencodeResponse = new OfflinepayGencodeResponse();
        gencodeResponse.setSuccess(false);
        String indicator = bundle.getString("indicator");
        // 异常情况下，构造默认的异常
        if (TextUtils.isEmpty(indicator)) {
            // A missing or empty indicator, including the empty one that buildSuccessResult
            // writes, is replaced with a client SYSTEM_ERROR indicator, so a failed response
            // always carries one.
            indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.SYSTEM_ERROR);
        }
        gencodeResponse.setErrIndicator(indicator);
        return gencodeResponse;
    }

    /**
     * 构造成功的结果
     * 
     * @param resultCode
     * @param unifyCardData
     * @param code
     * @return
     */
    public static Bundle buildSuccessResult(String resultCode, UnifyCardData unifyCardData, String code, boolean isFirstUse) {
        // unifyCardData must not be null: getGencodeModeByCardData handles null, but the getters
        // below dereference it directly.
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SUCCESS, true);
        bundle.putBoolean(IS_FIRST_TIME, isFirstUse);
        //根据cardData判断结码方式
        String gencodeMode = getGencodeModeByCardData(unifyCardData);
        // May store null when the card data has no certType; buildSuccessGencodeRes then passes
        // that null into the response.
        bundle.putString(GEN_CODE_MODE, gencodeMode);

        bundle.putString("resultCode", resultCode);
        bundle.putString(RES_CODE, code);
        // 认证模式
        bundle.putString(GencodeResultBuildHelper.RES_AUTH_MODE, unifyCardData.getAuthMode());
        // 证书服务类型
        bundle.putString(GencodeResultBuildHelper.RES_CERT_SERVICE_TYPE, unifyCardData.getCertType());
        // An empty indicator marks no error; buildIdentityVerifyRes skips empty indicators, and
        // buildErrorGencodeRes replaces them.
        bundle.putString("indicator", "");

        // Card config holds seconds and the response wants milliseconds, so a QR_AR_SEC of 30
        // becomes 30000.
        bundle.putInt(RES_CARD_AR_MILI_SEC, unifyCardData.getCardConfig("QR_AR_SEC") * 1000);
        bundle.putInt(RES_CARD_MR_MILI_SEC, unifyCardData.getCardConfig("QR_MR_SEC") * 1000);

        bundle.putString(RES_CARD_TYPE, unifyCardData.getCardType());
        bundle.putString(RES_CARD_NO, unifyCardData.getCardNo());
        // The style config is looked up with the same names that serve as Bundle keys, logoUrl and
        // imageUrl.
        bundle.putString(RES_LOGO_URL, unifyCardData.getStyleConfig(RES_LOGO_URL));
        bundle.putString(RES_IMAGE_URL, unifyCardData.getStyleConfig(RES_IMAGE_URL));

        bundle.putString(RES_CARD_TITLE, unifyCardData.getCardTitle());
        return bundle;
    }
    
    /**
     * 根据凭证数据，获取当前的结码方式
     * 
     * @param unifyCardData
     * @return
     */
    private static String getGencodeModeByCardData(UnifyCardData unifyCardData) {
        // Any missing link in card data, offline data or certType returns null instead of a mode.
        if (unifyCardData == null || unifyCardData.getOfflineData() == null || ExtStringUtil.isEmpty(unifyCardData.getOfflineData().certType)) {
            LogUtils.error(TAG, "get gencode mode error, card data is null!");
            return null;
        }
        
        String certType = unifyCardData.getOfflineData().certType; 
        
        // certType is known to be non-empty here, so the string switch cannot throw on null; any
        // value other than THIRD_PARTY_CERT_V1 falls back to DIRECT_SHOW.
        switch (certType) {
        //第三方凭证使用REDIRECT_SHOW模式
        case "THIRD_PARTY_CERT_V1":
            return GencodeModeEnum.REDIRECT_SHOW.getCode();
        default:
            return GencodeModeEnum.DIRECT_SHOW.getCode();
        }
    }

    /**
     * Used when there is no Bundle at all; it gives the same SYSTEM_ERROR indicator as the
     * empty-indicator fallback in buildErrorGencodeRes.
     */
    public static OfflinepayGencodeResponse buildDefaultErrorGencodeRes() {
        OfflinepayGencodeResponse gencodeResponse = new OfflinepayGencodeResponse();
        gencodeResponse.setSuccess(false);
        String indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.SYSTEM_ERROR);
        // 异常情况下，构造默认的异常
        gencodeResponse.setErrIndicator(indicator);
        return gencodeResponse;
    }

    /**
     * 构造失败结果
     * 
     * @param resultCode
     * @param errIndicator
     * @return
     */
    public static Bundle buildFailedResult(String resultCode, String errIndicator) {
        // The indicator is stored as given; if it is empty, buildErrorGencodeRes later substitutes
        // SYSTEM_ERROR.
        Bundle bundle = new Bundle();
        bundle.putString("resultCode", resultCode);
        bundle.putString("indicator", errIndicator);
        return bundle;
    }

    /**
     * 构造失败结果
     * 
     * @param resultCode
     * @param errorCode
     * @param errorMessage
     * @return
     */
    public static Bundle buildFailedResult(String resultCode, String errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("resultCode", resultCode);
        // The code and message are wrapped into a client indicator of type PAGE, so callers need
        // no prebuilt indicator.
        String indicator = ErrorIndicator.buildClientErrorIndicator(errorCode, errorMessage, ClientErrorTypeEnum.PAGE.getCode());
        bundle.putString("indicator", indicator);
        return bundle;
    }

    /**
     * 构造验证结果
     * 
     * @param bundle
     * @return
     */
    public static JSONObject buildIdentityVerifyRes(Bundle bundle) {
        // The bundle must not be null. There are three outcomes: SUCCESS sets success true, FAILED
        // sets it false, and any other resultCode leaves the success key out.
        JSONObject verifyRes = new JSONObject();
        if ("SUCCESS".equals(bundle.get("resultCode"))) {
            verifyRes.put("success", true);
        } else if ("FAILED".equals(bundle.get("resultCode"))) {
            verifyRes.put("success", false);
        }
        // The indicator is copied only when non-empty, so a successful result built by
        // buildSuccessResult carries no errIndicator.
        if (!TextUtils.isEmpty(bundle.getString("indicator"))) {
            verifyRes.put("errIndicator", bundle.getString("indicator"));
        }
        return verifyRes;
    }
}
