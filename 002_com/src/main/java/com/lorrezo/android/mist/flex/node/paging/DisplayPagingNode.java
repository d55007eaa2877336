/*
 * Turns a paging template node into a PagingView: each sub-node becomes one page and can be laid
 * out against the pager's full size. An optional page-indicator child node is created before
 * layout, added to this node's flex tree, and laid out afterwards. getView resets a possibly
 * reused PagingView, then rebuilds the pager, indicator and auto-scroll from the node's flags. It
 * restores the page last reported through OnPageChanged, which also fires the on-switch template
 * events.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.DisplayNode.ViewPortParam;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.pool.ViewReusePool.InstanceCreator;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayPagingNode extends DisplayNode implements PagingView.PagingExternalChangeListener, InstanceCreator {
    protected boolean scrollEnabled = true;
    protected boolean paging = true;
    protected boolean infiniteLoop = false;

    protected boolean pageControl = false;
    protected String pageControlViewClazz;
    /**
     * A value of zero or below disables auto scrolling.
     */
    protected float autoScroll = 0;//auto scroll intervals
    protected int pageControlColor;
    protected int pageControlSelectedColor;
    protected float pageControlScale;
    /**
     * Transition duration for moving to the next page.
     */
    protected float animationDuration;//切换到下一页的过渡duration
    /**
     * Margin array for the indicator node: four AUTO entries followed by two UNDEFINED ones.
     */
    protected FlexDimension[] margin;

    protected int scrollDirection;
    protected int currentPage;

    protected DisplayPagingControlNode _pageControlNode;

    public DisplayPagingNode(MistContext logicContext) {
        super(logicContext, false);

        pageControlColor = 0xFFFFFFFF >>> 1;
        pageControlSelectedColor = 0xFFFFFFFF;
        pageControlScale = 1;
        animationDuration = 0.3f;
        margin = new FlexDimension[]{FlexDimension.AUTO(), FlexDimension.AUTO(), FlexDimension.AUTO(), FlexDimension.AUTO(),
                FlexDimension.UNDEFINED(), FlexDimension.UNDEFINED()};

        currentPage = 0;
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return PageParserUtils.sPageNodeStyleParserProvider;
    }

    @Override
    protected AttributeParser getExtendsAttributeParser(String key) {
        return (AttributeParser) sExtendsAttributeParsers.get(key);
    }

    /**
     * Both switch events use the same NodeEventParser type and are fired together from
     * OnPageChanged.
     */
    static Map sExtendsAttributeParsers = new HashMap() {{
        this.put("on-switch", new NodeEventParser());
        this.put("on-switch-once", new NodeEventParser());
    }};


    @Override
    public void onAfterLayout(ViewPortParam param) {
        this.layoutResult = mFlexNode.getLayoutResult();
        // Each child is laid out against a viewport equal to this node's computed size. For
        // example, a 300x200 pager lays out each page within 300x200 at the caller's scale.
        ViewPortParam innerVp = new ViewPortParam(this.layoutResult.size[0], this.layoutResult.size[1], param.scale);

        if (mSubNodes != null) {
            DisplayNode child = null;
            for (Object displayNode : mSubNodes) {
                child = (DisplayNode) displayNode;
                child.updateFlexNode();
                child.calculateLayoutInternal(innerVp);
            }
        }

        if (pageControl && _pageControlNode != null) {
            _pageControlNode.onAfterLayout(param);
        }
    }

    @Override
    public void onBeforeLayout(ViewPortParam param) {
        // The indicator is built only when page control is enabled and sub-nodes exist. Its dot
        // count equals the number of sub-nodes.
        if (mSubNodes == null || !pageControl) {
            return;
        }

        _pageControlNode = new DisplayPagingControlNode(getMistContext());
        if (!TextUtils.isEmpty(pageControlViewClazz)) {
            _pageControlNode.setBackingClazz(pageControlViewClazz);
        }
        _pageControlNode.setAttributes(pageControlColor, pageControlSelectedColor);
        _pageControlNode.setPageSize(mSubNodes.size(), pageControlScale);
        _pageControlNode.getFlexNode().setMargin(margin);

        // The indicator's flex node is refreshed before being attached, so its size and margins
        // are part of this node's layout.
        _pageControlNode.updateFlexNode();
        mFlexNode.addChild(_pageControlNode.getFlexNode());
        mFlexNode.updateChildrenNativeNode();
    }

    @Override
    protected View createView(Context context) {
        return new PagingView(context);
    }

    @Override
    public Object viewTypeKey() {
        return PagingView.class;
    }

    @Override
    public View getView(Context context, ViewGroup parent, View originView) {
        final PagingView pagingView = (PagingView) super.getView(context, parent, originView);
        // The listener is cleared first, so resetting the reused view and setting the restored
        // page cannot report changes back to this node before it is rewired.
        pagingView.setOnPageChangeListener(null);
        pagingView.clean();

        pagingView.setPagingControl(null);
        pagingView.destroyLastPager();

        List<DisplayNode> children = getSubNodes();
        if (children != null) {
            int childSize = children.size();
            // With only one page, both looping and user scrolling stay off.
            boolean infiniteModeEnable = infiniteLoop && childSize > 1;
            pagingView.createPager(infiniteModeEnable, scrollDirection, layoutResult, children, animationDuration);
            pagingView.setScrollEnabled(scrollEnabled && childSize > 1);
            if (pagingView.getPageCount() > 0) {
                // The stored page is clamped to the last existing page; with 3 pages and a stored
                // page of 5, page 2 is shown.
                pagingView.setCurrentPage(Math.min(pagingView.getPageCount() - 1, currentPage));
            }
            if (_pageControlNode != null) {
                // The indicator view is created from the node built in onBeforeLayout, with the
                // pager as its parent.
                pagingView.setPagingControl((PagingControlView) _pageControlNode.getView(context, pagingView, null));
            } else {
                pagingView.setPagingControl(null);
            }
            pagingView.setOnPageChangeListener(this);
            if (autoScroll > 0 && childSize > 1) {
                KbdLog.d("paging start AutoRunner.");
                pagingView.autoScroll(autoScroll);
            }
        }
        return pagingView;
    }

    @Override
    public void OnPageChanged(PagingView pagingView, int currentPage) {
        // The stored page is what getView restores when the view is rebuilt.
        this.currentPage = currentPage;

        //触发pager paging事件
        if (eventObjects != null && !eventObjects.isEmpty()) {
            triggerTemplateEvent(pagingView, "on-switch", null);
            triggerTemplateEvent(pagingView, "on-switch-once", null);
        }
    }
}
