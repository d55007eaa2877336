/*
 * Declares callbacks for passing a received intent, a window focus change and a key press to an
 * implementer.
 */
package com.alipay.mobile.security.faceauth.circle.ui;

import android.content.Intent;
import android.view.KeyEvent;

public abstract interface BioActivityEvent
{
    public abstract void onReceiveAction(Intent intent);
    
    public abstract boolean onWindowFocusChanged(boolean hasFocus);
    
    public abstract boolean ontActivityEvent(int keyCode, KeyEvent event);
}
