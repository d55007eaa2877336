/*
 * Keeps the list of open float layers in a process-wide singleton and holds at most one layer of
 * each exact class. start builds the layer by reflection and calls open on it. An exclusive start
 * first closes every non-permanent layer, while startPermanent marks the new layer as permanent
 * and leaves the others open. Closing goes through FloatLayerBase.close, which calls back into
 * remove.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 截屏特性浮层管理
 */
public class FloatLayerManager {
    private static FloatLayerManager instance = null;
    
    /**
     * Holds the open FloatLayerBase instances; start and finish change it under this manager's
     * lock.
     */
    private List floatWinList = new ArrayList();

    private FloatLayerManager() {
    }

    /**
     * 单例
     */
    public static FloatLayerManager getInstance() {
        synchronized (FloatLayerManager.class) {
            if (instance == null) {
                instance = new FloatLayerManager();
            }

            return instance;
        }
    }

    /**
     * 关闭并删除浮层
     * 
     * @param floats
     */
    public void finish(List floats) {
        synchronized (this) {
            if (floats == null || floats.isEmpty()) {
                return;
            }

            // Each close also calls remove on this list; floats is a separate list, so changing
            // floatWinList during the loop does not disturb the iteration.
            Iterator iter = floats.iterator();
            while (iter.hasNext()) {
                FloatLayerBase floatLayer = (FloatLayerBase) iter.next();
                floatLayer.close();
            }

            // Drops the layers again in case close did not reach remove for all of them.
            floatWinList.removeAll(floats);
        }
    }

    /**
     * 从列表中移除浮层，由{@link FloatLayerBase#close()}调用
     * @param floatLayer
     */
    public void remove(FloatLayerBase floatLayer) {
        if (floatWinList.isEmpty()) {
            return;
        }
        
        floatWinList.remove(floatLayer);
    }

    /**
     * 开始某个面板，关闭其他非常驻面板
     * 
     * @param clazz
     */
    public void start(Class clazz) {
        // The default start is exclusive: for example, with one permanent layer and two normal
        // layers open, both normal layers are closed first.
        HashMap map = new HashMap();
        map.put(FloatLayerBase.PARAM_EXCLUDE, "true");
        start(clazz, map);
    }

    /**
     * 开始某个面板；同类面板已存在时不重复创建
     * 
     * @param clazz
     * @param params
     */
    public void start(Class clazz, HashMap params) {
        synchronized (this) {
            boolean has = false;
            try {
                Iterator iter = floatWinList.iterator();
                while (iter.hasNext()) {
                    FloatLayerBase floatLayer = (FloatLayerBase) iter.next();
                    // Matches exact classes only, so a subclass of an open layer's class still
                    // counts as a different layer.
                    if (floatLayer.getClass() == clazz) {
                        has = true;
                        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "has = true");
                    }
                }

                if (has) {
                    // An already open layer of this class is kept unchanged, and the new params
                    // are ignored.
                    return;
                } else {
                    boolean exclude = (params != null && TextUtils.equals("true", (CharSequence) params.get(FloatLayerBase.PARAM_EXCLUDE)));
                    if (exclude) {
                        List floats = new ArrayList();
                        Iterator iter2 = floatWinList.iterator();
                        while (iter2.hasNext()) {
                            FloatLayerBase floatLayer = (FloatLayerBase) iter2.next();
                            if (!floatLayer.isPermanent()) {
                                floats.add(floatLayer);
                            }
                        }
                        
                        finish(floats);
                    }

                    // Needs an accessible no-argument constructor; if construction fails, the
                    // warning is logged and nothing is added.
                    FloatLayerBase floatLayer = (FloatLayerBase) clazz.newInstance();
                    floatLayer.open(params);
                    floatWinList.add(floatLayer);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", e);
            }
        }
    }
    
    /**
     * 开始某个常驻面板
     * 
     * @param clazz
     */
    public void startPermanent(Class clazz) {
        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "startPermanent " + clazz.getSimpleName());
        HashMap map = new HashMap();
        // Not exclusive, so layers that are already open stay open.
        map.put(FloatLayerBase.PARAM_PERMANENT, "true");
        start(clazz, map);
    }
}
