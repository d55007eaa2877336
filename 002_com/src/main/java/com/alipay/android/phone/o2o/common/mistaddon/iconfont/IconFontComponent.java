/*
 * Keeps one shared IconFontComponent, created lazily with double-checked locking, which
 * IconFontImpl registers for IconFontDrawable and passes to the component pools as the key.
 */
package com.alipay.android.phone.o2o.common.mistaddon.iconfont;

import com.lorrezo.android.mist.flex.node.pool.Component;

public class IconFontComponent extends Component {
    private IconFontComponent() {
    }

    /**
     * The field is volatile so that a thread which sees a non-null instance also sees it fully
     * constructed.
     */
    private volatile static IconFontComponent instance;

    public static IconFontComponent get() {
        if (instance == null) {
            synchronized (IconFontComponent.class) {
                if (instance == null) {
                    instance = new IconFontComponent();
                }
            }
        }
        return instance;
    }
}
