/*
 * Series renderer that loads selection and highlight drawables and their radii from resources, and
 * holds an optional listener for drawing the selected item. DrawableTimeLineChart always renders
 * points for series using this renderer.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.PixelUtils;

import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Drawable renderer for the XY type of series.
 */
public class DrawableXYSeriesRenderer extends XYSeriesRenderer{
    
    Drawable selectedDrawable ;
    
    Drawable highlightDrawable;
    
    float selectedDrawableRadius;
    
    float highlightRadius;
    
    DrawSelectItemListener selectItemListener;

    /**
     * Draws the selected item.
     *
     */
    public interface DrawSelectItemListener {
        
        public void onDrawSelectItem(Canvas canvas, SeriesSelection selectedItem, float x, float y);
    }
    
    public DrawableXYSeriesRenderer(Context context){
        super();
        selectedDrawable = context.getResources().getDrawable(R.drawable.dot_selected);
        // Uses the same resource as the selected dot, so the two drawables differ only in their
        // fallback radii.
        highlightDrawable = context.getResources().getDrawable(R.drawable.dot_selected);
        // Each radius is half the drawable's intrinsic height. A drawable without a positive
        // intrinsic height falls back to 6.67dp for the selected dot and 11.33dp for the
        // highlight.
        selectedDrawableRadius= selectedDrawable.getIntrinsicHeight()>0?(selectedDrawable.getIntrinsicHeight()/2):PixelUtils.dpToPx(6.67f);
        highlightRadius= highlightDrawable.getIntrinsicHeight() > 0 ? (highlightDrawable.getIntrinsicHeight()/2):PixelUtils.dpToPx(11.33f);
    }
   
}
