/*
 * A Step that reads a JSON file as UTF-8 text and turns each object in its "emotions" array into
 * an EmotionModelVO. The resulting list becomes the step's data for the observer. onPreStart must
 * succeed first, because it resolves mFile from the path. start then loads, parses, stores and
 * notifies success. A thrown error notifies a non-cancel error instead. Read and parse failures
 * are caught inside the helpers and become null. In that case start still stores null data and
 * reports success.
 */
package com.alipay.mobile.emotion.step;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * @Description:解析info.json文件Step 
 */
public class InfoJsonParserStep extends Step {
    
    private static String TAG = "InfoJsonParserStep";
    
    private String mJsonFilePath = null;
    private File mFile = null;
    
    private static final String KEY_EMOTIONS = "emotions";
    private static final String KEY_PACKAGEID = "packageId";
    private static final String KEY_ID = "emotionId";
    private static final String KEY_HASGIF = "hasGif";
    private static final String KEY_EMOTIONFID = "emotionFid";
    private static final String KEY_LOCALPATH = "localPath";
    private static final String KEY_SHORTCUT = "shortCut";
    private static final String KEY_GIFPREVIEWINDEX = "gifPreviewIndex";
    private static final int BUFFER_SIZE = 8 * 1024; // 8K    
    /**
     * 从json文件中解析出info信息
     */
    public InfoJsonParserStep(File file) {
        // The tag doubles as the step name used in logging.
        super(TAG);
        mFile = file;
    }
    
    public InfoJsonParserStep(String jsonFilePath) {
        super(TAG);
        mJsonFilePath = jsonFilePath;
    }

    @Override
    public boolean onPreStart() {
        // A File given to the constructor wins. The path is used only when no File was given, and
        // a blank path fails the check.
        if (mFile == null) {
            if (mJsonFilePath == null || mJsonFilePath.trim().length() == 0) {
                return false;
            }
            mFile = new File(mJsonFilePath);
        }
        // Missing files and directories are rejected here, before start runs.
        return (mFile.exists() && mFile.isFile());
    }

    @Override
    public boolean start() {
        try {
            // loadFaceFromLocalFile returns null on any read failure. parseContentForEmoiDetails
            // returns null for empty text or bad JSON. Either way the data set here can be null.
            ArrayList parseContentForEmoiDetails = parseContentForEmoiDetails(loadFaceFromLocalFile(mFile));
            setData(parseContentForEmoiDetails);
            notifyStepSuccess();
            return true;
        } catch (Throwable e) {
            // false marks this as a real failure, not a cancellation.
            notifyStepError(false);
            log("start error--->>mJsonFilePath: " + mJsonFilePath, e);
        }
        return false;
    }
    
    public static String loadFaceFromLocalFile(File file) {
        String content = null;
        // A missing file or a directory returns null without reading.
        if (file.isFile() && file.exists()) {
            try {
                FileInputStream fin = new FileInputStream(file);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] b = new byte[BUFFER_SIZE];
                int i = 0;
                // The whole file is gathered as bytes in 8 KB chunks and decoded once at the end.
                // Decoding at the end keeps a multi-byte UTF-8 character that spans two chunks
                // intact.
                while ((i = fin.read(b)) != -1) {
                    baos.write(b, 0, i);
                }
                
                content = baos.toString("UTF-8");
                baos.close();
                fin.close();
            } catch (Throwable e) {
                // Any failure is logged and content stays null.
                LogCatLog.e(TAG, "loadFaceFromLocalFile-->>", e);
            }
        }
        return content;
    }
    
    
    protected ArrayList parseContentForEmoiDetails(String content) {
        ArrayList emotionItemModelList = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                emotionItemModelList = new ArrayList();
                
                // With no "emotions" key, jsonArray is null. The size call then throws, the catch
                // below handles it, and the result is null.
                JSONObject jsonObject = JSONObject.parseObject(content);

                JSONArray jsonArray =  jsonObject.getJSONArray(KEY_EMOTIONS);
                for (int i = 0, size = jsonArray.size(); i < size; i++) {
                    JSONObject valueJsonOb =  jsonArray.getJSONObject(i);
                    
                    EmotionModelVO item = new EmotionModelVO();
                    // These string fields become null when their key is absent.
                    item.packageId = valueJsonOb.getString(KEY_PACKAGEID);
                    item.emotionId = valueJsonOb.getString(KEY_ID);
                    // Optional keys get defaults when absent: hasGif false, shortCut an empty
                    // string, gifPreviewIndex -1.
                    if (valueJsonOb.containsKey(KEY_HASGIF)) {
                        item.hasGif = valueJsonOb.getBoolean(KEY_HASGIF);
                    } else {
                        item.hasGif = false;
                    }
                    item.emotionFid = valueJsonOb.getString(KEY_EMOTIONFID);
                    item.localPath = valueJsonOb.getString(KEY_LOCALPATH);
                    if (valueJsonOb.containsKey(KEY_SHORTCUT)) {
                        item.shortCut = valueJsonOb.getString(KEY_SHORTCUT);
                    } else {
                        item.shortCut = "";
                    }
                    if (valueJsonOb.containsKey(KEY_GIFPREVIEWINDEX)) {
                        item.gifPreviewIndex= valueJsonOb.getIntValue(KEY_GIFPREVIEWINDEX);
                    } else {
                        item.gifPreviewIndex= -1;
                    }
                    
                    emotionItemModelList.add(item);
                }
            } catch (Throwable e) {
                log("parseContentForEmoiDetails---->>", e);
                // One bad entry discards the whole list, not just that item.
                emotionItemModelList = null;
            }
        }
        return emotionItemModelList;
    }
}
