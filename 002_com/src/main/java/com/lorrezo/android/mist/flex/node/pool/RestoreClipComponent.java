/*
 * Keeps one lazily created RestoreClipComponent, using double-checked locking on the volatile
 * field, and reports a pool size of twice the default, 15 × 2 = 30.
 */
package com.lorrezo.android.mist.flex.node.pool;

public class RestoreClipComponent extends Component {
    private static volatile RestoreClipComponent instance;

    private RestoreClipComponent(){}

    public static RestoreClipComponent get() {
        if (instance == null) {
            synchronized (RestoreClipComponent.class) {
                if (instance == null) {
                    instance = new RestoreClipComponent();
                }
            }
        }
        return instance;
    }

    @Override
    public int poolSize() {
        return super.poolSize() * 2;
    }
}
