/*
 * Keeps one process-wide store of emotion panel data: an ordered package list, a map from package
 * id to that package's emotions, a favorites list, and a flat list of pages built from them. The
 * package list keeps the basic package at index 0 and the favorites package at index 1, and
 * downloaded packages are inserted from index 2. Startup loads the package list and the map from
 * storage as JSON, rebuilds the two built-in packages, derives the pages and writes everything
 * back. Adding a package runs an unzip step and then an info-JSON parse step through step
 * observers, after which pages are rebuilt, the cache is saved and listeners are told. The page
 * list is a derived snapshot, so every change to the package list must be followed by
 * updateEmoiPageModelList.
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
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.model.EmoiPageModel;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.step.InfoJsonParserStep;
import com.alipay.mobile.emotion.step.PackageUnzipStep;
import com.alipay.mobile.emotion.step.Step;
import com.alipay.mobile.emotion.step.StepObserver;
import com.alipay.mobile.emotion.util.EmotionBoardHelper;
import com.alipay.mobile.emotion.util.EmotionConstants;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 表情包数据管理
 * 
 * 包括基本表情，收藏表情，和zip包解压后的表情
 * 
 * 通过getEmoiPackageModelList getEmoiPageModelList获取列表展示使用模型
 *
 */
public class EmotionDataManager {
    
    /** 基本表情每页的格子数，每页放20个表情，最后一格留空 */
    public static final int BASIC_EMOTION_PAGE_SIZE = 21;
    
    /** 动态表情和收藏表情每页的个数 */
    public static final int CHARTLET_EMOTION_PAGE_SIZE = 8;
    
    /** 基本表情+收藏表情的个数 */
    public static final int BUILD_IN_EMOTION_PACKAGE_NUM = 2;
    
    /** 表情包列表的存储key */
    private static final String CACHE_KEY_PACKAGES = "emontion_packages";
    /** 动态表情的存储key */
    private static final String CACHE_KEY_EMOTIONS = "emotions";
    
    private static final String TAG = EmotionDataManager.class.getSimpleName();
    
    /**
     * Lazily created by getInstence and cleared by destroy; the next getInstence after destroy
     * runs init again, which reloads state from storage.
     */
    private static EmotionDataManager instence;
    
    /**
     * Static, so registrations outlive destroy and are shared by every instance; registerListener
     * skips a listener the list already contains.
     */
    private static List<OnChangeEmoiPackageListListener> mOnChangeEmoiPackageListListeners = new ArrayList<OnChangeEmoiPackageListListener>();
    
    /**
     * 表情包列表
     */
    List<EmoiPackageModel> emoiPackageModelList;
    
    /**
     * 表情包的Map, key为packageId, 值为该表情包下的表情列表
     */
    Map<String, ArrayList<EmotionModelVO>> mEmoiDetailModelListMap;
    
    /**
     * 按页拆分后的表情页列表
     */
    private List<EmoiPageModel> emoiPageModelList;
    
    /** 基本表情的数据列表（抽离出来），一个page一组表情 */
    private ArrayList<List<EmotionParser.EmotionIdentifier>> mBasicEmotionItemsList;
    
    /**
     * 收藏表情列表，包含内置的小游戏等入口
     */
    private List<EmotionModelVO> mCustomEmotionModelVOList;
    
    private EmotionDataManager() {
        init();
    }
    
    /**
     * 添加基本表情包到emoiPackageModelList
     */
    private void addBasicEmotionPackage() {
        // Null only when init has not assigned a list; the cache loader returns an empty list
        // rather than null.
        if (null == emoiPackageModelList) {
            emoiPackageModelList = Collections.synchronizedList(new ArrayList<EmoiPackageModel>());
        }
        
        // A cached basic package keeps its stored icon id and page count, so both are overwritten
        // with current values instead of being trusted.
        if (!emoiPackageModelList.isEmpty() && "basic".equals(emoiPackageModelList.get(0).id)) {
            // 如果已经添加了基本表情包，则更新表情数据和图标
            emoiPackageModelList.get(0).iconResourceId = R.drawable.icon_basic_emotion;
            emoiPackageModelList.get(0).emotionPageNum = mBasicEmotionItemsList.size();
        } else {
            // 没有添加基本表情包，则创建
            EmoiPackageModel emoiPackageModel = createBasicEmotionPackage();
            
            // Both branches leave the basic package at index 0; add(0, x) on an empty list gives
            // the same result.
            if (emoiPackageModelList.isEmpty()) {
                emoiPackageModelList.add(emoiPackageModel);
            } else {
                emoiPackageModelList.add(0, emoiPackageModel);
            }
        }
        
        // Must run after the basic package is in place, because the favorites package is looked
        // for and inserted at index 1.
        addOrUpdateCustomPacageModel();
    }
    
