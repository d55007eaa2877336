/*
 * Stand-in for the update center SDK's hot patch manager (com.taobao.updatecenter.hotpatch; not
 * served here). Only the members the project calls, under the SDK's own short names. A hot patch
 * is code hooked in through the dexposed native library, which this VM cannot load, so no patch is
 * ever applied: loading one answers false, and there is nothing to start, load or roll back.
 */
package com.taobao.updatecenter.hotpatch;

import android.app.Application;

import java.util.HashMap;

public class HotPatchManager {
    private static HotPatchManager instance;

    /** The one manager of the process. */
    public static synchronized HotPatchManager a() {
        if (instance == null) {
            instance = new HotPatchManager();
        }
        return instance;
    }

    /** Init with the application, its release channel and the patch settings: none is needed. */
    public void a(Application application, String channel, HashMap config) {
    }

    /** After init: no stored patch can be on this VM, so nothing to pick up. */
    public void b() {
    }

    /** Rollback: no patch was applied, so nothing to undo. */
    public void c() {
    }

    /** Start: no patch to watch for or apply. */
    public void d() {
    }

    /** Load the stored patch if there is one: there never is. */
    public void e() {
    }

    /**
     * Load the patch file at path, checked against sign: refused, as no patch can be applied here.
     */
    public boolean a(String path, String sign) {
        return false;
    }
}
