/*
 * Implements speech-to-text and translation over background RPCs, plus a local check of whether a
 * text needs translating. A speech request stores the caller's callback under a unique key in a
 * shared static map. The first successful response records a start time and posts a delayed check
 * on a lazily created handler thread, which reports a timeout if that same time is still recorded.
 * Failure, exception, timeout and both unregister methods remove the callback and its time
 * together. Translation passes each outcome straight to the caller. The static RPC service must be
 * fetched before either task runs, because both tasks use it to create their facade proxies.
 */
package com.alipay.mobile.beehive.service.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.service.BeehiveTransformService;
import com.alipay.mobile.beehive.service.bean.SpeechToTextCallBack;
import com.alipay.mobile.beehive.service.bean.SpeedToTextRpcResult;
import com.alipay.mobile.beehive.service.bean.TranslateCallBack;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilesearch.biz.rpc.service.TranslateFacade;
import com.alipay.mobilesearch.biz.rpc.service.VoiceToTextFacade;
import com.alipay.mobilesearch.biz.translate.request.TranslateRequest;
import com.alipay.mobilesearch.biz.translate.response.TranslateRpcResult;
import com.alipay.mobilesearch.biz.vtt.request.VoiceToTextRequest;
import com.alipay.mobilesearch.biz.vtt.response.VoiceToTextRpcResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class BeehiveTransformServiceImpl extends BeehiveTransformService {

    /**
     * 存放监听回调
     */
    static Map<String, SpeechToTextCallBack> mSpeechToTextRpcSubscriberMap = Collections.synchronizedMap(new HashMap<String, SpeechToTextCallBack>());

    /**
     * 存放RPC调用的时间
     */
    static Map<String, Long> mSpeechToTextTimeMap = Collections.synchronizedMap(new HashMap<String, Long>());

    /**
     * Fetched lazily by registerSpeechToTextListener and translate before RpcRunner.run, so the
     * task classes can rely on it being set when they create facade proxies.
     */
    static RpcService mRpcService;
    static VoiceToTextFacade mVoiceToTextFacade;
    static TranslateFacade mTranslateFacade;
    static ConfigService mConfigService;
    private static TaskScheduleService mScheduleService;
    /**
     * One handler on its own HandlerThread, created on the first timeout check and reused for
     * every later one.
     */
    private static Handler mHandler;
    /**
     * Character-class fragment appended to each of the three local-script patterns, so punctuation
     * and symbols count as local text and never trigger translation on their own.
     */
    private static final String symbolPatternStr = "\\p{P}\\uFF01-\\uFF20\uFF5E\uFF1D\\x00-\\x40\\x5B\\x5C\\x5C\\x5D-\\x60\\x7B-\\x7F";
    /**
     * This also matches the empty string, but isNeedTranslate rejects empty content before using
     * it.
     */
    private static final Pattern mNumRegPattern = Pattern.compile("[0-9]*");
    private static final Pattern mettersRegPattern = Pattern.compile("[a-z]");
    /**
     * Built together on first use in isNeedTranslate; if any one of the three is null, all three
     * are compiled again.
     */
    private static Pattern mNotZHregPattern;
    private static Pattern mNotJAregPattern;
    private static Pattern mNotKOregPattern;
    /**
     * 超时总时间，可在配置中心通过'STT_TIME_NUM'这个字段修改，单位为ms
     */
    static volatile long STT_TIMEOUT = 30 * 1000;

    /**
     * The config is read on a background executor, so this returns before STT_TIMEOUT changes; an
     * empty value keeps the current timeout, 30000 ms by default.
     */
    private void initSTTtimeout() {
        if(mScheduleService==null){
            mScheduleService = MicroServiceUtil.getMicroService(TaskScheduleService.class);
        }
        mScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            public void run() {
                if(mConfigService==null){
                    mConfigService = MicroServiceUtil.getMicroService(ConfigService.class);
                }
                String sttTime = mConfigService.getConfig("STT_TIME_NUM");
                if(!TextUtils.isEmpty(sttTime)){
                    STT_TIMEOUT = Long.valueOf(sttTime);
                }
            }
        });
    }
    @Override
    public void checkSTTTimeout(final long time, final String uuid) {
        initSTTtimeout();
        // The stored time works as a token. The delayed check reports a timeout only if this exact
        // value is still stored, so unregistering the key or storing a new time turns the pending
        // check into a no-op.
        mSpeechToTextTimeMap.put(uuid, time);
        if (null == mHandler) {
            HandlerThread thread = new HandlerThread(BeehiveTransformServiceImpl.class.getName());
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Long timeRef = mSpeechToTextTimeMap.get(uuid);
                // Example: time 1000 is stored for key K. If K was unregistered, the lookup is
                // null. If K was stored again with 2000, 1000 != 2000. In either case no timeout
                // is reported.
                if (timeRef != null && time == timeRef) {
                    SpeechToTextCallBack listener = getSpeechToTextListener(uuid);
                    if (listener != null) {
                        // The timeout reaches the caller through onException with code 4 and no
                        // RpcTask, and then both map entries for the key are dropped.
                        listener.onException(new RpcException(4, "timeout"), null);
                        unregisterSpeechToTextListener(uuid);
                    }
                }
            }
        }, STT_TIMEOUT);
    }

    @Override
    public SpeechToTextCallBack getSpeechToTextListener(String mUniqueKey) {
        return mSpeechToTextRpcSubscriberMap.get(mUniqueKey);
    }

    /**
     * Decides from config first, then from the content and the current locale. A
     * TranslationEnabled value of "2" forces true. A value of "1" returns false unless
     * TranslationEnabledByUid is "0". Any other value falls through to the content checks.
     */
    @Override
    public boolean isNeedTranslate(String content) {
        if(mConfigService==null){
            mConfigService = MicroServiceUtil.getMicroService(ConfigService.class);
        }
        if("2".equals(mConfigService.getConfig("TranslationEnabled"))){
            return true;
        }else if("1".equals(mConfigService.getConfig("TranslationEnabled"))&&!"0".equals(mConfigService.getConfig("TranslationEnabledByUid"))){
            return false;
        }
        try {
            // The locale picks the pattern below. Under "zh-CN", "你好" has no character outside the
            // Chinese range and symbols, so it is not translated, while "hello" is. Locales other
            // than zh-*, ja and ko translate anything that passes the earlier checks.
            String finalSelectedLocale = LocaleHelper.getInstance().getAlipayLocaleDes();
            if (TextUtils.isEmpty(content)) {
                return false;
            }

            if (1==content.length()&&mettersRegPattern.matcher(content).matches()) {//单个小写字母不翻译
                return false;
            }
            if (mNumRegPattern.matcher(content).matches()) {//不翻译纯数字
                return false;
            }

            // 初始化它们
            if (null == mNotZHregPattern || null == mNotKOregPattern || null == mNotJAregPattern) {
                // 中/韩/日：匹配本地语言文字和符号以外的字符
                mNotZHregPattern = Pattern.compile("[^\\u4e00-\\u9fff" + symbolPatternStr + "]");
                mNotKOregPattern = Pattern.compile("[^\\uAC00-\\uD7AF"
                        + "\\u1100-\\u11FF"
                        + "\\u3130-\\u318F" + symbolPatternStr + "]");
                mNotJAregPattern = Pattern.compile("[^\\u3040-\\u309F"
                        + "\\u30A0-\\u30FF"
                        + "\\u31F0-\\u31FF" + symbolPatternStr + "]");
            }

            // 中文/日语/韩语：含有本地语言以外的字符才翻译
            if (finalSelectedLocale.startsWith("zh-")) {
                // 简体/香港/台湾
                return mNotZHregPattern.matcher(content).find();
            } else if ("ja".equals(finalSelectedLocale)) {
                // 日语语言的
                return mNotJAregPattern.matcher(content).find();
            } else if ("ko".equals(finalSelectedLocale)) {
                // 韩语的
                return mNotKOregPattern.matcher(content).find();
            }
            // 其他语言一律翻译
            return true;

        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("beehive", throwable);
        }

        // Reached only when one of the checks above threw, after the error has been logged.
        return false;
    }

    @Override
    public void registerSpeechToTextListener(final String bizType, final String amrPath, final String amrUuid, final SpeechToTextCallBack callBack) {
        if(mRpcService==null){
            mRpcService = MicroServiceUtil.getMicroService(RpcService.class);
        }
        // Example: bizType "chat" and uuid "abc" give "chatabc+123". The prefix "chatabc" lets the
        // two-argument unregister find every registration for that pair, and the time suffix keeps
        // keys distinct.
        final String uniqueKey = bizType + amrUuid + "+" + System.currentTimeMillis();
        RpcRunConfig rpcRunConfig = RpcRunConfig.createBackgroundConfig();
        RpcRunner.run(rpcRunConfig, new SpeechToTextTask(), new RpcSubscriber<SpeedToTextRpcResult>() {

            @Override
            protected void onStart() {
                // Before the RPC starts, earlier callbacks for the same bizType and uuid are
                // cleared along with their times. Only the newest registration for that pair then
                // receives results.
                super.onStart();
                // 开始时，删除之前订阅的rpc对象
                unregisterSpeechToTextListener(bizType, amrUuid);
                mSpeechToTextRpcSubscriberMap.put(uniqueKey, callBack);
            }

            @Override
            protected void onSuccess(SpeedToTextRpcResult response) {
                super.onSuccess(response);
                // Only the first success for this key starts a timer. The callback stays
                // registered after a success and is removed later by timeout, failure, exception,
                // a newer registration or an explicit unregister.
                if(!mSpeechToTextTimeMap.containsKey(uniqueKey)){//避免多次开启定时器
                    checkSTTTimeout(System.currentTimeMillis(), uniqueKey);
                }
                callBack.onSuccess(response);
            }

            @Override
            protected void onFail(SpeedToTextRpcResult response) {
                super.onFail(response);
                callBack.onFail(response);
                // Unregistering after the notification means a pending timer for this key finds no
                // stored time and stays silent.
                unregisterSpeechToTextListener(uniqueKey);
            }

            @Override
            protected void onException(Exception e, RpcTask rpcTask) {
                super.onException(e, rpcTask);
                callBack.onException(e, rpcTask);
                unregisterSpeechToTextListener(uniqueKey);
            }
        }, bizType, amrPath, amrUuid, uniqueKey);
    }

    @Override
    public void translate(String text, TranslateCallBack callBack) {
        translate(text, null, callBack);
    }

    @Override
    public void translate(String text, String lang, final TranslateCallBack callBack) {
        // An empty or null lang falls back to the current app locale descriptor, so the target
        // language is never empty when a locale is set.
        String finalLang = lang;
        if (TextUtils.isEmpty(lang)) {
            // 如果传递来的lang是空的，就使用当前的本地语言
            finalLang = LocaleHelper.getInstance().getAlipayLocaleDes();
        }
        if(mRpcService==null){
            mRpcService = MicroServiceUtil.getMicroService(RpcService.class);
        }
        RpcRunConfig rpcRunConfig = RpcRunConfig.createBackgroundConfig();
        //创建新任务
        final TranslateTask task = new TranslateTask();
        // No callback map or timer is used here: each outcome is forwarded once to the caller, and
        // nothing needs cleaning up.
        RpcRunner.run(rpcRunConfig, task, new RpcSubscriber<TranslateRpcResult>() {

            @Override
            protected void onSuccess(TranslateRpcResult response) {
                super.onSuccess(response);
                // 解析成功
                callBack.onSuccess(response);
            }

            @Override
            protected void onFail(TranslateRpcResult responseData) {
                super.onFail(responseData);
                // rpc成功，但服务端返回失败
                callBack.onFail(responseData);
            }

            @Override
            protected void onException(Exception e, RpcTask rpcTask) {
                super.onException(e, rpcTask);
                // Rpc调用异常
                callBack.onException(e, rpcTask);
            }

        }, text, finalLang);
    }

    @Override
    public void unregisterSpeechToTextListener(String uniqueKey) {
        // Removing the time as well makes any pending timeout check for this key do nothing.
        mSpeechToTextRpcSubscriberMap.remove(uniqueKey);
        mSpeechToTextTimeMap.remove(uniqueKey);
    }

    @Override
    public void unregisterSpeechToTextListener(String bizType, String uuid) {
        String prefixKey = bizType + uuid;
        // Iterating a synchronized map view requires holding its lock. Removal goes through the
        // iterator so the loop does not throw ConcurrentModificationException.
        synchronized (mSpeechToTextRpcSubscriberMap) {
        Iterator<Map.Entry<String, SpeechToTextCallBack>> iterator = mSpeechToTextRpcSubscriberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SpeechToTextCallBack> next = iterator.next();
            if (!TextUtils.isEmpty(next.getKey()) && next.getKey().startsWith(prefixKey)) {
                // 记录在Map中的key以bizType和uuid开头
                iterator.remove();
                // 删除监听的同时，要清掉之前的时间记录
                mSpeechToTextTimeMap.remove(next.getKey());
            }
        }
        }
    }

    /**
     * Runs on the thread RpcRunner chooses. The positions in args must match the order that
     * registerSpeechToTextListener passes them in.
     */
    private static class SpeechToTextTask implements RpcRunnable<SpeedToTextRpcResult> {

        private VoiceToTextRequest buildVoiceToTextRequest(Object[] args) {
            VoiceToTextRequest sttRequest = new VoiceToTextRequest();
            sttRequest.bizType = (String) args[0];
            // The audio path is sent as audioType, the amr uuid as audioId, and the generated
            // unique key as uuid.
            sttRequest.audioType = (String) args[1];
            sttRequest.audioId = (String) args[2];
            sttRequest.uuid = (String) args[3];
            return sttRequest;
        }

        @Override
        public SpeedToTextRpcResult execute(Object... args) {
            VoiceToTextRequest sttRequest = buildVoiceToTextRequest(args);
            if(mVoiceToTextFacade==null){
                // The proxy is created once and cached in the static field. This needs mRpcService
                // to have been set by the caller first.
                mVoiceToTextFacade = mRpcService.getRpcProxy(VoiceToTextFacade.class);
            }
            // 不捕获异常，无需清除监听，直接在外部 onException 处理即可
            VoiceToTextRpcResult rpcResult = mVoiceToTextFacade.vtt(sttRequest);
            // A null facade result is returned as null without building a result object.
            if (null == rpcResult) {
                return null;
            }
            // Only the base status fields are copied, so timestamp, result and isFinished keep
            // their defaults of null, null and false.
            SpeedToTextRpcResult result = new SpeedToTextRpcResult();
            // 必要字段的赋值
            result.success = rpcResult.base.success;
            result.followAction = rpcResult.base.followAction;
            result.resultCode = rpcResult.base.resultCode;
            return result;
        }
    }

    /**
     * 翻译rpc任务
     *
     */
    private static class TranslateTask implements RpcRunnable<TranslateRpcResult> {

        private TranslateRequest buildTranslateRequest(Object[] args) {
            TranslateRequest req = new TranslateRequest();
            // 设置Rpc请求所需参数
            req.srcText = (String) args[0];
            req.targetLan = (String) args[1];
            return req;
        }

        @Override
        public TranslateRpcResult execute(Object... args) {
            // 根据参数，构造Rpc请求
            TranslateRequest req = buildTranslateRequest(args);
            if(mTranslateFacade==null){
                // The proxy is cached like the voice facade and likewise needs mRpcService to have
                // been set by translate.
                mTranslateFacade = mRpcService.getRpcProxy(TranslateFacade.class);
            }
            return mTranslateFacade.translate(req);
        }
    }

}
