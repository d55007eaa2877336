/*
 * Registry of open float layers that starts at most one layer per concrete class. start does
 * nothing when a layer of that exact class is already listed; otherwise, when asked to exclude, it
 * first closes every non-permanent layer, then builds the new layer by its no-argument
 * constructor, opens it with the params and lists it.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FloatLayerManager {

    private static FloatLayerManager instance;
    private List<FloatLayerBase> floatWinList = new ArrayList<>();

    private FloatLayerManager() {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * manager.
     */
    public static FloatLayerManager getInstance() {
        FloatLayerManager floatLayerManager;
        synchronized (FloatLayerManager.class) {
            if (instance == null) {
                instance = new FloatLayerManager();
            }
            floatLayerManager = instance;
        }
        return floatLayerManager;
    }

    /**
     * Each close() also calls remove on this manager, taking the layer out of floatWinList while
     * the loop walks the passed list; removeAll then drops any layer still listed.
     */
    public void finish(List<FloatLayerBase> list) {
        synchronized (this) {
            if (list != null) {
                if (!list.isEmpty()) {
                    for (FloatLayerBase layerBase : list) {
                        layerBase.close();
                    }
                    this.floatWinList.removeAll(list);
                }
            }
        }
    }

    public void remove(FloatLayerBase layerBase) {
        if (!this.floatWinList.isEmpty()) {
            this.floatWinList.remove(layerBase);
        }
    }

    /**
     * The default start sets exclude, so it closes all non-permanent layers before opening the new
     * one.
     */
    public void start(Class<? extends FloatLayerBase> cls) {
        HashMap<String, String> params = new HashMap<>();
        params.put("exclude", "true");
        start(cls, params);
    }

    public void start(Class<? extends FloatLayerBase> cls, HashMap<String, String> params) {
        boolean alreadyStarted = false;
        boolean exclude = false;
        synchronized (this) {
            try {
                Iterator<FloatLayerBase> iterator = this.floatWinList.iterator();
                while (iterator.hasNext()) {
                    // Matching uses getClass() ==, so a subclass of cls does not count as already
                    // started.
                    if (iterator.next().getClass() == cls) {
                        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "has = true");
                        alreadyStarted = true;
                    }
                }
                if (!alreadyStarted) {
                    if (params != null && TextUtils.equals("true", (CharSequence) params.get("exclude"))) {
                        exclude = true;
                    }
                    if (exclude) {
                        // close every layer that was not started as permanent
                        List<FloatLayerBase> removeList = new ArrayList<>();
                        for (FloatLayerBase tempBase : this.floatWinList) {
                            if (!tempBase.isPermanent()) {
                                removeList.add(tempBase);
                            }
                        }
                        finish(removeList);
                    }
                    // Needs an accessible no-argument constructor; a failure here or in open is
                    // logged and the layer is not added.
                    FloatLayerBase floatLayerBase = cls.newInstance();
                    floatLayerBase.open(params);
                    this.floatWinList.add(floatLayerBase);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", t);
            }
        }
    }

    /**
     * Sets permanent but not exclude, so other layers stay open and this one survives later
     * exclusive starts.
     */
    public void startPermanent(Class<? extends FloatLayerBase> cls) {
        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "startPermanent " + cls.getSimpleName());
        HashMap<String, String> params = new HashMap<>();
        params.put("permanent", "true");
        start(cls, params);
    }
}
