/*
 * Models the page indicator of a paging container as a fixed-position layout node, sized from the
 * page count and a scale factor. By default its dots are measured and drawn by PagingControlView.
 * A backing View class can be named instead, and that class's static sizing method is then tried
 * first. The owning paging node calls setBackingClazz, setAttributes and setPageSize before
 * layout, and getView later builds the configured indicator view.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DisplayPagingControlNode extends DisplayNode {
    protected int pageControlColor;
    protected int pageControlSelectedColor;
    protected float mDotSize;
    protected float mDotMargin;
    private int pageSize;

    public DisplayPagingControlNode(MistContext logicContext) {
        super(logicContext, false);
        // Shifting all ones right by one gives 0x7FFFFFFF, which is white at just under half
        // alpha, for unselected dots.
        pageControlColor = 0xFFFFFFFF >>> 1;
        pageControlSelectedColor = 0xFFFFFFFF;

        // Dot size and spacing start at 7 and 9 density-independent pixels.
        mDotSize = 7 * logicContext.displayMetrics.density;
        mDotMargin = 9 * logicContext.displayMetrics.density;
        mFlexNode.setFixed(true);
    }

    public void setPageSize(int pageSize, float scale) {
        // The scale multiplies the current values, so each call compounds on the previous one.
        this.mDotSize *= scale;
        this.mDotMargin *= scale;
        this.pageSize = pageSize;
        mFlexNode.setSize(computeSizes(pageSize, scale));
    }

    public void setAttributes(int pageControlColor, int pageControlSelectedColor) {
        this.pageControlColor = pageControlColor;
        this.pageControlSelectedColor = pageControlSelectedColor;
    }

    /**
     * 获取PagingControlView文件的size计算方法并调用,若无则使用默认计算方法
     */
    private FlexDimension[] computeSizes(int size, float densityScale) {
        // The backing class must declare a public static sizeForPageSize(int, float) returning
        // FlexDimension[]. It is invoked with a null receiver. Any reflection error is logged, and
        // sizing falls back to PagingControlView.
        if (viewClass != null) {
            try {
                Method m = viewClass.getMethod("sizeForPageSize", int.class, float.class);
                return (FlexDimension[]) m.invoke(null, size, densityScale);
            } catch (Exception e) {
                KbdLog.e("getPageControlSize error.", e);
            }
        }

        return PagingControlView.sizeForPageSize(size, densityScale);
    }


    @Override
    protected View createView(Context context) {
        return new PagingControlView(context);
    }

    @Override
    public View getView(Context context, ViewGroup parent, View originView) {
        PagingControlView pageControl = (PagingControlView) super.getView(context, parent, originView);

        pageControl.setPageSize(pageSize)
                .setDotSize(mDotSize)
                .setDotMargin(mDotMargin)
                .setSelectColor(pageControlSelectedColor)
                .setUnSelectColor(pageControlColor);
        // A freshly built indicator always shows the first dot as selected.
        pageControl.setSelected(0);

        // The layout params are built from this node's own layout result, so they use the position
        // computed during layout.
        ViewGroup.LayoutParams layoutParams = new MistContainerView.LayoutParams(layoutResult, density);
        ((MistContainerView.LayoutParams) layoutParams).fillLayoutResult(layoutResult, getParentNode(), density);
        pageControl.setLayoutParams(layoutParams);

        return pageControl;
    }

    /**
     * The named class must be a View subclass with a public (Context) constructor. If loading
     * fails, the inherited constructor and viewClass fields are left unchanged and the error is
     * only logged.
     */
    public void setBackingClazz(String backingClazz) {
        Throwable error = null;
        try {
            Class inputClazz = Class.forName(backingClazz);
            Class<? extends View> realClazz = inputClazz.asSubclass(View.class);
            Class[] types = new Class[1];
            types[0] = Context.class;
            Constructor<? extends View> c = realClazz.getConstructor(types);

            // Both fields are assigned only after every lookup has succeeded.
            constructor = c;
            viewClass = realClazz;
        } catch (Throwable e) {
            error = e;
        }

        if (error != null) {
            KbdLog.e("error occur while find class '" + backingClazz + "'", error);
        }
    }
}
