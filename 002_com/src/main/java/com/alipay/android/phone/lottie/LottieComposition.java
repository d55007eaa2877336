package com.alipay.android.phone.lottie;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed animation JSON: its bounds (scaled to the screen density), frame range and rate, its
 * image assets by id, and the image layers that place those images in time.
 */
public class LottieComposition {
    private static final String TAG = "LottieComposition";

    private final Rect bounds;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;
    private final float dpScale;
    private final Map<String, LottieImageAsset> images = new HashMap<String, LottieImageAsset>();
    final List<ImageLayer> imageLayers = new ArrayList<ImageLayer>();

    /** An image layer ("ty" 2): which asset it shows and the frames in which it is visible. */
    static final class ImageLayer {
        final String refId;
        final float inFrame;
        final float outFrame;

        ImageLayer(String refId, float inFrame, float outFrame) {
            this.refId = refId;
            this.inFrame = inFrame;
            this.outFrame = outFrame;
        }
    }

    private LottieComposition(Rect bounds, float startFrame, float endFrame, float frameRate, float dpScale) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.dpScale = dpScale;
    }

    public Rect getBounds() {
        return bounds;
    }

    /** Length of one pass in milliseconds. */
    public long getDuration() {
        if (frameRate <= 0) {
            return 0;
        }
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    public Map<String, LottieImageAsset> getImages() {
        return images;
    }

    float getStartFrame() {
        return startFrame;
    }

    float getEndFrame() {
        return endFrame;
    }

    float getDpScale() {
        return dpScale;
    }

    public static class Factory {
        private Factory() {
        }

        /** Parses the stream off the main thread and hands the result to the listener on the main thread. */
        public static void fromInputStream(Context context, final InputStream stream, final OnCompositionLoadedListener listener) {
            final Resources res = context.getResources();
            new AsyncTask<Void, Void, LottieComposition>() {
                @Override
                protected LottieComposition doInBackground(Void... params) {
                    return fromInputStream(res, stream, true);
                }

                @Override
                protected void onPostExecute(LottieComposition composition) {
                    listener.onCompositionLoaded(composition);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        /** Parses the stream at once; null when it can't be read or parsed. */
        public static LottieComposition fromInputStream(Resources res, InputStream stream, boolean close) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return fromJson(res, new JSONObject(new String(out.toByteArray(), "UTF-8")));
            } catch (Exception e) {
                Log.e(TAG, "Unable to parse composition", e);
                return null;
            } finally {
                if (close) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        public static LottieComposition fromJson(Resources res, JSONObject json) {
            float scale = res == null ? 1f : res.getDisplayMetrics().density;
            int width = json.optInt("w", -1);
            int height = json.optInt("h", -1);
            Rect bounds = null;
            if (width != -1 && height != -1) {
                bounds = new Rect(0, 0, (int) (width * scale), (int) (height * scale));
            }
            LottieComposition composition = new LottieComposition(bounds, (float) json.optDouble("ip", 0),
                    (float) json.optDouble("op", 0), (float) json.optDouble("fr", 0), scale);
            JSONArray assets = json.optJSONArray("assets");
            if (assets != null) {
                for (int i = 0; i < assets.length(); i++) {
                    JSONObject asset = assets.optJSONObject(i);
                    if (asset != null && asset.has("p")) {
                        LottieImageAsset image = new LottieImageAsset(asset.optInt("w"), asset.optInt("h"),
                                asset.optString("id"), asset.optString("p"));
                        composition.images.put(image.getId(), image);
                    }
                }
            }
            JSONArray layers = json.optJSONArray("layers");
            if (layers != null) {
                for (int i = 0; i < layers.length(); i++) {
                    JSONObject layer = layers.optJSONObject(i);
                    if (layer != null && layer.optInt("ty", -1) == 2) {
                        composition.imageLayers.add(new ImageLayer(layer.optString("refId"),
                                (float) layer.optDouble("ip", composition.startFrame),
                                (float) layer.optDouble("op", composition.endFrame)));
                    }
                }
                // The JSON lists layers top first; they are drawn bottom first.
                Collections.reverse(composition.imageLayers);
            }
            return composition;
        }
    }
}
