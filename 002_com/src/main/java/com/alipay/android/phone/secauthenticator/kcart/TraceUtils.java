package com.alipay.android.phone.secauthenticator.kcart;

public class TraceUtils {
    /**
     * Returns true if LogicMessageHandlerAdapter appears anywhere in the current call stack above
     * the caller.
     */
    public static boolean callFromPayAction(){
       boolean result= false;
        try{
            throw new RuntimeException();
        }
        catch (Throwable e){
            // skip this method's own frames and look for the pay message handler in the call stack
            StackTraceElement[] list = e.getStackTrace();
            // Index 0 is this method and 1 its direct caller, so a direct call from the handler is
            // not detected.
            int i = 2;
            for(;list!=null && i < list.length; i++){
                String name = list[i].getClassName();
                if("com.alipay.android.app.logic.LogicMessageHandlerAdapter".equals(name)){
                    result = true;
                }
            }
            return result;
        }
    }
}
