/*
 * Texture whose pixels come from a loader Callable that returns TextureData. generate drops old
 * data, runs the loader and creates the texture name, and upload, which runs after invalidate,
 * runs the loader again. getHandle then moves the pending data into GL. It reuses the storage with
 * a sub-image call when the size matches the last upload and allocates new storage otherwise,
 * recycles the bitmap, and keeps only the uploaded size. Fetches run on the calling thread unless
 * async is set; in that case a FetchBitmapTask on the shared executor delivers the data.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.AsyncTask;

import com.alibaba.ais.vrplayer.util.VRLog;

import java.nio.Buffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTexture extends ATexture {

	private Callable                               loader;
	/**
	 * Set by a fetch and cleared by getHandle once uploaded. It is volatile because an async fetch
	 * writes it from another thread.
	 */
	volatile              TextureData pendingData;
	private               TextureData uploadedData;
	/**
	 * One worker thread is shared by every instance, so async fetches run one at a time.
	 */
	private static final ExecutorService           EXECUTOR      = Executors.newSingleThreadExecutor();
	private final        boolean                   async;
	AsyncTask                                      fetchTask;
	private final        boolean                   recycleAfterUse;

	static class FetchBitmapTask extends AsyncTask<Void, Void, TextureData> {
		NTexture	texture;

		public FetchBitmapTask(final NTexture texture) {
			this.texture = texture;
		}

		@Override
		protected void onPostExecute(final TextureData result) {
			// Runs on the main thread after doInBackground. A null result leaves any earlier
			// pendingData in place.
			texture.fetchTask = null;
			if (result != null) {
				texture.pendingData = result;
			}
		}

		@Override
		protected TextureData doInBackground(final Void... params) {
			return texture.fetchBitmapSync();
		}
	}

	public static class TextureData {
		final int			width, height;
		final Buffer		pixels;
		final Bitmap		bitmap;

		private TextureData(final int width, final int height) {
			this.width = width;
			this.height = height;
			pixels = null;
			bitmap = null;
		}

		public TextureData(final Bitmap bitmap) {
			super();
			pixels = null;
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		protected final void recycle() {
			// A TextureData built from pixels or from a size alone has no bitmap, so this does
			// nothing for it.
			if (bitmap != null) {
				bitmap.recycle();
			}
		}

		protected final void uploadTexImage(final int target) {
			if (bitmap != null) {
				GLUtils.texImage2D(target, 0, bitmap, 0);
			} else {
				// Pixel data is read as RGBA with one unsigned byte per channel.
				final int format = GLES20.GL_RGBA;
				GLES20.glTexImage2D(target, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, pixels);
			}
		}
	}

	public NTexture(final String name, final Callable loader) {
		super(name);
		this.loader = loader;
		// The only shown constructor makes fetching synchronous and recycles bitmaps after upload.
		this.async = false;
		this.recycleAfterUse = true;
	}

	/**
	 * Called once a fetch has delivered its data: the texture has no fetch in flight any more.
	 */
	static void onBitmapFetched(final NTexture texture) {
		texture.fetchTask = null;
	}

	private void startFetch() {
		if (!async) {
			pendingData = fetchBitmapSync();
		} else {
			// A cancelled AsyncTask skips onPostExecute, so only the newest fetch sets
			// pendingData.
			if (fetchTask != null && !fetchTask.isCancelled()) { fetchTask.cancel(true); }
			fetchTask = new FetchBitmapTask(this).executeOnExecutor(EXECUTOR);
		}
	}

	final TextureData fetchBitmapSync() {
		TextureData data = null;
		try {
			data = (TextureData) loader.call();
			// Data without a pixel buffer is rebuilt from its bitmap. If the loader returns null,
			// reading data.pixels throws, the catch logs the error and null is returned.
			if (data.pixels == null) {
				data = new TextureData(data.bitmap);
			}
		} catch (final Exception e) {
			VRLog.error("NTexture.fetchBitmapSync.error", e);
		}
		return data;
	}

	@Override
	protected final int generate() {
		int handle;
		// While a fetch is still in flight, only a new texture name is made. Otherwise stale data
		// is dropped before fetching again.
		if (fetchTask == null || fetchTask.isCancelled()) {
			pendingData = null;
			uploadedData = null;
			startFetch();
			handle = super.generate();
		} else {
			handle = super.generate();
		}
		return handle;
	}

	@Override
	protected final void upload(final int handle) {
		// Only refetches; the pixels reach GL later, in getHandle.
		startFetch();
	}

	// Returns -1 while no texture data has been loaded yet
	@Override
	public final int getHandle() {
		final int handle = super.getHandle();
		final TextureData data = pendingData;
		final boolean pending = data != null, uploaded = uploadedData != null;
		if (!pending && !uploaded) {
			return -1;
		} else if (!pending) {
			return handle;
		} else {
			// Before any upload the size counts as 0 x 0, so a first image of, say, 512 x 256
			// takes the full texImage path.
			final int uploadedWidth = uploadedData == null ? 0 : uploadedData.width;
			final int uploadedHeight = uploadedData == null ? 0 : uploadedData.height;
			final int width = pendingData.width, height = pendingData.height;
			GLES20.glBindTexture(target, handle);
			// Same size as the uploaded image: the existing storage can be reused
			if (width == uploadedWidth && height == uploadedHeight) {
				if (pendingData.bitmap != null) {
					GLUtils.texSubImage2D(target, 0, 0, 0, pendingData.bitmap);
				} else {
					GLES20.glTexSubImage2D(target, 0, 0, 0, pendingData.width, pendingData.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pendingData.pixels);
				}
			} else {
				pendingData.uploadTexImage(target);
			}
			GLES20.glBindTexture(target, 0);
			if (recycleAfterUse) {
				data.recycle();
			}
			pendingData = null;
			// Only the dimensions are kept; the recycled bitmap is not referenced again.
			uploadedData = new TextureData(width, height);
			return handle;
		}
	}
}
