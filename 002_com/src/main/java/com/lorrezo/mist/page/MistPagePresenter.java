/*
 * Drives one script-backed page through its activity lifecycle. onActivityCreate builds the Env
 * and ScriptContext, lets a subclass set up its container, and then loads the page's JavaScript on
 * a pool thread, passing it to the script context. The script comes from an asset file in debug
 * localJS mode. Otherwise it comes from a downloaded template, named either by the router's entry
 * for the intent's origTarget or by pageName. Pause, resume and destroy forward to the page's
 * _MISTPAGE_ object in script, when it is defined. Context and render host are set from outside
 * and held for callers.
 */
package com.lorrezo.mist.page;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TextTemplateModelImpl;
import com.lorrezo.android.mist.util.FileUtil;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.ThreadPoolUtil;
import com.lorrezo.mist.page.bridge.ScriptContext;
import com.lorrezo.mist.page.component.PageComponent;
import com.lorrezo.mist.page.router.MistPageRouteItem;
import com.lorrezo.mist.page.router.MistPageRouter;

import java.util.Collections;

public class MistPagePresenter {

    private Context context;
    protected Env mEnv;
    protected PageComponent.RenderHost mRenderHost;
    protected ScriptContext mScriptContext;
    /**
     * Bound to the main looper, so runOnUiThread reaches the main thread no matter which thread
     * calls it.
     */
    private Handler handler;

    public MistPagePresenter() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Queues the script on the script context. If initScriptContext has not run yet, the script is
     * dropped with only a log line.
     */
    protected void executeScript(String script) {
        if (mScriptContext != null) {
            mScriptContext.executeScript(script);
        } else {
            KbdLog.e("scriptContext is null!");
        }
    }

    public Context getContext() {
        return context;
    }

    public PageComponent.RenderHost getRenderHost() {
        return mRenderHost;
    }

    /**
     * Subclass hook, run after the script context exists and before the template starts loading;
     * it does nothing here.
     */
    public void initContainer(Intent intent) {
    }

    /**
     * Each object is created only when absent, so repeated calls reuse them. This must run before
     * loadTemplate, which reads mEnv and uses mScriptContext.
     */
    protected void initScriptContext() {
        if (mEnv == null) {
            mEnv = MistPageRouter.getInstance().createEnv();
        }

        if (mScriptContext == null) {
            mScriptContext = new ScriptContext(getContext(), mEnv);
        }
    }

    /**
     * Set to true on the calling thread before the load task is queued, so a second loadTemplate
     * call that sees it skips the load.
     */
    protected volatile boolean isLoading = false;

    protected void loadTemplate(final Intent intent) {
        boolean localJS = false;

        if (MistCore.getInstance().isDebug()) {
            // Only debug builds can choose localJS: the Env entry must be Boolean TRUE or the
            // intent extra must be the string "true". The check is case-sensitive, so the extra
            // "TRUE" does not enable it.
            localJS = Boolean.TRUE.equals(mEnv.get("localJS")) || "true".equals(intent.getStringExtra("localJS"));
        }

        final boolean finalLocalJS = localJS;

        final String origTarget = intent.getStringExtra("origTarget");
        final String pageName = intent.getStringExtra("pageName");

        if (!isLoading) {
            isLoading = true;

            ThreadPoolUtil.getInstance().execute(new Runnable() {

                @Override
                public void run() {

                    // Both scripts go through the same engine queue, so this reset of _PAGECONFIG_
                    // runs before the page script that follows.
                    executeScript("_PAGECONFIG_ = {};");

                    if (finalLocalJS) {
                        // In localJS mode pageName is read as an asset path and the router is
                        // never consulted.
                        String js = FileUtil.readAssetFile(getContext().getResources(), pageName);
                        mScriptContext.executeScript(js);
                    } else {
                        // Refreshes the route table before the lookup. A failure is only logged,
                        // and the lookup below still runs against whatever the router holds.
                        if ( !MistPageRouter.getInstance().updateRouteInfo()) {
                            KbdLog.e("failed to read mist page route config.");
                        }

                        String templateName;
                        String templateDataStr;

                        // The route lookup happens only for a non-empty origTarget other than
                        // "mistPage". Otherwise the template name is pageName and its data is an
                        // empty JSON object.
                        if (!TextUtils.isEmpty(origTarget) && !"mistPage".equals(origTarget)) {
                            MistPageRouteItem routeItem = MistPageRouter.getInstance().routeConfigForTarget(origTarget);
                            // A missing route, or one with an empty file name or file info, shows
                            // the error view and ends the task without running any page script.
                            if (routeItem == null || TextUtils.isEmpty(routeItem.jsFileName) || TextUtils.isEmpty(routeItem.jsFileInfo)) {
                                KbdLog.e("can't find mist page route info for target '" + origTarget + "'.");
                                showErrorView();
                                return;
                            } else {
                                templateName = routeItem.jsFileName;
                                templateDataStr = routeItem.jsFileInfo;
                            }
                        } else {
                            templateName = intent.getStringExtra("pageName");
                            templateDataStr = "{}";
                        }

                        TemplateModel templateModel = new TemplateModel(templateName, templateDataStr, null);

                        // The boolean result is only logged. Whether the load worked is decided
                        // below by the type of the model's implementation.
                        boolean bSuccess = MistCore.getInstance().downloadTemplate(getContext(), mEnv, Collections.singletonList(templateModel));
                        KbdLog.d("downloadTemplateContent for template '" + templateName + "' success = " + bSuccess);

                        TextTemplateModelImpl templateModelImpl = null;
                        // instanceof is also false for a null implementation, which leads to the
                        // error branch.
                        if (templateModel.getImplement() instanceof TextTemplateModelImpl) {
                            templateModelImpl = (TextTemplateModelImpl)templateModel.getImplement();
                        }

                        if (templateModelImpl != null) {
                            mScriptContext.executeScript(templateModelImpl.getScript());
                        } else {
                            KbdLog.e("failed to download template for page '" + origTarget + "'.");
                            showErrorView();
                        }
                    }
                }
            });
        }
    }

    /**
     * The order is required: the script context must exist before initContainer and loadTemplate
     * use it.
     */
    public void onActivityCreate(Intent paramIntent) {
        initScriptContext();
        initContainer(paramIntent);
        loadTemplate(paramIntent);
    }

    /**
     * The _MISTPAGE_ hook and the teardown are queued in order on the same engine thread, so
     * onDestroy runs in script before the native engine is freed. mScriptContext must be non-null
     * here.
     */
    public void onDestroy() {
        executeScript("if (typeof _MISTPAGE_ != 'undefined') _MISTPAGE_.onDestroy()");
        mScriptContext.destroy();
    }

    public void onPause() {
        executeScript("if (typeof _MISTPAGE_ != 'undefined') _MISTPAGE_.onDisappear()");
    }

    public void onResume() {
        executeScript("if (typeof _MISTPAGE_ != 'undefined') _MISTPAGE_.onAppear()");
    }

    /**
     * Always posts, even when called on the main thread, so the runnable runs later rather than
     * inline.
     */
    public void runOnUiThread(Runnable paramRunnable) {
        handler.post(paramRunnable);
    }

    public void setContext(Context paramContext) {
        context = paramContext;
    }

    public void setRenderHost(PageComponent.RenderHost paramRenderHost) {
        mRenderHost = paramRenderHost;
    }

    /**
     * Subclass hook. loadTemplate calls it from the pool thread, not the main thread.
     */
    public void showErrorView() {}
}
