package com.alipay.mobile.nebulabiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A page's calls that the container's plugin list hands to their plugins: toast (the wallet toast
 * plugin), prompt (its input dialog answers what the user typed), rpc (through the simple RPC
 * service to the gateway, which is not reached here) and the AB test's experiment parameters (the
 * second of the two events its config is given), getFpSecData (the IOT authenticator's plugin, which
 * its valve declares once the framework has started), the O2O route's red-dot sync data (what the page
 * wrote it reads back), the fortune asset cache's hide status (its plugin answers and returns false:
 * the answer is the page's last word, no NOT_FOUND after it), the emotion plugin's existEmotion (its
 * bundle's start task declares it once the framework has started), installPkg (its plugin answers
 * with a status), the offline pay code's native generation asked without the manual-generation
 * flag (its plugin answers with a result message), contactSync with no user signed in (its plugin
 * answers an error), a share to the timeline from a page whose host the timeline share config does not
 * list (its plugin answers a rights error).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PageCallsTest {
    private WebView webView;

    private H5BridgeImpl openPage() {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/calls.html");
        bundle.setParams(params);
        H5Page page = service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle);
        webView = ((H5AndroidWebView) page.getWebView()).getView();
        return (H5BridgeImpl) page.getBridge();
    }

    /** Posts the call and waits (up to 5 s) for the answer to it that the page receives. */
    private String call(H5BridgeImpl bridge, String func, String param) throws Exception {
        bridge.postMessage("{\"msgType\":\"call\",\"func\":\"" + func + "\",\"clientId\":\"web_" + func
                + "\",\"param\":" + param + "}");
        return answer(func);
    }

    private String answer(String func) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && js.contains("\"clientId\":\"web_" + func + "\"")) {
                return js;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void toastShowsAndAnswers() throws Exception {
        String answer = call(openPage(), "toast", "{\"content\":\"Saved\",\"type\":\"success\",\"duration\":500}");
        assertTrue(answer, answer != null && answer.contains("\"success\":true"));
        assertTrue(ShadowToast.getLatestToast() != null);
    }

    @Test
    public void promptAnswersWhatTheUserTyped() throws Exception {
        H5BridgeImpl bridge = openPage();
        call(bridge, "prompt", "{\"title\":\"Name\",\"message\":\"Your name\"}");
        AUInputDialog dialog = (AUInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getInputContent().setText("Ann");
        dialog.findViewById(com.alipay.mobile.antui.R.id.ensure).performClick();
        String answer = answer("prompt");
        assertTrue(answer, answer != null && answer.contains("\"inputValue\":\"Ann\"") && answer.contains("\"ok\":true"));
    }

    @Test
    public void rpcGoesToTheGateway() throws Exception {
        String answer = call(openPage(), "rpc", "{\"operationType\":\"alipay.client.demo\",\"requestData\":[{}]}");
        assertTrue(answer, answer != null && answer.contains("the gateway cannot be reached"));
    }

    @Test
    public void abTestExperimentParamsAnswer() throws Exception {
        String answer = call(openPage(), "ABTestExperimentParam", "{\"appName\":\"a\",\"scenarioEntrance\":\"b\"}");
        assertTrue(answer, answer != null && answer.contains("\"result\":"));
    }

    @Test
    public void iotSecDataAnswers() throws Exception {
        String answer = call(openPage(), "getFpSecData", "{}");
        assertTrue(answer, answer != null && answer.contains("\"secData\""));
    }

    @Test
    public void redDotSyncDataReadsBackWhatThePageWrote() throws Exception {
        H5BridgeImpl bridge = openPage();
        bridge.postMessage("{\"msgType\":\"call\",\"func\":\"writeRedDotSyncData\",\"clientId\":\"w\",\"param\":{\"coupon\":\"\"}}");
        String answer = call(bridge, "getRedDotSyncData", "{}");
        assertTrue(answer, answer != null && answer.contains("\"syncData\":[\"coupon\"]"));
    }

    @Test
    public void anAnswerThatReturnsFalseIsNotFollowedByNotFound() throws Exception {
        String answer = call(openPage(), "FortuneHome.getAssetsHideStatus", "{}");
        assertTrue(answer, answer != null && answer.contains("\"isHide\":false"));
    }

    @Test
    public void installPkgAnswers() throws Exception {
        String answer = call(openPage(), "installPkg", "{\"downloadPath\":\"/sdcard/a.apk\"}");
        assertTrue(answer, answer != null && answer.contains("\"status\":"));
    }

    @Test
    public void offlineNativeGencodeWithoutTheManualFlagAnswers() throws Exception {
        String answer = call(openPage(), "H5OfflineCodePlugin.generateCode",
                "{\"action\":\"nativeGencode\",\"cardType\":\"ANT00001\",\"cardNo\":\"1\",\"source\":\"page\"}");
        assertTrue(answer, answer != null && answer.contains("\"resultMsg\""));
    }

    @Test
    public void contactSyncWithoutSignInAnswersAnError() throws Exception {
        String answer = call(openPage(), "contactSync", "{}");
        assertTrue(answer, answer != null && answer.contains("\"error\":3"));
    }

    @Test
    public void shareToTheTimelineFromAPageWithoutTheRightAnswersAnError() throws Exception {
        String answer = call(openPage(), "shareToChannel",
                "{\"name\":\"ALPTimeLine\",\"param\":{\"title\":\"T\",\"url\":\"https://example.com/a.html\"}}");
        assertTrue(answer, answer != null && answer.contains("\"error\":4"));
    }

    @Test
    public void emotionExistAnswers() throws Exception {
        String answer = call(openPage(), "emotion.existEmotion", "{\"emotionId\":\"e1\"}");
        assertTrue(answer, answer != null && answer.contains("\"result\":\"false\""));
    }
}
