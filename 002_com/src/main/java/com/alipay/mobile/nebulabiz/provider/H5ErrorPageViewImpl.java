/*
 * Renders a local HTML error page into the web view when a page load fails. errorPageCallback
 * reads a raw template and fills its placeholder tokens in order: a diagnostic watermark from
 * getErrorInfo, then an image or animation block chosen by enableUseLottie, then title and hint
 * strings picked by the class of error code, a feedback link from config, and the failing URL and
 * code. The finished HTML is loaded with the failing URL as both base and history URL, and a
 * report event is then sent to the page. Any exception during filling or loading is caught and
 * only logged.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.H5ErrorPageHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.ByteArrayOutputStream;

public class H5ErrorPageViewImpl implements H5ErrorPageView {
    private static final String TAG = "H5ErrorPageViewImpl";

    /**
     * The animation block is used only when all three conditions hold: the web view is the
     * third-party type, the device performance score is at least 2014, and the config switch is
     * not "no". An absent switch value counts as enabled.
     */
    private boolean enableUseLottie(APWebView webView) {
        return webView.getType() == WebViewType.THIRD_PARTY &&
                LoggerFactory.getLogContext().getDevicePerformanceScore() >= 2014 &&
                !"no".equalsIgnoreCase(NebulaBiz.getConfig("h5_enableErrorPageUseLottie"));
    }

    /**
     * Opt-in switch: only a config value of "YES", in any letter case, turns unified error
     * handling on. Null or any other value yields false.
     */
    @Override
    public boolean enableShowErrorPage() {
        //默认不在对所有H5的页面错误进行统一处理
        return "YES".equalsIgnoreCase(NebulaBiz.getConfig("h5_enableNewErrorPage"));
    }

    @Override
    public void errorPageCallback(H5Page h5Page, APWebView webView, String url, int errorCode, String failingUrl) {
        // The template carries placeholder tokens such as "````", "^^^^", "**##", "####", "****",
        // "&&@@", "@@@@", "&&&&", "~~~~", "!!!!" and "$$$$", and each one is replaced below.
        String errorTemplate = H5ResourceManager.getRaw(R.raw.h5_lottie_errorpage);
        if (TextUtils.isEmpty(errorTemplate)) {
            // An empty template makes the page send a close event.
            if (h5Page != null) {
                h5Page.sendEvent("h5PageClose", null);
            }
        }

        try {
            //加入水印
            String errorInfo = getErrorInfo(h5Page);
            // The watermark goes in first. getErrorInfo returns an empty string when the page data
            // is incomplete or the watermark switch is "no", so in those cases the token is simply
            // removed.
            String printRes = errorTemplate.replace("````", errorInfo);

            //使用图片
            if (!enableUseLottie(webView)) {
                // Both branches fill the same "^^^^" slot, so exactly one visual appears, either
                // an inline PNG or an animation object. The no-network case picks its own asset,
                // and every other code gets the generic error asset.
                if (H5ErrorPageHelper.isNoNetworkError(errorCode)) {
                    //无网络
                    printRes = printRes.replace("^^^^", getErrorImg(R.drawable.h5_no_network));
                } else {
                    //网络异常
                    printRes = printRes.replace("^^^^", getErrorImg(R.drawable.h5_network_error));
                }
            } else {
                //使用lottie
                if (H5ErrorPageHelper.isNoNetworkError(errorCode)) {
                    // The fixed names "nonetwork" and "networkerror" become the animation's name
                    // parameter.
                    printRes = printRes.replace("^^^^", getErrorLottieView("nonetwork"));
                } else {
                    printRes = printRes.replace("^^^^", getErrorLottieView("networkerror"));
                }
            }
            //替换文字
            if (H5ErrorPageHelper.inServerInternalError(errorCode) && showOtherInternalErrorImg(h5Page)) {
                //服务器内部错误
                String title = TextUtils.htmlEncode(String.valueOf(url)) + NebulaBiz.getResources().getString(R.string.h5_error_page_server_error);
                // A server-internal title appears only when showOtherInternalErrorImg also passes.
                // Otherwise an SSL code gets its own title, and every other case clears "**##".
                // The URL is HTML-escaped before the text is appended, so it cannot break the
                // markup.
                printRes = printRes.replace("**##", title);
            } else if (H5ErrorPageHelper.isSSLError(errorCode)) {
                //https错误
                String title = TextUtils.htmlEncode(String.valueOf(url)) + NebulaBiz.getResources().getString(R.string.h5_error_page_SSL_certificate_error);
                printRes = printRes.replace("**##", title);
            } else {
                printRes = printRes.replace("**##", "");
            }

            //不同的错误码显示的内容不同
            printRes = printRes.replace("####", NebulaBiz.getResources().getString(R.string.h5_error_page_refresh));
            // The hint below the refresh text follows its own priority: no-network first, then
            // server-internal (without the domain check used for the title), then a generic repair
            // hint.
            if (H5ErrorPageHelper.isNoNetworkError(errorCode)) {
                printRes = printRes.replace("****", NebulaBiz.getResources().getString(R.string.h5_error_page_check_network));
            } else if (H5ErrorPageHelper.inServerInternalError(errorCode)) {
                printRes = printRes.replace("****", NebulaBiz.getResources().getString(R.string.h5_error_page_clear_cache));
            } else {
                printRes = printRes.replace("****", NebulaBiz.getResources().getString(R.string.h5_error_page_repair));
            }

            //部分页面加入点击链接
            String errFeedback = NebulaBiz.getConfig("h5_errorPageFeedback");
            // A missing config value becomes an empty string, because String.replace throws on a
            // null replacement.
            if(errFeedback == null) {
                errFeedback = "";
            }

            printRes = printRes.replace("&&@@", errFeedback);
            // replaceAll reads its first argument as a regex. "@@@@" contains no special
            // characters, so every occurrence is replaced literally.
            printRes = printRes.replaceAll("@@@@", NebulaBiz.getResources().getString(R.string.h5_error_page_feedback));

            //追加url地址
            printRes = printRes.replace("&&&&", TextUtils.htmlEncode(String.valueOf(failingUrl)) + " ( error : " + errorCode + " )");
            // "~~~~" receives the bare code, so -2 gives "-2". "&&&&" above receives the escaped
            // failing URL followed by " ( error : -2 )".
            printRes = printRes.replaceAll("~~~~", String.valueOf(errorCode));

            //加载失败
            printRes = printRes.replace("!!!!", NebulaBiz.getResources().getString(R.string.h5_error_page_loading_failed));
            printRes = printRes.replace("$$$$", String.valueOf(errorCode));
            // url serves as both the base URL and the history URL. Relative references in the
            // template resolve against the failed page's location, and the history entry keeps the
            // original address.
            webView.loadDataWithBaseURL(url, printRes, "text/html", "utf-8", url);

            if (h5Page != null) {
                // The event payload is {"spm": {"spmId": "H5_NONESPM_PAGE"}}, sent under the name
                // "reportData".
                JSONObject bizParam = new JSONObject();
                JSONObject reportData = new JSONObject();
                reportData.put("spmId", "H5_NONESPM_PAGE");
                bizParam.put("spm", reportData);
                h5Page.sendEvent("reportData", bizParam);
            }
        } catch (Throwable e) {
            // Throwable is caught, so a missing resource or a web view failure leaves the page as
            // it is and is only logged.
            H5Log.e(TAG, e);
        }
    }

    /**
     * Builds an HTML object element of type "application/view" and passes the given name as its
     * "name" parameter. s is inserted as is, so callers pass only the fixed names above.
     */
    private String getErrorLottieView(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append("      <object type=\"application/view\" class=\"am-page-result-lottie\" id=\"lotteview\">\n");
        sb.append("          <param name=\"type\" value=\"lottie\" />\n");
        sb.append("          <param name=\"id\" value=\"lotteview\" />\n");
        sb.append("          <param name=\"name\" value=\"")
                .append(s).append("\" />\n")
                .append("      </object>");
        return sb.toString();
    }


    /**
     * Returns true only for a page with a non-empty URL that lies outside both domain groups the
     * config provider recognises. A null page, an empty URL or a missing provider returns false,
     * which hides the server-error title.
     */
    private boolean showOtherInternalErrorImg(H5Page h5Page) {
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        //内联站点不显示，其他显示
        return h5Page != null && !TextUtils.isEmpty(h5Page.getUrl()) &&
                h5ConfigProvider != null &&
                !h5ConfigProvider.isAlipayDomains(h5Page.getUrl()) &&
                !h5ConfigProvider.isAliDomains(h5Page.getUrl());
    }

    /**
     * Returns a watermark block of lines joined by "<br>": a fixed notice, then the page URL and
     * error message (both HTML-escaped), the web view type, the network type and the container
     * version. It needs the page, its context chain, its page data and its web view to be
     * non-null, and otherwise returns "".
     */
    private String getErrorInfo(H5Page h5Page) {
        String result = "";
        if (h5Page != null && h5Page.getContext() != null && h5Page.getContext().getContext() != null && h5Page.getPageData() != null
                && h5Page.getWebView() != null) {
            //携带url & error信息
            if (!"no".equalsIgnoreCase(NebulaBiz.getConfig("h5_enableErrorPageWaterMark"))) {
                StringBuilder errInfo = new StringBuilder();
                errInfo.append("\u4ee5\u4e0b\u4fe1\u606f\u53ef\u80fd\u5305\u62ec\u60a8\u7684\u9690\u79c1\u6570\u636e\uff0c\u8bf7\u52ff\u4f20\u64ad\uff1a<br>url: ").append(TextUtils.htmlEncode(String.valueOf(h5Page.getUrl())))
                        .append("<br>")
                        .append("error: ")
                        .append(TextUtils.htmlEncode(String.valueOf(h5Page.getPageData().getErrorMsg())))
                        .append("<br>")
                        .append("webView: ")
                        .append(h5Page.getWebView().getType())
                        .append("<br>")
                        .append("net: ")
                        .append(H5Utils.getNetworkType(h5Page.getContext().getContext()))
                        .append("<br>")
                        .append("version: ")
                        .append(H5Utils.getVersion())
                        .append("<br>");
                result = errInfo.toString();
            }
        }
        return result;
    }

    /**
     * Decodes the drawable, re-encodes it as a full-quality PNG and embeds it as a base64 data URI
     * inside a div, so the error page shows its image without any network request.
     */
    private String getErrorImg(int resourceId) {
        Bitmap bmp = BitmapFactory.decodeResource(NebulaBiz.getResources(), resourceId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        String errImg = Base64.encodeToString(byteArray, Base64.DEFAULT);

        StringBuilder sb = new StringBuilder();
        sb.append("    <div class=\"am-page-result-pic\" id=\"errorImg\">\n")
                .append("        <img src=\"data:image/png;base64,")
                .append(errImg)
                .append("\"/>\n")
                .append("    </div>");
        return sb.toString();
    }
}
