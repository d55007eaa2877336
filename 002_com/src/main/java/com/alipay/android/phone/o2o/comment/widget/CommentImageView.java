/*
 * Image view whose touch handling is fixed at construction: with enableylide false, touches skip
 * CustomImageView's own handling.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.beehive.photo.view.CustomImageView;

public class CommentImageView extends CustomImageView {

    private boolean enableylide = true;

    public CommentImageView(Context context, AttributeSet attrs, boolean enable) {
        super(context,attrs);

        this.enableylide = enable;

    }


    public CommentImageView(Context context, boolean enable) {
        super(context);

        this.enableylide = enable;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false when disabled leaves the touch unconsumed, so it goes back to the parent
        // view.
        boolean result = false;

        if(enableylide){

            result = super.onTouchEvent(event);

        }


        return result;
    }
}
