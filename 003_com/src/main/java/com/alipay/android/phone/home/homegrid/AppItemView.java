/*
 * A relative layout that inflates home_app_info into itself and observes at most one App at a
 * time. setApp unregisters from the previous app before registering with the new one, and
 * detaching from the window unregisters too, so the app's observer list drops this view once it
 * leaves the screen.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.Observable;
import java.util.Observer;

public class AppItemView extends APRelativeLayout implements Observer {
    private App app;

    public AppItemView(Context context) {
        this(context, null, 0);
    }

    public AppItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is true, so the layout's views become direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.home_app_info, this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (app != null) {
            app.deleteObserver(this);
        }
    }

    /**
     * Passing null only unregisters; returning this allows chained calls.
     */
    public AppItemView setApp(App app) {
        if (this.app != null) {
            this.app.deleteObserver(this);
        }

        this.app = app;

        if (this.app != null) {
            this.app.addObserver(this);
        }
        return this;
    }


    @Override
    public void update(Observable observable, Object data) {
    }
}
