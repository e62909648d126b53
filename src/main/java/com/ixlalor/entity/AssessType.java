package com.ixlalor.entity;

/**
 * 调用接口：单题做答后根据用户错误百分比分等级并返回其评语
 */
public enum AssessType {
	/**
	 *恭喜!你认真的态度超出90%的用户 
	 */
	Excellent, 
	/**
	 *真棒,良心学员,继续加油 
	 */
	Fine, 
	/**
	 *都是乱选的吧？勤奋让你更出众 
	 */
	Medium, 
	/**
	 *啊~怎么选，都是没自信的表现
	 */
	Poor, 
	/**
	 *选啥都不对哟！不挂科还等什么？ 
	 */
	Fail, 
	/**
	 *小伙伴对哦~正确率高于90% 
	 */
	Pass
};
