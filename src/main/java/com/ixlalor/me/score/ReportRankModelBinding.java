/*
 * Converts a rank-report result into a fresh list of RankEntity rows on each getDisplayData call,
 * copying the mobile number into the name along with the score, duration and date.
 */
package com.ixlalor.me.score;

import com.ixlalor.entity.RankEntity;
import com.ixlalor.http.ReportRankResult;
import com.garvolix.get.model.IModelBinding;

import java.util.ArrayList;
import java.util.List;

public class ReportRankModelBinding implements IModelBinding<List<RankEntity>, ReportRankResult>{
	private ReportRankResult mResult;

	public ReportRankModelBinding(ReportRankResult result) {
		mResult = result;
	}

	@Override
	public List<RankEntity> getDisplayData() {
		List<RankEntity> data = new ArrayList<RankEntity>();
		bindData(data);
		return data;
	}
	
	private void bindData(List<RankEntity> data) {
		List<ReportRankResult.Result.reportList> result = mResult.getResult().getReportList();
		// A missing report list yields an empty list rather than null.
		if (result != null) {
			for(int i = 0; i < result.size(); i++){
				RankEntity uiEntity = new RankEntity();
				uiEntity.setName(result.get(i).getMobileNum());
				// The score text must be a plain integer; otherwise parseInt throws and no list is
				// returned.
				uiEntity.setScore(Integer.parseInt(result.get(i).getScore()));
				uiEntity.seTime(result.get(i).getDuration());
				uiEntity.setDate(result.get(i).getDate());
				data.add(uiEntity);
			}
		}
	}

}
