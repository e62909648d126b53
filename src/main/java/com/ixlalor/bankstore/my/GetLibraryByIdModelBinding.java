/*
 * Converts the library entries of a successful GetLibraryByIdResult into BankStoreEntity objects
 * for the bank grid. getDisplayData builds a fresh list on each call by copying the icon, name,
 * id, price, download URL, scores, question counts, exam time, pass line and version of each
 * entry.
 */
package com.ixlalor.bankstore.my;

import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.http.GetLibraryByIdResult;
import com.garvolix.get.model.IModelBinding;

import java.util.ArrayList;
import java.util.List;

public class GetLibraryByIdModelBinding implements
        IModelBinding<List<BankStoreEntity>, GetLibraryByIdResult> {

    private GetLibraryByIdResult mResult;

    public GetLibraryByIdModelBinding(GetLibraryByIdResult result) {
        mResult = result;
    }

    @Override
    public List<BankStoreEntity> getDisplayData() {
        List<BankStoreEntity> data = new ArrayList<BankStoreEntity>();
        bindData(data);
        return data;
    }

    private void bindData(List<BankStoreEntity> data) {
        // A null library list gives an empty result list, and null entries inside it are skipped.
        final List<GetLibraryByIdResult.LibrarieInfo> result = mResult.getResult().getLibraries();
        if (result != null) {
            for (GetLibraryByIdResult.LibrarieInfo e : result) {
                if (e != null) {
                    BankStoreEntity uiEntity = new BankStoreEntity();
                    uiEntity.setImgUrl(e.getIconUrl());
                    uiEntity.setText(e.getName());
                    uiEntity.setId(e.getId());
                    uiEntity.setPrice(e.getPrice());
                    uiEntity.setDownloadUrl(e.getDownloadUrl());
                    // These counts are parsed outside any try block, so a null or non-numeric
                    // value throws and stops the whole conversion.
                    uiEntity.setTotalScore(Integer.parseInt(e.getTotalScore()));
                    uiEntity.setCountAnlz(Integer.parseInt(e.getCountAnlz()));
                    uiEntity.setCountMC(Integer.parseInt(e.getCountMC()));
                    uiEntity.setCountSC(Integer.parseInt(e.getCountSC()));
                    uiEntity.setCountTF(Integer.parseInt(e.getCountTF()));
                    uiEntity.setExamTime(e.getExamTime());
                    // A missing pass line defaults to 60, but a non-numeric one throws like the
                    // counts above.
                    if (e.getPassLine() == null) {
                        uiEntity.setPassLine(60);
                    }else {
                        uiEntity.setPassLine(Integer.parseInt(e.getPassLine()));
                    }
                    // A version that fails to parse is only logged, and the entity is still added
                    // without a version set.
                    try {
                        uiEntity.setVersion(Integer.parseInt(e.getVersion()));
                    }catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // Duplicates, as judged by BankStoreEntity.equals, are added only once,
                    // keeping the first occurrence.
                    if(!data.contains(uiEntity))
                    	data.add(uiEntity);
                }
            }
        }
    }
}
