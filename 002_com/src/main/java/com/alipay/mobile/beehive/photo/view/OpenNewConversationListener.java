package com.alipay.mobile.beehive.photo.view;

/**
 * Runs after a page arrived: while the grid does not fill the view and more pages exist, the
 * next page is asked for, since no scroll would ever reach the end.
 */
final class OpenNewConversationListener implements Runnable {
    final PhotoGridRpcSubscriber subscriber;

    OpenNewConversationListener(PhotoGridRpcSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        this.subscriber.view.loadNextIfNotFull();
    }
}
