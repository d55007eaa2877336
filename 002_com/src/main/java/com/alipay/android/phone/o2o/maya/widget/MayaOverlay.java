/*
 * Builds a transparent layer that sits over a page and keeps two kinds of overlay in step with
 * other views. A mirror layer redraws live bitmap copies of target views, and a track layer puts a
 * remote image in front of each target, matching the target's size and position. The overlay keeps
 * one pre-draw listener only while attached and while a layer has entries. On each frame it either
 * syncs the layers directly or invalidates them so their dispatchDraw syncs. All positions are
 * screen coordinates of the target minus the overlay's own cached screen position, giving
 * coordinates local to the overlay.
 */
package com.alipay.android.phone.o2o.maya.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: MayaOverlay
 * @Description: 一个浮在界面上的透明容器，页面中可以通过该控件获得镜像和跟随的功能
 */
public class MayaOverlay extends ViewGroup implements ViewTreeObserver.OnPreDrawListener {

	/**
	 * Scale type used for a tracked image when no scale type was given and the target is not an
	 * ImageView.
	 */
	public static final ImageView.ScaleType DefaultTrackScaleType = ImageView.ScaleType.CENTER_CROP;
	private boolean mOnPreDrawListenerAdded;
	/**
	 * Static scratch buffers shared by every overlay, layer and view here; a value read from them
	 * is only good until the next getLocationOnScreen or set call overwrites it.
	 */
	static final int[] TmpLocation = new int[2];
	static final Rect TmpRect = new Rect();
	private MirrorLayer mMirrorLayer;
	private TrackLayer mTrackLayer;
	/**
	 * Both slots start at -1 << -1, which Java evaluates as -1 << 31, i.e. Integer.MIN_VALUE.
	 * getXOnScreen and getYOnScreen treat that value as "not measured yet"; onLayout overwrites it
	 * on every layout pass.
	 */
	private final int[] mLocationOnScreen = new int[]{ -1 << -1, -1 << -1 };
	/**
	 * While true, requestLayout on this overlay is swallowed; TrackView.onLayoutChange sets it
	 * around its own manual relayout.
	 */
	boolean mEatRequest;
	/**
	 * Chooses who syncs layers each frame: onPreDraw when true, or each layer's dispatchDraw after
	 * onPreDraw invalidates it when false.
	 */
	boolean mSyncinPreDraw;
	
	public MayaOverlay(Context context) {
		this(context, null);
	}
	
	public MayaOverlay(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MayaOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mEatRequest = false;
		mOnPreDrawListenerAdded = false;
		mSyncinPreDraw = false;
		// Needed so getChildDrawingOrder is consulted and the mirror layer, inserted at index 0,
		// can be drawn on top.
		this.setChildrenDrawingOrderEnabled(true);
	}
	
	/**
	 * Adds or removes this overlay as a pre-draw listener to match current state, using the flag
	 * so the listener is never registered twice. Callers invoke it after attaching, detaching, or
	 * any add or remove that changed a layer.
	 */
	private void updateOnPreDrawListener() {
		if (mOnPreDrawListenerAdded) {
			if (!ViewCompat.isAttachedToWindow(this) || (mTrackLayer == null || mTrackLayer.isEmpty())
					&& (mMirrorLayer == null || mMirrorLayer.isEmpty())) {
				getViewTreeObserver().removeOnPreDrawListener(this);
				mOnPreDrawListenerAdded = false;
			}
		} else if (ViewCompat.isAttachedToWindow(this) && (mTrackLayer != null && !mTrackLayer.isEmpty())
				|| (mMirrorLayer != null && !mMirrorLayer.isEmpty())) {
			getViewTreeObserver().addOnPreDrawListener(this);
			mOnPreDrawListenerAdded = true;
		}

	}
	
	 @Override
    protected int getChildDrawingOrder(int childCount, int i) {
		// mirror layer (child 0) is drawn last, above the other children
		 int result = i;
		 if (mMirrorLayer != null) {
			 // Shifts every drawing position up by one and puts child 0 last: with three children,
			 // positions 0, 1, 2 draw children 1, 2, 0.
			 result = i < (childCount - 1) ? (i + 1) : 0;
		 }
		 return result;
	 }
	 
