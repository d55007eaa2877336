/*
 * Base for a scan screen's overlay view. Subclasses must supply view preparation, camera setup,
 * scan start and stop, resource release and teardown. Every other hook does nothing or returns a
 * neutral value: no crop rect, crop width 0, tab 0 and autofocus on. The hosting code injects a
 * ScanPreviewController, a MaScanResultHandler and a BaseScanConfig through setters, and marks the
 * view current with activate and deactivate.
 */
package com.alipay.mobile.scan.ui;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.scan.config.BaseScanConfig;

public abstract class BaseScanTopView extends RelativeLayout
{
    /**
     * Only the final activate, deactivate and isActive methods write or read this flag here, so
     * subclasses cannot change how it is kept.
     */
    protected boolean active;
    protected BaseScanConfig scanConfig;
    /**
     * Public and null until setTopViewCallback is called. Code that uses it must allow for that.
     */
    public ScanPreviewController callback;
    /**
     * Null until setRouter is called.
     */
    public MaScanResultHandler router;

    public BaseScanTopView(Context context)
    {
        super(context);
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public BaseScanTopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseScanTopView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void updateLayout()
    {
    }

    public float getCropWidth()
    {
        return 0.0F;
    }

    /**
     * A null rect means this base supplies no crop area for the given camera and preview size.
     */
    public Rect getCropRect(Camera camera, int width, int height)
    {
        return null;
    }

    /**
     * Autofocus is on unless a subclass returns false.
     */
    public boolean isAutoFocusEnabled()
    {
        return true;
    }

    public void onScanResult(BQCScanResult result)
    {
    }

    public void onMessage(String message)
    {
    }

    public int getCurTabIndex()
    {
        return 0;
    }

    public void restoreState(Bundle bundle)
    {
    }

    public void onShow()
    {
    }

    public void onHide()
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public abstract void onDestroyView();

    public abstract void prepareView();

    public abstract void initCamera();

    public final boolean isActive()
    {
        return this.active;
    }

    public final void activate()
    {
        this.active = true;
    }

    public final void deactivate()
    {
        this.active = false;
    }

    public void onStart()
    {
    }

    public abstract void startScan();

    public abstract void stopScan();

    public abstract void releaseResources();

    public void onStop()
    {
    }

    public void setAllViewsEnableOrDisabled(boolean enabled)
    {
    }

    public void setBottomViewEnabled(boolean enabled)
    {
    }

    public void setRouter(MaScanResultHandler router)
    {
        this.router = router;
    }

    public void setScanConfig(BaseScanConfig scanConfig)
    {
        this.scanConfig = scanConfig;
    }

    public void setTopViewCallback(ScanPreviewController callback)
    {
        this.callback = callback;
    }
}
