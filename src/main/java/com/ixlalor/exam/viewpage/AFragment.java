/*
 * Lazily creates one shared AFragment and returns that same instance on every later call.
 */
package com.ixlalor.exam.viewpage;

public class AFragment extends ShowBaseFragment{

	private static AFragment fragment;
	
	public static AFragment instance(){
		if(fragment == null)
			fragment = new AFragment();
		return fragment;
	}
}
