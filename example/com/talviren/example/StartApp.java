package com.talviren.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talviren.Screens;
import com.talviren.constant.Global;
import com.talviren.stubs.TranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: the translation service's stand-in comes up on
 * 127.0.0.1 with Global.URL pointed at it, then Activity_Splash launches as Android would, waits
 * its 3 s, loads its data, and each screen that it starts opens in turn; each one's texts are
 * printed. Not part of the test run (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		TranslateServer server = new TranslateServer(0);
		Global.URL = server.url();
		Activity screen = Screens.launch();
		while (shadowOf(screen).peekNextStartedActivity() != null) {
			screen = Screens.next(screen);
			System.out.println("== " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
		}
		server.stop();
	}

	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
