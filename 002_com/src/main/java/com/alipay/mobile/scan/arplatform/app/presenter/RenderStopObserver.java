/*
 * Observer that marks the presenter stopped and wakes a thread waiting on presenter.lock.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;

import java.util.Observable;
import java.util.Observer;

final class RenderStopObserver implements Observer {
    final A3DRenderPresenter presenter;

    RenderStopObserver(A3DRenderPresenter a3DRenderPresenter) {
        presenter = a3DRenderPresenter;
    }

    public void update(Observable observable, Object obj) {
        // The flag is set before notify, so a woken waiter that checks it sees true. notify wakes
        // only one waiting thread.
        presenter.isStopped.set(true);
        synchronized (this.presenter.lock) {
            Logger.d("A3DRenderPresenter", "notify");
            this.presenter.lock.notify();
        }
    }
}
