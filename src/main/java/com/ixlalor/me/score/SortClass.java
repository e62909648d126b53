/*
 * Orders RankEntity objects by their date strings in plain character order; any other type throws
 * ClassCastException.
 */
package com.ixlalor.me.score;

import com.ixlalor.entity.RankEntity;

import java.util.Comparator;

public class SortClass implements Comparator {
	public int compare(Object o1, Object o2) {
		RankEntity entity1 = (RankEntity)o1;
		RankEntity entity2 = (RankEntity)o2;
		return entity1.getDate().compareTo(entity2.getDate());
	}
	
}
