/*
 * Shows the one-key share panel with a title, text, local image and link taken from ShareParams.
 * The user can pick a target, or the panel can be fixed to one of three named platforms.
 * instance() stores the context before building the singleton, because the constructor initialises
 * the SDK with that context. The panel is later shown with whichever context was stored last.
 */
package com.ixlalor.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtil
{
    private static Context context;
    private static ShareUtil instance;
    private static final String TAG = "ShareUtil";


    public static ShareUtil instance(Context context)
    {
        // Must run before construction, because init reads the static context through getContext.
        setContext(context);

        if (instance == null)
        {
            instance = new ShareUtil();
        }
        return instance;
    }

    private static void setContext(Context context)
    {
        ShareUtil.context = context;
    }

    private Context getContext()
    {
        return context;
    }

    public ShareUtil()
    {
        init();
    }

    /**
     * ShareSDK暴露的初始化方法
     */
    private void init()
    {
        ShareSDK.initSDK(getContext());
    }

    /**
     * 分享(使用OnekeyShare)
     */
    public void share(ShareParams params)
    {
        OnekeyShare oks = new OnekeyShare();
        share(oks, params);
    }

    /**
     * 直接到指定平台分享
     */
    public void share(Platform platform, ShareParams params)
    {
        OnekeyShare oks = new OnekeyShare();
        switch (platform)
        {
            case SinaWeibo:
                oks.setPlatform(SinaWeibo.NAME);
                break;
            case WeChat:
                oks.setPlatform(Wechat.NAME);
                break;

            case WechatMoments:
                oks.setPlatform(WechatMoments.NAME);
                break;
            default:
                // Unreachable for the three current constants; a new Platform constant without a
                // case lands here and throws.
                throw new IllegalArgumentException();
        }
        share(oks, params);
    }

    private void share(OnekeyShare oks, ShareParams params)
    {
        oks.disableSSOWhenAuthorize();
        //设置标题
        if (!TextUtils.isEmpty(params.getTitle()))
        {
            oks.setTitle(params.getTitle());
            Log.i(TAG, params.getTitle());
        }
        //分享内容，后面附上链接
        if (!TextUtils.isEmpty(params.getContent()))
        {
            // When a url is present, it is added to the content on a new line, so content "Read"
            // with url "U" becomes "Read\nU". Without content no text is set, even if a url
            // exists.
            oks.setText(TextUtils.isEmpty(params.getUrl()) ? params.getContent()
                    : params.getContent() + "\n" + params.getUrl());
            Log.i(TAG, params.getContent());
        }

        //本地文件图片
        if (!TextUtils.isEmpty(params.getLocalImgPath()))
        {
            Log.i(TAG, params.getLocalImgPath());
            oks.setImagePath(params.getLocalImgPath());
        }

        //分享链接
        if (!TextUtils.isEmpty(params.getUrl()))
        {
            Log.i(TAG, params.getUrl());
            // The url is also set as the link field, in addition to being added to the text above.
            oks.setUrl(params.getUrl());
        }
        // Each blank field is skipped, so a ShareParams with nothing set still opens the panel.
        oks.show(getContext());
    }

    public enum Platform
    {
        SinaWeibo, WeChat, WechatMoments
    }

    /**
     * A plain holder whose fields stay null until set; share treats null and empty the same.
     */
    public static class ShareParams
    {
        private String title;
        private String url;
        private String content;
        private String localImgPath;

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public String getContent()
        {
            return content;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public String getLocalImgPath()
        {
            return localImgPath;
        }

        public void setLocalImgPath(String localImgPath)
        {
            this.localImgPath = localImgPath;
        }
    }
}
