/*
 * Adapts a Mist resolver holder to the card life-cycle interface by forwarding each life-cycle
 * call to that holder. The cast happens once in the constructor, and only a BaseMistHolder is
 * kept. For any other holder type, or null, the field stays null and every call does nothing.
 */
package com.alipay.mobile.socialcardwidget.base.mist;

import com.alipay.mobile.socialcardwidget.base.view.ICardLifeCycle;
import com.lorrezo.android.mist.api.IResolver;

final class CardLifeCycleWrapper implements ICardLifeCycle {
    /**
     * Each method checks this field for null before forwarding.
     */
    BaseMistHolder holder;

    CardLifeCycleWrapper(IResolver.ResolverHolder resolverHolder) {
        if (resolverHolder instanceof BaseMistHolder) {
            this.holder = (BaseMistHolder) resolverHolder;
        }
    }

    public final void destroy() {
        if (this.holder != null) {
            this.holder.destroy();
        }
    }

    public final void onViewShow() {
        if (this.holder != null) {
            this.holder.onViewShow();
        }
    }

    public final void onViewHide() {
        if (this.holder != null) {
            this.holder.onViewHide();
        }
    }

    public final void refreshView() {
        if (this.holder != null) {
            this.holder.refreshView();
        }
    }

    public final void onBackgroundDrawable() {
        if (this.holder != null) {
            this.holder.onBackgroundDrawable();
        }
    }
}
