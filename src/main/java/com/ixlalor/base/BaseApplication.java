/*
 * At start-up, stores a static context, initializes push, copies the saved mobile number and token
 * into AccountInfo and HttpConfig, and writes the app icon to share.png in the files directory. It
 * also holds one MainExamEntity that activities can share through getMainData.
 */
package com.ixlalor.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.R;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.MainExamEntity;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.UserInfoHelp;

import java.io.FileOutputStream;

public class BaseApplication extends Application {
	/**
	 * Null until onCreate runs; getContext returns this value.
	 */
	private static Context mContext;
	private MainExamEntity mainData = new MainExamEntity();
	//DEBUG switch
	public static final boolean DEBUG_MODE = false;
	
	public MainExamEntity getMainData(){
		return mainData;
	}
    
	@Override
    public void onCreate(){
        super.onCreate();
        mContext = this;
        initAppStart();
    }

	public static Context getContext() {
		return mContext;
	}

	private void initAppStart() {
		// The later steps read mContext, which onCreate sets just before this call.
		JPushInterface.init(this);
		initUserInfo();
		initHttpInfo();
		initPic();
	}
	
	/*
	 * 初始化用户信息
	 */
	private void initUserInfo() {
		AccountInfo info = AccountInfo.instance(mContext);
		info.setMobileNo(UserInfoHelp.getMobile(mContext));
		info.setAccesstoken(UserInfoHelp.getToken(mContext));
	}
	
	/*
	 * 初始化HttpConfig信息
	 */
	private void initHttpInfo() {
		HttpConfig.newInstance().setAccessToken(UserInfoHelp.getToken(mContext));
	}
	
	/*
	 * 初始化图片
	 */
	private void initPic() {
		Drawable d = getResources().getDrawable(R.drawable.icon);
		FileOutputStream fos = null;
		String str = getContext().getFilesDir() + "/share.png";
		try {
			fos = new FileOutputStream(str);
			if(fos!=null){
				// The cast requires the icon resource to be a bitmap drawable.
				BitmapDrawable bd = (BitmapDrawable) d;
				Bitmap bmp = bd.getBitmap();

				// PNG is lossless, so the quality value 10 does not change the output.
				bmp.compress(Bitmap.CompressFormat.PNG, 10, fos);
				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
