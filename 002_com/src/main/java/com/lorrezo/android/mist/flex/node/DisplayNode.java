/*
 * DisplayNode keeps one template node's parsed attributes next to its flex layout node, lays out a
 * tree of such nodes, and turns each result into either an Android View or a pooled NodeDrawable
 * for its host. Attribute values reach the fields through parsers looked up by key, with the
 * subclass hook tried before the shared static table. Layout must run before any view is built:
 * calculateLayout clears every layoutResult and rebuilds event keys top-down, runs the flex
 * layout, then copies results back down the tree. getView then reads layoutResult to size and
 * place the view, and paints background, borders and alpha before it wires listeners. Parent and
 * root links come from setParentNode, and event keys are built from the parent's key, so parents
 * must be updated before their children.
 */
package com.lorrezo.android.mist.flex.node;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.border.IBorderProvider;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.event.TemplateEventObject;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;
import com.lorrezo.android.mist.flex.node.container.DisplayContainerNode;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.flex.node.diff.Mutable;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.flex.node.pool.ViewComponent;
import com.lorrezo.android.mist.flex.node.pool.ViewReusePool;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.BackgroundUtil;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 基于 {@link DisplayFlexNode} 实现，一个 display 对应一个 node
 */
public class DisplayNode extends Mutable implements AttributeParserProvider, IContent, ViewReusePool.InstanceCreator {
    /**
     * Shared parser table keyed by attribute name. Structural keys map to the skipping parser, so
     * they never set a field here. Each name in NodeEventParser.KEYS gets a plain entry and a
     * "-once" entry, for example "on-tap" and "on-tap-once", giving six event entries from three
     * names.
     */
    static Map sAttributeParserMap = new HashMap() {{
        put("type", AttributeParser.SKIPPED_ATTRIBUTE_PARSER);
        put("children", AttributeParser.SKIPPED_ATTRIBUTE_PARSER);
        put("repeat", AttributeParser.SKIPPED_ATTRIBUTE_PARSER);
        put("vars", AttributeParser.SKIPPED_ATTRIBUTE_PARSER);
        put("class", AttributeParser.SKIPPED_ATTRIBUTE_PARSER);

        put("id", new ViewIdParser());
        put("style", new NodeStyleParser());
        put("view-class", new ViewClassParser());
        put("backing-view", new ViewClassParser());
        put("rasterize", new RasterizationParser());

        put("gone", new AttributeParser.SkippedAttributeParser());

        for (String key : NodeEventParser.KEYS) {
            put(key, new NodeEventParser());
        }
        for (String key : NodeEventParser.KEYS) {
            put(key + "-once", new NodeEventParser());
        }
    }};
    public final static int NOT_REPEAT = 255;
    protected static final boolean DEBUG_LAYOUT = false;
    /**
     * Cache of reflected generateLayoutParams methods, keyed by the parent ViewGroup's class and
     * shared by every node. It is filled lazily, and only after a lookup succeeds.
     */
    static HashMap sMethodMapForGenerateLayoutParams = new HashMap<>();
    public volatile long _token_ = 0;
    /**
     * Four extra distances read in the order left, top, right, bottom, which widen the touch area
     * in updateUserInteractions.
     */
    public FlexDimension[] enlargeSize;
    //原始属性，用于默认在template中触发OnBindListener
    public TemplateObject templateNode = new TemplateObject();
    /**
     * Copied from the display metrics at construction; multiplies layout units into pixels in
     * readNodeBoundsF and getViewContent.
     */
    public float density;
    public boolean rasterize = true;
    protected boolean isRoot = false;
    public Class viewClass;
    public Constructor constructor;
    /**
     * When non-null, setBackground builds a state-list drawable from it and backgroundColor is not
     * used.
     */
    public List stateInfoList;
    //attr
    public Integer backgroundColor = null;
    public Drawable backgroundDrawable = null;
    public int borderColor;
    /**
     * Null means square corners; passed unchanged to drawables and to border-providing views.
     */
    public float[] cornerRadius;
    /**
     * Null leaves the view's clickable state as the listeners set it; non-null forces it.
     */
    public Boolean userInteractionEnabled;
    public float alpha = 1f;
    public Boolean isAccessibilityElement = null;
    public String accessibilityLabel = null;
    public boolean clip;
    /**
     * Null from onBeforeLayout until onAfterLayout copies the flex result; reading bounds while it
     * is null yields an empty rect and a warning.
     */
    public volatile LayoutResult layoutResult;
    public String type;
    public String id;
    public DisplayFlexNode mFlexNode;
    /**
     * Event attribute name to TemplateEventObject, filled by NodeEventParser and read by
     * triggerTemplateEvent and updateUserInteractions.
     */
    public Map eventObjects = new HashMap();
    public long expComputeCost = 0;
    public boolean gone = false;
    public long textMeasureCost = 0;
    private DisplayNode parentNode;
    protected DisplayNode rootNode;
    private MistContext mistContext;
    /**
     * Path-like key that identifies this node's place in the tree. setNodeIndex clears it and
     * updateNodeEventKey rebuilds it.
     */
    private String nodeEventKey;
    /**
     * A negative repeatIndex drops the bracketed part of the event key.
     */
    private int nodeIndex, repeatIndex;
    public List<DisplayNode> mSubNodes;

