/*
 * Lazily creates one shared CFragment and returns that same instance on every later call.
 */
package com.ixlalor.exam.viewpage;

public class CFragment extends ShowBaseFragment{

	private static CFragment fragment;
	
	public static CFragment instance(){
		if(fragment == null)
			fragment = new CFragment();
		return fragment;
	}
}
