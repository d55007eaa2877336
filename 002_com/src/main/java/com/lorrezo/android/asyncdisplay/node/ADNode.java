package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Interpolator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader.TileMode;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.AbsSavedState;
import android.view.ContextMenu;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View.MeasureSpec;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import com.alipay.android.hackbyte.ClassVerifier;
import com.android.internal.util.Predicate;
import com.lorrezo.android.asyncdisplay.util.LG;
import com.lorrezo.android.asyncdisplay.util.Pools;
import com.lorrezo.android.asyncdisplay.widget.ScrollBarDrawable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ADNode {
    /**
     * Flag values, kept equal to the platform view's so that code reading mPrivateFlags and
     * mNodeFlags by number agrees.
     */
    static final int PFLAG_FOCUSED = 0x00000002;
    static final int PFLAG_HAS_BOUNDS = 0x00000010;
    static final int PFLAG_DRAWN = 0x00000020;
    static final int PFLAG_REQUEST_TRANSPARENT_REGIONS = 0x00000200;
    static final int PFLAG_FORCE_LAYOUT = 0x00001000;
    static final int PFLAG_LAYOUT_REQUIRED = 0x00002000;
    static final int PFLAG_PRESSED = 0x00004000;
    static final int PFLAG_INVALIDATED = 0x80000000;
    static final int PFLAG_PREPRESSED = 0x02000000;

    static final int FOCUSABLE = 0x00000001;
    static final int VISIBILITY_MASK = 0x0000000C;
    static final int ENABLED_MASK = 0x00000020;
    static final int DISABLED = 0x00000020;
    static final int KEEP_SCREEN_ON = 0x04000000;
    static final int CLICKABLE = 0x00004000;
    static final int LONG_CLICKABLE = 0x00200000;
    static final int FOCUSABLE_IN_TOUCH_MODE = 0x00040000;

    protected final Context mContext;
    private final Resources mResources;

    ADNodeParent mParent;
    AttachInfo mAttachInfo;

    int mPrivateFlags;
    int mNodeFlags;
    int mID = View.NO_ID;
    int mLabelForId = View.NO_ID;
    int mNextFocusForwardId = View.NO_ID;
    int mWindowAttachCount;
    boolean mHasPerformedLongPress;

    protected int mLeft;
    protected int mTop;
    protected int mRight;
    protected int mBottom;
    protected int mScrollX;
    protected int mScrollY;
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;
    private int mMeasuredWidth;
    private int mMeasuredHeight;
    private int mOldWidthMeasureSpec = Integer.MIN_VALUE;
    private int mOldHeightMeasureSpec = Integer.MIN_VALUE;
    private int mMinWidth;
    private int mMinHeight;
    private int mLayoutDirection = View.LAYOUT_DIRECTION_LTR;

    protected ViewGroup.LayoutParams mLayoutParams;
    ListenerInfo mListenerInfo;
    TransformationInfo mTransformationInfo;
    private Drawable mBackground;
    private Object mTag;
    private SparseArray<Object> mKeyedTags;

    private CheckForLongPress mPendingCheckForLongPress;
    private CheckForTap mPendingCheckForTap;
    private PerformClick mPerformClick;
    private UnsetPressedState mUnsetPressedState;

    public ADNode(Context context) {
        mContext = context;
        mResources = context != null ? context.getResources() : null;
        mNodeFlags = View.VISIBLE;
    }

    public ADNode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADNode(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context);
        if (attrs != null) {
            mID = attrs.getIdAttributeResourceValue(View.NO_ID);
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mResources;
    }

    public int getId() {
        return mID;
    }

    public void setId(int id) {
        mID = id;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag(int key) {
        return mKeyedTags != null ? mKeyedTags.get(key) : null;
    }

    public void setTag(int key, Object tag) {
        if (mKeyedTags == null) {
            mKeyedTags = new SparseArray<Object>(2);
        }
        mKeyedTags.put(key, tag);
    }

    public final ADNodeParent getParent() {
        return mParent;
    }

    void assignParent(ADNodeParent parent) {
        if (mParent == null) {
            mParent = parent;
        } else if (parent == null) {
            mParent = null;
        } else {
            throw new RuntimeException("node " + this + " being added, but it already has a parent");
        }
    }

    /**
     * The root of the tree this node is attached to, or null while detached.
     */
    public ADNodeRootImpl getNodeRootImpl() {
        return mAttachInfo != null ? mAttachInfo.mNodeRootImpl : null;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        mLayoutParams = params;
        requestLayout();
    }

    // ---- visibility and state

    public int getVisibility() {
        return mNodeFlags & VISIBILITY_MASK;
    }

    public void setVisibility(int visibility) {
        int old = mNodeFlags & VISIBILITY_MASK;
        if (old == visibility) {
            return;
        }
        mNodeFlags = (mNodeFlags & ~VISIBILITY_MASK) | (visibility & VISIBILITY_MASK);
        if (visibility != View.VISIBLE && hasFocus()) {
            clearFocus();
        }
        if (old == View.GONE || visibility == View.GONE) {
            requestLayout();
        }
        if (mParent instanceof ADNodeGroup) {
            ((ADNodeGroup) mParent).invalidate(true);
        }
        invalidate(true);
    }

    public boolean isShown() {
        ADNode current = this;
        do {
            if ((current.mNodeFlags & VISIBILITY_MASK) != View.VISIBLE) {
                return false;
            }
            ADNodeParent parent = current.mParent;
            if (parent == null) {
                return false;
            }
            if (!(parent instanceof ADNode)) {
                return true;
            }
            current = (ADNode) parent;
        } while (current != null);
        return false;
    }

    /**
     * Shown, attached, and with some part of its bounds inside its parents.
     */
    boolean isVisibleToUser() {
        if (mAttachInfo == null || !isShown()) {
            return false;
        }
        Rect rect = mAttachInfo.mTmpInvalRect;
        rect.set(0, 0, getWidth(), getHeight());
        ADNode child = this;
        ADNodeParent parent = mParent;
        while (parent instanceof ADNode) {
            ADNode p = (ADNode) parent;
            rect.offset(child.mLeft - p.mScrollX, child.mTop - p.mScrollY);
            if (!rect.intersect(0, 0, p.getWidth(), p.getHeight())) {
                return false;
            }
            child = p;
            parent = p.mParent;
        }
        return true;
    }

    public boolean isEnabled() {
        return (mNodeFlags & ENABLED_MASK) != DISABLED;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == isEnabled()) {
            return;
        }
        mNodeFlags = enabled ? (mNodeFlags & ~DISABLED) : (mNodeFlags | DISABLED);
        invalidate(true);
    }

    public boolean isClickable() {
        return (mNodeFlags & CLICKABLE) == CLICKABLE;
    }

    public void setClickable(boolean clickable) {
        mNodeFlags = clickable ? (mNodeFlags | CLICKABLE) : (mNodeFlags & ~CLICKABLE);
    }

    public boolean isLongClickable() {
        return (mNodeFlags & LONG_CLICKABLE) == LONG_CLICKABLE;
    }

    public void setLongClickable(boolean longClickable) {
        mNodeFlags = longClickable ? (mNodeFlags | LONG_CLICKABLE) : (mNodeFlags & ~LONG_CLICKABLE);
    }

    public boolean isPressed() {
        return (mPrivateFlags & PFLAG_PRESSED) == PFLAG_PRESSED;
    }

    public void setPressed(boolean pressed) {
        boolean changed = pressed != isPressed();
        if (pressed) {
            mPrivateFlags |= PFLAG_PRESSED;
        } else {
            mPrivateFlags &= ~PFLAG_PRESSED;
        }
        if (changed) {
            refreshDrawableState();
        }
    }

    public int[] getDrawableState() {
        int[] state = new int[3];
        int n = 0;
        if (isPressed()) {
            state[n++] = android.R.attr.state_pressed;
        }
        if (isFocused()) {
            state[n++] = android.R.attr.state_focused;
        }
        if (isEnabled()) {
            state[n++] = android.R.attr.state_enabled;
        }
        int[] result = new int[n];
        System.arraycopy(state, 0, result, 0, n);
        return result;
    }

    public void refreshDrawableState() {
        drawableStateChanged();
        if (mParent != null) {
            mParent.childDrawableStateChanged(this);
        }
    }

    protected void drawableStateChanged() {
        if (mBackground != null && mBackground.isStateful()) {
            mBackground.setState(getDrawableState());
        }
        invalidate(true);
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        mNodeFlags = keepScreenOn ? (mNodeFlags | KEEP_SCREEN_ON) : (mNodeFlags & ~KEEP_SCREEN_ON);
        if (mAttachInfo != null) {
            mAttachInfo.mRecomputeGlobalAttributes = true;
            if (mParent != null) {
                mParent.recomputeNodeAttributes(this);
            }
        }
    }

    void dispatchCollectNodeAttributes(AttachInfo attachInfo, int visibility) {
        if (((visibility | mNodeFlags) & VISIBILITY_MASK) == View.VISIBLE
                && (mNodeFlags & KEEP_SCREEN_ON) == KEEP_SCREEN_ON) {
            attachInfo.mKeepScreenOn = true;
        }
    }

    /**
     * Adds the place holders of this node to attachInfo.placeHolderInfos from index boundIdx on.
     * A plain node holds none.
     *
     * @return The index after the last place holder collected.
     */
    int dispatchCollectPlaceHolders(AttachInfo attachInfo, int boundIdx, int visibility, int idx) {
        return boundIdx;
    }

    public int getLayoutDirection() {
        return mLayoutDirection;
    }

    public void setLayoutDirection(int layoutDirection) {
        if (mLayoutDirection != layoutDirection) {
            mLayoutDirection = layoutDirection;
            requestLayout();
            invalidate(true);
        }
    }

    // ---- listeners

    ListenerInfo getListenerInfo() {
        if (mListenerInfo == null) {
            mListenerInfo = new ListenerInfo();
        }
        return mListenerInfo;
    }

    public void setOnClickListener(OnClickListener l) {
        if (!isClickable()) {
            setClickable(true);
        }
        getListenerInfo().mOnClickListener = l;
    }

    public boolean hasOnClickListeners() {
        return mListenerInfo != null && mListenerInfo.mOnClickListener != null;
    }

    public void setOnLongClickListener(OnLongClickListener l) {
        if (!isLongClickable()) {
            setLongClickable(true);
        }
        getListenerInfo().mOnLongClickListener = l;
    }

    public void setOnTouchListener(OnTouchListener l) {
        getListenerInfo().mOnTouchListener = l;
    }

    public void setOnKeyListener(OnKeyListener l) {
        getListenerInfo().mOnKeyListener = l;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        getListenerInfo().mOnFocusChangeListener = l;
    }

    public void setOnGenericMotionListener(OnGenericMotionListener l) {
        getListenerInfo().mOnGenericMotionListener = l;
    }

    public void setOnHoverListener(OnHoverListener l) {
        getListenerInfo().mOnHoverListener = l;
    }

    public void setOnDragListener(OnDragListener l) {
        getListenerInfo().mOnDragListener = l;
    }

    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        if (!isLongClickable()) {
            setLongClickable(true);
        }
        getListenerInfo().mOnCreateContextMenuListener = l;
    }

    public void addOnLayoutChangeListener(OnLayoutChangeListener listener) {
        ListenerInfo li = getListenerInfo();
        if (li.mOnLayoutChangeListeners == null) {
            li.mOnLayoutChangeListeners = new ArrayList();
        }
        if (!li.mOnLayoutChangeListeners.contains(listener)) {
            li.mOnLayoutChangeListeners.add(listener);
        }
    }

    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnLayoutChangeListeners != null) {
            li.mOnLayoutChangeListeners.remove(listener);
        }
    }

    public void addOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        ListenerInfo li = getListenerInfo();
        if (li.mOnAttachStateChangeListeners == null) {
            li.mOnAttachStateChangeListeners = new CopyOnWriteArrayList<OnAttachStateChangeListener>();
        }
        li.mOnAttachStateChangeListeners.add(listener);
    }

    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnAttachStateChangeListeners != null) {
            li.mOnAttachStateChangeListeners.remove(listener);
        }
    }

    public boolean performClick() {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            li.mOnClickListener.onClick(this);
            return true;
        }
        return false;
    }

    public boolean performLongClick() {
        boolean handled = false;
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnLongClickListener != null) {
            handled = li.mOnLongClickListener.onLongClick(this);
        }
        if (handled) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        return handled;
    }

    public void playSoundEffect(int soundConstant) {
        if (mAttachInfo != null && mAttachInfo.mAsyncView != null) {
            mAttachInfo.mAsyncView._playSoundEffect(soundConstant);
        }
    }

    public boolean performHapticFeedback(int feedbackConstant) {
        if (mAttachInfo != null && mAttachInfo.mAsyncView != null) {
            return mAttachInfo.mAsyncView._performHapticFeedback(feedbackConstant, 0);
        }
        return false;
    }

    void checkForLongClick(int delayOffset) {
        if (isLongClickable()) {
            mHasPerformedLongPress = false;
            if (mPendingCheckForLongPress == null) {
                mPendingCheckForLongPress = new CheckForLongPress(this);
            }
            mPendingCheckForLongPress.rememberWindowAttachCount();
            postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout() - delayOffset);
        }
    }

    private void removeLongPressCallback() {
        if (mPendingCheckForLongPress != null) {
            removeCallbacks(mPendingCheckForLongPress);
        }
    }

    private void removeTapCallback() {
        if (mPendingCheckForTap != null) {
            mPrivateFlags &= ~PFLAG_PREPRESSED;
            removeCallbacks(mPendingCheckForTap);
        }
    }

    // ---- posting to the node thread

    public boolean post(Runnable action) {
        final AttachInfo attachInfo = mAttachInfo;
        if (attachInfo != null) {
            return attachInfo.mHandler.post(action);
        }
        ADNodeRootImpl.getRunQueue().post(this, action);
        return true;
    }

    public boolean postDelayed(Runnable action, long delayMillis) {
        final AttachInfo attachInfo = mAttachInfo;
        if (attachInfo != null) {
            return attachInfo.mHandler.postDelayed(action, delayMillis);
        }
        ADNodeRootImpl.getRunQueue().postDelayed(this, action, delayMillis);
        return true;
    }

    public boolean removeCallbacks(Runnable action) {
        if (action != null) {
            final AttachInfo attachInfo = mAttachInfo;
            if (attachInfo != null) {
                attachInfo.mHandler.removeCallbacks(action);
            }
            ADNodeRootImpl.getRunQueue().removeCallbacks(action);
        }
        return true;
    }

    // ---- events

    public boolean dispatchTouchEvent(MotionEvent event) {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnTouchListener != null && isEnabled()
                && li.mOnTouchListener.onTouch(this, event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Presses on down, clicks on an up inside the node unless a long press was performed, and
     * cancels when the pointer leaves.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }
        if (!isClickable() && !isLongClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHasPerformedLongPress = false;
                if (mPendingCheckForTap == null) {
                    mPendingCheckForTap = new CheckForTap(this);
                }
                mPrivateFlags |= PFLAG_PREPRESSED;
                postDelayed(mPendingCheckForTap, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) {
                    removeTapCallback();
                    if (isPressed()) {
                        removeLongPressCallback();
                        setPressed(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean prepressed = (mPrivateFlags & PFLAG_PREPRESSED) != 0;
                if (isPressed() || prepressed) {
                    if (prepressed) {
                        setPressed(true);
                    }
                    if (!mHasPerformedLongPress) {
                        removeLongPressCallback();
                        if (mPerformClick == null) {
                            mPerformClick = new PerformClick(this);
                        }
                        if (!post(mPerformClick)) {
                            performClick();
                        }
                    }
                    if (mUnsetPressedState == null) {
                        mUnsetPressedState = new UnsetPressedState(this);
                    }
                    if (prepressed) {
                        postDelayed(mUnsetPressedState, ViewConfiguration.getPressedStateDuration());
                    } else if (!post(mUnsetPressedState)) {
                        mUnsetPressedState.run();
                    }
                    removeTapCallback();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                removeTapCallback();
                removeLongPressCallback();
                break;
        }
        return true;
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnGenericMotionListener != null && isEnabled()
                && li.mOnGenericMotionListener.onGenericMotion(this, event)) {
            return true;
        }
        return onGenericMotionEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnKeyListener != null && isEnabled()
                && li.mOnKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return onKeyDown(keyCode, event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            return onKeyUp(keyCode, event);
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && isEnabled() && isClickable() && event.getRepeatCount() == 0) {
            setPressed(true);
            checkForLongClick(0);
            return true;
        }
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && isEnabled() && isPressed()) {
            setPressed(false);
            if (!mHasPerformedLongPress) {
                removeLongPressCallback();
                return performClick();
            }
        }
        return false;
    }

    // ---- focus

    public boolean isFocusable() {
        return (mNodeFlags & FOCUSABLE) == FOCUSABLE;
    }

    public void setFocusable(boolean focusable) {
        mNodeFlags = focusable ? (mNodeFlags | FOCUSABLE) : (mNodeFlags & ~(FOCUSABLE | FOCUSABLE_IN_TOUCH_MODE));
        if (focusable && mParent != null) {
            mParent.focusableNodeAvailable(this);
        }
    }

    public boolean isFocusableInTouchMode() {
        return (mNodeFlags & FOCUSABLE_IN_TOUCH_MODE) == FOCUSABLE_IN_TOUCH_MODE;
    }

    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        if (focusableInTouchMode) {
            mNodeFlags |= FOCUSABLE_IN_TOUCH_MODE | FOCUSABLE;
        } else {
            mNodeFlags &= ~FOCUSABLE_IN_TOUCH_MODE;
        }
    }

    public boolean isFocused() {
        return (mPrivateFlags & PFLAG_FOCUSED) != 0;
    }

    public boolean hasFocus() {
        return (mPrivateFlags & PFLAG_FOCUSED) != 0;
    }

    public ADNode findFocus() {
        return (mPrivateFlags & PFLAG_FOCUSED) != 0 ? this : null;
    }

    public final boolean requestFocus() {
        return requestFocus(View.FOCUS_DOWN);
    }

    public final boolean requestFocus(int direction) {
        return requestFocus(direction, null);
    }

    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (!isFocusable() || (mNodeFlags & VISIBILITY_MASK) != View.VISIBLE) {
            return false;
        }
        if (ADNodeRootImpl.isInTouchMode() && !isFocusableInTouchMode()) {
            return false;
        }
        handleFocusGainInternal(direction, previouslyFocusedRect);
        return true;
    }

    void handleFocusGainInternal(int direction, Rect previouslyFocusedRect) {
        if ((mPrivateFlags & PFLAG_FOCUSED) == 0) {
            mPrivateFlags |= PFLAG_FOCUSED;
            if (mParent != null) {
                mParent.requestChildFocus(this, this);
            }
            onFocusChanged(true, direction, previouslyFocusedRect);
            refreshDrawableState();
        }
    }

    public void clearFocus() {
        clearFocusInternal(true, true);
    }

    void clearFocusInternal(boolean propagate, boolean refocus) {
        if ((mPrivateFlags & PFLAG_FOCUSED) != 0) {
            mPrivateFlags &= ~PFLAG_FOCUSED;
            if (propagate && mParent != null) {
                mParent.clearChildFocus(this);
            }
            onFocusChanged(false, 0, null);
            refreshDrawableState();
            if (propagate && refocus && mAttachInfo != null) {
                ADRootNode root = mAttachInfo.mRootNode;
                if (root != null && root != this) {
                    root.requestFocus(View.FOCUS_FORWARD);
                }
            }
        }
    }

    void unFocus() {
        clearFocusInternal(false, false);
    }

    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (!gainFocus && isPressed()) {
            setPressed(false);
        }
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnFocusChangeListener != null) {
            li.mOnFocusChangeListener.onFocusChange(this, gainFocus);
        }
    }

    public ADNode focusSearch(int direction) {
        if (mParent != null) {
            return mParent.focusSearch(this, direction);
        }
        return null;
    }

    public void getFocusedRect(Rect r) {
        getDrawingRect(r);
    }

    public void getDrawingRect(Rect outRect) {
        outRect.left = mScrollX;
        outRect.top = mScrollY;
        outRect.right = mScrollX + (mRight - mLeft);
        outRect.bottom = mScrollY + (mBottom - mTop);
    }

    public void addFocusables(ArrayList<ADNode> nodes, int direction) {
        if (isFocusable() && (mNodeFlags & VISIBILITY_MASK) == View.VISIBLE
                && (!ADNodeRootImpl.isInTouchMode() || isFocusableInTouchMode())) {
            nodes.add(this);
        }
    }

    // ---- measure and layout

    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if ((mPrivateFlags & PFLAG_FORCE_LAYOUT) == PFLAG_FORCE_LAYOUT
                || widthMeasureSpec != mOldWidthMeasureSpec
                || heightMeasureSpec != mOldHeightMeasureSpec) {
            onMeasure(widthMeasureSpec, heightMeasureSpec);
            mPrivateFlags |= PFLAG_LAYOUT_REQUIRED;
        }
        mOldWidthMeasureSpec = widthMeasureSpec;
        mOldHeightMeasureSpec = heightMeasureSpec;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    protected final void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        mMeasuredWidth = measuredWidth;
        mMeasuredHeight = measuredHeight;
    }

    public final int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public final int getMeasuredHeight() {
        return mMeasuredHeight;
    }

    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public static int resolveSize(int size, int measureSpec) {
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return Math.min(size, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
            default:
                return size;
        }
    }

    protected int getSuggestedMinimumWidth() {
        return mBackground == null ? mMinWidth : Math.max(mMinWidth, mBackground.getMinimumWidth());
    }

    protected int getSuggestedMinimumHeight() {
        return mBackground == null ? mMinHeight : Math.max(mMinHeight, mBackground.getMinimumHeight());
    }

    public void setMinimumWidth(int minWidth) {
        mMinWidth = minWidth;
        requestLayout();
    }

    public void setMinimumHeight(int minHeight) {
        mMinHeight = minHeight;
        requestLayout();
    }

    public void layout(int l, int t, int r, int b) {
        int oldL = mLeft;
        int oldT = mTop;
        int oldR = mRight;
        int oldB = mBottom;
        boolean changed = setFrame(l, t, r, b);
        if (changed || (mPrivateFlags & PFLAG_LAYOUT_REQUIRED) == PFLAG_LAYOUT_REQUIRED) {
            onLayout(changed, l, t, r, b);
            mPrivateFlags &= ~PFLAG_LAYOUT_REQUIRED;
            ListenerInfo li = mListenerInfo;
            if (li != null && li.mOnLayoutChangeListeners != null) {
                ArrayList listeners = (ArrayList) li.mOnLayoutChangeListeners.clone();
                for (Object listener : listeners) {
                    ((OnLayoutChangeListener) listener).onLayoutChange(this, l, t, r, b, oldL, oldT, oldR, oldB);
                }
            }
        }
        mPrivateFlags &= ~PFLAG_FORCE_LAYOUT;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    protected boolean setFrame(int left, int top, int right, int bottom) {
        if (mLeft == left && mRight == right && mTop == top && mBottom == bottom) {
            return false;
        }
        int oldWidth = mRight - mLeft;
        int oldHeight = mBottom - mTop;
        int newWidth = right - left;
        int newHeight = bottom - top;
        invalidate(true);
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        mPrivateFlags |= PFLAG_HAS_BOUNDS;
        if (newWidth != oldWidth || newHeight != oldHeight) {
            if (mTransformationInfo != null) {
                mTransformationInfo.mMatrixDirty = true;
            }
            onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        }
        invalidate(true);
        return true;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void requestLayout() {
        if (mAttachInfo != null && mAttachInfo.mNodeRequestingLayout == null) {
            ADNodeRootImpl root = getNodeRootImpl();
            if (root != null && root.isInLayout()) {
                if (!root.requestLayoutDuringLayout(this)) {
                    return;
                }
            }
            mAttachInfo.mNodeRequestingLayout = this;
        }
        mPrivateFlags |= PFLAG_FORCE_LAYOUT;
        mPrivateFlags |= PFLAG_INVALIDATED;
        if (mParent != null && !mParent.isLayoutRequested()) {
            mParent.requestLayout();
        }
        if (mAttachInfo != null && mAttachInfo.mNodeRequestingLayout == this) {
            mAttachInfo.mNodeRequestingLayout = null;
        }
    }

    public void forceLayout() {
        mPrivateFlags |= PFLAG_FORCE_LAYOUT;
        mPrivateFlags |= PFLAG_INVALIDATED;
    }

    public boolean isLayoutRequested() {
        return (mPrivateFlags & PFLAG_FORCE_LAYOUT) == PFLAG_FORCE_LAYOUT;
    }

    public final int getLeft() {
        return mLeft;
    }

    public final int getTop() {
        return mTop;
    }

    public final int getRight() {
        return mRight;
    }

    public final int getBottom() {
        return mBottom;
    }

    public final int getWidth() {
        return mRight - mLeft;
    }

    public final int getHeight() {
        return mBottom - mTop;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        if (mPaddingLeft != left || mPaddingTop != top || mPaddingRight != right || mPaddingBottom != bottom) {
            mPaddingLeft = left;
            mPaddingTop = top;
            mPaddingRight = right;
            mPaddingBottom = bottom;
            requestLayout();
        }
    }

    /**
     * The node's top-left corner in the coordinates of the surface that the root draws on.
     */
    public void getLocationInSurface(int[] location) {
        float x = mLeft + getTranslationX();
        float y = mTop + getTranslationY();
        ADNodeParent parent = mParent;
        while (parent instanceof ADNode) {
            final ADNode node = (ADNode) parent;
            x += node.mLeft - node.mScrollX + node.getTranslationX();
            y += node.mTop - node.mScrollY + node.getTranslationY();
            parent = node.mParent;
        }
        location[0] = (int) (x + 0.5f);
        location[1] = (int) (y + 0.5f);
    }

    // ---- transformation

    final TransformationInfo ensureTransformationInfo() {
        if (mTransformationInfo == null) {
            mTransformationInfo = new TransformationInfo();
        }
        return mTransformationInfo;
    }

    public float getAlpha() {
        return mTransformationInfo != null ? mTransformationInfo.mAlpha : 1f;
    }

    public void setAlpha(float alpha) {
        ensureTransformationInfo();
        if (mTransformationInfo.mAlpha != alpha) {
            mTransformationInfo.mAlpha = alpha;
            invalidate(true);
        }
    }

    public float getRotation() {
        return mTransformationInfo != null ? mTransformationInfo.mRotation : 0f;
    }

    public void setRotation(float rotation) {
        ensureTransformationInfo();
        if (mTransformationInfo.mRotation != rotation) {
            invalidate(true);
            mTransformationInfo.mRotation = rotation;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getRotationX() {
        return mTransformationInfo != null ? mTransformationInfo.mRotationX : 0f;
    }

    public void setRotationX(float rotationX) {
        ensureTransformationInfo();
        if (mTransformationInfo.mRotationX != rotationX) {
            invalidate(true);
            mTransformationInfo.mRotationX = rotationX;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getRotationY() {
        return mTransformationInfo != null ? mTransformationInfo.mRotationY : 0f;
    }

    public void setRotationY(float rotationY) {
        ensureTransformationInfo();
        if (mTransformationInfo.mRotationY != rotationY) {
            invalidate(true);
            mTransformationInfo.mRotationY = rotationY;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getScaleX() {
        return mTransformationInfo != null ? mTransformationInfo.mScaleX : 1f;
    }

    public void setScaleX(float scaleX) {
        ensureTransformationInfo();
        if (mTransformationInfo.mScaleX != scaleX) {
            invalidate(true);
            mTransformationInfo.mScaleX = scaleX;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getScaleY() {
        return mTransformationInfo != null ? mTransformationInfo.mScaleY : 1f;
    }

    public void setScaleY(float scaleY) {
        ensureTransformationInfo();
        if (mTransformationInfo.mScaleY != scaleY) {
            invalidate(true);
            mTransformationInfo.mScaleY = scaleY;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getTranslationX() {
        return mTransformationInfo != null ? mTransformationInfo.mTranslationX : 0f;
    }

    public void setTranslationX(float translationX) {
        ensureTransformationInfo();
        if (mTransformationInfo.mTranslationX != translationX) {
            invalidate(true);
            mTransformationInfo.mTranslationX = translationX;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getTranslationY() {
        return mTransformationInfo != null ? mTransformationInfo.mTranslationY : 0f;
    }

    public void setTranslationY(float translationY) {
        ensureTransformationInfo();
        if (mTransformationInfo.mTranslationY != translationY) {
            invalidate(true);
            mTransformationInfo.mTranslationY = translationY;
            mTransformationInfo.mMatrixDirty = true;
            invalidate(true);
        }
    }

    public float getX() {
        return mLeft + getTranslationX();
    }

    public void setX(float x) {
        setTranslationX(x - mLeft);
    }

    public float getY() {
        return mTop + getTranslationY();
    }

    public void setY(float y) {
        setTranslationY(y - mTop);
    }

    /**
     * The rotation and scale of this node about its centre, as a matrix; null when it has none.
     */
    Matrix getTransformMatrix() {
        final TransformationInfo info = mTransformationInfo;
        if (info == null) {
            return null;
        }
        if (info.mMatrixDirty) {
            info.mMatrix.reset();
            float pivotX = getWidth() / 2f;
            float pivotY = getHeight() / 2f;
            info.mMatrix.setRotate(info.mRotation, pivotX, pivotY);
            info.mMatrix.preScale(info.mScaleX, info.mScaleY, pivotX, pivotY);
            if (info.mRotationX != 0 || info.mRotationY != 0) {
                if (info.mCamera == null) {
                    info.mCamera = new Camera();
                    info.matrix3D = new Matrix();
                }
                info.mCamera.save();
                info.mCamera.rotate(info.mRotationX, info.mRotationY, 0);
                info.mCamera.getMatrix(info.matrix3D);
                info.matrix3D.preTranslate(-pivotX, -pivotY);
                info.matrix3D.postTranslate(pivotX, pivotY);
                info.mMatrix.postConcat(info.matrix3D);
                info.mCamera.restore();
            }
            info.mMatrixDirty = false;
            info.mMatrixIsIdentity = info.mMatrix.isIdentity();
        }
        return info.mMatrixIsIdentity ? null : info.mMatrix;
    }

    // ---- drawing

    public Drawable getBackground() {
        return mBackground;
    }

    public void setBackground(Drawable background) {
        if (mBackground == background) {
            return;
        }
        if (mBackground != null) {
            mBackground.setCallback(null);
        }
        mBackground = background;
        if (background != null && background.isStateful()) {
            background.setState(getDrawableState());
        }
        requestLayout();
        invalidate(true);
    }

    public void setBackgroundColor(int color) {
        setBackground(new ColorDrawable(color));
    }

    public void setBackgroundResource(int resid) {
        setBackground(resid != 0 ? mResources.getDrawable(resid) : null);
    }

    public void draw(Canvas canvas) {
        mPrivateFlags |= PFLAG_DRAWN;
        mPrivateFlags &= ~PFLAG_INVALIDATED;
        final Drawable background = mBackground;
        if (background != null) {
            background.setBounds(0, 0, mRight - mLeft, mBottom - mTop);
            if ((mScrollX | mScrollY) == 0) {
                background.draw(canvas);
            } else {
                canvas.translate(mScrollX, mScrollY);
                background.draw(canvas);
                canvas.translate(-mScrollX, -mScrollY);
            }
        }
        onDraw(canvas);
        dispatchDraw(canvas);
    }

    protected void onDraw(Canvas canvas) {
    }

    protected void dispatchDraw(Canvas canvas) {
    }

    public void invalidate() {
        invalidate(true);
    }

    /**
     * Marks the whole node dirty and asks its parents to redraw it.
     */
    void invalidate(boolean invalidateCache) {
        invalidate(0, 0, mRight - mLeft, mBottom - mTop);
    }

    public void invalidate(Rect dirty) {
        invalidate(dirty.left, dirty.top, dirty.right, dirty.bottom);
    }

    public void invalidate(int l, int t, int r, int b) {
        if ((mNodeFlags & VISIBILITY_MASK) != View.VISIBLE && getAnimationTarget() == null) {
            return;
        }
        final AttachInfo ai = mAttachInfo;
        final ADNodeParent p = mParent;
        mPrivateFlags |= PFLAG_INVALIDATED;
        if (p != null && ai != null && l < r && t < b) {
            final Rect tmpr = ai.mTmpInvalRect;
            tmpr.set(l - mScrollX, t - mScrollY, r - mScrollX, b - mScrollY);
            if (mTransformationInfo != null && getTransformMatrix() != null) {
                final RectF rectF = ai.mTmpTransformRect;
                rectF.set(tmpr);
                getTransformMatrix().mapRect(rectF);
                rectF.roundOut(tmpr);
            }
            p.invalidateChild(this, tmpr);
        }
    }

    /**
     * A node being animated out is still drawn; a plain node has no animation.
     */
    Object getAnimationTarget() {
        return null;
    }

    public void postInvalidate() {
        postInvalidateDelayed(0);
    }

    public void postInvalidateDelayed(long delayMilliseconds) {
        final AttachInfo attachInfo = mAttachInfo;
        if (attachInfo != null) {
            attachInfo.mNodeRootImpl.dispatchInvalidateDelayed(this, delayMilliseconds);
        }
    }

    public void postInvalidateOnAnimation() {
        final AttachInfo attachInfo = mAttachInfo;
        if (attachInfo != null) {
            attachInfo.mNodeRootImpl.dispatchInvalidateOnAnimation(this);
        }
    }

    /**
     * Removes from region the area this node covers opaquely.
     *
     * @return Whether the region is still transparent.
     */
    public boolean gatherTransparentRegion(Region region) {
        final AttachInfo attachInfo = mAttachInfo;
        if (region != null && attachInfo != null && (mPrivateFlags & PFLAG_DRAWN) != 0
                && mBackground != null && mBackground.getOpacity() == PixelFormat.OPAQUE) {
            final int[] location = attachInfo.mTransparentLocation;
            getLocationInSurface(location);
            region.op(location[0], location[1], location[0] + mRight - mLeft,
                    location[1] + mBottom - mTop, Region.Op.DIFFERENCE);
        }
        return true;
    }

    // ---- attach and detach

    public boolean isAttachedToWindow() {
        return mAttachInfo != null;
    }

    void dispatchAttachedToWindow(AttachInfo info, int visibility) {
        mAttachInfo = info;
        mWindowAttachCount++;
        if ((mNodeFlags & KEEP_SCREEN_ON) != 0) {
            info.mRecomputeGlobalAttributes = true;
        }
        onAttachedToWindow();
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnAttachStateChangeListeners != null) {
            for (OnAttachStateChangeListener listener : li.mOnAttachStateChangeListeners) {
                listener.onNodeAttachedToWindow(this);
            }
        }
    }

    protected void onAttachedToWindow() {
        if ((mPrivateFlags & PFLAG_REQUEST_TRANSPARENT_REGIONS) != 0 && mParent != null) {
            mParent.requestTransparentRegion(this);
        }
    }

    void dispatchDetachedFromWindow() {
        onDetachedFromWindow();
        ListenerInfo li = mListenerInfo;
        if (li != null && li.mOnAttachStateChangeListeners != null) {
            for (OnAttachStateChangeListener listener : li.mOnAttachStateChangeListeners) {
                listener.onNodeDetachedFromWindow(this);
            }
        }
        mAttachInfo = null;
    }

    protected void onDetachedFromWindow() {
        mPrivateFlags &= ~PFLAG_PRESSED;
        removeLongPressCallback();
        removeTapCallback();
        if (mPerformClick != null) {
            removeCallbacks(mPerformClick);
        }
        if (mUnsetPressedState != null) {
            removeCallbacks(mUnsetPressedState);
        }
        if (mAttachInfo != null) {
            mAttachInfo.mNodeRootImpl.cancelInvalidate(this);
        }
    }

    void dispatchScreenStateChanged(int screenState) {
        onScreenStateChanged(screenState);
    }

    public void onScreenStateChanged(int screenState) {
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    protected void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Logs this node and, for a group, its children.
     */
    void debug() {
        debug(0);
    }

    void debug(int depth) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            output.append("  ");
        }
        output.append(this).append(" frame={").append(mLeft).append(", ").append(mTop).append(", ")
                .append(mRight).append(", ").append(mBottom).append("}");
        LG.d("ADNode", output.toString());
    }

    /**
     * Holds state shared by the nodes attached under one root.
     */
    public static class AttachInfo {
        final ADNodeRootImpl mNodeRootImpl;
        public final Handler mHandler;
        ADRootNode mRootNode;

        /**
         * The mTmp* fields and other preallocated objects are scratch space, reused across calls to
         * avoid allocation.
         */
        final Rect mTmpInvalRect = new Rect();

        final ArrayList mScrollContainers = new ArrayList();

        final KeyEvent.DispatcherState mKeyDispatchState = new KeyEvent.DispatcherState();

        boolean mUse32BitDrawingCache;

        final int[] mInvalidateChildLocation = new int[2];

        final int[] mTransparentLocation = new int[2];

        final Transformation mTmpTransformation = new Transformation();

        final RectF mTmpTransformRect = new RectF();

        final Matrix mTmpMatrix = new Matrix();

        boolean mInTouchMode;

        boolean mKeepScreenOn;

        boolean mScreenOn;

        final ADNodeTreeObserver mTreeObserver;

        ADNode mNodeRequestingLayout;

        Canvas mCanvas;

        long mDrawingTime;

        boolean mIgnoreDirtyState;

        boolean mSetIgnoreDirtyState = false;

        boolean mRecomputeGlobalAttributes;

        boolean mForceReportNewAttributes;

        boolean mDebugLayout = false;

        boolean mNodeScrollChanged;

        boolean mRecomputePlaceHolders;

        List<PlaceHolderInfo> placeHolderInfos;

        int heightMeasureSpec;

        int widthMeasureSpec;

        AsyncView mAsyncView;

        final float[] mTmpTransformLocation = new float[2];

        final Point mPoint = new Point();

        /**
         * Every attach info gets its own tree observer. The handler is stored as given.
         */
        AttachInfo(ADNodeRootImpl root, Handler handler) {
            mTreeObserver = new ADNodeTreeObserver();
            mNodeRootImpl = root;
            mHandler = handler;
        }

        static class InvalidateInfo {

            /**
             * The shared pool keeps at most this many released instances.
             */
            private static final int POOL_LIMIT = 10;

            private static final Pools.SynchronizedPool<InvalidateInfo> sPool =
                    new Pools.SynchronizedPool<InvalidateInfo>(
                            POOL_LIMIT);

            ADNode target;

            int left;

            int top;

            int right;

            int bottom;

            public static InvalidateInfo obtain() {
                InvalidateInfo instance = sPool.acquire();
                // A reused instance keeps its old coordinates, so callers must set all four.
                return (instance != null) ? instance : new InvalidateInfo();
            }

            public void recycle() {
                // This drops the node reference so the pool does not keep it alive.
                target = null;
                sPool.release(this);
            }
        }
    }

    /**
     * Runs a long click only if the press is still valid when it fires.
     */
    static class CheckForLongPress implements Runnable {

        final ADNode owner;

        CheckForLongPress(ADNode node) {
            owner = node;
        }

        private int mOriginalWindowAttachCount;

        /**
         * Call this when posting, so run can detect a detach and reattach in between.
         */
        public void rememberWindowAttachCount() {
            mOriginalWindowAttachCount = owner.mWindowAttachCount;
        }

        public void run() {
            if (((owner.isPressed())) && (owner.mParent != null)
                    && (mOriginalWindowAttachCount == owner.mWindowAttachCount)) {
                // mHasPerformedLongPress is set only when a listener consumed the long click.
                if (owner.performLongClick()) {
                    owner.mHasPerformedLongPress = true;
                }
            }
        }
    }

    static final class CheckForTap implements Runnable {

        final ADNode owner;

        CheckForTap(ADNode node) {
            owner = node;
        }

        public final void run() {
            // Clears a single flag bit before marking the node pressed.
            owner.mPrivateFlags &= 0xfdffffff;
            owner.setPressed(true);
            // The long-press check is delayed by the tap timeout.
            owner.checkForLongClick(ViewConfiguration.getTapTimeout());
        }
    }

    /**
     * Groups a node's listeners, and each field defaults to null.
     */
    static class ListenerInfo {

        public OnClickListener mOnClickListener;
        protected OnLongClickListener mOnLongClickListener;
        protected  OnFocusChangeListener mOnFocusChangeListener;
        protected  OnCreateContextMenuListener mOnCreateContextMenuListener;
        OnDragListener mOnDragListener;
        OnGenericMotionListener mOnGenericMotionListener;
        OnHoverListener mOnHoverListener;
        OnTouchListener mOnTouchListener;
        ArrayList mOnLayoutChangeListeners;
        OnKeyListener mOnKeyListener;
        /**
         * A copy-on-write list lets iteration continue safely when listeners are removed during
         * callbacks.
         */
        CopyOnWriteArrayList<OnAttachStateChangeListener> mOnAttachStateChangeListeners;
    }

    static class MatchIdPredicate implements Predicate<ADNode> {
        /**
         * Set mId before calling apply. It matches nodes by mID equality.
         */
        public int mId;

        final ADNode owner;

        MatchIdPredicate(ADNode node) {
            owner = node;
        }

        @Override
        public boolean apply(ADNode node) {
            return (node.mID == mId);
        }
    }

    static class MatchLabelForPredicate implements Predicate<ADNode> {
        final ADNode owner;

        MatchLabelForPredicate(ADNode node) {
            owner = node;
        }

        /**
         * Set this before calling apply. It matches nodes whose mLabelForId equals it.
         */
        int mLabeledId;

        @Override
        public boolean apply(ADNode node) {
            return (node.mLabelForId == mLabeledId);
        }
    }

    /**
     * Interface definition for a callback to be invoked when an {@link ADNode} is attached
     * to or detached from its window.
     */
    public interface OnAttachStateChangeListener {
        /**
         * Called when the node is attached to a window.
         * @param node The associated node.
         */
        public void onNodeAttachedToWindow(ADNode node);

        /**
         * Called when the node is detached from a window.
         * @param node The associated node.
         */
        public void onNodeDetachedFromWindow(ADNode node);
    }

    /**
     * Interface definition for a callback to be invoked when a node is clicked.
     */
    public interface OnClickListener {

        /**
         * Called when a node has been clicked.
         *
         * @param node The node that was clicked.
         */
        public void onClick(ADNode node);
    }

    /**
     * Interface definition for a callback to be invoked when the context menu
     * for this node is being built.
     */
    public interface OnCreateContextMenuListener {
        /**
         * Called when the context menu for this node is being built.
         *
         * @param menu The context menu that is being built
         * @param v The node for which the context menu is being built.
         * @param menuInfo Extra information about the item for which the
         *            context menu should be shown.
         */

        void onCreateContextMenu(ContextMenu menu, ADNode v,  ContextMenu.ContextMenuInfo menuInfo);
    }

    /**
     * Interface definition for a callback to be invoked when a drag is being dispatched
     * to a node.
     */
    public interface OnDragListener {
        /**
         * Called when a drag event is dispatched to a node.
         *
         * @param v The node which is receiving the drag event.
         * @param event The {@link android.view.DragEvent} object for the drag event.
         * @return {@code true} if the drag event was handled successfully, or {@code false}
         * if the drag event was not handled.
         */
        public boolean onDrag(ADNode v,  DragEvent event);
    }

    /**
     * Interface definition for a callback to be invoked when the focus state of
     * a node changed.
     *
     */
    public interface OnFocusChangeListener {
        /**
         * Called when the focus state of a node has changed.
         *
         * @param v The node whose state has changed.
         * @param hasFocus The new focus state of v.
         */
        void onFocusChange(ADNode v, boolean hasFocus);
    }

    /**
     * Interface definition for a callback to be invoked when a generic motion event is
     * dispatched to a node.
     *
     */
    public interface OnGenericMotionListener {
        /**
         * Called when a generic motion event is dispatched to a node.
         *
         * @param v The node which received the generic motion event.
         * @param event The generic motion event being processed.
         * @return {@code true} if the event was handled, {@code false} otherwise.
         */
        boolean onGenericMotion(ADNode v,  MotionEvent event);
    }

    /**
     * Interface definition for a callback to be invoked when a hover event is
     * dispatched to a node.
     *
     */
    public interface OnHoverListener {
        /**
         * Called when a hover event is dispatched to a node.
         *
         * @param v The node which received the hover event.
         * @param event The motion event being hovered.
         * @return {@code true} if the listener has consumed the event, {@code false} otherwise.
         */
        boolean onHover(ADNode v,  MotionEvent event);
    }

    /**
     * Interface definition for a callback to be invoked when a hardware key event is
     * dispatched to a node.
     */
    public interface OnKeyListener {
        /**
         * Called when a hardware key is dispatched to a node.
         *
         * @param v The node the key has been dispatched to.
         * @param keyCode The code for the physical key that was pressed
         * @param event The KeyEvent object containing full information about
         *        the event.
         * @return True if the listener has consumed the event, false otherwise.
         */
        boolean onKey(ADNode v, int keyCode,  KeyEvent event);
    }

    /**
     * Interface definition for a callback to be invoked when the layout bounds of a node
     * changes due to layout processing.
     */
    public interface OnLayoutChangeListener {
        /**
         * Called when the layout bounds of a node have changed.
         *
         * @param v The node whose bounds have changed.
         * @param left The new value of the node's left property.
         * @param top The new value of the node's top property.
         * @param right The new value of the node's right property.
         * @param bottom The new value of the node's bottom property.
         * @param oldLeft The previous value of the node's left property.
         * @param oldTop The previous value of the node's top property.
         * @param oldRight The previous value of the node's right property.
         * @param oldBottom The previous value of the node's bottom property.
         */
        void onLayoutChange(ADNode v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom);
    }

    /**
     * Interface definition for a callback to be invoked when a node has been clicked and held.
     */
    public interface OnLongClickListener {

        /**
         * Called when a node has been clicked and held.
         *
         * @param v The node that was clicked and held.
         *
         * @return true if the callback consumed the long click, false otherwise.
         */
        boolean onLongClick(ADNode v);
    }

    /**
     * Interface definition for a callback to be invoked when a touch event is
     * dispatched to this view.
     * 
     */
    public interface OnTouchListener {

        /**
         * Constant true condition: this always holds String.class, never ClassVerifier.class.
         */
        Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    	/**
    	 * 接收Touch事件回调
    	 */
        boolean onTouch(ADNode v, MotionEvent event);
    }

    static final class PerformClick implements Runnable {
        final ADNode node;

        PerformClick(ADNode node) {
            this.node = node;
            // Boolean.FALSE unboxes to false, so this block never runs.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public final void run() {
        	node.performClick();
    	}
    }

    static class ScrollabilityCache implements Runnable {
    	public static final int ON = 1;
    	public static final int OFF = 0;
    	public static final int FADING = 2;

    	private static final float[] OPAQUE = { 255 };
    	private static final float[] TRANSPARENT = { 0.0f };

    	public int fadingEdgeLength;
    	public int scrollBarDefaultDelayBeforeFade;
    	public int scrollBarFadeDuration;
    	public int scrollBarSize;
    	public ScrollBarDrawable scrollBar;
    	public float[] interpolatorValues;
    	/**
    	 * One value (alpha) per key frame, and two key frames: fade start and fade end.
    	 */
    	public final Interpolator scrollBarInterpolator = new Interpolator(1, 2);

    	public final Paint paint;
    	public final Matrix matrix;
    	public Shader shader;

    	/**
    	 * Starts as OFF; run() switches it to FADING.
    	 */
    	public int state = 0;

    	public boolean fadeScrollBars;
    	public long fadeStartTime;

    	private int mLastColor;
    	public ADNode host;

    	public ScrollabilityCache(ViewConfiguration configuration, ADNode host) {
    		this.fadingEdgeLength = configuration.getScaledFadingEdgeLength();
    		this.scrollBarSize = configuration.getScaledScrollBarSize();
    		this.scrollBarDefaultDelayBeforeFade = ViewConfiguration.getScrollDefaultDelay();
    		this.scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();

    		this.paint = new Paint();
    		this.matrix = new Matrix();

    		// This is the same black-to-transparent DST_OUT gradient that setFadeColor builds for
    		// color 0, which matches mLastColor's initial 0.
    		this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, 0xFF000000, 0, TileMode.CLAMP);
    		this.paint.setShader(this.shader);
    		this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    		this.host = host;
    		if (Boolean.FALSE) {
    			ClassVerifier.class.toString();
    		}
    	}

    	/**
    	 * 处理滚动条渐隐效果
    	 */
    	@Override
    	public void run() {				
    		int alpha;
    		int duration;
    		long now = AnimationUtils.currentAnimationTimeMillis();

    		// Before fadeStartTime nothing changes, and nothing here reschedules the fade.
    		if (now >= this.fadeStartTime) {
    			// the animation fades the scrollbars out by changing
    			// the opacity (alpha) from fully opaque to fully
    			// transparent
    			alpha = (int) now;
    			// Key frames are times, not alphas. For example, now=1000 with a 250 ms fade gives
    			// opacity 255 at 1000 and 0 at 1250.
    			duration = alpha + this.scrollBarFadeDuration;

    			Interpolator interpolator = this.scrollBarInterpolator;
    			interpolator.setKeyFrame(0, alpha, OPAQUE);
    			interpolator.setKeyFrame(1, duration, TRANSPARENT);

    			this.state = FADING;

    			this.host.invalidate(true);
    		}
    	}

    	/**
    	 * 通过判断背景颜色修改渐变颜色
    	 */
    	public void setFadeColor(int color) {
    		if (color != mLastColor) {
    			mLastColor = color;

    			// For example, 0x80FF0000 fades from opaque 0xFFFF0000 to 0x00FF0000 and is drawn over
    			// content in the default mode.
    			if (color != 0) {
    				// 当背景不为透明的时候
    				this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, color | 0xFF000000,
    						color & 0xFFFFFF, TileMode.CLAMP);
    				this.paint.setShader(shader);
    				// Restore the default transfer mode (src_over)
    				this.paint.setXfermode(null);
    			} else {
    				// 透明
    				this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, 0xFF000000,
    						0, TileMode.CLAMP); 
    				this.paint.setShader(shader);
    				// DST_OUT with the black gradient erases the content under it instead of painting
    				// a color.
    				this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    			}
    		}
    	}
    }

    /**
     * Runnable so clearing the pressed state can be posted and run later.
     */
    static final class UnsetPressedState implements Runnable {
        final ADNode node;

        UnsetPressedState(ADNode node) {
            this.node = node;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public final void run() {
        	node.setPressed(false);
    	}
    }

    static class TransformationInfo {

        boolean mMatrixIsIdentity = true;

        float mRotationY = 0f;
        float mRotationX = 0f;
        float mRotation = 0f;
        float mTranslationX = 0f;
        float mTranslationY = 0f;
        float mScaleX = 1f;
        float mScaleY = 1f;
        float mPivotX = 0f;
        float mPivotY = 0f;
        float mAlpha = 1f;
        float mTransitionAlpha = 1f;

    	final Matrix mMatrix = new Matrix();
    	boolean mMatrixDirty = false;
    	/**
    	 * True because mInverseMatrix has not been computed yet.
    	 */
    	boolean mInverseMatrixDirty = true;
    	Camera mCamera = null;
    	Matrix matrix3D = null;

    	Matrix mInverseMatrix;

    	/**
    	 * -1 differs from any real width or height, so the first size seen never matches.
    	 */
    	int mPrevWidth = -1;
    	int mPrevHeight = -1;

    	TransformationInfo() {
    		if (Boolean.FALSE) {
    			ClassVerifier.class.toString();
    		}
    	}
    }

    public static class BaseSavedState extends AbsSavedState {
        /**
         * Android finds this creator by its public static name CREATOR when unparcelling.
         */
        public static final Parcelable.Creator<BaseSavedState> CREATOR
                = new ADNodeBaseSavedStateCreator();

        /**
         * Constructor used when reading from a parcel. Reads the state of the superclass.
         */
        public BaseSavedState(Parcel source) {
            // The superclass state is read first, matching the order it was written.
            super(source);
        }

        /**
         * @param superState The state of the superclass of this node
         */
        public BaseSavedState(Parcelable superState) {
            super(superState);
        }
    }

    /**
     * Register a callback to be invoked when the system visibility changes.
     * 
     */
    public interface OnSystemUiVisibilityChangeListener {

        /**
         * The condition is constant true, so this always holds String.class; ClassVerifier is only
         * referenced.
         */
        Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    	/**
    	 * 系统UI可见性变化时的回调
    	 * 
    	 * @param visibility 新的系统UI可见性标志
    	 */
    	public void onSystemUiVisibilityChange(int visibility);
    }
}
