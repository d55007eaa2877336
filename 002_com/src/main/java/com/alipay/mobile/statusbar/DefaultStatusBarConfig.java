/*
 * Holds process-wide status bar settings: a lazily created singleton, the shared overlay and
 * default colours, and a cache of per-activity entries read from ConfigService. checkSwitch uses
 * the TSBS and TSBSOFF keys to decide whether styling is on for this device. getOnlineDefile
 * parses the TSBSCONFIG JSON array into a map keyed by name, and parses again only when the string
 * changes. isSupport combines both checks with StatusBarUtils.isSupport.
 */
package com.alipay.mobile.statusbar;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.statusbar.StatusBarUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultStatusBarConfig {
	private static DefaultStatusBarConfig instance=null;
	public static int defaultAlphaColor=0x4f000000;//默认透明色调
	public static int defaultWhiteTranceColor=0xffb0b0b0;//默认背景色值
	private ConfigService configService = null;
    /**
     * Together with onlineDefile this forms the parse cache: the map reflects the string stored
     * here.
     */
    private String lastTsbsoffv=null;//上次解析的配置
    private Map onlineDefile=new HashMap();
    private DefaultStatusBarConfig(){
    	
    }
    public static final DefaultStatusBarConfig getInstance(){
    	if(instance==null){
    		instance=new DefaultStatusBarConfig();
    	}
    	return instance;
    }
    /**
     * The service is cached once found. A null result is not cached, so the lookup is tried again
     * on the next call.
     */
    private ConfigService initConfigService() {
		if (configService == null) {
			configService = (ConfigService) AlipayApplication
					.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(
							ConfigService.class.getName());
		}
		return configService;
	}

    /**
     * 开关设置，配置开关以及规避指定型号手机
     */
    protected boolean checkSwitch(){
    	// Stays false when no service is available, which turns styling off.
    	boolean flag=false;
    	ConfigService service = initConfigService();
        if(service!=null
        		){
        	String tsbs = service.getConfig("TSBS");
            //TSBS配置项为0时关闭
            if (!StringUtils.equals("0",tsbs)) {
                String tsbsoff = service.getConfig("TSBSOFF");
                //双开关配置，配置项TSBSOFF包含设备model则为关闭
                if(tsbsoff==null|| !tsbsoff.contains(Build.MODEL)){
                	flag=true;
                }
            }
        }
        return flag;
    }
    protected StatusBarConfigDefine getOnlineDefile(String name){
    	StatusBarConfigDefine configDefile=null;
    	ConfigService service = initConfigService();
    	if(service==null){
    		return configDefile;
    	}
    	String tsbsoff=service.getConfig("TSBSCONFIG");
        // A null config keeps the previous map, and an unchanged string skips parsing entirely.
        if(tsbsoff!=null&&!StringUtils.equals(lastTsbsoffv, tsbsoff)){
			lastTsbsoffv=tsbsoff;
			// The map is cleared before parsing and lastTsbsoffv is already updated. A string that
			// fails to parse therefore leaves an empty map and is not parsed again until the
			// config changes.
			onlineDefile.clear();
			try{
				List<StatusBarConfigDefine> confList=JSON.parseArray(lastTsbsoffv, StatusBarConfigDefine.class);
				for(StatusBarConfigDefine item:confList){
					// If two entries share a name, the later one replaces the earlier one.
					onlineDefile.put(item.name, item);
				}
			}catch(Exception e){
				LogCatLog.printStackTraceAndMore(e);
			}
		}
        if(onlineDefile.containsKey(name)){
        	configDefile=(StatusBarConfigDefine) onlineDefile.get(name);
        }
    	return configDefile;
    }
    /**
     * Returns true unless the platform is unsupported, the switch is off, or the online entry for
     * this name has type 0. Activities with no entry count as supported.
     */
    public boolean isSupport(String activityName){
    	if(!StatusBarUtils.isSupport()||!checkSwitch()){
			return false;
		}
		StatusBarConfigDefine sbc=getOnlineDefile(activityName);
		if(sbc!=null&&sbc.type==0){
			return false;
		}
		return true;
    }
}
