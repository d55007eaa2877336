/*
 * Wraps a reflectively created FlexibleAsyncView as a ViewGroupDelegate, so a template can be
 * inflated and bound through the async display library when that library is present. The static
 * block looks up the library classes once. The constructor builds the view, gives it an
 * InflatePerformer proxy that inflates the template layout and calls the resolver's prepare, and
 * applies preferred size and touch settings from the template config. bind then passes the data
 * with a BindCallback proxy, which skips identical data unless a force-refresh marker is present,
 * binds through MistCore with the lazily created Actor, and runs the resolver.
 */
package com.lorrezo.android.block;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.AsyncResolver;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.delegate.ViewGroupDelegate;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.KbdUtils;

import org.xmlpull.v1.XmlPullParser;

import android.content.res.XmlResourceParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AsyncViewAgent extends ViewGroupDelegate {

    /**
     * These library classes are looked up by name in the static block below and stay null when the
     * lookup fails.
     */
    private static Class flexibleAsyncViewClass;
    static Class layoutInflaterClass;
    private static Class inflatePerformerClass;
    private static Class bindCallbackClass;
    /** True once the async display classes were found. */
    static boolean isAsyncAvailable;

    // The async display classes are resolved reflectively; failures are only logged.
    static {
        try {
            flexibleAsyncViewClass = Class.forName("com.lorrezo.android.asyncdisplay.node.FlexibleAsyncView");
            inflatePerformerClass = Class.forName("com.lorrezo.android.asyncdisplay.node.FlexibleAsyncView$InflatePerformer");
            layoutInflaterClass = Class.forName("com.lorrezo.android.asyncdisplay.node.ADLayoutInflater");
            bindCallbackClass = Class.forName("com.lorrezo.android.asyncdisplay.node.AsyncView$BindCallback");

            flexibleAsyncViewConstructor = flexibleAsyncViewClass.getConstructor(Context.class);
            // Set only after all four classes and the Context constructor are found, so a partial
            // lookup still leaves it false.
            isAsyncAvailable = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static Constructor flexibleAsyncViewConstructor;

    /**
     * Returns null when the constructor is missing or throws, which leaves the agent's target null
     * so the constructor below skips all setup.
     */
    static Object newAsyncViewInstance(Context context) {
        try {
            return flexibleAsyncViewConstructor.newInstance(context);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public AsyncViewAgent(Context context, final TemplateModel model, boolean attach) {
        super(newAsyncViewInstance(context));
        // All setup depends on a non-null target; with a null async view the agent is left without
        // view, model or resolver.
        if (getTarget() != null) {
            // attach has no effect on this path; it is only written to the debug log.
            KbdLog.d("param attach will be ignored, attach=" + attach);
            view = getTarget(View.class);
            ClassLoader classLoader = inflatePerformerClass.getClassLoader();
            // Proxy for FlexibleAsyncView$InflatePerformer: inflates the template layout into the given node.
            Object inflatePerformer = Proxy.newProxyInstance(classLoader, new Class[]{inflatePerformerClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                    if (!"doInflate".equals(method.getName())) {
                        return method.invoke(this, args);
                    }
                    // doInflate receives the Context and the node to inflate into as its first two
                    // arguments.
                    Context ctx = (Context) args[0];
                    Object node = args[1];
                    if (model == null) {
                        return null;
                    }
                    // The resolver is fetched from the captured model here rather than read from
                    // the field, and the result of its prepare is stored in resolverHolder, which
                    // bind later passes to resolveInMain and resolve.
                    IResolver resolver = (IResolver) model.getClassInstance(IResolver.class);
                    // The layout is inflated only for a loaded model whose layout bytes yield a
                    // parser; otherwise the node stays empty, but prepare still runs.
                    if (model.isLoaded()) {
                        XmlResourceParser xmlResourceParser = MistLayoutInflater.createXmlResourceParser(((TemplateModelImpl) model.getImplement()).getLayoutBytes());
                        if (null != xmlResourceParser) {
                            // from(ctx) is invoked with a null target, and inflate(parser, node)
                            // then fills the node the view passed in.
                            Object layoutInflater = invokeMethod(null, getMethod(layoutInflaterClass, "from", Context.class), layoutInflaterClass, ctx);
                            invokeMethod(layoutInflater, getMethod(layoutInflaterClass, "inflate", XmlPullParser.class, sNodeGroupClazz),
                                    sNodeClazz, xmlResourceParser, node);
                        }
                    }
                    if (resolver != null) {
                        try {
                            resolverHolder = resolver.prepare(view, null);
                        } catch (Throwable e) {
                            // A failing prepare is only logged and leaves resolverHolder
                            // unchanged.
                            KbdLog.e("error occur while invoke prepare.", e);
                        }
                    }
                    return null;
                }
            });

            this.model = model;

            if (model != null) {
                // The resolver field set here is the one bind uses; it stays unset when model is
                // null.
                resolver = (IResolver) model.getClassInstance(IResolver.class);
                JSONObject templateConfig = model.getTemplateConfig();
                if (null != templateConfig) {
                    if (templateConfig.containsKey("preferredWidth")) {
                        // Dimension strings go through KbdUtils.parseDimension and are truncated
                        // to int; a result of 0 is treated as unset and leaves the preferred width
                        // untouched.
                        int width = (int) KbdUtils.parseDimension(context, templateConfig.getString("preferredWidth"));
                        if (width != 0) {
                            Method setPreferredWidth = getMethod(flexibleAsyncViewClass, "setPreferredWidth", int.class);
                            invokeMethod(setPreferredWidth, null, width);
                        }
                    }
                    if (templateConfig.containsKey("preferredHeight")) {
                        // Same rule as the width: a parsed height of 0 is skipped.
                        int height = (int) KbdUtils.parseDimension(context, templateConfig.getString("preferredHeight"));
                        if (height != 0) {
                            Method setPreferredHeight = getMethod(flexibleAsyncViewClass, "setPreferredHeight", int.class);
                            invokeMethod(setPreferredHeight, null, height);
                        }
                    }
                    if (templateConfig.containsKey("ignoreTouchEvent")) {
                        Boolean ignoreTouchEvent = templateConfig.getBoolean("ignoreTouchEvent");
                        // A key present with a null value yields null here and is skipped.
                        if (ignoreTouchEvent != null) {
                            Method setIgnoreTouchEvent = getMethod(flexibleAsyncViewClass, "setIgnoreTouchEvent", boolean.class);
                            invokeMethod(setIgnoreTouchEvent, null, ignoreTouchEvent);
                        }
                    }
                }

                // prepareInMain runs during construction, while prepare runs later inside
                // doInflate.
                if (resolver instanceof AsyncResolver) {
                    ((AsyncResolver) resolver).prepareInMain(view, null);
                }
            }

            // The inflate performer is installed last, after the view, model and resolver fields
            // are set.
            Object asyncView = getTarget();
            Method setInflatePerformer = getMethod(flexibleAsyncViewClass, "setInflatePerformer", inflatePerformerClass);
            invokeMethod(asyncView, setInflatePerformer, null, inflatePerformer);
        }
    }

    View view;

    IResolver resolver;

    IResolver.ResolverHolder resolverHolder;

    Object boundData;

    protected TemplateModel model;

    void bind(final Object data) {
        // Expects an agent whose constructor found the async view, since this reads model, view
        // and the library classes. resolveInMain runs first, using the holder from the last
        // prepare, before the data is handed to the view.
        if (resolver instanceof AsyncResolver) {
            ((AsyncResolver) resolver).resolveInMain(new TemplateContext(model.getImplement().getEnv(), model, data, view), resolverHolder);
        }

        ClassLoader classLoader = bindCallbackClass.getClassLoader();
        // Proxy for AsyncView$BindCallback: binds the data to the view unless it is unchanged.
        Object bindCallback = Proxy.newProxyInstance(classLoader, new Class[]{bindCallbackClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                if (!"onBind".equals(method.getName())) {
                    return method.invoke(this, args);
                }

                // The data is onBind's second argument. It is compared by identity with the last
                // bound object, so an equal but new object still rebinds, while the same object is
                // skipped unless the marker is found.
                final Object boundData = args[1];
                // forceRefresh runs before the identity check, so the marker is stripped from
                // every incoming JSONObject, not only from repeated ones.
                boolean forceRefresh = forceRefresh(boundData);
                if (boundData == AsyncViewAgent.this.boundData && !forceRefresh) {
                    if (MistCore.getInstance().isDebug()) {
                        KbdLog.d("no need to bind for " + model.getName());
                    }
                    return null;
                }

                AsyncViewAgent.this.boundData = boundData;

                final long start = System.currentTimeMillis();

                // The template config is put under _config in JSON data before bindView, so the
                // template can read it alongside the data; this changes the caller's object.
                if (boundData instanceof JSONObject) {
                    ((JSONObject) boundData).put("_config", model.getTemplateConfig());
                }
                MistCore.getInstance().bindView(model, view, boundData, getActor());
                // eThread measures bindView alone, while the debug log below reports the total
                // including resolve, for example 12 ms total with 8 ms in Mist.Bind.
                final long eThread = System.currentTimeMillis() - start;

                // resolve runs after every bind that is not skipped; its errors are logged and do
                // not reach the async view.
                if (resolver != null) {
                    try {
                        TemplateContext templateContext = new TemplateContext(model.getImplement().getEnv(), model, boundData, view);
                        resolver.resolve(templateContext, resolverHolder);
                        if (MistCore.getInstance().isDebug()) {
                            KbdLog.d(String.format("%s bind data used %s ms, Mist.Bind used %s ms", model.getName(), System.currentTimeMillis() - start, eThread));
                        }
                    } catch (Throwable e) {
                        KbdLog.e("Error occur while resolve.", e);
                    }
                }

                return null;
            }
        });

        Method bindData = getMethod(flexibleAsyncViewClass, "bindData", Object.class, bindCallbackClass);
        // The callback is handed to bindData together with the data, and onBind executes only when
        // the view calls it.
        invokeMethod(bindData, null, data, bindCallback);
    }

    /**
     * Returns true whenever a JSONObject has the __force_refresh__ key, whatever its value, and
     * removes that key. For example, {"a":1,"__force_refresh__":false} returns true and leaves
     * {"a":1}, so the marker forces one refresh only. Data that is not a JSONObject always returns
     * false.
     */
    protected boolean forceRefresh(Object boundData) {
        boolean forceRefresh = false;
        if (boundData instanceof JSONObject) {
            forceRefresh = ((JSONObject) boundData).containsKey("__force_refresh__");
            ((JSONObject) boundData).remove("__force_refresh__");
        }
        return forceRefresh;
    }

    private Actor actor;
    /**
     * Created once per agent and reused; its onClick drops clicks for which KbdUtils.isFastClick
     * returns true.
     */
    protected Actor getActor() {
        if (actor == null) {
            actor = new Actor(model) {
                @Override
                public void onClick(Env env, ViewDelegate viewDelegate, Object eventData) {
                    if (!KbdUtils.isFastClick()) {
                        super.onClick(env, viewDelegate, eventData);
                    }
                }
            };
        }
        return actor;
    }
}
