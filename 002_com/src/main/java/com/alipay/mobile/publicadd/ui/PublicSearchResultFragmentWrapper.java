/*
 * Runs the search fragment's loading and follow requests on BackgroundExecutor and its view
 * updates on UiThreadExecutor, and binds its views. Each loading or follow override wraps the
 * inherited method in a background task and hands any Throwable to the default uncaught exception
 * handler. Each view override posts the inherited method to the UI thread and drops it when the
 * activity is gone or finishing, or the fragment is detached. Because the inherited loaders call
 * these overrides, getTopicList and followAccount run off the UI thread, while showTopicResult,
 * finishLoadMore, showNetworkError and handlePublicResult run on it. View binding follows the
 * notifier: onCreate registers, onViewCreated notifies, and onViewChanged looks up the views and
 * calls setupList.
 */
package com.alipay.mobile.publicadd.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.core.client.result.TopicOfficialListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublicSearchResultFragmentWrapper extends PublicSearchResultFragment implements HasViews, OnViewChangedListener
{
    /**
     * Set by onCreateView; findViewById returns null until then.
     */
    private View rootView;
    /**
     * Notifier fired from onViewCreated; onCreate registers this fragment with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void fetchPublicResult(final com.alipay.mobile.publicadd.adapter.CategoryResultWrapper item)
    {
        // onAddClick reaches the follow request through this override, so the request leaves the
        // calling thread. An RpcException rethrown by super ends up in the uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    PublicSearchResultFragmentWrapper.super.fetchPublicResult(item);
                }
                catch (Throwable e)
                {
                    // Rethrown errors, such as an RpcException with a code the loaders do not
                    // handle, go to the process-wide default handler on this background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void handlePublicResult(final PublicResult result, final com.alipay.mobile.publicadd.adapter.CategoryResultWrapper item)
    {
        // Reached from the background task in fetchPublicResult. The checks stop a late result
        // from touching a finishing or detached fragment.
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                if (getActivity() != null)
                {
                    if (getActivity().isFinishing())
                    {
                        return;
                    }
                    if (PublicSearchResultFragmentWrapper.this.isDetached())
                    {
                        return;
                    }
                    PublicSearchResultFragmentWrapper.super.handlePublicResult(result, item);
                }
            }
        }, 0);
    }

    @Override
    public final void showTopicResult(final TopicOfficialListResult result, final boolean appendList)
    {
        // Posted because the inherited loaders call it from their background task.
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                if (getActivity() != null)
                {
                    if (getActivity().isFinishing())
                    {
                        return;
                    }
                    if (PublicSearchResultFragmentWrapper.this.isDetached())
                    {
                        return;
                    }
                    PublicSearchResultFragmentWrapper.super.showTopicResult(result, appendList);
                }
            }
        }, 0);
    }

    @Override
    public final void loadTopicPage(final String searchKey, final String lastPublicId)
    {
        // The loadingListener callbacks inside super therefore run on the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    PublicSearchResultFragmentWrapper.super.loadTopicPage(searchKey, lastPublicId);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void loadTopicFirstPage(final String searchKey)
    {
        // Reached from setupList and the retry action. It returns at once, and the outcome arrives
        // through showTopicResult, finishLoadMore or showNetworkError.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    PublicSearchResultFragmentWrapper.super.loadTopicFirstPage(searchKey);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void showNetworkError()
    {
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                if (getActivity() != null)
                {
                    if (getActivity().isFinishing())
                    {
                        return;
                    }
                    if (PublicSearchResultFragmentWrapper.this.isDetached())
                    {
                        return;
                    }
                    PublicSearchResultFragmentWrapper.super.showNetworkError();
                }
            }
        }, 0);
    }

    @Override
    public final void finishLoadMore()
    {
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                if (getActivity() != null)
                {
                    if (getActivity().isFinishing())
                    {
                        return;
                    }
                    if (PublicSearchResultFragmentWrapper.this.isDetached())
                    {
                        return;
                    }
                    PublicSearchResultFragmentWrapper.super.finishLoadMore();
                }
            }
        }, 0);
    }

    /**
     * Searches only under rootView, so lookups before onCreateView return null.
     */
    public final View findViewById(int id)
    {
        if (rootView == null)
        {
            return null;
        }
        else
        {
            return rootView.findViewById(id);
        }
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        // Makes this notifier current while super.onCreate runs, so registerOnViewChangedListener
        // attaches this fragment to it. The previous notifier is restored afterwards so other
        // objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Falls back to inflating pp_frg_search_result when super returns no view. attachToRoot is
        // false because the fragment manager adds the returned view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
        {
            rootView = inflater.inflate(LayoutIds.pp_frg_search_result, container, false);
        }
        return rootView;
    }

    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after rootView exists, so its lookups through findViewById can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public final void onViewChanged(HasViews hasViews)
    {
        // All four fields are filled before setupList, which dereferences them and starts the
        // first load.
        listView = ((ListView) hasViews.internalFindViewById(ViewIds.list));
        listContainer = ((LinearLayout) hasViews.internalFindViewById(ViewIds.listContainer));
        notFoundTip = ((APFlowTipView) hasViews.internalFindViewById(ViewIds.notFound));
        netErrorTip = ((APFlowTipView) hasViews.internalFindViewById(ViewIds.netError));
        setupList();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view found for an id is not the caller's expected type, a
        // ClassCastException occurs where the result is used.
        return (T) findViewById(id);
    }
}
