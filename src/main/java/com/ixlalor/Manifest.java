/*
 * Declares the permission string used for JPush messages, kept unchanged.
 */
package com.ixlalor;

/** 权限声明内部类 */
public final class Manifest {

    public static final class permission {
        /** 极光推送所用到的权限请不要修改任何内容 */
        public static final String JPUSH_MESSAGE = "com.ixlalor.permission.JPUSH_MESSAGE";
    }
}
