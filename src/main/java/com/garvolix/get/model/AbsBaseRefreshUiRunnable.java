/*
 * Keeps the binding set before the runnable is posted, so a subclass's run() can read it through
 * getBinding.
 */
package com.garvolix.get.model;

/**
 * description: 用户数据构造，便于更新ui使用
 *
 */
public abstract class AbsBaseRefreshUiRunnable<T extends IModelBinding<?, ?>> implements RefreshUiRunnable<T> {
	
	private T mModelBinding = null;

	@Override
	public void setBinding(T modelBinding) {
		this.mModelBinding = modelBinding;
	}
	
	public T getBinding(){
		return this.mModelBinding;
	}
}
