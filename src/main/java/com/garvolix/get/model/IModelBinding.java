/*
 * Contract that turns a request result into data ready for display.
 */
package com.garvolix.get.model;

/**
 * description: 处理数据显示的接口
 *
 */
public interface IModelBinding<ResultType, SrcType> {
    ResultType getDisplayData();
}
