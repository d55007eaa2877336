package com.alipay.android.shareassist.misc;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulates an OAuth2 access token.
 */
public class Oauth2AccessToken implements Serializable {

    /**
     * Access token
     */
    public String accessToken = "";

    /**
     * The time at which the token expires, in milliseconds; 0 if it does not expire
     */
    public long expiresAt = 0L;

    /**
     * Refresh token
     */
    public String refreshToken = "";

    /**
     * current user's uid
     */
    public String uid = "";

    /**
     * current user's openid
     */
    String openId = "";

    /**
     * Default constructor. Initializes an empty OAuth2 access token.
     */
    public Oauth2AccessToken() {

    }

    /**
     * Initializes an OAuth2 access token from a JSON response.
     * 
     * @param response
     *            the raw JSON response string
     */
    public Oauth2AccessToken(String response) {
        // Input without a brace is ignored and a JSON parse error is swallowed, so the fields stay
        // empty and isSessionValid returns false.
        if (response != null && response.indexOf("{") >= 0) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                this.accessToken = json.optString("access_token");
                this.setExpiresIn(json.optString("expires_in"));
                this.refreshToken = json.optString("refresh_token");
                this.uid = json.optString("uid");
                this.openId = json.optString("openid");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Sets the token expiration from the expires in value
     * 
     * @param expires
     *            - the number of seconds the token remains valid
     */
    public final void setExpiresIn(String expires) {
        // A null, empty or "0" value leaves expiresAt at 0, which isSessionValid treats as never
        // expiring. For example, "7200" gives the current time plus 7,200,000 ms.
        if (!TextUtils.isEmpty(expires) && !expires.equals("0")) {
            this.expiresAt = System.currentTimeMillis() + Long.parseLong(expires) * 1000;
        }
    }

    /**
     * check if the access token expired.
     * 
     * @return {return true if the access token is valid, otherwise return false.}
     */
    public final boolean isSessionValid() {
        // Valid needs a non-empty uid and access token, plus an expiry of 0 or one still in the
        // future.
        return (!TextUtils.isEmpty(this.uid) && !TextUtils.isEmpty(this.accessToken) && (expiresAt == 0 || (System.currentTimeMillis() < this.expiresAt)));
    }
}
