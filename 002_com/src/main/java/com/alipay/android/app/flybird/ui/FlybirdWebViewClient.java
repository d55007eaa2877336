/*
 * Steers a UC WebView held by UCWebActivityAdapter, reading and writing the adapter's shared
 * fields and reporting to an optional StatisticManager. onReceivedError sets loadFailed, and the
 * next onPageFinished reads it to pick which views show, then clears it. shouldOverrideUrlLoading
 * sends each URL one of four ways: bridge URLs, the quit URL, web URLs, and every other scheme.
 */
package com.alipay.android.app.flybird.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.statistic.StatisticManager;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class FlybirdWebViewClient extends WebViewClient
{
    /**
     * Holds the state shared by every callback; its flags are read and reset here.
     */
    final UCWebActivityAdapter adapter;
    final StatisticManager statistic;

    FlybirdWebViewClient(UCWebActivityAdapter adapter1, StatisticManager statisticmanager)
    {
        adapter = adapter1;
        statistic = statisticmanager;
    }

    @Override
    public final void onLoadResource(WebView webview, String s)
    {
        super.onLoadResource(webview, s);
    }

    /**
     * Runs script injections and view updates in a fixed order once a page has loaded.
     */
    public final void onPageFinished(WebView webview, String s)
    {
        boolean flag = true;
        // Asks the page to call window.prompt with the html element's inner markup wrapped in head
        // tags, so whatever handles prompts receives the page content.
        webview.loadUrl("javascript:window.prompt('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        WebView ucwebview = adapter.webView;
        StringBuilder stringbuilder = (new StringBuilder("javascript:")).append(adapter.pageFinishedScript);
        ucwebview.loadUrl(stringbuilder.toString());
        // The end is reported only when end-URL checking is on and the URL ends with endUrl; with
        // endUrl "/done", a URL ending in "/pay/done" matches.
        if(adapter.checkEndUrl && s.endsWith(adapter.endUrl)) 
        {
            if(statistic != null)
                statistic.recordWebAction(flag, s);
            UCWebActivityAdapter.callOnEndUrl(adapter);
        }
        // A failed load hides the WebView and leaves only the container visible; otherwise both
        // are shown.
        if(adapter.loadFailed)
        {
            adapter.webView.setVisibility(View.INVISIBLE);
            adapter.containerView.setVisibility(View.VISIBLE);
        } else
        {
            adapter.webView.setVisibility(View.VISIBLE);
            adapter.containerView.setVisibility(View.VISIBLE);
        }
        // Cleared so the next load counts as successful unless onReceivedError runs again.
        adapter.loadFailed = false;
        WebView ucwebview1 = adapter.webView;
        String s2 = String.format("javascript:window.AlipayJSBridge.callListener('%s','%s', '%s');", new Object[] {
            "h5PageFinished", "", ""
        });
        ucwebview1.loadUrl(s2);
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        adapter.loadFailed = true;
        if(statistic != null)
        {
            StatisticManager statisticmanager = statistic;
            String s2 = "ne";
            // The error key is Channel.WEB, an underscore and the error code, so code -2 gives
            // Channel.WEB followed by "_-2"; the description goes in as the detail.
            StringBuilder stringbuilder = (new StringBuilder()).append(NetErrorException.Channel.WEB).append("_").append(i);
            statisticmanager.addError(s2, stringbuilder.toString(), s1);
        }
        super.onReceivedError(webview, i, s, s1);
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        if(adapter.proceedSslError)
        {
            // proceed only once, then reset the flag
            sslerrorhandler.proceed();
            adapter.proceedSslError = false;
            return;
        } else
        {
            // Hands the handler to a task run on the activity's UI thread, then records the SSL
            // error text under Channel.WEB plus "_sslerr".
            adapter.activity.runOnUiThread(new AddLifeFollowTask(this, sslerrorhandler));
            if(statistic != null)
            {
                StatisticManager statisticmanager = statistic;
                String s = "ne";
                StringBuilder stringbuilder = (new StringBuilder()).append(NetErrorException.Channel.WEB).append("_sslerr");
                statisticmanager.addError(s, stringbuilder.toString(), (new StringBuilder()).append(sslerror).toString());
                return;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Returning false lets the WebView handle empty URLs itself.
        if(TextUtils.isEmpty(s)) 
            return false;
        if(s.startsWith("alipayjsbridge://"))
        {
            String s1;
            try
            {
                // The decoded text only feeds the statistic; a failed decode leaves s1 null and
                // skips recording, and the bridge call below still gets the raw, undecoded URL.
                s1 = URLDecoder.decode(s, "utf-8");
            }
            catch(UnsupportedEncodingException unsupportedencodingexception1)
            {
                unsupportedencodingexception1.printStackTrace();
                s1 = null;
            }
            if(!TextUtils.isEmpty(s1))
            {
                String s2 = s1.substring("alipayjsbridge://".length());
                if(statistic != null)
                    statistic.recordWebAction(false, s2);
            }
            UCWebActivityAdapter.callOnBridgeCall(adapter, s);
            return true;
        } else
        {
            if(TextUtils.equals(s, "sdklite://h5quit"))
            {
                UCWebActivityAdapter.callQuit(adapter);
                return true;
            }
            if(s.startsWith("http://") || s.startsWith("https://"))
            {
                // Web URLs load in this same WebView, and returning true stops the default
                // handling.
                webview.loadUrl(s);
                return true;
            } else
            {
                // hand other schemes to the system
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(s);
                intent.setData(uri);
                try
                {
                    adapter.activity.startActivity(intent);
                }
                catch(ActivityNotFoundException activitynotfoundexception)
                {
                    activitynotfoundexception.printStackTrace();
                }
                // True is returned even when no activity accepted the intent, so the WebView never
                // tries to load these schemes.
                return true;
            }
        }
    }
}
