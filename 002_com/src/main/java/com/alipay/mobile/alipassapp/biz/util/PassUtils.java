/*
 * Static helpers for the pass screens: they find the current user, load images through the
 * multimedia image service, build pressed-state backgrounds, send in-process broadcasts, and open
 * commodity pages, H5 pages and other apps inside the host framework. Every service is fetched
 * through ServiceLocator, which in turn gets the micro-application context from this class. When a
 * service is missing, the helpers return quietly instead of failing. The user id from getUserId is
 * the prefix of every cache key in the cache package.
 */
package com.alipay.mobile.alipassapp.biz.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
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

public final class PassUtils
{
    public static int count = 0;

    public static Application getApplication()
    {
        // Reaches the Android application through the host application singleton, so it needs the
        // host to be initialized first.
        return AlipayApplication.getInstance().getApplicationContext();
    }

    public static MicroApplicationContext getMicroApplicationContext2()
    {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    // 图片加载的业务标识
    private static final String IMAGE_BIZ_TYPE = "ALPPass";

    public static UserInfo getUserInfo()
    {
        // Null comes back when the auth service cannot be found or has no user info.
        AuthService authService = ServiceLocator.getAuthService();
        return authService == null ? null : authService.getUserInfo();
    }

    public static String getUserId()
    {
        UserInfo user = getUserInfo();
        // Null means no user is known. The cache classes concatenate this value directly into
        // their keys.
        return user == null ? null : user.getUserId();
    }

    public static int getIconSizePx()
    {
        float sizeDp = 55f;
        // Converts 55 dp to pixels with round-half-up: at density 2.0, 110 + 0.5 = 110.5 truncates
        // to 110, and at density 1.5, 82.5 + 0.5 = 83.0 gives 83.
        double sizePx = (getApplication().getResources().getDisplayMetrics().density * sizeDp) + 0.5;
        return (int) sizePx;
    }

    public static Drawable createStateDrawable(int color, int alpha, int radius) {
        // 正常图
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(color);
        // The radius is passed as-is, so the caller must give it in pixels.
        drawableNormal.setCornerRadius(radius);
        // 按压图
        GradientDrawable drawableSelected = new GradientDrawable();
        drawableSelected.setColor(color);
        // Only the pressed copy takes the alpha, which GradientDrawable reads on a 0 to 255 scale,
        // so 128 draws the same color at about half opacity when pressed.
        drawableSelected.setAlpha(alpha);
        drawableSelected.setCornerRadius(radius);
        // 背景图合并
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches. The minus sign means
        // "not pressed", so a view that is not pressed gets the normal drawable.
        drawable.addState(new int[] {
                -android.R.attr.state_pressed
        }, drawableNormal);
        drawable.addState(new int[] {
                android.R.attr.state_pressed
        }, drawableSelected);
        // The empty state set matches any state. It is last, so it only serves as a fallback after
        // the two explicit entries.
        drawable.addState(new int[] {}, drawableSelected);
        return drawable;
    }

    /**
     * 获取字符串资源。
     * @param id 字符串资源的id。
     */
    public static String getStringResource(int id)
    {
        // Reads from the resources of the bundle named here, not from the caller's context, so the
        // id must belong to that bundle.
        return LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-alipassapp").getString(id);
    }

    /**
     * 加载图片。
     * @param context 应用程序上下文。
     * @param view 视图组件。
     * @param url 图片文件地址。
     * @param resId 默认图片资源Id。
     */
    public static void loadImage(Context context, View view, String url, int resId, int sizePx)
    {
        // Without an image service the view is left untouched and nothing is loaded.
        MultimediaImageService imageService = ServiceLocator.getImageService();
        if (imageService != null)
        {
            // A resId of 0 means no placeholder. Any other value is loaded as a drawable, so it
            // must be a valid drawable resource. The view must be an ImageView or the cast throws.
            if (resId == 0)
            {
                // The single sizePx is used for both width and height, so the request is always
                // square.
                imageService.loadImage(url, (ImageView) view, null,
                        sizePx, sizePx, IMAGE_BIZ_TYPE);
            }
            else
            {
                Drawable defaultDrawable = context.getResources().getDrawable(resId);
                imageService.loadImage(url, (ImageView) view, defaultDrawable,
                    sizePx, sizePx, IMAGE_BIZ_TYPE);
            }
        }
    }

    /**
     * 加载图片。
     * @param context 应用程序上下文。
     * @param view 视图组件。
     * @param url 图片文件地址。
     * @param resId 默认图片资源Id。
     */
    public static void loadImageWithSize(Context context, View view, String url, int resId, int widthPx, int heightPx)
    {
        // Same as loadImage, but width and height are set apart, so the image need not be square.
        MultimediaImageService imageService = ServiceLocator.getImageService();
        if (imageService != null) 
        {
            if (resId == 0)
            {
                imageService.loadImage(url, (ImageView) view, null, widthPx, heightPx, IMAGE_BIZ_TYPE);
            }
            else
            {
                Drawable defaultDrawable = context.getResources().getDrawable(resId);
                imageService.loadImage(url, (ImageView) view, defaultDrawable, widthPx, heightPx, IMAGE_BIZ_TYPE);
            }
        }
    }

    /**
     * 加载图片。
     * @param context 应用程序上下文。
     * @param view 视图组件。
     * @param url 图片文件地址。
     * @param resId 默认图片资源Id。
     * @param widthPx 图片宽度，单位像素。
     * @param heightPx 图片高度，单位像素。
     */
    public static void loadImageWithOptions(Context context, ImageView view, String url, int resId, int widthPx, int heightPx)
    {
        // 默认图片。 
        Drawable defaultDrawable = null;
        // Only positive ids are looked up. Zero or a negative id gives no loading placeholder.
        if (resId > 0)
        {
            // The drawable is resolved before the service check, so an invalid positive resId
            // throws even when no image service exists.
            defaultDrawable = context.getResources().getDrawable(resId);
        }
        // 获得服务。
        MultimediaImageService imageService = ServiceLocator.getImageService();
        if (imageService == null)
        {
            return;
        }
        // The options carry the target size and a placeholder shown while loading, instead of
        // passing them as separate arguments as the other loaders do.
        DisplayImageOptions options = new DisplayImageOptions.Builder().
            width(widthPx).height(heightPx).showImageOnLoading(defaultDrawable).build();
        imageService.loadImage(url, view, options, null, IMAGE_BIZ_TYPE);
    }

    /**
     * 加载图片。
     * @param view 视图组件。
     * @param url 图片文件地址。
     * @param defResId 默认图片资源Id。
     * @param widthDimenId 图片宽度的资源id。
     * @param heightDimenId 图片高度的资源id。
     */
    public static void loadImageWithDimens(View view, String url, int defResId, int widthDimenId, int heightDimenId)
    {
        // The view's own context resolves the dimension resources, so no context argument is
        // needed.
        Context context = view.getContext();
        // getDimension gives a float in pixels that the cast truncates, so 40.6 becomes 40.
        int widthPx = (int) context.getResources().getDimension(widthDimenId);
        int heightPx = (int) context.getResources().getDimension(heightDimenId);
        loadImageWithSize(context, view, url, defResId, widthPx, heightPx);
    }

    /**
     * 加载浏览原图。
     * @param view 视图组件。
     * @param url 图片文件地址。
     * @param defaultResId 默认图片资源Id。
     */
    public static void bindOriginalImage2(ImageView view, String url, int defaultResId)
    {
        // Passes the shared image business type along with the view, url and default resource to
        // the image browser helper.
        ImageBrowserHelper.getInstance().bindOriginalImage(view, url, defaultResId, IMAGE_BIZ_TYPE);
    }

    /**
     * 发送本地广播。
     * @param context 应用程序上下文。
     * @param action 广播动作。
     * @param passId 票证Id。
     */
    public static void sendLocalBroadcast(Context context, String action, String passId)
    {
        // 构造本地广播。
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        // The Intent uses only the action string, and LocalBroadcastManager delivers it only to
        // receivers registered in this process.
        Intent broadcastIntent = new Intent(action);
        // Receivers read the id under the extra key "passId". A null passId is still put, so
        // receivers must allow for it.
        broadcastIntent.putExtra("passId", passId);
        broadcastManager.sendBroadcast(broadcastIntent);
    }
    /**
     * 打开商品详情页。
     * @param viewType 视图类型。
     * @param passId 商品Id。
     */
    public static void openCommodityPage(String viewType, String passId)
    {
        // The shuid parameter is filled with an empty string here, unlike
        // openCommodityPageWithExtras, which takes it from the caller.
        String scheme = String.format("alipays://platformapi/startapp?appId=20000238" + "&target=commodity" + "&passId=%s&shuid=%s",
            passId, "");
        // The type parameter is added only for "market". Any other viewType, including null,
        // leaves it out.
        if (StringUtils.equals(viewType, "market"))
        {
            scheme += ("&type=" + viewType);
        }
        // The scheme service handles the URI. If it cannot be found, the call does nothing.
        Uri uri = Uri.parse(scheme);
        SchemeService schemeService = ServiceLocator.getSchemeService();
        if (schemeService != null)
        {
            schemeService.process(uri);
        }
    }
    /**
     * 打开商品详情页，附带参数shuid、shimg、shname。
     * @param viewType 视图类型。
     * @param passId 商品Id。
     */
    public static void openCommodityPageWithExtras(String viewType, String passId, String shimg, String shname, String shuid, String dtLogMonitor) {
        // Built the same way as openCommodityPage, but with the caller's shuid in place of the
        // empty value.
        String scheme = String
                .format("alipays://platformapi/startapp?appId=20000238" + "&target=commodity"
                        + "&passId=%s&shuid=%s", passId, shuid);
        if (StringUtils.equals(viewType, "market")) {
            scheme += ("&type=" + viewType);
        }

        // The three extras are added in a fixed order after the optional type, and each value is
        // concatenated as it is given.
        scheme += ("&dtLogMonitor=" + dtLogMonitor);
        scheme += ("&shimg=" + shimg);
        scheme += ("&shname=" + shname);
        Uri uri = Uri.parse(scheme);
        SchemeService schemeService = ServiceLocator.getSchemeService();
        if (schemeService != null)
        {
            schemeService.process(uri);
        }
    }
    /**
     * 打开H5页面。
     * @param url H5页面的地址。
     * @param showLoading 是否显示加载框。
     */
    public static void openH5Page(String url, boolean showLoading)
    {
        // Opens the page with no custom title and no listener. The H5 defaults and the "sl"
        // loading flag then decide the display.
        openH5PageWithListener(url, showLoading, null, null);
    }

    /**
     * 打开H5页面。
     * @param url H5页面的地址。
     * @param showLoading 是否显示加载框。
     * @param title 若非空，则使用此参数作为标题。
     * @param listener H5事件监听器。
     */
    public static void openH5PageWithListener(String url, boolean showLoading, String title, H5Listener listener)
    {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        // Without a micro-application context there is no service, and the page is not opened.
        H5Service h5Service = (context == null ? null : (H5Service)context.getExtServiceByInterface(H5Service.class.getName()));
        // An empty url or a missing H5 service makes the whole call do nothing.
        if (h5Service != null && StringUtils.isNotEmpty(url))
        {
            url = url.trim();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
            {
                url = "http://" + url;
            }
            Bundle params = new Bundle();
            H5Bundle bundle = new H5Bundle();
            // The url goes under key "u". The two "YES" flags are always set, and "sl" follows
            // showLoading.
            params.putString("u", url);
            params.putString("st", "YES");
            params.putString("sb", "YES");
            params.putString("sl", showLoading ? "YES" : "NO");
            // A blank or whitespace-only title adds neither "dt" nor "rt", so the page keeps its
            // default title handling.
            if (StringUtils.isNotBlank(title))
            {
                params.putString("dt", title);
                params.putString("rt", "NO");
            }
            bundle.setParams(params);
            // A null listener is passed straight through when called from openH5Page.
            bundle.addListener(listener);
            // The page is started on top of whatever app is running at the top, which is found
            // again here rather than taken from the context above.
            h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), bundle);
        }
    }

    /**
     * 启动应用。
     * @param appId 应用Id。
     * @param params 启动参数。
     * @param bundle 附加参数。
     */
    public static void startApp3(String appId, String params, Bundle bundle)
    {//启动应用
        try {
            // The params string and bundle go to the framework unchanged.
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(appId,params,bundle);
        } catch (AppLoadException e) {
            // A load failure is only logged. The caller gets no result or exception and cannot
            // tell whether the app started.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * 判断操作列表中是否包含非文本操作或内容非空的消息文本。
     */
    public static boolean hasMessageText(List<AlipassInfo.Operation> ops){
        // A null or empty list gives false.
        if (!CollectionUtils.isEmpty(ops)) {
            for (AlipassInfo.Operation obj : ops) {
                // A text operation counts only if it holds a message with a non-empty label or
                // value. Any operation of another type returns true at once.
                if (obj instanceof AlipassInfo.Operation.OperationText) {
                    List<AlipassInfo.Operation.OperationText.MessageText> messages = ((AlipassInfo.Operation.OperationText) obj).getMessage();
                    // A text operation with no messages, or only empty ones, is skipped and the
                    // scan goes on. So [empty text op, text op with label "a"] gives true at the
                    // second entry.
                    if(messages != null && messages.size()>0){
                        for (AlipassInfo.Operation.OperationText.MessageText obj1 : messages) {
                            if (StringUtils.isNotEmpty(obj1.getLabel()) || StringUtils.isNotEmpty(obj1.getValue())) {
                                return true;
                            }
                        }
                    }
                }else{
                    return true;
                }
            }
        }
        return false;
    }

}
