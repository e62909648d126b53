package com.fendetor.fragment;

import android.support.v4.app.Fragment;

/**
 * 帮助页碎片类父类
 *
 */
public class BaseFragment extends Fragment{
}
