package com.alipay.android.phone.o2o.common.applydiscount;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

class ProtocolLinkMovementMethod
        extends LinkMovementMethod
{
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        // ACTION_DOWN is consumed here. Other actions, including the ACTION_UP
        // that fires a span click, go to LinkMovementMethod.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
