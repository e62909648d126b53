package com.garvolix.lib.http;

/**
 * IHttpConfig类功能描述：http配置类
 *
 */
public interface IHttpConfig {

    /**
     * 注释：获取当前版本号
     *
     * @return 版本号
     */
    public String getCurrentVersion();

    /**
     * 注释：设置当前版本号
     *
     * @param version      版本号
     */
    public void setCurrentVersion(String version);

    /**
     * 注释：服务器地址(RESTFul访问url)
     *
     * @return 服务器url
     */
    public String getServerAddress();

    /**
     * 注释：获取用户名
     *
     * @return 用户名
     */
    public String getUserName();

    /**
     * 注释：获取加密后的密码
     *
     * @return 加密后的密码
     */
    public String getEncryptPassword();

    /**
     * 注释：获取用户登录后accessToken
     *
     * @return accessToken
     */
    public String getAccessToken();
}
