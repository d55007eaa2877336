package telvilix.helper;

/**
 * 标记接口
 */
public interface Tag2 {
}
