package com.alipay.mobile.quinox.resources;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Resources made with the public constructor (quinox's BundleResources) load classes through the sandbox. */
@Implements(Resources.class)
public class ShadowSandboxResources extends ShadowResources {
    @RealObject
    private Resources realResources;

    @Implementation
    protected void __constructor__(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        Shadow.invokeConstructor(Resources.class, realResources, ClassParameter.from(AssetManager.class, assets),
                ClassParameter.from(DisplayMetrics.class, metrics), ClassParameter.from(Configuration.class, config));
        // The system class loader holds an uninstrumented copy of the framework here, whose drawables the sandbox cannot inflate.
        ReflectionHelpers.setField(realResources, "mClassLoader", Resources.class.getClassLoader());
    }
}