    /**
     * 添加本地默认列表
     */
    private void addBuildInCustomEmotion() {
        
        // Null on the first call from init; setCustomEmotionModelVOList assigns the caller's list
        // first, so that list itself gets the built-in entries.
        if (null == mCustomEmotionModelVOList) {
            mCustomEmotionModelVOList = new ArrayList<EmotionModelVO>();
        }
        
        // 选人游戏
        EmotionModelVO xyer = new EmotionModelVO();
        // Entries with packageId "op" carry an op code instead of an image; the favorites entry
        // below uses "goto" with a URL.
        xyer.packageId = "op";
        xyer.resourceId = R.drawable.icon_xyer;
        xyer.op = "xyer";
        xyer.shortCut = "选人游戏";
        
        // Both branches put this entry first. Each later entry is also inserted at index 0, so the
        // final head order is: favorites entry, sjb, sz, xyer, then the earlier items.
        if (!mCustomEmotionModelVOList.isEmpty()) {
            mCustomEmotionModelVOList.add(0, xyer);
        } else {
            mCustomEmotionModelVOList.add(xyer);
        }

        // 骰子
        EmotionModelVO shaizi = new EmotionModelVO();
        shaizi.packageId = "op";
        shaizi.resourceId = R.drawable.icon_sz;
        shaizi.op = "sz";
        shaizi.shortCut = "玩骰子";
        mCustomEmotionModelVOList.add(0, shaizi);
        
        // 石头剪刀布
        EmotionModelVO jdstb = new EmotionModelVO();
        jdstb.packageId = "op";
        jdstb.resourceId = R.drawable.icon_sjb;
        jdstb.op = "sjb";
        jdstb.shortCut = "石头剪刀布";
        mCustomEmotionModelVOList.add(0, jdstb);

        // 收藏表情入口
        EmotionModelVO add = new EmotionModelVO();
        add.packageId = "goto";
        add.resourceId = R.drawable.icon_custom_list;
        add.gotoUrl = "alipays://platformapi/startapp?appId=20000999&path=favorite";
        add.shortCut = "添加收藏表情";
        mCustomEmotionModelVOList.add(0, add);
    }
    
    /**
     * 根据表情包总数，以及每页的表情包个数，构建表情文件模型列表，方便读取使用
     * 
     * @param cIndex 表情包的位置索引
     * @param emoiPackageModel 表情包
     * @param pageSize 每页的表情个数
     */
    private void addModelByPackage(int cIndex, EmoiPackageModel emoiPackageModel, int pageSize) {
        // Page count depends on the type: 6 (basic) uses the prebuilt basic pages, 5 (favorites)
        // is computed from the favorites list, and 0 (downloaded) uses the stored emotionPageNum.
        // Any other type keeps 0 and adds no pages.
        int emoiPageNum = 0;
        int type = emoiPackageModel.type;

        if (6 == type) {
            if (mBasicEmotionItemsList == null) {
                return;
            }
            emoiPageNum = mBasicEmotionItemsList.size();
        }
        if (5 == type) {
            if (mCustomEmotionModelVOList == null) {
                return;
            }
            emoiPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(), CHARTLET_EMOTION_PAGE_SIZE);
        }

        List<EmotionModelVO> model = null;

        // A downloaded package with no entry in the detail map adds no pages. getSubList reads
        // full pages by index, so emotionPageNum must match the list size, as parseInfoJson sets
        // it.
        if (emoiPackageModel.type == 0) {
            model = mEmoiDetailModelListMap.get(emoiPackageModel.id);
            if (model == null) {
                return;
            }
            emoiPageNum = emoiPackageModel.emotionPageNum;
        }
        
