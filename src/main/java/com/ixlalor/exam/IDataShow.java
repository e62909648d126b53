/*
 * Actions a question display carries out when the toolbar side, through QuestionSettingData, asks
 * for them.
 */
package com.ixlalor.exam;

public interface IDataShow {
	public void submit();

	public void showAnswer();

	public void jumpToQuestion(int pageNum);

	public void addToCollection();

	public void removeQuestion();

	public void recoverQuestion();

	public void notifySetting();

	public void recoverErrorQuestion();
}
