/*
 * Base fragment that builds its view from a layout resource id or from Java code, then runs
 * parameter parsing and view setup once the view exists, and turns visibility hints into show and
 * hide hooks. Subclasses override getContentViewId or inflateContentView to supply the view,
 * parseParams to check arguments, and afterViewCreated to initialize. afterViewCreated runs only
 * when parseParams returns true.
 */
package com.belrovia.wealth.stock.base.kiraFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrovia.wealth.stock.log.Logger;

public abstract class KiraFragment extends Fragment {
    /**
     * Holds the created view and stays null if creation fails, in which case findViewById returns
     * null.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            try {
                int contentViewId = getContentViewId();
                // A positive id wins and is inflated against the container without attaching;
                // otherwise inflateContentView supplies the view, and by default it returns null.
                if (contentViewId > 0) {
                    rootView = LayoutInflater.from(getActivity()).inflate(contentViewId, container, false);
                    return rootView;
                } else {
                    rootView = inflateContentView(inflater, container);
                }
            } catch (Exception e) {
                // Any inflation error is logged, and the method returns whatever rootView holds,
                // possibly null.
                Logger.logWarn("stock", "[stock]", e.toString());
            }
        }

        return rootView;
    }

    /**
     * 解析入参
     */
    public boolean parseParams() { return true; }

    /**
     * 获取使用XML所对应的资源id
     */
    protected int getContentViewId() { return -1; }

    /**
     * 直接使用Java代码构造View，而不使用XML
     */
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) { return null; }

    /**
     * 获取String入参参数
     */
    protected String getStringParam(String key) {
        String value = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack this key, Bundle.getString gives null, so "" comes back
            // only when there are no arguments at all.
            value = bundle.getString(key);
        }
        return value;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parseParams()) { afterViewCreated(); }
    }

    /**
     * 初始化各种View相关资源
     */
    protected void afterViewCreated() {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each hint change calls exactly one of the two hooks.
        if (isVisibleToUser) {
            onVisibleToUser();
        } else {
            onHideToUser();
        }
    }

    protected void onVisibleToUser() {}

    protected void onHideToUser() {}

    public boolean onActivityBackPressed() { return false; }

    /**
     * 根据资源id获得对应的View
     */
    public View findViewById(int resId) {
        return rootView != null ? rootView.findViewById(resId) : null;
    }
}
