/*
 * Represents a flex container in the display node tree and turns it into Android views. Before
 * layout it hands the flex nodes of its non-gone sub-nodes to its own flex node. After layout, a
 * flattened container records its offset in coordinatePoint. When views are built, getView either
 * creates its own MistContainerView, or, when flattened, mounts its drawable content into the
 * parent BaseContainer and places its children there. updateChildren then mounts each child's view
 * or content, recycles, and hides unused pooled views.
 */
package com.lorrezo.android.mist.flex.node.container;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.IContent;
import com.lorrezo.android.mist.flex.node.NodeDrawable;
import com.lorrezo.android.mist.flex.node.NodeDrawable.RestoreClipDrawable;
import com.lorrezo.android.mist.flex.node.RasterizeSupport;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.flex.node.pool.RestoreClipComponent;
import com.lorrezo.android.mist.flex.node.pool.ViewReusePool;
import com.lorrezo.android.mist.flex.node.scroll.DisplayScrollNode;
import com.lorrezo.android.mist.util.KbdLog;

public class DisplayContainerNode extends DisplayNode {

    public static AttributeParserProvider sContainerNodeStyleParserProvider = new ContainerStyleParserProvider();

    /**
     * For a flattened node under a DisplayContainerNode parent, this is its own position plus the
     * parent's coordinatePoint; otherwise it is (0,0). Values are in layout units, before scaling.
     */
    public PointF coordinatePoint = new PointF(0, 0);

    public DisplayContainerNode(MistContext context) {
        super(context, false);
    }

    @Override
    protected View createView(Context ctx) {
        KbdLog.e("display node >> create one container");
        return new MistContainerView(ctx);
    }

    @Override
    public String getKey() {
        return MistContainerView.class.getSimpleName();
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return sContainerNodeStyleParserProvider;
    }

    @Override
    public View getView(Context context, ViewGroup parent, View subView) {
        // Defaults to the parent, so a flattened container places its children into the parent's
        // view.
        ViewGroup container = parent;
        NodeDrawable clipSource = null;
        // A flattened container mounts nothing of its own unless it has clip, border, corner
        // radius or background and its parent is a BaseContainer; in that case its content becomes
        // an item of the parent.
        if (!isUseless()) {
            container = (ViewGroup) super.getView(context, parent, subView);
        } else if (RasterizeSupport.isBaseSupport(this)
                && parent instanceof BaseContainer
                && hasVisibleAttribute()) {
            BaseContainer sparentBc = (BaseContainer) parent;
            Object content = this.getViewContent(context, sparentBc);
            if (content instanceof NodeDrawable
                    && this.clip) {
                clipSource = (NodeDrawable) content;
            }
            sparentBc.mountItem(content);
        }

        // Reset happens only when this node has its own view; when container is the parent, the
        // parent's already mounted content must be kept.
        updateChildren(context, container, parent != container);

        // The restore drawable is mounted after all children, so in mount order the children sit
        // between the clip source and its restore; a pooled instance is reused when one is
        // available.
        if (clipSource != null && container instanceof BaseContainer) {
            RestoreClipDrawable restoreClip = (RestoreClipDrawable) ComponentPools
                    .acquire(context, RestoreClipComponent.get());
            if (null == restoreClip) {
                restoreClip = new RestoreClipDrawable();
            }
            restoreClip.setClipSource(clipSource);
            ((BaseContainer) container).mountItem(restoreClip);
        }

        return container;
    }

    /**
     * True when any of these holds: clip, a non-zero first border entry, a corner radius, a
     * background color or a background drawable.
     */
    protected boolean hasVisibleAttribute() {
        return this.clip ||
                !(this.getFlexNode().border[0].isZero())
                || this.cornerRadius != null
                || this.backgroundColor != null
                || this.backgroundDrawable != null;
    }

