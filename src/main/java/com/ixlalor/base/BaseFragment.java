/*
 * Base fragment that declares a data hook and a hook receiving the fragment's view.
 */
package com.ixlalor.base;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment{

	protected abstract void initData();
	protected abstract void initBody(View view);
}