    public DisplayNode(MistContext mistContext) {
        this(mistContext, false);
    }

    /**
     * mistContext must be non-null, because its display metrics are read here at once.
     */
    public DisplayNode(MistContext mistContext, boolean isLeaf) {
        this.mFlexNode = new DisplayFlexNode(isLeaf);
        this.mistContext = mistContext;
        density = mistContext.displayMetrics.density;
    }

    /**
     * The list is created on first use, so a node without children keeps mSubNodes null, and every
     * loop and getSubNode check for that. The child's parent link is not set here; setParentNode
     * does that.
     */
    public void addSubNode(DisplayNode subNode) {
        if (mSubNodes == null) {
            mSubNodes = new ArrayList<>();
        }

        mSubNodes.add(subNode);
    }

    public void appendExpressionComputeCost(long cost) {
        expComputeCost += cost;
    }

    public void appendTextMeasureCost(long cost) {
        textMeasureCost += cost;
    }

    /**
     * With a parent, the child's existing params are reused with the new size, or plain ones are
     * made; a non-root node's params are then converted through the parent's generateLayoutParams
     * so their type suits that parent. Without a parent, a root keeps its own params, and any
     * other node gets MistContainerView params.
     */
    public void applyLayoutParams(ViewGroup parent, View child) {
        Rect bounds = readNodeBounds(layoutResult);
        ViewGroup.LayoutParams layoutParams;
        int width = bounds.width();
        int height = bounds.height();
        if ((parent != null)) {
            layoutParams = child.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
            } else {
                layoutParams = new ViewGroup.LayoutParams(width, height);
            }
            if (!isRoot()) {
                layoutParams = generateLayoutParams(parent, layoutParams);
            }
        } else {
            if (isRoot() && child.getLayoutParams() != null) {
                layoutParams = child.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
            } else {
                layoutParams = new MistContainerView.LayoutParams(width, height);
            }
        }

        // Position is carried only by these two types. For bounds (10, 20, 110, 70), FrameLayout
        // params get width 100, height 50, leftMargin 10 and topMargin 20; any other params type
        // holds size alone.
        if (layoutParams instanceof MistContainerView.LayoutParams) {
            ((MistContainerView.LayoutParams) layoutParams).fillLayoutResult(bounds);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            lp.leftMargin = bounds.left;
            lp.topMargin = bounds.top;
        }

