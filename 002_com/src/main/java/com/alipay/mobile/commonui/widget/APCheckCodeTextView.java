package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Send code" text button: a tap asks the OnSendCallback to send a check code (e.g. an SMS); once
 * sent, the button stays disabled for a minute and shows the seconds left, then shows its text
 * again.
 */
public class APCheckCodeTextView extends APTextView {

    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    private OnSendCallback mOnSendCallback;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public APCheckCodeTextView(Context context) {
        super(context);
        init();
    }

    public APCheckCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public APCheckCodeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void setOnSendCallback(OnSendCallback callback) {
        mOnSendCallback = callback;
    }

    private void send() {
        if (mOnSendCallback == null) {
            return;
        }
        setEnabled(false);
        mOnSendCallback.onSend(new SendResultCallback() {
            @Override
            public void onFail() {
                setEnabled(true);
            }

            @Override
            public void onSuccess() {
                scheduleTimer();
            }
        });
    }

    /**
     * Starts the minute in which no new code can be asked for.
     */
    public void scheduleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mText);
                setEnabled(true);
            }
        };
        mTimer.start();
    }
}
