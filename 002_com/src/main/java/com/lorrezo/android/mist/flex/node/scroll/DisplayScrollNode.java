/*
 * Lays out and builds a scroll container for one node. A style parser reads scroll-direction into
 * the direction field. When direction is 0 the node uses a horizontal scroll view, and any other
 * value gives a vertical one; view creation, the reuse type key and the node key all use this same
 * test, so they agree. After layout, onAfterLayout wraps the visible children in a new content
 * container and lays it out with a near-unbounded length along the scroll axis. getView then makes
 * that container's view the single child of the scroll view, so onAfterLayout must run before
 * getView.
 */
package com.lorrezo.android.mist.flex.node.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.AbsAttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.LayoutResult;
import com.lorrezo.android.mist.flex.node.container.DisplayContainerNode;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;

import java.util.HashMap;
import java.util.Map;

public class DisplayScrollNode extends DisplayContainerNode {
    @Override
    public boolean isUseless() {
        return false;
    }

    /**
     * 0 selects horizontal scrolling and any other value selects vertical. It stays 0 when
     * scroll-direction is absent or not recognised.
     */
    int direction = 0;

    /**
     * Resolves scroll-direction here and passes every other key to the container provider, so a
     * scroll node also accepts all container style attributes.
     */
    protected static AttributeParserProvider sScrollNodeStyleParserProvider = new AttributeParserProvider() {
        Map parserMap = new HashMap<String, AttributeParser<?>>() {{
            put("scroll-direction", new ScrollDirectionParser());
        }};

        @Override
        public AttributeParser getAttributeParser(String key) {
            AttributeParser findParser = (AttributeParser) parserMap.get(key);
            if (findParser == null) {
                findParser = sContainerNodeStyleParserProvider.getAttributeParser(key);
            }
            return findParser;
        }
    };

    /**
     * Maps a direction word to its index in KEYS: horizontal is 0, vertical is 1 and both is 2.
     * The lookup needs an exactly equal String, so null, other types or unknown words give 0. For
     * example, both yields 2, which the view-choosing code treats like vertical because only 0
     * selects the horizontal view.
     */
    static class ScrollDirectionParser extends AbsAttributeParser<DisplayContainerNode> {
        static String[] KEYS = {"horizontal", "vertical", "both"};

