/*
 * Turns JavaScript prompt() calls from the guide page into handler messages, so the page can drive
 * the native flow. Four known prompt texts each map to one HANDLE_MSG_ code that MainHandler acts
 * on. For these, the dialog result is cancelled, so no prompt box appears and the page's prompt()
 * call returns null. Any other text falls back to the default WebChromeClient behaviour.
 */
package com.alipay.android.phone.falcon.IDFace;

import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.mobile.security.bio.utils.BioLog;

public class IDFaceWebChromeClient extends WebChromeClient {

    /**
     * Shared with IDFaceWebViewClient; messages posted here run later on the looper MainHandler
     * was created on, not inside this callback.
     */
    public Handler mMainHandler;

    public IDFaceWebChromeClient(Handler mainHandler) {
        this.mMainHandler = mainHandler;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        // Returning true tells the WebView the prompt was consumed, so it shows no dialog of its
        // own.
        boolean isHandled = false;
        BioLog.i("onJsPrompt:" + message);

        // Example: prompt('id_exam') from the page posts HANDLE_MSG_ID_EXAM, and MainHandler then
        // reports the id_exam flag and closes the activity.
        if ("id_exam".equals(message)) {
            super.onJsPrompt(view, url, message, defaultValue, result);
            result.cancel();
            mMainHandler.sendMessage(mMainHandler.obtainMessage(IDFaceWebViewClient.HANDLE_MSG_ID_EXAM));
            isHandled =true;
        } else if ("guide_close".equals(message)) {
            super.onJsPrompt(view, url, message, defaultValue, result);
            result.cancel();
            mMainHandler.sendMessage(mMainHandler.obtainMessage(IDFaceWebViewClient.HANDLE_MSG_GUIDE_CLOSE));
            isHandled =true;
        } else if ("start_face".equals(message)) {
            super.onJsPrompt(view, url, message, defaultValue, result);
            result.cancel();
            mMainHandler.sendMessage(mMainHandler.obtainMessage(IDFaceWebViewClient.HANDLE_MSG_FACE_EXAM));
            isHandled =true;
        } else if ("back_close".equals(message)) {
            super.onJsPrompt(view, url, message, defaultValue, result);
            result.cancel();
            mMainHandler.sendMessage(mMainHandler.obtainMessage(IDFaceWebViewClient.HANDLE_MSG_BACK_PAGE_CLOSE));
            isHandled = true;
        }else{
            // Unknown messages keep the base class result, so the WebView handles the prompt the
            // normal way.
            isHandled = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return isHandled;
    }

    /**
     * Only delegates to the base class; loading progress is not tracked.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
