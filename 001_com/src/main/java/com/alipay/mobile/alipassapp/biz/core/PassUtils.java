/*
 * Static helpers for the pass screens: they get the application and this bundle's resources, build
 * pressed-state backgrounds, load images through the multimedia service, broadcast pass events
 * locally, and open commodity pages, H5 pages and other apps. Other helpers check whether
 * operations carry any message content and read the logged-in user. Framework services come from
 * ServiceLocator, which in turn calls getMicroApplicationContext2 here. Most helpers do nothing,
 * or return null, when a service is unavailable.
 */
package com.alipay.mobile.alipassapp.biz.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.service.H5Service;

import java.util.List;

public final class PassUtils {

    public static int counter = 0;

    public static Application getApplication() {
        return AlipayApplication.getInstance().getApplicationContext();
    }

    /**
     * Both layers share the color and corner radius; the pressed layer differs only by
     * pressedAlpha (0 to 255). StateListDrawable uses the first state set that matches, so the
     * not-pressed entry is checked before the pressed one.
     */
    public static Drawable createStateBackground(int color, int pressedAlpha, int cornerRadius) {
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(color);
        normal.setCornerRadius(cornerRadius);

        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(color);
        pressed.setAlpha(pressedAlpha);
        pressed.setCornerRadius(cornerRadius);

        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateDrawable.addState(new int[0], pressed);
        return stateDrawable;
    }

    /** Shows a short toast with a string of this bundle. */
    public static void showToast(int resId) {
        Toast.makeText(getApplication(), getBundleString(resId), Toast.LENGTH_SHORT).show();
    }

    public static String getBundleString(int id) {
        // Resources come from the bundle named "android-phone-wallet-alipassapp", so the id must
        // belong to that bundle; an unknown id makes getString throw Resources.NotFoundException.
        Resources ressBySelfBundle = LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-alipassapp");
        return ressBySelfBundle.getString(id);
    }

    /**
     * A defaultId of 0 means no placeholder, and the image is requested as a size x size square.
     * targetView is cast to ImageView, so any other view type throws ClassCastException. Nothing
     * happens when the image service is missing.
     */
    public static void loadImage2(Context context, View targetView, String url, int defaultId, int size) {
        MultimediaImageService multimediaImageService = ServiceLocator.getMultimediaImageService();
        if (multimediaImageService != null) {
            if (defaultId != 0) {
                Drawable defaultImageDrawable = context.getResources().getDrawable(defaultId);
                multimediaImageService.loadImage(url, (ImageView) targetView, defaultImageDrawable, size, size, "ALPPass");
                return;
            }
            multimediaImageService.loadImage(url, (ImageView) targetView, null, size, size, "ALPPass");
        }
    }

    /**
     * Same flow as loadImage2, but the width and height are given separately.
     */
    public static void loadImageSized(Context context, View targetView, String url, int defaultId, int width, int height) {
        MultimediaImageService multimediaImageService = ServiceLocator.getMultimediaImageService();
        if (multimediaImageService != null) {
            if (defaultId != 0) {
                Drawable defaultImageDrawable = context.getResources().getDrawable(defaultId);
                multimediaImageService.loadImage(url, (ImageView) targetView, defaultImageDrawable, width, height, "ALPPass");
                return;
            }
            multimediaImageService.loadImage(url, (ImageView) targetView, null, width, height, "ALPPass");
        }
    }

    /**
     * Unlike the two helpers above, only a positive placeHolder is resolved, and this happens
     * before the service check; the size and placeholder travel in DisplayImageOptions.
     */
    public static void loadImageWithOptions(Context context, ImageView imageView, String uri, int placeHolder, int width, int height) {
        Drawable defaultImageDrawable = null;
        if (placeHolder > 0) {
            defaultImageDrawable = context.getResources().getDrawable(placeHolder);
        }

        MultimediaImageService multimediaImageService = ServiceLocator.getMultimediaImageService();
        if (multimediaImageService == null) {
            return;
        }
        multimediaImageService.loadImage(uri,
                imageView,
                new DisplayImageOptions.Builder()
                        .width(Integer.valueOf(width))
                        .height(Integer.valueOf(height))
                        .showImageOnLoading(defaultImageDrawable)
                        .build(),
                null, "ALPPass");
    }

    public static void sendLocalBroadcast(Context context, String action, String passId) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(action);
        // Receivers registered with LocalBroadcastManager for this action read the pass id from
        // the "passId" extra.
        intent.putExtra("passId", passId);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static int getBadgeSizePx() {
        Application application = AlipayApplication.getInstance().getApplicationContext();
        float scale = application.getResources().getDisplayMetrics().density;
        // Converts 55 dp to pixels with round-half-up; at density 1.5, 82.5 + 0.5 = 83.
        return (int) (55.0f * scale + 0.5);
    }

