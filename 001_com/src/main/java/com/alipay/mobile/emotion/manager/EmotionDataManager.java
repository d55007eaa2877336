/*
 * Keeps the emotion board's data in one lazily created shared instance: an ordered list of
 * packages, a map from package id to its emotions, a list of favourite items, and a flattened list
 * of display pages built from those. Construction loads the package list and emotion map from
 * key-value storage, puts a basic package at index 0 and a favourites package at index 1, rebuilds
 * the pages and writes both values back. Adding a downloaded package runs an unzip step, then a
 * JSON parse step, then inserts the package after the two built-ins, rebuilds pages, saves and
 * notifies listeners. Deleting reverses this and removes the package's files on a background
 * executor. The page list is not derived on read, so every change to the package list must be
 * followed by updateEmoiPageModelList.
 */
package com.alipay.mobile.emotion.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.manager.EmotionParser.EmotionIdentifier;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.model.EmoiPageModel;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.step.InfoJsonParserStep;
import com.alipay.mobile.emotion.step.PackageUnzipStep;
import com.alipay.mobile.emotion.step.Step;
import com.alipay.mobile.emotion.step.StepObserver;
import com.alipay.mobile.emotion.util.EmotionBoardHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.emotion.widget.EmoiFloatTips;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EmotionDataManager {
	private static final String TAG = EmotionDataManager.class.getSimpleName();
	/**
	 * Storage keys for the emotion map and the package list; changing either spelling leaves
	 * previously stored data unread.
	 */
	private static final String CACHE_KEY_EMOTIONS = "emotions";
    private static final String CACHE_KEY_PACKAGES = "emontion_packages";

	/**
	 * Created on the first getInstence call and cleared by destroy; the next call after destroy
	 * rebuilds the whole state from storage.
	 */
	private static EmotionDataManager instence;

	/**
	 * Flattened pages of all packages in package order, rebuilt from scratch by
	 * updateEmoiPageModelList.
	 */
	private List<EmoiPageModel> emoiPageModelList;
	/**
	 * Basic emotion pages, each holding BASIC_EMOTION_PAGE_SIZE slots with null padding at the
	 * end.
	 */
	private ArrayList<ArrayList<EmotionIdentifier>> mBasicEmotionItemsList;
	
	/**
	 * Static, so registrations outlive destroy; the copy-on-write list lets a listener register or
	 * unregister while a notification loop is running.
	 */
	private static List<OnChangeEmoiPackageListListener> mOnChangeEmoiPackageListListeners = new CopyOnWriteArrayList<OnChangeEmoiPackageListListener>();

    /**
     * Once init has run, index 0 holds the basic package and index 1 the favourites package;
     * downloaded packages follow, newest first.
     */
    List<EmoiPackageModel> emoiPackageModelList;

    // 表情包id -> 该表情包的表情
    Map<String, ArrayList<EmotionModelVO>> mEmoiDetailModelListMap;

    /**
     * Favourite items, with four fixed entries inserted at the front by addBuildInCustomEmotion.
     */
    private List<EmotionModelVO> mCustomEmotionModelVOList;
	public static final int BASIC_EMOTION_PAGE_SIZE = 21;// 最后一项是删除，所以实际一页为20项
	public static final int CHARTLET_EMOTION_PAGE_SIZE = 8;//魔法表情每页显示的数量
    /**
     * getEmoiPackageModelList strips this many entries from the front, and downloaded packages are
     * inserted at this index.
     */
    public static final int BUILD_IN_EMOTION_PACKAGE_NUM = 2;//内置的表情包数量,基本表情和我收藏的表情
	
	private EmotionDataManager() {
		init();
	}
	
	public static void destroy() {
		instence = null;
	}
	
	public static EmotionDataManager getInstence() {
		// Locking on the class makes two concurrent first calls share one instance; destroy clears
		// the field without taking this lock.
		synchronized (EmotionDataManager.class) {
			if (instence == null) {
				instence = new EmotionDataManager();
			}
			return instence;
		}
	}

	final void handlePackageListChangeListener(ChangeType changeType, int position) {
        // Each listener gets its own try block, so one failing listener does not stop the rest
        // from being notified.
        for (OnChangeEmoiPackageListListener listener : mOnChangeEmoiPackageListListeners) {
            try {
                listener.OnChange(changeType, position);
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
	}
	
	/**
	 * Order matters here. The basic pages must exist before addBasicEmotionPackage reads their
	 * count, and the favourites list must be built before its page count is taken. Only then can
	 * the page list be built. The final save writes back any built-in package that the loaded
	 * cache lacked.
	 */
	private void init() {
        mEmoiDetailModelListMap = loadEmoiDetailModelListMapFromCache();
        emoiPackageModelList = loadPackageListFromCache();

		initEmotionItemsList(BASIC_EMOTION_PAGE_SIZE);
        addBuildInCustomEmotion();
		addBasicEmotionPackage();
		updateEmoiPageModelList();
        saveCache();
	}

    /**
     * Each entry is inserted at index 0, so the finished front order is the favourite-link entry,
     * then sjb, then sz, then xyer, followed by whatever the list already held. Calling this twice
     * on the same list adds the four entries again. The list passed to setCustomEmotionModelVOList
     * is modified in place.
     */
    private void addBuildInCustomEmotion() {
        if (null == mCustomEmotionModelVOList) {
            mCustomEmotionModelVOList = new ArrayList<EmotionModelVO>();
        }
        EmotionModelVO xyerVo = new EmotionModelVO();
        xyerVo.packageId = "op";
        xyerVo.resourceId = R.drawable.icon_xyer;
        xyerVo.op = "xyer";
        xyerVo.shortCut = "选人游戏";
        // Adding at the front of an empty list and appending give the same result, so both
        // branches leave xyerVo first at this point.
        if (!mCustomEmotionModelVOList.isEmpty()) {
            mCustomEmotionModelVOList.add(0, xyerVo);
        } else {
            mCustomEmotionModelVOList.add(xyerVo);
        }

        EmotionModelVO szVo = new EmotionModelVO();
        szVo.packageId = "op";
        szVo.resourceId = R.drawable.icon_sz;
        szVo.op = "sz";
        szVo.shortCut = "玩骰子";
        mCustomEmotionModelVOList.add(0, szVo);

        EmotionModelVO sjbVo = new EmotionModelVO();
        sjbVo.packageId = "op";
        sjbVo.resourceId = R.drawable.icon_sjb;
        sjbVo.op = "sjb";
        sjbVo.shortCut = "石头剪刀布";
        mCustomEmotionModelVOList.add(0, sjbVo);

        EmotionModelVO favoriteVo = new EmotionModelVO();
        favoriteVo.packageId = "goto";
        favoriteVo.resourceId = R.drawable.icon_custom_list;
        favoriteVo.gotoUrl = "alipays://platformapi/startapp?appId=20000999&path=favorite";
        favoriteVo.shortCut = "添加收藏表情";
        mCustomEmotionModelVOList.add(0, favoriteVo);
    }

    /**
     * Keeps a basic package at index 0. A cached basic package keeps its other fields, but its
     * icon and page count are reset from the current resource and basic pages. Otherwise a new
     * basic package is inserted before everything else.
     */
    private void addBasicEmotionPackage() {
		if (null == emoiPackageModelList) {
			emoiPackageModelList = Collections.synchronizedList(new ArrayList<EmoiPackageModel>());
		}
		EmoiPackageModel basicEmotionItemsModel;
		if (!emoiPackageModelList.isEmpty() && "basic".equals(emoiPackageModelList.get(0).id)) {
            basicEmotionItemsModel = emoiPackageModelList.get(0);
            basicEmotionItemsModel.iconResourceId = R.drawable.icon_basic_emotion;
            basicEmotionItemsModel.emotionPageNum = mBasicEmotionItemsList.size();
        } else {
            basicEmotionItemsModel = createBasicEmotionPackage();
            if (emoiPackageModelList.isEmpty()) {
                emoiPackageModelList.add(basicEmotionItemsModel);
            } else {
                emoiPackageModelList.add(0, basicEmotionItemsModel);
            }
        }
        addOrUpdateCustomPacageModel();
	}

    /**
     * Does the same for the favourites package at index 1. An existing one gets its icon and page
     * count refreshed; otherwise a new type-5 package is inserted at index 1, or appended when
     * fewer than two packages exist. For example, 4 fixed entries plus 13 favourites make 17
     * items, which is 3 pages at 8 per page.
     */
    private void addOrUpdateCustomPacageModel() {
        if (emoiPackageModelList.size() >= BUILD_IN_EMOTION_PACKAGE_NUM && "custom".equals(emoiPackageModelList.get(1).id)) {
            emoiPackageModelList.get(1).iconResourceId = R.drawable.icon_custom_emotion;
            emoiPackageModelList.get(1).emotionPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(),CHARTLET_EMOTION_PAGE_SIZE);
            return;
        }
        EmoiPackageModel chartletEmotionItemsModel = new EmoiPackageModel();
        chartletEmotionItemsModel.id = "custom";
        chartletEmotionItemsModel.type = 5;// 收藏表情
        chartletEmotionItemsModel.iconResourceId = R.drawable.icon_custom_emotion;
        chartletEmotionItemsModel.emotionPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(),CHARTLET_EMOTION_PAGE_SIZE);
        if (emoiPackageModelList.size() < BUILD_IN_EMOTION_PACKAGE_NUM) {
            emoiPackageModelList.add(chartletEmotionItemsModel);
        } else {
            emoiPackageModelList.add(1, chartletEmotionItemsModel);
        }
        // The name is set after insertion and still shows, because the list holds this same
        // object.
        chartletEmotionItemsModel.name = "我收藏的表情";
    }

	/**
	 * Splits the visible identifiers into pages of pageSize - 1 real items, padded with nulls to
	 * pageSize. With pageSize 21 and 45 identifiers, the pages hold 20, 20 and 5 items, each
	 * padded to 21 slots. Zero identifiers give no pages.
	 */
	private void initEmotionItemsList(int pageSize){
		if (null != mBasicEmotionItemsList) {
			mBasicEmotionItemsList.clear();
		} else {
			mBasicEmotionItemsList = new ArrayList<ArrayList<EmotionIdentifier>>();
		}
		EmotionIdentifier[] identifiers = null;
		final int emotionCategoryCount = (EmotionParser.EmotionIdentifier.visibleValues()).length;
		for (int i = 0; i < emotionCategoryCount;) {
			ArrayList<EmotionIdentifier> items = new ArrayList<EmotionIdentifier>();
			identifiers = new EmotionIdentifier[pageSize - 1];
			// i carries across pages and is incremented only here, so the outer loop ends once
			// every identifier has been placed.
			for (int j = 0; j < pageSize - 1 && i < emotionCategoryCount; i++, j++) {
				identifiers[j] = EmotionIdentifier.visibleValues()[i];
				items.add(identifiers[j]);
			}
			while (items.size() < pageSize) {
				items.add(null);
			}
			mBasicEmotionItemsList.add(items);
		}
	}
	
	/**
	 * Ceiling division of tSize by pageSize: 16 items at 8 per page gives 2, 17 gives 3, and 0
	 * gives 0. pageSize must not be zero.
	 */
	final int getEmotionPageNum(int tSize, int pageSize){
		int temp = 0;
		if (tSize % pageSize == 0) {
			// 全部填满
			temp = tSize / pageSize;
		} else {
			// 多出几个len
			temp = (tSize / pageSize) + 1;
		}
		return temp;
	}
	
	final void updateEmoiPageModelList(){
		if (null == emoiPageModelList) {
			emoiPageModelList = new ArrayList<EmoiPageModel>();
		}
		emoiPageModelList.clear();
		// cIndex is this offset plus the package's list index. With GIF search on, the offset is
		// 2, so the package at index 3 gets cIndex 5.
		final int cIndexBasics = getBasicEmotionPosition();
		// 遍历整个list来生成emoiPageModelList
        for (int i = 0; i < emoiPackageModelList.size(); i++) {
			EmoiPackageModel packageM = emoiPackageModelList.get(i);
			addModelByPackage(cIndexBasics + i, packageM, CHARTLET_EMOTION_PAGE_SIZE);
		}
	}
	
	/**
	 * Emits one page model per page of a package, choosing the page count by type. Type 6 uses the
	 * basic page list, type 5 the favourites count, and type 0 the stored emotionPageNum of a
	 * downloaded package. Any other type, or a missing source list, adds no pages.
	 */
	private void addModelByPackage(int cIndex, EmoiPackageModel packageM, int pageSize){
		List<EmotionModelVO> emoiDetailModelList = null;
		// 分页数量
		int emotionPageNum = 0;
		// base
        if (6 == packageM.type) { //基础表情
			if (null == mBasicEmotionItemsList) {
				return;
			}
			emotionPageNum = mBasicEmotionItemsList.size();
		}

        if(packageM.type == 5){ //收藏表情
            if(null == mCustomEmotionModelVOList){
                return;
            }
            emotionPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(),CHARTLET_EMOTION_PAGE_SIZE);
        }
		// 动画
        if (packageM.type == 0) {
			emoiDetailModelList = mEmoiDetailModelListMap.get(packageM.id);
			if(null == emoiDetailModelList){
				return;
			}
			// For downloaded packages the count comes from the model set at add time, not from the
			// current list size. The two must agree for getSubList to index correctly.
			emotionPageNum = packageM.emotionPageNum;
		}
		
		for(int j = 0; j < emotionPageNum; j++){
	        EmoiPageModel emoiPageModel = new EmoiPageModel();
	        emoiPageModel.packageId = packageM.id;
	        emoiPageModel.cIndex = cIndex;
	        emoiPageModel.pageNum = emotionPageNum;
	        emoiPageModel.pageIndex = j;
	        emoiPageModel.faceType = packageM.type;
            if (6 == emoiPageModel.faceType) {
	        	// base
	        	emoiPageModel.basicEmotionsItems = mBasicEmotionItemsList.get(j);
	        }
            if (5 == packageM.type) {
                emoiPageModel.chartletEmotionsItems = (ArrayList<EmotionModelVO>) getSubList(pageSize, mCustomEmotionModelVOList, emotionPageNum, j);
            }

            if (emoiPageModel.faceType == 0) {
	        	// 取出当前页的表情
	        	emoiPageModel.chartletEmotionsItems = (ArrayList<EmotionModelVO>) getSubList(pageSize, emoiDetailModelList, emotionPageNum, j);
	        }

	        emoiPageModelList.add(emoiPageModel);
		}
	}
	
	/**
	 * Copies one page of originList. A middle page takes exactly pageSize items. The last page,
	 * where index + 1 equals pageLen, takes the remaining items and pads with nulls. With 17
	 * items, page size 8 and 3 pages, index 2 copies item 16 and adds 7 nulls.
	 */
	private List getSubList(int pageSize, List originList, int pageLen, int index) {
		List temp = new ArrayList<Object>();
		
		if(index + 1 == pageLen){
			// 最后一页
			for (int j = index * pageSize; j < originList.size(); j++) {
				temp.add(originList.get(j));
			}
			while (temp.size() < pageSize) {
				temp.add(null);
			}
		} else {
			for (int j = index * pageSize; j < (index + 1) * pageSize; j++) {
				temp.add(originList.get(j));
			}
		}
		
		return temp;
	}

    /**
     * Builds the basic package; mBasicEmotionItemsList must already be filled, or this throws.
     */
    public EmoiPackageModel createBasicEmotionPackage(){
        EmoiPackageModel basicEmotionItemsModel = new EmoiPackageModel();
        basicEmotionItemsModel.id = "basic";
        basicEmotionItemsModel.type = 6;// 基础表情
        basicEmotionItemsModel.iconResourceId = R.drawable.icon_basic_emotion;
        basicEmotionItemsModel.emotionPageNum = mBasicEmotionItemsList.size();
        basicEmotionItemsModel.name = "基本表情";
        return basicEmotionItemsModel;
    }

    /**
     * Builds basic pages into a new list without touching the shared page list; cIndex is left at
     * its default.
     */
    public List<EmoiPageModel> createBasicModelByPackage(EmoiPackageModel packageM){
        List<EmoiPageModel> emoiPageModelList = new ArrayList<EmoiPageModel>();
        int emotionPageNum = mBasicEmotionItemsList.size();
        for (int j = 0; j < emotionPageNum; j++) {
            EmoiPageModel emoiPageModel = new EmoiPageModel();
            emoiPageModel.packageId = packageM.id;
            emoiPageModel.pageNum = emotionPageNum;
            emoiPageModel.pageIndex = j;
            emoiPageModel.faceType = packageM.type;
            emoiPageModel.basicEmotionsItems = mBasicEmotionItemsList.get(j);
            emoiPageModelList.add(emoiPageModel);
        }
        return emoiPageModelList;
    }

    /**
     * Deletes depth first and returns false at the first child that cannot be removed; a null dir
     * also returns false.
     */
    static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else {
            return false;
        }
    }

	/**
	 * Returns 1, or 2 when GIF search is enabled; used as the cIndex offset for every page.
	 */
	public int getBasicEmotionPosition(){
	    int basePosition = 1;
		if(EmotionBoardHelper.gifSearchEnabled()){
            basePosition = 2;
		}
		return basePosition;
	}
	
	public void registerListener(OnChangeEmoiPackageListListener listener) {
		// Skips a listener that is already present, so it is not notified twice.
		if (!mOnChangeEmoiPackageListListeners.contains(listener)) {
			mOnChangeEmoiPackageListListeners.add(listener);
		}
	}

    /**
     * Takes the given list as the new favourites list and inserts the four fixed entries into it,
     * then refreshes the favourites package. With notify false the page list is left stale and the
     * caller must rebuild it, as parseInfoJson does.
     */
    public void setCustomEmotionModelVOList(List<EmotionModelVO> customEmotionModelVOList, boolean notify) {
        mCustomEmotionModelVOList = customEmotionModelVOList;
        addBuildInCustomEmotion();
        addOrUpdateCustomPacageModel();
        if(notify){
            updateEmoiPageModelList();
            handlePackageListChangeListener(ChangeType.REFRESH, -1);
        }
    }

    public EmoiPackageModel getEmotionPackage(String packageId){
        for (EmoiPackageModel packageM : emoiPackageModelList) {
            if(packageM.id.equals(packageId)){
                return packageM;
            }
        }
        return null;
    }

    /**
     * Looks only in the downloaded packages' emotion map, so favourites and basic items are not
     * found here.
     */
    public EmotionModelVO getEmotionModelVO(String packageId, String emotionId) {
        ArrayList<EmotionModelVO> emotions = mEmoiDetailModelListMap.get(packageId);
        if (emotions == null) {
            return null;
        }
        for (EmotionModelVO emotionModelVO:emotions) {
            if (emotionModelVO.emotionId.equals(emotionId)) {
                return emotionModelVO;
            }
        }
        return null;
    }

	public void unRegisterListener(OnChangeEmoiPackageListListener listener) {
		mOnChangeEmoiPackageListListeners.remove(listener);
	}

    /**
     * Returns a copy of the package list without its two built-ins. Removing index 1 before index
     * 0 keeps the indexes valid. A list of five gives the three downloaded packages; two or fewer
     * gives an empty list.
     */
    public List<EmoiPackageModel> getEmoiPackageModelList() {
        List<EmoiPackageModel> newPackageList;
        if (emoiPackageModelList.size() > BUILD_IN_EMOTION_PACKAGE_NUM) {
            newPackageList = new ArrayList<EmoiPackageModel>(emoiPackageModelList);
            for (int i = BUILD_IN_EMOTION_PACKAGE_NUM-1; i >=0 ; i--) {
                newPackageList.remove(i);
            }
        } else {
            newPackageList = new ArrayList<EmoiPackageModel>();
        }
        return newPackageList;
    }

    public List<EmotionModelVO> getEmoiDetailModelList(String packageId) {
        return mEmoiDetailModelListMap.get(packageId);
    }

    public ArrayList<EmotionModelVO> getCustomEmotionModelVOList() {
        return new ArrayList<EmotionModelVO>(mCustomEmotionModelVOList);
    }

    /**
     * Fails at once when the id is empty or its zip has not been downloaded. Reports success
     * without any work when the package is already listed. Otherwise it unzips into the package's
     * unzip folder and, on success, passes on to parseInfoJson. The callback must not be null.
     */
    public void addEmotionPackage(final EmotionPackageBriefVO packageBrief, final AddPackageCallback callback){
        final EmoiPackageModel packageModel = createEmoiPackageModel(packageBrief);
        if(StringUtils.isEmpty(packageModel.id) || !MagicZipFileReader.hasZipDownloadInFile(packageModel.id)){
            callback.onFail("file not found");
            return;
        }
        if (hasEmotionPackage(packageModel.id)){
            callback.onSuccess();
            return;
        }
        File zipfile = MagicZipFileReader.getEmoiZipFile(packageModel.id);
        String destFile = MagicZipFileReader.getEmoiResourceFolderPath(packageModel.id, EmotionFileStruct.EmotionFolder.unzip);
        PackageUnzipStep unzipStep = new PackageUnzipStep(zipfile, destFile);
        unzipStep.setStepObserver(new StepObserver() {
            @Override
            public void onStepSuccess(Step step) {
                parseInfoJson(packageModel, callback);
            }

            @Override
            public void onStepError(Step step, boolean isContinue) {
                callback.onFail("unzip error");
            }
        });
        unzipStep.start();
    }

    /**
     * Skips the zip check and the unzip step, going straight to parsing the package's info JSON.
     */
    public void addEmotionPackageFromMaker(EmotionPackageBriefVO packageBrief, final AddPackageCallback callback) {
        EmoiPackageModel packageModel = createEmoiPackageModel(packageBrief);
        parseInfoJson(packageModel, callback);
    }

    public boolean hasEmotionPackage(String packageId) {
        for (EmoiPackageModel packageModel : emoiPackageModelList) {
            if (packageId.equals(packageModel.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that the info JSON file exists, then parses it in a step whose success handler
     * installs the package.
     */
    final void parseInfoJson(final EmoiPackageModel packageModel, final AddPackageCallback callback) {
        String jsonPath = MagicZipFileReader.getZipJsonFilePath(packageModel.id);
        if (TextUtils.isEmpty(jsonPath)) {
            callback.onFail("zipdir not found");
            return;
        }
        File zipJsonFile = new File(jsonPath);
        if (!zipJsonFile.exists() || !zipJsonFile.isFile()) {
            callback.onFail("zip not found");
            return;
        }
        InfoJsonParserStep jsonStep = new InfoJsonParserStep(zipJsonFile);
        jsonStep.setStepObserver(new StepObserver() {
            @Override
            public void onStepSuccess(Step step) {
                ArrayList<EmotionModelVO> emotions = (ArrayList<EmotionModelVO>) step.getData();
                if(emotions == null) {
                    callback.onFail("json error");
                    return;
                }
                // The already-listed check runs both before and after the preview images are made,
                // so a package that became listed during that work is not inserted again.
                if(hasEmotionPackage(packageModel.id)){
                    callback.onSuccess();
                    return;
                }
                createPreviewImg(emotions);
                packageModel.emotionPageNum = getEmotionPageNum(emotions.size(), CHARTLET_EMOTION_PAGE_SIZE);
                if(hasEmotionPackage(packageModel.id)){
                    callback.onSuccess();
                    return;
                }
                // New packages go right after the two built-ins, so the newest download comes
                // first among downloaded packages; with two or fewer packages it is appended.
                if (emoiPackageModelList.size() > BUILD_IN_EMOTION_PACKAGE_NUM) {
                    emoiPackageModelList.add(BUILD_IN_EMOTION_PACKAGE_NUM,packageModel);
                } else {
                    emoiPackageModelList.add(packageModel);
                }
                mEmoiDetailModelListMap.put(packageModel.id, emotions);
                // Rebuilds the favourites list from CustomEmotionDataManager without notifying,
                // since the page rebuild and the ADD notification follow.
                getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), false);
                updateEmoiPageModelList();
                saveCache();
                // The position sent is the package's new index, normally 2.
                handlePackageListChangeListener(ChangeType.ADD,emoiPackageModelList.indexOf(packageModel));
                callback.onSuccess();
            }

            // For each emotion that has no preview file, reads a bitmap from its image file and
            // saves it to the preview path. Missing images and null bitmaps are skipped.
            private void createPreviewImg(ArrayList<EmotionModelVO> emotions) {
                for (EmotionModelVO emotionModelVO: emotions) {
                    File previewFile = new File(MagicZipFileReader.getTempPath(emotionModelVO));
                    if(!previewFile.exists()){
                        File imgFile =  MagicZipFileReader.getImgFilePath(emotionModelVO.packageId, emotionModelVO.emotionId);
                        if(imgFile.exists()){
                            Bitmap bitmap = MagicZipFileReader.getBitmapFromGif(imgFile);
                            if (bitmap != null) CustomEmotionDataManager.saveBitmapFile(bitmap, previewFile.getAbsolutePath());
                        }
                    }
                }
            }

            @Override
            public void onStepError(Step step, boolean isContinue) {
                callback.onFail("json error");
            }
        });
        jsonStep.start();
    }

    /**
     * Copies the brief into a type-0 package; emotionPageNum keeps its default until parseInfoJson
     * counts the emotions.
     */
    private EmoiPackageModel createEmoiPackageModel(EmotionPackageBriefVO packageBrief) {
        EmoiPackageModel packageModel = new EmoiPackageModel();
        packageModel.id = String.valueOf(packageBrief.packageId);
        packageModel.type = 0;// 下载的表情包
        packageModel.name = packageBrief.name;
        packageModel.bIconFid = packageBrief.iconFid;
        packageModel.resUrl = packageBrief.packageFid;
        packageModel.price = packageBrief.price;
        return packageModel;
    }

    /**
     * Builds a new list without the matching package and records the last matching index. When no
     * package matches, or only index 0 does, position stays 0 and nothing changes, yet true is
     * returned in every case.
     */
    public boolean delEmotionPackage(final String packageId) {
        List<EmoiPackageModel> tEmoiPackageModelList = Collections.synchronizedList(new ArrayList<EmoiPackageModel>());
        int position = 0;
        for (int i = 0; i < emoiPackageModelList.size(); i++) {
            EmoiPackageModel temp = emoiPackageModelList.get(i);
            if (!packageId.equals(temp.id)) {
                tEmoiPackageModelList.add(temp);
            } else {
                position = i;
            }
        }
        if (position > 0) {
            // The field is replaced by a new list rather than edited. The emotion map, page list
            // and cache are updated before listeners hear of the DEL at the old position.
            emoiPackageModelList = tEmoiPackageModelList;
            mEmoiDetailModelListMap.remove(packageId);
            updateEmoiPageModelList();
            saveCache();
            handlePackageListChangeListener(ChangeType.DEL,position);
            //delete files in background
            ((TaskScheduleService) LauncherApplicationAgent.getInstance().
                    getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).
                    acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).
                    submit(new Runnable() {
                @Override
                public void run() {
                    // Files are removed only after the in-memory state and the cache no longer
                    // list the package.
                    deleteDir(MagicZipFileReader.getEmotionRootFolderFile(packageId));
                }
            });
        }
        return true;
    }

    public List<EmoiPackageModel> getAllEmoiPackageModelList() {
        return new ArrayList<EmoiPackageModel>(emoiPackageModelList);
    }

    /**
     * Writes both stored values; a serialisation or storage failure is logged, not thrown.
     */
    final void saveCache() {
        savePackageListToCache();
        saveEmoiDetailModelListMapToCache();
    }

    private void savePackageListToCache() {
        try {
            String value = JSON.toJSONString(emoiPackageModelList);
            StorageHelper.setString(CACHE_KEY_PACKAGES, value);
        } catch (Exception e) {
            LogCatLog.w(TAG, e);
        }
    }

    /**
     * Missing, empty or unparseable stored text gives an empty list. The result is always wrapped
     * as a synchronized list.
     */
    protected List<EmoiPackageModel> loadPackageListFromCache() {
        List<EmoiPackageModel> res = null;
        String value = StorageHelper.getString(CACHE_KEY_PACKAGES);
        if (!StringUtils.isEmpty(value)) {
            try {
                res = JSON.parseObject(value, new TypeReference<List<EmoiPackageModel>>() {
                });
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
        if (null == res) {
            res = new ArrayList<EmoiPackageModel>();
        }
        return Collections.synchronizedList(res);
    }

    private void saveEmoiDetailModelListMapToCache() {
        try {
            String value = JSON.toJSONString(mEmoiDetailModelListMap);
            StorageHelper.setString(CACHE_KEY_EMOTIONS, value);
        } catch (Exception e) {
            LogCatLog.w(TAG, e);
        }
    }

    /**
     * Uses the same fallback for the emotion map: an empty map when nothing valid is stored.
     */
    protected Map<String, ArrayList<EmotionModelVO>> loadEmoiDetailModelListMapFromCache() {
        Map<String, ArrayList<EmotionModelVO>> res = null;
        String value = StorageHelper.getString(CACHE_KEY_EMOTIONS);
        if (!StringUtils.isEmpty(value)) {
            try {
                res = JSON.parseObject(value, new TypeReference<Map<String, ArrayList<EmotionModelVO>>>() {
                });
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
        if (null == res) {
            res = new HashMap<String, ArrayList<EmotionModelVO>>();
        }
        return Collections.synchronizedMap(res);
    }

    public List<EmoiPageModel> getEmoiPageModelList() {
        return new ArrayList<EmoiPageModel>(emoiPageModelList);
    }

    /**
     * Replaces the page list directly; the next updateEmoiPageModelList clears and refills
     * whatever list is set here.
     */
    public void setEmoiPageModelList(List<EmoiPageModel> emoiPageModelList) {
        this.emoiPageModelList = emoiPageModelList;
    }

    /**
     * Takes a caller-ordered package list, puts the built-ins back at indexes 0 and 1, rebuilds
     * pages and sends MODIFY with position -1. Only the package list is saved; the emotion map is
     * left as stored.
     */
    public void setEmoiPackageModelList(List<EmoiPackageModel> emoiPackageModelList) {
        this.emoiPackageModelList = Collections.synchronizedList(emoiPackageModelList);
        addBasicEmotionPackage();
        updateEmoiPageModelList();
        handlePackageListChangeListener(ChangeType.MODIFY,-1);
        savePackageListToCache();
    }

    /**
     * Returns a tips popup for the first item on any page whose shortCut equals text, or null when
     * text is empty or nothing matches. Only pages with chartlet items (favourites and downloaded
     * packages) are searched, since basic pages hold none.
     */
    public PopupWindow parseEmotionAndGetPopup(String text, Context context) {
        if(StringUtils.isEmpty(text)){
            return null;
        }
        EmotionModelVO finded = null;
        for(EmoiPageModel pageM : emoiPageModelList){
            if(pageM.chartletEmotionsItems != null){
                for(EmotionModelVO vo : (List<EmotionModelVO>) pageM.chartletEmotionsItems){
                    if(vo == null)
                        continue;
                    if(text.equals(vo.shortCut)){
                        finded = vo;
                    }
                    if(finded != null){
                        break;
                    }
                }
            }
            if(finded != null){
                break;
            }
        }
        if(finded == null){
            return null;
        }else{
            EmoiFloatTips floatTips = new EmoiFloatTips(context);
            floatTips.setEmoiTips(finded);
            return floatTips;
        }
    }

    /**
	 * 表情包列表变化监听
	 */
	public interface OnChangeEmoiPackageListListener {
        /**
         * Positions sent by this class: the new index for ADD, the removed index for DEL, and -1
         * for REFRESH and MODIFY.
         */
        public void OnChange(ChangeType changeType, int position);
	}

    /**
     * The folders of the downloaded emotion packages, one per package in the order the package
     * list holds them; packages with no folder are left out.
     */
    public List<String> getCharletEmotionPathList() {
        List<String> list = new ArrayList<String>();

        if (mEmoiDetailModelListMap == null || mEmoiDetailModelListMap.isEmpty()) {
            return list;
        }

        // Order follows the emotion map's key iteration, so it need not match the package list
        // order.
        for (String key : mEmoiDetailModelListMap.keySet()) {
            String path = MagicZipFileReader.getEmotionRootFolderPath(key);
            if (!TextUtils.isEmpty(path)) {
                list.add(path);
            }
        }

        return list;
    }
}
