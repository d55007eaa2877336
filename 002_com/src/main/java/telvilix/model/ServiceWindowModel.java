package telvilix.model;

/**
 * 服务窗model
 */

public class ServiceWindowModel {
    /**
     * 表示是否被选中
     */
    public boolean checked;

    /**
     * 显示标题
     */
    public String title;
}
