/*
 * Turns raw touch events on a view into model gestures and forwards them to a TouchProcessor.
 * onTouch is a state machine keyed on the action. ACTION_DOWN resets state and ACTION_POINTER_DOWN
 * records the two-finger span. ACTION_MOVE counts real movement and, after enough moves, fixes a
 * mode of rotate, drag or zoom and streams deltas. ACTION_UP decides between a tap, a swipe or
 * nothing. The fields hold per-gesture state shared across these calls, so events must arrive in
 * the normal down, move, up order, and rotate, drag and scale output is gated by both the
 * GestureConfig flags and enableGesture.
 */
package com.alipay.android.phone.alice.internal;

import android.graphics.Point;
import android.support.v4.view.MotionEventCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.render.RenderConfig;
import com.alipay.android.phone.video.model.GestureConfig;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;

public class AliceTouchListener implements View.OnTouchListener {

    private static final String TAG = "AliceTouchListener";

    private TouchProcessor     touchProcessor;

    /**
     * 监听处理类
     * Constructor.
     * @param touchProcessor
     */
    public AliceTouchListener(TouchProcessor touchProcessor) {
        super();
        // 按需放大触摸阈值
        touchSlop = RenderConfig.isLongTouchSlot() ? touchSlop * 4 : touchSlop;
        this.touchProcessor = touchProcessor;
        if (this.touchProcessor == null) {
            // mDefaultTouchProcessor is built by its field initializer before this body runs, so
            // the fallback is never null here; it only logs, so a listener built with null has no
            // visible effect.
            this.touchProcessor = this.mDefaultTouchProcessor;
            Ant3DLog.error(TAG, "init error , touchProcessor not seted");
        }
    }

