/*
 * A scratch-card layout that paints a cover bitmap over its children and erases it where the user
 * drags. resetCover builds coverBitmap at the view's size and binds the shared canvas to it.
 * coverBitmap comes from coverDrawable or the scratch_area resource, and is scaled and centred
 * when a target size is set. Touch moves stroke paths through that canvas with a clearing paint,
 * and draw paints the cover above the children. On finger lift a grid of sample points is tested,
 * and once at least half are transparent the view hides itself and notifies the listener.
 * resetCover runs on attach, on every size change and from reCreateCover.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

import java.util.ArrayList;
import java.util.List;

public class ScrapeView extends RelativeLayout{
	
	private Bitmap coverBitmap;
	private BitmapDrawable coverDrawable;
	/**
	 * Cleared only by hideCover and set again by reCreateCover; when false, draw skips the cover
	 * but touches still erase it and the finish check still runs.
	 */
	private boolean coverVisible = true;
	private List<Path> paths;
    /**
     * Bound in resetCover to the current cover bitmap, so touch strokes write straight into the
     * cover's pixels.
     */
    private Canvas canvas;
    private Paint paint;
    private Path currentPath;
    private String tag = "TouchView";
    /**
     * Once true, later ACTION_UP events skip the check, so the listener fires at most once.
     */
    private boolean finished = false; //示已经刮过
    private OnScrapeListener listener;
    /**
     * Zero means use the image at its own size; non-zero values come from reCreateCover(int, int)
     * and force scaling.
     */
    private int coverWidth,coverHeight; //覆盖图的宽高
    private int viewWidth,viewHeight;  //整个控件的宽高

	/**
	 * 刮完成后的回调
	 *
	 */
	public interface OnScrapeListener {
		public void onScrapeFinish();
	}
	
	public ScrapeView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initPaint();
	}
	
	public ScrapeView(Context context) {
		super(context);
		initPaint();
	}
	
	/**
	 * DST_IN keeps the destination scaled by the source alpha, so a fully transparent stroke sets
	 * every pixel it covers to zero alpha. That punches a 100 px round-ended hole along each path.
	 */
	private void initPaint(){
		canvas = new Canvas();
        paths = new ArrayList<Path>();
        // Layouts skip draw() by default; clearing the flag makes the overridden draw run so the
        // cover is painted.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//设置填充样式
        paint.setAntiAlias(true);	//抗锯齿
        paint.setStrokeJoin(Paint.Join.ROUND); // 圆角
    	paint.setStrokeCap(Paint.Cap.ROUND); // 圆角
    	paint.setPathEffect(new CornerPathEffect(10)); // 圆滑效果
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setStrokeWidth(100);//设置画笔宽度
        paint.setColor(Color.TRANSPARENT);
	}
	
	/**
	 * Sample grid that getScratchSize checks to decide how much of the cover is gone.
	 */
	private ArrayList<Point> scratchPoints;
	/**
	 * 刮图片在可见区域内产生的孔的坐标
	 * @param offset 左上角坐标
	 */
	private void initScratchPoints(Point offset){
		// Rows run at y = 0, 0.2, … 1.0 of the height (six rows). Columns are spaced 0.2 of the
		// height too, so the grid is square. For a 1000x500 cover, xOffset is 0.1, which gives
		// eleven columns every 100 px (the last clamped to 999) and 66 points.
		scratchPoints = new ArrayList<Point>();
		int width = viewWidth;
		int height = viewHeight;
		if(coverWidth>0 && coverHeight >0){
			width = coverWidth;
			height = coverHeight;
		}
		float yOffset = 0.2f; //y轴方向刮图间隔
		float widthRatio = (width*1.0f)/height; //图片的宽高比
		float xOffset = yOffset/widthRatio;  //x轴方向刮图间隔
		for(int y=0; 1f* y*yOffset<1.1f; y++){
			for (int x=0; 1f * x * xOffset < 1+0.5*xOffset; x++){
				scratchPoints.add(new Point(Math.min((int)(offset.x + xOffset * width *x), offset.x + width - 1),
						offset.y+Math.min((int)(yOffset*height*y), height - 1)));
			}
		}
	}
	
	/**
	 * Does nothing until the view is measured. Requires coverDrawable to be set, since its bitmap
	 * is read before any fallback.
	 */
	private void resetCover(){
		viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
		if(viewWidth==0 || viewHeight==0){
			return;
		}
    	
        if(null!=coverBitmap && !coverBitmap.isRecycled()){
        	coverBitmap.recycle();
        	coverBitmap = null;
        }
        
        //加载覆盖图
        Options options = new Options();
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	Bitmap coverTmpBitmap = coverDrawable.getBitmap();
    	if(coverTmpBitmap == null){
    		coverTmpBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.scratch_area,options);
    	}

    	boolean stretchBitmap = false;
        // Without a target size, the image is drawn at 0,0 on a view-sized transparent bitmap, so
        // a larger image is cropped and a smaller one leaves clear edges.
        if((coverTmpBitmap.getWidth() == coverWidth || coverWidth == 0)
        		&& (coverTmpBitmap.getHeight()==coverHeight || coverHeight==0)){
        	//无须拉伸图片
        	coverBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Config.ARGB_8888);
        	new Canvas(coverBitmap).drawBitmap(coverTmpBitmap, 0, 0, null);
		}else{
			//拉伸中心到指定尺寸
			coverBitmap = Bitmap.createScaledBitmap(coverTmpBitmap, coverWidth, coverHeight, false);
			stretchBitmap = true;
		}
        // Either branch leaves a cover whose alpha can be cleared. setHasAlpha exists only from
        // API 12, so older platforms copy the pixels into a fresh ARGB_8888 bitmap.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1){
        	coverBitmap.setHasAlpha(true);
        }else{
        	Bitmap tmpCoverBitmap = Bitmap.createBitmap(coverBitmap.getWidth(), coverBitmap.getHeight(), Config.ARGB_8888);
        	for(int x=0;x<coverBitmap.getWidth(); x++){
        		for(int y=0; y<coverBitmap.getHeight(); y++){
        			tmpCoverBitmap.setPixel(x, y, coverBitmap.getPixel(x, y));
        		}
        	}
        	coverBitmap = tmpCoverBitmap;
        }
    	
    	if(stretchBitmap){
    		int xOffset = 0;
        	int yOffset = 0;
        	
        	// Centres a smaller cover. For example, a 600x400 view with a 400x300 cover gives
        	// offsets 100 and 50; a larger cover keeps offset 0 and is cut at the right or bottom.
        	if(viewWidth > coverBitmap.getWidth()){
        		xOffset = (viewWidth - coverBitmap.getWidth()) /2;
        	}
        	if(viewHeight > coverBitmap.getHeight()){
        		yOffset = (viewHeight - coverBitmap.getHeight()) / 2;
        	}
    		//完全透明的bitmap
    		Bitmap coverDestBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Config.ARGB_8888);
    		canvas.setBitmap(coverDestBitmap);
    		Paint tmpPaint = new Paint();
    		Xfermode xfermode = tmpPaint.getXfermode();
    		// CLEAR wipes the new bitmap to full transparency; the default mode is restored before
    		// the cover is drawn onto it.
    		tmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    		canvas.drawPaint(tmpPaint);
    		tmpPaint.setXfermode(xfermode);
    		canvas.drawBitmap(coverBitmap, xOffset, yOffset, tmpPaint);
    		coverBitmap.recycle();
    		coverBitmap = coverDestBitmap;
    		// Sample points are shifted by the same offset, so they lie on the visible cover
    		// rather than on the clear margin.
    		initScratchPoints(new Point(xOffset,yOffset));
    	}else{
    		initScratchPoints(new Point(0,0));
    		canvas.setBitmap(coverBitmap);
    	}
	}
	
	/**
	 * Counts samples whose pixel is exactly 0 (Color.TRANSPARENT), the value DST_IN with a
	 * transparent source leaves.
	 */
	private long getScratchSize(){
		long size = 0;
		for(int i=0; i<scratchPoints.size(); i++){
			Point point = scratchPoints.get(i);
			if(coverBitmap.getPixel(point.x, point.y)==Color.TRANSPARENT){
				size++;
			}
		}
		return size;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		// The event is passed to the children first, and true is always returned, so this view
		// keeps the whole gesture.
		super.dispatchTouchEvent(event);
		if(isEnabled()){
			int action = event.getAction();
	        int x = (int) event.getX(); 
	        int y = (int) event.getY();
	
	        switch (action) {
	            case MotionEvent.ACTION_DOWN:
	                currentPath = new Path();
	                currentPath.moveTo(x, y);
	                paths.add(currentPath);
	                break;
	            case MotionEvent.ACTION_MOVE:
	                // The whole current path is redrawn on each move; overlapping segments are
	                // harmless because already-cleared pixels stay at zero.
	                currentPath.lineTo(x, y);
	                int size = paths.size();
	                Path path = paths.get(size - 1);
	                canvas.drawPath(path, paint); //刮掉覆盖层
	                canvas.save();
	                invalidate();
	                break;
	                
	            case MotionEvent.ACTION_UP:
	            	if(!finished){
	            		boolean scratchFinished = false;
	            		if(coverBitmap.getWidth()>0 && coverBitmap.getHeight()>0 ){
	            			// Integer division: with 36 samples, 18 cleared points finish the
	            			// card.
	            			scratchFinished = getScratchSize() >=scratchPoints.size()/2;
	            		}
	            	
	            		if(scratchFinished){
	            			finished = true;
	            			// GONE removes the cover and the children together.
	            			setVisibility(View.GONE);  //干掉覆盖层
	            			if(null !=listener){
	            				listener.onScrapeFinish();
	            			}
	            		}
	            	}
	                break;
	                
	            default :
	            	break;
	        }
		}
       return true;
    }
	
	@Override
    public void draw(Canvas drawCanvas)
    {
    	// Children are drawn first, so the cover sits on top and hides them until erased.
    	super.draw(drawCanvas);
    	if(null != coverBitmap && coverVisible){
    		drawCanvas.drawBitmap(coverBitmap, 0, 0, null);
    	}
    }
	
	public void hideCover(){
		coverVisible = false;
	}

	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		if(null == coverBitmap){
			resetCover();
		}
	}

	@Override
	protected void onDetachedFromWindow(){
		super.onDetachedFromWindow();
		// The cover is nulled so that a later attach rebuilds it.
		if(null != coverBitmap && !coverBitmap.isRecycled()){
			coverBitmap.recycle();
        	coverBitmap = null;
        }
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		new StringBuilder("onSizeChanged w ").append(w).append(" h ").append(h);
    	resetCover();
	}
	
	/**
	 * 重新显示这个控件，刷新状态
	 */
	public void reCreateCover(int coverWidth, int coverHeight){
		coverVisible = true;  //显示这个组件
		// The new target size replaces the old one; reCreateCover() keeps whatever size was last
		// set here.
		this.coverWidth = coverWidth;
		this.coverHeight = coverHeight;
		resetCover();
		invalidate();
	}
	
	public void reCreateCover(){
		coverVisible = true;  //显示这个组件
		resetCover();
		invalidate();
	}

	/**
	 * Must be called before the view first gets a non-zero size, because resetCover reads this
	 * drawable's bitmap.
	 */
	public void setCoverDrawable(BitmapDrawable coverDrawable) {
		this.coverDrawable = coverDrawable;
	}
	
	public void setOnScrapeListener(OnScrapeListener listener){
		this.listener = listener;
	}
}
