/*
 * Binds CategoryListFragment to its layout and to the right threads. fetchCategories is sent to a
 * background executor, while showCategories and showErrorView are posted to the UI thread. Each
 * queued task or runnable calls back through the static access methods into the private super
 * wrappers, so the base logic runs on the intended thread. View binding follows the
 * AndroidAnnotations notifier pattern: onCreate registers this fragment as a listener,
 * onViewCreated fires the notifier, and onViewChanged binds the views and starts loadCategories.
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
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryListViewFragment extends CategoryListFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView; findViewById returns null until it is set.
     */
    private View rootView;

    // Let the queued runnables and tasks reach the base implementations.
    static void accessShowErrorView(CategoryListViewFragment fragment) {
        fragment.superShowErrorView();
    }

    static void accessShowCategories(CategoryListViewFragment fragment, OfficialTypeListResult result) {
        fragment.superShowCategories(result);
    }

    static void accessFetchCategories(CategoryListViewFragment fragment, boolean refresh) {
        fragment.superFetchCategories(refresh);
    }

    @Override
    public final void showCategories(OfficialTypeListResult result) {
        // Posted with no delay. CategoryResultRunnable drops the call if the fragment no longer
        // has a live activity.
        UiThreadExecutor.runTask("", new CategoryResultRunnable(this, result), 0L);
    }

    @Override
    public final void fetchCategories(boolean refresh) {
        // The base fetch calls showCategories and showErrorView on this object, so its results
        // come back through the UI-thread overrides.
        BackgroundExecutor.execute(new CategoryLoadTask(this, "", "", refresh));
    }

    @Override
    public final void showErrorView() {
        UiThreadExecutor.runTask("", new ErrorViewRunnable(this), 0L);
    }

    public final View findViewById(int id) {
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while super.onCreate runs, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            // Inflates pp_frg_search_category when the base class supplies no view.
            this.rootView = inflater.inflate(LayoutIds.pp_frg_search_category, container, false);
        }

        return this.rootView;
    }

    public final void onViewChanged(HasViews views) {
        this.tipView = (APFlowTipView) views.internalFindViewById(ViewIds.netError);
        this.containerLayout = (LinearLayout) views.internalFindViewById(ViewIds.listContainer);
        this.listView = (ListView) views.internalFindViewById(ViewIds.list);
        // Runs only after all three views are bound, which loadCategories requires.
        this.loadCategories();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so rootView is already set and view lookups succeed.
        this.viewNotifier.notifyViewChanged(this);
    }

    private void superShowErrorView() {
        super.showErrorView();
    }

    private void superShowCategories(OfficialTypeListResult result) {
        super.showCategories(result);
    }

    private void superFetchCategories(boolean refresh) {
        super.fetchCategories(refresh);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
