/*
 * Starts the interceptor pipeline for a request by building the first chain link at index zero and
 * proceeding with the task's current request and callback.
 */
package anetwork.channel.unified;

import anetwork.channel.interceptor.Interceptor;

class ChainRunnable implements Runnable{
    final UnifiedRequestContext context;

    ChainRunnable(UnifiedRequestContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        Interceptor.Chain chain = new InterceptorChain(context, 0, context.task.requestConfig.getAwcnRequest(), context.task.callback);
        chain.proceed(context.task.requestConfig.getAwcnRequest(), context.task.callback);
    }
}