    // A container without own appearance or events inside a plain container is flattened into its parent.
    public boolean isUseless() {

        // The parent's class must be exactly DisplayContainerNode or DisplayScrollNode, so
        // subclasses never flatten their children. A rasterized node qualifies even with visible
        // attributes, and any event object keeps the node.
        if (this.getParentNode() != null
                && (this.getParentNode().getClass() == DisplayContainerNode.class
                    || this.getParentNode().getClass() == DisplayScrollNode.class
                )
                && (this.rasterize || (!this.clip
                    && this.getFlexNode().border[0].isZero()
                    && this.cornerRadius == null
                    && this.backgroundColor == null
                    && this.backgroundDrawable == null
                ))) {
            return this.eventObjects.isEmpty();
        }
        return false;
    }

    // Flattened containers accumulate their offset so that children are placed relative to the nearest real view.
    @Override
    public void onAfterLayout(DisplayNode.ViewPortParam vpp) {
        // Example: parent coordinatePoint (10, 20) and own position (5, 5) give (15, 25); this
        // relies on the parent having run onAfterLayout first.
        layoutResult = getFlexNode().getLayoutResult();
        if(isUseless()&& getParentNode() instanceof  DisplayContainerNode) {
            DisplayContainerNode dn = (DisplayContainerNode)getParentNode();
            coordinatePoint = new PointF(dn.coordinatePoint.x+ layoutResult.position[0] ,dn.coordinatePoint.y+ layoutResult.position[1]);
        }else{
            coordinatePoint = new PointF(0,0);

        }
        super.onAfterLayout(vpp);
    }

    @Override
    public void onBeforeLayout(DisplayNode.ViewPortParam vpp) {
        // Children are attached after super.onBeforeLayout, and gone sub-nodes are left out so
        // they take no space in the layout.
        super.onBeforeLayout(vpp);
        if (mSubNodes != null) {
            for (DisplayNode node : mSubNodes) {
                if (!node.gone) {
                    mFlexNode.addChild(node.getFlexNode());
                }
            }
        }
        mFlexNode.updateChildrenNativeNode();
    }

    @Override
    public Object viewTypeKey() {
        return MistContainerView.class;
    }



    /**
     * Mounts each sub-node's output into container in list order; with reset set, a BaseContainer
     * is cleaned before mounting.
     */
    protected void updateChildren(Context context, ViewGroup container, boolean reset) {

        // 要在更新前清空bc的内容
        if (reset && container instanceof BaseContainer) {
            BaseContainer bc = (BaseContainer) container;
            bc.clean();
        }

        ViewReusePool pool = null;
        if (container instanceof MistContainerView) {
            pool = ((MistContainerView) container).getViewReusePool();
        }

        if (this.mSubNodes != null) {
            for (int i = 0; i < this.mSubNodes.size(); i++) {
                DisplayNode node = this.mSubNodes.get(i);
                View subView = null;
                Object subViewContent = null;
                // IContent nodes in a BaseContainer supply mountable content. Other nodes build or
                // reuse a view, which for a flattened child is the container itself and is then
                // skipped.
                if (container instanceof BaseContainer && node instanceof IContent) {
                    subViewContent = ((IContent) node).getContent(context, (BaseContainer) container);
                } else {
                    subViewContent = node.getView(context, container, null);
                }
                if (subViewContent != container) {
                    // A detached view is added as a child, and a view that already has a parent is
                    // remounted by the BaseContainer; non-view content is mounted as an item.
                    if (subViewContent instanceof View) {
                        if (((View) subViewContent).getParent() == null) {
                            subView = (View) subViewContent;
                            container.addView(subView);
                        } else if (container instanceof BaseContainer) {
                            BaseContainer bc = (BaseContainer) container;
                            bc.remountView(subViewContent);
                        }

                    } else if (container instanceof BaseContainer) {
                        BaseContainer bc = (BaseContainer) container;
                        bc.mountItem(subViewContent);
                    }
                }
            }
        }


        // recycle runs only after every child has been mounted, so it sees the full set for this
        // pass.
        if (container instanceof BaseContainer) {
            BaseContainer bc = (BaseContainer) container;
            bc.recycle();
        }


        // hide pooled views that were not used in this pass
        if (null != pool) {
            pool.setUnusedViewsInvisible();
        }
    }
}
