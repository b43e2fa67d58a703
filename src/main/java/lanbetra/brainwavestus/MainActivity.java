/*
 * Runs the player's home screen. It restores the last task name from the "musicName" preferences.
 * It shows that task's icon, category, name and brain-state text, and it starts or resumes a
 * MusicPlayer when the play check box is ticked. Task details come from the DownLoadTaskTable
 * "parent" column, an icon asset and an XML description asset chosen by that parent. The
 * playTaskName and mediaPlayer fields are shared state that playPendingTask, togglePlay and
 * onCreate replace together, and savePlayTask writes the name back from finish and onStop.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Xml;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import player.MusicPlayer;
import display.BasicDisplay;
import display.SetVolumDialog;
import display.XlargerSetVolum;
import data.DownLoadDatabase;
import data.MusicLibrary;
import library.MusicTaskManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Timer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends Activity
{
	CheckBox playCheckBox;
	Button stopButton;
	TextView nameText;
	TextView categoryText;
	TextView brainStateText;
	/**
	 * Length reported by the prepared player, set as the seek bar maximum so bar positions and
	 * player positions use one scale.
	 */
	int duration;
	/**
	 * Position passed to seekTo when a stopped player is prepared again; playPendingTask resets it
	 * to 0 when it switches task.
	 */
	int seekPosition;
	Timer updateTimer;
	/**
	 * Task key without the ".music" suffix; the media file name and the database lookups append
	 * that suffix to it.
	 */
	String playTaskName;
	MusicPlayer mediaPlayer;
	MusicController musicController;
	/**
	 * Time in milliseconds of the last finish call that only showed the exit toast; -1 puts the
	 * first press outside the 3000 ms window.
	 */
	long lastBackPressTime = -1;
	PowerManager.WakeLock wakeLock;
	BasicDisplay display;
	SeekBar seekBar;
	TextView leftTimeText;
	TextView rightTimeText;

	// Plays a task handed over through the "PlayTask" preferences, if any.
	final void playPendingTask()
	{
		SharedPreferences preferences = getSharedPreferences("PlayTask", Context.MODE_PRIVATE);
		String taskName = preferences.getString("playTaskName", "");
		// The key is removed before use, so a handed-over task is taken once even if this method
		// runs again.
		preferences.edit().remove("playTaskName").commit();
		if (!taskName.equals(""))
		{
			// A new player is built only for a task whose library state is 2, or for "calm_down";
			// for any other task the current player and name stay, and only the display refresh
			// and check box steps run.
			if (MusicLibrary.getState(taskName + ".music") == 2 || "calm_down".equals(taskName))
			{
				playTaskName = taskName;
				mediaPlayer = new MusicPlayer(playTaskName + ".music");
				seekPosition = 0;
			}
			AppLog.log("MainActivity", "playTaskIntent=" + taskName);
			try
			{
				// Display errors are swallowed so a broken description asset cannot stop the check
				// box step below.
				updateTaskDisplay();
			} catch (Exception ex)
			{
			}
			// setChecked only notifies PlayCheckListener when the state changes, so an already
			// ticked box is left as it is.
			if (!playCheckBox.isChecked())
				playCheckBox.setChecked(true);
		}
	}

	// Closes the activity without the exit confirmation.
	final void finishDirectly()
	{
		super.finish();
	}

	private void savePlayTask()
	{
		// Written under the same file and key that onCreate reads back; commit writes
		// synchronously.
		getSharedPreferences("musicName", Context.MODE_PRIVATE).edit().putString("playTaskName", playTaskName)
				.commit();
	}

	final void updateTaskDisplay() throws IOException, XmlPullParserException
	{
		AppLog.log("MainActivity", "playTaskName>>" + playTaskName);
		// The label "Calm Down" is rewritten to the key "calm_down" in the field itself, so the
		// queries below and later saves use the key form.
		if (playTaskName.equals("Calm Down"))
			playTaskName = "calm_down";
		ImageView playIconImg = (ImageView) findViewById(R.id.frame_play_icon);
		// The task's parent column names the icon asset "icon/<parent>.icon".
		Cursor c = DownLoadDatabase.getInstance().query("DownLoadTaskTable", new String[] { "parent" },
				"name=?", new String[] { playTaskName + ".music" }, null, null);
		// A name with no row leaves the display as it is. playPendingTask and togglePlay catch any
		// exception from this method.
		if (!c.moveToFirst()) { c.close(); return; }
		String parent = c.getString(0);
		c.close();
		// A missing or unreadable icon asset is only logged, so the texts below still update.
		try
		{
			InputStream in = getAssets().open("icon/" + parent + ".icon");
			Bitmap playIconImage = BitmapFactory.decodeStream(in);
			playIconImg.setImageBitmap(playIconImage);
			in.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		TextView categoryText = (TextView) findViewById(R.id.category_text);
		String nameTe = "";
		String brainStateTe = "";
		// The same lookup runs again, and its parent value picks the description asset; an empty
		// result returns with the name and brain-state texts unchanged.
		Cursor categoryCursor = DownLoadDatabase.getInstance(this).query("DownLoadTaskTable",
				new String[] { "parent" }, "name=?", new String[] { playTaskName + ".music" }, null, null);
		if (categoryCursor == null || categoryCursor.getCount() <= 0)
			return;
		categoryCursor.moveToFirst();
		String category = categoryCursor.getString(0);
		categoryCursor.close();
		XmlPullParser parser = Xml.newPullParser();
		// Spaces become '+' in the asset name, e.g. a parent "Deep Sleep" opens
		// "des/Deep+Sleep.des".
		InputStream in = getAssets().open("des/" + category.replace(" ", "+") + ".des");
		parser.setInput(in, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (XmlPullParser.START_TAG == eventType)
			{
				String tag = parser.getName();
				// Scanning starts at the first tag containing "-default" or "-" plus the current
				// locale, e.g. "-en_US"; the inner loop then reads on through the same parser
				// until a matching task tag or the end of the document.
				if (tag.contains("-default") || tag.contains("-" + Locale.getDefault().toString()))
				{
					while (eventType != XmlPullParser.END_DOCUMENT)
					{
						if (XmlPullParser.START_TAG == eventType)
						{
							tag = parser.getName();
							// The category text is set at once, while name and brainstate values
							// are only remembered. A task tag that matches therefore shows the
							// name and brain state read last before it.
							if (tag.equals("category"))
							{
								categoryText.setText(parser.nextText());
							} else if (tag.equals("name"))
							{
								nameTe = parser.nextText();
							} else if (tag.equals("brainstate"))
							{
								brainStateTe = parser.nextText();
							} else if (tag.equals("task"))
							{
								if (parser.nextText().equals(playTaskName))
								{
									in.close();
									nameText.setText(nameTe);
									brainStateText.setText(brainStateTe);
									return;
								}
							}
						}
						eventType = parser.next();
					}
				}
			}
			eventType = parser.next();
		}
		// With no matching task, the last name and brain state read are shown, or empty strings if
		// none were read.
		in.close();
		nameText.setText(nameTe);
		brainStateText.setText(brainStateTe);
	}

	private boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		try
		{
			// A null active network info throws here and counts as not connected.
			isConnected = cm.getActiveNetworkInfo().isConnected();
		} catch (Exception ex)
		{
		}
		return isConnected;
	}

	private static boolean isSdCardMounted()
	{
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}

	final void togglePlay()
	{
		// isExist is false only for "calm_down" when its library state is not 2; any other task
		// name passes this check.
		boolean isExist = playTaskName.equals("calm_down")
				&& MusicLibrary.getState(playTaskName + ".music") != 2 ? false : true;
		if (!isExist)
		{
			Toast.makeText(this, R.string.default_disable_message, Toast.LENGTH_LONG).show();
			MusicTaskManager.stopTask("calm_down.music", MainActivity.this);
			playCheckBox.setChecked(false);
			return;
		}
		// Build.VERSION.SDK holds the API level as a string; below level 8 a broadcast carries a
		// stop-all-downloading command before playback starts.
		if (Integer.parseInt(Build.VERSION.SDK) < 8)
		{
			Intent it = new Intent("ACT_SCHEDULER_DOWNLAOD");
			it.putExtra("command", "command_stop_all_downloading");
			it.putExtra("command_stop_all_downloading", "停止下载进程");
			sendBroadcast(it);
		}
		// A stopped player is prepared fresh, given the completion listener and resumed at
		// seekPosition, while a paused one only restarts.
		if (mediaPlayer.isStopped())
		{
			if (mediaPlayer.prepare(this))
			{
				duration = mediaPlayer.getPlayer().getDuration();
				seekBar.setMax(duration);
				mediaPlayer.getPlayer().setOnCompletionListener(new CompletionListener(this));
				mediaPlayer.getPlayer().seekTo(seekPosition);
				mediaPlayer.getPlayer().start();
			} else
			{
				// When preparing fails, the task falls back to "calm_down" and is saved, the box
				// is unticked and an error dialog is shown.
				playTaskName = "calm_down";
				mediaPlayer = new MusicPlayer(playTaskName + ".music");
				savePlayTask();
				try
				{
					updateTaskDisplay();
				} catch (Exception ex)
				{
				}
				playCheckBox.setChecked(false);
				new AlertDialog.Builder(this).setTitle(R.string.file_error)
						.setMessage(R.string.file_error_messeger).setNegativeButton(R.string.ok, null)
						.show();
				return;
			}
		} else
		{
			mediaPlayer.getPlayer().start();
		}
		// Runs after start on every toggle, so a change in the controller's looping mode applies
		// from the next play. Looping swaps the completion listener for LoopCompletionListener.
		if (musicController.isLooping())
		{
			mediaPlayer.getPlayer().setLooping(true);
			mediaPlayer.getPlayer().setOnCompletionListener(new LoopCompletionListener(this));
		} else
		{
			mediaPlayer.getPlayer().setLooping(false);
			mediaPlayer.getPlayer().setOnErrorListener(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The display helper is made only once and decides which layout is used.
		if (display == null)
			display = new BasicDisplay(this);

		// The database singleton is created with this context before any query. The scheduler
		// service gets a Handler made on the main thread before the service starts.
		DownLoadDatabase.getInstance(this);
		DownLoadSchedulerSystem.uiHandler = new Handler();
		startService(new Intent(this, DownLoadSchedulerSystem.class));
		if (display.isXLargerScreen())
			setContentView(R.layout.tb_main);
		else
			setContentView(R.layout.main);
		stopButton = (Button) findViewById(R.id.home_stop_button);
		playCheckBox = (CheckBox) findViewById(R.id.home_play_check);
		nameText = (TextView) findViewById(R.id.name);
		categoryText = (TextView) findViewById(R.id.category_text);
		brainStateText = (TextView) findViewById(R.id.brainstate_text);
		stopButton.setOnClickListener(new StopClickListener(this));
		playCheckBox.setOnCheckedChangeListener(new PlayCheckListener(this));
		// Falls back to "calm_down" when nothing has been saved yet.
		playTaskName = getSharedPreferences("musicName", Context.MODE_PRIVATE).getString("playTaskName",
				"calm_down");
		mediaPlayer = new MusicPlayer(playTaskName + ".music");
		try
		{
			updateTaskDisplay();
		} catch (XmlPullParserException e1)
		{
			e1.printStackTrace();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		Button libraryButton = (Button) findViewById(R.id.library);
		Button storeButton = (Button) findViewById(R.id.store);
		Button infoButton = (Button) findViewById(R.id.info);
		libraryButton.setOnClickListener(new LibraryClickListener(this));
		storeButton.setOnClickListener(new StoreClickListener(this));
		infoButton.setOnClickListener(new InfoClickListener(this));
		// The seek bar, time texts and timer are set up only once; the timer first fires after 10
		// ms and then every 1000 ms.
		if (seekBar == null)
		{
			seekBar = (SeekBar) findViewById(R.id.home_seekbar_music);
			float density = getResources().getDisplayMetrics().density;
			// 8 dp turned into pixels and rounded, e.g. at density 2.0 it gives 8*2+0.5 = 16.5,
			// cast to 16.
			seekBar.setThumbOffset((int) (8.0f * density + 0.5));
			leftTimeText = (TextView) findViewById(R.id.left);
			rightTimeText = (TextView) findViewById(R.id.right);
			updateTimer = new Timer("updateTimer");
			updateTimer.schedule(new UpdateTimerTask(this), 10, 1000);
		}
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		if(display.isXLargerScreen())
		 new XlargerSetVolum(this);
		 else
		new SetVolumDialog(this);
		musicController = new MusicController(this);
		try
		{
			// A partial wake lock keeps the CPU running with the screen off; onDestroy releases
			// it, and a failure here is ignored.
			PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "XYTEST");
			wakeLock.acquire();
		} catch (Exception ex)
		{
		}
		// DelayedInitTask runs one second after creation.
		new Handler().postDelayed(new DelayedInitTask(this), 1000);
	}

	/**
	 * Leaves without the confirmation in finish: it releases a running player, unbinds
	 * MusicTaskManager and calls super.finish.
	 */
	public final void exit()
	{
		if (!mediaPlayer.isStopped())
			mediaPlayer.release(this);
		MusicTaskManager.unbind(this);
		super.finish();
	}

	@Override
	public void finish()
	{
		// Saved before any check, so the name is kept even when the close is refused below.
		savePlayTask();
		if (isNetworkConnected())
		{
			// Rows with state -2 or 4 are counted; while online, any such row opens the exit
			// dialog instead of closing.
			String where = "state=? or state=?";
			String[] selectionArgs = new String[] { "-2", "4" };
			Cursor cursor = DownLoadDatabase.getInstance(this).query("DownLoadTaskTable",
					new String[] { "name" }, where, selectionArgs, null, null);
			int downloadTaskEndSize = cursor.getCount();
			AppLog.log("MainActivity", " downloadTaskEnd size=" + downloadTaskEndSize);
			cursor.close();
			if (downloadTaskEndSize > 0)
			{
				AlertDialog.Builder ad = new AlertDialog.Builder(this);
				ad.setTitle(R.string.exit_title).setMessage(R.string.exit_messege)
						.setPositiveButton(R.string.exit_button_yes, new ExitYesListener(this))
						.setNegativeButton(R.string.exit_button_no, new ExitNoListener(this));
				ad.show();
				return;
			}
		}
		// Two calls within 3000 ms close the app. For example, a first call at 10000 stores 10000,
		// and a second at 11500 gives 1500 < 3000, so MusicTaskManager is released and the
		// activity finishes.
		if (System.currentTimeMillis() - lastBackPressTime < 3000)
		{
			MusicTaskManager.release(this);
			super.finish();
		} else
		{
			Toast.makeText(this, R.string.finish_massege, Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onDestroy()
	{
		try
		{
			// Any failure, including no lock having been made in onCreate, is ignored.
			wakeLock.release();
		} catch (Exception ex)
		{
		}
		
		if (updateTimer != null)
		{
			updateTimer.cancel();
		}
		super.onDestroy();
		// Ends the whole process after the activity is torn down.
		System.exit(0);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (isSdCardMounted())
		{
			// StartupTask runs 150 ms after start, and only when external storage is mounted.
			new Handler().postDelayed(new StartupTask(this), 150);
		}
	}

	@Override
	protected void onStop()
	{
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		AppLog.log("MainActivity", "isScreenOn=" + pm.isScreenOn());
		// Cleanup runs only while the screen is on, so a stop caused by turning the screen off
		// leaves playback alone. With the screen on, it stops looping, unticks the box, releases a
		// running player and saves the task.
		if (pm.isScreenOn())
		{
			AppLog.log("MainActivity","onStop");
			// Without mounted storage the cleanup is skipped entirely.
			if (!isSdCardMounted())
			{
				super.onStop();
				return;
			}
			if (musicController.isLooping())
				musicController.stop();
			playCheckBox.setChecked(false);
			if (!mediaPlayer.isStopped())
				mediaPlayer.release(this);
			savePlayTask();
		}
		super.onStop();
	}
}
