/*
 * Keeps 3D scene nodes attached to tracked faces and drives face swapping in a 3D view. On each
 * frame, onFaceTrackInfo keeps the track-ID-to-node pairs whose face and node are both still
 * present and moves those nodes to the new poses. It drops the other pairs and assigns free nodes
 * to unmatched faces. It then sends events to the view's script side when counts change, and
 * applies or removes swaps for the node sets that the swap methods edit under the shared lock.
 */
package com.alipay.mobile.scan.arplatform.app.face;

import android.graphics.RectF;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.scan.arplatform.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ArNormalFaceTrackController {

    public static final String TAG = "ArNormalFaceTrackController";

    // ant3d渲染场景
    private Ant3DView a3dView = null;

    // 人脸个数
    private int faceCount = 0;
    // 调用前端已追踪的人脸Node数
    private int trackedCount = 0;
    // 调用前端已换脸的Node数
    private int swappedCount = 0;

    // 人脸trackID与Node映射关系
    private Map faceNodeMap = new HashMap<Integer, String>();
    // 需要换脸的Node列表
    private Set faceSwapNodes = new HashSet<String>();
    // 需要删除的Node列表
    private Set swapDelNodes = new HashSet<String>();

    /**
     * Guards the pairing map and both swap sets, which are shared between the swap-edit methods
     * and the per-frame handler.
     */
    private Lock lock;

    public ArNormalFaceTrackController(Ant3DView view) {
        a3dView = view;
        lock  = new ReentrantLock();
    }

    /**
     * Replaces the whole swap set. Like startFaceSwap and stopFaceSwap, this takes the lock.
     */
    public void setFaceSwapNodes(Set swapNodes) {
        lock.lock();
        try {
            faceSwapNodes.clear();
            faceSwapNodes.addAll(swapNodes);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The node is swapped on every later handled frame that has at least one face.
     */
    public void startFaceSwap(String node) {
        lock.lock();
        faceSwapNodes.add(node);
        lock.unlock();
    }

    /**
     * The node is also queued in swapDelNodes, so the next handled frame sends it to the view with
     * swapping off and an empty rectangle.
     */
    public void stopFaceSwap(String node) {
        lock.lock();
        faceSwapNodes.remove(node);
        swapDelNodes.add(node);
        lock.unlock();
    }

    /**
     * Applies a face pose to a node, mirrored on X when mirror is set.
     */
    private void transformNode(String nodeName, float []pose, boolean mirror) {
        float[] poseMatrix = mirror ? a3dView.mirrorXMatrix(pose) : pose;
        a3dView.setModelTransform(nodeName, poseMatrix, 1);
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 处理人脸追踪信息
     * @param faceCount     人脸个数
     * @param trackIDs      人脸trackid列表
     * @param facePoses     人脸3D位姿列表
     * @param swapMarkers   换脸标注框列表
     * @param markerSize    换脸标注框宽高
     * @param mirror        是否镜像
     */
    public void onFaceTrackInfo(int faceCount, int[] trackIDs, float [][]facePoses, float [][]swapMarkers, int markerSize, boolean mirror) {
        if (a3dView == null) {
            return;
        }
        // tryLock instead of lock: if a swap edit holds the lock, this frame is dropped and all
        // state stays unchanged.
        if (!lock.tryLock()) {
            return;
        }

        try {
        // Precondition: trackIDs and facePoses hold at least faceCount entries. trackIDs, and the
        // node array from the view, are overwritten in place as matches are made.
        if (faceCount > 0 && trackIDs != null) {
            // 上层引擎的Node列表
            String []trackNodes = a3dView.getFaceTrackNodes();
            if (trackNodes != null && trackNodes.length > 0) {
                a3dView.setMarkerSize(markerSize);
                try {
                    // Pass 1 keeps a remembered pair only if its ID appears in this frame and its
                    // node is still offered. Matched slots are blanked (node "", ID -1) so that
                    // pass 2 skips them.
                    Iterator keyIter = faceNodeMap.entrySet().iterator();
                    while (keyIter.hasNext()) {
                        Map.Entry entry = (Map.Entry)keyIter.next();
                        Integer id = (Integer) entry.getKey();
                        String node = null;
                        boolean tracked = false;
                        node = (String)faceNodeMap.get(id);
                        // Both lookups scan linearly, since matched entries are blanked in place
                        // and the arrays need not stay sorted.
                        int nodeIndex = Arrays.asList(trackNodes).indexOf(node);
                        int faceIndex = indexOf(trackIDs, id.intValue());
                        if (nodeIndex >= 0 && faceIndex >= 0) {
                            transformNode(node, facePoses[faceIndex], mirror);
                            // 删除已追踪的Node项
                            trackNodes[nodeIndex] = "";
                            // 删除已追踪的人脸
                            trackIDs[faceIndex] = -1;
                            tracked = true;
                        }
                        // Pairs whose face left or whose node vanished are removed through the
                        // iterator, since the map is being iterated.
                        if (!tracked) {
                            keyIter.remove();
                        }
                    }
                    // 分配新人脸
                    int j = 0;
                    // Pass 2 gives each unmatched face the next non-empty node. E.g. nodes [A,B,C]
                    // and IDs [7,9], with 7 already on B: pass 1 leaves nodes [A,"",C] and IDs
                    // [-1,9], so 9 gets A. Faces beyond the free nodes stay unpaired.
                    for (int i=0; i<faceCount; i++) {
                        if (j >= trackNodes.length) {
                            break;
                        }
                        if (trackIDs[i] == -1) {
                            continue;
                        }
                        while (j < trackNodes.length && TextUtils.isEmpty(trackNodes[j])) {
                            j++;
                        }
                        if (j >= trackNodes.length) {
                            break;
                        }
                        transformNode(trackNodes[j], facePoses[i], mirror);
                        faceNodeMap.put(trackIDs[i], trackNodes[j]);
                        j++;
                    }
                } catch (Throwable e) {
                    // An exception here is only logged; the map keeps whatever changes were made
                    // so far, and the events below still run.
                    Logger.e(TAG, "onFaceTrack exception:" + e);
                }
            } else {
                // No nodes are offered, so every pairing is forgotten.
                faceNodeMap.clear();
            }
        } else { // 无人脸
            faceNodeMap.clear();
        }
        // 变化时才推送前端
        int count = faceNodeMap.size();
        // onFaceTrack is sent only when the face count or the number of pairs differs from the
        // last handled frame. E.g. going from two paired faces to one sends faceCount 1 with a
        // single node.
        if (this.faceCount != faceCount || trackedCount != count) {
            trackedCount = count;
            if (a3dView != null) {
                // 推送识别的人脸数量
                String json = "";
                try {
                    JSONObject object = new JSONObject();
                    object.put("faceCount", faceCount);
                    object.put("trackedNodes", faceNodeMap.values().toArray());
                    json = object.toJSONString();
                    Logger.d(TAG, "onFaceTrack:" + json);
                } catch (Throwable e) {
                    Logger.e(TAG, "onFaceTrack exception:" + e);
                }
                a3dView.onJsEvent("onFaceTrack", json);
            }
        }

        // 换脸逻辑
        if (faceCount > 0 && faceSwapNodes.size() > 0) {
            // While faces are present, every swap node is re-sent each frame, each with a
            // rectangle built from the first marker row as left, top, right, bottom; swapMarkers
            // needs at least one row of four values.
            HashMap<String, RectF> faceMarkers = new HashMap<>();
            for (Object obj : faceSwapNodes) {
                String node = (String)obj;
                faceMarkers.put(node, new RectF(
                    swapMarkers[0][0], swapMarkers[0][1], swapMarkers[0][2], swapMarkers[0][3]
                ));
            }
            a3dView.doFaceSwapper(true, (HashMap) faceMarkers);
        }
        // 销毁换脸
        if (swapDelNodes.size() > 0) {
            // Queued removals are sent once, even on frames without faces, and the queue is then
            // cleared.
            HashMap<String, RectF> delMarkers = new HashMap<>();
            for (Object obj : swapDelNodes) {
                String node = (String)obj;
                delMarkers.put(node, new RectF());
            }
            a3dView.doFaceSwapper(false, (HashMap) delMarkers);
            swapDelNodes.clear();
        }

        // swappedCount is only ever 0 here, so onFaceSwap, which lists the current swap nodes, is
        // sent when the face count differs from the last frame.
        if (this.faceCount != faceCount || swappedCount != 0) {
            swappedCount = 0;
            if (a3dView != null) {
                String json = "";
                try {
                    JSONObject object = new JSONObject();
                    object.put("faceCount", faceCount);
                    object.put("swapNodes", faceSwapNodes.toArray());
                    json = object.toJSONString();
                    Logger.d(TAG, "onFaceSwap:" + json);
                } catch (Throwable e) {
                    Logger.e(TAG, "onFaceSwap exception:" + e);
                }
                a3dView.onJsEvent("onFaceSwap", json);
            }
        }
        // Stored last, so both event checks above compare against the previous frame's count.
        this.faceCount = faceCount;
        } finally {
            lock.unlock();
        }
    }
}
