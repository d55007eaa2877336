/*
 * Drives the stretch-to-refresh header of HeaderStretchRefreshListView from raw touch events,
 * reading and writing that view's fields directly. DOWN or OUTSIDE record the start Y and the
 * pointer to follow. MOVE, while the first item is visible, grows the header image by half the
 * drag distance, capped at mDrawableMaxHeight; UP and CANCEL bring it back. An UP at or past
 * refresh height during a stretch settles the header at refresh height, sets isRefreshing and
 * posts onRefresh 300 ms later; other returns post onCancel instead. While isRefreshing is true or
 * no header image exists, every event is ignored.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HeaderTouchHandler implements HeaderTouchListener {
    final HeaderStretchRefreshListView listView;

    HeaderTouchHandler(HeaderStretchRefreshListView headerStretchRefreshListView) {
        this.listView = headerStretchRefreshListView;
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // isRefreshing is set below but never cleared in this class, so the header stays locked
        // until the list view clears it.
        if (this.listView.isRefreshing || this.listView.headerImageView == null) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.listView.reset();
            // A header taller than rest height means there is a stretch to undo; otherwise it
            // snaps straight to rest height with no animation or callback.
            if (this.listView.mImageViewHeight < this.listView.headerImageView.getHeight()) {
                // Refreshing needs both a height at or above mDrawableRefreshHeight and an active
                // stretch; if either is missing, the header animates back and onCancel follows.
                if (this.listView.headerImageView.getHeight() < this.listView.mDrawableRefreshHeight || !this.listView.isStretching) {
                    if (this.listView.headerImageView.getHeight() > this.listView.mImageViewHeight) {
                        HeaderStretchRefreshListView.ResetAnimation resetAnimation = this.listView.new ResetAnimation(this.listView.headerImageView, this.listView.mImageViewHeight);
                        resetAnimation.setDuration(300);
                        this.listView.headerImageView.startAnimation(resetAnimation);
                        if (this.listView.refreshListener != null) {
                            // The 300 ms delay equals the animation duration, so onCancel arrives
                            // when the header is back at rest height.
                            this.listView.postDelayed(new HeaderCancelRunnable(this), 300);
                        }
                    }
                } else {
                    HeaderStretchRefreshListView.ResetAnimation refreshAnimation = this.listView.new ResetAnimation(this.listView.headerImageView, this.listView.mDrawableRefreshHeight);
                    refreshAnimation.setDuration(300);
                    this.listView.headerImageView.startAnimation(refreshAnimation);
                    // Set before the delayed onRefresh, so touches during the settle animation are
                    // already ignored.
                    this.listView.isRefreshing = true;
                    if (this.listView.refreshListener != null) {
                        this.listView.postDelayed(new HeaderRefreshRunnable(this), 300);
                    }
                }
            } else {
                this.listView.headerImageView.getLayoutParams().height = this.listView.mImageViewHeight;
                this.listView.headerImageView.requestLayout();
            }
            this.listView.isStretching = false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // -1 marks no tracked pointer, so a move that arrives without a prior DOWN adopts
            // pointer 0.
            if (this.listView.activePointerId == -1) {
                this.listView.activePointerId = motionEvent.getPointerId(0);
            }
            int findPointerIndex = motionEvent.findPointerIndex(this.listView.activePointerId);
            // The tracked pointer is absent from this event, so the move is logged and changes
            // nothing.
            if (findPointerIndex == -1) {
                LoggerFactory.getTraceLogger().warn("HeaderStretchRefreshListView", "Invalid pointerId=" + this.listView.activePointerId + " in onTouchEvent");
            } else {
                // -1.0f marks an unset start Y; the first move then becomes the drag's origin.
                if (this.listView.firstMotionY == -1.0f) {
                    this.listView.firstMotionY = motionEvent.getY(findPointerIndex);
                }
                if (this.listView.isFirstItemVisible()) {
                    // Worked example: rest height 200, start Y 100 and current Y 300 give 200 +
                    // 200 / 2 = 300, so the header grows at half the finger's speed.
                    int y = (int) (this.listView.mImageViewHeight + ((motionEvent.getY(findPointerIndex) - this.listView.firstMotionY) / 2.0f));
                    // A result at or below rest height, as when dragging upward, leaves the event
                    // unconsumed.
                    if (y <= this.listView.mImageViewHeight) {
                        return false;
                    }
                    if (y >= this.listView.mDrawableMaxHeight) {
                        y = this.listView.mDrawableMaxHeight;
                    }
                    this.listView.headerImageView.getLayoutParams().height = y;
                    this.listView.headerImageView.requestLayout();
                    // onStartStretch fires only on the first stretching move of a gesture, because
                    // UP and CANCEL clear isStretching.
                    if (!this.listView.isStretching && this.listView.refreshListener != null) {
                        this.listView.refreshListener.onStartStretch();
                    }
                    this.listView.isStretching = true;
                    // getHeight() is the last laid-out height, not the y just requested, so the
                    // progress view toggles one layout pass behind the finger.
                    if (this.listView.headerImageView.getHeight() >= this.listView.mDrawableRefreshHeight && (this.listView.isStretching || this.listView.isRefreshing) && !this.listView.progressView.isShown()) {
                        LoggerFactory.getTraceLogger().debug("HeaderStretchRefreshListView", "show progress, current height:" + this.listView.headerImageView.getHeight() + ",refreshHeight:" + this.listView.mDrawableRefreshHeight);
                        this.listView.progressView.setVisibility(View.VISIBLE);
                    } else if (this.listView.headerImageView.getHeight() < this.listView.mDrawableRefreshHeight && this.listView.progressView.isShown()) {
                        this.listView.progressView.setVisibility(View.GONE);
                    }
                    // Consuming the move stops it from being treated as unhandled while the header
                    // stretches.
                    return true;
                } else {
                    return false;
                }
            }
        } else if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            // Actions other than DOWN, MOVE, UP, OUTSIDE and CANCEL, such as secondary pointer
            // changes, match no branch and change nothing.
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                // OUTSIDE restarts tracking the same way DOWN does.
                this.listView.firstMotionY = motionEvent.getY();
                this.listView.activePointerId = motionEvent.getPointerId(0);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture returns the header to rest height without refreshing.
                this.listView.reset();
                if (this.listView.headerImageView.getHeight() > this.listView.mImageViewHeight) {
                    HeaderStretchRefreshListView.ResetAnimation cancelAnimation = this.listView.new ResetAnimation(this.listView.headerImageView, this.listView.mImageViewHeight);
                    cancelAnimation.setDuration(300);
                    this.listView.headerImageView.startAnimation(cancelAnimation);
                    if (this.listView.refreshListener != null) {
                        this.listView.postDelayed(new HeaderCancelRunnable(this), 300);
                    }
                } else {
                    this.listView.headerImageView.getLayoutParams().height = this.listView.mImageViewHeight;
                    this.listView.headerImageView.requestLayout();
                }
                // Unlike UP, CANCEL also hides the progress view if it is showing.
                if (this.listView.progressView.isShown()) {
                    this.listView.progressView.setVisibility(View.GONE);
                }
                this.listView.isStretching = false;
            }
        } else {
            // DOWN records where the drag starts and which pointer to follow in later moves.
            this.listView.firstMotionY = motionEvent.getY();
            this.listView.activePointerId = motionEvent.getPointerId(0);
        }
        // Every path that reaches here leaves the event unconsumed.
        return false;
    }
}