	/**
	 * Gets the x component relative to the screen of the overlay
	 *
	 * @return the x component of the overlay relative to the top left of the
	 * screen.
	 */
	int getXOnScreen() {
		// Lazily measures the overlay's screen position if no layout has filled the cache yet;
		// later calls reuse the cached value until the next onLayout.
		if (mLocationOnScreen[0] == (-1 << -1)) {
			getLocationOnScreen(mLocationOnScreen);
		}
		return mLocationOnScreen[0];
	}

	/**
	 * Gets the y component relative to the screen of the overlay
	 *
	 * @return the y component of the overlay relative to the top left of the
	 * screen.
	 */
	int getYOnScreen() {
		// Same lazy fill as getXOnScreen, for the y slot.
		if (mLocationOnScreen[1] == (-1 << -1)) {
			getLocationOnScreen(mLocationOnScreen);
		}
		return mLocationOnScreen[1];
	}
	
	/**
     * Adds a view to the overlay group which is a mirror to the given view This
     * overlay group may have multiple mirrors for various views.
     *
     * @param target - the view to mirror. Cannot be null.
     */
	public void mirrorForView(View target) {
		if (target != null) {
            if (mMirrorLayer == null) {
            	mMirrorLayer = new MirrorLayer(this, getContext());
                // Inserted at index 0 so the drawing order above lifts it over the track layer,
                // which is appended later.
                addView(mMirrorLayer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // addMirror returns false for a target that is already mirrored, so the listener is
            // re-evaluated only when the list changed.
            if (mMirrorLayer.addMirror(target)) {
                updateOnPreDrawListener();
            }
        }
	}
	
	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateOnPreDrawListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing each target removes this overlay's layout-change listener from views that may
        // outlive it.
        if (mTrackLayer != null && mTrackLayer.mTrackViews != null) {
            for (Object trackView : mTrackLayer.mTrackViews) {
                ((TrackLayer.TrackView) trackView).setTarget(null);
            }
        }
        removeAllViews();
        mMirrorLayer = null;
        mTrackLayer = null;
        // Runs after the layers are nulled and the overlay is detached, so it removes the pre-draw
        // listener if one was registered.
        updateOnPreDrawListener();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Steals the gesture only when the touch falls inside the area of a mirrored target, so
        // touches elsewhere still reach the children below.
        return (mMirrorLayer != null && mMirrorLayer.hitsMirrorView(ev));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	// Refreshes the cached screen position on every layout, which keeps later screen-to-local
    	// conversions current.
    	getLocationOnScreen(mLocationOnScreen);
        if (mTrackLayer != null) {
        	// Both layers fill the overlay; MirrorLayer ignores its own onLayout, and TrackLayer
        	// positions its children through translation.
        	mTrackLayer.layout(0, 0, r - l, b - t);
        }
        if (mMirrorLayer != null) {
        	mMirrorLayer.layout(0, 0, r - l, b - t);
        }
    }
    
    @Override
	public boolean onPreDraw() {
    	if (mTrackLayer != null && !mTrackLayer.isEmpty()) {
    		if (mSyncinPreDraw) {
    			mTrackLayer.sync();
    		} else {
                mTrackLayer.invalidate();
            }
    	}
    	if (mMirrorLayer != null && !mMirrorLayer.isEmpty()) {
    		if (mSyncinPreDraw) {
                mMirrorLayer.sync();
            } else {
                mMirrorLayer.invalidate();
            }
    	}
		// Returning true lets the frame proceed; this listener only refreshes the layers and never
		// cancels drawing.
		return true;
	}
    
    @Override
    public void requestLayout() {
        if (!mEatRequest) {
            super.requestLayout();
        }
    }
    
    /**
     * Adds a view to the overlay group which follows the given view and shows the
     * image loaded from the given url. This overlay group may track multiple views.
     *
     * @param target
     * 				- the view to track. Cannot be null.
     * @param url
     * 				- url of the image to show. Cannot be empty.
     *
     */
    public void trackForView(View target, String url, ImageView.ScaleType scaleType, float threshold, OnClickListener clickListener) {
    	// Calls with a null target or empty url are ignored without error.
    	if (target != null && !TextUtils.isEmpty(url)) {
    		if (mTrackLayer == null) {
    			mTrackLayer = new TrackLayer(this, getContext());
    			addView(mTrackLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    		}
    		// addTrack reports true for both new and updated targets, so the listener state is
    		// re-checked on every accepted call.
    		boolean added = mTrackLayer.addTrack(target, url, scaleType, threshold, clickListener);
    		if (added) {
    			updateOnPreDrawListener();
    		}
    	}
    }

    /**
     * Removes the mirror view for the given view.
     */
    public void unmirrorForView(View view) {
    	// A null view or a layer never created means there is nothing to remove.
    	if (view == null || mMirrorLayer == null) {
    		return;
    	}
    	if (mMirrorLayer.removeMirror(view)) {
            updateOnPreDrawListener();
    	}
    }
    
    /**
     * Removes the track view for the given view.
     */
    public void untrackForView(View view) {
    	if (view == null || mTrackLayer == null) {
    		return;
    	}
    	if (mTrackLayer.removeTrack(view)) {
            updateOnPreDrawListener();
    	}
    }
    
    /**
     * Child of the overlay that holds no child views and instead paints each mirrored target's
     * drawing cache onto its own canvas at the target's overlay-local position.
     */
    class MirrorLayer extends ViewGroup {
    	final MayaOverlay overlay;
    	Paint mPaint = new Paint();
    	/**
    	 * Raw list of MirrorView entries; each holds its target weakly, so entries whose target
    	 * was collected are pruned lazily.
    	 */
    	private List mMirrorViews; // store MirrorView
    	
    	public MirrorLayer(MayaOverlay overlay, Context context) {
    		this(overlay, context, null);
    	}

    	public MirrorLayer(MayaOverlay overlay, Context context, AttributeSet attrs) {
    		this(overlay, context, attrs, 0);
    	}

    	public MirrorLayer(MayaOverlay overlay, Context context, AttributeSet attrs, int defStyle) {
    		super(context, attrs, defStyle);
    		this.overlay = overlay;
    	}
    	
    	/**
    	 * 为控件添加镜像效果
    	 */
    	public boolean addMirror(View view) {
    		// Scans for the target while dropping collected entries met before it. The scan stops
    		// at the first match, so later dead entries survive this call. Example: entries
    		// [collected, view] with view passed in returns true though nothing new is added,
    		// because one entry was pruned.
    		boolean found = false;
    		boolean added = false;
    		if (mMirrorViews != null) {
    			Iterator iterator = mMirrorViews.iterator();
    			boolean _added = false;
    			while (iterator.hasNext()) {
    				View _target = ((MirrorView) iterator.next()).getTarget();
    				if(_target == null) {
    					iterator.remove();
    					_added = true;
    				} else if (_target == view) {
    					found = true;
    					break;
    				}
    			}
    			if(_added) {
    				added = true;
    			}
    		}
    		if(!found) {
    			if(mMirrorViews == null) {
    				mMirrorViews = new ArrayList();
    			}
    			mMirrorViews.add(new MirrorView(this, view));
    			added = true;
    			
    		}
    		if(added) {
    			invalidate();
    		}
    		return added;
    	}
    	
    	@Override
    	protected void dispatchDraw(Canvas canvas) {
    		if(mMirrorViews != null) {
    			// When onPreDraw is not syncing, checking here lets a moved or changed target
    			// schedule the next redraw.
    			if(!overlay.mSyncinPreDraw) {
    				sync();
    			}
    			Iterator iterator = mMirrorViews.iterator();
    			while(iterator.hasNext()) {
    				MirrorView mirrorView = (MirrorView) iterator.next();
    				mirrorView.draw(canvas);
    			}
    		}
    	}
    	
        /**
         * 判断是否划中镜像的View
         * @param event 用户接触事件
         */
        public boolean hitsMirrorView(MotionEvent event) {
            // Invisible or empty layers never intercept, which also keeps the loop off a null
            // list.
            if (getVisibility() != View.VISIBLE || isEmpty()) return false;
            List mirrorViews = mMirrorViews;
            View target;
            for (Iterator iterator = mirrorViews.iterator(); iterator.hasNext(); ) {
                MirrorView view = (MirrorView) iterator.next();
                target = view.getTarget();
                if (target == null) {
                    continue;
                }
                target.getLocationOnScreen(TmpLocation);
                // Converts the target's screen position into overlay coordinates so it can be
                // compared with the event's coordinates, which are relative to the overlay.
                int left = TmpLocation[0] - overlay.getXOnScreen();
                int top = TmpLocation[1] - overlay.getYOnScreen();
                TmpRect.set(left, top, left + target.getWidth(), top + target.getHeight());
                if (TmpRect.contains((int) event.getX(), (int) event.getY())) return true;
            }
            return false;
        }

        public boolean isEmpty() {
            return mMirrorViews == null || mMirrorViews.isEmpty();
        }

        /**
         * Left empty so outside layout passes cannot move this layer; mirrors are placed by
         * drawing, not by layout.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // DO NOTHING.
            // NOTE: we've override to suppress the layout from outside.
        }

        /**
         * 为控件取消刷新
         */
        public boolean removeMirror(View view) {
        	// Unlike addMirror, the loop runs to the end, so duplicate entries for the view and
        	// every collected entry are removed in one call.
        	boolean removed = false;
            if (mMirrorViews == null) return removed;
            Iterator iterator = mMirrorViews.iterator();
            while (iterator.hasNext()) {
                View target = ((MirrorView) iterator.next()).getTarget();
                if (target == null || target == view) {
                    iterator.remove();
                    removed = true;
                }
            }
            if (removed) {
                invalidate();
            }
            return removed;
        }

        /**
         * Decides whether this layer needs a redraw; it does not draw itself. It stops at the
         * first entry needing work, so at most one collected entry is pruned per call.
         */
        public void sync() {
            if (mMirrorViews == null) return;
            boolean shouldRefreshDrawingCache = false;
            for (Iterator iterator = mMirrorViews.iterator(); iterator.hasNext(); ) {
                MirrorView mirrorView = (MirrorView) iterator.next();
                View target = mirrorView.getTarget();
                if (target == null) {
                    iterator.remove();
                    shouldRefreshDrawingCache = true;
                    break;
                } else if (mirrorView.isDirty()) {
                    shouldRefreshDrawingCache = true;
                    break;
                }
            }
            if (shouldRefreshDrawingCache) {
                // The invalidate leads to dispatchDraw, which redraws every mirror, so one dirty
                // entry is enough.
                invalidate();
            }
        }

        /**
         *
         * MirrorView to store the observe view and prepare the cache bitmap.
         *
         */
        class MirrorView {
            WeakReference targetRef;
            /**
             * Screen position recorded at the last draw; it starts at the same sentinel as the
             * overlay cache, so the first visible check reads as moved.
             */
            int x = -1 << -1;
            int y = -1 << -1;
            /**
             * Starts as GONE, so a target that is visible on the first check reports dirty and
             * gets drawn.
             */
            int visibility = View.GONE;
            final MayaOverlay.MirrorLayer layer;

            MirrorView(MayaOverlay.MirrorLayer layer, View target) {
            	this.layer = layer;
                targetRef = new WeakReference(target);
            }

            void draw(Canvas canvas) {
            	View target = targetRef == null ? null : (View) targetRef.get();
                // Detached targets are skipped and their recorded state is left unchanged.
                if (target == null || !ViewCompat.isAttachedToWindow(target)) {
                    return;
                }
                // Visibility is stored even when not visible, so isDirty compares against what was
                // last seen, not last drawn.
                visibility = target.getVisibility();
                if (visibility == View.VISIBLE) {
                	// Draws the target's drawing cache, not the target itself. The bitmap is drawn
                	// at the target's screen position minus the overlay's, so it lands over the
                	// original.
                	target.buildDrawingCache();
                	Bitmap bitmap = target.getDrawingCache();
                    if (bitmap != null) {
                    	target.getLocationOnScreen(MayaOverlay.TmpLocation);
                        x = MayaOverlay.TmpLocation[0];
                        y = MayaOverlay.TmpLocation[1];
                        canvas.drawBitmap(bitmap, MayaOverlay.TmpLocation[0] - overlay.getXOnScreen(), 
                        		MayaOverlay.TmpLocation[1] - overlay.getYOnScreen(), layer.mPaint);
                    }
                }
            }

            View getTarget() {
                return targetRef == null ? null : (View) targetRef.get();
            }

            boolean isDirty() {
            	View target = targetRef == null ? null : (View) targetRef.get();
                if (target == null) {
                	return false;
                }
                // A visibility change counts as dirty in either direction. Position and content
                // are compared only while the recorded visibility is VISIBLE.
                if (visibility != target.getVisibility()) {
                	return true;
                } else if (visibility == View.VISIBLE) {
                    if (target.isDirty()) {
                        return true;
                    } else {
                    	target.getLocationOnScreen(MayaOverlay.TmpLocation);
                        if (MayaOverlay.TmpLocation[0] != x || MayaOverlay.TmpLocation[1] != y) {
                        	return true;
                        }
                    }
                }
                return false;
            }

        }

    }

    /**
     * Child of the overlay holding one TrackView per target. Each TrackView is sized from its
     * target and moved there with translation, not layout.
     */
    class TrackLayer extends FrameLayout {
    	final MayaOverlay overlay;
      private List mTrackViews; // store TrackView

      public TrackLayer(MayaOverlay overlay, Context context) {
    		super(context);
    		this.overlay = overlay;
    	}

    	public TrackLayer(MayaOverlay overlay, Context context, AttributeSet attrs) {
    		super(context, attrs);
    		this.overlay = overlay;
    	}

    	public TrackLayer(MayaOverlay overlay, Context context, AttributeSet attrs, int defStyle) {
    		super(context, attrs, defStyle);
    		this.overlay = overlay;
    	}
      
      /**
       * Reuses the existing TrackView for this target and prunes collected ones met before it,
       * both from the list and from the layer's children. The settings below are applied to new
       * and reused views alike, so a later call overwrites the earlier ones.
       */
      public boolean addTrack(View view, String url, ImageView.ScaleType scaleType, final float threshold, OnClickListener clickListener) {
    	  TrackView trackView = null;
    	  if (mTrackViews != null) {
    		  Iterator iterator = mTrackViews.iterator();
    		  while (iterator.hasNext()) {
    			  TrackView _trackView = (TrackView) iterator.next();
    			  View trackViewTarget = _trackView.getTarget();
    			  if (trackViewTarget == null) {
    				  removeView(_trackView);
    				  iterator.remove();
    			  } else if (trackViewTarget == view) {
    				  trackView = _trackView;
    				  break;
    			  }
    		  }
    	  }
    	  if (trackView == null) {
    		  trackView = new TrackView(this, view.getContext());
    		  trackView.setTarget(view);
    		  addView(trackView);
    		  if (mTrackViews == null) {
    			  mTrackViews = new ArrayList();
    		  }
    		  mTrackViews.add(trackView);
    	  }
    	  trackView.setModalThreshold(threshold);
    	  trackView.setScaleType(scaleType);
    	  // loadUrl starts a new load only when the url differs from the current one, so repeat
    	  // calls with the same url do not refetch.
    	  trackView.loadUrl(url);
    	  trackView.setOnClickListener(clickListener);
    	  return true;
      }
      
      @Override
		protected void dispatchDraw(Canvas canvas) {
    	  	// Positions every TrackView just before its children draw, when onPreDraw is not doing
    	  	// so.
    	  	if(!overlay.mSyncinPreDraw) {
			  	sync();
		  	}
			super.dispatchDraw(canvas);
		}

      public boolean isEmpty() {
    	  return mTrackViews == null || mTrackViews.isEmpty();
      }
      
      public boolean removeTrack(View view) {
    	  boolean removed = false;
    	  if(view != null) {
    		if(mTrackViews != null) {
    			Iterator iterator = mTrackViews.iterator();
    			while(iterator.hasNext()) {
    				TrackView trackView = (TrackView) iterator.next();
    				View target = trackView.getTarget();
    				// Removes every entry for this view and every collected entry. setTarget(null)
    				// detaches the layout listener, and loadUrl(null) clears the shown image.
    				if(target == null || target == view) {
    					removeView(trackView);
    					trackView.setTarget(null);
    					trackView.loadUrl(null);
    					iterator.remove();
    					removed = true;
    				}
    			}
				if(removed) {
					invalidate();
				}
			}
    	  }
    	  return removed;
      }
      
      public void sync() {
		  	if (mTrackViews != null) {
		  		for(Iterator iterator = mTrackViews.iterator(); iterator.hasNext();) {
		  			TrackView trackView = (TrackView) iterator.next();
		  			trackView.sync();
		  		}
			}
		}
    
    /**
     * One tracked target: an image view filling this frame. It follows the target's size through a
     * layout-change listener and its position through sync, and receives loaded images as the
     * APDisplayer of its requests.
     */
    class TrackView extends PenetrateFrameLayout implements View.OnLayoutChangeListener, APDisplayer {
    	final MayaOverlay.TrackLayer layer;
    	private WeakReference mTargetRef;
    	private ImageView.ScaleType mUserScaleType;
    	private String mUrl;
    	/**
    	 * Width and height sent with the last image request; onSizeChanged compares against them
    	 * to decide whether to reload.
    	 */
    	private int mRequestWidth = 0;
    	private int mRequestHeight;
    	private MultimediaImageService mImageService;
    	private final ImageView mImageView;
        private APMultimediaTaskModel mLoadTask;

    	public TrackView(MayaOverlay.TrackLayer layer, Context context) {
    		this(layer, context, null);
    	}

    	public TrackView(MayaOverlay.TrackLayer layer, Context context, AttributeSet attrs) {
    		this(layer, context, attrs, 0);
    	}

    	public TrackView(MayaOverlay.TrackLayer layer, Context context, AttributeSet attrs, int defStyle) {
    		super(context, attrs, defStyle);
    		this.layer = layer;
    		mRequestHeight = 0;
    		mImageView = new ImageView(context) {

    			@Override
    			public void layout(int l, int t, int r, int b) {
    				// Ignores the bounds passed in, so the image view always covers the whole
    				// TrackView.
    				super.layout(0, 0, TrackView.this.getWidth(), TrackView.this.getHeight());
    			}
    		};
    		addView(mImageView);
    	}
    	
        /**
         * Looks the image service up from the framework on first use and keeps it for later loads.
         */
        private MultimediaImageService getImageService() {
            if (this.mImageService == null) {
            	this.mImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
            			.findServiceByInterface(MultimediaImageService.class.getName());
            }
            return this.mImageService;
        }
    	
    	private void loadImageImpl(boolean force) {
            if (!TextUtils.isEmpty(this.mUrl)) {
                APMultimediaTaskModel _task = mLoadTask;
                // A forced reload cancels the pending task first, so a stale image for an old url
                // does not arrive after the new one.
                if (force && _task != null) {
                  getImageService().cancelLoad(_task.getTaskId());
                  mLoadTask = null;
                }
                APImageLoadRequest request = new APImageLoadRequest();
                int measuredWidth = this.getWidth();
                int measuredHeight = this.getHeight();
                // The current size is sent only when both sides are positive; otherwise the
                // request's own default size is kept.
                if (measuredWidth > 0 && measuredHeight > 0) {
                  request.width = measuredWidth;
                  request.height = measuredHeight;
                }
                
                request.path = this.mUrl;
                request.displayer = this;
                request.cutScaleType = CutScaleType.NONE;
                // Stores whatever size was finally requested, including the defaults, for
                // onSizeChanged.
                mRequestWidth = request.width;
                mRequestHeight = request.height;
                mLoadTask = getImageService().loadImage(request, "O2O_common");
              }
    	}

    	@Override
        public void display(View view, Drawable drawable, String filePath) {
            // 根据不同状态的scaletype进行调整
    		View target = mTargetRef == null ? null : (View) mTargetRef.get();
            if(mUserScaleType == null) {
            	// With no scale type given, it copies the target's scale type when the target is
            	// an ImageView, else uses DefaultTrackScaleType; sync repeats this.
            	mImageView.setScaleType(target instanceof ImageView ? ((ImageView) target).getScaleType() : DefaultTrackScaleType);
            }
            mImageView.setImageDrawable(drawable);
        }

    	View getTarget() {
    		return (mTargetRef == null ? null : (View) mTargetRef.get());
    	}

    	void loadUrl(String url) {
    		if (!TextUtils.equals(this.mUrl, url)) {
    			// The old image is cleared before loading, so the previous picture is not shown
    			// during the fetch.
    			this.mImageView.setImageDrawable(null);
    			this.mUrl = url;
    			this.loadImageImpl(true);
    		}
    	}

		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom,
				int oldLeft, int oldTop, int oldRight, int oldBottom) {
			int w = right - left;
			int h = bottom - top;

			// Only size matters here; position changes are left to sync. The flag stops the
			// requestLayout that setMeasuredDimension and layout trigger from reaching the
			// overlay's parent.
			if (w != getWidth() || h != getHeight()) {
				// suppress requestLayout on the overlay while following the target's size
				layer.overlay.mEatRequest = true;
				setMeasuredDimension(w, h);
				layout(0, 0, w, h);
				layer.overlay.mEatRequest = false;
			}
		}
    	
    	@Override
    	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    		super.onSizeChanged(w, h, oldw, oldh);
    		// Reloads only once the view has grown past twice the requested size. Example:
    		// requested 100x80 and now 250x80; 250 > 200, so it loads again without cancelling the
    		// running task.
    		if(w > mRequestWidth * 2 || h > mRequestHeight * 2) {
    			loadImageImpl(false);
    		}
    	}

    	@Override
    	public void setOnClickListener(View.OnClickListener l) {
    		// Clicks are routed to the image view, the child that fills this frame.
    		this.mImageView.setOnClickListener(l);
    	}

    	void setScaleType(ImageView.ScaleType type) {
    		mUserScaleType = type;
    		// Null keeps the current scale type until display or sync picks one from the target.
    		if(mUserScaleType != null) {
    			mImageView.setScaleType(mUserScaleType);
    		}
    	}

      void setTarget(View view) {
    	  View target = this.mTargetRef == null ? null : (View) this.mTargetRef.get();
    	  // Setting the same target again changes nothing. Switching moves the layout listener
    	  // from the old target to the new one.
    	  if (view != target) {
    		  if (target != null) {
    			  target.removeOnLayoutChangeListener(this);
    		  }
    		  
    		  this.mTargetRef = view == null ? null : new WeakReference(view);
    		  if (view != null) {
    			  int measuredWidth = view.getWidth();
    			  int measuredHeight = view.getHeight();
    			  
    			  // Copies the target's current size at once instead of waiting for its next
    			  // layout change.
    			  this.setMeasuredDimension(measuredWidth, measuredHeight);
    			  this.layout(0, 0, measuredWidth, measuredHeight);
    			  view.addOnLayoutChangeListener(this);
    		  }
    	  }
      }

    	void sync() {
            View target = (View) (this.mTargetRef == null ? null : this.mTargetRef.get());
            if (target != null && ViewCompat.isAttachedToWindow(target)) {
            	int visibility = target.getVisibility();
                if (visibility == VISIBLE) {
                	target.getLocationOnScreen(MayaOverlay.TmpLocation);
                	// Places this view over the target by translation in overlay coordinates,
                	// since TrackLayer lays children out at its origin.
                	int x = MayaOverlay.TmpLocation[0] - layer.overlay.getXOnScreen();
                    int y = MayaOverlay.TmpLocation[1] - layer.overlay.getYOnScreen();
                    this.setTranslationX((float) x);
                    this.setTranslationY((float) y);
                    
                    // 根据不同状态的scaletype进行调整
	                if(mUserScaleType == null) {
	                	mImageView.setScaleType(target instanceof ImageView ? ((ImageView) target).getScaleType() : DefaultTrackScaleType);
	                }
	                O2OLog.getInstance().debug("o2omaya", 
	            			"TrackView.sync set translation, x: " + x + ", y: " + y);
                }
                O2OLog.getInstance().debug("o2omaya", 
            			"TrackView.sync setVisibility, visibility: " + visibility);
                // Mirrors the target's visibility, so INVISIBLE and GONE targets hide the image
                // too; a collected or detached target leaves it INVISIBLE.
                this.setVisibility(visibility);
            } else {
            	O2OLog.getInstance().debug("o2omaya", "TrackView.sync set to INVISIBLE");
                this.setVisibility(View.INVISIBLE);
            }
        }
    }
    }

}
