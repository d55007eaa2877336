/*
 * A Step that reads an emotion package info.json file and turns its emotions array into
 * EmotionModelVO records. onPreStart resolves and checks the file; start then reads it as UTF-8
 * text, parses it, stores the list with setData and reports the outcome to the observer.
 * Subclasses can override parseContentForEmoiDetails to change how records are built.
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
import java.io.InputStream;
import java.util.ArrayList;

/**
 * json文件解析操作，流程模块</br>
 * 
 *
 */
public class InfoJsonParserStep extends Step {

	private static final String KEY_HASGIF = "hasGif";
	private static final String KEY_GIFPREVIEWINDEX = "gifPreviewIndex";
	private static final String KEY_SHORTCUT = "shortCut";
	private static final String KEY_LOCALPATH = "localPath";
	private static final String KEY_EMOTIONFID = "emotionFid";
	private static final String KEY_ID = "emotionId";
	private static final String KEY_PACKAGEID = "packageId";
	private static final String KEY_EMOTIONS = "emotions";
	
	private static final int BUFFER_SIZE=8192;
	private static String TAG = "InfoJsonParserStep";
	
	private String mJsonFilePath = null;
	private File mFile = null;
	
	/**
	 * 表情包info.json文件解析初始化</br>
	 * 
	 * @param mJsonFilePath info.json文件路径
	 */
	public InfoJsonParserStep(String mJsonFilePath) {
		// Both constructors use TAG as the step name; only one of path or file is set, and
		// onPreStart prefers the file when present.
		super(TAG);
		this.mJsonFilePath = mJsonFilePath;
	}

	/**
	 * 表情包info.json文件解析初始化</br>
	 * 
	 * @param mFile info.json文件
	 */
	public InfoJsonParserStep(File mFile) {
		super(TAG);
		this.mFile = mFile;
	}

	@Override
	public boolean onPreStart() {
		if(mFile==null){
			// A blank path cannot name a file, so the step refuses to start; the File built here
			// is reused by start.
			if(mJsonFilePath==null || mJsonFilePath.trim().length()==0) return false;
			mFile = new File(mJsonFilePath);	
		}
		
		if(!mFile.exists() || !mFile.isFile()){
			return false;
		}
		
		return true;
	}

	@Override
	public boolean start() {
		boolean ret = true;
		
		try{
			String jsonContent = loadFaceFromLocalFile(mFile);
			
			// Empty content or malformed JSON yields null rather than an exception, so success is
			// still reported and getData may return null.
			ArrayList<EmotionModelVO> datas = parseContentForEmoiDetails(jsonContent);
			setData(datas);
			
			//通知解析完毕
			notifyStepSuccess();
		} catch(Throwable e){
			// Any throwable, including one from the observer's success callback, ends here: the
			// step reports a failure (not a cancel) and returns false.
			ret = false;
			//通知解析失败
			notifyStepError(false);
			log("start error--->>mJsonFilePath: "+mJsonFilePath, e);
		}
		
		return ret;
	}


	protected ArrayList<EmotionModelVO> parseContentForEmoiDetails(String jsonContent) {
		ArrayList<EmotionModelVO> datas = null;
		// An error on any record discards the whole list, so callers get either every record or
		// null.
		if(!TextUtils.isEmpty(jsonContent)) {
	        try{
		        datas = new ArrayList<EmotionModelVO>();
		        JSONObject jsonObject = JSONObject.parseObject(jsonContent);
		        JSONArray emotions = jsonObject.getJSONArray(KEY_EMOTIONS);
		        int count = emotions.size();
		        for (int i=0; i<count; i++) {
					JSONObject jsonOb = emotions.getJSONObject(i);
					EmotionModelVO emoi = new EmotionModelVO();				
			        //接收信息
			        emoi.packageId = jsonOb.getString(KEY_PACKAGEID);
			        emoi.emotionId = jsonOb.getString(KEY_ID);
			        // Optional keys get defaults (hasGif false, shortCut empty, gifPreviewIndex
			        // -1); the four other keys are read with getString and stay null when absent.
			        if(jsonOb.containsKey(KEY_HASGIF)){
			        	emoi.hasGif = jsonOb.getBoolean(KEY_HASGIF);
			        }else{
			        	emoi.hasGif = false;
			        }
					emoi.emotionFid = jsonOb.getString(KEY_EMOTIONFID);
					emoi.localPath = jsonOb.getString(KEY_LOCALPATH);	
					if(jsonOb.containsKey(KEY_SHORTCUT)){
						emoi.shortCut = jsonOb.getString(KEY_SHORTCUT);
					}else{
						emoi.shortCut = "";
					}
					
					if(jsonOb.containsKey(KEY_GIFPREVIEWINDEX)){
						emoi.gifPreviewIndex = jsonOb.getIntValue(KEY_GIFPREVIEWINDEX);
					}else{
						emoi.gifPreviewIndex = -1;
					}
					datas.add(emoi);
				}
			}catch (Throwable e) {
				log("parseContentForEmoiDetails---->>", e);
				datas = null;
			}
		}				
		
		return datas;
	}

	/**
	 * 从本地json文件中获取表情信息
	 * 
	 * @param file json文件
	 */
	public static String loadFaceFromLocalFile(File file) {
		String content = null;
		// Returns null for a missing file or a read error, which is logged rather than thrown.
		if (file.isFile() && file.exists()) {
			InputStream is = null;
			ByteArrayOutputStream baos = null;
			try {
				is = new FileInputStream(file);
				baos = new ByteArrayOutputStream();
				byte[] bs = new byte[BUFFER_SIZE];
				int len = 0;
				// Copies in 8192-byte chunks until end of stream, then decodes the whole buffer at
				// once as UTF-8, so multibyte characters split across chunks stay intact.
				while ((len = is.read(bs)) != -1) {
					baos.write(bs, 0, len);
				}
				content = baos.toString("UTF-8");
				
				baos.close();
				
		    }catch (Throwable e) {
		    	LogCatLog.e(TAG, "loadFaceFromLocalFile-->>", e);
		    } finally {
		    	if (is != null) {
		    		try {
		    			is.close();
		    		} catch (Throwable ignored) {
		    		}
		    	}
		    }
		}
		return content;
	}
}
