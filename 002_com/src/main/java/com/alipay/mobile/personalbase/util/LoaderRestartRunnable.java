/*
 * Posted to the main thread by SocialLoader.process, so that submitTask and its task bookkeeping
 * run on that thread.
 */
package com.alipay.mobile.personalbase.util;

final class LoaderRestartRunnable implements Runnable {
    final SocialLoader loader;

    LoaderRestartRunnable(SocialLoader socialLoader) {
        loader = socialLoader;
    }

    @Override
    public final void run() {
        loader.submitTask();
    }

}
