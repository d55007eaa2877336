package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

/**
 * One page of the cashier's local settings screen: its view, built in code once, and the frames
 * the cashier server sends for it. The page's host switches pages and sends their actions.
 */
public abstract class FlybirdLocalViewPage {

    public interface PageCallback {
        void goBack();

        void switchToPage(String pageKey);

        void dispatchAction(FlybirdActionType actionType);
    }

    final Activity activity;
    final PageCallback pageCallback;
    View rootView;

    FlybirdLocalViewPage(Activity activity, PageCallback pageCallback) {
        this.activity = activity;
        this.pageCallback = pageCallback;
    }

    /** The key that frames and the host name this page by. */
    public abstract String getPageKey();

    abstract View createView();

    /** Shows the server's data for this page. */
    public abstract void updateFrame(FlybirdWindowFrame frame);

    public View getView() {
        if (rootView == null)
            rootView = createView();
        return rootView;
    }

    public void dispatchAction(FlybirdActionType actionType) {
        pageCallback.dispatchAction(actionType);
    }

    /** An action of the given name, with the given params (null: none). */
    static FlybirdActionType createAction(String name, JSONObject params) {
        JSONObject json = new JSONObject();
        json.put("action", new JSONObject().put("name", name));
        json.put("params", params);
        FlybirdActionType actionType = new FlybirdActionType();
        actionType.parse(json);
        return actionType;
    }
}
