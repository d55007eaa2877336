/*
 * Lets MIST template events drive views and SPM logging by registering named actions on the item
 * controller. View-control actions receive a list of node keys and look up each view on the
 * event's item. They act only when the view has the expected type, and the action string fixed at
 * construction picks start or stop/pause. SPM actions receive a map carrying "spmId" and optional
 * "param", "extra", "rpcId" and "pos". They merge monitor params from the template model, its
 * extras and the event's "extra" map, in that order, before calling SpmMonitorWrap.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.flex.ItemController;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.paging.PagingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide some extra actions for common views, e.g.:
 * <ul>
 * <li>Animation controlling</li>
 * <li>SPM logging</li>
 * </ul>
 */
public class O2OItemController extends ItemController {
    /**
     * Both control classes that have factories are registered twice, once per action string, so
     * each registered instance reports a distinct name().
     */
    public O2OItemController(MistItem item) {
        super(item);
        registerAction(new SpmExposeAction());
        registerAction(new SpmMergeExposeAction());
        registerAction(new SpmClickAction());
        registerAction(GifControlAction.startGifAction());
        registerAction(GifControlAction.pauseGifAction());
        registerAction(VideoControlAction.startVideoAction());
        registerAction(VideoControlAction.stopVideoAction());
        registerAction(BubbleViewControlAction.startBubbleAction());
        registerAction(BubbleViewControlAction.stopBubbleAction());
        registerAction(new PagingAutoControlAction(PagingAutoControlAction.START));
        registerAction(new PagingAutoControlAction(PagingAutoControlAction.STOP));
    }

    /**
     * Template for actions that apply the same operation to several views. invoke handles the
     * lookup and subclasses only decide what to do with each view.
     */
    static abstract class AbsViewControlAction implements NodeAction {
        protected abstract void actionOnView(String nodeKey, View v, NodeEvent 
                event);

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(NodeEvent event, String eventType, Object param) {
            // A param that is not a List, including null, is ignored, and an empty list does
            // nothing; eventType is not consulted.
            if (param instanceof List) {
                // The cast is unchecked, so an element that is not a String fails with
                // ClassCastException when it is read below.
                List<String> keys = ((List<String>) param);
                for(int index = 0; index < keys.size(); index++ ) {
                    String key = keys.get(index);
                    // The looked-up view is passed as is. If no view matches the key it may be
                    // null, and the subclasses' instanceof checks then skip it.
                    actionOnView(key, event.context.item.getViewById(key), event);
                }
            }
        }
    }

    /**
     * Handle gif drawable controlling, this can help start or pause gif drawable.
     */
    static class GifControlAction extends AbsViewControlAction {

        static final String ACT_START_GIF = "startGif";

        static final String ACT_PAUSE_GIF = "pauseGif";

        /**
         * Holds one of the two ACT_ constants, which selects the branch in actionOnView and is
         * also returned as the action name.
         */
        String action;

        GifControlAction(String action) {
            this.action = action;
        }

        static GifControlAction pauseGifAction() {
            return new GifControlAction(ACT_PAUSE_GIF);
        }

        static GifControlAction startGifAction() {
            return new GifControlAction(ACT_START_GIF);
        }

        @Override
        protected void actionOnView(String nodeKey, View v, NodeEvent event) {
            // Only an ImageView whose current drawable is an APMGifDrawable is affected; static
            // images and other views are skipped.
            if (v instanceof ImageView) {
                Drawable image = ((ImageView) v).getDrawable();
                if (image instanceof APMGifDrawable) {
                    // For example, startGifAction() stores "startGif", so this branch calls
                    // startAnimation(); an unknown action string would do nothing.
                    if (ACT_START_GIF.equals(action)) {
                        ((APMGifDrawable) image).startAnimation();
                    } else if (ACT_PAUSE_GIF.equals(action)) {
                        ((APMGifDrawable) image).pauseAnimation();
                    }
                }
            }
        }

        @Override
        public String name() {
            return action;
        }
    }

    /**
     * Handle bubble controlling, this can help start or stop a bubbleView. <br/>
     * BubbleView referred here must implement {@link PlaybackController} interface.
     */
    static class BubbleViewControlAction extends AbsViewControlAction {

        static final String ACT_START_BUBBLE = "startBubble";

        static final String ACT_STOP_BUBBLE = "stopBubble";

        String action;

        BubbleViewControlAction(String action) {
            this.action = action;
        }

