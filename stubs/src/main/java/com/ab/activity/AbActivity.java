/*
 * Stand-in for the AndBase framework's base screen (com.ab.activity.AbActivity), which is not
 * served here. The app's screens use only FragmentActivity members on it, so it adds nothing.
 */
package com.ab.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base class of every screen in the app.
 */
public class AbActivity extends FragmentActivity {
}
