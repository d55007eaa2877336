/*
 * Shows a transparent activity that hands an mqpUrl to the scheme service and then closes on user
 * input. launch puts the URL into an intent extra. onCreate reads it back and finishes at once
 * when it is empty, or else posts message 0 to process it. Key downs, touch downs and regained
 * window focus post message 1, which finishes the activity, but only once a second has passed
 * since the instance was created.
 */
package com.alipay.mobile.phonecashier.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class MspDispatchActivity extends BaseActivity {

    /**
     * Package-visible so that DispatchHandlerCallback can read it when processing message 0.
     */
    String mqpUrl = null;
    /**
     * Set when the instance is constructed, before onCreate, and used as the start of the
     * one-second guard.
     */
    private long launchTime = SystemClock.elapsedRealtime();
    private final Handler handler = new Handler( Looper.getMainLooper(),
            new DispatchHandlerCallback(this) );

    public static void launch( ActivityApplication application, String mqpUrl ) {
        Intent intent = new Intent( application.getMicroApplicationContext().getApplicationContext(),
                MspDispatchActivity.class );
        intent.putExtra( "msp:mqpUrl", mqpUrl );
        application.getMicroApplicationContext().startActivity( application, intent );
    }

    private boolean isDelayElapsed() {
        // For example, a tap 400 ms after creation is ignored, while one at 1000 ms or later
        // closes the activity.
        return SystemClock.elapsedRealtime() - launchTime >= 1000L;
    }

    @Override
    public boolean dispatchKeyEvent( KeyEvent event ) {
        if( event.getAction() == KeyEvent.ACTION_DOWN && isDelayElapsed() )
            handler.sendEmptyMessage( 1 );
        return super.dispatchKeyEvent( event );
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event ) {
        if( event.getAction() == MotionEvent.ACTION_DOWN && isDelayElapsed() )
            handler.sendEmptyMessage( 1 );
        return super.dispatchTouchEvent( event );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // 设置透明状态栏
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            getWindow().setStatusBarColor( Color.TRANSPARENT );
        }
        super.onCreate( savedInstanceState );
        mqpUrl = getIntent().getStringExtra( "msp:mqpUrl" );
        // With no URL there is nothing to dispatch, so message 0 is never posted.
        if( TextUtils.isEmpty( mqpUrl ) )
            finish();
        else
            handler.sendEmptyMessage( 0 );
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        if( hasFocus && isDelayElapsed() )
            handler.sendEmptyMessage( 1 );
        super.onWindowFocusChanged( hasFocus );
    }
}
