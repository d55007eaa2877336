/*
 * Declares the configuration a platform must supply to the open-platform layer: stage identifiers
 * for login, logout cleanup, preinstall, home, search, tab launcher and market lists, preinstalled
 * app data, display limits, local language tables and drawable ids. It holds no state or logic of
 * its own; a concrete subclass provides every value.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is abstract, so callers see only what the chosen subclass returns.
 */
public abstract class OpenplatformAdapterService extends ExternalService {

    public abstract String getNoAppUrl();

    /**
     * Stage getters return plain arrays or raw Lists; the element type and whether a result may be
     * empty are fixed only by the implementation.
     */
    public abstract String[] getLoginParentStages();
    
    /**
     * 获取需要登出之后清理的父阶段
     */
    public abstract String[] getLogoutCleanParentStages();
    
    /**
     * 获取需要预安装小程序的父阶段
     */
    public abstract String[] getPreInstallParentStages();
    
    public abstract String[] getGetHomeParentStages();
    
    /**
     * 获取预安装的小程序
     */
    public abstract List getPreAppEntities();
    
    /**
     * 根据阶段，获取预安装小程序
     */
    public abstract List getPreAppShowByParentStage(String parentStage);
    
    /**
     * 根据阶段，获取预安装阶段
     */
    public abstract List getPreStageViewsByParentStage(String parentStage);
    
    /**
     * 根据小阶段 ，获取 StageView
     */
    public abstract StageViewEntity getPreStageViewBySecStage(String secStage);
    
    /**
     * 获取搜索阶段
     */
    public abstract List getSearchStages();
    
    public abstract List getTablauncherStages();
    
    public abstract String getAppHomeSubStage();
    
    /**
     * 获取最大展示个数
     */
    public abstract int getAppHomeMaxShowNum();
    
    public abstract List getDumpLanguageResultStages();
    
    public abstract void setStageForLanguage(String stageId);
    
    public abstract String getMarketStage();
    
    /**
     * 获取最近列表
     */
    public abstract String getMarketRecentStage();
    
    /**
     * 获取推荐列表
     */
    public abstract String getMarketRecommentStage();
    
    /**
     * Raw ConcurrentHashMap: the key and value types come from the implementation, and callers
     * must cast what they read.
     */
    public abstract ConcurrentHashMap getLocalLanguage();
    
    /**
     * 根据本地资源，获取ID
     */
    public abstract int getLocalDrawableId(String iconName) throws IllegalAccessException, NoSuchFieldException;
    
    /**
     * 初始化本地所有的语言
     */
    public abstract void initLoacallanguage();
    
    /**
     * Takes an App and returns nothing, so any effect happens inside the implementation.
     */
    public abstract void SmallProgramFriendTabEntrance(App app);
    
    /**
     * 获取本地二级阶段和中文，对应关系
     */
    public abstract Map getLocalSecStageName();

    /**
     * Returns a plain boolean flag; the default when nothing is configured is up to the
     * implementation.
     */
    public abstract boolean getRecentFunctionConfig();
    
}
