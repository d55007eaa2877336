/*
 * Turns a list of spec strings, one per round, into action codes. Each getRandom call reads the
 * spec at currentStep and then advances it, and a missing or malformed spec falls back to
 * GroupActionStrategy. getMotionCount reads the spec that getRandom last consumed, so it belongs
 * after that round's getRandom call.
 */
package com.alipay.mobile.security.faceauth.model.strategy;

import com.alipay.mobile.security.bio.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ServerActionStrategy extends DefaultActionStrategy{
    protected int currentStep = 0;
    protected List actionSpecs = null;
    ActionStrategy fallbackStrategy = new GroupActionStrategy();
    public ServerActionStrategy(List actionSpecs){
        this.actionSpecs = actionSpecs;
        this.currentStep = 0;
    }

    /**
     * A spec is digits 1 to 4 joined by ',' (actions in sequence) or '#' (alternatives), and the
     * whole string must match. "1,4" and "2#3" pass, while "5" and "1," fail.
     */
    protected static boolean isValidSpec(String spec){
        if(StringUtil.isNullorEmpty(spec)){
            return false;
        }
        return Pattern.compile("[1-4]{1}((#[1-4]{1})|(,[1-4]{1}))*").matcher(spec).matches();
    }
    /**
     * Takes one comma segment; for "1#2" it picks one alternative uniformly, giving 7 or 1.
     */
    protected final int resolveTask(String spec){
        int task;
        boolean isMulti = spec != null && spec.indexOf("#")>0;
        if(isMulti){
            String[] secs = spec.split("#");
            int index = (int)(Math.random()*secs.length);
            task = getTask(Integer.parseInt(secs[index]));
        }else{
            task =  getTask(Integer.parseInt(spec));
        }
        return task;
    }
    
    public int getMotionCount(){
        if(this.actionSpecs != null){
            // This is the round last returned by getRandom, clamped to 0 before any call. The
            // count is the number of comma segments, so "1#2,4" gives 2, and the default of 2
            // matches the fallback's size.
            int count = this.currentStep - 1;
            count = count >= 0 ? count : 0;
            if(count < this.actionSpecs.size()){//检查判断是否为将要展现出来的步骤,如果是，返回动作总个数
                if(actionSpecs!= null){
                    String spec = (String)this.actionSpecs.get(count);
                    if(isValidSpec(spec)){
                        List actionList = new ArrayList();
                        String[] segs = spec.split(",");
                        return segs.length;
                    }
                }
            }
        }
        //配置为空，默认为两个动作
        return 2;
        
    }
    public List getRandom(int phase) {
        List actionList = null;
        //检查整个配置项
        if(this.actionSpecs != null && currentStep < this.actionSpecs.size()){
            if(actionSpecs!= null){
                String spec = (String)this.actionSpecs.get(currentStep);
                if(isValidSpec(spec)){
                    actionList = new ArrayList();
                    String[] segs = spec.split(",");
                    for(int i = 0;i < segs.length;i++){
                        // For example, "1#2,4" yields [7, 5] or [1, 5].
                        int task = resolveTask(segs[i]);
                        actionList.add(task);
                    }
                }
            }
        }
        List actions = null;
        // Advances even when the fallback is used, so later rounds still read their own specs.
        currentStep ++;//准备下一个动作序列
        if(actionList == null){
            actions = this.fallbackStrategy.getRandom(phase);
        }else{
            actions = actionList;
        }
        return actions;
    }
    /**
     * Codes 4, 1 and 2 become 5, 7 and 1, and code 3 or any other value becomes 0.
     */
    public int getTask(int taskCode){
        switch(taskCode){
            case 4:{
                return 5;
            }
            case 1:{
                return 7;
            }
            case 2:{
                return 1;
            }
            default:{
                return 0;
            }
        }
        
    }
}
