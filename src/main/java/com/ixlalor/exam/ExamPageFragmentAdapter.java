/*
 * Supplies ViewPager pages for a list of exam questions from a smaller pool of fragments that is
 * reused in a cycle. getCount reports one page per question. getItem picks the pool fragment by
 * position modulo pool size. getItemId binds the question at that position into that fragment and
 * returns the pool index. FragmentPagerAdapter builds each fragment's tag from that index, so
 * positions sharing a remainder reuse one fragment.
 */
package com.ixlalor.exam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.viewpage.ShowBaseFragment;

import java.util.List;

public class ExamPageFragmentAdapter extends FragmentPagerAdapter {
	private List<ShowBaseFragment> fragmentList;
	private List<ExamEntity> dataList;

	public ExamPageFragmentAdapter(FragmentManager fm,
			List<ShowBaseFragment> fragmentList, List<ExamEntity> dataList) {
		super(fm);
		this.dataList = dataList;
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		// The pool must not be empty, since modulo by zero throws. With a pool of 3, position 7
		// maps to 7 % 3 = 1.
		int i = position % fragmentList.size();
		return fragmentList.get(i);
	}

	@Override
	public long getItemId(int position) {
		int i = position % fragmentList.size();
		ShowBaseFragment fg = fragmentList.get(i);
		// The question is indexed by the full position, which getCount keeps below
		// dataList.size(). The fragment is refreshed each time the pager asks for an id, not only
		// when it is first created.
		fg.setData(dataList.get(position));
		// Returning the pool index rather than the position makes positions 1, 4 and 7 share one
		// fragment tag. The existing fragment is then reattached instead of a new one being
		// requested.
		return i;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
}
