/*
 * Wraps a LinkLibraryIdResult as an IModelBinding whose display data is a BankStoreEntity.
 */
package com.ixlalor.http;

import com.ixlalor.entity.BankStoreEntity;
import com.garvolix.get.model.IModelBinding;

public class LinkLibraryIdModelBinding implements IModelBinding<BankStoreEntity,LinkLibraryIdResult>{

	private LinkLibraryIdResult mResult;
	
	public LinkLibraryIdModelBinding(LinkLibraryIdResult result) {
		super();
		mResult = result;
	}
	
	@Override
	public BankStoreEntity getDisplayData(){
		BankStoreEntity entity = new BankStoreEntity();
		bindData(entity);
		return entity;
	}
	
	private void bindData(BankStoreEntity model) {
		LinkLibraryIdResult.Result result = mResult.getResult();
		BankStoreEntity displayData = new BankStoreEntity();
		
	}
	
	
}
