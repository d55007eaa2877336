/*
 * Reports a state change to the controller's listener when run. The old state is the controller's
 * mState at that moment, and the new state is the value fixed at construction.
 */
package com.alipay.mobile.beehive.video.base;

/**
 * 状态改变通知
 */
final class StateChangeNotifier implements Runnable {

    final BaseVideoController controller;
    final int newState;

    StateChangeNotifier(BaseVideoController controller,int newState){
        this.controller = controller;
        this.newState = newState;
    }

    @Override
    public void run() {
        if(null != controller.mStateChangeListener) {
            controller.mStateChangeListener.onStateChanged(controller.mState, this.newState);
        }
    }
}