    /**
     * Euclidean distance between pointer indexes 0 and 1, so the event must carry at least two
     * pointers; with a third finger down it still measures only the first two.
     */
    private static float pointerSpacing(MotionEvent ev) {
        final float x = ev.getX(0) - ev.getX(1);
        final float y = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    int              currentMode; // 触摸模式 -1无 1旋转 2拖动 3缩放
    private float         initialSpan; // 第二个手指按下时跨度
    private float         lastSpan = -1f; // 当前事件的跨度
    private float            scale    = 1f; // 当前放大缩小的尺寸
    private Point   lastPoint; // 上个事件的发生位置

    private GestureConfig gestureConfig           = new GestureConfig();

    // 是否允许手势操作
    private boolean       gestureEnabled          = true;

    // ---- touch ui listener --------- start -------------
    private Ant3DView.OnClickListener     nodeClickListener; // 模型点击监听器

    // ---- touch ui listener --------- end -------------

    private long          downTime                = -1; // 手指按下时间
    private Point   downPoint; // 手指按下位置
    private String        nodeId                  = "";                     // 手指选中对象节点ID
    /**
     * Pixel tolerance used three ways: the minimum per-event move to rotate, the maximum drift for
     * a tap, and touchSlop * 6 as the span change that picks zoom over drag.
     */
    private int           touchSlop               = 5;

    /**
     * The mode is chosen only on the event where moveCount equals this exactly; later events reuse
     * that mode.
     */
    private final int     moveThreshold           = 10;               // n次ACTION_MOVE事件后才判定用户由意图

    private long          moveCount               = 0;           // 移动的次数

    // 主要触点ID
    private int           primaryPointerId        = -1;

    private TouchProcessor mDefaultTouchProcessor  = new DefaultTouchProcessor(this);

    public void enableGesture(boolean enable) {
        Ant3DLog.info(TAG, "enableGesture enable = " + enable);
        // Node picking and the click callback at ACTION_UP are not affected by this flag, nor are
        // onGesture calls.
        gestureEnabled = enable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // downTime and downPoint anchor the tap and swipe tests at ACTION_UP; scale is
                // reset so the first zoom delta is measured from 1.
                downTime = System.currentTimeMillis();
                moveCount = 0;
                currentMode = -1;
                final int idx = MotionEventCompat.getActionIndex(ev);
                primaryPointerId = MotionEventCompat.getPointerId(ev, idx);

                Ant3DLog.infoWithPrefix(TAG, "ACTION_DOWN idx:" + idx);
                final float x = MotionEventCompat.getX(ev, idx);
                final float y = MotionEventCompat.getY(ev, idx);
                scale = 1f;

                lastPoint = new Point((int)x, (int)y);
                downPoint = new Point((int)x, (int)y);

                // Code 0 carries a phase in its last argument: 0 here on down, 2 on handled moves,
                // 1 on up.
                touchProcessor.onGesture(0, ev.getX(), ev.getY(), 0);
                break;

            case MotionEvent.ACTION_MOVE:
                final int moveIdx = MotionEventCompat.getActionIndex(ev);
                Ant3DLog.info(TAG, "ACTION_MOVE idx:" + moveIdx);
                // dx and dy use pointer index 0 against lastPoint. Until the threshold is reached
                // lastPoint is still the down point, so they measure total drift; afterwards they
                // are the change since the last handled event.
                float dx = ev.getX() - lastPoint.x;
                float dy = ev.getY() - lastPoint.y;

                // 当前事件在X,Y方向上滑动的距离小于1时,认为是误触
                if (Math.abs(dx) >= 1 || Math.abs(dy) >= 1) {
                    // Only events at least 1 px from lastPoint count, and the tenth such event
                    // triggers mode selection.
                    moveCount++;
                }

                final int pointer = ev.getPointerCount();
                Ant3DLog.info(TAG, "pointer count:" + pointer);

                // With three or more pointers nothing is sent. If the tenth counted move happens
                // then, no mode is picked and the gesture stays inert until the next down.
                if (pointer <= 2 && moveCount >= moveThreshold) {
                    if (moveCount == moveThreshold) {

                        // 临界触发条件,初始化mScale,mRot,mDrag
                        if (pointer == 1) {
                            // 单指时是旋转
                            currentMode = 1;
                            Ant3DLog.infoWithPrefix(TAG, "mCurrentMode = MODE_ROTATE");
                        } else {
                            float span = pointerSpacing(ev);
                            // Example with the default slop of 5: initialSpan 200 and span 240
                            // give 40 > 30, so zoom; span 220 gives 20, so drag.
                            if (Math.abs(span - initialSpan) > touchSlop * 6) {
                                this.currentMode = 3;
                                Ant3DLog.infoWithPrefix(TAG, "mCurrentMode = MODE_ZOOM");
                            } else {
                                // 双指且span小于一定范围则是移动
                                currentMode = 2;
                                Ant3DLog.infoWithPrefix(TAG, "mCurrentMode = MODE_DRAG");
                            }

                            lastSpan = span;
                        }
                    }

                    if (this.currentMode == 3) {
                        // If a finger has lifted, the previous span is kept, so the ratio stops
                        // changing and the scale delta becomes 0.
                        this.lastSpan = pointer == 2 ? pointerSpacing(ev) : this.lastSpan;
                        float ratio = this.lastSpan / this.initialSpan;

                        if (gestureConfig.mScale && gestureEnabled) {
                            // Sends the change since the last event with its sign flipped: going
                            // from scale 1.0 to ratio 1.2 sends -0.2. Summed over a gesture this
                            // equals 1 minus the final ratio.
                            touchProcessor.onScale(this.scale - ratio);
                        }

                        touchProcessor.onGesture(3, ev.getX(), ev.getY(), ratio);
                        this.scale = ratio;

                    } else if (this.currentMode == 1) {

                        if (pointer > 1) {
                            // break leaves the switch, so lastPoint is not updated and no move
                            // onGesture is sent while extra fingers are down.
                            break;
                        }

                        // Moves smaller than touchSlop are dropped, not accumulated, because
                        // lastPoint still advances below.
                        if (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop) {

                            // 200 px of travel equals 2π radians, so dx 20 gives about 0.628.
                            float roatHAngle = dx / 200.0f * 2.0f * 3.1415927f;
                            float rotVAngle = dy / 200.0f * 2.0f * 3.1415927f;

                            // These two checks keep only the dominant axis when it is more than
                            // twice the other. For dx 20 and dy 5 the angles are 0.628 and 0.157,
                            // so the vertical one is zeroed and onRotate gets about -0.042 and 0.
                            if (Math.abs(roatHAngle) > Math.abs(rotVAngle) * 2.0f) {
                                rotVAngle = 0.0f;
                            }

                            if (Math.abs(rotVAngle) > Math.abs(roatHAngle) * 2.0f) {
                                roatHAngle = 0.0f;
                            }

                            if (gestureConfig.mRotate && gestureEnabled) {
                                touchProcessor.onRotate(-roatHAngle / 15.0f, -rotVAngle / 15.0f);
                            }
                        }
                    } else if (this.currentMode == 2) {
                        if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                            if (gestureConfig.mDrag && gestureEnabled) {
                                // Inverted and amplified fourfold: dx 3 and dy -2 send onMove(-12,
                                // 8).
                                touchProcessor.onMove(dx * -4, dy * -4);
                            }
                        }
                    }

                    // Advancing lastPoint here makes the next dx and dy a per-event delta.
                    lastPoint = new Point((int)ev.getX(), (int)ev.getY());
                    touchProcessor.onGesture(0, ev.getX(), ev.getY(), 2);
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                Ant3DLog.info(TAG, "ACTION_CANCEL");
                // Cancel resets only the mode and the primary pointer; no up-phase onGesture is
                // sent to the processor.
                currentMode = -1;
                primaryPointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                int pointCount = ev.getPointerCount();
                Ant3DLog.info(TAG, "ACTION_POINTER_DOWN, pointer count:" + pointCount);

                final int dix = MotionEventCompat.getActionIndex(ev);
                Ant3DLog.infoWithPrefix(TAG, "ACTION_POINTER_DOWN, index:" + dix);

                float span = pointerSpacing(ev);
                // Both spans are reset on each extra finger, so zoom ratios are measured against
                // the span when the latest finger landed.
                initialSpan = span;
                lastSpan = span;

                break;
            case MotionEventCompat.ACTION_POINTER_UP:
                final int actionIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, actionIndex);

                Ant3DLog.infoWithPrefix(TAG, "ACTION_POINTER_UP, dix:" + actionIndex);

                // 主要的触点丢失了
                if (pointerId == primaryPointerId) {
                    Ant3DLog.infoWithPrefix(TAG, "primary pointer up, fingers are too close!");
                    // Losing the primary finger ends drag or zoom but keeps rotate. Since
                    // moveCount is already past the threshold, the mode is not picked again, so
                    // later moves only update lastPoint and send onGesture.
                    currentMode = this.currentMode == 1 ? this.currentMode : -1;
                }

                break;

            case MotionEvent.ACTION_UP:
                final int upIdx = MotionEventCompat.getActionIndex(ev);
                final long dt = System.currentTimeMillis() - downTime;
                Ant3DLog.info(TAG, "ACTION_UP idx:" + upIdx + " mCurrentMode = " + currentMode + " timeGap = " + dt);

                // 根据方位判断点击
                if (currentMode == -1 && dt < 800) {
                    float xT = ev.getX() - downPoint.x;
                    float yT = ev.getY() - downPoint.y;
                    Ant3DLog.info(TAG, "ACTION_UP xT = " + xT + " yT = " + yT);
                    if (Math.abs(xT) < touchSlop && Math.abs(yT) < touchSlop) {
                        touchProcessor.onGesture(1, ev.getX(), ev.getY(), 0);

                        // Picks at lastPoint rather than the up position; for a tap that is
                        // normally the down point. A null result counts as empty, so no click
                        // fires.
                        nodeId = touchProcessor.onNodePick(lastPoint.x, lastPoint.y);
                        Ant3DLog.info(TAG, "ACTION_UP nodePick mNodeId = " + nodeId + " mClickListener = " + nodeClickListener);
                        if (!TextUtils.isEmpty(nodeId) && nodeClickListener != null) {
                            nodeClickListener.onClick(view);
                        }
                    }
                }

                // 根据方位判断滑动
                if (currentMode == -1 && dt < 400) {
                    float xT = ev.getX() - downPoint.x;
                    float yT = ev.getY() - downPoint.y;

                    if (Math.abs(xT) > 50 || Math.abs(yT) > 50) {
                        int gestureType = -1;
                        // Equal offsets go to the vertical branch; for example, xT 80 and yT -30
                        // give 8.
                        if (Math.abs(xT) > Math.abs(yT)) {
                            if (xT > 0) {
                                gestureType = 8;// 向右滑动
                            } else {
                                gestureType = 4;// 向左滑动
                            }
                        } else {
                            if (yT > 0) {
                                gestureType = 2;// 向下滑动
                            } else {
                                gestureType = 1;// 向上滑动
                            }
                        }

                        touchProcessor.onGesture(2, ev.getX(), ev.getY(), gestureType);
                        Ant3DLog.info(TAG, "aliceOnGesture GESTURE_SWIPE and direction:" + gestureType);
                    }
                }

                // Sent on every ACTION_UP, even after a tap or swipe, before mode and primary
                // pointer are reset.
                touchProcessor.onGesture(0, ev.getX(), ev.getY(), 1);

                currentMode = -1;
                primaryPointerId = -1;

                break;

            default:
                break;
        }
        // Consuming every event keeps the view delivering the rest of the sequence to this
        // listener.
        return true;
    }

    public void setGestureConfig(GestureConfig gestureConfig) {
        // Must not be null, because its flags are read on every handled move once a mode is set.
        this.gestureConfig = gestureConfig;
    }

    // ---------- list)ener below ------- start ------------

    /**
     * setOnNodeClickListener
     *
     * @param clickListener
     */
    public void setOnNodeClickListener(Ant3DView.OnClickListener clickListener) {
        // Fires only when a tap picks a non-empty node id, and receives the view that got the
        // touch.
        this.nodeClickListener = clickListener;
    }

    // ---------- list)ener below ------- end ------------
}
