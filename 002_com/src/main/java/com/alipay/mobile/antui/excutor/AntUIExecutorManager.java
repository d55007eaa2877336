package com.alipay.mobile.antui.excutor;

/**
 * Holds what the host app supplies to the antui widgets: their log, their animation views and
 * their themes. Each is null until the host sets it.
 */
public class AntUIExecutorManager {
    private static final AntUIExecutorManager INSTANCE = new AntUIExecutorManager();

    private LoggerExecutor loggerExecutor;
    private LottieViewExecutor lottieViewExecutor;
    private ThemeConfigService configService;

    public static AntUIExecutorManager getInstance() {
        return INSTANCE;
    }

    public LoggerExecutor getLoggerExecutor() {
        return loggerExecutor;
    }

    public void setLoggerExecutor(LoggerExecutor loggerExecutor) {
        this.loggerExecutor = loggerExecutor;
    }

    public LottieViewExecutor getLottieViewExecutor() {
        return lottieViewExecutor;
    }

    public void setLottieViewExecutor(LottieViewExecutor lottieViewExecutor) {
        this.lottieViewExecutor = lottieViewExecutor;
    }

    public ThemeConfigService getConfigService() {
        return configService;
    }

    public void setConfigService(ThemeConfigService configService) {
        this.configService = configService;
    }
}
