/*
 * Decides whether a page, given by its app id and view name, falls inside a feedback rule whose
 * scope is NONE, ALL, WHITE or BLACK, matched case-insensitively. The public check tests the
 * scopes in that order: NONE rejects, ALL accepts, WHITE accepts only listed pages, BLACK accepts
 * all but listed pages, and any other scope, including null, rejects.
 */
package com.alipay.mobile.security.feedback.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FeedbackItemData {

    private static final String ALL_SCOPE = "ALL";
    private static final String BLACK_SCOPE = "BLACK";
    private static final String NONE_SCOPE = "NONE";
    private static final String WHITE_SCOPE = "WHITE";
    public String appId;
    public int displayTime;
    public String scope;
    public String view;

    private boolean isAllScopeHit() {
        return ALL_SCOPE.equalsIgnoreCase(scope);
    }

    /**
     * Matches by substring of the configured appId, so a field of "1001,2002" hits page id "2002";
     * an empty value on either side never hits.
     */
    private boolean isAppIdHit(String pageAppId) {
        if (TextUtils.isEmpty(pageAppId) || TextUtils.isEmpty(appId)) {
            return false;
        }
        return appId.contains(pageAppId);
    }

    private boolean isBlackScopeHit() {
        return BLACK_SCOPE.equalsIgnoreCase(scope);
    }

    private boolean isNoneScopeHit() {
        return NONE_SCOPE.equalsIgnoreCase(scope);
    }

    private boolean isViewHit(String pageView) {
        if (TextUtils.isEmpty(pageView) || TextUtils.isEmpty(view)) {
            return false;
        }
        return view.contains(pageView);
    }

    private boolean isWhiteScopeHit() {
        return WHITE_SCOPE.equalsIgnoreCase(scope);
    }

    /**
     * The appId parameter shadows the field, so the page's id is what reaches isAppIdHit. Example:
     * scope "black", view "Home|Pay" and page view "Pay" hit the list, so the result is false.
     */
    public boolean isInFeedbackItemData(String appId, String pageView) {
        if (isNoneScopeHit()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is NONE");
            return false;
        } else if (isAllScopeHit()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is ALL");
            return true;
        } else if (isWhiteScopeHit()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is WHITE");
            if (isAppIdHit(appId) || isViewHit(pageView)) {
                return true;
            }
            return false;
        } else if (!isBlackScopeHit()) {
            return false;
        } else {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "scope is BLACK");
            if (isAppIdHit(appId) || isViewHit(pageView)) {
                return false;
            }
            return true;
        }
    }
}
