/*
 * Copies the layout properties of a DisplayFlexNode into one int array and one float array and
 * hands both to the native node in a single call. The arrays carry no keys: each value is
 * identified only by its slot, the ordinal of an IntIndex or FloatIndex constant, so reordering or
 * inserting constants changes what the native call receives. One lazily created shared instance
 * keeps a pool of FlexNodeProps. Each post takes one from the pool under LOCK (or creates one),
 * overwrites every slot, makes the native call, and puts the object back for reuse.
 */
package com.lorrezo.android.mist.flex.node;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * FlexNode操作器
 */
class FlexNodeOperator {
    // 属性集合
    private List propsPool = Collections.synchronizedList(new LinkedList<FlexNodeProps>());

    /**
     * Volatile, so a thread that sees a non-null instance also sees it fully constructed when it
     * skips the lock.
     */
    private static volatile FlexNodeOperator instance;

    /**
     * Guards both the one-time creation of the instance and the check-then-remove on the pool in
     * post.
     */
    private static final Object LOCK = new Object();

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    static FlexNodeOperator getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new FlexNodeOperator();
                }
            }
        }
        return instance;
    }

    /**
     * 同步node接口
     *
     * @param node 要同步的FlexNode
     */
    public void post(DisplayFlexNode node) {
        // Stays null when the pool is empty, which triggers a fresh allocation below.
        FlexNodeProps props = null;
        synchronized (LOCK) {
            // Size check and removal share one lock, so two threads cannot both see one entry and
            // then both remove it from a list left empty.
            if (propsPool.size() > 0) {
                props = (FlexNodeProps) propsPool.remove(0);
            }
        }
        if (props == null) {
            props = new FlexNodeProps();
        }
        // 更新Int属性
        for (IntIndex index : IntIndex.values()) {
            int result = 0;
            switch (index) {
                case FLEX_BASIS_TYPE://-- int flexBasis.type
                    result = node.flexBasis.type;
                    break;
                case SIZE_WIDTH_TYPE://-- int size[2].type
                case SIZE_HEIGHT_TYPE://-- int size[2].type
                    // The index is the offset inside the group, which requires the group's
                    // constants to stay consecutive and in array order. For example,
                    // SIZE_HEIGHT_TYPE (ordinal 2) minus SIZE_WIDTH_TYPE (ordinal 1) gives
                    // size[1].
                    result = node.size[index.ordinal() - IntIndex.SIZE_WIDTH_TYPE.ordinal()].type;
                    break;
                case MIN_SIZE_WIDTH_TYPE://-- int minSize[2].type
                case MIN_SIZE_HEIGHT_TYPE://-- int minSize[2].type
                    result = node.minSize[index.ordinal() - IntIndex.MIN_SIZE_WIDTH_TYPE.ordinal()].type;
                    break;
                case MAX_SIZE_WIDTH_TYPE://-- int maxSize[2].type
                case MAX_SIZE_HEIGHT_TYPE://-- int maxSize[2].type
                    result = node.maxSize[index.ordinal() - IntIndex.MAX_SIZE_WIDTH_TYPE.ordinal()].type;
                    break;
                case MARGIN_LEFT_TYPE://-- int margin[4].type
                case MARGIN_TOP_TYPE://-- int margin[4].type
                case MARGIN_RIGHT_TYPE://-- int margin[4].type
                case MARGIN_BOTTOM_TYPE://-- int margin[4].type
                    // MARGIN_RIGHT_TYPE (ordinal 9) minus MARGIN_LEFT_TYPE (ordinal 7) gives
                    // margin[2], the right edge.
                    result = node.margin[index.ordinal() - IntIndex.MARGIN_LEFT_TYPE.ordinal()].type;
                    break;
                case PADDING_LEFT_TYPE://-- int padding[4].type
                case PADDING_TOP_TYPE://-- int padding[4].type
                case PADDING_RIGHT_TYPE://-- int padding[4].type
                case PADDING_BOTTOM_TYPE://-- int padding[4].type
                    result = node.padding[index.ordinal() - IntIndex.PADDING_LEFT_TYPE.ordinal()].type;
                    break;
                case SPACING_TYPE://-- int spacing.type
                    result = node.spacing.type;
                    break;
                case LINE_SPACING_TYPE://-- int lineSpacing.type
                    result = node.lineSpacing.type;
                    break;
                case FIXED://-- int fixed
                    // The boolean is sent as 1 or 0 because this array holds only ints.
                    result = node.fixed ? 1 : 0;
                    break;
                case WRAP://-- int wrap
                    result = node.wrap;
                    break;
                case DIRECTION://-- int direction
                    result = node.direction;
                    break;
                case ALIGN_SELF://-- int alignSelf
                    result = node.alignSelf;
                    break;
                case ALIGN_ITEMS://-- int alignItems
                    result = node.alignItems;
                    break;
                case ALIGN_CONTENT://-- int alignContent
                    result = node.alignContent;
                    break;
                case JUSTIFY_CONTENT://-- int justifyContent
                    result = node.justifyContent;
                    break;
                case ITEMS_PER_LINE://-- int itemsPerLine
                    result = node.itemsPerLine;
                    break;
                case LINES://-- int lines
                    result = node.lines;
                    break;
                case CHILDREN_COUNT://-- int childCount
                    // The count is taken at the moment of the call, so the native side sees the
                    // children as they are now.
                    result = node.getChildCount();
                    break;
            }
            props.int_arr[index.ordinal()] = result;
        }

        // 更新float属性
        for (FloatIndex index : FloatIndex.values()) {
            float result = 0.f;
            switch (index) {
                case FLEX_BASIS_VALUE://-- float flexBasis.value
                    result = node.flexBasis.value;
                    break;
                case SIZE_WIDTH_VALUE://-- float size[2].value
                case SIZE_HEIGHT_VALUE://-- float size[2].value
                    // Same offset scheme as the int groups: SIZE_HEIGHT_VALUE (ordinal 2) minus
                    // SIZE_WIDTH_VALUE (ordinal 1) selects size[1].
                    result = node.size[index.ordinal() - FloatIndex.SIZE_WIDTH_VALUE.ordinal()].value;
                    break;
                case MIN_SIZE_WIDTH_VALUE://-- float minSize[2].value
                case MIN_SIZE_HEIGHT_VALUE://-- float minSize[2].value
                    result = node.minSize[index.ordinal() - FloatIndex.MIN_SIZE_WIDTH_VALUE.ordinal()].value;
                    break;
                case MAX_SIZE_WIDTH_VALUE://-- float maxSize[2].value
                case MAX_SIZE_HEIGHT_VALUE://-- float maxSize[2].value
                    result = node.maxSize[index.ordinal() - FloatIndex.MAX_SIZE_WIDTH_VALUE.ordinal()].value;
                    break;
                case MARGIN_LEFT_VALUE://-- float margin[4].value
                case MARGIN_TOP_VALUE://-- float margin[4].value
                case MARGIN_RIGHT_VALUE://-- float margin[4].value
                case MARGIN_BOTTOM_VALUE://-- float margin[4].value
                    result = node.margin[index.ordinal() - FloatIndex.MARGIN_LEFT_VALUE.ordinal()].value;
                    break;
                case PADDING_LEFT_VALUE://-- float padding[4].value
                case PADDING_TOP_VALUE://-- float padding[4].value
                case PADDING_RIGHT_VALUE://-- float padding[4].value
                case PADDING_BOTTOM_VALUE://-- float padding[4].value
                    result = node.padding[index.ordinal() - FloatIndex.PADDING_LEFT_VALUE.ordinal()].value;
                    break;
                case SPACING_VALUE://-- float spacing.value
                    result = node.spacing.value;
                    break;
                case LINE_SPACING_VALUE://-- float lineSpacing.value
                    result = node.lineSpacing.value;
                    break;
                case FLEX_GROW://-- float flexGrow
                    result = node.flexGrow;
                    break;
                case FLEX_SHRINK://-- float flexShrink
                    result = node.flexShrink;
                    break;
            }
            props.float_arr[index.ordinal()] = result;
        }

        // Both arrays go over in one call. Right after it, props goes back to the pool, where a
        // later post will refill the same arrays.
        DisplayFlexNode.nativeSetupFlexNodeOpt(node.nativeFlexNode, props.int_arr, props.float_arr);

        // 回收属性集合
        propsPool.add(props);
    }

    /**
     * 保存FlexNode属性对象
     */
    static class FlexNodeProps {

        /**
         * 整数值的属性
         *
         * @see IntIndex
         */
        int[] int_arr;

        /**
         * 浮点值的属性
         *
         * @see FloatIndex
         */
        float[] float_arr;

        /**
         * Array lengths come from the enum counts, 27 ints and 19 floats, so each constant's
         * ordinal is a valid slot.
         */
        FlexNodeProps() {
            int_arr = new int[IntIndex.values().length];
            float_arr = new float[FloatIndex.values().length];
        }
    }

    /**
     * Slots of FlexNodeProps.int_arr, in the order the native side reads them. Constants of one
     * group stay consecutive and in array order (see post).
     */
    enum IntIndex {
        FLEX_BASIS_TYPE,
        SIZE_WIDTH_TYPE, SIZE_HEIGHT_TYPE,
        MIN_SIZE_WIDTH_TYPE, MIN_SIZE_HEIGHT_TYPE,
        MAX_SIZE_WIDTH_TYPE, MAX_SIZE_HEIGHT_TYPE,
        MARGIN_LEFT_TYPE, MARGIN_TOP_TYPE, MARGIN_RIGHT_TYPE, MARGIN_BOTTOM_TYPE,
        PADDING_LEFT_TYPE, PADDING_TOP_TYPE, PADDING_RIGHT_TYPE, PADDING_BOTTOM_TYPE,
        SPACING_TYPE,
        LINE_SPACING_TYPE,
        /**
         * Holds the node's boolean fixed flag encoded as 1 or 0.
         */
        FIXED,
        WRAP,
        DIRECTION,
        ALIGN_SELF,
        ALIGN_ITEMS,
        ALIGN_CONTENT,
        JUSTIFY_CONTENT,
        ITEMS_PER_LINE,
        LINES,
        /**
         * Filled from getChildCount at post time, not from a stored field.
         */
        CHILDREN_COUNT
    }

    /**
     * Slots of FlexNodeProps.float_arr, in the order the native side reads them.
     */
    enum FloatIndex {
        FLEX_BASIS_VALUE,
        SIZE_WIDTH_VALUE, SIZE_HEIGHT_VALUE,
        MIN_SIZE_WIDTH_VALUE, MIN_SIZE_HEIGHT_VALUE,
        MAX_SIZE_WIDTH_VALUE, MAX_SIZE_HEIGHT_VALUE,
        MARGIN_LEFT_VALUE, MARGIN_TOP_VALUE, MARGIN_RIGHT_VALUE, MARGIN_BOTTOM_VALUE,
        PADDING_LEFT_VALUE, PADDING_TOP_VALUE, PADDING_RIGHT_VALUE, PADDING_BOTTOM_VALUE,
        SPACING_VALUE,
        LINE_SPACING_VALUE,
        /**
         * FLEX_GROW and FLEX_SHRINK are plain floats, not parts of a type and value pair.
         */
        FLEX_GROW,
        FLEX_SHRINK
    }

}
