/*
 * Holds the flex layout style of one node on the Java side and pairs it with a native layout node
 * that the constructor creates through JNI. Callers set style fields through setters or
 * fillMultiValue, hand the node to FlexNodeOperator with updateNativeNode, send the child handles
 * with updateChildrenNativeNode, then call layout and read getLayoutResult. The children list and
 * the parentNode links form the tree that clone copies recursively. The native handle must stay
 * non-zero between creation and destroy, which frees it once.
 */
package com.lorrezo.android.mist.flex.node;

import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个类表示一个flex节点
 */
public class DisplayFlexNode implements Cloneable {

    /**
     * Alignment values, used by the defaults of alignItems, alignSelf, alignContent and
     * justifyContent; FLEX_INHERIT is only the default of alignSelf.
     */
    public static final int FLEX_INHERIT = 0;
    public static final int FLEX_STRETCH = 1;
    public static final int FLEX_START = 2;
    public static final int FLEX_CENTER = 3;
    public static final int FLEX_END = 4;
    public static final int FLEX_SPACE_BETWEEN = 5;
    public static final int FLEX_SPACE_AROUND = 6;
    public static final int FLEX_BASELINE = 7;

    /**
     * Values for the wrap field.
     */
    public static final int FLEX_NO_WRAP = 0;
    public static final int FLEX_WRAP = 1;
    public static final int FLEX_WRAP_REVERSE = 2;

    /**
     * Values for the direction field.
     */
    public static final int DIRECTION_HORIZONTAL = 0;
    public static final int DIRECTION_VERTICAL = 1;
    public static final int DIRECTION_HORIZONTAL_REVERSE = 2;
    public static final int DIRECTION_VERTICAL_REVERSE = 3;

    static {
        // Runs when the class loads, so the library is present before the constructor first calls
        // nativeCreateFlexNode.
        System.loadLibrary("flexlayout");
    }

    /**
     * Handle of the native node; it is 0 once destroy has freed it, and destroy checks for 0 so
     * the node is not freed twice.
     */
    long nativeFlexNode;
    /**
     * Set by the single-argument addChild and by clone, not by addChild(int, DisplayFlexNode).
     */
    DisplayFlexNode parentNode;

    public boolean fixed = false;
    public int wrap = FLEX_NO_WRAP;
    public int direction = DIRECTION_HORIZONTAL;
    public int alignItems = FLEX_STRETCH;
    public int alignSelf = FLEX_INHERIT;
    public int alignContent = FLEX_STRETCH;
    public int justifyContent = FLEX_START;
    public FlexDimension flexBasis = FlexDimension.AUTO();
    public float flexGrow = 0;
    public float flexShrink = 1;
    /**
     * Two entries, one per axis, as with minSize and maxSize below.
     */
    public FlexDimension[] size = new FlexDimension[] { FlexDimension.AUTO(), FlexDimension.AUTO() };
    public FlexDimension[] minSize = new FlexDimension[] { FlexDimension.ZERO(), FlexDimension.ZERO() };
    public FlexDimension[] maxSize = new FlexDimension[] { FlexDimension.UNDEFINED(), FlexDimension.UNDEFINED() };
    /**
     * Six-entry arrays built by the init methods; setBorder and fillMultiValue touch only indices
     * 0 to 3.
     */
    public FlexDimension[] margin;
    public FlexDimension[] padding;
    public FlexDimension[] border;
    public FlexDimension spacing = FlexDimension.ZERO();
    public int lines = 0;
    public int itemsPerLine = 0;
    public FlexDimension lineSpacing = FlexDimension.ZERO();

    public interface IMeasure {
        float[] onMeasure(float width, float height);
        float onBaseline(float width, float height);
    }

    /**
     * Kept so that clone can create a native node of the same kind.
     */
    private boolean isLeaf = false;
    /**
     * Raw list created lazily by addChild; null means the node has no children.
     */
    private List children;
    private IMeasure measureImpl;

