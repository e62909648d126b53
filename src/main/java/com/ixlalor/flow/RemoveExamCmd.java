/*
 * Shared flow, created on the first instance() call, that leads from RemoveActivity to
 * ExamFinishActivity. Because the one instance lives on, its activity stack carries over between
 * runs until the last step clears it.
 */
package com.ixlalor.flow;

import com.ixlalor.exam.simulate.ExamFinishActivity;
import com.ixlalor.me.remove.RemoveActivity;

/**
 * 
 * @ClassName: RemoveExamCmd
 * @Description: TODO(消除练习)
 * 
 */
public class RemoveExamCmd extends BuilderCmd
{
    
    private static RemoveExamCmd instance;
    
    public static RemoveExamCmd instance()
    {
	if (instance == null)
	{
	    instance = new RemoveExamCmd();
	}
	return instance;
    }
    
    @Override
    protected void initFlowClass()
    {
	flowClass = new Class[]
	{ RemoveActivity.class, ExamFinishActivity.class };
    }
}
