/*
 * Callbacks that ShowBaseFragment fires at most once per question, reporting a right or wrong
 * answer.
 */
package com.ixlalor.exam.viewpage;

public interface IAnsweredListener {
	public void anseredIsTrue();
	public void anseredIsFalse();
}
