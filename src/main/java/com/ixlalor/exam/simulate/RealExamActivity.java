/*
 * Timed mock exam. It keeps the questions not marked excluded, orders them with SortUtil for the
 * current bank, and puts the toolbar in EXAM mode. A Timer ticks every second on a background
 * thread, and each tick posts an empty message to the main-thread handler. The handler counts
 * minute and second down, writes them as mm:ss into other_tx, and stops the timer at 00:00. Ticks
 * are dropped while ISPAUSE is set. Every onPause works out the time used from examTime minus what
 * remains and stores it in ExamScoreData, where ExamFinishFragment reads it.
 */
package com.ixlalor.exam.simulate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.SortUtil;
import com.ixlalor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟考试类
 */
public class RealExamActivity extends BaseExamActivity {
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Remaining minutes. It starts at 90 and is replaced by the bank's exam time when one is
	 * stored.
	 */
	private int minute = 90;
	private int second = 0;
	/**
	 * While true, timer ticks are skipped and the countdown freezes. onPause sets it and onResume
	 * clears it.
	 */
	private boolean ISPAUSE = false;
	/**
	 * Total exam minutes; countTiming subtracts what remains to get the time used.
	 */
	private int examTime; // 存放题库模拟考试时间

	/**
	 * Freezes the countdown until the next onResume clears the flag.
	 */
	public void setPause() {
		ISPAUSE = true;
	}

	// 每秒倒计时一次并刷新剩余时间
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (minute == 0) {
				// At 00:00 the final time is shown and the timer is cancelled, so no further ticks
				// arrive.
				if (second == 0) { // 秒为0
					other_tx.setText("0" + minute + ":" + "0" + second);
					ToastUtil.show(RealExamActivity.this,
							getString(R.string.simulate_exam_finish));
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					if (timerTask != null) {
						timerTask = null;
					}
				} else { // 秒不为0
					// Last minute: 00:10 becomes second 9 and shows "00:09".
					second--;
					if (second >= 10) {
						other_tx.setText("0" + minute + ":" + second);
					} else {
						other_tx.setText("0" + minute + ":" + "0" + second);
					}
				}
			} else {
				if (second == 0) { // 秒为0
					// A minute rolls over: 01:00 becomes minute 0, second 59 and shows "00:59".
					second = 59;
					minute--;
					if (minute >= 10) {
						other_tx.setText(minute + ":" + second);
					} else {
						other_tx.setText("0" + minute + ":" + second);
					}
				} else { // 秒不为0
					// Ordinary tick: 12:05 becomes 12:04. The minute and second are each
					// zero-padded below 10.
					second--;
					if (second >= 10) {
						if (minute >= 10) {
							other_tx.setText(minute + ":" + second);
						} else {
							other_tx.setText("0" + minute + ":" + second);
						}
					} else {
						if (minute >= 10) {
							other_tx.setText(minute + ":" + "0" + second);
						} else {
							other_tx.setText("0" + minute + ":" + "0" + second);
						}
					}
				}
			}
		}
	};

	@Override
	protected void setExamData() {
		BaseApplication app = (BaseApplication) getApplicationContext();
		List<ExamEntity> realExamList = new ArrayList<ExamEntity>();
		for (ExamEntity e : app.getMainData().getDataList()) {
			if(!e.getIs_excluded()) {
				realExamList.add(e);
			}
		}
		String bookId = BankHelp.getCurrentBankId(this);
		// The filtered questions are ordered according to the current bank id before display.
		setDataList(SortUtil.getExamList(bookId, realExamList));
		ToolBarFragment.instance().setToolBarMode(
				ToolBarFragment.ToolBarMode.EXAM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exameTiming();
	}

	private void exameTiming() {
		timer = new Timer();
		timerTask = new TimerTask() {

			@Override
			public void run() {
				if (!ISPAUSE) {
					handler.sendEmptyMessage(0);
				}
			}
		};
		// The first tick comes one second after scheduling, then once a second.
		timer.schedule(timerTask, 1000, 1000);
		String id = BankHelp.getCurrentBankId(this);
		BookOperator bop = new BookOperator();
		DBBookEntity entity = bop.queryById(id);
		if (entity != null) {
			// examTime must be an integer string; parsing throws otherwise. Without a stored bank
			// entity examTime is the default countdown.
			examTime = Integer.parseInt(entity.getExamTime());
			minute = Integer.parseInt(entity.getExamTime());
			// second is 0 here, so appending "0" after it gives two digits: an exam time of 45
			// shows "45:00".
			other_tx.setText(examTime + ":" + second + "0");
		}else {
			// With no stored bank entity, the total is the 90-minute default.
			examTime = minute;
			other_tx.setText(minute + ":" + second + "0");
		}
	}

	@Override
	protected void reInitTitle() {
		setTitleName("模拟考试");
		showOtherImage(false);
		showOtherText(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ticks stop first so minute and second are stable while the elapsed time is computed.
		// Leaving for the results screen passes through here.
		ISPAUSE = true;
		countTiming();
	}

	// 计算已用时间并保存
	private void countTiming() {
		String seconds;
		int sedDuration;
		// When seconds remain, a whole minute is borrowed and the seconds used are 60 minus the
		// seconds left. Example: 12:40 left of 30 gives 20 seconds used and 30 - 1 - 12 = 17
		// minutes, so "17:20".
		if (second == 0) {
			seconds = "00";
			sedDuration = 0;
		} else if (60 - second < 10) {
			seconds = "0" + (60 - second);
			sedDuration = 60 - second;
		} else {
			seconds = (60 - second) + "";
			sedDuration = 60 - second;
		}

		String minutes;
		int minDuration;
		// A minute is borrowed only when seconds are left over: 29:00 left of 30 is 01:00 used.
		int borrow = second == 0 ? 0 : 1;
		// A negative minute count is clamped to 00.
		if (examTime - borrow - minute < 0) {
			minutes = "00";
			minDuration = 0;
		} else if (examTime - borrow - minute < 10) {
			minutes = "0" + (examTime - borrow - minute);
			minDuration = examTime - borrow - minute;
		} else {
			minutes = "" + (examTime - borrow - minute);
			minDuration = examTime - borrow - minute;
		}
		String totleTime = minutes + ":" + seconds;
		ExamScoreData.instance().setTime(totleTime);
		// Duration is the total seconds as a string; in the 17:20 example that is 17 * 60 + 20 =
		// 1040.
		ExamScoreData.instance()
				.setDuration((minDuration * 60 + sedDuration) + "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the pause flag so ticks update the countdown again.
		ISPAUSE = false;
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy so no further ticks are queued.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask = null;
		}
		minute = -1;
		second = -1;
		super.onDestroy();
	}
}
