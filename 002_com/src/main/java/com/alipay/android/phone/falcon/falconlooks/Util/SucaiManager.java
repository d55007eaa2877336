/*
 * Plays up to three animated overlay materials as GL textures, one frame list per kind. set()
 * takes the kind configurations and a root folder, releases earlier textures and calls
 * loadFirstMaterial, which decodes frame 0 of each kind and queues frame 1 on the thread pool.
 * getCurTexture is then called per drawn frame. While a kind still has frames to load, it uploads
 * each bitmap that LoadBitmapRunnnable has finished and queues the next file; once all frames are
 * in wholeArray, it cycles through them. The bitmap, isUpdateBitmap and nextFrame fields are the
 * handoff shared with the runnable.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.falcon.falconlooks.falconLog;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SucaiManager {
    /**
     * Upcoming frames are decoded here, with one thread per available processor, so file reads
     * stay off the caller's thread; texture creation still happens in getCurTexture.
     */
    final ExecutorService bitmapLoaderThreadPool = Executors
            .newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Working list for the kind being built in loadFirstMaterial; it is replaced for each kind and
     * then added to wholeArray.
     */
    public ArrayList curBitmapTextureArray = new ArrayList();
    private ArrayList<ConfigParam> configParamArray;
    /**
     * Holds one list per material kind, indexed like configParamArray, whose slot i is the texture
     * for frame i.
     */
    public ArrayList wholeArray = new ArrayList();

    /**
     * Zero means playback has not started; otherwise it is the time of the last frame step, shared
     * by all kinds.
     */
    public long lastRecTime = 0;
    public int sucaiKind;
    /**
     * Per-kind position in the cycling phase of getCurTexture; set allocates it only after
     * loading, so set must run before getCurTexture.
     */
    public int[] count;
    /**
     * Texture to draw for each kind, or null; these three slots, like curFrame, limit set to three
     * kinds, because a fourth would index past the arrays.
     */
    public GlTexture[] curDrawTexture=new GlTexture[3];
    private String rootPath;


    /*
     number of frames decoded up front for each material
    */
    private int reloadNum = 1;

    /**
     * Per kind, the slot that the next uploaded bitmap fills. It starts at reloadNum because lower
     * frames were decoded up front, and reaching the kind's frame count switches getCurTexture to
     * cycling.
     */
    private int[] curFrame = new int[]{reloadNum, reloadNum, reloadNum};

    /**
     * Raised by LoadBitmapRunnnable once bitmap holds a freshly decoded frame, and cleared
     * whenever a new runnable is created, so each bitmap is uploaded once.
     */
    boolean isUpdateBitmap = false;

    /**
     * Shared across all kinds and advanced only by LoadBitmapRunnnable after a successful decode.
     */
    int nextFrame = 1;// next picture index

    String picNamenext;

    /**
     * Latest decoded frame, written by the pool thread and turned into a texture on the caller's
     * thread.
     */
    Bitmap bitmap;
    private GlTexture tempTexture;
    private GlTexture textureCurTemp;

    /**
     * Reads the whole file into a byte array and builds a texture from the raw bytes, using the
     * given kind's configured width and height. The result is also kept in tempTexture, and any
     * read or construction failure yields null.
     */
    private GlTexture bitmap2Texture0(String bitmapPath,int kind) {
        long s = System.currentTimeMillis();
        try {
            File file = new File(bitmapPath);
            FileInputStream in = new FileInputStream(file);
            falconLog.d("SucaiManager bitmap2texture1:" + (System.currentTimeMillis() - s));
            byte[] buffer = null;
            try {
                // available() is taken as the full file length, so the buffer is sized in one
                // step.
                buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                falconLog.d("SucaiManager bitmap2texture2:" + (System.currentTimeMillis() - s));
            } catch (Exception e) {
                tempTexture = null;
                falconLog.d("load file: FileNotFoundException");
            }

            if (buffer != null) {
                falconLog.d("sucai size:" + configParamArray.get(kind).width + "," + configParamArray.get(kind).height);
                tempTexture = new GlTexture(buffer, configParamArray.get(kind).width, configParamArray.get(kind).height);
                falconLog.d("SucaiManager bitmap2texture3:" + (System.currentTimeMillis() - s));
            } else {
                falconLog.e("bitmap get error");
                tempTexture=null;
            }
            in.close();

        } catch (Exception e) {
            falconLog.e("read bitmap failed :" + e.getMessage());
            tempTexture = null;
        }
        return tempTexture;

    }

    /*读取整个文件*/
    private byte[] getBytFromFile(String bitmapPath) {

        // Stays null when the file cannot be opened, and the caller then receives null.
        byte[] buffer = null;

        FileInputStream in = null;
        try {
            File file = new File(bitmapPath);
            in = new FileInputStream(file);

            try {
                buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
            } catch (Exception e) {
                falconLog.e("load file: FileNotFoundException");
            }

        } catch (Exception e) {
            falconLog.e("read dat failed:" + e.toString());

        } finally {
            // The finally block closes the stream even when the read threw; closing an already
            // closed FileInputStream has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    falconLog.i(e.toString());
                }
            }
        }
        return buffer;

    }

    /**
     * Builds a texture from raw bytes, always using the first kind's width and height; null input
     * gives null.
     */
    private GlTexture getTempTextureFromRGBA(byte[] bytes) {
        GlTexture texture = null;
        if (bytes != null) {
            long s=System.currentTimeMillis();
            texture = new GlTexture(bytes, configParamArray.get(0).width, configParamArray.get(0).height);
            falconLog.d("SucaiManager getTempTextureFromRGBA:"+(System.currentTimeMillis()-s));
        }
        return texture;
    }

    /**
     * Wraps a decoded Bitmap in a GlTexture and logs the time taken; a null bitmap, as after a
     * failed decode, yields null.
     */
    private GlTexture getTextureFromBitmap(Bitmap bitmap) {
        GlTexture textureTemp = null;
        if (bitmap != null) {
            long s=System.currentTimeMillis();
            textureTemp = new GlTexture(bitmap);
            falconLog.d("SucaiManager getTextureFromBitmap:"+(System.currentTimeMillis()-s));
        }
        return textureTemp;

    }


    /**
     * Advances each kind only when isNeedShow is false and more than frameDuration milliseconds
     * have passed. Example with 3 frames: slot 1 is filled from the bitmap queued by set, curFrame
     * becomes 2 and frame 2 is queued. The next step fills slot 2, curFrame reaches 3 and nothing
     * is queued. Later steps move count through 1, 2, 0.
     */
    public void getCurTexture(boolean isNeedShow) {

        if (lastRecTime == 0) {
            lastRecTime = System.currentTimeMillis();
        }
        // Elapsed time is computed once, so every kind is tested against the same interval even
        // though the first kind to step resets lastRecTime.
        long tempRectime = System.currentTimeMillis() - lastRecTime;
        falconLog.d("tietugengxin:" +tempRectime);
        for(int kind = 0; kind < sucaiKind; kind++) {
            if (!isNeedShow && tempRectime > configParamArray.get(kind).frameDuration) {
                lastRecTime = System.currentTimeMillis();
                falconLog.d("SucaiManager:" + curFrame[kind]);
                // All frames of this kind are in wholeArray: count steps forward and wraps to 0 at
                // the end of the list, and the texture is shown only if it exists and has a
                // positive ID.
                if (curFrame[kind] >= configParamArray.get(kind).frames) {
                    count[kind] = count[kind] + 1;
                    if (count[kind] >= ((ArrayList) wholeArray.get(kind)).size()) {
                        count[kind] = 0;
                    }
                    if ((((ArrayList) wholeArray.get(kind)).get(count[kind]) != null)&&(((GlTexture) ((ArrayList) wholeArray.get(kind)).get(count[kind])).getID()>0)) {
                        curDrawTexture[kind] = (GlTexture) ((ArrayList) wholeArray.get(kind)).get(count[kind]);
                    } else {
                        curDrawTexture[kind] = null;
                    }
                } else {
                    // A background decode has finished, so it is uploaded into slot curFrame and
                    // shown; if the upload gives null, the previous slot is shown instead.
                    if (isUpdateBitmap) {
                        textureCurTemp = getTextureFromBitmap(bitmap);
                        if (textureCurTemp != null) {
                            curDrawTexture[kind] = textureCurTemp;
                            ((ArrayList) wholeArray.get(kind)).set(curFrame[kind],textureCurTemp);
                        } else
                        {
                            curDrawTexture[kind] = (GlTexture) ((ArrayList) wholeArray.get(kind)).get(curFrame[kind] - 1);
                        }
                        curFrame[kind] = curFrame[kind] + 1;
                        String picName;
                        String picNameNext;
                        String newMaterialName = configParamArray.get(kind).folderName;
                        // Paths follow rootPath/folder/folder_NNN.png with a three-digit
                        // zero-padded index; for example, folder hat and frame 2 give
                        // hat/hat_002.png.
                        String modelPath = rootPath + newMaterialName + "/";
                        picName = newMaterialName + "_%03d.png";
                        picNameNext = String.format(picName, nextFrame);
                        String material_path_next = modelPath + picNameNext;
                        // Only indices below the frame count are queued; creating the runnable
                        // clears isUpdateBitmap until that decode finishes.
                        if (nextFrame < configParamArray.get(kind).frames) {
                            falconLog.i("Sucaimanager cpu加载");
                            bitmapLoaderThreadPool.execute(new LoadBitmapRunnnable(this, material_path_next));
                        }
                    } else {
                        // No new bitmap is ready, so the last filled slot stays on screen.
                        curDrawTexture[kind] = (GlTexture) ((ArrayList) wholeArray.get(kind)).get(curFrame[kind] - 1);
                    }
                }
            }
        }


    }

    /**
     * Builds wholeArray from scratch for every kind: the first reloadNum frames are decoded
     * synchronously and frame nextFrame is queued in the background. It always returns 0.
     */
    public int loadFirstMaterial() {
        for(int kind=0;kind<sucaiKind;kind++) {

            curBitmapTextureArray=null;
            curBitmapTextureArray = new ArrayList();

            for (int i = 0; i < min(reloadNum, configParamArray.get(kind).frames); i++) {
                String picName;
                String picNamecur;
                String newMaterialName = configParamArray.get(kind).folderName;
                String modelPath = rootPath + newMaterialName + "/";
                picName = newMaterialName + "_%03d.png";
                picNamecur = String.format(picName, i);
                picNamenext = String.format(picName, nextFrame);
                String material_path_next = modelPath + picNamenext;

                if (nextFrame < configParamArray.get(kind).frames) {
                    bitmapLoaderThreadPool.execute(new LoadBitmapRunnnable(this, material_path_next));
                }
                // This frame is decoded and uploaded on the caller's thread, so curDrawTexture is
                // set before set returns.
                bitmap = BitmapFactory.decodeFile(modelPath + picNamecur);
                textureCurTemp = getTextureFromBitmap(bitmap);
                if (textureCurTemp != null) {
                    curBitmapTextureArray.add(textureCurTemp);
                }

            }

            // Pads the list to the kind's frame count with the last uploaded texture, so that
            // getCurTexture has a slot to replace; with 4 frames and reloadNum 1, the list holds
            // that one texture four times.
            for (int i = reloadNum; i < configParamArray.get(kind).frames; i++) {
                falconLog.i("wholearray 填充剩余部分");
                curBitmapTextureArray.add(textureCurTemp);
            }
            // An empty list gets one null slot, so every kind keeps its own index in wholeArray.
            if (curBitmapTextureArray.size() == 0) {
                curBitmapTextureArray.add(null);
            }
            wholeArray.add(curBitmapTextureArray);
            // The first slot is drawn only if it exists and has a positive ID.
            if((((ArrayList) wholeArray.get(kind)).get(0)!=null)&&(((GlTexture) ((ArrayList) wholeArray.get(kind)).get(0)).getID()>0))
            curDrawTexture[kind]= (GlTexture) ((ArrayList) wholeArray.get(kind)).get(0);
            else
                curDrawTexture[kind]=null;
        }
        return 0;
    }

    /**
     * Returns the smaller argument, or i when the two are equal.
     */
    public int min(int i, int j) {
        int smaller;
        if (i > j) {
            smaller = j;
        } else {
            smaller = i;
        }

        return smaller;
    }

    /**
     * Releases every non-null texture of every kind and drops wholeArray; it stays null until set
     * builds a new one, so getCurTexture must not run in between.
     */
    public void releaseWholeArray()
    {
        if(wholeArray!=null) {
            for (int i = 0; i < wholeArray.size(); i++) {
                for (int j = 0; j < ((ArrayList) wholeArray.get(i)).size(); j++) {
                    if (((ArrayList) wholeArray.get(i)).get(j) != null) {
                        ((GlTexture) ((ArrayList) wholeArray.get(i)).get(j)).release();
                        falconLog.i("SucaiManager: release texture");
                    }
                }
            }
            wholeArray.clear();
            wholeArray=null;
        }

        }


    public SucaiManager() {

    }


    /**
     * Replaces the material set in order: it resets the load handoff, clears the draw slots,
     * restarts each kind at reloadNum, releases old textures and reloads, and only then allocates
     * count with one zeroed entry per kind.
     */
    public void set(ArrayList newMaterial, String rootPath) {
        isUpdateBitmap = false;
        nextFrame = 1;
        configParamArray = newMaterial;
        this.rootPath = rootPath;

        sucaiKind=configParamArray.size();
        curDrawTexture[0]=null;
        curDrawTexture[1]=null;
        curDrawTexture[2]=null;
        for(int i=0;i<sucaiKind;i++) {
            curFrame[i] = reloadNum;
        }
            if (wholeArray != null) {
                for (int i = 0; i < wholeArray.size(); i++) {
                    for (int j = 0; j < ((ArrayList) wholeArray.get(i)).size(); j++) {
                        if(((ArrayList) wholeArray.get(i)).get(j)!=null) {
                            ((GlTexture) ((ArrayList) wholeArray.get(i)).get(j)).release();
                            falconLog.i("SucaiManager: release texture");
                        }
                    }
                }
                wholeArray.clear();
                wholeArray=null;
            }
            wholeArray = new ArrayList();
            loadFirstMaterial();
        count = new int[sucaiKind];
    }


}
