/*
 * One-method contract: implementers put their work in a no-argument, void execute().
 */
package telvilix.helper;

public interface Task {
  /**
   * 执行任务
   */
  void execute();
}
