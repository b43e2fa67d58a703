/*
 * Runs queued downloads one at a time, with the queue kept as rows of DownLoadTaskTable (name,
 * state, level, change time, size). schedule, cancelTask and the redownload method update a row's
 * state and time, and nextItem() then ranks the rows: state -2 first, state 4 only when no row is
 * -2, each by level and then newest change time. currentItem and the static downloadThread are
 * shared by these methods: a new DownloadThread starts when none is alive, otherwise the running
 * item is cancelled and swapped out. A partial wake lock and a broadcast receiver are held from
 * onCreate until onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;

import data.DownLoadDatabase;
import data.DownLoadItem;
import data.IdleTask;
import data.MusicLibrary;

public class DownLoadSchedulerSystem extends Service {
	public static Handler uiHandler;
	/**
	 * Static, so every instance of the service shares it; a null or dead thread is what makes
	 * schedule(), startNext() and replaceItem() start a new one.
	 */
	static Thread downloadThread;
	/**
	 * 现在执行的任务
	 */
	DownLoadItem currentItem;
	BroadcastReceiver receiver;
	Handler messageHandler;


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	PowerManager.WakeLock wakeLock;
	@Override
	public void onCreate() {
		super.onCreate();
		try{
			// Partial wake lock taken when the service is created; any failure is ignored. It is
			// released by releaseWakeLock(), which onDestroy() calls.
			wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK, "XYTEST");
			wakeLock.acquire();
		}catch(Exception e){
		}
		receiver = new SchedulerReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// The receiver gets the scheduler action and connectivity changes. It is removed by
		// unregisterTaskReceiver(), which onDestroy() calls.
		intentFilter.addAction("ACT_SCHEDULER_DOWNLAOD");
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(receiver,intentFilter);
		
		messageHandler = new SchedulerHandler(this);
	}

	/**
	 * Maps a tagged name to an item. The first tag found, checked in the order .icon, .music,
	 * .des, .prew, sets the type and every copy of it is removed, so "song.music" gives name
	 * "song" and type "music"; an untagged name keeps a null type. Each call builds a new item
	 * with its own size and result listeners.
	 */
	final DownLoadItem createItem(String name){
		AppLog.log("DownLoadSchedulerSystem", "transform>>" + name);
		DownLoadItem downItem ;
		String type = null;
		if (name.contains(".icon")){
			type = "icon";
			name = name.replace(".icon", "");
		}else if (name.contains(".music")){
			type = "music";
			name = name.replace(".music", "");
		}else if (name.contains(".des")){
			type = "des";
			name = name.replace(".des", "");
		}else if (name.contains(".prew")){
			type = "prew";
			name = name.replace(".prew", "");
		}
		
		downItem = new DownLoadItem(name, type);
		downItem.addListener(new DownloadSizeListener(this));
		downItem.addListener(new DownloadResultListener(this));
		
		return downItem;
	}
	
	/**
	 * nextItem() sorts by chengetime descending, so among tasks of equal level the one touched
	 * last wins.
	 */
	final void touchTime(String name){
		ContentValues contentValues = new ContentValues();
		contentValues.put("chengetime",System.currentTimeMillis());
		DownLoadDatabase.getInstance(this).update("DownLoadTaskTable",
				contentValues,"name=?", new String[]{name});
		
	}
	
	/**
	 * 重新下载音乐任务：重置任务并重新调度
	 */
	final void schedulerMusicRedownLoadTask(String name) {
		createItem(name).reset();
		// -2 is the state nextItem() selects first, a size of 0 makes getProgress() report 0, and
		// the fresh time ranks the task ahead of equal-level ones.
		setState(name, -2);
		setSize(name, 0L);
		touchTime(name);
		// Matched by getTaskName(). The running copy is dropped so that schedule() can start this task
		// again from zero.
		if (currentItem != null && currentItem.getTaskName().equals(name)) {
			currentItem.cancel();
			currentItem = null;
			AppLog.log("DownLoadSchedulerSystem", "schedulerMusicRedownLoadTask>> task Name=" + name);
		}
		schedule(name);
	}
	
	/**
	 * 取消下载任务，已完成的任务除外
	 */
	final void cancelTask(String name) {
		AppLog.log("DownLoadSchedulerSystem", "取消下载任务>>" + name);
		if (getState(name, this) != 2) {
			setState(name, 3);
			if (currentItem != null && currentItem.getTaskName().equals(name)) {
				currentItem.cancel();
				// The cancelled row is now state 3, which nextItem() never selects; currentItem
				// becomes the next ranked task, or null, and no thread is started here.
				currentItem = nextItem();
			}
		}
	}
	
	final void schedule(String name)  {
		if (MusicLibrary.getState(name) != -2)
			setState(name, -2);
		
		touchTime(name);//更新时间
		
		// Usually returns name, since it was just touched, unless another state -2 row has a
		// higher level; null only when no row is in state -2 or 4.
		DownLoadItem downLoadItem = nextItem();
		if (downLoadItem == null)
			return;
		
		AppLog.log("DownLoadSchedulerSystem","调度下载任务>>="+downLoadItem.getTaskName());
		
		if (currentItem==null
				||downloadThread ==null
				||!downloadThread.isAlive()){
			
			AppLog.log("DownLoadSchedulerSystem","开启下载线程>> 执行下载任务");
			currentItem = downLoadItem ;
				downloadThread = newThread();
			downloadThread.start();
			
			return ;
		}
		
		
		// Equal or higher level pre-empts. With a running level 1 task, a level 1 or 2 task
		// replaces it and the old item is cancelled after the swap; a level 0 task is only logged
		// and stays in state -2 for a later nextItem().
		if (downLoadItem.getLevel() >= currentItem.getLevel()){//交替执行
			if (!downLoadItem.getTaskName().equals(currentItem.getTaskName())){
				DownLoadItem tempItem  = currentItem;
				currentItem = downLoadItem;
				
				tempItem.cancel();
				AppLog.log("DownLoadSchedulerSystem", "打断" + tempItem.getName() + ">>" + tempItem.getInfo());
				AppLog.log("DownLoadSchedulerSystem", downLoadItem.getTaskName() + "执行下载");
			}else
				AppLog.log("DownLoadSchedulerSystem", "当前正在执行此任务>>" + currentItem.getTaskName());
		}else{
			AppLog.log("DownLoadSchedulerSystem", "优先级不足 downLoadItem.getLevel()=" + downLoadItem.getLevel());
		}
	}
	
	/**
	 * Runs the same query twice: first for state -2, then, only if that finds nothing, for state
	 * 4, each time taking the first row by level desc, chengetime desc. With A(-2, level 1), B(-2,
	 * level 2) and C(4, level 9), B is returned; C is returned only once no -2 rows remain.
	 */
	final DownLoadItem nextItem() {//简单粗暴的获取下一个下载任务
		DownLoadItem nextDownLoadItem = null;
		AppLog.log("DownLoadSchedulerSystem", " 获取下一个下载任务：");

		AppLog.log("DownLoadSchedulerSystem", " 优先获取 授权下载的任务");

		Cursor cursor = null;
		String tabletask = "DownLoadTaskTable";
		String[] columns = {"name"};
		String selection = "state=?";
		String state = "-2";
		String orderBy = "level desc,chengetime desc";// 根据优先级顺序取
		String[] selectionArgs = new String[]{state};
		cursor  = DownLoadDatabase.getInstance(this).query(
				tabletask, columns, selection,selectionArgs,null, orderBy);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String name = cursor.getString(0);
			nextDownLoadItem = createItem(name);
			cursor.close();
			AppLog.log("DownLoadSchedulerSystem", " 授权下载的任务==" + nextDownLoadItem.getName());
		} else {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}

		if (nextDownLoadItem != null)
			return nextDownLoadItem;

		AppLog.log("DownLoadSchedulerSystem", " 授权下载的任务已经完成 进入异常处理中>>");

		state = "4";
		selectionArgs = new String[]{state};

		cursor = DownLoadDatabase.getInstance(this).query(
				tabletask, columns, selection,selectionArgs,null, orderBy);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String name = cursor.getString(0);
			nextDownLoadItem = createItem(name);
			Log.d("DownLoadSchedulerSystem", "异常处理任务==" + nextDownLoadItem.getTaskName());
			cursor.close();
		} else {
			Log.d("DownLoadSchedulerSystem", "异常处理完成");
			if (cursor != null) {
				cursor.close();
			}
		}
		return nextDownLoadItem;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_NOT_STICKY: after the process is killed, the system does not recreate the service
		// until startService is called again.
		return Service.START_NOT_STICKY;
	}
	
	boolean  started = false;
	
	
	@Override
	public void onStart(Intent intent, int startId) {
		AppLog.log("DownLoadSchedulerSystem", "startId="+startId);
		super.onStart(intent, startId);
		started = false;
	}
	
	final void unregisterTaskReceiver(){
		unregisterReceiver(receiver);
	}
	
	@Override
	public void onDestroy() {
		AppLog.log("DownLoadSchedulerSystem", "onDestroy");
		releaseWakeLock();
		unregisterTaskReceiver();
	}

	public static float getProgress(String itemName){
		// The folder is the text after the first dot, so "track.music" is read from rootPath +
		// "music/track.music"; with no dot, indexOf gives -1 and the whole name becomes the
		// folder.
		String format = itemName.substring(itemName.indexOf(".") + 1);
		String path = (format + "/" + itemName);
		File file = new File(DownLoadItem.rootPath + path);
		int progress = 0;
		if (file.exists()) {
			progress = (int) file.length();
		}

		float percent = 0;
		int size;
		Cursor cursor = DownLoadDatabase.getInstance().query("DownLoadTaskTable",
				new String[] { "size" }, "name=?",
				new String[] { itemName }, null, null);
		size = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();

		Log.e("DownLoadSchedulerSystem", itemName + " progress>>" + progress
				+ "   size>>" + size);
		// Returns 0 when the file is missing, no row has this name or the stored size is 0.
		// Otherwise 2,500,000 of 10,000,000 bytes gives 25.0.
		if (progress == 0 || size == 0)
			return 0;

		percent = progress * 1.0F / size * 100;
		Log.e("DownLoadSchedulerSystem", itemName + " progress>>" + percent);
		return percent;
	}
	
	public static int getState(String name,Context context){
		// Integer.MIN_VALUE means no row has this name; cancelTask() only compares against 2, so a
		// missing row counts as not finished.
		int result = Integer.MIN_VALUE;
		Cursor cursor = DownLoadDatabase.getInstance(context).query("DownLoadTaskTable",
						new String[] { "state"}, "name=?",
						new String[] { name }, null, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0){
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

	/**开始下载
	 */
	public final void startNext() {
		
		// Does nothing while a thread is alive; otherwise currentItem becomes the top-ranked task,
		// or null with no thread started when nothing is queued.
		if (downloadThread ==null||!downloadThread.isAlive()){
			currentItem =  nextItem();
			if (currentItem!=null){
				downloadThread = newThread();
				downloadThread.start();
			}
		}
	}

	/**停止当前
	 */
	public final void stopCurrent() {
		if (downloadThread !=null&&downloadThread.isAlive()){
			if (currentItem !=null){
				currentItem.cancel();
				currentItem = null;
			}
		}
	}

	/*
	 * 设置下载任务的 state
	 */
	public final  void setState(String name,int state){
		// States this class relies on: -2 is picked first by nextItem(), 4 after it, 3 marks a
		// cancelled task, and 2 is never overwritten by cancelTask().
		ContentValues newValues = new ContentValues();
		newValues.put("state", state);
		DownLoadDatabase.getInstance(this).update("DownLoadTaskTable",
				newValues,"name=?", new String[]{name});
		AppLog.log("DownLoadSchedulerSystem",name+">> state="+state);
	}
	
	/**
	 * @param size 文件大小
	 */
	public final void setSize(String name, long size) {
		// Rows are matched with each '+' turned into a space, unlike setState() and touchTime(),
		// which match the name as given.
		ContentValues newValues = new ContentValues();
		newValues.put("size", size);
		DownLoadDatabase.getInstance(this).update("DownLoadTaskTable", newValues, "name=?",
				new String[] { name.replace("+", " ") });
	}

	/**
	 * 唤醒锁
	 */
	void releaseWakeLock(){
		try{
			wakeLock.release();
		}catch(Exception e){
			
		}
	}
	
	public final void setStateExtra(String name, int state) {
		ContentValues newValues = new ContentValues();
		newValues.put("state_extr", state);
		DownLoadDatabase.getInstance(this).update("DownLoadTaskTable",
				newValues,"name=?", new String[]{name});
		AppLog.log("DownLoadSchedulerSystem",name+">> STATE_EXTR="+state);
	}
	
	public final void replaceItem(){
		// An IdleTask replaces the current item. It runs on a new thread when no thread is alive
		// or nothing is current; otherwise it is swapped in and the old item is then cancelled.
		if (downloadThread == null||!downloadThread.isAlive()||currentItem==null){
			currentItem = new IdleTask(this);
			downloadThread = newThread();
			downloadThread.start();
		}else{
			DownLoadItem temItem = currentItem ;
			currentItem = new IdleTask(this);
			temItem.cancel();
		}
	}
	

	final Thread newThread() {
		// Each call gives a new, unstarted thread; callers store it in downloadThread before
		// calling start().
		return new DownloadThread(this, "downloadThread");
	}
}
