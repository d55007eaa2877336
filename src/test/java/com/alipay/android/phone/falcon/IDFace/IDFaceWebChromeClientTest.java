package com.alipay.android.phone.falcon.IDFace;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ID page sends its commands to the screen as prompt messages.
 */
@RunWith(RobolectricTestRunner.class)
public class IDFaceWebChromeClientTest {
    private static JsPromptResult result() {
        return new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
            }
        });
    }

    @Test
    public void onlyTheWholeCommandWordIsACommand() {
        Handler handler = new Handler(Looper.getMainLooper());
        IDFaceWebChromeClient client = new IDFaceWebChromeClient(handler);

        assertFalse(client.onJsPrompt(null, "https://example.com/id.html", "exam", "", result()));
        assertFalse(handler.hasMessages(IDFaceWebViewClient.HANDLE_MSG_ID_EXAM));

        assertTrue(client.onJsPrompt(null, "https://example.com/id.html", "id_exam", "", result()));
        assertTrue(handler.hasMessages(IDFaceWebViewClient.HANDLE_MSG_ID_EXAM));
    }
}
