/*
 * Maps drawable classes to shared Component singletons, each given a unique id from a static
 * counter, with a default pool size of 15. The four built-in entries are created while the class
 * is loaded, and later registrations can only add new classes.
 */
package com.lorrezo.android.mist.flex.node.pool;

import com.lorrezo.android.mist.flex.node.NodeDrawable;
import com.lorrezo.android.mist.flex.node.image.ImageDrawable;
import com.lorrezo.android.mist.flex.node.text.TextDrawable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Component {
    /**
     * This must be declared before componentMap, because building that map creates the singletons,
     * and their constructors already increment this counter.
     */
    protected static final AtomicInteger sComponentId = new AtomicInteger();
    protected static final int DEFAULT_MAX_PREALLOCATION = 15;

    private final int instanceId;

    static Map componentMap = new ConcurrentHashMap() {
        {
            TextComponent textComponent = TextComponent.get();
            put(TextDrawable.class, textComponent);
            ImageComponent imageComponent = ImageComponent.get();
            put(ImageDrawable.class, imageComponent);
            ViewComponent viewComponent = ViewComponent.get();
            put(NodeDrawable.class, viewComponent);
            RestoreClipComponent restoreClipComponent = RestoreClipComponent.get();
            put(NodeDrawable.RestoreClipDrawable.class, restoreClipComponent);

        }
    };

    protected Component() {
        // The ids start at 1, since incrementAndGet returns the value after incrementing.
        instanceId = sComponentId.incrementAndGet();
    }

    public static Component getComponent(Class clazz){
        // Returns null for a class that was never registered.
        return (Component)componentMap.get(clazz);
    }

    public static void registerComponent(Class clazz, Component component){
        // The first component registered for a class wins, so the built-in entries cannot be
        // replaced here.
        if(!componentMap.containsKey(clazz)) {
            componentMap.put(clazz, component);
        }
    }

    public int getId() {
        return instanceId;
    }
    public int poolSize() {
        return DEFAULT_MAX_PREALLOCATION;
    }
}