        static BubbleViewControlAction startBubbleAction() {
            return new BubbleViewControlAction(ACT_START_BUBBLE);
        }

        static BubbleViewControlAction stopBubbleAction() {
            return new BubbleViewControlAction(ACT_STOP_BUBBLE);
        }

        @Override
        protected void actionOnView(String nodeKey, View v, NodeEvent event) {
            // Only start() and stop() of PlaybackController are used here; pause() is never
            // called.
            if (v instanceof PlaybackController) {
                if (ACT_START_BUBBLE.equals(action)) {
                    ((PlaybackController) v).start();
                } else if (ACT_STOP_BUBBLE.equals(action)) {
                    ((PlaybackController) v).stop();
                }
            }
        }

        @Override
        public String name() {
            return action;
        }
    }

    /**
     * Handle video controlling, this can help start or stop a VideoView. <br/>
     * VideoView referred here must implement {@link PlaybackController} interface.
     */
    static class VideoControlAction  extends AbsViewControlAction {

        static final String ACT_START_VIDEO = "startVideo";

        static final String ACT_STOP_VIDEO = "stopVideo";

        String action;

        VideoControlAction(String action) {
            this.action = action;
        }


        static VideoControlAction startVideoAction() {
            return new VideoControlAction(ACT_START_VIDEO);
        }

        static VideoControlAction stopVideoAction() {
            return new VideoControlAction(ACT_STOP_VIDEO);
        }

        @Override
        protected void actionOnView(String nodeKey, View v, NodeEvent event) {
            // Same dispatch as the bubble action, with different action strings, so one
            // PlaybackController view can be driven by either name.
            if (v instanceof PlaybackController) {
                if (ACT_START_VIDEO.equals(action)) {
                    ((PlaybackController) v).start();
                } else if (ACT_STOP_VIDEO.equals(action)) {
                    ((PlaybackController) v).stop();
                }
            }
        }

        @Override
        public String name() {
            return action;
        }
    }

    /**
     * Starts or stops a PagingView's automatic paging for each listed node key.
     */
    static class PagingAutoControlAction extends AbsViewControlAction {

        static final String START = "startAutoPaging";

        static final String STOP = "stopAutoPaging";

        String action;
        /**
         * Any string other than START or STOP is accepted, but actionOnView then does nothing for
         * it.
         */
        public PagingAutoControlAction(String action) {
            this.action = action;
        }

        @Override
        protected void actionOnView(String nodeKey, View v, NodeEvent event) {
            // Views that are not PagingView, including a missing view, are skipped.
            if (v instanceof PagingView) {
                if (START.equals(action)) {
                    ((PagingView) v).startAutoRunner();
                } else if (STOP.equals(action)) {
                    ((PagingView) v).stopAutoRunner();
                }
            }
        }

        @Override
        public String name() {
            return action;
        }
    }

    /**
     * Reports an SPM exposure for the item, registered as "spmExposure".
     */
    static class SpmExposeAction implements NodeAction{


