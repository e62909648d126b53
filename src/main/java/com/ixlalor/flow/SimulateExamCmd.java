/*
 * Shared flow of three steps, created on the first instance() call: SimulateActivity, then
 * RealExamActivity, then ExamFinishActivity. A call to execute from ExamFinishActivity finishes
 * every activity recorded since the stack was last cleared.
 */
package com.ixlalor.flow;

import com.ixlalor.exam.simulate.ExamFinishActivity;
import com.ixlalor.exam.simulate.RealExamActivity;
import com.ixlalor.exam.simulate.SimulateActivity;

/**
 * 
 * @ClassName: SimulateExamCmd
 * @Description: TODO(模拟、实战练习)
 * 
 */
public class SimulateExamCmd extends BuilderCmd
{
    
    private static SimulateExamCmd instance;
    
    public static SimulateExamCmd instance()
    {
	if (instance == null)
	{
	    instance = new SimulateExamCmd();
	}
	return instance;
    }
    
    @Override
    protected void initFlowClass()
    {
	flowClass = new Class[]
	{ SimulateActivity.class, RealExamActivity.class,
		ExamFinishActivity.class };
    }
}
