/*
 * Routes an incoming start bundle for one public account to a screen: the chat activity, the
 * settings page, trade records, the follow settings page, the life home page or a built-in
 * browser. onCreate stores the bundle and looks up the platform service. onStart and onRestart
 * first copy the short keys p and a into publicId and thirdPartyAccount, then choose a route from
 * actionType and related keys. Adding a third account runs a query task in the background, and its
 * result is brought back through postAddThirdResult and handleAddThirdResult. A static timestamp
 * set by recordStartTime lets isDebounceElapsed report whether more than one second has passed.
 */
package com.alipay.mobile.pubsvc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.life.view.activity.LifeHomeActivity_;
import com.alipay.mobile.pubsvc.ui.FunctionSettingActivity_;
import com.alipay.mobile.pubsvc.ui.PPChatActivity;
import com.alipay.mobile.pubsvc.ui.PubSvcTradeActivity_;
import com.alipay.mobile.pubsvc.ui.SettingActivity_;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PPChatApp extends ActivityApplication {

    /**
     * service object
     */
    private PublicPlatformService publicPlatformService = null;

    /**
     * extra action parameters
     */
    private Bundle params;

    /**
     * opened public ids
     */
    private final List openedPublicIds;

    /**
     * last action time
     */
    private static long lastActionTime;

    static {
        //时间戳
        lastActionTime = 0L;
    }

    /**
     * Stamps the current wall-clock time, which isDebounceElapsed compares against. Until this is
     * first called the stamp stays 0, so the check passes.
     */
    public static void recordStartTime(){
        lastActionTime = System.currentTimeMillis();
    }

    /**
     * constructor
     */
    public PPChatApp() {
        params = null;
        // onStart appends each non-blank target id here, adding it only once.
        openedPublicIds = new ArrayList();
    }

    /**
     * Returns the value from params, or an empty string when params is null. A key that is absent
     * from the bundle yields null from Bundle.getString, not an empty string.
     */
    private String getStringParam(String key) {
        String strVal = "";
        if (params != null) {
            strVal = params.getString(key);
        }
        return strVal;
    }

    /**
     * normalize the parameters
     * 
     * @param params
     */
    private static void normalizeParams(Bundle params) {
        // A non-empty p overwrites publicId and a non-empty a overwrites thirdPartyAccount; when
        // an alias is empty, the existing long key is left as it is. For example, p=X with
        // publicId=Y leaves publicId=X. The bundle must be non-null.
        String key = "p";// p param
        String paramPublicId = params.getString(key);
        if (!TextUtils.isEmpty(paramPublicId)) {
            // publicId
            params.putString("publicId", paramPublicId);
        }

        key = "a";// a param
        String paramThirdPartyAccount = params.getString(key);
        if (!TextUtils.isEmpty(paramThirdPartyAccount)) {
            // thirdPartyAccount
            params.putString("thirdPartyAccount", paramThirdPartyAccount);
        }
    }

    /**
     * show public browser
     * @param params
     * @param url
     */
    private static void showPublicBrowser(Bundle params, String url) {
        // Opens the url in the built-in browser tagged with an account id, preferring publicId and
        // falling back to sharePublicId.
        String publicId = params.getString("publicId");
        String headImageUrl = params.getString("headImageUrl");
        String publicName = params.getString("publicName");
        String sharePublicId = params.getString("sharePublicId");
        String currentPublicId = "";

        //use 'publicId'|'sharePublicId'
        if(!TextUtils.isEmpty(publicId)){
            currentPublicId = publicId;
        }else {
            currentPublicId = sharePublicId;
        }

        // When the id, the avatar url and the name are all present they go straight to the
        // browser. Otherwise the stored account record for the current user supplies the name.
        if(StringUtils.isNotEmpty(currentPublicId) && StringUtils.isNotEmpty(headImageUrl) && StringUtils.isNotEmpty(publicName)){

            ActionType.showBuildInBrowserActivity(url,null,currentPublicId,publicName,false,true,null);
        }else{
            //query avatar image url & name of the account
            PubSvcAccountBean accountBean = DaoHelper.getPpchatDaoInstance().queryPubSvcAccount(publicId,PpChatUtils.getCurrentUserId());

            // The stored record is looked up by publicId alone. If no record or layout info is
            // found, the browser still opens with the id and name already held, which may be
            // empty.
            if(accountBean!=null && accountBean.mAccountLayoutInfo!=null){
                headImageUrl = accountBean.mAccountLayoutInfo.headImageUrl;
                publicName = accountBean.mAccountLayoutInfo.publicName;

                if(TextUtils.isEmpty(publicId)){
                    currentPublicId = sharePublicId;
                }else {
                    currentPublicId = publicId;
                }
            }

            ActionType.showBuildInBrowserActivity(url,null,currentPublicId,publicName,false,true,null);
        }



    }

    /**
     * post the result of adding a third account to the ui thread
     */
    static void postAddThirdResult(PPChatApp app, Activity activity, String publicName, ApplyThirdAccountRes res) {
        // Background work calls this so that the result is handled on the activity's UI thread,
        // where dialogs and toasts may be touched. The runnable receives the app, the result and
        // the name.
        activity.runOnUiThread(new AddThirdResultRunnable(app, res, publicName));
    }

    /**
     * handle the result of adding a third account
     */
    static void handleAddThirdResult(PPChatApp app, ApplyThirdAccountRes res, String publicName) {
        LogCatUtil.debug("PP_PPChatApp", "handleAddThirdResult: publicName=" + publicName);
        // The progress dialog shown when the account query started is dismissed before the result
        // is inspected, whatever the outcome.
        app.getMicroApplicationContext().dismissProgressDialog();
        // Result code 200 means success, and the returned uri is handed to the URL action handler
        // with the application context. Any other code shows a system-busy toast, and a null
        // result shows nothing.
        if (res != null && res.resultCode == 200) {
            String uri = res.uri;
            Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
            PubSvcUtil.handleUrlAction(applicationContext, uri, null);
        } else if (res != null) {
            Toast.makeText(AlipayApplication.getInstance().getApplicationContext(), StringIds.system_busy,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * normal start
     */
    public static  boolean isDebounceElapsed() {
        boolean normalStart = false;
        long cur = System.currentTimeMillis();

        // The absolute difference counts a gap in either direction. For example, with the stamp at
        // 10000, a time of 10800 gives false and a time of 11001 gives true.
        if (Math.abs(cur - lastActionTime) > 1000L) {
            // action time> 1s
            normalStart = true;
        }
        return normalStart;
    }

    /**
     * open the url parameter directly
     */
    private void handleDirectWebView() {
        // Sends the url parameter straight to a web page. With no url, or with no scheme service,
        // the app is destroyed.
        String key = "url";

        // Everything here is inside a catch of Throwable. A malformed url or a failing scheme call
        // is only logged, and the app is not destroyed on that path.
        try {
            String url = getStringParam(key);
            LogCatUtil.debug("PP_PPChatApp",
                    "handleDirectWebView: directWithWebview=YES and source url=" + url);
            SchemeService schemeService = (SchemeService) MicroServiceUtil
                    .getServiceByInterface(SchemeService.class);
            if (StringUtils.isEmpty(url) || (null == schemeService)) {
                LogCatUtil.warn("PP_PPChatApp", "handleDirectWebView: url is null");
                destroy(params);
            } else {
                String targetId = params.getString("publicId");

                // With a publicId the url goes through the scheme service with an sc parameter
                // added. Without one, the url goes unchanged to JumpUtils.
                if (!TextUtils.isEmpty(targetId)) {
                    //deal webview
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        url = "alipays://platformapi/startapp?appId=20000067&appClearTop=false&showTitleBar=YES&showToolBar=NO" +
                                "&bizScenario=ppchat&CDP_H5_PARAM=publicplatform&url=" + Uri.encode(url);
                    }

                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    // The sc value is built from the target id and is appended whether or not the
                    // url already has query parameters.
                    builder.appendQueryParameter("sc", ActionType.buildSafePayContext(targetId));
                    Uri uri = builder.build();

                    LogCatUtil.debug("PP_PPChatApp",
                            "onStart: directWithWebview=YES and goto url=" + uri.toString());
                    schemeService.process(uri);
                } else {
                    LogCatUtil.debug("PP_PPChatApp",
                            "onStart: directWithWebview=YES and goto url=" + url);
                    JumpUtils.handleActionUrl(url);
                }
            }
        } catch (Throwable ex) {
            LogCatUtil.error("PP_PPChatApp", "handleDirectWebView error", ex);
        }
    }

    @Override
    public String getEntryClassName() {
        // Returns null; routing is done in onStart and onRestart.
        return null;
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        LogCatUtil.info("PP_PPChatApp", "MicroApplication onCreate");
        // The start bundle is kept as params, which onStart later reads and adds to. The service
        // looked up here may be null, and onStart checks for that before using it.
        params = bundle;
        publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PublicPlatformService.class.getName());
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onDestroy(android.os.Bundle)
     */
    @Override
    protected void onDestroy(Bundle bundle) {
        LogCatUtil.info("PP_PPChatApp", "MicroApplication onDestroy");
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onRestart(android.os.Bundle)
     */
    @Override
    protected void onRestart(Bundle bundle) {
        LogCatUtil.info("PP_PPChatApp", "MicroApplication onRestart");

        // A restart with a null bundle does nothing. Otherwise the new bundle replaces params, and
        // a missing publicId returns without routing and without destroying the app.
        if (bundle != null) {
            normalizeParams(bundle);

            params = bundle;
            String actionType = params.getString("actionType");
            String sourceId = params.getString("sourceId");
            String url = params.getString("url");
            String targetId = params.getString("publicId"); // publicId
            String targetName = params.getString("publicName");
            String appID = params.getString("appId");

            // no public id
            if (TextUtils.isEmpty(targetId)) {
                return;
            }

            // Precedence runs as follows: the direct web view first, then AddThirdAccount, then a
            // qualifying WebView, and anything else falls through to the normal onStart routing.
            if (StringUtils.equalsIgnoreCase(getStringParam("directWithWebview"), "YES")) {
                // direct url->webview
                handleDirectWebView();
            } else if (TextUtils.equals(actionType, "AddThirdAccount")) {
                /* check third account query params */
                if (TextUtils.equals(actionType, "AddThirdAccount") && !TextUtils.isEmpty(targetId)) {
                    // If the holder no longer gives a top activity, no dialog is shown and no
                    // query is started.
                    Activity topActivity = getMicroApplicationContext().getTopActivity().get();

                    if (null != topActivity) {
                        String waitMsg = topActivity.getString(StringIds.loading_dot);
                        if(!TextUtils.isEmpty(waitMsg) ){
                            // handleAddThirdResult dismisses this progress dialog.
                            getMicroApplicationContext().showProgressDialog(topActivity.getString(StringIds.loading_dot));
                        }
                    }

                    // The query runs off the UI thread with this app, the id, the name and the
                    // activity; its result comes back through postAddThirdResult.
                    if (null != topActivity) {
                        // query third account
                        BackgroundExecutor.execute(new AccountQueryTask(this, targetId, targetName,
                                topActivity));
                    }
                }
            } else if(TextUtils.equals(actionType, "WebView")  && !TextUtils.isEmpty(url) && TextUtils.equals(appID,"20000042") && !TextUtils.equals(sourceId,"10000007")){
                // start web view
                showPublicBrowser(bundle,url);
            }else {
                // otherwise start normally
                onStart();
            }
        }
    }

    /* (non-Javadoc) 
    * @see com.alipay.mobile.framework.app.ActivityApplication#onStart() 
    */
    @Override
    protected void onStart() {
        // Chooses an intent from actionType and may divert it to the life home page or to the
        // browser. needCheckLifeFuwu marks the routes that are allowed to be diverted to the life
        // page.
        LogCatUtil.info("PP_PPChatApp", "MicroApplication onStart");

        // params must be non-null here, because normalizeParams and the read below both
        // dereference it.
        normalizeParams(params);

        String targetId = params.getString("publicId");   // publicId
        // With no publicId the app destroys itself and opens nothing.
        if(TextUtils.isEmpty(targetId)){
            // no public id
            this.destroy(params);
        } else if (StringUtils.equalsIgnoreCase(getStringParam("directWithWebview"), "YES")) {
            // direct url->webview
            handleDirectWebView();
        } else {

            Intent intent = null;
            Context alipayContext = AlipayApplication.getInstance().getApplicationContext();

            // Stays true for the chat-style routes. Settings, trade records, an unfollowed
            // sinaNews, lifeChat and unknown types clear it, so those routes never go to the life
            // home page.
            boolean needCheckLifeFuwu = true;

            String actionType = getStringParam("actionType");

            // An empty actionType, TARGET_LIST, gotoPublicDetail, message and Feeds all open the
            // chat activity.
            if (TextUtils.equals(actionType,"TARGET_LIST")) {
                intent = new Intent(alipayContext, PPChatActivity.class);

            } else if (TextUtils.equals(actionType,"gotoPublicDetail")) {
                intent = new Intent(alipayContext, PPChatActivity.class);

            } else if (TextUtils.isEmpty(actionType)) {
                intent = new Intent(alipayContext, PPChatActivity.class);

            } else if (TextUtils.equals(actionType, "message")) {
                intent = new Intent(alipayContext, PPChatActivity.class);

            } else if (TextUtils.equals(actionType, "WebView")) {

                String sourceId = params.getString("sourceId");
                String url = params.getString("url");
                String appID = params.getString("appId");

                // start web view
                if(TextUtils.equals(actionType,"WebView") && !TextUtils.isEmpty(url)
                        && (TextUtils.equals(appID,"20000042") && !TextUtils.equals(sourceId,"10000007") || TextUtils.equals(sourceId,"20000754"))){
                    // The browser opens only when a url is given and either appId is 20000042 with
                    // a source other than 10000007, or the source is 20000754. Because && binds
                    // tighter than ||, source 20000754 qualifies whatever the appId is. Otherwise
                    // the chat activity opens.
                    showPublicBrowser(params,url);
                    return;
                }else{
                    intent = new Intent(alipayContext, PPChatActivity.class);
                }

            } else if (TextUtils.equals(actionType, "TARGET_SETTING")) {
                // setting page
                intent = new Intent(alipayContext, SettingActivity_.class);
                needCheckLifeFuwu = false;

            } else if (TextUtils.equals(actionType, "ShowRecords")) {
                // trade records page
                intent = new Intent(alipayContext, PubSvcTradeActivity_.class);
                needCheckLifeFuwu = false;

            } else if (TextUtils.equals(actionType, "Feeds")) {
                intent = new Intent(alipayContext, PPChatActivity.class);

            } else if (TextUtils.equals(actionType, "sinaNews")) {
                // A followed account opens the chat. An account that is not followed opens the
                // follow settings page, and a missing service counts as not followed.
                if (publicPlatformService != null
                        && publicPlatformService.isFollow(PubSvcUtil.getCurrentUserId(), targetId)) {
                    intent = new Intent(alipayContext, PPChatActivity.class);
                } else {
                    // not followed yet
                    intent = new Intent(alipayContext, FunctionSettingActivity_.class);
                    needCheckLifeFuwu = false;
                }

            } else if (TextUtils.equals(actionType, "msgDetailBroadcast")){
                // Returns without starting anything and without destroying the app.
                return;
            } else if (TextUtils.equals(actionType, "lifeChat")) {
                intent = new Intent(alipayContext, PPChatActivity.class);
                String publicBizType = params.getString("publicBizType");

                // For life-prefixed biz types the flag isZiXunFanKui is set in params. params is
                // copied into the intent later, so the flag reaches the chat activity.
                if (LifePrefixChecker.isLifePrefixed(publicBizType)) {
                    // feedback
                    params.putBoolean("isZiXunFanKui", true);
                }
                needCheckLifeFuwu = false;
            } else {
                // unknown action type
                needCheckLifeFuwu = false;
            }

            // The id test only opens the url in the browser when one is given, then destroys the
            // app and skips the chat routing.
            if(TextUtils.equals(targetId, "test")) {
                String url = params.getString("url");

                if (!TextUtils.isEmpty(url)) {
                    showPublicBrowser(params, url);
                }
                destroy(params);

            } else {
                // remember the opened public id
                if (!StringUtils.isBlank(targetId) && !openedPublicIds.contains(targetId)) {
                    openedPublicIds.add(targetId);
                }

                if (needCheckLifeFuwu) {
                    // The biz type comes from the start params first, and otherwise from the
                    // current user's stored follow info. A database error is logged and the type
                    // is treated as unknown.
                    String bizType = params.getString("publicBizType");
                    
                    if (StringUtils.isEmpty(bizType)) {
                        FollowAccountBaseInfo fabi = null;
                        try {
                            fabi = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), targetId);
                        } catch (SQLException e) {
                            LogCatUtil.error("PP_PPChatApp", e);
                        }
                        if (fabi != null) {
                            bizType = fabi.bizType;
                        }
                    }

                    // Life-prefixed accounts go to the life home page instead of the chosen
                    // intent. If the top activity already shows this account's life home page,
                    // nothing is started.
                    if (LifePrefixChecker.isLifePrefixed(bizType)) {
                        Activity topActivity = getTopActivity();
                        if (topActivity != null && topActivity instanceof LifeHomeActivity_
                                && TextUtils.equals(targetId, ((LifeHomeActivity_) topActivity).publicId)) {
                            // this account is already shown
                            return;
                        }

                        Intent lifeIntent = new Intent(alipayContext, LifeHomeActivity_.class);
                        lifeIntent.putExtras(params);
                        getMicroApplicationContext().startActivity(this, lifeIntent);
                        return;
                    }
                }

                // intent is null only for an unknown actionType, and in that case nothing is
                // started and the app stays open.
                if (intent != null) {
                    intent.putExtras(params);
                    getMicroApplicationContext().startActivity(this, intent);
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onStop()
     */
    @Override
    protected void onStop() {
        LogCatUtil.info("PP_PPChatApp", "MicroApplication onStop");
    }

}
