package com.alipay.android.phone;

/**
 * A task of search that is handed to ThreadHandler to run off the main thread. A subclass does
 * its work in execute (or doInBackground) and learns of an exception thrown there in onFailure
 * (or onException, onError); what a subclass does not override does nothing.
 */
public abstract class AsyncTaskBase implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
            doInBackground();
        } catch (Exception e) {
            onFailure(e);
            onException(e);
            onError(e);
        }
    }

    protected void execute() {
    }

    protected void doInBackground() {
    }

    protected void onFailure(Exception e) {
    }

    protected void onException(Exception e) {
    }

    protected void onError(Exception e) {
    }
}
