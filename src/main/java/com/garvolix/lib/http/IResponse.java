package com.garvolix.lib.http;

public interface IResponse<ResultType> {

    /**
     * 注释：将rawData 转换为指定 classOfResult类型的数据，并且设置该IResponse的result属性为 resultClass的类型；
     *
     * @param rawData
     * @param classOfResult
     * @throws ResponseParserException
     */
    public void parse(Object rawData, Class<ResultType> classOfResult) throws ResponseParserException;

    /**
     * 注释：获取当前的IResponse（ResultType）类型
     *
     * @return 当前的IResponse类型（ResultType类）
     */
    public ResultType getResult();
}
