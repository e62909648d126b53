/*
 * Lazily creates one shared DFragment and returns that same instance on every later call.
 */
package com.ixlalor.exam.viewpage;

public class DFragment extends ShowBaseFragment{

	private static DFragment fragment;
	
	public static DFragment instance(){
		if(fragment == null)
			fragment = new DFragment();
		return fragment;
	}
}
