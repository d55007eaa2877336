/*
 * Edit text that tells a registered listener when select all, cut, copy or paste is picked from
 * the text context menu, then lets the normal handling run.
 */
package com.alipay.android.phone.o2o.comment.publish.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APEditText;

public class MyAPEditText extends APEditText {
    private MyAPEditText.OnContextMenuListener contextMenuListener;

    public MyAPEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyAPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAPEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // android.R.id.selectAll, cut, copy, paste
        switch (id) {
            case 16908319:
            case 16908320:
            case 16908321:
            case 16908322:
                // The listener runs before super handles the action, so it sees the text as it was
                // before a cut or paste changes it.
                this.contextMenuListener.onContextMenuListen();
                break;
        }
        // Other menu ids pass straight through, and the framework's result is returned in every
        // case.
        return super.onTextContextMenuItem(id);
    }

    public void setContextMenuListener(MyAPEditText.OnContextMenuListener listenter) {
        this.contextMenuListener = listenter;
    }

    public interface OnContextMenuListener {
        void onContextMenuListen();
    }
}
