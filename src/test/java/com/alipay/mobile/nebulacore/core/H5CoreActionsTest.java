package com.alipay.mobile.nebulacore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.publicplatform.common.api.AUCommentWidgets;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The container's own actions that the page and the share callbacks send: showLoading shows a
 * loading row with its text on the page's screen and hideLoading takes it away; pushWindow opens
 * its url in a new page of the same session; a long press on an image of the page shows the
 * long-press plugin's options; setupSocialComment shows the life comment box below the title bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5CoreActionsTest {
    private H5Page openPage() {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/core.html");
        bundle.setParams(params);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5Page page = service.createPage(activity, bundle);
        activity.setContentView(page.getRootView());
        return page;
    }

    private static void call(H5Page page, String func, String param) {
        ((H5BridgeImpl) page.getBridge()).postMessage("{\"msgType\":\"call\",\"func\":\"" + func
                + "\",\"clientId\":\"web_" + func + "\",\"param\":" + param + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the loading row on the page's screen; null while none shows. */
    private static CharSequence loading(H5Page page) {
        ViewGroup root = (ViewGroup) page.getRootView();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof ProgressBar) {
                return ((TextView) ((ViewGroup) child).getChildAt(1)).getText();
            }
        }
        return null;
    }

    @Test
    public void showLoadingShowsTheRowUntilHideLoading() {
        H5Page page = openPage();
        call(page, "showLoading", "{\"text\":\"Sharing\",\"delay\":\"0\"}");
        assertEquals("Sharing", String.valueOf(loading(page)));
        call(page, "hideLoading", "{}");
        assertNull(loading(page));
    }

    @Test
    public void setupSocialCommentShowsTheBoxBelowTheTitleBar() {
        H5Page page = openPage();
        call(page, "setupSocialComment", "{}");
        ViewGroup root = (ViewGroup) page.getRootView();
        View titleBar = root.getChildAt(0);
        View box = root.getChildAt(root.getChildCount() - 1);
        assertTrue(box instanceof AUCommentWidgets && box.isShown());
        assertTrue(titleBar.getBottom() > 0 && box.getTop() == titleBar.getBottom());
    }

    @Test
    public void longPressOnAnImageShowsItsOptions() {
        H5Page page = openPage();
        WebView view = (WebView) page.getContentView();
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "https://example.com/a.png"));
        // Robolectric's web view does not route performLongClick to the view's listener.
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(NebulaBiz.getResources().getString(R.string.save_to_phone),
                options.getListView().getAdapter().getItem(0));
    }

    @Test
    public void pushWindowOpensANewPageOfTheSession() throws Exception {
        H5Page page = openPage();
        call(page, "pushWindow", "{\"url\":\"https://example.com/next.html\"}");
        Intent started = Boot.nextStartOf(H5Activity.class);
        assertEquals("https://example.com/next.html", started.getStringExtra("url"));
        Robolectric.buildActivity(H5Activity.class, started).setup();
        assertEquals(2, page.getSession().getPages().size());
    }
}