    public static void loadImageDimens(View targetView, String url, int defaultId, int widthRes, int heightRes) {
        Context context = targetView.getContext();
        // getDimension returns pixels as a float, and the cast truncates it.
        int width = (int) context.getResources().getDimension(widthRes);
        int height = (int) context.getResources().getDimension(heightRes);
        loadImageSized(context, targetView, url, defaultId, width, height);
    }

    public static void bindOriginalImage2(ImageView targetView, String url, int defaultId) {
        ImageBrowserHelper.getInstance().bindOriginalImage(targetView, url, defaultId, "ALPPass");
    }

    public static MicroApplicationContext getMicroApplicationContext2() {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    public static void openCommodityWithParams(String type, String passId, String shImg, String shName, String userId, String monitor) {
        // String.format turns a null passId or userId into the text "null". Values are appended as
        // given, with no URL encoding, so they must already form valid single query values for
        // Uri.parse.
        String url = String.format("alipays://platformapi/startapp?appId=20000238&target=commodity&passId=%s&shuid=%s", passId, userId);
        // The type parameter is added only when type equals "market"; any other value, including
        // null, leaves it out.
        if (StringUtils.equals(type, "market")) {
            url += "&type=" + type;
        }

        url += "&dtLogMonitor=" + monitor;
        //加入头像和昵称
        url += "&shimg=" + shImg;
        url += "&shname=" + shName;
        SchemeService schemeService = ServiceLocator.getSchemeService();
        if (schemeService != null) {
            schemeService.process(Uri.parse(url));
        }
    }

    public static void openCommodity(String type, String passId) {
        // Same scheme URL as openCommodityWithParams, but with an empty shuid and without the
        // monitor, image or name parameters.
        String url = String.format("alipays://platformapi/startapp?appId=20000238&target=commodity&passId=%s&shuid=%s", passId, "");
        if (StringUtils.equals(type, "market")) {
            url += "&type=" + type;
        }
        SchemeService schemeService = ServiceLocator.getSchemeService();
        if (schemeService != null) {
            schemeService.process(Uri.parse(url));
        }
    }

    public static void openWebPage(String url, boolean showStatusBar) {
        openWebPageWithListener(url, showStatusBar, null, null);
    }

    public static void openWebPageWithListener(String url, boolean showStatusBar, String dt, H5Listener listener) {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // No context or no H5Service means no page opens; an empty url is also ignored.
        H5Service h5Service = microApplicationContext == null ? null : (H5Service) microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            if (StringUtils.isNotEmpty(url)) {
                url = url.trim();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                Bundle bundleparam = new Bundle();
                H5Bundle h5Bundle = new H5Bundle();
                bundleparam.putString("u", url);
                bundleparam.putString("st", "YES");
                bundleparam.putString("sb", "YES");
                // "sl" is the only flag driven by a caller argument; "st" and "sb" are always
                // "YES".
                bundleparam.putString("sl", showStatusBar ? "YES" : "NO");

                //添加dtLog参数
                if (StringUtils.isNotBlank(dt)) {
                    // "dt" is paired with "rt" set to "NO", and both are added only when dt has
                    // non-blank text.
                    bundleparam.putString("dt", dt);
                    bundleparam.putString("rt", "NO");
                }

                h5Bundle.setParams(bundleparam);
                // listener is null when the call comes through openWebPage.
                h5Bundle.addListener(listener);
                // The page starts on top of whichever micro app is currently running.
                h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext()
                        .findTopRunningApp(), h5Bundle);
            }
        }
    }

    public static void startApp2(String appId, String query, Bundle bundle) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(appId, query, bundle);
        } catch (AppLoadException e) {
            // A load failure is only logged, so the caller cannot tell that the app did not start.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * Returns true at the first operation that is not an OperationText, or at the first message
     * with a non-empty label or value. A null or empty list gives false, while a null element
     * fails instanceof and so gives true. For example, a text operation whose messages are all
     * empty, followed by any non-text operation, returns true at the second element.
     */
    public static boolean hasMessageText(List<AlipassInfo.Operation> operationList) {

        if (ListUtils.isEmpty(operationList)) {
            return false;
        }
        for (AlipassInfo.Operation operation : operationList) {
            // 非文本类操作直接视为有内容
            if (!(operation instanceof AlipassInfo.Operation.OperationText)) {
                return true;
            }

            AlipassInfo.Operation.OperationText text = (AlipassInfo.Operation.OperationText) operation;
            List<AlipassInfo.Operation.OperationText.MessageText> messageTextList = text.getMessage();
            if (messageTextList != null && messageTextList.size() > 0) {
                for (AlipassInfo.Operation.OperationText.MessageText messageText : messageTextList) {
                    if (StringUtils.isNotEmpty(messageText.getLabel()) || StringUtils.isNotEmpty(messageText.getValue())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static UserInfo getUserInfo() {
        // Returns null when the auth service is missing; getUserId below then also returns null.
        AuthService authService = ServiceLocator.getAuthService();
        if (authService == null) {
            return null;
        }
        return authService.getUserInfo();
    }

    public static String getUserId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return null;
        }
        return userInfo.getUserId();
    }
}
