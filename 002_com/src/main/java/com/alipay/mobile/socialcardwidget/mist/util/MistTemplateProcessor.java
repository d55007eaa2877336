/*
 * Binds dynamic card templates to cards and registers each outcome with MistTemplateManager. A
 * single shared instance keeps, per user, a Future for a background preload that reads the user's
 * saved template list and checks it locally. processLocalTemplate first tries that preload result,
 * and falls back to a synchronous local check when the result is absent or does not cover every
 * card. processRpcTemplate downloads network templates, binds cards to them, then persists their
 * names and info through HomeCardDBService. Saving a non-empty list also drops the user's preload
 * entry, so the next preLoadTemplateModel call resubmits. The preload map and executor are guarded
 * by the instance monitor.
 */
package com.alipay.mobile.socialcardwidget.mist.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.businesscard.MistTemplateManager;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class MistTemplateProcessor {

    private static final String TAG_MIST_LOG = "cawd_casd_MistP";

    private static final String TAG_MIST_LOG_TIMECOST = "cawd_casd_MistP_time_cost";

    /**
     * State codes written into baseCard.mistLoadedState: 0 when the card got a usable loaded
     * template, 1 for every failure path.
     */
    private static final int MIST_LOAD_TEMPLATE_SUCCESS = 0;

    private static final int MIST_LOAD_TEMPLATE_ERROR = 1;

    /**
     * Lazily created in getInstance under the class lock and never reset.
     */
    private static MistTemplateProcessor instance;

    /**
     * IO executor acquired from TaskScheduleService on the first preLoadTemplateModel call and
     * reused after that, always under the instance lock.
     */
    private ThreadPoolExecutor executor;
    /**
     * user -> future
     */
    private Map<String, Future<List<TemplateModel>>> preloadFutures;

    /**
     * Built once, on the first card whose template config has no extInfo: a one-element array
     * holding {"s":"MIDDLE","mist":true}. The same array object is then registered for every such
     * card.
     */
    private JSONArray defaultExtInfo;

    private MistTemplateProcessor() {
    }

    /**
     * The whole check-and-create runs under the class lock, so concurrent first callers cannot end
     * up with two instances.
     */
    public static MistTemplateProcessor getInstance() {
        synchronized (MistTemplateProcessor.class) {
            if (instance == null) {
                SocialLogger.info(TAG_MIST_LOG, " MistTemplateProcessor init");
                instance = new MistTemplateProcessor();

            }
            return instance;
        }
    }

    private HomeCardDBService homeCardDBService;

    /**
     * Looks up the service on each call until the lookup returns non-null, then keeps the cached
     * reference.
     */
    private HomeCardDBService getHomeCardDBService() {
        if (homeCardDBService == null) {
            homeCardDBService = (HomeCardDBService) AlipayApplication.getInstance().getMicroApplicationContext()
              .findServiceByInterface(HomeCardDBService.class.getName());
        }
        return homeCardDBService;
    }

    /**
     * Cards that are not Mist templates are left untouched and yield true. The method yields false
     * only when the card's model is not in templateModelList or when a Throwable is caught. An
     * unloaded model, a version mismatch or a missing resolver still yield true, but the card is
     * marked with the error state and a null model is registered. Each branch registers the
     * template id with the manager.
     */
    private boolean loadCardTemplate(BaseCard baseCard, List<TemplateModel> templateModelList, String motive) {
        boolean result = true;
        if (baseCard.isMistTemplate()) {
            try {
                baseCard.getBackupDataJsonObj();
                if (baseCard.mMistModel == null) {
                    //初始赋值
                    SocialLogger.info(TAG_MIST_LOG, " 外部没处理先赋值成基本的TemplateModel" + baseCard.templateId +motive);
                    // With no model set yet, one is built from the card: its name is the prefixed,
                    // lowercased templateId and its info is mistInfo, so the indexOf below has
                    // something to match against the list.
                    baseCard.mMistModel = MistTemplateUtil.getTemplateModel(baseCard);
                }
                // indexOf relies on TemplateModel.equals. When it finds a match, the list's
                // instance replaces the card's own model, so the card carries the copy that the
                // download or local check actually loaded.
                int indexTemplate = templateModelList.indexOf(baseCard.mMistModel);
                if (indexTemplate != -1) {
                    //列表中存在该模板
                    baseCard.mMistModel = templateModelList.get(indexTemplate);

                    TemplateModel templateModel = null;
                    JSONArray extInfo = null;

                    boolean isResolverEnable=false;
                    // Both conditions are needed. For example, info {"v":"3"} matches only when
                    // the loaded model reports actual version "3" or "dev"; anything else falls to
                    // the error branch below.
                    if (baseCard.mMistModel.isLoaded() && MistTemplateUtil.isTemplateVersionMatched(baseCard.mMistModel)) {
                        //如果版本号一致，可以替换
                        /**
                         * 兼容处理 extInfo字段
                         */
                        templateModel = baseCard.mMistModel;
                        JSONObject mistModelConfig = templateModel.getTemplateConfig();
                        if (mistModelConfig != null) {
                            extInfo = mistModelConfig.getJSONArray("extInfo");
                            String resolver = mistModelConfig.getString("resolver");
                            if (!TextUtils.isEmpty(resolver)) {
                                isResolverEnable = true;
                            }

                        }
                        // The config names a resolver, but the model has no IResolver instance.
                        // The card is marked as an error and registered with no model, and the
                        // method returns true. Because of that true, applyPreloadResult keeps
                        // going instead of falling back to a local reload.
                        if (isResolverEnable) {
                            if (templateModel.getClassInstance(IResolver.class) == null) {
                                baseCard.mistLoadedState = MIST_LOAD_TEMPLATE_ERROR;
                                this.register2CardService(baseCard.templateId, null, null);
                                SocialLogger.error(TAG_MIST_LOG, " 兼容resolver 异常逻辑");
                                SocialLogUtil.reportBusinessError("100093", baseCard.templateId, null);
                                return true;
                            }
                        }
                        // When extInfo is absent, the shared default is used instead, so the
                        // successful registration below never passes a null extInfo.
                        if (extInfo == null) {
                            if (defaultExtInfo == null) {
                                defaultExtInfo = new JSONArray();
                                JSONObject defaultObj = new JSONObject();
                                defaultObj.put("s", "MIDDLE");
                                defaultObj.put("mist", true);
                                defaultExtInfo.add(defaultObj);
                            }
                            extInfo = defaultExtInfo;
                            SocialLogger.info(TAG_MIST_LOG, templateModel.getName() + " 配置信息，不包含extInfo 信息,使用default " + extInfo.toJSONString());
                        } else {
                            SocialLogger.info(TAG_MIST_LOG, templateModel.getName() + " isloaded regesit into NativeTemplateManager and extinfo =" + extInfo.toJSONString());
                        }
                        baseCard.mistLoadedState = MIST_LOAD_TEMPLATE_SUCCESS;
                        this.register2CardService(baseCard.templateId, extInfo, baseCard.mMistModel);
                    } else {
                        //不匹配 或者 未下载完成
                        SocialLogger.info(TAG_MIST_LOG, baseCard.mMistModel.getName() + " 下载成功？" + baseCard.mMistModel.isLoaded() + " 或者版本不匹配");
                        baseCard.mistLoadedState = MIST_LOAD_TEMPLATE_ERROR;
                        // extInfo is always null at this point, because it is only assigned inside
                        // the matched branch.
                        this.register2CardService(baseCard.templateId, extInfo, null);
                    }

                } else {
                    //没下载下来模板
                    baseCard.mistLoadedState = MIST_LOAD_TEMPLATE_ERROR;
                    this.register2CardService(baseCard.templateId, null, null);
                    // One of only two paths that return false: the card's template is not in the
                    // list at all.
                    result = false;

                }

            } catch (Throwable e) {
                // Any Throwable thrown during binding is logged and reported with its message. The
                // card is then marked as an error and registered without a model, and false is
                // returned.
                SocialLogger.error(TAG_MIST_LOG, e);
                Map<String,String> eMap = new HashMap<String,String>();
                eMap.put("eMsg", e.getMessage());
                SocialLogUtil.reportBusinessError("100091", baseCard.templateId, eMap);
                result = false;
                baseCard.mistLoadedState = MIST_LOAD_TEMPLATE_ERROR;
                this.register2CardService(baseCard.templateId, null, null);
            }
        }

        return result;
    }

    /**
     * Every registration made by this class goes through here to the MistTemplateManager
     * singleton. A null templateModel is how the failure paths register a template id.
     */
    public void register2CardService(String templateId, JSONArray extInfo, TemplateModel templateModel) {
        MistTemplateManager.getInstance().registerDynamicTemplate(templateId, extInfo, templateModel);
    }

    /**
     * 下载模板
     */
    public void downloadTemplateModelList(List<TemplateModel> templateModels) {
        long startTime = System.currentTimeMillis();
        if (templateModels != null && templateModels.size() != 0) {
            try {
                // The download uses the shared environment from MistTemplateUtil. Its boolean
                // result is only logged, and exceptions are swallowed, so callers always go on to
                // binding. There, models that are still unloaded end in the error state.
                boolean resultDownload = MistCore.getInstance().downloadTemplate(MistTemplateUtil.getEnv(),templateModels);
                long endTime = System.currentTimeMillis();
                SocialLogger.info(TAG_MIST_LOG_TIMECOST, "下载模板结束 ：" + resultDownload + (endTime - startTime));

            } catch (Exception e) {
                SocialLogger.error(TAG_MIST_LOG, e);
            }

        } else {
            SocialLogger.info(TAG_MIST_LOG, " 模板list 为空不需要下载");
        }

    }

    /**
     * 加载模板
     */
    public void loadLocalTemplateModelList(List<TemplateModel> templateModels) {
        if (templateModels != null && templateModels.size() != 0) {
            long startTime = System.currentTimeMillis();
            try {
                // Checks already-stored template copies against the application context instead of
                // downloading. The same call runs on the preload thread and in the synchronous
                // fallback.
                boolean resultDownload = MistCore.getInstance().checkLocalTemplates(AlipayApplication.getInstance().getApplicationContext(),
                        MistTemplateUtil.getEnv(),templateModels);
                long endTime = System.currentTimeMillis();

                SocialLogger.info(TAG_MIST_LOG_TIMECOST, "loadlocal template result " + resultDownload + (endTime - startTime));
            } catch (Exception e) {
                SocialLogger.error(TAG_MIST_LOG, e);
            }

        } else {
            SocialLogger.info(TAG_MIST_LOG, " load local 模板list 为空不需要下载");
        }

    }

    /**
     * If either list is null, the method returns without registering anything. Otherwise the
     * preload result is preferred, and the passed localTemplateModelList is only used when that
     * attempt fails.
     */
    public void processLocalTemplate(String userId, List<BaseCard> localCardList, List<TemplateModel> localTemplateModelList) {
        if (localCardList == null || localTemplateModelList == null) {
            SocialLogger.info(TAG_MIST_LOG, " 模板数据或者cardlist为空不需要处理了");
            return;
        }
        SocialLogger.info(TAG_MIST_LOG, " 开始处理本地模板");
        //优先替换为预加载的模板
        if (applyPreloadResult(userId, localCardList)) {
            SocialLogger.info(TAG_MIST_LOG, " 替换为预加载的模板成功结束");
            return;
        }

        SocialLogger.info(TAG_MIST_LOG, " 重新load本地模板 " + localTemplateModelList.size());
        // The fallback runs the local check on the caller's thread. Cards already registered by a
        // partial preload pass are bound and registered again here.
        loadLocalTemplateModelList(localTemplateModelList);
        for (BaseCard localCard : localCardList) {
            this.loadCardTemplate(localCard, localTemplateModelList, "preFailed");

        }
        SocialLogger.info(TAG_MIST_LOG, " 处理本地模板结束");

    }

    /**
     * Blocks in Future.get() until the preload task finishes. If there is no Future, it returns
     * false. If the list is null, an error is reported and it returns false. The first card that
     * yields false aborts the loop, leaving the earlier cards already registered. Exceptions from
     * get(), such as interruption or task failure, are logged and also give false. The preload
     * entry is never removed here.
     */
    private boolean applyPreloadResult(String userId, List<BaseCard> localCardList) {
        try {
            Future<List<TemplateModel>> preloadFuture = getPreloadFuture(userId);
            List<TemplateModel> preloadTemplates = null;
            if (preloadFuture != null) {
                preloadTemplates = preloadFuture.get();
                if (preloadTemplates != null) {
                    SocialLogger.info(TAG_MIST_LOG, " 预处理完毕准备替换");
                    for (BaseCard localCard : localCardList) {
                        boolean handleSuccess = this.loadCardTemplate(localCard, preloadTemplates, "preload");
                        if (!handleSuccess) {
                            SocialLogUtil.reportBusinessError("100089",  localCard.templateId, null);
                            SocialLogger.error(TAG_MIST_LOG, " 预处理数据不包含db中的模板 " + localCard.templateId + localCard.mistInfo);
                            return false;
                        }
                    }
                    return true;

                } else {
                    //异常
                    SocialLogUtil.reportBusinessError("100088","", null);
                    // Reached when preloading produced no saved list, typically because nothing
                    // was stored for this user.
                    SocialLogger.error(TAG_MIST_LOG, " 预加载结果为空，但是baseCard 中包含了模板数据，不应该发生这种情况");
                }

            }
        } catch (Throwable e) {
            SocialLogger.error(TAG_MIST_LOG, e);
        }
        return false;
    }

    /**
     * A non-empty network list is downloaded, every card in netCardList is bound against it, and
     * the list is then saved. An empty or null list with append false clears the stored list. With
     * append true, an empty list does nothing.
     */
    public void processRpcTemplate(String userId, List<BaseCard> netCardList, List<TemplateModel> netTemplateModelList, boolean append) {
        if (netTemplateModelList != null && !netTemplateModelList.isEmpty()) {
            SocialLogger.info(TAG_MIST_LOG, " 开始处理rpc数据");
            downloadTemplateModelList(netTemplateModelList);
            for (BaseCard netCard : netCardList) {
                this.loadCardTemplate(netCard, netTemplateModelList, "rpc");

            }
            // Saving happens after binding because, in append mode, saveTemplateModels rewrites
            // netTemplateModelList in place. By then, cards already hold references to their
            // matched models.
            saveTemplateModels(userId, netTemplateModelList, append);
        } else if (!append) {
            SocialLogger.info(TAG_MIST_LOG, " 说明本地没有模板数据下发，清空预加载模板");
            saveTemplateModels(userId, netTemplateModelList, append);
        }

    }

    /**
     * Persists the list as a JSON array of {"t_name": name, "t_info": info} objects.
     * getLatestTemplateModelList parses this format back. All failures are logged and swallowed.
     */
    private void saveTemplateModels(String userId, List<TemplateModel> netTemplateModelList, boolean append) {
        try {
            if (netTemplateModelList != null && !netTemplateModelList.isEmpty()) {
                SocialLogger.info(TAG_MIST_LOG, " 存储templateModel to sp is add mode " + append + "size = " + netTemplateModelList.size());

                if (append) {
                    //合并 sp中不在模板list 中的 数据
                    List<TemplateModel> localTemplateModels = getLatestTemplateModelList(userId);
                    if (localTemplateModels != null) {
                        //在此处给网络数据去除重复模板
                        netTemplateModelList.removeAll(localTemplateModels);
                        netTemplateModelList.addAll(localTemplateModels);
                    }

                    SocialLogger.info(TAG_MIST_LOG, " 上拉结束，整合TemplateModel 结束 size = " + netTemplateModelList.size());
                }
                JSONArray jsonArray = new JSONArray();
                for (TemplateModel templateModel : netTemplateModelList) {
                    JSONObject object = new JSONObject();
                    object.put("t_name", templateModel.getName());
                    object.put("t_info", templateModel.getInfo());
                    jsonArray.add(object);
                }
                getHomeCardDBService().saveLatestTemplateModels(userId, jsonArray.toJSONString());
                // Clearing the user's Future lets the next preLoadTemplateModel submit a fresh
                // task that reads the list just written.
                removePreload(userId);
                SocialLogger.info(TAG_MIST_LOG, " 存储templateModel 结束 size " + netTemplateModelList.size());
            } else {
                if (!append) {
                    // An empty string clears the stored list. getLatestTemplateModelList then
                    // returns null, and the next preload yields a null list.
                    getHomeCardDBService().saveLatestTemplateModels(userId, "");
                    SocialLogger.info(TAG_MIST_LOG, " 传入的templateModellist 为空，清理了sp中保存的模板");

                } else {
                    SocialLogger.info(TAG_MIST_LOG, " 传入为空的templateModle ，不处理了");
                }

            }
        } catch (Throwable e) {
            SocialLogger.error(TAG_MIST_LOG, e);
        }
    }

    /**
     * Returns null when nothing is stored or when parsing throws. Array entries that are not
     * objects are skipped. Each model is rebuilt from name and info only, so it must be loaded
     * again by a download or local check before use.
     */
    public List<TemplateModel> getLatestTemplateModelList(String userId) {
        List<TemplateModel> templateModelList = null;
        try {
            SocialLogger.info(TAG_MIST_LOG, "get templateModelList begin " + userId);

            String jsonStr = getHomeCardDBService().getLatestTemplateModelsJsonStr(userId);
            if (!TextUtils.isEmpty(jsonStr)) {
                //存在数据
                org.json.JSONArray jsonArray = new org.json.JSONArray(jsonStr);
                int length = jsonArray.length();
                templateModelList = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    org.json.JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        String templateModelName = jsonObject.optString("t_name");
                        String templateModelInfo = jsonObject.optString("t_info");
                        TemplateModel templateModel = new TemplateModel(templateModelName, templateModelInfo, null);
                        templateModelList.add(templateModel);
                    }
                }
                SocialLogger.info(TAG_MIST_LOG, " get templateModelList end size =" + templateModelList.size());
            }
        } catch (Throwable e) {
            SocialLogger.error(TAG_MIST_LOG, e);

        }
        return templateModelList;
    }

    /**
     * preloadFutures maps a user id to that user's pending or finished preload, and stays null
     * until the first preload is submitted. Both this lookup and removePreload hold the instance
     * lock, just as preLoadTemplateModel does.
     */
    private Future<List<TemplateModel>> getPreloadFuture(String user) {
        synchronized (this) {
            Future<List<TemplateModel>> future = null;
            if (preloadFutures != null) {
                future = preloadFutures.get(user);
            }
            return future;
        }
    }

    private void removePreload(String user) {
        synchronized (this) {
            if (preloadFutures != null) {
                preloadFutures.remove(user);
                SocialLogger.info(TAG_MIST_LOG, " remove preload 的结果 " + user);

            }
        }
    }

    /**
     * The whole method holds the instance lock. The nested getPreloadFuture call re-enters the
     * same monitor, which Java allows. A user already in the map is skipped, so at most one
     * preload is submitted per user until saveTemplateModels removes the entry.
     */
    public void preLoadTemplateModel(String user) {
        synchronized (this) {
            SocialLogger.info(TAG_MIST_LOG, " preLoadTemplateModel called user is " + user);

            //同一用户的预加载结果未被移除前，不再重复提交
            Future<List<TemplateModel>> future = getPreloadFuture(user);
            if (future != null) {
                SocialLogger.info(TAG_MIST_LOG, " this user already exits return");
                return;
            }

            if (executor == null) {
                executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(
                        TaskScheduleService.ScheduleType.IO);
            }

            // The task runs on the IO executor. Its result is consumed later, only by
            // applyPreloadResult through this Future.
            future = executor.submit(new PreloadTemplateTask(this,user));

            if (preloadFutures == null) {
                preloadFutures = new HashMap<>();
            }
            preloadFutures.put(user, future);

        }
    }
}
