/*
 * Builds and wires an H5 page in two calls. createPage wraps a new H5PageImpl, with fixed page and
 * error handlers, in a view holder. setUpPage then fills that same holder with UI parts chosen by
 * the bundle's "transparent" flag, storing each part on the holder and registering it with the
 * page's plugin manager. setUpPage also attaches a keyboard listener that reports the keyboard
 * appearing to the page as an event.
 */
package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page.H5ErrorHandler;
import com.alipay.mobile.h5container.api.H5Page.H5PageHandler;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.factory.H5PageFactory;
import com.alipay.mobile.nebulacore.tabbar.H5PageTabBar;
import com.alipay.mobile.nebulacore.ui.H5TransWebContent;
import com.alipay.mobile.nebulacore.ui.H5ViewHolder;
import com.alipay.mobile.nebulacore.ui.H5WebContent;
import com.alipay.mobile.nebulacore.util.KeyboardUtil;
import com.alipay.mobile.nebulacore.view.H5FontBar;
import com.alipay.mobile.nebulacore.view.H5NavigationBar;

public class H5PagePreloadFactoryImpl implements H5PageFactory {

    public H5PagePreloadFactoryImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * setUpPage builds the navigation bar and keyboard helper on this activity, while createPage
     * uses the activity passed as its own argument.
     */
    private Activity activity;

    public static final String TAG = "H5PagePreloadFactoryImpl";

    @Override
    public H5ViewHolder createPage(Activity activity, final Bundle bundle) {
        H5Log.d(TAG, "start create page");
        long start = System.currentTimeMillis();
        // setUpPage later reads the page back from this holder, so setH5Page must run before that
        // call.
        final H5ViewHolder holder = new H5ViewHolder();
        H5PageImpl h5Page = new H5PageImpl(activity, holder);
        // This handler answers true to every shouldExit call, and the error handler below answers
        // false for every url and code.
        h5Page.setHandler(new H5PageHandler() {
            @Override
            public boolean shouldExit() {

                return true;
            }

        });
        h5Page.setH5ErrorHandler(new H5ErrorHandler() {

            @Override
            public boolean shouldInterceptError(String url, int code) {

                return false;
            }
        });
        holder.setH5Page(h5Page);
        long elapse = System.currentTimeMillis() - start;
        H5Log.d(TAG, "create page elapse " + elapse);
        return holder;
    }

    @Override
    public void setUpPage(final H5ViewHolder holder, final Bundle bundle) {
        final H5PageImpl h5Page = holder.getH5Page();
        // A bundle without the key counts as false, so it gets the full set of bars.
        final boolean transActivity = H5Utils.getBoolean(bundle, "transparent", false);
        H5Log.d(TAG, "transActivity " + transActivity);
        if (!transActivity) {
            H5Log.d(TAG, "init nav bar");
            // This try stands alone, so a failure here only leaves the holder without a nav bar,
            // and the null check further down then skips linking and registering it.
            try {
                H5NavigationBar nav = new H5NavigationBar(activity, bundle, holder);
                holder.setH5NavBar(nav);
            } catch (Throwable e){
                H5Log.e(TAG, "init exception", e);
            }
            H5Log.d(TAG, "init nav bar end");
        }

        if (!transActivity) {
            // One try covers all these parts, so an exception in any step skips the steps after
            // it. For example, a font bar failure leaves no tab bar and an unregistered nav bar.
            try {
                H5Log.d(TAG, "init web content");
                H5WebContent web = new H5WebContent(h5Page);
                holder.setH5WebContainer(web);
                h5Page.getPluginManager().register(web);
                H5Log.d(TAG, "init web content end");

                H5Log.d(TAG, "init font bar");
                H5FontBar fontBar = new H5FontBar(h5Page);
                h5Page.getPluginManager().register(fontBar);
                holder.setH5FontBar(fontBar);
                H5Log.d(TAG, "init font bar end");

                H5Log.d(TAG, "init tab bar");
                H5PageTabBar tabbar = new H5PageTabBar();
                tabbar.setPageViewHolder(holder);
                h5Page.getPluginManager().register(tabbar);
                holder.setH5Tabbar(tabbar);
                H5Log.d(TAG, "init tab bar end");

                // This must come after setH5WebContainer, because the divider is read from the
                // holder's web container.
                H5NavigationBar h5NavBar = holder.getH5NavBar();
                if (h5NavBar != null) {
                    h5NavBar.setHdivider(holder.getH5WebContainer().getHdivider());
                    h5NavBar.setPage(h5Page);
                    h5Page.getPluginManager().register(h5NavBar);
                }
            } catch (Throwable e){
                H5Log.e(TAG, "init exception", e);
            }
        } else {
            // Transparent pages get only this content, with no navigation, font or tab bar.
            try {
                H5TransWebContent transWebContent = new H5TransWebContent(h5Page);
                holder.setH5TransWebContainer(transWebContent);
                h5Page.getPluginManager().register(transWebContent);
            }  catch (Throwable e){
                H5Log.e(TAG, "init exception", e);
            }
        }

        KeyboardUtil keyboardUtil = new KeyboardUtil(activity);
        keyboardUtil.setListener(new KeyboardUtil.KeyboardListener() {

            @Override
            public void onKeyboardVisible(boolean visible) {
                H5Log.d(TAG, "onKeyboardVisible " + visible);
                // Hiding the keyboard is only logged and sends no event.
                if (visible) {
                    // publicId falls back to an empty string when the bundle lacks it.
                    String publicId = H5Utils.getString(bundle, "publicId", "");
                    String url = h5Page.getUrl();
                    JSONObject data = new JSONObject();
                    data.put("publicId", publicId);
                    data.put("url", url);
                    h5Page.sendEvent("keyboardBecomeVisible", data);
                }
            }
        });

    }
}
