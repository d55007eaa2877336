/*
 * Runs a texture's synchronous bitmap fetch off the calling thread through AsyncTask, stores the
 * result in the texture's pendingData, then calls NTexture.onBitmapFetched on that texture; any
 * Throwable from either step is only logged.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.os.AsyncTask;

import com.alibaba.ais.vrplayer.util.VRLog;

final class FetchBitmapTask extends AsyncTask<Void, Void, Void> {

    final NTexture texture;

    FetchBitmapTask(NTexture nTexture) {
        this.texture = nTexture;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            this.texture.pendingData = this.texture.fetchBitmapSync();
            // Hand the fetched data back to the texture
            NTexture.onBitmapFetched(this.texture);
        } catch (Throwable th) {
            VRLog.error("NTexture.fetchBitmapAsync.error", th);
        }
        return null;
    }
}
