/*
 * Holds a search fragment's UI work until its view exists, using two separate queues. postTask
 * stores each Runnable in pendingTasks together with its delay and the time it was queued. Once
 * the view has been created, flushTasks hands that queue to a background TaskQueueRunner, which
 * reposts each task to the UI thread with whatever delay remains. post fills taskQueue instead and
 * asks the tab controller to show the tab; runPendingTasks, onStart and onResume send empty
 * message 0 to the handler to trigger that drain. Both queues are edited under synchronized(this),
 * and onDestroyView resets viewCreated so tasks wait again until the next initViews.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 异步fragment基类: 任务先进入队列, 视图创建后按延迟投递到UI线程执行.
 */
public abstract class BaseSearchFragment extends Fragment {

	/** 该Fragment关联的页面Controller */
	public PageConfig2 controller;
	public SearchParams config;

	private final String taskTag = "fragment-task";
	/** tasks waiting to be posted to the UI thread */
	Queue<Object>	pendingTasks = new LinkedBlockingQueue<Object>();
	/**
	 * Inflated once and returned by every onCreateView until onDestroyView clears it.
	 */
	private View rootView;
	/**
	 * Set after initViews runs and cleared in onDestroyView. While it is false, flushTasks leaves
	 * pendingTasks queued.
	 */
	private boolean	viewCreated	= false;
    private GlobalSearchLogger searchHelper;

    /** The older search tabs' config, injected by SearchTabController.addTab. */
    public SearchConfig searchController;

    /** The older tabs' queue: post() adds to it and FragmentTaskHandler drains it on the UI thread. */
    Queue<PendingTask> taskQueue = new LinkedBlockingQueue<PendingTask>();

    /**
     * Message 0 on this handler is the drain request for taskQueue, and cancelTasks removes any
     * such message still pending.
     */
    private Handler handler = new FragmentTaskHandler(this);

	public BaseSearchFragment(PageConfig2 controller, SearchParams config) {
		this.controller = controller;
		this.config = config;
	}

    /** The older search tabs are made with no page config; SearchTabController injects searchController. */
    public BaseSearchFragment() {
    }

    /** The older tabs' name for the page id (the search type that keys SearchTabController's tabs). */
    public int getSearchType() {
        return getPageId();
    }

    /**
     * Clears taskQueue under the fragment lock and then drops a scheduled drain message.
     * pendingTasks is left as it is.
     */
    public void cancelTasks() {
        synchronized (this) {
            this.taskQueue.clear();
        }
        this.handler.removeMessages(0);
    }

    /**
     * Before initViews has run, the queue is left for onStart or onResume to drain.
     */
    public void runPendingTasks() {
        if (this.viewCreated) {
            this.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Enqueues under the lock, then calls the tab controller through searchController, so
     * searchController must be injected before the first post.
     */
    public final void post(Runnable runnable) {
        synchronized (this) {
            this.taskQueue.add(new PendingTask(this, runnable));
        }
        this.searchController.getTabController().showTabDelayed(this);
    }

	/**
	 * Each call schedules a new background runner. Overlapping runners all poll the same
	 * thread-safe queue.
	 */
	private void drainQueue() {
        ThreadHandler.getInstance().addBgTask(new TaskQueueRunner(this));
	}

	/**
	 * 初始化控件等
	 */
	protected abstract void initViews(View rootView);

	protected abstract int getLayoutId();

	/**
	 * The enqueue time is stored with the task so the runner can subtract time already spent
	 * waiting. For example, a 500 ms task queued 200 ms before the view appears is posted with 300
	 * ms left.
	 */
	public final void postTask(Runnable task, long delayMillis) {
        synchronized (this) {
            pendingTasks.add(new DelayedTask(this, task, delayMillis));
		}
		flushTasks();
	}

	/**
	 * Before the view exists this does nothing; the tasks stay queued until onStart or onResume
	 * drains them.
	 */
	public void flushTasks() {
		synchronized (this) {
			if (viewCreated) {
				drainQueue();
			}
		}
	}

	public final void unregister() {
		// Uses controller, which is null for fragments built with the no-argument constructor.
		controller.getPage().unregister(this);
	}

    public void onReset() {

    }

	public abstract int getPageId();

    /**
     * Creates one logger lazily under the fragment lock so concurrent callers share it. onDestroy
     * drops it, and the next call builds a new one.
     */
    public final GlobalSearchLogger getSearchHelper() {
        synchronized (BaseSearchFragment.this) {
            if (searchHelper == null) {
                searchHelper = new GlobalSearchLogger(this);
            }
            return searchHelper;
        }
    }

    //==================================LifeCycle=====================================
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while rootView is null keeps the same hierarchy if onCreateView runs
        // again before onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

	@Override
    public void onResume() {
	    super.onResume();
        // Unlike flushTasks, this drains pendingTasks without checking viewCreated, and it also
        // requests a taskQueue drain.
        drainQueue();
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        drainQueue();
        this.handler.sendEmptyMessage(0);
    }

    @Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs initViews once per view; a repeated call for the same view is ignored, including
        // the super call.
        if (!viewCreated) {
            super.onViewCreated(view, savedInstanceState);
            initViews(view);
            viewCreated = true;
        }
	}

    @Override
	public void onDestroy() {
        LogCatLog.i("search", "destory search fragment");
        // Both queues are emptied so no queued work runs after destruction. searchHelper is
        // rebuilt on demand.
        pendingTasks.clear();
        this.taskQueue.clear();
        searchHelper = null;
        super.onDestroy();
	}

    @Override
	public void onDestroyView() {
	    View v = getView();
        // The cached root is removed from the current view when that view is a ViewGroup. rootView
        // and viewCreated are then reset, so the next onCreateView inflates afresh and tasks wait
        // for initViews.
        if (v != null && v instanceof ViewGroup) {
            ((ViewGroup) v).removeView(rootView);
        }
        rootView = null;
        viewCreated = false;
		super.onDestroyView();
	}
}
