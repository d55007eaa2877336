/*
 * Holds the display and action fields for one decoded token and builds them from JSON. parse
 * expects a JSON array whose first element is an object with a uri field. That field's value is
 * itself JSON object text holding the real fields, so two levels of parsing are needed. A missing
 * or empty level at any step, or any exception, makes parse return null. Otherwise the ten named
 * keys are copied as strings.
 */
package com.alipay.android.phone.wallet.sharetoken.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;

/**
 * define of token information.
 *
 */
public final class TokenInfo {

    /**
     * parse the token.
     */
    public static TokenInfo parse(String token) {
        // Created up front but returned only after every check passes.
        final TokenInfo tokenInfo = new TokenInfo();
        try {
            // Example: the input [{"uri":"{\"title\":\"Hi\"}"}] gives an array of one object,
            // whose uri text parses to an object with title Hi, so the returned TokenInfo has
            // title "Hi".
            JSONArray jsonArray = ShareTokenUtil.parseJsonArray(token);
            if (jsonArray == null || jsonArray.isEmpty()) {
                ShareTokenLog.warn5("ShareToken", "invalid to get jsonObjRouteInfo");
                return null;
            }
            // Only the first element is read; any further elements are ignored.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            if (jsonObject == null || jsonObject.isEmpty()) {
                ShareTokenLog.warn5("ShareToken", "invalid to get jsonUri");
                return null;
            }
            // uri holds a string rather than a nested object, so it is parsed a second time here.
            String jsonObjectUri = ShareTokenUtil.getJsonString(jsonObject, "uri");
            JSONObject jsonUri = ShareTokenUtil.parseJsonObject(jsonObjectUri);
            ShareTokenLog.debug5("ShareToken", "jsonUri:" + jsonUri);
            if (jsonUri == null || jsonUri.isEmpty()) {
                ShareTokenLog.warn5("ShareToken", "TextUtils.isEmpty(jsonUri)");
                return null;
            }
            // Neither uri nor topImage is assigned here, so both stay null in every returned
            // object and show as null in the log below.
            tokenInfo.icon = ShareTokenUtil.getJsonString(jsonUri, "icon");
            tokenInfo.title = ShareTokenUtil.getJsonString(jsonUri, "title");
            tokenInfo.desc = ShareTokenUtil.getJsonString(jsonUri, "desc");
            tokenInfo.btn1 = ShareTokenUtil.getJsonString(jsonUri, "btn1");
            tokenInfo.btn1A = ShareTokenUtil.getJsonString(jsonUri, "btn1A");
            tokenInfo.btn2 = ShareTokenUtil.getJsonString(jsonUri, "btn2");
            tokenInfo.btn2A = ShareTokenUtil.getJsonString(jsonUri, "btn2A");
            tokenInfo.token = ShareTokenUtil.getJsonString(jsonUri, "token");
            tokenInfo.type = ShareTokenUtil.getJsonString(jsonUri, "type");
            tokenInfo.isSocial = ShareTokenUtil.getJsonString(jsonUri, "isSocial");
            ShareTokenLog
                .debug5("ShareToken", "uri:" + tokenInfo.uri + " topImage:" + tokenInfo.topImage
                                      + " icon:" + tokenInfo.icon + " title:" + tokenInfo.title
                                      + " desc:" + tokenInfo.desc + " btn1:" + tokenInfo.btn1
                                      + "btn1A:" + tokenInfo.btn1A + " btn2:" + tokenInfo.btn2
                                      + "btn2A:" + tokenInfo.btn2A + " token:" + tokenInfo.token
                                      + " type:" + tokenInfo.type + " isSocial"
                                      + tokenInfo.isSocial);
            return tokenInfo;
        } catch (Exception e) {
            ShareTokenLog.error9("ShareToken", "exception detail", e);
        }
        // on an exception no partly filled object is returned
        return null;
    }

    /**
     * field uri.
     */
    public String uri;

    /**
     *  field topImage.
     */
    public String topImage;

    /**
     * field icon.
     */
    public String icon;

    /**
     * field title.
     */
    public String title;

    /**
     * field desc.
     */
    public String desc;

    /**
     * field btn1.
     */
    public String btn1;

    /**
     * field btn1A.
     */
    public String btn1A;

    /**
     * field btn2.
     */
    public String btn2;

    /**
     * field btn2A.
     */
    public String btn2A;

    /**
     * field token.
     */
    public String token;

    /**
     * field type.
     */
    public String type;

    /**
     * field isSocial.
     */
    public String isSocial;
}
