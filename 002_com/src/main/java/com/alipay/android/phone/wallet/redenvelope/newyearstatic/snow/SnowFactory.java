/*
 * Manages a pool of falling Snow sprites: products holds the active flakes, and repository holds
 * flakes that left the screen so they can be reused. Each fallSnow call can spawn up to perFall
 * flakes, taking recycled ones first, as long as products stays under capacity. It then advances
 * every active flake and moves any that are outside the width or below the height into the
 * repository. recycle releases every bitmap and empties both lists, so the factory should not draw
 * afterward.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.snow;

import android.graphics.Bitmap;
import android.graphics.Camera;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SnowFactory {
    private Camera camera;
    public List<Snow> products;
    private int spawnedCount;
    private int spawnLimit;
    private int width;
    private int height;
    private int capacity;
    private int perFall;
    private Bitmap snowBitmap;
    public List<Snow> repository;

    public SnowFactory(int perFall, int capacity, int width, int height, Bitmap bitmap, int spawnlimit) {
        this.spawnedCount = 0;
        this.snowBitmap = bitmap;
        this.width = width;
        this.height = height;
        this.capacity = capacity;
        this.perFall = perFall;
        this.camera = new Camera();
        // A copy-on-write list lets fallSnow remove flakes while iterating it; the iterator walks
        // a snapshot, so it throws no ConcurrentModificationException.
        this.products = new CopyOnWriteArrayList<>();
        this.repository = new ArrayList<>();
        this.spawnLimit = spawnlimit;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void fallSnow(boolean sim) {
        Snow snow;
        int i = 0;
        // Spawning happens only when sim is true and either spawnLimit is zero or less (no limit)
        // or fewer than spawnLimit*capacity flakes have spawned in total. For example, a limit of
        // 3 and capacity of 20 stop spawning after 60 flakes.
        if (sim && (this.spawnLimit <= 0 || this.spawnedCount < this.spawnLimit * this.capacity)) {
            int i2 = 0;
            while (((float) i2) < ((float) this.perFall) * 1.0f) {
                if (this.repository.isEmpty()) {
                    snow = new Snow((int) (Math.random() * ((double) this.width)), 110, 20, 10, this.snowBitmap, this.camera);
                } else {
                    snow = this.repository.get(0);
                    snow.reset();
                }
                // A full products list ends the loop early; a reused flake has then already been
                // reset but remains in the repository.
                if (this.products.size() < this.capacity) {
                    this.spawnedCount++;
                    this.repository.remove(snow);
                    this.products.add(0, snow);
                    i2++;
                } else {
                    break;
                }
            }
        }
        Iterator<Snow> it = this.products.iterator();
        while (it.hasNext()) {
            snow = it.next();
            snow.fall();
            // i is still 0 here, so a flake is retired once its left edge is negative, its left
            // edge is past the width, or its top is below the height.
            if (snow.left < i || snow.left > this.width || snow.top > this.height) {
                this.products.remove(snow);
                this.repository.add(snow);
            }
        }
    }

    public void recycle() {
        Iterator<Snow> it = this.products.iterator();
        while (it.hasNext()) {
            it.next().snowBmp.recycle();
        }
        for (Snow snow : this.repository) {
            snow.snowBmp.recycle();
        }
        this.products.clear();
        this.repository.clear();
    }
}