        child.setLayoutParams(layoutParams);
    }

    public void calculateLayout(ViewPortParam viewPortParam) {
        calculateLayoutInternal(viewPortParam);
    }

    /**
     * The order matters. onBeforeLayout clears the old results and rebuilds event keys across the
     * subtree, only this node's flex node is told to lay out, and onAfterLayout then reads each
     * node's result from its own flex node.
     */
    public void calculateLayoutInternal(ViewPortParam viewPortParam) {
        onBeforeLayout(viewPortParam);

        mFlexNode.layout(viewPortParam.width, viewPortParam.height, viewPortParam.scale);

        onAfterLayout(viewPortParam);
    }

    /**
     * for replacing DisplayNode, which has view-class or backing-view attr
     *
     * @param context android context to create a view
     * @return view instance
     */
    public View create(Context context) {
        View retView = null;
        // ViewClassParser sets both fields. If instantiation throws, the error is logged and
        // createView supplies the view instead.
        if ((viewClass != null) && (constructor != null)) {
            try {
                retView = (View) constructor.newInstance(new Object[]{context});
            } catch (Throwable e) {
                KbdLog.e("error occur while create view from view-class:" + viewClass, e);
            }
        }
        if (retView != null) {
            return retView;
        } else {
            return createView(context);
        }
    }

    /**
     * Left, top, width, height: Rect(10, 20, 110, 70) gives {10, 20, 100, 50}.
     */
    protected int[] createBoundsArray(Rect bounds) {
        return new int[]{bounds.left, bounds.top, bounds.width(), bounds.height()};
    }

    /**
     * The base returns a plain View. It is the fallback for create and the creator that
     * getCreateView uses.
     */
    protected View createView(Context context) {
        return new View(context);
    }

    /**
     * Depth-first: all children are destroyed before this node's own flex node.
     */
    public void destroy() {
        if (mSubNodes != null && !mSubNodes.isEmpty()) {
            for (DisplayNode subNode : mSubNodes) {
                subNode.destroy();
            }
        }
        mFlexNode.destroy();
    }

    /**
     * Every raw property is stored into templateNode and true is returned for any key.
     * updateUserInteractions later hands a non-empty templateNode to the bind listener.
     */
    public boolean filterRawProperty(String key, Object value) {
        templateNode.put(key, value);
        return true;
    }

    /**
     * getDeclaredMethod searches only the parent's exact class, so a class that inherits
     * generateLayoutParams without redeclaring it throws and falls to the chain below. The chain
     * tries MistContainerView, FrameLayout and RecyclerView params, and otherwise logs and returns
     * WRAP_CONTENT params.
     */
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup parent, ViewGroup.LayoutParams lp) {
        ViewGroup.LayoutParams retLp = null;
        Class c = parent.getClass();
        try {
            Method method = (Method) sMethodMapForGenerateLayoutParams.get(c);
            if (method == null) {
                method = c.getDeclaredMethod("generateLayoutParams", ViewGroup.LayoutParams.class);
                method.setAccessible(true);
                sMethodMapForGenerateLayoutParams.put(c, method);
            }
            retLp = (ViewGroup.LayoutParams) method.invoke(parent, lp);
        } catch (Exception e) {
            if (MistContainerView.class.isInstance(parent)) {
                retLp = new MistContainerView.LayoutParams(lp);
            } else if (FrameLayout.class.isInstance(parent)) {
                retLp = new FrameLayout.LayoutParams(lp);
            } else if (RecyclerView.class.isInstance(parent)) {
                retLp = new RecyclerView.LayoutParams(lp);
            } else {
                KbdLog.e("error occur while generateLayoutParams for ViewParent:" + parent, e);
                retLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return retLp;
    }

    @Override
    public AttributeParser getAttributeParser(String key) {
        // The subclass hook goes first so it can replace any shared entry; an unknown key yields
        // null.
        AttributeParser parser = getExtendsAttributeParser(key);
        if (parser == null) {
            parser = (AttributeParser) sAttributeParserMap.get(key);
        }
        return parser;
    }

    @Override
    public Object getContent(Context context, BaseContainer layoutHost) {
        //优化下针对base-view的节点，减少影响，不用rasterize的节点，非base-view的不做后续优化
        if (getClass() == DisplayNode.class && RasterizeSupport.isBaseSupport(this)) {
            // Only nodes of exactly this class, not subclasses, that pass the rasterize check are
            // drawn as a NodeDrawable. Every other node gets a fresh or pooled view with no
            // convertor.
            return getViewContent(context, layoutHost);
        } else {
            return getView(context, layoutHost, null);
        }
    }

    @Override
    public View getCreateView(Context context) {
        return createView(context);
    }

    protected AttributeParser getExtendsAttributeParser(String key) {
        return null;
    }

    public DisplayFlexNode getFlexNode() {
        return mFlexNode;
    }

    public MistContext getMistContext() {
        return mistContext;
    }

    public String getNodeEventKey() {
        return nodeEventKey;
    }

    public DisplayNode getParentNode() {
        return parentNode;
    }

    public DisplayNode getRootNode() {
        // A root returns itself; any other node returns the root cached by setParentNode.
        return isRoot ? this : rootNode;
    }

    public AttributeParserProvider getStyleAttributeParserProvider() {
        return null;
    }

    public DisplayNode getSubNode(int index) {
        // Returns null when there are no children, but an index out of range still throws from
        // List.get.
        return mSubNodes != null ? mSubNodes.get(index) : null;
    }

    public List getSubNodes() {
        return mSubNodes;
    }

    /**
     * @param context         app context
     * @param layoutHost      managed by layout host
     * @param reusedConvertor reused convertor
     * @return return a new view if no view can be reused
     */
    public View getView(Context context, ViewGroup layoutHost, View reusedConvertor) {
        // A given convertor wins over the host's reuse pool, and the pool is used only when the
        // host is a MistContainerView. Layout params are applied before the background because
        // setBackground reads their width and height.
        View retView = null;
        if (isReusable()) {
            if (reusedConvertor != null) {
                retView = reusedConvertor;
            } else if (layoutHost instanceof MistContainerView) {
                retView = ((MistContainerView) layoutHost).getViewReusePool().obtainView(context, this);
            }
            // Clickable is reset on reused views so they start unclickable. It is enabled again
            // only if this node's tap or long-press listener, or userInteractionEnabled, turns it
            // back on.
            if (retView != null && retView.isClickable()) {
                retView.setClickable(false);
            }
        }

        //对于实例化失败的情况，去创建
        if (retView == null) {
            retView = create(context);
        }

        // A non-empty id both registers the view with the item and becomes its tag.
        if (!TextUtils.isEmpty(id)) {
            mistContext.item.pushViewWithId(id, retView);
        }

        applyLayoutParams(layoutHost, retView);

        setBackground(retView);

        setBorders(retView);

        retView.setAlpha(alpha);

        if (!TextUtils.isEmpty(id)) {
            retView.setTag(id);
        }

        updateUserInteractions(retView, layoutHost);//更新交互状态

        return retView;
    }

    public Object getViewContent(Context context, BaseContainer layoutHost) {
        // A pooled drawable is taken when one is available, otherwise a new one is made. Border
        // settings come from the first border entry; a zero border with no corner radius clears
        // any border left from earlier use.
        NodeDrawable result = (NodeDrawable) ComponentPools.acquire(context, ViewComponent.get());
        if (result == null) {
            result = new NodeDrawable();
        }
        if (mFlexNode.border[0].isZero() && cornerRadius == null) {
            result.clearBorder();
        } else {
            result.setBorderInfo(mFlexNode.border[0].getValuePx(density), borderColor, cornerRadius);
        }
        result.mount(backgroundColor, readNodeBoundsF(layoutResult));
        result.setClip(clip);
        result.setClipChild(false);
        return result;
    }

    public boolean isReusable() {
        return true;
    }

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Names the kind of view this node produces: the loaded view-class when one is set, otherwise
     * viewTypeKey, which is View.class here.
     */
    public final Object key() {
        return viewClass != null ? viewClass : viewTypeKey();
    }

    public void onAfterLayout(ViewPortParam viewPortParam) {
        // The parent's result is copied before the recursion, mirroring the top-down order of
        // onBeforeLayout.
        layoutResult = getFlexNode().getLayoutResult();
        if (mSubNodes != null && !mSubNodes.isEmpty()) {
            for (DisplayNode subNode : mSubNodes) {
                subNode.onAfterLayout(viewPortParam);
            }
        }
    }

    public void onBeforeLayout(ViewPortParam viewPortParam) {
        // The key is rebuilt before the recursion, so each child builds its own key from the
        // parent's fresh key.
        updateNodeEventKey();

        layoutResult = null;
        if (mSubNodes != null && !mSubNodes.isEmpty()) {
            for (DisplayNode subNode : mSubNodes) {
                subNode.onBeforeLayout(viewPortParam);
            }
        }

    }

    public void parseNodeStyle(TemplateObject styleContainer) {
        // Goes through getAttributeParser, so a subclass hook can supply its own "style" parser.
        getAttributeParser("style").parse("style", styleContainer, this);
    }

    protected Rect readNodeBounds(LayoutResult layoutResult) {
        // Left and top are truncated while right and bottom are rounded: RectF(10.6, 20.4, 110.5,
        // 70.2) becomes Rect(10, 20, 111, 70).
        RectF rectF = readNodeBoundsF(layoutResult);
        return new Rect((int) rectF.left, (int) rectF.top, Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Positions are relative to the flex parent. Under a DisplayContainerNode its coordinatePoint
     * is added before scaling, so at density 2 an offset (5, 0) with position (10, 3) gives left
     * 30 and top 6. Any other parent scales the position alone and rounds top up.
     */
    public RectF readNodeBoundsF(LayoutResult layoutResult) {
        RectF retVal = null;
        if (layoutResult == null) {
            KbdLog.w("the node has been cleared!");
            retVal = new RectF(0, 0, 0, 0);
        } else {
            retVal = new RectF();
            int height = ViewGroup.LayoutParams.WRAP_CONTENT, width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (getParentNode() instanceof DisplayContainerNode) {
                DisplayContainerNode parentNode = (DisplayContainerNode) getParentNode();
                retVal.left = (parentNode.coordinatePoint.x + layoutResult.position[0]) * density;
                retVal.top = (parentNode.coordinatePoint.y + layoutResult.position[1]) * density;
            } else {
                retVal.left = layoutResult.position[0] * density;
                retVal.top = (int) Math.ceil(layoutResult.position[1] * density);
            }
            // 999998 marks an undefined size
            if ((Float.compare(layoutResult.size[0], 999998.0F)) != 0) {
                // Defined sizes are scaled and rounded: 50.3 units at density 2 gives 101 px.
                // Otherwise the span stays WRAP_CONTENT.
                width = Math.round(layoutResult.size[0] * density);
            }
            retVal.right = width + retVal.left;

            if ((Float.compare(layoutResult.size[1], 999998.0F)) != 0) {
                height = Math.round(layoutResult.size[1] * density);
            }
            retVal.bottom = retVal.top + height;
        }
        return retVal;
    }

    /**
     * A state list takes priority over a colour. A colour with corner radius or a positive border
     * becomes a rounded drawable sized from the layout params; otherwise a flat colour is set.
     * Neither case leaves the background untouched.
     */
    protected void setBackground(View retView) {
        ViewGroup.LayoutParams lp = retView.getLayoutParams();
        if (stateInfoList != null) {
            retView.setBackground(BackgroundUtil.createStateListDrawable(retView.getContext(), new int[]{lp.width, lp.height}, stateInfoList, cornerRadius));
        } else if (backgroundColor != null) {
            if (cornerRadius != null || mFlexNode.border[0].value > 0) {
                retView.setBackground(BackgroundUtil.createRoundedDrawable(retView.getContext(), new int[]{lp.width, lp.height}, backgroundColor, cornerRadius));
            } else {
                retView.setBackgroundColor(backgroundColor);
            }
        }
    }

    protected void setBorders(View retView) {
        // Only views that implement IBorderProvider take borders. The radius is set to null
        // explicitly, so a reused view drops earlier rounding.
        if (retView instanceof IBorderProvider) {
            IBorderProvider borderProvider = (IBorderProvider) retView;
            borderProvider.setBorder(mFlexNode.border[0].getValuePx(density), borderColor);
            if (cornerRadius != null) {
                borderProvider.setRoundedRadius(cornerRadius);
            } else {
                borderProvider.setRoundedRadius(null);
            }
        }
    }

    public void setNodeIndex(int nodeIndex, int repeatIndex) {
        this.nodeIndex = nodeIndex;
        this.repeatIndex = repeatIndex;
        // Clearing the key forces a rebuild; only updateNodeEventKey, run from onBeforeLayout,
        // sets it again.
        this.nodeEventKey = null;
    }

    public void setParentNode(DisplayNode parentNode) {
        this.parentNode = parentNode;
        // The root is taken from the parent's own root, so the parent's links must already be set;
        // a null parent makes this node a root.
        setRootNode(parentNode != null ? parentNode.getRootNode() : null);
    }

    public void setRootNode(DisplayNode rootNode) {
        if (rootNode == null) {
            // A previous rootNode value is kept but ignored, because getRootNode checks isRoot
            // first.
            isRoot = true;
        } else {
            isRoot = false;
            this.rootNode = rootNode;
        }
    }

    public void triggerTemplateEvent(View view, String eventKey, NodeEvent.NodeEventInvocationCallback nodeEventInvocationCallback) {
        // A missing handler returns quietly. A once-event is checked against the item under this
        // node's event key, so the same node path in the same item fires it a single time.
        TemplateEventObject eventObject = (TemplateEventObject) eventObjects.get(eventKey);
        if (eventObject == null) {
            return;
        }
        if ((eventObject.once) && (getMistContext().item.checkOnceEventTriggered(eventKey, getNodeEventKey()))) {
            return;
        }
        MistContext mistContext = getMistContext();
        // Copies the item's current expression state into the handler's context before invoking,
        // so the handler sees current values.
        eventObject.expressionContext.copyState(mistContext.item.getExpressionContext());
        NodeEvent.builder(mistContext).setExpressionContext(eventObject.expressionContext).setNode(this).setView(view).setEventObject(eventObject.eventObject).setCallback(nodeEventInvocationCallback).create(eventKey).invoke(view);
    }

    public void updateFlexNode() {
        mFlexNode.updateNativeNode();
    }

    protected void updateNodeEventKey() {
        // With parent key "(root)-(0)", nodeIndex 2 and repeatIndex 1 this gives
        // "(root)-(0)-(2[1])"; with repeatIndex -1 it gives "(root)-(0)-(2)".
        String parentKey = getParentNode() != null ? getParentNode().getNodeEventKey() : "(root)";
        if (repeatIndex >= 0) {
            nodeEventKey = String.format(Locale.US, "%s-(%d[%d])", parentKey, nodeIndex, repeatIndex);
        } else {
            nodeEventKey = String.format(Locale.US, "%s-(%d)", parentKey, nodeIndex);
        }
    }

    protected void updateUserInteractions(View retView, final ViewGroup layoutHost) {
        final ViewDelegate delegate;
        // Set by tap or long-press handlers or by an accessibility label; the hotspot below is
        // built only when it is true.
        boolean isTapEnabled = false;

        delegate = ViewDelegate.from(retView);

        /**
         * click
         */
        if ((eventObjects.containsKey("on-tap") || eventObjects.containsKey("on-tap-once"))) {
            isTapEnabled = true;
            retView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    NodeEvent.NodeEventInvocationCallback eventCallback = new NodeEvent.NodeEventInvocationCallback() {
                        @Override
                        public void onInvoke(Object object, String eventKey, Map paramsMap) {
                            // Env and its action listener may be absent; the click is forwarded
                            // only when both exist, along with the view's delegate.
                            if ((getMistContext().env != null) && (getMistContext().env.templateActionListener != null)) {
                                getMistContext().env.templateActionListener.onClick(delegate, paramsMap, null);
                            }
                        }
                    };

                    // The once variant fires before the plain one, and both may run on the same
                    // click.
                    triggerTemplateEvent(v, "on-tap-once", eventCallback);

                    triggerTemplateEvent(v, "on-tap", eventCallback);
                }
            });
        }

        // Applied after setOnClickListener, which makes the view clickable, so an explicit false
        // still wins.
        if (userInteractionEnabled != null) {
            retView.setClickable(userInteractionEnabled);
        }

        /**
         * long click
         */
        if (eventObjects.containsKey("on-long-pressed") || eventObjects.containsKey("on-long-pressed-once")) {
            isTapEnabled = true;
            retView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    triggerTemplateEvent(v, "on-long-pressed-once", null);
                    triggerTemplateEvent(v, "on-long-pressed", null);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        /**
         * utility attributes
         */

        if (!TextUtils.isEmpty(accessibilityLabel)) {
            // A label also counts toward isTapEnabled. An explicit FALSE swaps in the empty
            // accessibility delegate, and any other case resets the delegate to null so reused
            // views lose earlier settings.
            retView.setContentDescription(accessibilityLabel);
            isTapEnabled = true;
        } else if (isAccessibilityElement == Boolean.FALSE) {
            retView.setAccessibilityDelegate(MistItem.sEmptyAccessibilityDelegate);
        } else {
            retView.setAccessibilityDelegate(null);
        }

        /**
         * hotspot
         */
        if (isTapEnabled && enlargeSize != null && layoutHost != null) {
            // The view's box is widened by enlargeSize in pixels. Left 10, top 20, size 100 by 50
            // and 5 px on each side give Rect(5, 15, 115, 75). A ViewGroup holds a single
            // TouchDelegate, so a later enlarged child in the same host replaces an earlier one.
            final float density = getMistContext().displayMetrics.density;
            ViewGroup.LayoutParams param = retView.getLayoutParams();
            int left = 0, top = 0;

            if (param instanceof MistContainerView.LayoutParams) {
                left = ((MistContainerView.LayoutParams) param).left;
                top = ((MistContainerView.LayoutParams) param).top;
            } else if (param instanceof ViewGroup.MarginLayoutParams) {
                left = ((ViewGroup.MarginLayoutParams) param).leftMargin;
                top = ((ViewGroup.MarginLayoutParams) param).topMargin;
            }

            // Width and height come from the params set earlier by applyLayoutParams.
            int width = param.width, height = param.height;
            layoutHost.setTouchDelegate(new TouchDelegate(new Rect(left - enlargeSize[0].getValuePx(density), top - enlargeSize[1].getValuePx(density), left + width + enlargeSize[2].getValuePx(density), top + height + enlargeSize[3].getValuePx(density)), retView));
        }

        /**
         * bindListener attributes
         */
        Env manager = getMistContext().env;

        // The raw properties gathered by filterRawProperty go to the bind listener only when there
        // are some.
        if (!templateNode.isEmpty() && manager.onAttrBindListener != null) {
            manager.onAttrBindListener.onBind(manager.packageName, delegate, templateNode, null);
        }

        /**
         * on-display
         */
        if (eventObjects.containsKey("on-display-once")) {
            triggerTemplateEvent(retView, "on-display-once", null);
        }
        if (eventObjects.containsKey("on-display")) {
            triggerTemplateEvent(retView, "on-display", null);
        }
    }

    public Object viewTypeKey() {
        // The base kind of view, used by key when no view-class is loaded.
        return View.class;
    }

    /**
     * The space a node tree is laid out in: its width and height, and scale, the display
     * density the layout runs at.
     */
    public static class ViewPortParam {
        public float width;
        public float height;
        public float scale;

        public ViewPortParam(float width, float height, float scale) {
            this.width = width;
            this.height = height;
            this.scale = scale;
        }
    }

    /** "id": the node's id, as text. */
    public static class ViewIdParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String name, Object value, DisplayNode node) {
            // Non-string values are turned into text, so 12 becomes "12"; null clears the id.
            node.id = value != null ? String.valueOf(value) : null;
        }
    }

    /**
     * "view-class" and "backing-view": the class of the view that stands for the node, loaded
     * through the host's class loader, with its (Context) constructor for create(Context).
     */
    public static class ViewClassParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String name, Object value, DisplayNode node) {
            // Values that are not strings, and empty strings, leave both fields unchanged.
            if (!(value instanceof String) || TextUtils.isEmpty((String) value)) {
                return;
            }
            try {
                Class cls = MistCore.getInstance().getConfig().getClientInfoProvider()
                        .getClassLoader(node.getMistContext().env).loadClass((String) value);
                node.viewClass = cls;
                // getConstructor finds only a public constructor whose single parameter is a
                // Context.
                node.constructor = cls.getConstructor(Context.class);
            } catch (Throwable e) {
                KbdLog.e("error occur while load view-class:" + value, e);
            }
        }
    }

    /** "rasterize": whether the node may be drawn flat into its host instead of as a view. */
    public static class RasterizationParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String name, Object value, DisplayNode node) {
            // A Boolean is taken as is, and a string is parsed with the current value as its
            // default; any other type is ignored.
            if (value instanceof Boolean) {
                node.rasterize = ((Boolean) value).booleanValue();
            } else if (value instanceof String) {
                node.rasterize = FlexParseUtil.parseBoolean((String) value, node.rasterize);
            }
        }
    }

    /**
     * An event attribute: the handler is kept with a copy of the item's expression context, and
     * a key ending in "-once" fires once only.
     */
    public static class NodeEventParser implements AttributeParser<DisplayNode> {
        public static final String[] KEYS = {"on-tap", "on-long-pressed", "on-display"};

        @Override
        public void parse(String name, Object value, DisplayNode node) {
            // A repeated name replaces the earlier handler. The once flag comes only from the
            // "-once" suffix.
            node.eventObjects.put(name, new TemplateEventObject(node.getMistContext(), value, name.endsWith("-once")));
        }
    }
}
