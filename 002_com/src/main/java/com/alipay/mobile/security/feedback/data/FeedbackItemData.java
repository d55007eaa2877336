/*
 * Decides whether one feedback rule applies to the current app and view. Scope is matched
 * case-insensitively: "NONE" gives false, "ALL" gives true, "WHITE" gives true when the app or the
 * view hits, and "BLACK" gives true only when neither hits. A null or unrecognised scope also
 * gives false. displayTime is not read here.
 */
package com.alipay.mobile.security.feedback.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FeedbackItemData {
    private static final String ALL_SCOPE = "ALL";
    private static final String NONE_SCOPE = "NONE";
    private static final String WHITE_SCOPE = "WHITE";
    private static final String BLACK_SCOPE = "BLACK";

    public String scope;
    public String appId;
    public String view;
    public int displayTime;

    /**
     * A hit means the configured appId contains the current id as a substring. For example, appId
     * "2000,3000" with current "300" is a hit. An empty value on either side is never a hit.
     */
    private boolean isAppIdHit(String currentAppId) {
        if (!TextUtils.isEmpty(currentAppId) && !TextUtils.isEmpty(appId)) {
            return appId.contains(currentAppId);
        } else {
            return false;
        }
    }

    private boolean isViewHit(String currentView) {
        if (!TextUtils.isEmpty(currentView) && !TextUtils.isEmpty(view)) {
            return view.contains(currentView);
        } else {
            return false;
        }
    }

    private boolean isAllScopeHit() {
        return ALL_SCOPE.equalsIgnoreCase(scope);
    }
    private boolean isNoneScopeHit(){
        return NONE_SCOPE.equalsIgnoreCase(scope);
    }

    private boolean isWhiteScopeHit() {
        return WHITE_SCOPE.equalsIgnoreCase(scope);
    }
    private boolean isBlackScopeHit(){
        return BLACK_SCOPE.equalsIgnoreCase(scope);
    }

    /**
     * Example: with empty appId and view, both checks miss, so WHITE returns false and BLACK
     * returns true.
     */
    public boolean isInFeedbackItemData(String currentAppId, String currentView) {
        boolean result = false;
        if (isNoneScopeHit()){
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is " + NONE_SCOPE);
        }else if (isAllScopeHit()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is " + ALL_SCOPE);
            result = true;
        } else if (isWhiteScopeHit()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is " + WHITE_SCOPE);
            result = isAppIdHit(currentAppId) || isViewHit(currentView);
        }else {
            if (isBlackScopeHit()){
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is " + BLACK_SCOPE);
                result = !isAppIdHit(currentAppId) && !isViewHit(currentView);
            }
        }
        return result;
    }
}
