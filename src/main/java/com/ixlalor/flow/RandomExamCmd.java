/*
 * Shared flow, created on the first instance() call, that leads from RandomActivity to
 * ExamFinishActivity. Because the one instance lives on, its activity stack carries over between
 * runs until the last step clears it.
 */
package com.ixlalor.flow;

import com.ixlalor.exam.random.RandomActivity;
import com.ixlalor.exam.simulate.ExamFinishActivity;

/**
 * 
 * @ClassName: RandomExamCmd
 * @Description: TODO(随机练习)
 * 
 */
public class RandomExamCmd extends BuilderCmd
{
    
    private static RandomExamCmd instance;
    
    public static RandomExamCmd instance()
    {
	if (instance == null)
	{
	    instance = new RandomExamCmd();
	}
	return instance;
    }
    
    @Override
    protected void initFlowClass()
    {
	flowClass = new Class[]
	{ RandomActivity.class, ExamFinishActivity.class };
    }
}
