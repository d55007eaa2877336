/*
 * Keeps one lazily created ImageComponent, using double-checked locking on the volatile field, and
 * reports a pool size of twice the default, 15 × 2 = 30.
 */
package com.lorrezo.android.mist.flex.node.pool;

public class ImageComponent extends Component {
    private static volatile ImageComponent instance;

    private ImageComponent(){}

    public static ImageComponent get() {
        if (instance == null) {
            synchronized (ImageComponent.class) {
                if (instance == null) {
                    instance = new ImageComponent();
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
