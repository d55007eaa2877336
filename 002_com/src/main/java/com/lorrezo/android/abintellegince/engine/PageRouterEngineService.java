/*
 * Turns a page id into a started page. The shared decision maker resolves the id into a
 * PageDispathContext, and the caller's bundle is merged over that context's own params. A behavior
 * event is then reported, the factory picks a DispatchProcessor for the context, and the
 * processor's int result is returned as is. When the id is empty or no context is found, 404 is
 * returned instead.
 */
package com.lorrezo.android.abintellegince.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.abintellegince.dispatch.DispatchDecisionMaker;
import com.lorrezo.android.abintellegince.dispatch.DispatchProcessor;
import com.lorrezo.android.abintellegince.dispatch.impl.DispatchProcessorFactory;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.utillhelp.EventReport;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.util.HashMap;
import java.util.Map;

public class PageRouterEngineService {
    private static PageRouterEngineService instance;

    private DispatchDecisionMaker          mDispatchDecisionMaker;

    private DispatchProcessorFactory       mDispatchProcessorFactory;

    private static final String            TAG = "PageRouterEngineService";

    /**
     * @return the instance
     */
    public static PageRouterEngineService getInstance() {
        // Created lazily on the first call, and every later call returns that same object.
        if (instance == null) {
            instance = new PageRouterEngineService();
        }
        return instance;
    }

    public PageRouterEngineService() {
        mDispatchProcessorFactory = DispatchProcessorFactory.getInstance();
        mDispatchDecisionMaker = DispatchDecisionMaker.Impl.getInstance();

    }

    /**
     * 日志打印。
     * @param context
     * @param startTime
     */
    protected void beginBehvirLog(PageDispathContext context, long startTime) {
        // currentThreadTimeMillis counts time the calling thread has spent running, not wall-clock
        // time. startTime must come from this same clock, as it does in startPage.
        long endTime = SystemClock.currentThreadTimeMillis();
        long timeCost = endTime - startTime;
        Map<String, String> logs = new HashMap<String, String>();
        logs.put("uid", LoggerFactory.getLogContext().getUserId());
        logs.put("pageId", context.pageId);
        // url is dereferenced here, so the context from the decision maker must carry a URI or
        // this throws.
        logs.put("pageUrl", context.url.toString());
        logs.put("timeCost", String.valueOf(timeCost));

        EventReport.behavorEvent("UC-APDR-CALLROUTE-20160530-1",
            "beginCallRouteInterfact", logs);
    }

    /**
     * StartPage 接口
     * @param pageId
     * @param params
     */
    public int startPage(Context ctx, String pageId, Bundle params) {
        // An empty pageId skips resolution entirely and falls through to the 404 at the end.
        if (!StringUtils.isEmpty(pageId)) {
            PageRouterLogUtil.debug(TAG, "start open page pageId=" + pageId);
            long startTime = SystemClock.currentThreadTimeMillis();

            //首先通过决策中心查询唯一代定。
            PageDispathContext pagecontext = mDispatchDecisionMaker.makeDicision(pageId);

            if (pagecontext != null) {

                // Contexts can arrive with no bundle, so one is created before merging.
                if (pagecontext.params == null) {
                    pagecontext.params = new Bundle();
                }

                //合并参数 以接口调用传入的参数优先。
                if (params != null) {
                    // putAll overwrites existing keys, so caller values win. For example, config
                    // {a=1} merged with caller {a=2} leaves a=2.
                    pagecontext.params.putAll(params);
                }

                //进行日志打印
                beginBehvirLog(pagecontext, startTime);
                PageRouterLogUtil.debug(TAG, " PageContext=" + pagecontext);
                //获取对应协议的拦截器。
                DispatchProcessor processor = mDispatchProcessorFactory.createProcessor(ctx,
                    pagecontext);
                // toString is called directly, so the factory must return a non-null processor.
                PageRouterLogUtil.debug(TAG, " processor=" + processor.toString());

                //拦截器里进行处理。
                int pageResult = processor.process(pagecontext);

                long endTime = SystemClock.currentThreadTimeMillis();

                PageRouterLogUtil.debug(TAG, "start open page end pageId=" + pageId + " pageResult="
                                             + pageResult + " time consume=" + (endTime - startTime));
                return pageResult;
            }
        }
        // Shared result for an empty pageId and for an id the decision maker could not resolve.
        return 404;
    }
}
