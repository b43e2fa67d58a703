/*
 * Start-up screen. onCreate broadcasts an alarm check action, picks the tablet or phone layout
 * through BasicDisplay and runs an InitializeTask. finish() cancels that task before closing, a
 * step that superFinish() skips.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import display.BasicDisplay;

public class InitializeActvity extends Activity {

	BasicDisplay display; 
	AsyncTask loadTask;
	@Override
	public void finish() {
		loadTask.cancel(true);
		super.finish();
	}

	/**
	 * 结束页面但不取消加载任务，供加载任务自身调用
	 */
	void superFinish() {
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sendBroadcast(new Intent("action_check_alarm_rigister"));
		
		if (display==null)
			display = new BasicDisplay(this);
		
		if (display.isXLargerScreen())
			setContentView(R.layout.tb_initialize_layout);
		else
			setContentView(R.layout.initialize_layout);
		
		InitializeTask init = new InitializeTask(this);
		// execute() returns the task itself; it is kept so finish() can cancel it, interrupting
		// its thread if the task is running.
		loadTask = init.execute();
		AppLog.log("pushTime", "pushTime="+System.currentTimeMillis());
	}

}
