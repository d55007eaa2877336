/*
 * AsyncTask that writes one protobuf message to the given path through DiskCacheHelper in
 * doInBackground, which keeps the disk write off the UI thread.
 */
package telvilix.activity;

import android.os.AsyncTask;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.squareup.wire.Message;

final class WritePbToDiskTask extends AsyncTask {
    final O2OPassDetailActivity activity;
    final Message message;
    final String path;

    WritePbToDiskTask(O2OPassDetailActivity Activity, Message message, String path) {
        this.activity = Activity;
        this.message = message;
        this.path = path;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        DiskCacheHelper.writePbToDisk(this.message, this.path);
        // The result is null, and no completion callback is defined.
        return null;
    }
}
