package com.alipay.android.phone.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.Ant3DLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows text on scene nodes: each node's text is drawn on the main thread by a hidden TextView
 * attached to the container, and the picture goes to the node as a bitmap.
 */
public final class SceneLoader {
    final String tag = "NodeTextLoader";
    final ViewGroup container;
    final GameProcessor processor;
    private final Map<String, String> contents = new LinkedHashMap<String, String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final VideoViewHolder holder;
    private boolean released = false;

    public SceneLoader(ViewGroup container, GameProcessor processor) {
        this.container = container;
        this.processor = processor;
        this.holder = new VideoViewHolder(this, container);
    }

    public void setContent(String nodeId, String content) {
        if (nodeId == null) {
            return;
        }
        synchronized (contents) {
            contents.put(nodeId, content == null ? "" : content);
        }
    }

    /**
     * Draws the waiting texts on the main thread and hands each picture to its node.
     */
    public void update() {
        if (container == null) {
            Ant3DLog.error(tag, "update container is null");
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                drawContents();
            }
        });
    }

    final void drawContents() {
        Map<String, String> todo;
        synchronized (contents) {
            if (released || contents.isEmpty()) {
                return;
            }
            todo = new LinkedHashMap<String, String>(contents);
            contents.clear();
        }
        if (holder.textView == null) {
            holder.textView = new TextView(container.getContext());
            holder.textView.setVisibility(View.INVISIBLE);
            container.addView(holder.textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView textView = holder.textView;
        for (Map.Entry<String, String> entry : todo.entrySet()) {
            try {
                textView.setText(entry.getValue());
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                int width = Math.max(1, textView.getMeasuredWidth());
                int height = Math.max(1, textView.getMeasuredHeight());
                textView.layout(0, 0, width, height);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                textView.draw(new Canvas(bitmap));
                processor.platformSetNodeBitmap(entry.getKey(), bitmap);
            } catch (Throwable e) {
                Ant3DLog.errorWithThrowable(tag, "draw text of node " + entry.getKey(), e);
            }
        }
    }

    /**
     * Drops waiting texts (a draw already posted does nothing afterwards) and takes the text view
     * off the container on the main thread.
     */
    public void release() {
        synchronized (contents) {
            released = true;
            contents.clear();
        }
        mainHandler.post(new RemoveViewTask(holder));
    }
}
