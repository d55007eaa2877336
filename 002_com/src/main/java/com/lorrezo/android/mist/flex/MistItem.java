/*
 * Renders one template instance into an Android view. It evaluates the template's data, injected
 * values and state into an expression context, builds a display-node tree from that context, lays
 * it out, and turns the tree into a view. Data changes go through updateData, and state changes go
 * through updateState or postUpdateState. postUpdateState rebuilds the node on a shared background
 * thread and then re-renders on the UI thread, with a nanoTime token tying each render to the node
 * that build produced. The item also follows its convert view's attach and detach to register a
 * local broadcast receiver for the template's notifications and to forward these events to its
 * controller. clear cuts these links, cancels pending work and nulls the context, which later
 * tasks check before acting.
 */
package com.lorrezo.android.mist.flex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.DexClassHelper;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.core.internal.TemplateSystem;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.DisplayNode.ViewPortParam;
import com.lorrezo.android.mist.flex.node.DisplayNodeBuilder;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.TemplateExpressionUtil;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class MistItem implements View.OnAttachStateChangeListener, DexClassHelper.ConstructorFinder {

    /**
     * One background thread, created lazily and shared by every item, on which display nodes are
     * rebuilt after state changes and destroyed on clear.
     */
    static class UpdateStateThread extends HandlerThread {

        static final Object sLock = new Object();
        static volatile HandlerThread sThread = null;

        private UpdateStateThread() {
            super("MistItemUpdateStateThread", -1);
        }

        /**
         * Double-checked locking: the volatile field lets the fast path skip the lock once the
         * thread exists, and the second check inside the lock stops two callers from both creating
         * and starting a thread.
         */
        public static HandlerThread getInstance() {
            if (null == sThread) {
                synchronized (sLock) {
                    if (null == sThread) {
                        sThread = new UpdateStateThread();
                        sThread.start();
                    }
                }
            }
            return sThread;
        }
    }

    /**
     * A two-step state update: run executes on the update thread and builds the node, then hands
     * updateView to the UI thread. valid is turned false by clear or by a newer postUpdateState,
     * which stops the UI step even if the build already ran.
     */
    abstract static class UpdateStateTask implements Runnable {

        final MistItem item;
        AtomicBoolean valid = new AtomicBoolean(true);

        UpdateStateTask(MistItem item, Runnable runnable) {
            this.item = item;
            this.runnable = runnable;
        }

        Runnable runnable;

        @Override
        public void run() {
            // 1. build new display node with new state.
            if (item.getMistContext() == null) {
                // item has been cleared.
                return;
            }
            runnable.run();
            // 2. reset all subviews with new displaynode.
            if (valid.get()) {
                // valid is checked again on the UI thread in UpdateStateViewRunnable, because the
                // task may be cancelled between this post and its run.
                item.getMistContext().runOnUiThread(new UpdateStateViewRunnable(this));
            }

        }

        abstract void updateView();
    }

    private static class UpdateStateViewRunnable implements Runnable {

        final UpdateStateTask task;

        private UpdateStateViewRunnable(UpdateStateTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.valid.get()) {
                task.updateView();
            }
        }
    }

    private static class BuildDisplayNodeRunnable implements Runnable {

        final MistItem item;
        final long token;

        private BuildDisplayNodeRunnable(MistItem item, long token) {
            this.item = item;
            this.token = token;
        }

        @Override
        public void run() {
            item.buildDisplayNode(token);
        }
    }

    /**
     * Renders with the same token that the paired BuildDisplayNodeRunnable stamped on the node, so
     * the render is skipped as overdue if another build replaced the node in between.
     */
    private static class RenderConvertViewTask extends UpdateStateTask {

        final long token;

        private RenderConvertViewTask(MistItem item, Runnable runnable, long token) {
            super(item, runnable);
            this.token = token;
        }

        @Override
        void updateView() {
            if (item.getMistContext() != null && item.getMistContext().context != null) {
                item.renderConvertView(item.getMistContext().context, token);
            }
        }
    }

    /**
     * clear posts this to the update thread, so destruction is queued after any build already
     * posted there. It reads the displayNode field when it runs, not the node present when it was
     * posted.
     */
    private static class DestroyDisplayNodeRunnable implements Runnable {

        final MistItem item;

        private DestroyDisplayNodeRunnable(MistItem item) {
            this.item = item;
        }

        @Override
        public void run() {
            item.displayNode.destroy();
        }
    }

    /**
     * May stay null when neither the hot-dex class nor the configured class can be instantiated;
     * each use in this class checks for null first.
     */
    ItemController controller;
    DisplayNode displayNode;
    /**
     * Volatile because the update thread reads it to learn whether clear has run.
     */
    private volatile MistContext mistContext;
    private TemplateModelImpl templateModel;
    private TemplateObject templateLayout;
    private TemplateObject state;
    private TemplateObject styles;
    private ExpressionContext expressionContext;
    private Object bizData;
    private Handler handler;
    private View convertView;
    private DisplayMetrics displayMetrics;
    /**
     * -1 means not yet set; buildDisplayNode(long) then fills in defaults.
     */
    private float viewportWidth;
    private float viewportHeight;
    /**
     * Maps an event name to the set of node ids for which that event has already fired; see
     * checkOnceEventTriggered.
     */
    private Map onceEventsByName;
    private DialogInterface dialogInterface;
    /**
     * Set by updateData, and by updateState when the merged state changes. buildDisplayNode reuses
     * the existing node unless this is set or no node exists.
     */
    private boolean dirty;
    private boolean rasterize;
    /**
     * Id-to-view lookup filled through pushViewWithId. It is emptied at the start of each render
     * and on clear, so it only holds views from the latest render.
     */
    private Map viewsById;
    private NotificationReceiver notificationReceiver;
    /**
     * The last task posted by postUpdateState, kept so that a newer post or clear can cancel it.
     */
    private UpdateStateTask updateStateTask;

    public static final String KEY_CLEAR_NODE_INFO = "_clear_nodeInfo";

    public MistItem(Context context, Env env, String tplGroup, String tplName, Object data) {
        this(context, env, TemplateSystem.getInstance().fetchInitializedModel(tplGroup, tplName), data);
    }

    public MistItem(Context context, Env env, final TemplateModel templateModel,
                    Object data) {

        KbdLog.d("flex >> MistItem creation!");
        this.dirty = true;
        this.viewportWidth = -1;
        this.viewportHeight = -1;
        this.onceEventsByName = new HashMap();
        this.rasterize = true;
        this.viewsById = Collections.synchronizedMap(new HashMap());
        this.notificationReceiver = new NotificationReceiver(this);
        this.updateStateTask = null;

        this.templateModel = (TemplateModelImpl) templateModel.getImplement();
        mistContext = new MistContext(context, env, this);

        displayMetrics = context.getResources().getDisplayMetrics();

        // Only this model type supplies a layout and controller settings; for other models
        // templateLayout stays null and buildDisplayNode logs and builds nothing.
        if (templateModel instanceof MistTemplateModelImpl) {
            final MistTemplateModelImpl temp = (MistTemplateModelImpl) templateModel;
            templateLayout = temp.getTemplateLayout();
            Class<? extends ItemController> controllerCls;
            if (temp.getControllerClass() != null) {
                controllerCls = temp.getControllerClass();
            } else {
                controllerCls = env.getItemControllerClass();
            }

            //the configed ItemController class will take effect first except the controller in hot dex is available.
            if (temp.isHotDex()) {
                ClassLoader loader = temp.getTemplateClassLoader();
                if (loader != null) {
                    String controllerClassName = temp.getControllerClassName();
                    // The item is passed as the ConstructorFinder, so findConstructor picks the
                    // constructor taking a MistItem, and the item itself is the argument.
                    controller = (ItemController) DexClassHelper.createInstance(loader, controllerClassName, this, new Object[]{this});
                }
            }

            // Also reached when hot-dex creation returned null. Failures here are only logged,
            // which leaves controller null.
            if (controller == null) {
                try {
                    Constructor<? extends ItemController> itemConstructor = controllerCls.getConstructor(MistItem.class);
                    controller = itemConstructor.newInstance(this);
                } catch (Throwable e) {
                    KbdLog.e("error occur while create controller.");
                }
            }

            this.rasterize = temp.isRasterize();
        }
        // Builds the first expression context with a fresh initial state, so the item has state
        // and styles before any node is built.
        updateData(data);
    }

    /**
     * Created on first use and bound to the shared update thread's looper; synchronized on the
     * item so that concurrent posters share one handler.
     */
    private Handler getHandler() {
        synchronized (this) {
            if (null == handler) {
                handler = new Handler(UpdateStateThread.getInstance().getLooper());
            }
            return handler;
        }
    }

    /**
     * Variables are pushed in order, and later pushes override earlier ones with the same key:
     * env, platform, the data's own fields, _data_, the item, screen size, then injected data and
     * state.
     */
    private ExpressionContext createExpressionContext(Object data,
                                                      boolean initState) {
        KbdLog.d("==== MistItem.createExpressionContext begin.");
        ExpressionContext context = new ExpressionContext();
        if (templateModel.getEnv() != null) {
            context.pushVariables(templateModel.getEnv());
        }

        // platform injection
        context.pushVariableWithKey("_platform_", "Android");

        if (data != null) {
            context.pushVariablesObject(data);    // MAY override env
        }

        // data will override env
        context.pushVariableWithKey("_data_", data);
        context.pushVariableWithKey("_mistitem_", this);

        // screen size
        context.pushVariableWithKey("_width_", displayMetrics.widthPixels / displayMetrics.density);
        context.pushVariableWithKey("_height_", displayMetrics.heightPixels / displayMetrics.density);
        context.pushVariableWithKey("_density_", displayMetrics.density);


        // data injection
        TemplateObject dataInject = ((MistTemplateModelImpl) templateModel).getDataInject();
        // Injected expressions are evaluated against the context built so far, so they can read
        // data and env. _data_ is then replaced by a merge in which injected keys win over data
        // keys; for example, data {a:1,b:2} and inject {b:3} give _data_ {a:1,b:3}.
        if (dataInject != null) {
            dataInject = (TemplateObject) TemplateExpressionUtil.computeExpressionObject(dataInject, context);
            context.pushVariablesObject(dataInject);

            TemplateObject tmp = new TemplateObject();

            if (data instanceof Map) {
                tmp.putAll((Map) data);
            }
            tmp.putAll(dataInject);
            context.pushVariableWithKey("_data_", tmp);
        }

        // When initState is false, the current state field is reused unchanged; updateState sets
        // that field before calling here.
        if (initState) {
            if (templateModel instanceof MistTemplateModelImpl && ((MistTemplateModelImpl) templateModel).getTemplateState() != null) {
                MistTemplateModelImpl temp = (MistTemplateModelImpl) templateModel;
                state = (TemplateObject) TemplateExpressionUtil.computeExpression(temp.getTemplateState(), context);
                if (controller != null) {
                    controller.initialState(state);
                }
            }
            // Ensures state is non-null after initialisation, even with no template state or when
            // its expression yields null.
            if (state == null) {
                state = new TemplateObject();
                if (controller != null) {
                    controller.initialState(state);
                }
            }
        }

        // Pushed last, so a data or env key named "state" cannot shadow the item's state.
        context.pushVariableWithKey("state", state);
        KbdLog.d("==== MistItem.createExpressionContext end.");
        return context;
    }

    /**
     * Sub-templates use their parent's name, so all templates under one parent share one action
     * namespace. A template named "card" with notification "refresh" gets the action
     * "card.refresh".
     */
    private String getActionPrefix() {
        StringBuilder builder = new StringBuilder();
        if (templateModel.isSubTemplate()) {
            return builder.append(templateModel.getParentModel().getName()).append(".").toString();
        } else {
            return builder.append(templateModel.getName()).append(".").toString();
        }
    }

    public void buildDisplayNode() {
        buildDisplayNode(0);
    }

    /**
     * The node is rebuilt only when none exists or the item is dirty; a reused node keeps its
     * earlier token. A replaced old node is destroyed only after the new one is built, so the old
     * tree stays intact during the build.
     */
    public void buildDisplayNode(float viewportWidth, float viewportHeight, long token) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;

        DisplayNode oldDisplayNode = displayNode;

        if (templateLayout == null) {
            KbdLog.w("flex buildDisplayNode abort!!! layout is NULL. item=" + hashCode());
        } else {

            MistContext runtimeContext = getMistContext();
            if (runtimeContext == null) {
                return;
            }

            if (displayNode == null || dirty) {
                long currentTime = System.currentTimeMillis();
                displayNode = DisplayNodeBuilder.fromTemplateNode(runtimeContext, templateLayout, expressionContext);
                KbdLog.d("flex time >> build node = " + (System.currentTimeMillis() - currentTime) + " with [" + templateModel.getName() + "]");

                if (displayNode != null) {
                    // The token lets renderConvertView tell whether this node is the one its
                    // request built.
                    displayNode._token_ = token;
                    DisplayMetrics displayMetrics = runtimeContext.context.getResources().getDisplayMetrics();
                    currentTime = System.currentTimeMillis();
                    // Layout is computed against the viewport in density-independent units, using
                    // the current screen density.
                    displayNode.calculateLayout(new ViewPortParam(viewportWidth, viewportHeight, displayMetrics.density));
                    KbdLog.d("flex time >> calculateLayout = " + (System.currentTimeMillis() - currentTime));
                } else {
                    KbdLog.d("flex time >> root node is null! skip calculateLayout.");
                }
            } else {
                KbdLog.w("flex buildDisplayNode abort!!! not dirty. item=" + hashCode());
            }

            if (oldDisplayNode != null && oldDisplayNode != this.displayNode) {
                oldDisplayNode.destroy();
            }
        }
    }

    /**
     * Defaults are filled only when unset, and the three-argument overload then stores them in the
     * fields, so later calls reuse them. A 1440-pixel screen at density 4 gives a width of 360;
     * the height falls back to 999998.
     */
    public void buildDisplayNode(long token) {
        if (viewportWidth < 0) {
            viewportWidth = displayMetrics.widthPixels / displayMetrics.density;
        }
        if (viewportHeight < 0) {
            viewportHeight = 999998;
        }

        buildDisplayNode(viewportWidth, viewportHeight, token);
    }

    /**
     * Returns false the first time a given event and node-id pair is seen and records it, then
     * true on every later call with the same pair. For example, ("appear","n1") gives false and
     * then true, while ("appear","n2") still gives false once.
     */
    public boolean checkOnceEventTriggered(String eventName, String nodeId) {
        Set nodes;
        if (this.onceEventsByName.containsKey(eventName)) {
            nodes = (Set) this.onceEventsByName.get(eventName);
            if (nodes.contains(nodeId)) {
                return true;
            }
        } else {
            nodes = new HashSet();
            this.onceEventsByName.put(eventName, nodes);
        }
        nodes.add(nodeId);
        return false;
    }

    /**
     * Returns early once mistContext is null, so a second clear, including the one from finalize,
     * does nothing.
     */
    public void clear() {
        MistContext runtimeContext = getMistContext();
        if (runtimeContext == null) {
            return;
        }
        // cancel the pending state update task.
        if (handler != null && updateStateTask != null) {
            // compareAndSet ensures the task is cancelled at most once, even when it races with
            // postUpdateState's own cancel. Marking it invalid also blocks the UI step if the
            // build already ran.
            if (updateStateTask.valid.compareAndSet(true, false)) {
                handler.removeCallbacks(updateStateTask);
            }
        }
        if (runtimeContext.context != null) {
            LocalBroadcastManager.getInstance(runtimeContext.context).unregisterReceiver(notificationReceiver);
        }
        // The listener is removed only while the static map still names this item as the view's
        // owner, so a view already taken over by another item keeps that item's listener.
        if (this.convertView != null && sViewOnAttachStateChangeListenerMap.get(this.convertView) == this) {
            convertView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) sViewOnAttachStateChangeListenerMap.remove(this.convertView));
        }
        viewsById.clear();

        // 清除掉DisplayNode
        if (displayNode != null) {
            // With a handler, destruction runs on the update thread after any queued build, rather
            // than on the caller's thread while a build may be using the node.
            if (handler != null) {
                handler.post(new DestroyDisplayNodeRunnable(this));
            } else {
                displayNode.destroy();
            }
        }

        // 2. item 对Controller的引用
        if (controller != null) {
            controller.destroy();
        }

        convertView = null;
        // Pending update tasks and postUpdateState check this null context to stop.
        setMistContext(null);
    }

    @Override
    protected void finalize() throws Throwable {
        MistContext runtimeContext = getMistContext();
        if (runtimeContext != null && runtimeContext.env != null) {
            Object flag = runtimeContext.env.get(KEY_CLEAR_NODE_INFO);
            KbdLog.d("TemplateData.nodeInfo.clear() read config=" + flag);
            if (flag == null || Boolean.TRUE.equals(flag)) {
                KbdLog.d("TemplateData.nodeInfo.clear() has been invoked.");
                MistItem.this.clear();
            }
        }
        super.finalize();
    }

    @Override
    public Constructor findConstructor(Class clazz) {
        try {
            return clazz.getConstructor(MistItem.class);
        } catch (Throwable e) {
            KbdLog.e("error occur while get constructor for class:" + clazz, e);
            return null;
        }
    }

    public Object getBizData() {
        return bizData;
    }

    public ItemController getController() {
        return controller;
    }

    public View getConvertView() {
        return convertView;
    }

    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }

    public DisplayNode getDisplayNode() {
        return displayNode;
    }

    public ExpressionContext getExpressionContext() {
        return expressionContext;
    }

    public String getIntentActionByNotificationName(String name) {
        return getActionPrefix() + name;
    }

    public View getItemView() {
        return getConvertView();
    }

    public MistContext getMistContext() {
        return mistContext;
    }

    /**
     * Strips as many leading characters as the item's prefix has, without checking them, so
     * "card.refresh" gives "refresh".
     */
    public String getNotificationNameFromIntentAction(String intentAction) {
        return intentAction.substring(getActionPrefix().length());
    }

    public TemplateObject getNotifications() {
        MistTemplateModelImpl temp = (MistTemplateModelImpl) templateModel;
        return temp.getNotifications();
    }

    public TemplateObject getState() {
        return state;
    }

    public TemplateObject getStyles() {
        return styles;
    }

    public TemplateModel getTemplateModel() {
        return templateModel;
    }

    public View getViewById(String id) {
        return (View) viewsById.get(id);
    }

    public boolean isRasterize() {
        return rasterize;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Each attach registers one action per notification name, and detaching unregisters the
        // receiver again.
        if (getNotifications() != null && !getNotifications().isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            for (Map.Entry<String, Object> item : ((Map<String, Object>) getNotifications()).entrySet()) {
                intentFilter.addAction(getIntentActionByNotificationName(item.getKey()));
            }
            LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(notificationReceiver, intentFilter);
        }
        if (controller != null) {
            controller.onAttachedToWindow(view);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(notificationReceiver);
        if (controller != null) {
            controller.onDetachedFromWindow(view);
        }
    }

    /**
     * The state merge runs synchronously on the caller's thread; only node building and rendering
     * are deferred. Any earlier pending task is cancelled first, and the fresh nanoTime token
     * means that only the render matching the newest build applies.
     */
    public void postUpdateState(Map changedState) {
        if (mistContext == null) {
            KbdLog.w("mist item has been cleared. ignore post!");
            return;
        }
        updateState(changedState);
        if (updateStateTask != null) {
            if (updateStateTask.valid.compareAndSet(true, false)) {
                getHandler().removeCallbacks(updateStateTask);
            }
        }
        long token = System.nanoTime();
        final Handler h = getHandler();
        updateStateTask = new RenderConvertViewTask(this, new BuildDisplayNodeRunnable(this, token), token);
        h.post(updateStateTask);
    }

    public void pushViewWithId(String id, View view) {
        viewsById.put(id, view);
    }

    public View renderConvertView(Context context) {
        return renderConvertView(context, null, this.convertView, 0);
    }

    public View renderConvertView(Context context, long token) {
        return renderConvertView(context, null, this.convertView, token);
    }

    public View renderConvertView(Context context, ViewGroup viewGroup, View cachedConvertView) {
        return renderConvertView(context, viewGroup, cachedConvertView, 0);
    }

    /**
     * Returns null and zeroes the convert view's size when no node exists. Returns the given view
     * untouched when the node's token differs from the request's. The token-less overloads pass 0,
     * which matches nodes built through buildDisplayNode().
     */
    public View renderConvertView(Context context, ViewGroup parent, View convertView, long token) {
        if (displayNode == null) {
            if (convertView != null && convertView.getLayoutParams() != null) {
                convertView.getLayoutParams().width = 0;
                convertView.getLayoutParams().height = 0;
            }
            KbdLog.w("flex time >> render convert view displayNode is null!");
            return null;
        }

        if (displayNode._token_ != token) {
            KbdLog.w("flex time >> render convert view displayNode is OVERDUE! token=" + displayNode._token_ + " req._token_=" + token + " item=" + hashCode());
            return convertView;
        }

        if (parent == null && convertView != null) {
            parent = (ViewGroup) convertView.getParent();
        }

        long currentTime = System.currentTimeMillis();

        if (convertView instanceof MistContainerView) {
            ((MistContainerView) convertView).resetViewReusePoolPointer();
        }

        // Cleared before getView, so the id map only holds views from this render.
        viewsById.clear();

        View view = displayNode.getView(context, parent, convertView);
        KbdLog.d("flex time >> render convert view =" + (System.currentTimeMillis() - currentTime));

        // If the node produced a different view, this item drops its listener from the old view,
        // but only while it still owns that view.
        if (sViewOnAttachStateChangeListenerMap.get(this.convertView) == this && this.convertView != null && this.convertView != view) {
            this.convertView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) sViewOnAttachStateChangeListenerMap.remove(this.convertView));
        }

        if (sViewOnAttachStateChangeListenerMap.containsKey(view)) {
            // remove without invoking detach callback to remove view balance with top one.
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) sViewOnAttachStateChangeListenerMap.remove(view));
        }

        view.addOnAttachStateChangeListener(this);
        // The static map records one owning item per view, so a reused view passes from one item
        // to another without duplicate listeners.
        sViewOnAttachStateChangeListenerMap.put(view, this);

        this.convertView = view;
        return view;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public void setMistContext(MistContext mistContext) {
        this.mistContext = mistContext;
    }

    public void updateData(Object data) {
        updateData(data, false);
    }

    /**
     * keepState true keeps the current state and only re-evaluates data; false recomputes the
     * initial state from the template and the controller. Styles are recomputed only when the
     * template has non-empty styles; otherwise the previous styles stay.
     */
    public void updateData(Object data, boolean keepState) {
        this.dirty = true;
        this.bizData = data;
        TemplateObject templateStyles = null;
        if (templateModel instanceof MistTemplateModelImpl) {
            MistTemplateModelImpl temp = (MistTemplateModelImpl) templateModel;
            templateStyles = temp.getTemplateStyle();
            expressionContext = createExpressionContext(data, !keepState);
        }

        if (templateStyles != null && !templateStyles.isEmpty()) {
            this.styles = (TemplateObject) TemplateExpressionUtil.computeExpression(templateStyles, expressionContext);
        }
    }

    /**
     * New values are evaluated against the current context, then merged over a clone of the
     * context's state, so keys not given survive. dirty becomes true only if the merged state
     * differs from the previous one: with state {count:1}, {count:1} leaves dirty false, while
     * {count:2} sets it true.
     */
    public void updateState(Map newState) {

        TemplateObject newStateCloned = (TemplateObject) (TemplateExpressionUtil.computeExpressionObject(newState, expressionContext));
        Value value = expressionContext.valueForKey("state");
        if (value != null && value.value instanceof TemplateObject) {
            TemplateObject tmpState = (TemplateObject) (((TemplateObject) value.value).clone());
            tmpState.putAll(newStateCloned);
            dirty = !tmpState.equals(state);
            state = tmpState;
        } else {
            dirty = !newStateCloned.equals(state);
            state = newStateCloned;
        }

        //recreate expression context
        expressionContext = createExpressionContext(bizData, false);
    }

    /**
     * 预置一个EmptyAccessibilityDelegate，用于屏蔽环境中的默认AccessibilityDelegate。
     */
    public static class EmptyAccessibilityDelegate extends View.AccessibilityDelegate {

        EmptyAccessibilityDelegate() {
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host,
                                                      AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Clears the content description that the default initialisation filled in.
            info.setContentDescription(null);
        }
    }

    static {
        // start the shared update thread early.
        UpdateStateThread.getInstance();
    }

    public static EmptyAccessibilityDelegate sEmptyAccessibilityDelegate = new EmptyAccessibilityDelegate();
    /**
     * Shared by all items; maps each convert view to the MistItem currently registered as its
     * attach listener.
     */
    public static Map sViewOnAttachStateChangeListenerMap = Collections.synchronizedMap(new HashMap());
}
