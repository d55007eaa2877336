/*
 * Single-method callback for scroll-idle events, which LastItemVisibilityListener implements.
 */
package telvilix.cell;

public interface ScrollIdleListener {
    void onScrollIdle();
}
