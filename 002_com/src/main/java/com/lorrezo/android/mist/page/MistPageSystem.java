/*
 * Loads a page script by id. A pool thread first asks the resource provider for a locally cached
 * script resource. localCallback then requests the remote copy, passing the cached JSON's "v"
 * field as the version when one is present. remoteCallback builds a TemplateModel, calls
 * downloadTemplate and posts the outcome to a Handler. The Handler instantiates the script,
 * initializes it and reports to the listener, and lifecycle calls reach the script once it exists.
 */
package com.lorrezo.android.mist.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.ThreadPoolUtil;

public class MistPageSystem {
    /**
     * Null until the handler instantiates it after a successful load, and it stays null if
     * instantiation fails.
     */
    AbstractMistPageScript pageScript;
    Activity activity;
    Handler handler;
    OnDownloadScriptListener listener;

    //-----------------------------------
    //页面模版加载时依赖的对象
    DefaultMistPageProvider pageProvider;
    /**
     * Stored by loadPageScript and read by both callbacks to identify the resource.
     */
    String templateId;
    private final String resourceType = "script";
    /**
     * Shared by the two callbacks. The local step fills it from cache, and the remote step
     * overwrites it only with a non-null value, so a remote miss falls back to the cached JSON.
     */
    String templateJson = null;

