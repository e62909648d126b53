/*
 * Shows a swipeable guide made of three fragments and a row of dots that marks the current page.
 * The activity builds the fragment list first and gives it to a ViewPager adapter. It also sets
 * the dot count to the size of that list. A page-change listener then passes each selected page
 * index to the dot view, so the matching dot is drawn filled while the others stay outlined.
 */
package com.fendetor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.ixlalor.R;
import com.fendetor.fragment.BaseFragment;
import com.fendetor.fragment.FirstFragment;
import com.fendetor.fragment.LastFragment;
import com.fendetor.fragment.SecondFragment;
import com.fendetor.view.CicleView;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends FragmentActivity{

	private List<BaseFragment> fragmentList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置activiy layout
		this.setContentView(R.layout.activity_guide_main);
		
		// This must run before initContentView, which reads fragmentList for both the dot count
		// and the adapter; in the other order the list would still be null there.
		initData();
		
		initContentView();
	}

	private void initData(){
		
		BaseFragment fg1 = new FirstFragment();
		BaseFragment fg2 = new SecondFragment();
		BaseFragment fg3 = new LastFragment();
		
		this.fragmentList = new ArrayList<BaseFragment>();
		// The order of the list is the page order, so index 0 is the first page and the last index
		// is LastFragment.
		this.fragmentList.add(fg1);
		this.fragmentList.add(fg2);
		this.fragmentList.add(fg3);
	}
	
	private void initContentView(){
		
		final ViewPager guidePage 	= (ViewPager) this.findViewById(R.id.guide_page);
		final CicleView cicleView 	= (CicleView) this.findViewById(R.id.guide_cicle);
		
		//设置引导页数量
		cicleView.setCicleNum(this.fragmentList.size());
		//引导页设置pagerAdapter
		guidePage.setAdapter(new GuidePageAdapter(this.getSupportFragmentManager(), this.fragmentList, this));
		//绑定listener,滑动引导页时激活小圆光标
		guidePage.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageSelected(int pos) {
				// pos is the zero-based page index; selecting the third page passes 2, which fills
				// the third dot.
				cicleView.setCicleSolid(pos);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {	
			}
		});
	}
}
