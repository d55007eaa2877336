/*
 * Turns a template object tree into a tree of DisplayNode instances. fromTemplateNode starts a
 * recursive buildNode that does the following for each template node: it pushes the node's vars
 * into the shared ExpressionContext and drops the node when gone evaluates to true. It then picks
 * and instantiates a node class from type, fires on-create, and applies class styles, attributes
 * and children before popping the vars again. Children are built by recursion through the same
 * buildNode, optionally once per repeat element with _index_ and _item_ pushed, so each level sees
 * its ancestors' variables. The static type map, constructor cache and add-on stub names are
 * shared by all builders.
 */
package com.lorrezo.android.mist.flex.node;

import android.text.TextUtils;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.addon.AddonNodeStub;
import com.lorrezo.android.mist.flex.node.addon.BlankAddonNodeStub;
import com.lorrezo.android.mist.flex.node.addon.DisplayAddonNode;
import com.lorrezo.android.mist.flex.node.button.DisplayButtonNode;
import com.lorrezo.android.mist.flex.node.container.DisplayContainerNode;
import com.lorrezo.android.mist.flex.node.image.DisplayImageNode;
import com.lorrezo.android.mist.flex.node.paging.DisplayPagingNode;
import com.lorrezo.android.mist.flex.node.scroll.DisplayScrollNode;
import com.lorrezo.android.mist.flex.node.text.DisplayTextNode;
import com.lorrezo.android.mist.flex.template.TemplateElement;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.flex.template.TemplateObjectArray;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.TemplateExpressionUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DisplayNodeBuilder {
    public static boolean DEBUG_COMPUTE_TIME = false;

    /**
     * Maps the type strings a template may use to built-in node classes. createNodeInstance checks
     * this map before the add-on registry, so a registered add-on name equal to one of these keys
     * is never used.
     */
    private static HashMap builtinNodeTypes = new HashMap() {{
        put("container", DisplayContainerNode.class);
        put("scroll", DisplayScrollNode.class);
        put("text", DisplayTextNode.class);
        put("button", DisplayButtonNode.class);
        put("image", DisplayImageNode.class);
        put("paging", DisplayPagingNode.class);
        put("line", DisplayLineNode.class);
    }};
    /**
     * Keyed by node class and holding its public (MistContext) constructor, so the reflective
     * lookup happens once per class across all builds.
     */
    private static HashMap constructorCache = new HashMap();
    /**
     * Maps an add-on type name to the fully qualified name of an AddonNodeStub class; filled by
     * registerAddonNodeStub.
     */
    private static HashMap addonNodeStubs = new HashMap();
    private long computeTime = 0L;
    private DisplayNode node;
    private TemplateObject template;
    /**
     * Keys this builder pushed into the expression context, kept so popVariables can remove
     * exactly those once the subtree is built.
     */
    private List pushedVariables = null;
    /**
     * Raw children value from the template. It is set in createNodeInstance, where it also decides
     * the container fallback, and read by addChildNodes.
     */
    private Object children;

    private DisplayNodeBuilder(TemplateObject displayNode) {
        this.template = displayNode;
    }

    /**
     * Builds one node and its subtree, returning null when the node is gone or its instance cannot
     * be created. Every path pops the vars it pushed, so siblings never see them.
     */
    private static DisplayNode buildNode(ExpressionContext expressionContext, MistContext mistContext, DisplayNode parentNode, TemplateObject displayNode) {
        DisplayNodeBuilder builder = new DisplayNodeBuilder(displayNode);
        boolean build_success = true;
        TemplateElement vars = (TemplateElement) builder.template.getValueAt("vars");
        // vars may be a single object or an array of objects. Entries are pushed in iteration
        // order and each key is recorded, repeats included, so it is popped as many times as it
        // was pushed.
        if (vars != null && !vars.isEmpty()) {
            builder.pushedVariables = new ArrayList();

            if (vars instanceof TemplateObject) {
                for (Map.Entry entry : (Set<Map.Entry>) ((TemplateObject) vars).entrySet()) {
                    System.nanoTime();
                    Object x = entry.getValue();
                    // Lambda nodes are pushed unevaluated so they can be called later; any other
                    // value is computed now against the current context.
                    if (x instanceof LambdaExpressionNode) {
                        expressionContext.pushVariableWithKey((String) entry.getKey(), x);
                    } else {
                        expressionContext.pushVariableWithKey((String) entry.getKey(), TemplateExpressionUtil.computeExpression(entry.getValue(), expressionContext));
                    }
                    builder.pushedVariables.add(entry.getKey());
                }
            } else if (vars instanceof TemplateObjectArray) {
                Iterator iterator = ((TemplateObjectArray) vars).iterator();
                while (iterator.hasNext()) {
                    TemplateObject tempObj = (TemplateObject) iterator.next();
                    for (Map.Entry entry : (Set<Map.Entry>) tempObj.entrySet()) {
                        System.nanoTime();
                        Object x = entry.getValue();
                        if (x instanceof LambdaExpressionNode) {
                            expressionContext.pushVariableWithKey((String) entry.getKey(), x);
                        } else {
                            expressionContext.pushVariableWithKey((String) entry.getKey(), TemplateExpressionUtil.computeExpression(entry.getValue(), expressionContext));
                        }
                        builder.pushedVariables.add(entry.getKey());
                    }
                }
            }
        }

        Object goneX = builder.template.getValueAt("gone");

        System.nanoTime();
        Object goneV = TemplateExpressionUtil.computeExpression(goneX, expressionContext);
        // Only a Boolean true or the string "true" hides the node; any other result lets it build.
        if (goneV != null && Boolean.TRUE.equals(goneV) || "true".equals(goneV)) {
            build_success = false;
        }

        if (build_success) {
            try {
                builder.createNodeInstance(expressionContext, mistContext);
            } catch (Throwable e) {
                builder.popVariables(expressionContext);
                return null;
            }
            // The node starts with the item's rasterize flag; addChildNodes may clear it as
            // children are added.
            builder.node.rasterize = mistContext.item.isRasterize();
            builder.node.setParentNode(parentNode);

            // on-create fires after the node has its parent but before styles, attributes and
            // children are applied.
            if (builder.template.containsKey("on-create")) {
                TemplateObject eventObj = (TemplateObject) builder.template.getValueAt("on-create");
                NodeEvent.builder(mistContext).setExpressionContext(expressionContext).setEventObject(eventObj)
                        .setNode(builder.node).create("on-create").invoke(builder.node);
            }

            DisplayNodeBuilder built;
            // Styles are applied before attributes, then children are built while this node's vars
            // are still pushed. The finally pops the vars even if one of these steps throws, and
            // the exception then reaches the caller.
            try {
                built = builder.applyStyles(mistContext).applyAttributes(expressionContext)
                        .addChildNodes(expressionContext, mistContext);
            } finally {
                builder.popVariables(expressionContext);
            }
            // Runs only after all children were added, so the flex node is updated with the full
            // subtree.
            built.node.updateFlexNode();
            return built.node;
        } else {
            builder.popVariables(expressionContext);
            return null;
        }
    }

    /**
     * Walks every key of the template, structural ones such as type or children included, and
     * dispatches by the parser the node returns for that key.
     */
    private DisplayNodeBuilder applyAttributes(ExpressionContext expressionContext) {
        Set<Map.Entry> attributes = template.entrySet();
        for (Map.Entry entry : attributes) {
            String key = (String) entry.getKey();
            AttributeParser parser = node.getAttributeParser(key);
            if (parser instanceof AttributeParser.SkippedAttributeParser) {
                // skipped attributes are not applied to the node
            } else if (parser instanceof DisplayNode.NodeEventParser) {
                Object value = entry.getValue();
                // Event values given as expressions are evaluated first, and a null result is only
                // logged. Literal event values go to the parser as they are.
                if (value instanceof ExpressionNode) {
                    Object v = TemplateExpressionUtil.computeExpression(value, expressionContext);
                    if (v != null) {
                        parser.parse(key, v, node);
                    } else {
                        KbdLog.d("event is null.");
                    }
                } else if (value != null) {
                    parser.parse(key, value, node);
                }
            } else {
                Object value = TemplateExpressionUtil.computeExpression(entry.getValue(), expressionContext);
                // Every computed value is offered to filterRawProperty before parsing. Its result
                // only decides whether a missing parser is logged in debug mode.
                boolean found = node.filterRawProperty(key, value);
                if (parser != null) {
                    parser.parse(key, value, node);
                } else if (!found && MistCore.getInstance().isDebug()) {
                    KbdLog.d("cannot find the parser for attribute '" + key + "'.");
                }
            }
        }
        return this;
    }

    /**
     * Resolves the node class in this order: built-in type, registered add-on type, then a
     * container if the template has children, else a plain DisplayNode. For example, an unknown
     * type "foo" with children yields a DisplayContainerNode whose type field is still "foo".
     */
    private DisplayNodeBuilder createNodeInstance(ExpressionContext expressionContext, MistContext mistContext) {
        Object typeObj = template.getValueAt("type");
        children = template.getValueAt("children");
        System.nanoTime();
        if (typeObj instanceof ExpressionNode) {
            // A type expression must compute to a String; otherwise the cast below throws, and
            // buildNode catches that as a creation failure.
            typeObj = ((ExpressionNode) typeObj).compute(expressionContext).value;
        } else if (typeObj == null) {
            typeObj = "";
        }
        String nodeType = (String) typeObj;

        Class clazz = null;
        if (!TextUtils.isEmpty(nodeType)) {
            if (builtinNodeTypes.containsKey(nodeType)) {
                clazz = (Class) builtinNodeTypes.get(nodeType);
            } else if (addonNodeStubs.containsKey(nodeType)) {
                clazz = DisplayAddonNode.class;
            }
        }
        if (clazz == null) {
            if (children != null) {
                clazz = DisplayContainerNode.class;
            } else {
                clazz = DisplayNode.class;
            }
        }
        try {
            // The stub class name is loaded on every build. If loading fails or the class is not
            // an AddonNodeStub, the error is logged and a BlankAddonNodeStub is used instead.
            if (clazz == DisplayAddonNode.class) {
                String addonNodeStubName = (String) addonNodeStubs.get(nodeType);

                try {
                    Class stub = Class.forName(addonNodeStubName);
                    Class cls = stub.asSubclass(AddonNodeStub.class);
                    node = new DisplayAddonNode(mistContext, cls);
                } catch (Throwable e) {
                    KbdLog.e("error occur while find class for AddonNodeStub:" + addonNodeStubName, e);
                    node = new DisplayAddonNode(mistContext, BlankAddonNodeStub.class);
                }
            } else {
                Constructor constructor = null;
                if (constructorCache.containsKey(clazz)) {
                    constructor = (Constructor) constructorCache.get(clazz);
                } else {
                    // Each non-add-on node class needs a public constructor taking only a
                    // MistContext.
                    constructor = clazz.getConstructor(new Class[]{MistContext.class});
                    constructorCache.put(clazz, constructor);
                }
                node = (DisplayNode) constructor.newInstance(new Object[]{mistContext});
            }
        } catch (Throwable e) {
            // Any reflection failure becomes a RuntimeException naming the type, which buildNode
            // turns into a null node.
            throw new RuntimeException("Error occur while create DisplayNode instance, type=" + nodeType, e);
        }
        node.type = nodeType;
        return this;
    }

    /**
     * class may be one style name, applied only when the item's styles contain it, or a list of
     * names applied in list order.
     */
    private DisplayNodeBuilder applyStyles(MistContext mistContext) {
        TemplateObject templateStyle = mistContext.item.getStyles();
        if (templateStyle != null && !templateStyle.isEmpty()) {
            Object classV = template.getValueAt("class");
            if (classV instanceof String && templateStyle.containsKey(classV)) {
                TemplateObject styleObject = (TemplateObject) templateStyle.getValueAt((String) classV);
                node.parseNodeStyle(styleObject);
            } else if (classV instanceof List) {
                for (String className : (List<String>) classV) {
                    TemplateObject styleObject = (TemplateObject) templateStyle.getValueAt(className);
                    node.parseNodeStyle(styleObject);
                }
            }
        }
        return this;
    }

    /**
     * Pops each recorded key once, in push order; nothing happens when no vars were pushed.
     */
    private DisplayNodeBuilder popVariables(ExpressionContext expressionContext) {
        if (pushedVariables != null && !pushedVariables.isEmpty()) {
            for (String key : (List<String>) pushedVariables) {
                expressionContext.popVariableWithKey(key);
            }
        }
        return this;
    }

    /**
     * children is cast to a TemplateObjectArray. Entries that are expressions are computed first,
     * and entries that are not then TemplateObjects are skipped, while i keeps counting template
     * positions.
     */
    private DisplayNodeBuilder addChildNodes(ExpressionContext expressionContext, MistContext mistContext) {

        if (this.children != null) {
            int size;
            TemplateObjectArray childList = (TemplateObjectArray) this.children;
            for (int i = 0; i < childList.size(); i++) {
                TemplateObject eachNodeObj = null;
                Object valueAt = childList.getValueAt(i);
                if (valueAt instanceof ExpressionNode) {
                    System.nanoTime();
                    valueAt = TemplateExpressionUtil.computeExpression(valueAt, expressionContext);
                }
                if (valueAt instanceof TemplateObject) {
                    eachNodeObj = (TemplateObject) valueAt;
                } else {
                    continue;
                }
                boolean hasRepeat = false;
                List items = null;
                // repeat sets how many times the child is built. A Number gives a count with no
                // items, and a literal array or a computed List or Object array gives one build
                // per element. A computed null gives no builds, any other computed value is a
                // single item, and a repeat of another literal kind builds once with a null item.
                if (eachNodeObj.containsKey("repeat")) {
                    hasRepeat = true;
                    Object repeatList = eachNodeObj.getValueAt("repeat");
                    if (repeatList instanceof Number) {
                        size = ((Number) repeatList).intValue();
                    } else if (repeatList instanceof TemplateObjectArray) {
                        items = (List) repeatList;
                        size = items.size();
                    } else if (repeatList instanceof ExpressionNode) {
                        System.nanoTime();
                        Value value = ((ExpressionNode) repeatList).compute(expressionContext);
                        if (value == null) {
                            KbdLog.w("exp$> repeat obj is null.");
                            size = 0;
                        } else if (value.value instanceof Number) {
                            size = ((Number) value.value).intValue();
                        } else if (value.value instanceof List) {
                            items = (List) value.value;
                            size = items.size();
                        } else if (value.value != null && value.value.getClass().isArray()) {
                            items = Arrays.asList((Object[]) value.value);
                            size = items.size();
                        } else if (value.value != null) {
                            items = Collections.singletonList(value.value);
                            size = 1;
                        } else {
                            size = 0;
                        }
                    } else {
                        size = 1;
                    }
                } else {
                    size = 1;
                }
                if (hasRepeat) {
                    int nodeIndex = 0;
                    // For example, repeat items [a, b, c] where the build for b is gone gives
                    // nodes for a and c with _index_ 0 and 1, because nodeIndex only advances on a
                    // built node. _item_ is null when repeat was a count.
                    for (int element = 0; element < size; ++element) {
                        expressionContext.pushVariableWithKey("_index_", nodeIndex);
                        String eventObj = "_item_";
                        Object eventV = null;
                        if (items != null) {
                            eventV = items.get(element);
                        }
                        expressionContext.pushVariableWithKey(eventObj, eventV);
                        DisplayNode subNode = buildNode(expressionContext, mistContext, this.node, eachNodeObj);
                        if (subNode != null) {
                            // Records the template position i and the index among the built
                            // repeats.
                            subNode.setNodeIndex(i, nodeIndex);

                            this.node.addSubNode(subNode);
                            // The parent stays rasterized only while each added child is
                            // supported; once false, it stays false for later children.
                            this.node.rasterize = this.node.rasterize ? RasterizeSupport.isSupport(subNode) : false;
                            ++nodeIndex;
                        }
                        // Popped per element, so the next repeat and later siblings don't see this
                        // element's values.
                        expressionContext.popVariableWithKey("_index_");
                        expressionContext.popVariableWithKey("_item_");
                    }
                } else {
                    DisplayNode subNode = buildNode(expressionContext, mistContext, this.node, eachNodeObj);
                    if (subNode != null) {
                        // -1 marks a child that was not built from repeat.
                        subNode.setNodeIndex(i, -1);
                        this.node.addSubNode(subNode);
                        this.node.rasterize = this.node.rasterize ? RasterizeSupport.isSupport(subNode) : false;
                    }
                }
            }
        }
        return this;
    }

    /**
     * Entry point that builds a root with no parent, creating a fresh ExpressionContext when none
     * is given. It returns null if the root is gone or cannot be created.
     */
    public static DisplayNode fromTemplateNode(MistContext mistContext, TemplateObject templateObject, ExpressionContext expressionContext) {
        if (expressionContext == null) {
            expressionContext = new ExpressionContext();
        }
        return DisplayNodeBuilder.buildNode(expressionContext, mistContext, null, templateObject);
    }

    /**
     * Registers the class name, not the class itself. It is resolved by Class.forName when a node
     * of that type is built, and a later call for the same type replaces it.
     */
    public static void registerAddonNodeStub(String nodeType, String addonNode) {
        addonNodeStubs.put(nodeType, addonNode);
    }
}
