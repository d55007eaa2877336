/*
 * Groups static helpers the chat screens use to reach framework services: emoji rendering, the
 * logged-in user id, launching the search, web and scheme handlers, the chat API, and click
 * throttling. Services are looked up from the micro-application context on every call, never
 * cached. The launch helpers catch and log their failures rather than throwing. The only shared
 * state is the last accepted click time, guarded by the class lock in isRapidClick.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.emoji.APEmojiRender;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;

import java.util.List;

/**
 *
 * Index--Utility class
 */
public class PpChatUtils {
    /**Logger tag*/
    private static final String TAG = PpChatUtils.getLogTag(PpChatUtils.class);

    /**
     * The content first passes through EmojiUtil.ubb2utf, and the result is then rendered into the
     * builder as emoji spans drawn at the given size.
     */
    public static SpannableStringBuilder renderEmojiText(Context context, String msgContent, int size){
        String utbText = EmojiUtil.ubb2utf(msgContent);
        CharSequence charSequence = utbText;
            SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
            APEmojiRender.renderEmoji(context,builder,size);
            return builder;
    }

    /**
     * Returns "" rather than null when no account service exists or no user is logged in, and logs
     * an error in both cases.
     */
    public static String getCurrentUserId() {
        AccountService service = (AccountService) AlipayApplication.getInstance().
                getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        String userId = (service!= null) ? service.getCurrentLoginUserId() : null;
        if (userId == null) {
            LogCatUtil.error("PubsvcCommonUtil","getUserId: userId is null.");
        }
        userId = userId !=null? userId:"";
        return userId;
    }
    /**
     * Get log tag for class.
     * @param clazz
     * @return
     */
    public static String getLogTag(Class clazz){
        // For example, PpChatUtils.class gives "ppchat_PpChatUtils", the value TAG holds.
        return "ppchat_" + clazz.getSimpleName();
    }

    /**
     * start search App
     */
    public static void startSearchApp(Bundle bundle){
        // Only AppLoadException is caught and logged; any other exception from startApp reaches
        // the caller.
        try {
			AlipayApplication.getInstance().getMicroApplicationContext().
					startApp("20000002", "20000048", bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error(TAG,
                    "start Search App exception", e);
        }
    }

    /**
     * open uri scheme
     * uri-scheme call use schemeService
     */
    public static void processUri(String url){
        // Any failure is caught and logged, including a missing scheme service, which fails when
        // process is called on null.
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            SchemeService schemeService = (SchemeService) microApplicationContext.findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(url));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("processUri", " uri scheme exception ", e);
        }
    }

    /**
     * open Web Page
     * @param url
     * @param source
     */
    public static void openWebPage(String url,String source) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("CDP_H5_PARAM", "publicplatform");
            // The dt, st, sb and rt entries are added only when a non-empty source is given;
            // otherwise the bundle carries just the url and CDP_H5_PARAM.
            if (!TextUtils.isEmpty(source)) {
                bundle.putString("dt", source);
                bundle.putString("st", "YES");
                bundle.putString("sb", "NO");
                bundle.putString("rt", "NO");
            }
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000042",
                    "20000067", bundle);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("WebClickableSpan", e);
        }
    }

    /**
     * Bool值判断
     * @param b
     * @return
     */
    public static boolean isTrueValue(Boolean b) {
        // A null Boolean counts as false.
        if (b != null) {
            return b;
        }
        return false;
    }

    /**
     * 空对象判断
     * @param dataList
     * @return
     */
    public static boolean isEmptyList(List dataList) {
        // Both null and a list of size zero count as empty.
        return dataList == null || dataList.size() == 0;
    }

    public static void openSearchApp(){
        Bundle bundle = new Bundle();
        startSearchApp(bundle);
    }

    // time of the last click not treated as rapid
    private static long lastClickTime = 0;
    /**
     * Returns true when called within 800 ms after the last accepted click, and it does not update
     * the stored time then. For example, with an accepted click at 1000, a call at 1500 is rapid,
     * and a call at 1900 is not and is recorded. A clock earlier than or equal to the stored time
     * is treated as not rapid and resets it.
     */
    public synchronized static boolean isRapidClick(){
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastClickTime && currentTime - lastClickTime < 800){
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Returns null when the micro-application context or the chat SDK service is missing.
     * Otherwise the API is requested for the current user id, which is "" when nobody is logged
     * in.
     */
    public static ChatApiFacade getChatApi(){
        ChatApiFacade chatApiFacade = null;
        MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (appContext != null) {
            ChatSdkService chatSdkService = (ChatSdkService) appContext.getExtServiceByInterface(ChatSdkService.class.getName());
            if (chatSdkService != null) {
               chatApiFacade = chatSdkService.getChatApi("20000042",PpChatUtils.getCurrentUserId());
            }
        }
        return chatApiFacade;
    }
}
