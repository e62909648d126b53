/*
 * Turns a successful library-list response into the BankStoreEntity list the store grid shows.
 * Each call to getDisplayData builds a fresh list from the stored result, copying display fields
 * as they are and parsing the numeric fields from strings.
 */
package com.ixlalor.bankstore;

import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.http.GetAllLibraryResult;
import com.garvolix.get.model.IModelBinding;

import java.util.ArrayList;
import java.util.List;

/** 取全部题库信息的结果报文接收解析 */
public class GetAllLibraryModelBinding
                                      implements
                                      IModelBinding<List<BankStoreEntity>, GetAllLibraryResult> {

    private GetAllLibraryResult mResult;

    public GetAllLibraryModelBinding(GetAllLibraryResult result){
        mResult = result;
    }

    @Override
    public List<BankStoreEntity> getDisplayData() {
        // A new list is built on every call, so callers can keep or change it without affecting
        // later calls.
        List<BankStoreEntity> data = new ArrayList<BankStoreEntity>();
        bindData(data);
        return data;
    }

    private void bindData(List<BankStoreEntity> data) {
        // A null libraries list gives an empty result instead of an error.
        List<GetAllLibraryResult.LibrarieInfo> result = mResult.getResult().getLibraries();
        if (result != null) {
            for (GetAllLibraryResult.LibrarieInfo e : result) {
                // Null entries are skipped, so the output can be shorter than the response.
                if (e != null) {
                    BankStoreEntity uiEntity = new BankStoreEntity();
                    uiEntity.setImgUrl(e.getIconUrl());
                    uiEntity.setText(e.getName());
                    uiEntity.setId(e.getId());
                    uiEntity.setPrice(e.getPrice());
                    uiEntity.setDownloadUrl(e.getDownloadUrl());
                    
                    // These counts arrive as strings and must be plain integers; "100" becomes
                    // 100. A null or non-numeric value throws NumberFormatException, which stops
                    // the whole binding.
                    uiEntity.setTotalScore(Integer.parseInt(e.getTotalScore()));
                    uiEntity.setCountAnlz(Integer.parseInt(e.getCountAnlz()));
                    uiEntity.setCountMC(Integer.parseInt(e.getCountMC()));
                    uiEntity.setCountSC(Integer.parseInt(e.getCountSC()));
                    uiEntity.setCountTF(Integer.parseInt(e.getCountTF()));
                    uiEntity.setExamTime(e.getExamTime());
                    
                    data.add(uiEntity);
                }
            }
        }
    }

}
