/*
 * Base for search tab fragments that holds UI work in a queue until the fragment can run it. post
 * wraps each Runnable in a PendingTask on taskQueue, and a FragmentTaskHandler drains that queue
 * when it gets message 0. That message comes from onStart, onResume and runPendingTasks;
 * runPendingTasks sends it only after onViewCreated has run initView. The inflated root view is
 * kept between onCreateView calls, and onDestroyView drops it so the next view is inflated and
 * initialised again.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseSearchFragment extends Fragment {
    public SearchConfig searchController;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment, and queued tasks run on that thread.
     */
    private Handler handler = new FragmentTaskHandler(this);

    private View rootView;

    private boolean viewCreated = false;
    Queue<PendingTask> taskQueue = new LinkedBlockingQueue<>();

    public abstract int getLayoutId();

    public abstract int getSearchType();

    public abstract void initView(View view);

    /**
     * Drops every queued task and any message 0 still waiting, so nothing posted earlier runs
     * later.
     */
    public void cancelTasks() {
        synchronized (this) {
            this.taskQueue.clear();
        }
        this.handler.removeMessages(0);
    }

    public void runPendingTasks() {
        if (this.viewCreated) {
            this.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Appends under the fragment lock, then calls showTabDelayed on the tab controller;
     * searchController must be set before the first post or this throws NullPointerException.
     */
    public final void post(Runnable runnable) {
        synchronized (this) {
            this.taskQueue.add(new PendingTask(this, runnable));
        }
        this.searchController.getTabController().showTabDelayed(this);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        LogCatLog.i("search", "destory search fragment");
        this.taskQueue.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(this.rootView);
        }
        this.rootView = null;
        this.viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        // Ensures initView runs only once for each created view; onDestroyView resets the flag for
        // the next view.
        if (!this.viewCreated) {
            super.onViewCreated(view, bundle);
            initView(view);
            this.viewCreated = true;
        }
    }
}
