/*
 * Relays between the toolbar and the question display in both directions. Page position and
 * collection state go to the toolbar observer. User commands (submit, show answer, jump, collect,
 * remove, recover) are passed straight to the display observer. Voice and auto-jump settings are
 * first stored through SettingHelp with the held context, and only then is the display notified.
 */
package com.ixlalor.exam;

import android.content.Context;

import com.ixlalor.exam.toolbar.IToolBar;
import com.ixlalor.sphelp.SettingHelp;

public class QuestionSettingData {
	private IDataShow dataShowObs;
	private IToolBar toolBarObs;
	private Context context;
	
	public QuestionSettingData(Context context, IDataShow dataShowObs,
			IToolBar toolBarObs) {
		this.dataShowObs = dataShowObs;
		this.toolBarObs = toolBarObs;
		this.context = context;
	}

	/**
	 * curIndex and totalNum are passed through unchanged; any conversion to 1-based numbering
	 * happens in the toolbar.
	 */
	public void setPageInfo(int curIndex, int totalNum) {
		toolBarObs.notiyfyExamInfo(curIndex, totalNum);
	}
	
	public void setCollectionStatus(boolean status) {
		toolBarObs.notiyfyCollectionStatus(status);
	}

	public void jumpToPage(int pageNum) {
		dataShowObs.jumpToQuestion(pageNum);
	}

	/**
	 * The value is saved before notifySetting so the display reads the new setting when it reacts.
	 */
	public void setVoice(boolean voice) {
		SettingHelp.setVoice(context, voice);
		dataShowObs.notifySetting();
	}
	
	public void setAutoJump(boolean autoJump) {
		SettingHelp.setAutoJump(context, autoJump);
		dataShowObs.notifySetting();
	}

	public void submit() {
		dataShowObs.submit();
	}

	public void showAnswer() {
		dataShowObs.showAnswer();
	}

	public void collection() {
		dataShowObs.addToCollection();
	}

	public void remove() {
		dataShowObs.removeQuestion();
	}

	public void recover() {
		dataShowObs.recoverQuestion();
	}
	
	public void recoverError() {
		dataShowObs.recoverErrorQuestion();
	}
}
