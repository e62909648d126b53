/*
 * Shows the last guide page, and a tap anywhere on its root view leaves the guide. The tap starts
 * the screen class given by StartupPageActivity.LOGIN_CLASS and finishes the hosting activity, so
 * pressing back does not return to the guide.
 */
package com.fendetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.telrevex.activity.StartupPageActivity;

public class LastFragment extends BaseFragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_guide_last, container, false);
		initView(v);
		return v;
	}
	
	private void initView(View v) {
		v.setOnClickListener(new NextStepListener());
	}
	
	
	public class NextStepListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), StartupPageActivity.LOGIN_CLASS);
			startActivity(intent);
			getActivity().finish();
		}
	}

}
