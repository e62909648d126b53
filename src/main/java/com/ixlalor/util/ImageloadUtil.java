/*
 * Wraps the shared universal-image-loader in a lazily built singleton that loads images into
 * ImageViews. The first getImageLoader call stores the context and then builds the wrapper. Its
 * constructor sets up rounded display options and initialises the loader with a disk cache in the
 * SD-card imageCache folder. Later calls only replace the static context. loadImage either uses
 * the configured defaults or, when corners are not wanted, a newly built square-corner option set.
 */
package com.ixlalor.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.ixlalor.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

public class ImageloadUtil
{
    private static final String TAG = "ImageloadUtil";
    private static Context context;
    private static ImageloadUtil imageloadUtil;
    private final int IMAGE_FILE_LIMIT_COUNT = 1000;
    /**
     * Computed once, when the single instance is created, so a storage path change after that is
     * not picked up.
     */
    private final String IMAGE_LOADER_PATH = FileUtils.getSDPath() + "/imageCache/";

    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    public static synchronized ImageloadUtil getImageLoader(Context context)
    {
        // Set before construction because initConfigure reads this field to build the
        // configuration.
        ImageloadUtil.context = context;
        if (imageloadUtil == null)
        {
            imageloadUtil = new ImageloadUtil();
        }
        return imageloadUtil;
    }

    private ImageloadUtil()
    {
        this.imageLoader = ImageLoader.getInstance();
        // The options must exist before initConfigure runs, because it installs them as the
        // loader's defaults.
        initOption();
        initConfigure();
    }


    private void initOption()
    {
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon)          //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon)       //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                          //设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(20))  //设置成圆角图片
                .build();
    }

    private void initConfigure()
    {
        File cacheDir = new File(IMAGE_LOADER_PATH);
        Log.i(TAG, IMAGE_LOADER_PATH);
        // Keeps only one decoded size per image in memory, and points the disk cache at the fixed
        // imageCache directory with a file-count setting of 1000.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileCount(IMAGE_FILE_LIMIT_COUNT)
                .writeDebugLogs()
                .diskCache(new UnlimitedDiscCache(cacheDir))//自定义缓存路径
                .defaultDisplayImageOptions(options)
                .build();//开始构建
        imageLoader.init(config);
    }

    public void loadImage(String url, ImageView view)
    {
        // Uses the defaults from the configuration, which are the 20-pixel rounded options.
        imageLoader.displayImage(url, view);
    }

    public void loadImage(String url, ImageView view, boolean radiusCorner)
    {
        DisplayImageOptions option = options;
        if (!radiusCorner)
        {
            // A new option set is built on every square-corner call, while the rounded set is
            // reused.
            option = getNoCornerOption();
        }
        imageLoader.displayImage(url, view, option);
    }

    public DisplayImageOptions getNoCornerOption()
    {
        DisplayImageOptions noCornerOption = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon)          //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon)       //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                    //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                       //设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(0))  //设置不圆角
                .build();
        return noCornerOption;
    }
}
