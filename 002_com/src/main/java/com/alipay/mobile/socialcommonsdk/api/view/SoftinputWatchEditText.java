package com.alipay.mobile.socialcommonsdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.alipay.mobile.antui.basic.AUEditText;

/**
 * Search box of FriendsChooseWidget. It tells its listener about every press of the delete key,
 * before the key edits the text.
 */
public class SoftinputWatchEditText extends AUEditText {
    private SoftinputWatchEditText.OnDelKeyClickedListener delKeyClickedListener;

    public SoftinputWatchEditText(Context context) {
        super(context);
    }

    public SoftinputWatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftinputWatchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDelKeyClickedListener(SoftinputWatchEditText.OnDelKeyClickedListener listener) {
        delKeyClickedListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && delKeyClickedListener != null) {
            delKeyClickedListener.onDelKeyClicked();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 删除键按下
     */
    public interface OnDelKeyClickedListener {
        void onDelKeyClicked();
    }
}
