/*
 * Receives the token-exchange reply during web authorization and ends the auth activity with the
 * result. A reply that parses into a valid session goes back to the caller as an extra with
 * RESULT_OK. Request errors and invalid sessions both go to onWeiboException.
 */
package com.alipay.android.shareassist.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;

final class WeiboAuthTokenListener implements WeiboApi.RequestListener {
    final WeiboAuthActivity activity;

    WeiboAuthTokenListener(WeiboAuthActivity weiboauthactivity) {
        activity = weiboauthactivity;
    }

    public final void onError(Exception exception) {
        activity.onWeiboException();
    }

    public final void onComplete(String s) {
        Oauth2AccessToken oauth2accesstoken = new Oauth2AccessToken(s);
        // An invalid token, like an error, closes the activity with RESULT_CANCELED.
        if (oauth2accesstoken.isSessionValid()) {
            new StringBuilder("Success! ").append(oauth2accesstoken.toString());
            Intent intent = new Intent();
            // This is the same key that WeiboFrindListActivity reads its token from.
            intent.putExtra("weibo_token", oauth2accesstoken);
            // Inside this branch the session is already valid, so the result is RESULT_OK.
            activity.setResult(oauth2accesstoken.isSessionValid() ? Activity.RESULT_OK
                : Activity.RESULT_CANCELED, intent);
            activity.finish();
        } else {
            activity.onWeiboException();
        }
    }
}
