package com.alipay.mobile.framework.performance;

/**
 * Hands work to the attached sensitive scene, which holds it back while the scene is sensitive.
 * Without a scene, work runs at once.
 */
public class SensitiveSceneManager {
    private static final SensitiveSceneManager INSTANCE = new SensitiveSceneManager();

    private volatile ISensitiveScene sensitiveScene;

    public static SensitiveSceneManager getInstance() {
        return INSTANCE;
    }

    public void attach(ISensitiveScene scene) {
        this.sensitiveScene = scene;
    }

    public void sensitiveRun(Runnable runnable) {
        ISensitiveScene scene = this.sensitiveScene;
        if (scene != null) {
            scene.sensitiveRun(runnable);
        } else {
            runnable.run();
        }
    }
}
