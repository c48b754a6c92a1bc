package com.talviren;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talviren.android.Activity_Splash;
import com.talviren.bean.Populartag_bean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's screens as Android starts them under Robolectric, and taps through them. */
public class Screens {

	static PausedExecutorService tasks;

	/** Launches the splash, lets its 3 s pass and its loading run. */
	public static Activity_Splash launch() {
		tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		settle();
		return splash;
	}

	/** Runs the AsyncTasks and the main looper until neither has work left. */
	public static void settle() {
		do {
			shadowOf(getMainLooper()).idle();
		} while (tasks.runAll() > 0);
	}

	/** Opens the screen that was started last, from its intent, as Android does. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}

	/** The first start: splash, loading, then Home (which opens Settings on a first start). */
	public static <T extends Activity> T home() throws Exception {
		return next(launch());
	}

	public static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((Populartag_bean) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	public static void tapRow(ListView list, int row) {
		list.getAdapter().getView(row, null, list).performClick();
	}
}
