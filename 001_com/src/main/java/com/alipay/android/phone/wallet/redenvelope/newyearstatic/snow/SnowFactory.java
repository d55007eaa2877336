/*
 * Manages a pool of falling snowflakes. Each fallSnow call may spawn up to spawnPerFall flakes,
 * either new or reused, while keeping at most maxCount active. It then advances every active flake
 * and moves any flake that left the area into the reuse list. recycle releases the bitmaps and
 * empties both lists.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.snow;

import android.graphics.Bitmap;
import android.graphics.Camera;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 雪花实体生产工厂类
 */
public class SnowFactory {
    public List<Snow> products;// 活动雪花池
    public List<Snow> repository;// 销毁的雪花，待复用
    private int maxX;
    private int maxY;
    private Bitmap snowBitmap;// 使用的雪花资源
    private int maxCount;
    private int spawnPerFall;
    private Camera camera;
    private int spawnedCount = 0;
    private int roundLimit;

    public SnowFactory(int spawnNumPerFall, int maxNum, int maxX, int maxY, Bitmap bitmap,int roundLimit) {
        this.snowBitmap = bitmap;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxCount = maxNum;
        this.spawnPerFall = spawnNumPerFall;
        this.camera = new Camera();
        // A copy-on-write list lets the update loop remove flakes while iterating over it.
        this.products = new CopyOnWriteArrayList<>();
        this.repository = new ArrayList<>();
        this.roundLimit = roundLimit;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @param isContinue 是否继续下雪
     */
    public void fallSnow(boolean isContinue) {
        // Spawning stops once spawnedCount reaches roundLimit * maxCount; a roundLimit of zero or
        // less means no limit. For example, roundLimit 2 and maxCount 30 allow 60 spawns in total,
        // and reused flakes count too.
        if (isContinue && (roundLimit <= 0 || spawnedCount < roundLimit * maxCount)) {// 需要继续下雪
            for (int i = 0; i < spawnPerFall*1.0f; i++) {
                Snow s1;
                if (repository.isEmpty()) {// 没有旧雪花可复用
                    int fallSpeed = 20;
                    // New flakes start at a random x in [0, maxX).
                    s1 = new Snow((int) (Math.random() * (maxX)),
                            110,
                            fallSpeed,
                            10,
                            snowBitmap, camera);
                } else {// 有可用雪花
                    s1 = repository.get(0);
                    s1.reset();
                }
                // The cap is checked after a flake is made or reset. A new flake is then dropped
                // when the pool is full, while a reused one stays in repository.
                if (products.size() >= maxCount) {
                    break;
                } else {
                    spawnedCount += 1;
                    repository.remove(s1);// 添加到活动池
                    products.add(0, s1);
                }
            }
        }
        for (Snow s : products) {// 更新雪花位置
            s.fall();
            // A flake is retired once left is outside 0..maxX or top passes maxY. Removal inside
            // the loop is allowed because iteration runs over a snapshot.
            if (s.left < 0 || s.left > maxX || s.top > maxY) {// 雪花落地了
                products.remove(s);// 隐藏
                repository.add(s);
            }
        }
    }


    /**
     * Both lists are cleared after their bitmaps are recycled, so later fallSnow calls can only
     * create new flakes.
     */
    public void recycle() {
        for (Snow s : products) {
            s.snowBmp.recycle();
        }
        for (Snow s : repository) {
            s.snowBmp.recycle();
        }
        products.clear();
        repository.clear();
    }
}
