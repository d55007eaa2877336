package com.alipay.mobile.rome.syncsdk.executor;

public abstract class MessageRunnable implements Runnable {
    /** 任务的类型 */
    protected int action;
    /** 任务携带的消息 */
    protected Object obj;
    /** 任务携带的信息, 可以和action共同确定任务是否相同 */
    protected int arg1;

    /**
     * 创建msg实例
     * @param action 指令类型
     * @param obj 消息主体
     * @param arg1 消息标记
     */
    protected MessageRunnable(int action, Object obj, int arg1) {
        this.action = action;
        this.obj = obj;
        this.arg1 = arg1;
    }

    /**
     * （是）判断任务是否相同：
     *  1）action相同，且another的obj为空或与当前obj相同，且another的arg1为0（无效）或与当前arg1相同，则任务相同。
     * （非）其他情况，则任务不相同
     * @param another 另一个任务
     * @return boolean
     */
    @Override
    public boolean equals(Object another) {
        // The check is one-sided: the argument's null obj or zero arg1 acts as a wildcard, so
        // a.equals(b) can be true while b.equals(a) is false. obj is compared by reference, not by
        // equals.
        if (another instanceof MessageRunnable) {
            MessageRunnable msg = (MessageRunnable) another;
            if (msg.action == this.action
                    /*比较obj*/ && (msg.obj == null || msg.obj == this.obj)
                    /*比较arg1*/ && (msg.arg1 == 0 || msg.arg1 == this.arg1)) {
                return true;
            }
        }
        return false;
    }

    public int getAction() {
        return action;
    }

    public Object getObj() {
        return obj;
    }

    public int getArg1() {
        return arg1;
    }
}
