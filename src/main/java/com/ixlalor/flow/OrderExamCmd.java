/*
 * Shared flow, created on the first instance() call, that leads from OrderActivity to
 * ExamFinishActivity. Because the one instance lives on, its activity stack carries over between
 * runs until the last step clears it.
 */
package com.ixlalor.flow;

import com.ixlalor.exam.order.OrderActivity;
import com.ixlalor.exam.simulate.ExamFinishActivity;

/**
 * 
 * @ClassName: OrderExamCmd
 * @Description: TODO(顺序练习)
 * 
 */
public class OrderExamCmd extends BuilderCmd
{
    
    private static OrderExamCmd instance;
    
    public static OrderExamCmd instance()
    {
	if (instance == null)
	{
	    instance = new OrderExamCmd();
	}
	return instance;
    }
    
    @Override
    protected void initFlowClass()
    {
	flowClass = new Class[]
	{ OrderActivity.class, ExamFinishActivity.class };
    }
}
