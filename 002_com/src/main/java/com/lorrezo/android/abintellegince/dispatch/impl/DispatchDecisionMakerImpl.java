/*
 * Picks the stored page configuration that decides how a page id is routed. makeDicision first
 * reads a remote switch, which may also schedule a cache and database clear, then loads the
 * configs for the page, drops expired or out-of-window ones and chooses one by operator id and
 * type. When routing is off or nothing fits, it builds a context straight from the page id if that
 * parses with a scheme, and returns null otherwise. Along the way it broadcasts a local
 * "rpc_fetch_config_event_filter" intent to ask for fresh configs, limited to once per six hours
 * by a stored time.
 */
package com.lorrezo.android.abintellegince.dispatch.impl;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.abintellegince.configmng.ConfigManageService;
import com.lorrezo.android.abintellegince.dispatch.DispatchDecisionMaker;
import com.lorrezo.android.abintellegince.model.ConfigStatus;
import com.lorrezo.android.abintellegince.model.ConfigType;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.model.SwitchStatus;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;
import com.lorrezo.android.abintellegince.utillhelp.UtillHelp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DispatchDecisionMakerImpl implements DispatchDecisionMaker {

    private static String TAG = "DispatchDecisionMaker";

    private ConfigManageService mConfigManageService;

    public DispatchDecisionMakerImpl() {
        mConfigManageService = ConfigManageService.Impl.getInstance();
    }

    @Override
    public PageDispathContext makeDicision(String pageId) {
        PageDispathContext pageDispathContext = null;
        //开关关闭直接返回
        if (!getSwitchOn()) {
            PageRouterLogUtil.debug(TAG, " switch is down");
            pageDispathContext = getCfgNotFundContext(pageId);
            return pageDispathContext;
        }

        // A null or empty list means there is no config: a refresh is requested through the
        // six-hour limit and the fallback context is returned.
        List<PageConfigDO> configs = mConfigManageService.findConfigsByPageId(pageId);
        PageConfigDO defaultConfig = null;
        if (configs == null || configs.size() <= 0) {
            sendRpcRequest(true);
            pageDispathContext = getCfgNotFundContext(pageId);
            return pageDispathContext;
        }

        // A single config is taken as is; only the loop below applies the status and time filters,
        // so here only the operator check after the branch applies.
        if (configs.size() == 1) {
            defaultConfig = configs.get(0);
        } else {
            PageConfigDO bestConfig = null;
            // Seeds the search with the first config whose type maps to INIT_CFG, or null; this
            // seed is not run through the status and time filters.
            bestConfig = getDefaultConfig(configs);
            defaultConfig = bestConfig;
            for (PageConfigDO pageConfig : configs) {
                //状态不可用
                if (pageConfig == null || checkStatus(pageConfig) || checkTime(pageConfig)) {
                    continue;
                }

                // The first usable config becomes the best when no INIT_CFG seed was found.
                if (bestConfig == null) {
                    bestConfig = pageConfig;
                    continue;
                }

                //check operatorId
                if (checkOperatorId(bestConfig, pageConfig)) {
                    bestConfig = pageConfig;
                } else {
                    // The higher type value wins and a tie keeps the current best; for example a
                    // best of type 1 against a candidate of type 2 gives the candidate.
                    bestConfig = bestConfig.type >= pageConfig.type ? bestConfig : pageConfig;
                }
            }
            defaultConfig = bestConfig;
        }

        // A missing default config is answered as not found as well.
        //需要权限而且权限不足
        if (defaultConfig == null || !StringUtils.isEmpty(defaultConfig.operatorId) && (!StringUtils.equals(getUserId(), defaultConfig.operatorId))) {
            sendRpcRequest(true);
            pageDispathContext = getCfgNotFundContext(pageId);
            return pageDispathContext;
        }

        // Here the refresh depends on the chosen config's modification time rather than on the
        // stored preference.
        sendRpcRequest(defaultConfig.gmtLastModified);
        pageDispathContext = PageDispathContext.from(defaultConfig);
        return pageDispathContext;
    }

    /*
    *读取开关配置,必要时清理缓存
     */
    private boolean getSwitchOn() {
        // Returns true only when the config service exists, the switch JSON parses into
        // SwitchStatus and DRSDKSwitch equals SWITCH_ON; every other outcome turns routing off.
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

        if (configService != null) {

            String switchConfig = configService.getConfig(UtillHelp.DYNAMIC_ROUTER_CONFIG);
            SwitchStatus switchStatus = null;
            try {
                switchStatus = JSON.parseObject(switchConfig, SwitchStatus.class);
            } catch (Exception e) {
                PageRouterLogUtil.debug(TAG, "parse switch exception e:" + e.toString());
            }
            if (switchStatus != null) {
                // Stays 0 when ClearCache is empty or does not parse with UtillHelp.DATE_FORMAT.
                long latestClearCacheTime = 0;
                if (!StringUtils.isEmpty(switchStatus.ClearCache)) {
                    SimpleDateFormat formatter = new SimpleDateFormat(UtillHelp.DATE_FORMAT);
                    Date date = null;
                    try {
                        date = formatter.parse(switchStatus.ClearCache);
                    } catch (ParseException e) {
                        PageRouterLogUtil.info(TAG, "Format data wrong");
                    }
                    if (date != null) {
                        latestClearCacheTime = date.getTime();
                    }
                }
                long oldClearCacheTime = UtillHelp.getLong(UtillHelp.CLEAR_CACHE_TIME_PREFERENCE_NAME);
                // With no stored time, the new time is only recorded and nothing is cleared; with
                // a stored time T1 and a different non-zero time T2, a clear is scheduled and T2
                // is stored; a new time of 0 leaves a stored time alone.
                if (oldClearCacheTime == 0 || (latestClearCacheTime != 0 && oldClearCacheTime != latestClearCacheTime)) {
                    if (oldClearCacheTime != 0) {
                        clearTast();
                    }
                    UtillHelp.setLong(UtillHelp.CLEAR_CACHE_TIME_PREFERENCE_NAME, latestClearCacheTime);
                }
                // Read after the clear bookkeeping, so a clear can be scheduled even when routing
                // is switched off.
                if (switchStatus.DRSDKSwitch == SwitchStatus.SWITCH_ON) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Runs the clear on the NORMAL executor so the caller does not wait on cache and database
     * work; without the service it only logs.
     */
    private void clearTast() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (taskScheduleService != null) {
            taskScheduleService
                    .acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
                    .execute(new ClearCacheAndDbTask());
        } else {
            PageRouterLogUtil.info(TAG, "TaskScheduleService no get");
        }
    }

    /*
    *触发发送rpc
     */
    private void sendRpcRequest(boolean b) {

        // b set to true applies the six-hour limit through checkCanRpc, while false sends at once
        // because the caller has already checked the time.
        if (!b || checkCanRpc()) {
            Intent intent = new Intent("rpc_fetch_config_event_filter");
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).sendBroadcast(intent);
        }
    }

    /*
    *允许发送rpc的条件1.没有发过 2.距离上次超过六个小时
     */
    private boolean checkCanRpc() {
        //1.判断preference中是否有最后修改时间
        long lastModifyTime = UtillHelp.getLong(UtillHelp.LATEST_MOD_TIME_PREFERENCE_NAME);
        // A stored time of 0 counts as never fetched, so a request is allowed.
        if (lastModifyTime == 0) {
            return true;
        }
        long now = System.currentTimeMillis();

        // For example, a stored time five hours ago gives false and one six or more hours ago
        // gives true.
        return compareDurationToSixHours(now, lastModifyTime);
    }

    /*
    * 最后是否修改了
     */
    private void sendRpcRequest(long mdyTime) {
        long now = System.currentTimeMillis();
        // A config with no modification time falls back to the preference-based limit; otherwise
        // the request is sent only if the config was changed at least six hours ago.
        if (mdyTime == 0) {
            sendRpcRequest(true);
        } else if (compareDurationToSixHours(now, mdyTime)) {
            sendRpcRequest(false);
        }
    }

    private boolean compareDurationToSixHours(long nowTime, long oldTime) {
        // A negative gap, where oldTime lies in the future, gives false.
        long between = nowTime - oldTime;
        long sixhours = TimeUnit.HOURS.toMillis(6);
        return between >= sixhours;
    }

    private PageDispathContext getCfgNotFundContext(String pageId) {

        PageDispathContext pageDispathContext = null;
        // Only a page id with a scheme, such as a full URL, yields a context; anything else gives
        // null, which makeDicision returns to its caller as is.
        Uri parse = Uri.parse(pageId);
        if (!StringUtils.isEmpty(parse.getScheme())) {
            pageDispathContext = PageDispathContext.from(parse);
        }

        return pageDispathContext;

    }

    private boolean checkStatus(PageConfigDO pageConfigDO) {
        // True means the config is expired and the selection loop skips it.
        return ConfigStatus.getByValue(pageConfigDO.status) == ConfigStatus.EXPIRE;
    }

    private PageConfigDO getDefaultConfig(List<PageConfigDO> configs) {
        for (PageConfigDO config : configs) {
            // Matches by getByValue on the type; returns the first match in list order.
            if (ConfigType.INIT_CFG == ConfigType.getByValue(config.type)) {
                return config;
            }
        }

        return null;
    }

    /**
     * Returns true when the config lies outside its time window and must be skipped; both bounds
     * are stored in seconds and 0 means unset.
     */
    private boolean checkTime(PageConfigDO pageConfigDO) {
        long now = System.currentTimeMillis();
        boolean timeBingo = true;
        long valieTime = TimeUnit.SECONDS.toMillis(pageConfigDO.validTime);
        long endTime = TimeUnit.SECONDS.toMillis(pageConfigDO.endTime);
        // When both bounds are set and validTime is not before endTime, this block is skipped and
        // the result stays true, so such a config is always skipped.
        if (valieTime == 0 || endTime == 0 || valieTime < endTime) {
            if (valieTime != 0) {
                // For example, validTime 100 s and endTime 200 s with now at 150000 ms give false,
                // so the config is usable.
                timeBingo = now < valieTime || (endTime != 0 && now > endTime);
            } else if (endTime != 0) {
                timeBingo = now > endTime;
            } else {
                timeBingo = false;
            }
        }
        return timeBingo;
    }

    private boolean checkOperatorId(PageConfigDO bestConfig, PageConfigDO configDO) {
        // Returns true only when both configs are INIT_CFG by ordinal and either the current best
        // is bound to another user or the candidate is bound to this user.
        if ((ConfigType.INIT_CFG.ordinal() == bestConfig.type)
                && ((ConfigType.INIT_CFG.ordinal() == configDO.type))) {
            if ((!StringUtils.isEmpty(bestConfig.operatorId) && (!StringUtils.equals(getUserId(), bestConfig.operatorId)))
                    || ((!StringUtils.isEmpty(configDO.operatorId) && (StringUtils.equals(getUserId(), configDO.operatorId))))) {
                return true;
            }
        }

        return false;
    }

    private String getUserId() {
        return LoggerFactory.getLogContext().getUserId();
    }

    /**
     * Runs on the scheduler thread that clearTast submits it to and clears both the config cache
     * and the database.
     */
    class ClearCacheAndDbTask implements Runnable {

        @Override
        public void run() {
            ConfigManageService.Impl.getInstance().clearCacheAndDb();
        }
    }

}
