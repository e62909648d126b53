/*
 * Converts a successful ReportRankResult into a new list of RankEntity rows on every
 * getDisplayData call, copying each report entry's mobile number, score, duration and date.
 */
package com.ixlalor.me.rank;

import com.ixlalor.entity.RankEntity;
import com.ixlalor.http.ReportRankResult;
import com.garvolix.get.model.IModelBinding;

import java.util.ArrayList;
import java.util.List;

/** 解析服务器返回数据 */
public class ReportRankModelBinding implements IModelBinding<List<RankEntity>, ReportRankResult> {

    private ReportRankResult mResult;

    public ReportRankModelBinding( ReportRankResult result ){
        mResult = result;
    }

    @Override
    public List<RankEntity> getDisplayData() {
        List<RankEntity>  data = new ArrayList<>();
        bindData( data );
        return data;
    }

    private void bindData( List<RankEntity> data ){

        // getResult() is dereferenced directly, so the result section must be present. Only a null
        // report list is tolerated, and it gives an empty list.
        List<ReportRankResult.Result.reportList> result = mResult.getResult().getReportList();

        if ( result != null ){
            for ( int i = 0; i < result.size(); i++ ) {
                RankEntity uiEntity = new RankEntity();
                uiEntity.setName(result.get(i).getMobileNum());
                // Score arrives as a string and must parse as an int, otherwise
                // NumberFormatException propagates.
                uiEntity.setScore(Integer.parseInt(result.get(i).getScore()));
                // Duration feeds RankAdapter's time formatting, which reads it as a count of
                // seconds in digits.
                uiEntity.seTime(result.get(i).getDuration());
                uiEntity.setDate(result.get(i).getDate());
                data.add( uiEntity );
            }
        }
    }
}
