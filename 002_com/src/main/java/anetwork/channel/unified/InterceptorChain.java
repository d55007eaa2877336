/*
 * Walks a request through the registered interceptors one link at a time, then hands it to a cache
 * or network task. Each proceed call builds the next link with index plus one, so an interceptor
 * that never calls proceed stops the pipeline there. The shared task's canceled flag is checked at
 * every step, and once it is set proceed returns null and does nothing further.
 */
package anetwork.channel.unified;

import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import anetwork.channel.cache.Cache;
import anetwork.channel.cache.CacheManager;
import anetwork.channel.config.NetworkConfigCenter;
import anetwork.channel.interceptor.Callback;
import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;

import java.util.concurrent.Future;

class InterceptorChain implements Interceptor.Chain{
    final UnifiedRequestContext context;
    private int index = 0;
    private Request currentRequest = null;
    private Callback currentCallback = null;

    InterceptorChain(UnifiedRequestContext context, int index, Request request, Callback callback) {
        this.context = context;
        this.index = index;
        this.currentRequest = request;
        this.currentCallback = callback;
    }

    @Override
    public Request request() {
        return currentRequest;
    }

    @Override
    public Callback callback() {
        return currentCallback;
    }

    @Override
    public Future proceed(Request request, Callback callback) {
        Future future = null;
        if (context.task.canceled.get()) {
            ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", request.getSeq());
        } else if (index < InterceptorManager.getSize()) {
            Interceptor.Chain chain = new InterceptorChain(context, index + 1, request, callback);
            future = InterceptorManager.getInterceptor(index).intercept(chain);
        } else {
            // no interceptor left
            context.task.requestConfig.setAwcnRequest(request);
            context.task.callback = callback;
            Cache cache = null;
            // The cache is looked up only when HTTP caching is enabled and the request does not
            // send Cache-Control: no-cache; a null lookup falls through to a network task.
            if (NetworkConfigCenter.isHttpCacheEnable() && !"no-cache".equals(request.getHeaders().get("Cache-Control"))) {
                cache = CacheManager.getCache(context.task.requestConfig.getUrlString(), context.task.requestConfig.getHeaders());
            }
            context.task.task = cache != null ? new CacheTask(context.task, cache) : new NetworkTask(context.task, null, null);
            ThreadPoolExecutorFactory.submitPriorityTask(context.task.task, 0);
            context.scheduleTimeout();
        }
        return future;
    }
}