        for (int i = 0; i < emoiPageNum; i++) {
            EmoiPageModel bean = new EmoiPageModel();
            bean.packageId = emoiPackageModel.id;
            // cIndex is the package's list position plus the offset from getBasicEmotionPosition,
            // not the page's own position.
            bean.cIndex = cIndex;
            bean.pageNum = emoiPageNum;
            bean.pageIndex = i;
            bean.faceType = emoiPackageModel.type;
            if (6 == bean.faceType) {
                bean.basicEmotionsItems = mBasicEmotionItemsList.get(i);
            }
            if (5 == type) {
                bean.chartletEmotionsItems = getSubList(pageSize, mCustomEmotionModelVOList, emoiPageNum, i);
            }
            if (bean.faceType == 0) {
                // 动态表情，取每页的表情列表
                bean.chartletEmotionsItems = getSubList(pageSize, model, emoiPageNum, i);
            }
            // Pages are appended in package order, so each package's pages sit together in the
            // flat list.
            emoiPageModelList.add(bean);
        }
    }
    
    /**
     * Needs mCustomEmotionModelVOList to be non-null, because its size gives the page count.
     * Example: 4 built-in entries plus 10 favorites make 14 items, and 14 % 8 = 6, so 14 / 8 + 1 =
     * 2 pages.
     */
    private void addOrUpdateCustomPacageModel() {

        if (emoiPackageModelList.size() >= 2 && "custom".equals(emoiPackageModelList.get(1).id)) {
            // 如果已经添加了收藏表情包，则更新表情数据和图标
            emoiPackageModelList.get(1).iconResourceId = R.drawable.icon_custom_emotion;
            emoiPackageModelList.get(1).emotionPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(), CHARTLET_EMOTION_PAGE_SIZE);
        } else {
            // 没有添加收藏表情包，则创建
            EmoiPackageModel packageModel = new EmoiPackageModel();
            packageModel.id = "custom";
            packageModel.type = 5;
            packageModel.iconResourceId = R.drawable.icon_custom_emotion;
            packageModel.emotionPageNum = getEmotionPageNum(mCustomEmotionModelVOList.size(), CHARTLET_EMOTION_PAGE_SIZE);
            
            // With fewer than two packages the favorites package is appended, which puts it at
            // index 1 only when the basic package is already at index 0.
            if (emoiPackageModelList.size() < 2) {
                emoiPackageModelList.add(packageModel);
            } else {
                emoiPackageModelList.add(1, packageModel);
            }
            
            packageModel.name = "我收藏的表情";
        }
    }
    
    /**
     * Converts a server brief into a downloaded package of type 0; emotionPageNum is left unset
     * here and is filled in by parseInfoJson.
     */
    private EmoiPackageModel createEmoiPackageModel(EmotionPackageBriefVO emoiVO) {
        EmoiPackageModel model = new EmoiPackageModel();
        model.id = String.valueOf(emoiVO.packageId);
        model.type = 0;
        model.name = emoiVO.name;
        model.bIconFid = emoiVO.iconFid;
        model.resUrl = emoiVO.packageFid;
        model.price = emoiVO.price;
        return model;
    }
    
    /**
     * 删除文件夹 包括其下所有文件
     * 
     * @param dir
     * @return
     */
    public static boolean deleteDir(File dir) {
        // Deletes children depth-first and stops at the first child that fails, returning false
        // and leaving the rest in place. A plain file is deleted directly, and a null argument
        // returns false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        
        return dir == null ? false : dir.delete();
    }
    
    /**
     * Drops only the instance; listeners stay registered, and data is rebuilt from storage on the
     * next getInstence.
     */
    public static void destroy() {
        instence = null;
    }
    
    /**
     * @param itemCount 表情的总个数
     * @param pageSize 没页的表情个数
     * @return 表情的总页数
     */
    final int getEmotionPageNum(int itemCount, int pageSize) {
        // Ceiling division. Example: 17 items at 8 per page gives 17 % 8 = 1, so 2 + 1 = 3 pages;
        // 16 items give 2 pages and 0 items give 0 pages.
        int n = (itemCount % pageSize == 0) ? itemCount / pageSize : itemCount / pageSize + 1;
        return n;
    }
    
    /**
     * The whole construction, including init's storage reads and writes, runs while holding the
     * class lock.
     */
    public static EmotionDataManager getInstence() {
        synchronized (EmotionDataManager.class) {
            if (instence == null) {
                instence = new EmotionDataManager();
            }
            
            return instence;
        }
    }
    
    /**
     * 获取子表情列表
     * 
     * @param emoiPageNum 总共的页数
     * @param pageIndex 当前的页码
     * @return 当前页的表情列表
     */
    private List getSubList(int pageSize, List list, int emoiPageNum, int pageIndex) {
        // Every page except the last takes a full slice; the last page takes what is left and is
        // padded with nulls up to pageSize. Example: 14 items over 2 pages give page 0 indices 0
        // to 7 and page 1 indices 8 to 13 plus 2 nulls, so consumers must skip null cells.
        List subList = new ArrayList();
        
        if (pageIndex + 1 == emoiPageNum) {
            // 最后一页
            for (int i = pageIndex * pageSize; i < list.size(); i++) {
                subList.add(list.get(i));
            }
            
            int n = pageSize - subList.size();
            for (int i = 0; i < n; i++) {
                subList.add(null);
            }
        } else {
            for (int i = pageIndex * pageSize; i < (pageIndex + 1) * pageSize; i++) {
                subList.add(list.get(i));
            }
        }
        
        return subList;
    }
    
    /**
     * Each listener is called on the caller's thread. An exception from one listener is logged so
     * the remaining listeners are still called.
     */
    final void handlePackageListChangeListener(EmotionConstants.ChangeType changeType, int index) {
        for (OnChangeEmoiPackageListListener l : mOnChangeEmoiPackageListListeners) {
            try {
                l.OnChange(changeType, index);
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
    }
    
    /**
     * Order matters: basic pages must exist before addBasicEmotionPackage reads their count, and
     * the favorites list must exist before that call reaches addOrUpdateCustomPacageModel, which
     * reads its size. Pages are built only after both built-in packages are in place, and
     * saveCache then writes the merged state back.
     */
    private void init() {
        
        mEmoiDetailModelListMap = loadEmoiDetailModelListMapFromCache();
        emoiPackageModelList = loadPackageListFromCache();
        
        // 先初始化基本表情的分页数据
        initEmotionItemsList(BASIC_EMOTION_PAGE_SIZE);
        
        addBuildInCustomEmotion();
        addBasicEmotionPackage();

        updateEmoiPageModelList();

        saveCache();
    }
    
    /**
     * 初始化基本表情的排版数据 （此处使用了抽象的数据数据结构，表情的排布以list的内容为准）
     */
    private void initEmotionItemsList(int pageSize) {
        // Cuts the visible identifiers into pages of pageSize - 1 and pads each page with nulls to
        // pageSize, so the last cell of every page is empty. Example with pageSize 21 and 45
        // identifiers: the pages hold 20, 20 and 5, and the third page gets 16 nulls.
        if (mBasicEmotionItemsList != null) {
            mBasicEmotionItemsList.clear();
        } else {
            mBasicEmotionItemsList = new ArrayList<List<EmotionParser.EmotionIdentifier>>();
        }
        
        int index = 0;
        int count = EmotionParser.EmotionIdentifier.visibleValues().length;
        while (index < count) {
            List<EmotionParser.EmotionIdentifier> list = new ArrayList<EmotionParser.EmotionIdentifier>();
            // Only a staging copy; the page content is what is added to list.
            EmotionParser.EmotionIdentifier[] array = new EmotionParser.EmotionIdentifier[pageSize - 1];
            for (int i = 0; i < pageSize - 1 && index < count; i++, index++) {
                array[i] = EmotionParser.EmotionIdentifier.visibleValues()[index];
                list.add(array[i]);
            }
            
            // The condition re-reads list.size() after each add, so the loop stops once the page
            // has pageSize cells.
            for (int i = list.size(); i < pageSize; i = list.size()) {
                list.add(null);
            }
            
            mBasicEmotionItemsList.add(list);
        }
    }
    
    /**
     * Expects the package files to be unpacked already, either by the unzip step or by the maker.
     * Each failure is reported through callback.onFail with a short reason string.
     */
    final void parseInfoJson(final EmoiPackageModel model, final AddPackageCallback callback) {
        
        String dirPath = MagicZipFileReader.getZipJsonFilePath(model.id);
        if (TextUtils.isEmpty(dirPath)) {
            callback.onFail("zipdir not found");
            return;
        }

        File infoFile = new File(dirPath);
        if (!infoFile.exists() || !infoFile.isFile()) {
            callback.onFail("zip not found");
            return;
        }
        
        InfoJsonParserStep step = new InfoJsonParserStep(infoFile);
        step.setStepObserver(new StepObserver() {
            
            @Override
            public void onStepSuccess(Step step) {
                // The step's data is cast unchecked; null means the JSON could not be turned into
                // an emotion list.
                ArrayList<EmotionModelVO> vos = (ArrayList<EmotionModelVO>) step.getData();
                if (vos == null) {
                    callback.onFail("json error");
                } else {
                    // An id already in the list counts as success, with no changes to state.
                    if (hasEmotionPackage(model.id)) {
                        callback.onSuccess();
                    } else {
                        createPreviewImg(vos);
                        // Sets the stored page count from the real list size, which
                        // addModelByPackage later relies on.
                        model.emotionPageNum = getEmotionPageNum(vos.size(), CHARTLET_EMOTION_PAGE_SIZE);
                        // 生成预览图后再次检查是否已添加该表情包
                        if (hasEmotionPackage(model.id)) {
                            callback.onSuccess();
                            return;
                        }
                        
                        // Inserting at index 2, right after the two built-in packages, puts the
                        // newest downloaded package first; with two or fewer entries it is
                        // appended.
                        if (emoiPackageModelList.size() > 2) {
                            emoiPackageModelList.add(2, model);
                        } else {
                            emoiPackageModelList.add(model);
                        }
                        
                        mEmoiDetailModelListMap.put(model.id, vos);
                        // The favorites list is reloaded with changed set to false, so no rebuild
                        // or REFRESH event happens there; the rebuild follows on the next line.
                        List<EmotionModelVO> ll = CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false);
                        EmotionDataManager.getInstence().setCustomEmotionModelVOList(ll, false);
                        updateEmoiPageModelList();
                        saveCache();
                        // The index sent is the package's position in the package list, not a page
                        // position.
                        handlePackageListChangeListener(EmotionConstants.ChangeType.ADD, emoiPackageModelList.indexOf(model));
                        callback.onSuccess();
                    }
                }
            }
            
            // Writes a still preview only where the temp file is missing, taking frame
            // gifPreviewIndex from the package image. Missing source files and null bitmaps are
            // skipped without error.
            private void createPreviewImg(ArrayList<EmotionModelVO> emis) {
                for (EmotionModelVO vo : emis) {
                    File imgFile = new File(MagicZipFileReader.getTempPath(vo));
                    if (!imgFile.exists()) {
                        File file = MagicZipFileReader.getImgFilePath(vo.packageId, vo.emotionId);
                        if (file.exists()) {
                            Bitmap bitmap = MagicZipFileReader.getBitmapFromGif(file, vo.gifPreviewIndex);
                            if (bitmap != null) {
                                CustomEmotionDataManager.saveBitmapFile(bitmap, imgFile.getAbsolutePath());
                            }
                        }
                    }
                }
            }

            @Override
            public void onStepError(Step step, boolean interrupted) {
                callback.onFail("json error");
            }
        });
        step.start();
    }
    
    /**
     * Writes both cache keys. setEmoiPackageModelList writes only the package list.
     */
    final void saveCache() {
        savePackageListToCache();
        saveEmoiDetailModelListMapToCache();
    }
    
    /**
     * Serialization or storage errors are logged, and the stored value is left as it was.
     */
    private void saveEmoiDetailModelListMapToCache() {
        try {
            StorageHelper.setString(CACHE_KEY_EMOTIONS, JSON.toJSONString(mEmoiDetailModelListMap));
        } catch (Exception e) {
            LogCatLog.w(TAG, e);
        }
    }
    
    private void savePackageListToCache() {
        try {
            StorageHelper.setString(CACHE_KEY_PACKAGES, JSON.toJSONString(emoiPackageModelList));
        } catch (Exception e) {
            LogCatLog.w(TAG, e);
        }
    }
    
    /**
     * 更新emoiPageModelList数据 emoiPackageModelList有更新时调用
     */
    final void updateEmoiPageModelList() {
        // The same list object is cleared and refilled, so code holding it sees the new pages;
        // getEmoiPageModelList hands out copies instead.
        if (emoiPageModelList == null) {
            emoiPageModelList = new ArrayList<EmoiPageModel>();
        }
        emoiPageModelList.clear();
        
        // Offset added to every package index: the package at i = 0 gets cIndex 2 when gif search
        // is on and 1 otherwise.
        int buildIn = getBasicEmotionPosition();
        
        for (int i = 0; i < emoiPackageModelList.size(); i++) {
            addModelByPackage(i + buildIn, emoiPackageModelList.get(i), CHARTLET_EMOTION_PAGE_SIZE);
        }
    }
    
    /**
     * Needs a non-empty id and a downloaded zip. An id already present succeeds at once; otherwise
     * the zip is unpacked into the package's unzip folder, and parseInfoJson runs from the step's
     * success callback.
     */
    public void addEmotionPackage(final EmotionPackageBriefVO emoiVO, final AddPackageCallback callback) {
        final EmoiPackageModel model = createEmoiPackageModel(emoiVO);
        
        if (StringUtils.isEmpty(model.id) || !MagicZipFileReader.hasZipDownloadInFile(model.id)) {
            callback.onFail("file not found");
            return;
        }
        
        if (hasEmotionPackage(model.id)) {
            callback.onSuccess();
            return;
        }
        
        File zipFile = MagicZipFileReader.getEmoiZipFile(model.id);
        
        String outputDir = MagicZipFileReader.getEmoiResourceFolderPath(model.id, EmotionFileStruct.EmotionFolder.unzip);
        PackageUnzipStep step = new PackageUnzipStep(zipFile, outputDir);
        step.setStepObserver(new StepObserver() {
            
            @Override
            public void onStepSuccess(Step step) {
                parseInfoJson(model, callback);
            }
            
            @Override
            public void onStepError(Step step, boolean interrupted) {
                callback.onFail("unzip error");
            }
        });
        step.start();
    }
    
    /**
     * Skips the download check and the unzip, so the info JSON must already exist; parseInfoJson
     * reports the case where it does not.
     */
    public void addEmotionPackageFromMaker(final EmotionPackageBriefVO emoiVO, final AddPackageCallback callback) {
        final EmoiPackageModel model = createEmoiPackageModel(emoiVO);
        parseInfoJson(model, callback);
    }
    
    /**
     * Needs initEmotionItemsList to have run, because the page count is read from
     * mBasicEmotionItemsList.
     */
    public EmoiPackageModel createBasicEmotionPackage() {
        EmoiPackageModel model = new EmoiPackageModel();
        model.id = "basic";
        model.type = 6;
        model.iconResourceId = R.drawable.icon_basic_emotion;
        model.emotionPageNum = mBasicEmotionItemsList.size();
        model.name = "基本表情";
        return model;
    }
    
    /**
     * Builds the same basic pages as addModelByPackage, but returns them instead of storing them,
     * and leaves cIndex unset.
     */
    public List createBasicModelByPackage(EmoiPackageModel emoiPackageModel) {
        List emoiPageModel = new ArrayList();
        
        int emoiPageNum = mBasicEmotionItemsList.size();
        
        for (int i = 0; i < emoiPageNum; i++) {
            EmoiPageModel bean = new EmoiPageModel();
            bean.packageId = emoiPackageModel.id;
            bean.pageNum = emoiPageNum;
            bean.pageIndex = i;
            bean.faceType = emoiPackageModel.type;
            bean.basicEmotionsItems = mBasicEmotionItemsList.get(i);
            emoiPageModel.add(bean);
        }
        
        return emoiPageModel;
    }
    
    /**
     * Keeps every package whose id differs and records the last matching position in index. Since
     * the change applies only when index > 0, the basic package at 0 cannot be removed and an
     * unknown id changes nothing, yet true is returned in every case.
     */
    public boolean delEmotionPackage(final String packageId) {
        
        int index = 0;
        List<EmoiPackageModel> list = Collections.synchronizedList(new ArrayList<EmoiPackageModel>());
        for (int i = 0; i < emoiPackageModelList.size(); i++) {
            EmoiPackageModel model = emoiPackageModelList.get(i);
            if (!packageId.equals(model.id)) {
                list.add(model);
            } else {
                index = i;
            }
        }
        
        if (index > 0) {
            this.emoiPackageModelList = list;
            mEmoiDetailModelListMap.remove(packageId);
            updateEmoiPageModelList();
            saveCache();
            handlePackageListChangeListener(EmotionConstants.ChangeType.DEL, index);
            
            // Memory and cache are updated first; the package folder is then deleted on a
            // normal-priority executor, off the calling thread.
            TaskScheduleService taskManager = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            taskManager.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).submit(new Runnable() {
                
                @Override
                public void run() {
                    
                    deleteDir(MagicZipFileReader.getEmotionRootFolderFile(packageId));
                }
            });
            
        }
        
        return true;
        
    }
    
    /**
     * 获取全部的表情包
     * 
     * @return 
     */
    public List getAllEmoiPackageModelList() {
        // A copy, so callers can change it without affecting the stored order.
        ArrayList<EmoiPackageModel> list = new ArrayList(emoiPackageModelList);
        return list;
    }
    
    /**
     * 表情包位置索引的起始偏移
     * 
     * 开启gif搜索时为2，否则为1
     * 
     * @return 起始偏移
     */
    public int getBasicEmotionPosition() {
        // This offset is the start value for every cIndex computed by updateEmoiPageModelList.
        int buildIn = ((EmotionBoardHelper.gifSearchEnabled()) ? 2 : 1);
        return buildIn;
    }
    
    public List getCharletEmotionPathList() {
        List list = new ArrayList();
        
        if (mEmoiDetailModelListMap == null || mEmoiDetailModelListMap.isEmpty()) {
            return list;
        }
        
        // The order follows the map: stored order when it was parsed from the cache, and hash
        // order when it started empty.
        Set<String> packOrder = mEmoiDetailModelListMap.keySet();
        for (String key : packOrder) {
            String path = MagicZipFileReader.getEmotionRootFolderPath(key);
            if (!TextUtils.isEmpty(path)) {
                list.add(path);
            }
        }
        
        return list;
    }
    
    public ArrayList getCustomEmotionModelVOList() {
        ArrayList<EmotionModelVO> list = new ArrayList(mCustomEmotionModelVOList);
        return list;
    }
    
    /**
     * 获取表情包下的表情列表
     * 
     * @param id
     * @return
     */
    public List getEmoiDetailModelList(String id) {
        // Returns the stored list itself, not a copy, and null for an unknown id.
        return mEmoiDetailModelListMap.get(id);
    }
    
    /**
     * 获取除基本表情和收藏表情以外的表情包列表
     * 
     * @return
     */
    public List getEmoiPackageModelList() {
        ArrayList list = null;

        // The first two entries are assumed to be the basic and favorites packages; the loop
        // removes index 1 and then index 0, so the positions of the remaining entries do not shift
        // under it.
        if (emoiPackageModelList.size() <= 2) {
            list = new ArrayList();
        } else {
            list = new ArrayList(emoiPackageModelList);

            for (int i = BUILD_IN_EMOTION_PACKAGE_NUM - 1; i >= 0; i--) {
                list.remove(i);
            }
        }

        return list;
    }
    
    /**
     * 获取emoiPageModelList
     * 
     * @return
     */
    public List getEmoiPageModelList() {
        ArrayList list = new ArrayList(emoiPageModelList);
        return list;
    }
    
    /**
     * Linear search in one package's list; returns null for an unknown package or emotion id.
     */
    public EmotionModelVO getEmotionModelVO(String packageId, String emotionId) {
        List<EmotionModelVO> list = mEmoiDetailModelListMap.get(packageId);
        EmotionModelVO vo  = null;
        if (list != null) {
            for (EmotionModelVO v : list) {
                 if (v.emotionId.equals(emotionId)) {
                     vo = v;
                     break;
                 }
            }
        }
        return vo;
    }
    
    public EmoiPackageModel getEmotionPackage(String pId) {
        EmoiPackageModel model = null;
        for (EmoiPackageModel packageModel : emoiPackageModelList) {
            // The first package whose id matches is returned; null when none does.
            if (packageModel.id.equals(pId)) {
                model = packageModel;
                break;
            }
        }
        
        return model;
    }
    
    public boolean hasEmotionPackage(String pId) {
        boolean hasPackage = false;
        for (EmoiPackageModel packageModel : emoiPackageModelList) {
            // Unlike getEmotionPackage, pId is the receiver here, so pId must not be null.
            if (pId.equals(packageModel.id)) {
                hasPackage = true;
                break;
            }
        }
        
        return hasPackage;
    }
    
    /**
     * 读取缓存的表情详情Map，key为packageId
     */
    @SuppressWarnings("unchecked")
    protected Map<String, ArrayList<EmotionModelVO>> loadEmoiDetailModelListMapFromCache() {
        // Parsed into a LinkedHashMap so the stored package order is kept. An empty value or a
        // parse failure gives an empty HashMap, and either map is wrapped for synchronized access.
        Map<String, ArrayList<EmotionModelVO>> map = null;
        String jsonText = StorageHelper.getString(CACHE_KEY_EMOTIONS);
        if (!StringUtils.isEmpty(jsonText)) {
            try {
                map = JSON.parseObject(jsonText, new TypeReference<LinkedHashMap<String, ArrayList<EmotionModelVO>>>() {
                });
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
        
        if (map == null) {
            map = new HashMap<String, ArrayList<EmotionModelVO>>();
        }
        
        map = Collections.synchronizedMap(map);
        return map;
    }
    
    /**
     * 读取缓存 本地缓存的package 的列表
     * 
     * @return {@link List}
     */
    protected List loadPackageListFromCache() {
        // An empty value or a parse failure gives an empty list, and the result is wrapped for
        // synchronized access like the map.
        List packageList = null;
        String jsonText = StorageHelper.getString(CACHE_KEY_PACKAGES);
        if (!StringUtils.isEmpty(jsonText)) {
            try {
                packageList = JSON.parseObject(jsonText, new TypeReference<List<EmoiPackageModel>>() {
                });
            } catch (Exception e) {
                LogCatLog.w(TAG, e);
            }
        }
        
        if (packageList == null) {
            packageList = new ArrayList();
        }
        
        packageList = Collections.synchronizedList(packageList);
        return packageList;
    }
    
    /**
     * Scans the chartlet cells of every page, which covers favorites and downloaded packages since
     * basic pages hold none. The first cell whose shortCut equals the text opens a tips popup;
     * empty text or no match returns null.
     */
    public PopupWindow parseEmotionAndGetPopup(String text, Context context) {
        PopupWindow popWindow = null;
        if (!StringUtils.isEmpty(text)) {
            EmotionModelVO emotionModelVO = null;

            for (EmoiPageModel model : emoiPageModelList) {
                List<EmotionModelVO> list = model.chartletEmotionsItems;
                if (list != null) {
                    for (EmotionModelVO vo : list) {
                        if (vo != null && text.equals(vo.shortCut)) {
                            emotionModelVO = vo;
                            break;
                        }
                    }
                }

                if (emotionModelVO != null) {
                    break;
                }
            }
            if (emotionModelVO != null) {
                popWindow = new EmoiFloatTips(context);
                ((EmoiFloatTips)popWindow).setEmoiTips(emotionModelVO);
            }
        }
        
        return popWindow;
    }
    
    public void registerListener(OnChangeEmoiPackageListListener l) {
        if (!mOnChangeEmoiPackageListListeners.contains(l)) {
            mOnChangeEmoiPackageListListeners.add(l);
        }
    }
    
    /**
     * Adopts the given list, adds the four built-in entries to its head and updates the favorites
     * page count. With changed false, pages are not rebuilt and no event is sent, so the caller
     * must rebuild them; this list is not written to the cache.
     */
    public void setCustomEmotionModelVOList(List list, boolean changed) {
        this.mCustomEmotionModelVOList = list;
        addBuildInCustomEmotion();
        addOrUpdateCustomPacageModel();

        if (changed) {
            updateEmoiPageModelList();
            handlePackageListChangeListener(EmotionConstants.ChangeType.REFRESH, -1);
        }
    }
    
    /**
     * 设置表情包列表 emoiPackageModelList有更新时调用（会同步更新emoiPageModelList）
     * 
     * @param list
     */
    public void setEmoiPackageModelList(List list) {
        // Wraps the given list, restores the basic package at 0 and the favorites package at 1,
        // rebuilds pages and sends MODIFY. Only the package list is saved, not the detail map.
        this.emoiPackageModelList = Collections.synchronizedList(list);
        addBasicEmotionPackage();
        updateEmoiPageModelList();
        handlePackageListChangeListener(EmotionConstants.ChangeType.MODIFY, -1);
        savePackageListToCache();
    }
    
    /**
     * 重置emoiPageModelList数据
     * 
     * @param emoiPageModelList
     */
    public void setEmoiPageModelList(List emoiPageModelList) {
        // Replaces the reference only; the next updateEmoiPageModelList clears and refills this
        // given list.
        this.emoiPageModelList = emoiPageModelList;
    }
    
    public void unRegisterListener(OnChangeEmoiPackageListListener l) {
        mOnChangeEmoiPackageListListeners.remove(l);
    }

    /**
     * 表情包数据模型发生变化监听器
     *
     */
    public interface OnChangeEmoiPackageListListener {
        /**
         * index is the package position for ADD and DEL, and -1 for REFRESH and MODIFY.
         */
        public void OnChange(EmotionConstants.ChangeType changeType, int index);
    }
}