        @Override
        @SuppressWarnings("unchecked")
        public void invoke(NodeEvent event, String eventType, Object param) {
            if (param instanceof Map) {
                Map<String, Object> paramMap = (Map<String, Object>) param;
                // A missing "spmId" passes null on, while a non-String value throws
                // ClassCastException.
                String spmId = (String) paramMap.get("spmId");
                List<String> params = (List<String>) paramMap.get("param");
                TemplateModel model = event.context.item.getTemplateModel();
                Map<String, String> monitorParams = new HashMap<String, String>();
                // Monitor params from the model form the base layer and are copied only when the
                // model is a TemplateModelImpl.
                if (model instanceof TemplateModelImpl) {
                    Map<String, String> paramsInModel = ((TemplateModelImpl) model).obtainMonitorParams();
                    if (paramsInModel != null) {
                        monitorParams.putAll(paramsInModel);
                    }
                }
                // Extras overwrite model params with the same key, and each value is stringified,
                // so a null value becomes the text "null".
                Map<String, Object> paramsInExtra = model.getExtras();
                if (paramsInExtra != null) {
                    for (Map.Entry<String, Object> entry: paramsInExtra.entrySet()) {
                        monitorParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                // The event's "extra" map is merged last and wins. For example, model "a"->"1",
                // extras "a"->2 and extra "a"->"x" end as "a"->"x".
                Map<?, ?> eventParams = (Map<?, ?>) paramMap.get("extra");
                if (eventParams != null && !eventParams.isEmpty()) {
                    for (Map.Entry<?, ?> entry: eventParams.entrySet()) {
                        monitorParams.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                // A non-empty "param" list is passed as a varargs array. toArray fills the given
                // one-element array for a single entry and allocates a larger one otherwise.
                if (params != null && !params.isEmpty()) {
                    SpmMonitorWrap.behaviorExpose(event.view.getContext(), spmId, monitorParams, params.toArray(new String[1]));
                } else {
                    SpmMonitorWrap.behaviorExpose(event.view.getContext(), spmId, monitorParams);
                }
            }
        }

        @Override
        public String name() {
            return "spmExposure";
        }
    }

    /**
     * Reports a merged exposure keyed by spmId and rpcId, registered as "spmMergeExposure".
     */
    static class SpmMergeExposeAction implements NodeAction{


        @Override
        @SuppressWarnings("unchecked")
        public void invoke(NodeEvent event, String eventType, Object param) {
            if (param instanceof Map) {
                Map<String, Object> paramMap = (Map<String, Object>) param;
                String spmId = (String) paramMap.get("spmId");
                // An absent "rpcId" becomes the empty string, while a key present with a null
                // value stays null.
                String rpcId = paramMap.containsKey("rpcId")? (String) paramMap.get("rpcId") : "";
                TemplateModel model = event.context.item.getTemplateModel();
                Map<String, String> monitorParams = new HashMap<String, String>();
                if (model instanceof TemplateModelImpl) {
                    Map<String, String> paramsInModel = ((TemplateModelImpl) model).obtainMonitorParams();
                    if (paramsInModel != null) {
                        monitorParams.putAll(paramsInModel);
                    }
                }
                // Same three-layer merge as SpmExposeAction: model params, then stringified
                // extras, then the event's "extra" map.
                Map<String, Object> paramsInExtra = model.getExtras();
                if (paramsInExtra != null) {
                    for (Map.Entry<String, Object> entry: paramsInExtra.entrySet()) {
                        monitorParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                Map<?, ?> eventParams = (Map<?, ?>) paramMap.get("extra");
                if (eventParams != null && !eventParams.isEmpty()) {
                    for (Map.Entry<?, ?> entry: eventParams.entrySet()) {
                        monitorParams.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                // An absent "pos" defaults to 0. A present value must be an Integer, and a null
                // value fails when unboxed.
                int pos = paramMap.containsKey("pos")? (Integer) paramMap.get("pos") : 0;
                SpmMonitorWrap.mergeExpose(event.view.getContext(), spmId, rpcId,
                        monitorParams, pos);
            }
        }

        @Override
        public String name() {
            return "spmMergeExposure";
        }
    }

    /**
     * Same param merge as SpmExposeAction but reports a click via behaviorClick, registered as
     * "spmClick".
     */
    static class SpmClickAction implements NodeAction{
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(NodeEvent event, String eventType, Object param) {
            if (param instanceof Map) {
                Map<String, Object> paramMap = (Map<String, Object>) param;
                String spmId = (String) paramMap.get("spmId");
                List<String> params = (List<String>) paramMap.get("param");
                TemplateModel model = event.context.item.getTemplateModel();
                Map<String, String> monitorParams = new HashMap<String, String>();
                if (model instanceof TemplateModelImpl) {
                    Map<String, String> paramsInModel = ((TemplateModelImpl) model).obtainMonitorParams();
                    if (paramsInModel != null) {
                        monitorParams.putAll(paramsInModel);
                    }
                }
                Map<String, Object> paramsInExtra = model.getExtras();
                if (paramsInExtra != null) {
                    for (Map.Entry<String, Object> entry: paramsInExtra.entrySet()) {
                        monitorParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                Map<?, ?> eventParams = (Map<?, ?>) paramMap.get("extra");
                if (eventParams != null && !eventParams.isEmpty()) {
                    for (Map.Entry<?, ?> entry: eventParams.entrySet()) {
                        monitorParams.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                // With no "param" entries, the overload without extra strings is used.
                if (params != null && !params.isEmpty()) {
                    SpmMonitorWrap.behaviorClick(event.view.getContext(), spmId, monitorParams, params.toArray(new String[1]));
                } else {
                    SpmMonitorWrap.behaviorClick(event.view.getContext(), spmId, monitorParams);
                }
            }
        }

        @Override
        public String name() {
            return "spmClick";
        }
    }

}
