/*
 * Receives each request's display binding and whether the request succeeded.
 */
package com.ixlalor.http.base;

import com.garvolix.get.model.IModelBinding;

/**
 * 通知 UI 更新
 */
public interface UIListener {

    public void callBack(IModelBinding<?, ?> binding, boolean isSuccess);
}
