package com.qihoo360.replugin.gen;

/**
 * Stand-in for RePlugin's generated host config (not served by any registry): the number of
 * activity slots a host keeps for plug-ins' standard activities per task.
 */
public class RePluginHostConfig {
    public static final int ACTIVITY_PIT_COUNT_TASK = 2;
}
