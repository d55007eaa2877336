/*
 * Renders a chart in three ordered layers, either straight onto the canvas handed to draw or
 * through an off-screen bitmap cache. Subclasses supply the layer bodies and the four side
 * sub-strategies, and setData must be called with a model of positive size before draw does
 * anything. When a subclass returns false from closeCache, layers 1 and 2 are drawn into a
 * view-sized ARGB_8888 bitmap that is copied to the real canvas, and a CacheStrategyProvider can
 * ask draw to reuse that bitmap without redrawing. One OutOfMemoryError turns caching off for
 * every instance, because the flag is static.
 */
package com.belrovia.wealth.financechart.strategy;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.core.IStrategy;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

public abstract class BaseCanvasStrategy implements IStrategy {
    private static final String TAG = BaseCanvasStrategy.class.getSimpleName();
    protected ChartBaseDataModel mChartBaseDataModel;
    /**
     * Target of the drawLayer methods: either the canvas passed to draw or the canvas wrapping
     * bitmapCache.
     */
    protected Canvas mCanvas;
    /**
     * The canvas from the latest draw call, kept even while mCanvas points at the cache bitmap.
     */
    protected Canvas mOriginCanvas;
    protected boolean isLongPress;
    protected int mSelectedItem;
    /**
     * Static, so it is shared by all instances in the process; once true, no later draw tries the
     * bitmap path.
     */
    private static boolean hadOOM = false;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static int STATE_SUCCESS;
    /**
     * Starts at STATE_LOADING (1); setRegion2LoadingState stores any int without checking it.
     */
    protected int region2LoadingState = STATE_LOADING;
    private Bitmap bitmapCache = null;
    private CacheStrategyProvider mCacheStrategyProvider;

    @Override
    public final void draw(Canvas canvas) {
        mOriginCanvas = canvas;
        // Bitmap.createBitmap rejects zero or negative sizes, so nothing is drawn until the model
        // has real dimensions.
        if (mChartBaseDataModel == null
                || mChartBaseDataModel.viewHeight <= 0 || mChartBaseDataModel.viewWidth <= 0) {
            return;
        }
        if (hadOOM || closeCache()) {
           mCanvas = canvas;
            drawLayer1();
            drawLayer2();
            drawLayer3();
        } else {
            try {
                // The bitmap is created once, at the size of the model seen at that moment, and is
                // kept until uninit releases it.
                if (bitmapCache == null) {
                    bitmapCache = Bitmap.createBitmap(mChartBaseDataModel.viewWidth, mChartBaseDataModel.viewHeight, Config.ARGB_8888);
                    mCanvas = new Canvas(bitmapCache);
                }
                if(mCacheStrategyProvider == null || !mCacheStrategyProvider.canDrawCache()) {
                    // Mode.CLEAR makes every pixel transparent whatever the colour, which wipes
                    // the previous frame before layers 1 and 2 redraw.
                    mCanvas.drawColor(0xff000000, PorterDuff.Mode.CLEAR);
                    drawLayer1();
                    drawLayer2();
                    canvas.drawBitmap(bitmapCache, 0, 0, null);
                    // Layer 3 runs after the copy, so whatever it draws on mCanvas only reaches
                    // the bitmap and shows on a later cached frame; to appear in this frame it
                    // must draw on mOriginCanvas.
                    drawLayer3();
                }else{
                    // The provider says the previous bitmap is still valid, so it is copied as is
                    // and no layer code runs.
                    canvas.drawBitmap(bitmapCache, 0, 0, null);
                }
            } catch (OutOfMemoryError e) {
                // Falls back to direct drawing for this frame and, through the static flag, for
                // all future frames.
                hadOOM = true;
                this.mCanvas = canvas;
                drawLayer1();
                drawLayer2();
                drawLayer3();
                LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
            }catch (Exception e){
                // Any other failure is only logged, so nothing is drawn for this frame.
                LoggerFactory.getTraceLogger().error(TAG, "chart bitmap width: " + mChartBaseDataModel.viewWidth + ", height: " + mChartBaseDataModel.viewHeight + ", error info: " + e.getMessage());
            }
        }
    }

    /**
     * Returning true selects direct drawing; subclasses return false to use the bitmap cache.
     */
    public boolean closeCache(){
        return true;
    }

    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    public void setRegion2LoadingState(int state) {
        region2LoadingState = state;
    }

    public boolean isRegion2Loading() {
        return false;
    }

    public void setData(ChartBaseDataModel chartBaseDataModel) {
        mChartBaseDataModel = chartBaseDataModel;
    }

    @Override
    public void preDraw(Canvas canvas) {

    }

    @Override
    public void uninit() {
        // Releases the cache memory; the next cached draw creates a fresh bitmap at the model's
        // current size.
        if (bitmapCache != null) {
            bitmapCache.recycle();
            bitmapCache = null;
        }
    }

    @Override
    public void setConfig(ChartConfig config) {

    }

    @Override
    public void init() {

    }

    public void setLongPress(boolean isLongPress) {
        this.isLongPress = isLongPress;
    }

    public abstract void setTopStrategy(ISubStrategy strategy);

    public abstract void setLeftStrategy(ISubStrategy strategy);

    public abstract void setRightStrategy(ISubStrategy strategy);

    public abstract void setBottomStrategy(ISubStrategy strategy);

    public void setmCacheStrategyProvider(CacheStrategyProvider mCacheStrategyProvider) {
        this.mCacheStrategyProvider = mCacheStrategyProvider;
    }

    /**
     * Returning true from canDrawCache lets draw reuse the existing bitmap instead of redrawing
     * layers 1 and 2.
     */
    public interface CacheStrategyProvider {
        public boolean canDrawCache();
    }
}
