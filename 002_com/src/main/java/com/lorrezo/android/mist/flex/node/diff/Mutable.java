package com.lorrezo.android.mist.flex.node.diff;

import android.content.Context;
import android.view.View;

import com.lorrezo.android.mist.flex.node.DisplayNode;

/**
 * Mutable 可变对象封装类
 * <p/>
 * 1. key: 对象的类标识，由getKey()方法返回
 * 2. isContainer: 是否为容器view的标识，由getIsContainer()方法返回
 */
public abstract class Mutable {

    protected DisplayNode beforeNode = null;

    public DisplayNode getBeforeNode() {
        return beforeNode;
    }

    /**
     * 通过context对象创建对应的view对象
     *
     * @param context 用于创建view的Context对象
     * @return 生成的View对象
     */
    public abstract View getCreateView(Context context);

    /**
     * 获取对应Mutable对象的标识key
     *
     * @return 类对象key标识
     */
    public String getKey() {
        // Defaults to the runtime subclass's simple name, so subclasses with the same simple name
        // in different packages get the same key.
        return this.getClass().getSimpleName();
    }

    /**
     * 该node类型是否为容器类, 容器类DisplayNode的view必须为容器类view
     *
     * @return 是否为容器
     */
    public boolean getIsContainer() {
        return false;
    }

    public void setBeforeNode(DisplayNode beforeNode) {
        this.beforeNode = beforeNode;
    }
}
