/*
 * Shows the startup layout, then after a fixed delay picks the next screen and closes itself. The
 * choice reads a first-launch flag from StartupUtils and a stored token from UserInfoHelp, in that
 * order. Clearing the handler in onDestroy keeps a closed splash from launching anything.
 */
package com.telrevex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixlalor.R;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.login.LoginActivity;
import com.ixlalor.sphelp.UserInfoHelp;
import com.fendetor.activity.GuidePageActivity;

public class StartupPageActivity extends Activity {
    /**
     * Delay in milliseconds before startHomePage runs.
     */
    private static final int SPLASH_DISPLAY_LENGHT = 1000;

    public static final Class<?> HOME_CLASS = HomeActivity.class;

    public static final Class<?> LOGIN_CLASS = LoginActivity.class;

    /**
     * Created with the activity on the main thread, so the delayed runnable runs there too;
     * onDestroy removes every callback queued on it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_page);
        initView();
    }

    private void initView() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startHomePage();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    protected void onDestroy() {
        // A splash closed during its delay opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * First launch opens the guide; otherwise home if a token is stored, else login.
     */
    private void startHomePage() {
        Intent mainIntent;
        if (StartupUtils.isFirstStartUp(this)) {
            // The flag is written before the guide opens, so the next launch skips the guide and
            // goes on to the token check.
            StartupUtils.setFirstStartUp(this);
            mainIntent = new Intent(StartupPageActivity.this,
                    GuidePageActivity.class);
        } else {
            // A null or empty token counts as logged out and leads to LOGIN_CLASS.
            if (!TextUtils.isEmpty(UserInfoHelp.getToken(this))) {
                mainIntent = new Intent(StartupPageActivity.this, HOME_CLASS);
            } else {
                mainIntent = new Intent(StartupPageActivity.this, LOGIN_CLASS);

            }
        }
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }
}