    /**
     * 
     * @param activity
     * @param listener 在脚本下载成功、失败后，执行回调 listener
     */
    public MistPageSystem(Activity activity, OnDownloadScriptListener listener) {
        this.activity = activity;
        this.pageProvider = new DefaultMistPageProvider();
        this.pageProvider.setActivity(this.activity);
        this.listener = listener;
        // A Handler built with no looper binds to the looper of the thread that constructs it.
        // MistPageActivity constructs this object in onCreate, so handleMessage runs on the main
        // thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KbdLog.d("mist page handle msg=" + (msg == null ? "null" : msg.what));
                // onDestroy clears listener, so results arriving after it are ignored.
                if (MistPageSystem.this.listener == null) {
                    return;
                }

                if (msg.what == 1) {
                    TemplateModel model = (TemplateModel) msg.obj;
                    // A what of 1 carries the TemplateModel; when it yields no
                    // AbstractMistPageScript instance, the load is reported as a failure.
                    pageScript = (AbstractMistPageScript) model.getClassInstance(AbstractMistPageScript.class);
                    KbdLog.d("mist page init script, script=" + pageScript);

                    if (pageScript != null) {
                        // initScript runs first so the provider is in place before downloadSuccess
                        // calls inflateView, and onStart follows once the view is set.
                        pageScript.initScript(MistPageSystem.this.activity.getIntent(), pageProvider);
                        MistPageSystem.this.listener.downloadSuccess(pageScript);
                        pageScript.onStart();
                    } else {
                        MistPageSystem.this.listener.downloadFail();
                    }
                } else if (msg.what == -1) {
                    MistPageSystem.this.listener.downloadFail();
                }
            }
        };
    }

    /**
     * 获取初始化后的页面脚本. 如果初始化失败，则返回null.
     */
    public AbstractMistPageScript getMistPageScript() {
        return pageScript;
    }

    /**
     * 加载页面脚本
     * 
     * @param templateId:资源位ID
     */
    public void loadPageScript(final String templateId) {
        // Kept in the field because the callbacks read templateId rather than this parameter. The
        // lookup runs on a pool thread, so this method returns immediately.
        this.templateId = templateId;

        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Config.ResProvider resProvider = MistCore.getInstance().getConfig().getResProvider();
                Config.ResProvider.ResParam ResParam = new Config.ResProvider.ResParam();
                ResParam.value = MistPageSystem.this.templateId;
                // The script provider's default page environment is passed as the env parameter of
                // the local lookup.
                ResParam.put("env", MistCore.getInstance().getConfig().getScriptProvider().getPageDefaultEnv());
                resProvider.obtainLocal(resourceType, ResParam, localCallback, false);
            }
        });
    }

    /**
     * 获取template本地缓存的回调
     */
    final Config.ResProvider.Callback localCallback = new Config.ResProvider.Callback() {
        @Override
        public void onCallback(Config.ResProvider.ResResult result) {
            // A null result, a null value or an empty string counts as a cache miss; either way
            // the remote lookup below is still made.
            if (result != null && result.value != null && StringUtils.isNotEmpty((String) result.value)) {
                //依赖缓存数据成功
                templateJson = (String) result.value;
                KbdLog.d("mist page remote callback. result.value=" + result.value + ", json=" + templateJson);
            } else {
                //缓存未命中或报错
                KbdLog.d("mist page local callback. result=" + result);
                if (result != null) {
                    KbdLog.d("mist page local callback. result.value=" + result.value);
                }
            }

            //获取远程服务
            Config.ResProvider resProvider = MistCore.getInstance().getConfig().getResProvider();
            Config.ResProvider.ResParam ResParam = new Config.ResProvider.ResParam();
            ResParam.value = templateId;

            String version = null;
            // Worked example: cached JSON whose "v" field is "3" adds version "3" to the remote
            // request. Malformed JSON or a missing field sends no version.
            if (templateJson != null) {
                try {
                    JSONObject obj = JSON.parseObject(templateJson);
                    version = obj.getString("v");
                } catch (Exception e) {
                    KbdLog.d("parse template json error:" + e.toString());
                }

                if (version != null) {
                    ResParam.put("version", version);
                }
            }

            //由资源位服务给 runtime 可执行模板
            resProvider.obtainRemote(resourceType, ResParam, remoteCallback, false);
        }
    };

    /**
     * 获取template远程资源位的回调
     */
    final Config.ResProvider.Callback remoteCallback = new Config.ResProvider.Callback() {
        @Override
        public void onCallback(Config.ResProvider.ResResult result) {
            if (result != null && result.value != null) {
                // Unlike the local step, an empty string is accepted here and replaces any cached
                // JSON.
                templateJson = (String) result.value;
                KbdLog.d("mist page remote callback. result.value=" + result.value + ", json=" + templateJson);
            } else {
                KbdLog.d("mist page remote callback. result=" + result);
                if (result != null) {
                    KbdLog.d("mist page remote callback. result.value=" + result.value);
                }
            }

            KbdLog.d("mist page remote callback. templateId=" + templateId + ", templateJson=" + templateJson);
            if (templateJson != null) {
                //下载JSON成功后，开始下载MJS脚本
                KbdLog.d("mist page remote callback. start download script.");
                // downloadTemplate is called here in the callback. isLoaded then decides whether a
                // what of 1 with the model or a what of -1 is posted to the handler.
                TemplateModel templateModel = new TemplateModel(templateId, templateJson, null); // 解析出模版对象
                pageProvider.setPageTemplateModel(templateModel);
                Env env = MistCore.getInstance().getConfig().getScriptProvider().getPageDefaultEnv();
                MistCore.getInstance().downloadTemplate(env, templateModel); // 下载对应的MJS脚本

                Message msg = Message.obtain();
                if (!templateModel.isLoaded()) {
                    // 下载失败
                    msg.what = -1; // 下载脚本失败
                    handler.sendMessage(msg);
                } else {
                    msg.what = 1;
                    msg.obj = templateModel;
                    handler.sendMessage(msg);
                }
            } else {
                // 下载失败
                Message msg = handler.obtainMessage();
                msg.what = -1; // 下载脚本失败
                handler.sendMessage(msg);
            }
        }
    };


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lifecycle calls made before the script exists are dropped, not queued.
        if (this.pageScript != null) {
            this.pageScript.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        // The listener is cleared before the script's onDestroy, so any message still queued for
        // the handler returns early.
        this.listener = null;
        if (this.pageScript != null) {
            this.pageScript.onDestroy();
        }
    }

    public void onPause() {
        if (this.pageScript != null) {
            this.pageScript.onPause();
        }
    }

    /**
     * 获取页面脚本的回调. 
     *
     */
    public interface OnDownloadScriptListener {
        public void downloadSuccess(AbstractMistPageScript pageScript);

        public void downloadFail();
    }

}
