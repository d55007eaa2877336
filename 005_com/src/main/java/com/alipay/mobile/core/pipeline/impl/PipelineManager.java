/*
 * Keeps one named Pipeline per name, created on first lookup by wrapping a StandardPipeline and
 * giving it the shared AsyncTaskExecutor's executor. addValve looks up or creates the pipeline by
 * name and queues a runnable on it with a valve name and priority. The inner wrapper passes each
 * of its calls straight to the wrapped StandardPipeline.
 */
package com.alipay.mobile.core.pipeline.impl;

import com.alipay.android.phone.thirdparty.common.asynctask.StandardPipeline;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.framework.pipeline.Pipeline;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class PipelineManager {
	/**
	 * Entries are only ever added here, so each name keeps the same pipeline instance for the
	 * manager's lifetime.
	 */
	private Map<String, Pipeline> pipelines = new ConcurrentHashMap<String, Pipeline>(4);

	/**
	 * Queues the task on the named pipeline, creating that pipeline first if needed; it does not
	 * start the pipeline.
	 */
	public void addValve(String pipeline, String valveName, Runnable runnable, int priority) {
		Pipeline p = getPipelineByName(pipeline);
		p.addTask(runnable, valveName, priority);
	}
	
    /**
     * Synchronized because the get-then-put below is not atomic on its own, so two threads asking
     * for a new name could otherwise each create a pipeline.
     */
    public synchronized Pipeline getPipelineByName(String name) {
    	Pipeline value = pipelines.get(name);
        if (value == null) {
            value = new StandardPipelineWrapper(new StandardPipeline(name));
            // The executor is set before the pipeline is put in the map, so no caller receives one
            // without it.
            value.setExecutor(AsyncTaskExecutor.getInstance().getExecutor());
            pipelines.put(name, value);
        }
        
        return value;
    }
    
    class StandardPipelineWrapper implements Pipeline {
        StandardPipeline mTarget;
        
        StandardPipelineWrapper(StandardPipeline target) {
            mTarget = target;
        }

        @Override
        public void addTask(Runnable task, String name) {
            mTarget.addTask(task, name);
        }

        @Override
        public void addTask(Runnable task, String name, int priority) {
            mTarget.addTask(task, name, priority);
        }

        @Override
        public void next() {
            mTarget.next();
        }

        @Override
        public void setExecutor(Executor executor) {
            mTarget.setExecutor(executor);
        }

        @Override
        public void start() {
            mTarget.start();
        }

        @Override
        public void stop() {
            mTarget.stop();
        }
    }
}
