/*
 * Keeps one lazily created TextComponent, using double-checked locking on the volatile field, and
 * reports a pool size of twice the default, 15 × 2 = 30.
 */
package com.lorrezo.android.mist.flex.node.pool;

public class TextComponent extends Component {
    private static volatile TextComponent instance;

    private TextComponent(){}

    public static TextComponent get() {
        if (instance == null) {
            synchronized (TextComponent.class) {
                if (instance == null) {
                    instance = new TextComponent();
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
