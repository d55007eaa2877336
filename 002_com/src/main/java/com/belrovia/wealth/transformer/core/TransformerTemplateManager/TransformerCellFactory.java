package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.cellinterface.empty.ContentEmptyCell;
import com.belrovia.wealth.transformer.cellinterface.empty.GroupEmptyCell;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 模板工厂。
 * 用户可以按自己的需要实现此类。
 * 用于创建具体的Group模板Cell对象和Child模板Cell对象。
 */
public abstract class TransformerCellFactory {
    /**
     * Both maps are static, so every factory instance shares the same listeners and operation
     * params.
     */
    private static Map mFactoryDataChangeListener = new ArrayMap();
    private static Map mCellOperationParam = new ArrayMap();

    public interface DataChangeListener {
        public void onFactoryDataChange();
    }

    /**
     * A second intent under the same tag replaces the first, and every registered listener is then
     * notified at once, including ones registered through other factory instances.
     */
    public void addCellOperationParam(String tag, Intent intent){
        mCellOperationParam.put(tag, intent);
        callFactoryListener();
    }

    /**
     * 获取透传的其它参数
     *
     * @return 返回透传的参数
     */
    public abstract Object getFactoryParam();

    /**
     * Returns the shared map itself, so changes through it affect all factories.
     */
    public Map getCellOperationParam(){
        return mCellOperationParam;
    }

    /**
     * 获取支持的Group Cell名字列表
     *
     * @return 返回该工厂支持的Group Cell名字列表
     */
    public abstract ArrayList getSupportedGroupCellList();

    /**
     * 获取支持的Child Cell名字列表
     *
     * @return 返回该工厂支持的Child Cell名字列表
     */
    public abstract ArrayList getSupportedChildCellList();

    /**
     * 实例化Child Cell对象
     *
     * @param context   Cell的宿主
     * @param cellName  Cell的标识名
     * @param itemType  数据的类型
     * @return 返回对应名字的Child Cell对象
     */
    public abstract ChildCell initChildCell(Context context, String cellName, Object itemType);

    /**
     * 实例化Group Cell对象
     *
     * @param context   Cell的宿主
     * @param cellName  Cell的标识名
     * @param itemType  数据的类型
     * @return 返回对应名字的Group Cell对象
     */
    public abstract GroupCell initGroupCell(Context context, String cellName, Object itemType);

    /**
     * 实例化Group空模板对象
     * 默认返回GroupEmptyCell
     *
     * @return 返回空模板
     */
    public GroupCell initEmptyGroupCell(int deviceWidth) {
        return new GroupEmptyCell(deviceWidth);
    }

    /**
     * 实例化Child空模板对象
     * 默认返回ContentEmptyCell
     *
     * @return 返回空模板
     */
    public ChildCell initEmptyChildCell() {
        return new ContentEmptyCell();
    }

    /**
     * 传递参数给该工厂
     *
     * @param param 参数
     */
    public abstract void setFactoryParam(Object param);

    /**
     * 设置数据发生变化的回调
     * 添加Cell操作参数时会通知所有已设置的Listener
     *
     * @param tag 标识该Listener的唯一标志
     * @param listener 数据变化的回调
     */
    public void setDataChangeListener(String tag, DataChangeListener listener) {
        // A listener registered under an existing tag replaces the earlier one; a null listener
        // removes the one registered under the tag.
        if (listener == null) {
            mFactoryDataChangeListener.remove(tag);
            return;
        }
        mFactoryDataChangeListener.put(tag, listener);
    }

    private void callFactoryListener(){
        for(Map.Entry<String, DataChangeListener> entry : (Set<Map.Entry<String, DataChangeListener>>)mFactoryDataChangeListener.entrySet()){
            entry.getValue().onFactoryDataChange();
        }
    }
}
