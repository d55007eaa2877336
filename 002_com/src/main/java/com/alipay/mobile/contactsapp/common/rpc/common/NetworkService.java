package com.alipay.mobile.contactsapp.common.rpc.common;

import android.os.AsyncTask;

/**
 * Runs a job off the main thread and reports to its callback on the main thread.
 */
public final class NetworkService {
    private NetworkService() {
    }

    /**
     * parallel runs the job on the shared thread pool; otherwise jobs run one after another.
     */
    public static void doAsyncJob(boolean parallel, IAsyncBizJob job, IUiCallback callback) {
        JobTask task = new JobTask(job, callback);
        if (parallel) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    static final class JobTask extends AsyncTask<Void, Integer, Object> implements IJob {
        final IAsyncBizJob job;
        final IUiCallback callback;

        JobTask(IAsyncBizJob job, IUiCallback callback) {
            this.job = job;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onPreExecute();
            }
        }

        @Override
        protected Object doInBackground(Void... params) {
            return job.doAsyncBizJob(this);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (callback != null) {
                callback.onProgressUpdate(values[0]);
            }
        }

        @Override
        protected void onCancelled() {
            if (callback != null) {
                callback.onCancelled();
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (callback != null) {
                callback.onPostExecute(result);
            }
        }

        public void publishJobProgress(int iProgress) {
            publishProgress(iProgress);
        }

        public boolean isJobCancelled() {
            return isCancelled();
        }

        public void cancelJob() {
            cancel(true);
        }
    }
}
