/*
 * Holds an app action's settings and turns its launch parameters into scheme query text.
 * toScheme() gives only the ampersand-prefixed parameter fragment, while toScheme(appId) builds a
 * full startapp URI with the url encoded.
 */
package com.alipay.mobile.socialcontactsdk.contact.model;

import android.net.Uri;

public class AppExtra {
    public String actionId;
    public String actionType;
    public boolean preCheck;
    public String mainType;
    public String bizType;
    public LaunchParams launchParams;
    public String mode;

    /**
     * With launchParams null this returns an empty string. Otherwise the result starts with '&',
     * so it is meant to follow an existing query. The url goes in as it is, and a null field is
     * appended as the text null.
     */
    public String toScheme() {
        StringBuilder sb = new StringBuilder();

        if (launchParams != null) {
            sb.append("&so=").append(launchParams.showOptionMenu);
            sb.append("&pd=").append(launchParams.canPullDown);
            sb.append("&bc=").append(launchParams.backgroundColor);
            sb.append("&url=").append(launchParams.url);
        }

        return sb.toString();
    }


    /**
     * Builds the same fragment with the url encoded, prefixed with the startapp scheme for appId.
     * With launchParams null, only the appId query remains.
     */
    public String toScheme(String appId) {
        StringBuilder sb = new StringBuilder();
        sb.append("alipays://platformapi/startapp?appId=").
                append(appId);

        if (launchParams != null) {
            sb.append("&so=").append(launchParams.showOptionMenu);
            sb.append("&pd=").append(launchParams.canPullDown);
            sb.append("&bc=").append(launchParams.backgroundColor);
            // Uri.encode escapes characters such as '&', '?' and '=' in the url, so its own query
            // cannot split into extra parameters of this URI.
            sb.append("&url=").append(Uri.encode(launchParams.url));
        }

        return sb.toString();
    }
}
