package com.lorrezo.android.o2oadapter.tools.core.tag;

/**
 * 在注解类中定义注解的使用范围，即ALIPAY工程/KOUBEI工程等
 */

public @interface O2OTarget {

    /**
     *
     * @return  O2OAdapterUtils中定义了ALIPAY和KOUBEI两个static变量，分别代表两个客户端;
     *  这个注解的意思是：如果想在ALIPAY工程中使用这个类/方法/变量/。。。，就在其上标注此注解，且将APP.ALIPAY定义在O2OTarget的value数组之中。
     */
    public APP[] value();
}
