/*
 * Answers the open platform adapter service's queries by passing each one to static data held
 * elsewhere. Stage ids come from OpenplatformConstants, preset apps and stage views from
 * AllAppInfoDaoImpl, and language maps from LanguageHelper and StageLanguageHelper, while the
 * friend tab entrance is handed to SmallProgramUtil. The class keeps no state of its own. Getters
 * that read a constant field return that array, list or map itself, so a caller that changes it
 * changes it for every later caller. A few values are fixed here, and drawable ids are found by
 * name through reflection on the resource class.
 */
package com.alipay.mobile.openplatformadapter.manager;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.openplatformadapter.R;
import com.alipay.mobile.openplatformadapter.configs.OpenplatformConstants;
import com.alipay.mobile.openplatformadapter.configs.StageLanguageHelper;
import com.alipay.mobile.openplatformadapter.constant.AllAppInfoDaoImpl;
import com.alipay.mobile.openplatformadapter.language.LanguageCache;
import com.alipay.mobile.openplatformadapter.language.LanguageHelper;
import com.alipay.mobile.openplatformadapter.util.SmallProgramUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenplatformAdapterServiceImpl extends OpenplatformAdapterService {
    private static final String TAG = "OpenplatformAdapterServiceImpl";

    /**
     * Only writes a trace line; nothing else is set up, and onDestroy has nothing to release.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().info("OpenplatformAdapterServiceImpl", "onCreate start pfq");
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
    
    /**
     * Reports true on every call; no config is read.
     */
    @Override
    public boolean getRecentFunctionConfig(){
    	return true;
    }

    @Override
    public String[] getGetHomeParentStages() {
        return OpenplatformConstants.tabStages;
    }

    @Override
    public String[] getPreInstallParentStages() {
        return OpenplatformConstants.defaultStages;
    }

    @Override
    public String[] getLoginParentStages() {
        return OpenplatformConstants.quickStages;
    }

    /**
     * Hands back the shared allStages array itself, not a copy.
     */
    @Override
    public String[] getLogoutCleanParentStages() {
        return OpenplatformConstants.allStages;
    }

    @Override
    public List getDumpLanguageResultStages() {
        return OpenplatformConstants.recommendedStages;
    }

    @Override
    public List getSearchStages() {
        return OpenplatformConstants.searchStages;
    }

    @Override
    public List getTablauncherStages() {
        return OpenplatformConstants.pinnedStages;
    }

    @Override
    public String getMarketStage() {
        return OpenplatformConstants.marketStageId;
    }

    /**
     * Fixed cap of 11, not read from any config.
     */
    @Override
    public int getAppHomeMaxShowNum() {
        return 11;
    }

    @Override
    public String getAppHomeSubStage() {
        return OpenplatformConstants.fastStageId;
    }

    /**
     * Fixed page address returned on every call.
     */
    @Override
    public String getNoAppUrl() {
        return "https://update.example/i/update.html";
    }

    @Override
    public String getMarketRecommentStage() {
        return OpenplatformConstants.recommendStageId;
    }

    @Override
    public String getMarketRecentStage() {
        return OpenplatformConstants.recentUseStageId;
    }

    @Override
    public List getPreStageViewsByParentStage(String preStageViewId) {
        return AllAppInfoDaoImpl.getStageApps(preStageViewId);
    }

    @Override
    public List getPreAppEntities() {
        return AllAppInfoDaoImpl.getAllAppList();
    }

    @Override
    public StageViewEntity getPreStageViewBySecStage(String secStageViewId) {
        return AllAppInfoDaoImpl.findStageView(secStageViewId);
    }

    /**
     * Calls loadLanguageMap on every request and passes its result straight through.
     */
    @Override
    public ConcurrentHashMap getLocalLanguage() {
        return LanguageHelper.loadLanguageMap();
    }

    @Override
    public Map getLocalSecStageName() {
        return StageLanguageHelper.titlesByStage;
    }

    @Override
    public void SmallProgramFriendTabEntrance(App app) {
        SmallProgramUtil.showFriendTabEntrance(app);
    }

    @Override
    public List getPreAppShowByParentStage(String preAppShowId) {
        return AllAppInfoDaoImpl.getStageEntities(preAppShowId);
    }

    @Override
    public void initLoacallanguage() {
        LanguageHelper.initLocalLanguages();
    }

    /**
     * Reads the static int field of R.drawable whose name equals name exactly; for example, "foo"
     * yields the value of R.drawable.foo. An unknown name throws NoSuchFieldException to the
     * caller.
     */
    @Override
    public int getLocalDrawableId(String name) throws IllegalAccessException, NoSuchFieldException {
        Class class_ = R.drawable.class;

        Field field = class_.getDeclaredField(name);
        // The field is static, so get takes a null receiver, and the Integer result is unboxed.
        int id = (Integer) field.get(null);
        LoggerFactory.getTraceLogger().info("OpenplatformAdapterServiceImpl", "name: " + name + ", drawableId:" + id);

        return id;

    }

    /**
     * Stores the stage id in the LanguageCache singleton, so it is shared with every other reader
     * of that cache.
     */
    @Override
    public void setStageForLanguage(String stageId) {
        LanguageCache.getInstance().setLanguageStage(stageId);
    }

}
