/*
 * Shared flow, created on the first instance() call, that leads from ErrorActivity to
 * ExamFinishActivity. Because the one instance lives on, its activity stack carries over between
 * runs until the last step clears it.
 */
package com.ixlalor.flow;

import com.ixlalor.exam.simulate.ExamFinishActivity;
import com.ixlalor.me.error.ErrorActivity;

/**
 * 
 * @ClassName: ErrorExamCmd
 * @Description: TODO(错题练习)
 * 
 */
public class ErrorExamCmd extends BuilderCmd
{
    
    private static ErrorExamCmd instance;
    
    public static ErrorExamCmd instance()
    {
	if (instance == null)
	{
	    instance = new ErrorExamCmd();
	}
	return instance;
    }
    
    @Override
    protected void initFlowClass()
    {
	flowClass = new Class[]
	{ ErrorActivity.class, ExamFinishActivity.class };
    }
}
