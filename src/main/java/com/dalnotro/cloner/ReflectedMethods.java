package com.dalnotro.cloner;

import java.lang.reflect.Method;

/**
 * The media methods the app hooks, null until they are found.
 */
public abstract class ReflectedMethods {
    public static Method cameraMethod;
    public static Method cameraPreviewMethod;
    public static Method audioRecordMethod;
    public static Method spareMethod3;
    public static Method mediaRecorderMethod;
    public static Method mediaPlayerMethod;
    public static Method spareMethod6;
    public static Method spareMethod7;
    public static Method soundPoolMethod;
    public static Method audioTrackMethod;
}
