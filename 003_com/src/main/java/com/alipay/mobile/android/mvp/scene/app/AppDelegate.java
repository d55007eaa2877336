/*
 * Base view delegate that a presenter drives. A subclass supplies a layout id, and create()
 * inflates it into rootView without attaching it to the container. bindView and get then find
 * child views by id and cache them in mViews. create() must run before bindView, get,
 * setOnClickListener or toast, since each of them dereferences rootView. The activity from
 * setContext is held separately, and the remaining callbacks are empty hooks for subclasses.
 */
package com.alipay.mobile.android.mvp.scene.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.mvp.IDelegate;

/**
 * View Delegate base class.<br>
 *
 */
public abstract class AppDelegate implements IDelegate {

    /**
     * Lookup cache keyed by view id. create() replaces rootView but leaves this cache as it is.
     */
    protected final SparseArray<View> mViews = new SparseArray<>();

    protected View rootView;

    private Activity mContext;

    public AppDelegate() {
        // Refers to ClassVerifier without ever loading it
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** 优化findViewById() */
    @SuppressWarnings("unused")
    public <T extends View> T bindView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so adding rootView to a parent is left to the caller.
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    public abstract int getRootLayoutId();

    @SuppressWarnings("unused")
    public <T extends View> T get(int id) {
        return bindView(id);
    }

    public Activity getContext() {
        return mContext;
    }

    public int getOptionsMenuId() {
        return 0;
    }

    public View getRootView() {
        return rootView;
    }

    public void initWidget() {
    }

    public void onDestroy() {

    }

    /**
     * Page callbacks that the presenter forwards to its delegate; the base does nothing.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public void handleBackEvent() {
    }

    public void setContext(Activity context) {
        mContext = context;
    }

    /**
     * Every id must exist under rootView, or get() yields null and the call throws
     * NullPointerException. Passing no ids does nothing.
     */
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        if(ids == null) {
            return;
        }
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }

    public void toast(CharSequence charSequence) {
        // Uses rootView's context instead of mContext, so this works before setContext but not
        // before create().
        Toast.makeText(rootView.getContext(), charSequence, Toast.LENGTH_LONG).show();
    }

}
