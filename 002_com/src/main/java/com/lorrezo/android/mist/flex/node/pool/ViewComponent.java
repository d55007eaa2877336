/*
 * Keeps one lazily created ViewComponent, using double-checked locking on the volatile field, and
 * reports a pool size of twice the default, 15 × 2 = 30.
 */
package com.lorrezo.android.mist.flex.node.pool;

public class ViewComponent extends Component {
    private static volatile ViewComponent instance;

    private ViewComponent(){}

    public static ViewComponent get() {
        if (instance == null) {
            synchronized (ViewComponent.class) {
                if (instance == null) {
                    instance = new ViewComponent();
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
