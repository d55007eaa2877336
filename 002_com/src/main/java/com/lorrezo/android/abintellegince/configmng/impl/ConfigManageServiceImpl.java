/*
 * Resolves page configurations for a page id, serving them from a static in-memory cache keyed by
 * configured page-id prefix and falling back to the database. It then rewrites each config's URL
 * to carry the part of the page id beyond that prefix. Every lookup rebuilds the cache from the
 * rows it returned, so the cache holds only the last non-empty result. mergeConfig writes incoming
 * configs inside one SQLite transaction and records the time of the last successful merge;
 * clearCacheAndDb empties both stores.
 */
package com.lorrezo.android.abintellegince.configmng.impl;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.abintellegince.configmng.ConfigManageService;
import com.lorrezo.android.abintellegince.configmng.dao.PageConfigDao;
import com.lorrezo.android.abintellegince.configmng.dao.impl.PageConfigDOHelper;
import com.lorrezo.android.abintellegince.configmng.dao.impl.PageConfigDaoImpl;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;
import com.lorrezo.android.abintellegince.utillhelp.UtillHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManageServiceImpl implements ConfigManageService {
    private PageConfigDao mPageConfigDao;
    private static final String TAG = "ConfigManageServiceImpl";
    /**
     * Static, so all instances share it; maps a configured pageId to the list of PageConfigDO rows
     * with that pageId.
     */
    private static Map mPageConfigDaosCache = new ConcurrentHashMap();
    private static final String SUFFIX_QUERY = "?";
    private static final String SUFFIX_ANCHOR = "#";
    private static final String SUFFIX_AMPERSAND = "&";
    private static final String SUFFIX_EQUAL = "=";
    private static final String SUFFIX_PERCENT = "%";
    private static final String SUFFIX_SEMICOLON = "^";
    private static final String SUFFIX_STRAIGHT_LINE = "|";

    public ConfigManageServiceImpl(){
        mPageConfigDao = new PageConfigDaoImpl();
    }

    /**
     * 删除所有配置信息
     */
    public void clearCacheAndDb(){
        mPageConfigDaosCache.clear();
        mPageConfigDao.deleteAll();
    }

    /**
     * 这里只从mPageConfigDaosCache 中查找
     * @param pageId
     * @return
     */
    private List findConfigsByPageIdFromCache(String pageId, String operatorId){
        // Returns null for an empty pageId, otherwise a possibly empty list; a key matches when it
        // is a prefix of pageId, so key "a.b" matches "a.b/c" and also "a.bc".
        List<PageConfigDO> tmp = null;
        if(!StringUtils.isEmpty(pageId)){
            tmp =  new ArrayList<PageConfigDO>();
            Iterator iter = mPageConfigDaosCache.entrySet().iterator();
            while(iter.hasNext()){
                Map.Entry entry = (Map.Entry)iter.next();
                String key = (String)entry.getKey();
                if(pageId.startsWith(key)){
                    List<PageConfigDO> config = (List)entry.getValue();
                    if(config!=null){
                        for(PageConfigDO pcdo : config){
                            // Rows without an operator are shared and always kept; other rows are
                            // kept only for the current operator.
                            if(StringUtils.isEmpty(pcdo.operatorId)
                                    || StringUtils.equals(pcdo.operatorId, operatorId)){
                                tmp.add(pcdo);
                            }
                        }
                    }
                }
            }
        }
        return tmp;
    }

    /**
     *
     * @param pageId
     * @return
     */
    public List findConfigsByPageId(String pageId) {

        List<PageConfigDO> result = null;
        // The current user id from the log context serves as the operator id for both the cache
        // and the database filters.
        String operatorId = LoggerFactory.getLogContext().getUserId();
        result = findConfigsByPageIdFromCache(pageId, operatorId);
        // Only an empty cache result goes to the database; a non-empty one is used even if the
        // database holds more rows for this page.
        if(result==null || result.isEmpty()){
            result = mPageConfigDao.queryConfigByPageId(pageId, operatorId);
        }
        // Replaces the whole cache with this result when it is non-empty; a null or empty result
        // leaves the cache as it was.
        saveOrUpdateCache(result);
        // With an empty pageId the rows are returned without prefix filtering or URL rewriting.
        if(!StringUtils.isEmpty(pageId)){
            result = replaceConfigsUrl(pageId, result);
        }

        return result;
    }

    /**
     * <默认前缀匹配，把url中的startUrl替换为currpageid>
     * @param pid
     * @param pageConfigDOList
     * @return
     */
    private List replaceConfigsUrl(String pid,List<PageConfigDO> pageConfigDOList){
        // Keeps only configs whose pageId is a prefix of pid, each as a new PageConfigDO built
        // from the original, with its url rewritten unless pid equals pageId exactly.
        List<PageConfigDO> result = null;
        if(pageConfigDOList == null){
            return null;
        }else{
            result =  new ArrayList<PageConfigDO>();
            for(PageConfigDO pcdo : pageConfigDOList){
                if(!StringUtils.isEmpty(pcdo.pageId) && pid.startsWith(pcdo.pageId)){
                    PageConfigDO tmp = new PageConfigDO(pcdo);
                    //如果pid和pageDO.pageId完全相同，不作替换
                    if(!StringUtils.equals(pid, tmp.pageId)){
                        //比如 manageUrl="taobao://a.newtaobao",pageId="a.newtaobao/book",currentPageId = "a.newtaobao/book/test",desturl应该为"taobao://a.newtaobao/test";
                        String desturl = tmp.url;
                        //suffix表示要拼接的后缀(suffix一般都大于0)
                        String suffix = pid.substring(tmp.pageId.length());
                        //suffix一般都大于0
                        if((!StringUtils.isEmpty(desturl) && !matchEnds(desturl)) &&
                                (!StringUtils.isEmpty(suffix) && !matchBegins(suffix))){
                            //需要增加"/"
                            desturl = desturl+ "/";
                        }  else if( !StringUtils.isEmpty(desturl) && matchEnds(desturl) && !StringUtils.isEmpty(suffix) && matchBegins(suffix)){
                            //两边都有分隔符时，去掉desturl末尾的分隔符
                            desturl = desturl.substring(0,desturl.length()-1);
                        }
                        if(!StringUtils.isEmpty(suffix) && suffix.startsWith("/")){
                            suffix = suffix.replaceFirst("/", "");
                        }
                        tmp.url = desturl+(suffix);
                    }
                    result.add(tmp);
                }
            }
        }
        return result;
    }

    /**
     * 判断是否以分隔符开头
     * @param url
     * @return
     */
    private boolean matchBegins(String url){
        // True when the suffix starts with a query, anchor or parameter separator; a leading "/"
        // is handled separately by the caller.
        boolean result = false;
        if(url.startsWith(SUFFIX_QUERY) || url.startsWith(SUFFIX_ANCHOR)
                || url.startsWith(SUFFIX_AMPERSAND) || url.startsWith(SUFFIX_EQUAL)
                || url.startsWith(SUFFIX_PERCENT) || url.startsWith(SUFFIX_SEMICOLON)
                || url.startsWith(SUFFIX_STRAIGHT_LINE)){
            result = true;
        }
        return result;
    }
    /**
     * 判断是否以"/"或分隔符结尾
     * @param url
     * @return
     */
    private boolean matchEnds(String url){
        // Unlike matchBegins this also counts a trailing "/", so a url already ending in "/" gets
        // no extra slash added.
        boolean result = false;
        if(url.endsWith("/") || url.endsWith(SUFFIX_QUERY) || url.endsWith(SUFFIX_ANCHOR)
                || url.endsWith(SUFFIX_AMPERSAND) || url.endsWith(SUFFIX_EQUAL)
                || url.endsWith(SUFFIX_PERCENT) || url.endsWith(SUFFIX_SEMICOLON)
                || url.endsWith(SUFFIX_STRAIGHT_LINE)){
            result = true;
        }
        return result;
    }
    /**
     * 这里只是加入到以PageConfigDO.pageId为key的list中
     * @param newPageDOList
     */
    private void saveOrUpdateCache(List newPageDOList){
        if(newPageDOList!=null && newPageDOList.size()!=0){
            // Clearing first means rows from earlier lookups that are not in this list drop out of
            // the cache.
            mPageConfigDaosCache.clear();
            Iterator iter = newPageDOList.iterator();
            while(iter.hasNext()){
                PageConfigDO pageDO = (PageConfigDO)iter.next();
                // Rows without a pageId cannot be keyed and are left out of the cache.
                if(StringUtils.isEmpty(pageDO.pageId))
                    continue;
                List cache = null;
                if(mPageConfigDaosCache!=null && mPageConfigDaosCache.size()!=0 && mPageConfigDaosCache.containsKey(pageDO.pageId)){
                    cache = (List)mPageConfigDaosCache.get(pageDO.pageId);
                }
                if(cache==null){
                    cache = new ArrayList();
                    mPageConfigDaosCache.put(pageDO.pageId, cache);
                }
                cache.add(pageDO);
            }
        }
    }
    public boolean isLocalConfigExist(){
        // getTotalConfigCount returns -1 on a read error, which also reports false here.
        return mPageConfigDao.getTotalConfigCount()>0;
    }
    /**
     * 批量导入数据，把处理完成的pageDOList,整体写入数据库
     * @param pageDOList
     */
    public void mergeConfig(List<PageConfigDO> pageDOList){
        if(pageDOList!=null){
            // getHelper returns the same singleton that PageConfigDaoImpl took its DAO from,
            // whichever context is passed.
            SQLiteDatabase writableDatabase = PageConfigDOHelper.getHelper(LauncherApplicationAgent.getInstance().getBaseContext()).getWritableDatabase();
            boolean mergeFailed = false;
            try {
                writableDatabase.beginTransaction();
                Iterator<PageConfigDO> iter = pageDOList.iterator();
                while(iter.hasNext()){
                    PageConfigDO _pageCofnigDO = iter.next();
                    mPageConfigDao.saveOrUpdate(_pageCofnigDO);
                }
                // Marking success before endTransaction in finally commits the writes; an
                // exception skips this line, so endTransaction rolls all of them back.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                PageRouterLogUtil.error(TAG, e);
                mergeFailed = true;
            } finally {
                writableDatabase.endTransaction();
                // 合并失败时不更新最近修改时间
                if(!mergeFailed){
                    UtillHelp.setLong(UtillHelp.LATEST_MOD_TIME_PREFERENCE_NAME,System.currentTimeMillis());
                }
            }

        }
    }

}
