/*
 * Keeps a BaseCommand together with its name and the DexClassLoader passed in with it.
 */
package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import com.alipay.android.phone.mobilesdk.cmd.BaseCommand;

import dalvik.system.DexClassLoader;

/**
 * wrap base command
 *
 *
 */
public class WrapBaseCommand {

    private final BaseCommand command;

    /**
     * Unlike the final command and name, the loader can be replaced through setClassLoader. After
     * that, getClassLoader returns a different loader from the one given to the constructor.
     */
    private DexClassLoader    classLoader;

    private final String      commandName;

    public WrapBaseCommand(DexClassLoader classLoader, BaseCommand command, String commandName) {
        super();
        this.classLoader = classLoader;
        this.command = command;
        this.commandName = commandName;
    }

    public DexClassLoader getClassLoader() {
        return classLoader;
    }

    public BaseCommand getCommand() {
        return command;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setClassLoader(DexClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
