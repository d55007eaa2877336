/*
 * Helpers for AR model bookkeeping, frame checks and a memory gate. Model files are grouped into a
 * map from method name to file paths. A path belongs to a method when it ends in "_<key>.dat" for
 * some key of the engine JSON object, and the method name is that key's string value.
 * createModelPathArray builds the map from a single file or a directory tree, recursing through
 * getFileName. modifyModelMap later removes and adds paths on an existing map using the same
 * matching. Errors are logged and swallowed, so callers may get a partial map instead of an
 * exception.
 */
package com.alipay.android.phone.falcon.arplatform;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.ar.brain.FrameInfo;
import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlgoUtil {
    private static String TAG = "AlgoUtil";

    /**
     * Returns 0 for null or non-numeric input; for example, "12" gives 12 and "abc" gives 0. A 0
     * result therefore cannot be told apart from a parse failure.
     */
    public static int String2Int(String algoInt) {
        int result = 0;
        try {
            result = Integer.parseInt(algoInt);
        } catch (Throwable e) {
            LogUtil.logError(TAG,e);
        }
        return result;
    }

    /**
     * Never returns null. An empty map means the path was empty or missing, or that no file name
     * matched. The recapacity cap is checked only in the directory branch, so a single file is
     * added without it.
     */
    public static Map<String, List<String>> createModelPathArray(String modelPath, int recapacity
            ,JSONObject engineJsonObj){
        Map<String, List<String>> modelMap = new HashMap<String,List<String>>();
        try{
            if(TextUtils.isEmpty(modelPath)){
                return modelMap;
            }
            File rootModel = new File(modelPath);
            if(!rootModel.exists()){
                return modelMap;
            }
            if(rootModel.isFile()){
                String path = rootModel.getAbsolutePath();
                String methodName = getMethodName(path,engineJsonObj);
                if(!TextUtils.isEmpty(methodName)){
                    List<String> modelList = modelMap.get(methodName);
                    if(modelList==null){
                        modelList = new LinkedList<String>();
                        modelMap.put(methodName,modelList);
                    }
                    modelList.add(path);
                }
                return modelMap;
            }else if(rootModel.isDirectory()){
                // listFiles returns null for a directory it cannot read, hence the guard.
                File [] filesArray = rootModel.listFiles();
                if(filesArray != null && filesArray.length > 0)
                    modelMap = getFileName(modelMap,filesArray,recapacity,engineJsonObj);
            }
        } catch(Throwable th){
            LogUtil.logError(TAG, th);
        }
        return modelMap;
    }

    /**
     * Depth-first walk that adds into the map it receives and returns that map. Lists are in
     * listFiles order, which is unsorted, so which files survive the cap can vary between devices.
     */
    private static Map<String, List<String>> getFileName(Map<String,List<String>> modelMap
            , File[] filesArray, int recapacity,JSONObject engineJsonObj) {
        if(filesArray == null){
            return modelMap;
        }
        for (File subFile : filesArray) {
            if(subFile == null){
                continue;
            }
            if( subFile.isDirectory()){
                // The recursion reuses the same map, so the per-method cap counts files across all
                // subdirectories, not per directory.
                modelMap = getFileName(modelMap,subFile.listFiles(),recapacity,engineJsonObj);
            } else{
                String path = subFile.getAbsolutePath();
                String methodName = getMethodName(path,engineJsonObj);
                if(!TextUtils.isEmpty(methodName)){
                    List<String> modelList = modelMap.get(methodName);
                    if(modelList==null){
                        modelList = new LinkedList<String>();
                        modelMap.put(methodName,modelList);
                    }
                    // Reaching the cap skips further files for that method only; other methods
                    // and subdirectories are still visited. With recapacity <= 0, no matching
                    // file is added.
                    if(modelList.size()>=recapacity){
                        LogUtil.logInfo(TAG,"超出recapacity:"+recapacity);
                        continue;
                    }
                    modelList.add(path);
                }
            }
        }
        return modelMap;
    }


    /**
     * Returns the value of the first engine key, in the JSON object's iteration order, whose
     * "_<key>.dat" suffix matches the path. For example, with {"7":"server"}, "/m/x_7.dat" gives
     * "server", while "/m/x_17.dat" and "/m/x_7.bin" give null.
     */
    private static String getMethodName(String path,JSONObject engineJsonObj) {
        String methodName = null;
        try {
            if(TextUtils.isEmpty(path) || engineJsonObj==null || engineJsonObj.size()<=0 ){
                return methodName;
            }
            Set<Map.Entry<String, Object>> methodSet = engineJsonObj.entrySet();
            for(Map.Entry<String, Object> temp:methodSet){
                if(temp==null){
                    continue;
                }
                String key = "_"+temp.getKey()+".dat";
                Object value = temp.getValue();
                // Non-string values are skipped, so a key mapped to a number or object never names
                // a method.
                if(path.endsWith(key) && value instanceof String){
                    methodName = (String)value;
                    LogUtil.logInfo(TAG,"getMethodName:"+methodName+","+path);
                    return methodName;
                }
            }
        } catch (Throwable e) {
            LogUtil.logError(TAG,e);
        }
        return methodName;
    }

    //soMem,cpuCores
    public static boolean getPerformance(Context context, int cpuCores, float softMem){
        boolean perform = true;
        long totalMem = DeviceHWInfo.getTotalMemory(context);
        if(totalMem<=0){
            totalMem = 1000;
        }
        else {
            totalMem = totalMem/(1024 * 1024);
        }
        // The cast truncates, so 1.9999 becomes 1999.
        int softMemInt = ((int) (softMem * 1000));
        LogUtil.logInfo(TAG,"device mem,cpu:"+totalMem+",config mem,cpu:"+softMemInt+","+cpuCores);
        if (totalMem < softMemInt) {
            perform = false;
        }
        return perform;
    }

    /**
     * Cheap null and size checks run first, so FrameInfo.isValidData only sees non-null data with
     * positive width and height.
     */
    public static boolean isValidFrameInfo(FrameInfo frameInfo) {
        boolean result = false;
        if(frameInfo != null && frameInfo.data != null && frameInfo.width > 0 && frameInfo.height > 0){
            result = FrameInfo.isValidData(frameInfo.data, frameInfo.width, frameInfo.height);
        }
        return result;
    }

    /**
     * 模型map更新
     */
    public static Map<String,List<String>> modifyModelMap(Map<String,List<String>> arModelMap
            ,List<String> addModelPath ,List<String> subModelPath,JSONObject engineJsonObj){
        // Works in place on a non-null map and returns it. Removals run before additions, so a
        // path that appears in both lists ends up present.
        if(arModelMap==null){
            arModelMap = new HashMap<String,List<String>>();
        }
        //实现模型删除
        try{
            // Each path to remove is compared with every method's list. Any list left empty has
            // its method key dropped, so this step never leaves an empty list behind.
            if( subModelPath!=null && subModelPath.size()>0){
                for( String subPath:subModelPath){
                    Iterator<Map.Entry<String, List<String>>> iterator = arModelMap.entrySet().iterator();
                    while(iterator.hasNext()){
                        Map.Entry<String, List<String>> entry = iterator.next();
                        if(entry==null ||entry.getValue()==null){
                            continue;
                        }
                        Iterator<String > listIterator = entry.getValue().iterator();
                        while(listIterator.hasNext()){
                            String model = listIterator.next();
                            if(subPath.equals(model)){
                                // Removes every occurrence of the path, not only the first one.
                                listIterator.remove();
                            }
                        }
                        if(entry.getValue().size()<=0){
                            iterator.remove();
                        }
                    }
                }
            }
        }catch(Throwable e){
            LogUtil.logError(TAG,e);
        }
        //实现模型添加
        try{
            if(addModelPath!=null && addModelPath.size()>0 ){
                for(String addPath:addModelPath){
                    // Paths that match no engine key are skipped. Additions here are not capped by
                    // recapacity, unlike in createModelPathArray.
                    String methodName = getMethodName(addPath,engineJsonObj);
                    if(TextUtils.isEmpty(methodName)){
                        LogUtil.logError(TAG,"so such method dat");
                        continue;
                    }

                    // A method not yet in the map gets a new ArrayList holding just this path.
                    if(!arModelMap.containsKey(methodName)){
                        List<String> methodModelList = arModelMap.get(methodName);
                        if(methodModelList==null){
                            methodModelList = new ArrayList<String>();
                            methodModelList.add(addPath);
                            arModelMap.put(methodName,methodModelList);
                        }
                    }else {
                       List<String>  methodModelList =  arModelMap.get(methodName);
                        // An existing path is not added again, so adding the same path twice
                        // leaves one entry. A key mapped to a null list throws here, and the outer
                        // catch logs it.
                        if(!methodModelList.contains(addPath))
                            methodModelList.add(addPath);
                    }
                }
            }
        }catch(Throwable e){
            LogUtil.logError(TAG,e);
        }

        return arModelMap;
    }

    /**
     * Takes the text after the last '/' and returns its second '_'-separated token. For example,
     * "/m/a_cup_7.dat" gives "cup" and "/m/a_7.dat" gives "7.dat", while a name with no '_' gives
     * null.
     */
    public static String parseObjectName(String modelPath){
        String objName = null;
        try {
            if (!TextUtils.isEmpty(modelPath) ) {
                String fileName = modelPath.substring(modelPath.lastIndexOf("/") + 1);
                if (!TextUtils.isEmpty(fileName) ){
                    String[] results = fileName.split("_");
                    if(results!=null && results.length >=2){
                        objName = results[1];
                    }
                }
            }
        } catch (Throwable th) {
            LogUtil.logError(TAG, th);
        }
        return objName;
    }
}
