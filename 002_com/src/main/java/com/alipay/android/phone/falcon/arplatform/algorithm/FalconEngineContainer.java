/*
 * Registry of engines keyed by method name, with methodList keeping insertion order so that
 * engines can also be fetched by index. createProcessor maps a name to a concrete engine class,
 * createContainer builds engines from the values of a JSON object, and addEngine registers an
 * engine created elsewhere. clear nulls both collections and resets the count; addEngine and
 * createContainer recreate them, and in the meantime the getters return null.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class FalconEngineContainer {
    private static final String TAG = "FalconEngineContainer";
    // the key to find ar algorithm
    private List<String> methodList = new ArrayList<String>();
    public int engineNum = 0;
    // <String, FalconBaseEngine> for algorithm, string is key
    private Map<String, FalconBaseEngine> algoMap = new HashMap<String, FalconBaseEngine>();

    /**
     * "FACENORMAL" gives FalconFaceEngine, "MBao" gives FalconMBaoEngine, and "server" or
     * "SurfFreakDT" give FalconCommonEngine; an empty or unknown name returns null.
     */
    public static FalconBaseEngine createProcessor(String methodName){
        FalconBaseEngine processer = null;
        if (TextUtils.isEmpty(methodName)) {
            LogUtil.logInfo(TAG, "methodName is null");
        } else if (FalconFaceEngine.FaceName_Normal.equals(methodName)) {
            processer = new FalconFaceEngine(methodName);
        } else if ("MBao".equals(methodName)) {
            processer = new FalconMBaoEngine(methodName);
        } else if (FalconCommonEngine.SERVER.equals(methodName)) {
            processer = new FalconCommonEngine(methodName);
        } else if (FalconCommonEngine.SURFFREAKDT.equals(methodName)) {
            processer = new FalconCommonEngine(methodName);
        } else {
            LogUtil.logInfo(TAG, "unknown methodName: " + methodName);
        }
        return processer;
    }

    public void addEngine(String method,FalconBaseEngine processer){
        if(algoMap==null){
            algoMap = new HashMap<String, FalconBaseEngine>();
        }
        if(methodList==null){
            methodList = new ArrayList<String>();
        }

        // Adding the same method twice replaces the map entry but appends a second list entry, and
        // both are counted in engineNum.
        algoMap.put(method,processer);
        methodList.add(method);
        engineNum++;
    }

    public void clear(){
        algoMap=null;
        methodList=null;
        engineNum=0;
    }

    public void createContainer(JSONObject engineLists)
    {
        if(algoMap==null){
            algoMap = new HashMap<String, FalconBaseEngine>();
        }
        if(methodList==null){
            methodList = new ArrayList<String>();
        }

        try {
            if(engineLists!=null){
                // Only the values are used as method names; the keys are ignored, and the entry
                // order becomes the index order.
                Set<Entry<String, Object>> engineSet = engineLists.entrySet();
                Iterator<Entry<String, Object>> engineIterator = engineSet.iterator();
                while (engineIterator.hasNext() && (engineSet != null))
                {
                    Entry<String, Object> engineObj = engineIterator.next();
                    if (engineObj != null)
                    {
                        // A value that is not a String throws ClassCastException, which the catch
                        // below absorbs, ending the loop and leaving engineNum unchanged.
                        String methodName = (String) engineObj.getValue();
                        if (!TextUtils.isEmpty(methodName))
                        {
                            FalconBaseEngine processer = createProcessor(methodName);
                            if (processer != null) {
                                algoMap.put(methodName, processer);
                                methodList.add(methodName);
                            }
                        }
                    }
                }
            }

            // The count is the full list size, so engines added earlier through addEngine are
            // included.
            engineNum = methodList.size();
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
        }
    }


    public FalconBaseEngine getEngine(int index){
        FalconBaseEngine engine = null;
        // The index must be within methodList, because List.get throws for any other value.
        if ((algoMap != null) && (methodList != null)
                && (methodList.get(index) != null)) {
            engine = algoMap.get(methodList.get(index));
        }
        return engine;
    }

    public FalconBaseEngine getEngine(String methodName){
        FalconBaseEngine engine = null;
        if (algoMap != null) {
            // Returns null after clear or for a name that was never registered.
            engine = algoMap.get(methodName);
        }
        return engine;
    }

    public String getEngineName(int index){
        String engineName = null;
        if ((algoMap != null) && (methodList != null)) {
            engineName = methodList.get(index);
        }
        return engineName;
    }
}
