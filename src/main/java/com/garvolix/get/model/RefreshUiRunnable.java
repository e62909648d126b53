package com.garvolix.get.model;

/**
 * description: 请求结果返回后刷新UI的任务
 *
 */
public interface RefreshUiRunnable<T extends IModelBinding<?, ?>> extends Runnable {
    /**
     * 注释：bind result data
     *
     * @param modelBinding
     */
    void setBinding(T modelBinding);
}
