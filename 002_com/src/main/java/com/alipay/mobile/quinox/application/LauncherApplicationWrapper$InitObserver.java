package com.alipay.mobile.quinox.application;

import java.util.Observable;

class LauncherApplicationWrapper$InitObserver extends Observable
{
    final LauncherApplicationWrapper wrapper;

    LauncherApplicationWrapper$InitObserver(LauncherApplicationWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Made public so the wrapper can mark a change; without it, notifyObservers does nothing.
     */
    @Override
    public void setChanged() {
        super.setChanged();
    }
}