        static Map sDirection = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++)
                put(KEYS[i], i);
        }};

        @Override
        public void parse(String key, Object value, DisplayContainerNode node) {
            Object found = value != null ? sDirection.get(value) : null;
            ((DisplayScrollNode) node).direction = found != null ? (Integer) found : 0;
        }
    }

    public DisplayScrollNode(MistContext mistContext) {
        super(mistContext);
    }

    @Override
    protected View createView(Context context) {
        return this.direction == 0 ? new MistHorizonScroll(context) : new MistScrollView(context);
    }

    @Override
    public Object viewTypeKey() {
        return this.direction == 0 ? MistHorizonScroll.class : MistScrollView.class;
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return sScrollNodeStyleParserProvider;
    }

    @Override
    public View getView(Context context, ViewGroup parentView, View reuseView) {
        View scroll = null;

        if (parentView instanceof MistContainerView) {
            MistContainerView containerView = (MistContainerView) parentView;
            scroll = containerView.getViewReusePool().obtainView(context, this);
        } else {
            scroll = createView(context);
        }

        applyLayoutParams(parentView, (ViewGroup) scroll);

        // Handing over the item moves the scroll position back to the origin whenever the item
        // differs from the last one set, so a reused scroll view does not keep another item's
        // offset.
        if (this.getMistContext() != null) {
            if (scroll instanceof MistHorizonScroll) {
                ((MistHorizonScroll) scroll).setMistItem(this.getMistContext().item);
            } else if (scroll instanceof MistScrollView) {
                ((MistScrollView) scroll).setMistItem(this.getMistContext().item);
            }
        }

        // Only the first child of a reused scroll view is passed on for recycling. It is detached
        // first so the content node can attach it to the new scroll view.
        View recycleChild = null;
        if (reuseView instanceof MistScrollView
                || reuseView instanceof MistHorizonScroll) {
            recycleChild = ((ViewGroup) reuseView).getChildAt(0);
        }

        if (recycleChild != null) {
            ((ViewGroup) reuseView).removeView(recycleChild);
        }
        // Relies on contentNode, which only onAfterLayout assigns. The scroll node's own padding
        // (left, top, right, bottom) goes on the content view rather than the scroll view, so the
        // padding scrolls with the content.
        MistContainerView mistContainerView = (MistContainerView) this.contentNode.getView(context, (ViewGroup) scroll, recycleChild);
        mistContainerView.setPadding(
                getFlexNode().padding[0].getValuePx(this.density),
                getFlexNode().padding[1].getValuePx(this.density),
                getFlexNode().padding[2].getValuePx(this.density),
                getFlexNode().padding[3].getValuePx(this.density));
        mistContainerView.getLayoutParams();
        // A ScrollView accepts only one child. The content is added directly only when it has no
        // parent and the scroll view is empty. If it hangs elsewhere, it is detached and the
        // scroll view is emptied before adding. If it is already the scroll view's child, nothing
        // changes.
        if (mistContainerView.getParent() == null && ((ViewGroup) scroll).getChildCount() == 0) {
            ((ViewGroup) scroll).addView(mistContainerView);
        } else if (mistContainerView.getParent() != scroll) {
            if (mistContainerView.getParent() != null) {
                ((ViewGroup) mistContainerView.getParent()).removeView(mistContainerView);
            }
            if (((ViewGroup) scroll).getChildCount() > 0) {
                ((ViewGroup) scroll).removeAllViews();
            }
            ((ViewGroup) scroll).addView(mistContainerView);
        }
        return scroll;
    }

    private DisplayContainerNode contentNode;

    @Override
    public String getKey() {
        return (this.direction == 0 ? MistHorizonScroll.class : MistScrollView.class).getSimpleName();
    }

    @Override
    public void onBeforeLayout(ViewPortParam viewPortParam) {

    }

    /**
     * Length given to the content along the scroll axis, large enough that the content is not
     * limited in that direction.
     */
    private static final int AUTO_SCROLL_AXIS_MAX_SIZE = 999998;
    @Override
    public void onAfterLayout(ViewPortParam viewPortParam) {
        // Keeps the scroll node's own layout result and resets coordinatePoint to the origin.
        layoutResult = mFlexNode.getLayoutResult();
        coordinatePoint = new PointF(0, 0);

        // Builds a fresh container from a copy of this node's flex settings and re-initialises
        // margin and border on the copy. Both sizes are set to AUTO, so the children, not the
        // scroll box, decide its extent.
        contentNode = new DisplayContainerNode(getMistContext());
        contentNode.getFlexNode().copy(mFlexNode);
        contentNode.getFlexNode().initMargin();
        contentNode.getFlexNode().initBorder();

        LayoutResult scrollResult = this.getFlexNode().getLayoutResult();
        // For direction 0 the viewport is 999998 wide and as tall as the scroll node's laid-out
        // height; otherwise it is as wide as the scroll node and 999998 tall. Example: a
        // horizontal node laid out at 300×80 gives its content a 999998×80 viewport.
        ViewPortParam scrollParam = direction == 0
                ? new ViewPortParam(AUTO_SCROLL_AXIS_MAX_SIZE, scrollResult.size[1], viewPortParam.scale)
                : new ViewPortParam(scrollResult.size[0], AUTO_SCROLL_AXIS_MAX_SIZE, viewPortParam.scale);
        contentNode.getFlexNode().size[0] = FlexDimension.AUTO();
        contentNode.getFlexNode().size[1] = FlexDimension.AUTO();

        contentNode.updateFlexNode();

        // Children marked gone are left out. With no children, contentNode is still created but
        // never laid out.
        if (mSubNodes != null && mSubNodes.size() > 0) {
            for (DisplayNode displayNode : mSubNodes) {
                if (!displayNode.gone) {
                    contentNode.addSubNode(displayNode);
                }
            }

            contentNode.calculateLayoutInternal(scrollParam);
        }
    }
}