    public DisplayFlexNode(boolean isLeaf) {
        // The native node is created first and receives this object, before the margin, padding
        // and border arrays exist.
        this.nativeFlexNode = nativeCreateFlexNode(this, isLeaf);
        this.isLeaf = isLeaf;
        initMargin();
        initPadding();
        initBorder();
    }

    public void setLineSpacing(FlexDimension lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSpacing(FlexDimension space) {
        this.spacing = space;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setItemsPerLine(int items) {
        this.itemsPerLine = items;
    }

    public void initMargin() {
        // Indices 0 to 3 start at zero and indices 4 and 5 start undefined; initPadding and
        // initBorder build the same layout.
        margin = new FlexDimension[] {
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.UNDEFINED(),
                FlexDimension.UNDEFINED()
        };
    }

    public void initPadding() {
        padding = new FlexDimension[] {
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.UNDEFINED(),
                FlexDimension.UNDEFINED()
        };
    }

    public void initBorder() {
        border = new FlexDimension[] {
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.ZERO(),
                FlexDimension.UNDEFINED(),
                FlexDimension.UNDEFINED()
        };
    }

    public void setMeasureImpl(IMeasure measureImpl) {
        this.measureImpl = measureImpl;
    }

    /**
     * With no IMeasure set, the offered size comes back unchanged, e.g. (100, 50) gives {100, 50}.
     */
    public float[] measure(float width, float height) {
        if (measureImpl != null) {
            return measureImpl.onMeasure(width, height);
        } else {
            return new float[]{width, height};
        }
    }

    /**
     * Returns 0 when no IMeasure is set.
     */
    public float baseline(float width, float height) {
        float baseline = 0;
        if(measureImpl != null){
            baseline = measureImpl.onBaseline(width,height);
        }
        return baseline;
    }

    /**
     * Copies only style fields; the native handle, children, parentNode, isLeaf and measureImpl of
     * this node stay as they are.
     */
    public void copy(DisplayFlexNode src) {
        this.fixed = src.fixed;
        this.wrap = src.wrap;
        this.direction = src.direction;
        this.alignItems = src.alignItems;
        this.alignSelf = src.alignSelf;
        this.alignContent = src.alignContent;
        this.justifyContent = src.justifyContent;
        this.flexBasis = src.flexBasis;
        this.flexGrow = src.flexGrow;
        this.flexShrink = src.flexShrink;
        this.size = FlexDimension.cloneArray(src.size);
        this.minSize = FlexDimension.cloneArray(src.minSize);
        this.maxSize = FlexDimension.cloneArray(src.maxSize);
        this.margin = FlexDimension.cloneArray(src.margin);
        this.padding = FlexDimension.cloneArray(src.padding);
        this.border = FlexDimension.cloneArray(src.border);
        this.lines = src.lines;
        this.itemsPerLine = src.itemsPerLine;
        // If a clone throws, the error is logged and spacing and lineSpacing keep their previous
        // values.
        try {
            this.spacing = src.spacing.clone();
            this.lineSpacing = src.lineSpacing.clone();
        } catch (CloneNotSupportedException e) {
            KbdLog.e("error occur while copy FlexNode", e);
        }

    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setWrap(int wrap) {
        this.wrap = wrap;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMaxSize(FlexDimension[] maxSize) {
        this.maxSize = maxSize;
    }

    public void setMinSize(FlexDimension[] minSize) {
        this.minSize = minSize;
    }

    public void setSize(FlexDimension[] size) {
        this.size = size;
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
    }

    public void setAlignSelf(int alignSelf) {
        this.alignSelf = alignSelf;
    }

    public void setAlignContent(int alignContent) {
        this.alignContent = alignContent;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
    }

    public void setFlexBasis(FlexDimension flexBasis) {
        this.flexBasis = flexBasis;
    }

    public void setFlexGrow(float flexGrow) {
        this.flexGrow = flexGrow;
    }

    public void setFlexShrink(float flexShrink) {
        this.flexShrink = flexShrink;
    }

    public void setMargin(FlexDimension[] margin) {
        this.margin = margin;
    }

    public void setPadding(FlexDimension[] padding) {
        this.padding = padding;
    }

    public void setBorder(FlexDimension border) {
        // Writes type and value into the existing objects at indices 0 to 3, leaving indices 4 and
        // 5 as they were.
        for (int i = 0; i < 4; i++) {
            this.border[i].type = border.type;
            this.border[i].value = border.value;
        }
    }

    void fillMultiValue(Object obj, FlexDimension[] values) {
        fillMultiValue(obj, values, true);
    }

    /**
     * A Number sets indices 0 to 3 to type 0 with that value; when includeNotSet is false, only
     * entries still at type 0 and value 0 are overwritten. A String is split on single spaces. One
     * token is applied to all four entries. Two tokens put the second into 0 and 2 and the first
     * into 1 and 3, so "10 20" gives 20 at 0 and 2 and 10 at 1 and 3. Four tokens are rotated as
     * shown below. Any other token count leaves values unchanged.
     */
    void fillMultiValue(Object obj, FlexDimension[] values, boolean includeNotSet) {
        if (obj instanceof Number) {
            for (int i = 0; i < 4; i++) {
                // a value of type 0 that is still zero counts as not set yet
                boolean zeroInclude = values[i].type == 0 && Float.compare(0, values[i].value) == 0;
                if (includeNotSet || zeroInclude) {
                    values[i].type = 0;
                    values[i].value = ((Number) obj).floatValue();
                }
            }
        } else if (obj instanceof String) {
            // Repeated spaces produce empty tokens, so "1  2" yields three tokens and is ignored.
            String[] arrays = ((String) obj).split(" ");
            if (arrays.length == 1) {
                FlexDimension fd = FlexParseUtil.parseDimension((String) obj, null);
                for (int i = 0; i < 4; i++) {
                    values[i].type = fd.type;
                    values[i].value = fd.value;
                }
                return;
            }
            if (arrays.length == 2) {
                FlexDimension[] fds = new FlexDimension[2];
                fds[0] = FlexParseUtil.parseDimension(arrays[1], null);
                fds[1] = FlexParseUtil.parseDimension(arrays[0], null);
                for (int i = 0; i < 2; i++) {
                    values[i].type = fds[i].type;
                    values[i].value = fds[i].value;
                    values[i + 2].type = fds[i].type;
                    values[i + 2].value = fds[i].value;
                }
            } else if (arrays.length == 4) {
                // Token order maps to indices 1, 2, 3, 0; the existing entry is passed to the
                // parser, so "a b c d" puts d at index 0 and a at index 1.
                values[0] = FlexParseUtil.parseDimension(arrays[3], values[0]);
                values[1] = FlexParseUtil.parseDimension(arrays[0], values[1]);
                values[2] = FlexParseUtil.parseDimension(arrays[1], values[2]);
                values[3] = FlexParseUtil.parseDimension(arrays[2], values[3]);
            }
        }
    }

    /**
     * 申请一个Node(在native)
     */
    public static native long nativeCreateFlexNode(DisplayFlexNode obj, boolean isLeaf);

    /**
     * 释放一个Node(在native)
     */
    public static native void nativeFreeFlexNode(long node);

    /**
     * 执行布局(在native)
     */
    public static native void nativeLayoutFlexNode(long node, float width, float height, float scale);

    /**
     * 设置所有参数(在native)
     */
    public static native void nativeSetupFlexNodeOpt(long node, int[] intValues, float[] floatValues);

    /**
     * 设置所有子节点(在native)
     */
    public static native void nativeSetupFlexNodeChildren(long node, long[] childrenNode);

    /**
     * 获取布局结果(在native)
     */
    public static native float[] nativeGetLayoutResult(long node);

    public void updateNativeNode() {
        // Passes the node to the FlexNodeOperator singleton, which decides when the native side
        // receives the style.
        FlexNodeOperator.getInstance().post(this);
    }

    // 专门给native用, 避免NPE
    public long nativeChildAt(int position) {
        // A position with no child gives handle 0 instead of a null dereference.
        DisplayFlexNode child = this.childAt(position);
        return child == null ? 0 : child.nativeFlexNode;
    }

    /**
     * 获取这个节点指定位置的子节点
     */
    public DisplayFlexNode childAt(int position) {
        DisplayFlexNode layoutNode = null;
        // Positions at or past the list size return null.
        if (children != null && children.size() > position) {
            layoutNode = (DisplayFlexNode) children.get(position);
        }
        return layoutNode;
    }

    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    public void addChild(int pos, DisplayFlexNode child) {
        if (children == null) {
            children = new ArrayList();
        }
        // Any out-of-range position, including the -1 used by the other overload, appends at the
        // end. This overload does not set the child's parentNode.
        if (pos >= 0 && pos < children.size()) {
            children.add(pos, child);
        } else {
            children.add(child);
        }
    }

    public void addChild(DisplayFlexNode child) {
        child.parentNode = this;
        addChild(-1, child);
    }

    public void removeChild(int index) {
        // Out-of-range indices are ignored; the removed child's parentNode is left as it was.
        if (children != null && index >= 0 && index <= children.size() - 1) {
            children.remove(index);
        }
    }

    public void updateChildrenNativeNode() {
        // With no children nothing is sent, so the native node keeps whatever child list it last
        // received.
        if (children != null && children.size() > 0) {
            long[] childNodes = new long[children.size()];
            for (int i = 0; i < children.size(); i++) {
                // Handles go in list order, so list positions match the native child order.
                childNodes[i] = ((DisplayFlexNode) children.get(i)).nativeFlexNode;
            }
            DisplayFlexNode.nativeSetupFlexNodeChildren(nativeFlexNode, childNodes);
        }
    }

    public void destroy() {
        // Cleared outside the lock; the synchronized block makes the check and the free one step,
        // so concurrent calls free the handle only once.
        measureImpl = null;
        synchronized (this) {
            if (nativeFlexNode != 0) {
                DisplayFlexNode.nativeFreeFlexNode(nativeFlexNode);
                nativeFlexNode = 0;
            }
        }
    }

    public void layout(float width, float height, float scale) {
        // Uses the handle as it stands, with no check for 0 after destroy.
        DisplayFlexNode.nativeLayoutFlexNode(nativeFlexNode, width, height, scale);
    }

    public LayoutResult getLayoutResult() {
        LayoutResult layoutResult;
        float[] result = DisplayFlexNode.nativeGetLayoutResult(this.nativeFlexNode);
        // Wraps the float array returned by the native side.
        layoutResult = new LayoutResult(result);
        return layoutResult;
    }

    @Override
    public DisplayFlexNode clone() {
        try {
            // super.clone copies fields shallowly, so the shared handle is replaced at once;
            // otherwise both objects would free the same native node.
            DisplayFlexNode node = (DisplayFlexNode) super.clone();
            node.nativeFlexNode = nativeCreateFlexNode(node, isLeaf);
            node.flexBasis = flexBasis.clone();
            node.size = FlexDimension.cloneArray(size);
            node.minSize = FlexDimension.cloneArray(minSize);
            node.maxSize = FlexDimension.cloneArray(maxSize);
            node.margin = FlexDimension.cloneArray(margin);
            node.padding = FlexDimension.cloneArray(padding);
            node.border = FlexDimension.cloneArray(border);
            node.spacing = spacing.clone();
            node.lines = lines;
            node.itemsPerLine = itemsPerLine;
            node.lineSpacing = lineSpacing.clone();
            // The clone gets a new list of recursively cloned children whose parentNode is the
            // clone; the clone's own parentNode is still the original's parent.
            if (children != null) {
                node.children = new ArrayList<DisplayFlexNode>();
                for (Object item : children) {
                    DisplayFlexNode child = ((DisplayFlexNode) item).clone();
                    child.parentNode = node;
                    node.addChild(child);
                }
            }
            return node;
        } catch (CloneNotSupportedException e) {
            KbdLog.e("error occur while clone DisplayFlexNode.", e);
        }
        // Reached only after a clone failure; returns a fresh non-leaf node with default style.
        return new DisplayFlexNode(false);
    }

}
