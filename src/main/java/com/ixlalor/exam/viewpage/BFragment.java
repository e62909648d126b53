/*
 * Lazily creates one shared BFragment and returns that same instance on every later call.
 */
package com.ixlalor.exam.viewpage;

public  class BFragment extends ShowBaseFragment{

	private static BFragment fragment;
	
	public static BFragment instance(){
		if(fragment == null)
			fragment = new BFragment();
		return fragment;
	}
}
