/*
 * Follows Settings and About after a first start. Choosing a language in the spinner stores its
 * index, shows a toast and relabels Settings, About and a newly started Home. Each of About's two
 * header images closes it, and one of them also starts Home on a cleared task. Help opens the help
 * page in a browser.
 */
package com.talviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.talviren.android.Activity_About;
import com.talviren.android.Activity_Settings;
import com.talviren.android.MainActivity;
import com.talviren.android.R;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void aChosenLanguageIsStoredAndLabelsSettingsAboutAndHome() throws Exception {
		Activity_Settings settings = Screens.next(Screens.home());
		((Spinner) settings.findViewById(R.id.spinner_lang)).setSelection(8);
		// The spinner reports a selection through the looper, so settle lets the listener run.
		Screens.settle();
		assertEquals(8, new SharedPref(settings).GetInt(Global.PREF_SELECTED_LANG));
		assertEquals("German language selected.", ShadowToast.getTextOfLatestToast());
		assertEquals("Einstellungen", ((TextView) settings.findViewById(R.id.text_header)).getText());

		settings.findViewById(R.id.setting_contact).performClick();
		Activity_About about = Screens.next(settings);
		assertEquals("Über Talviren", ((TextView) about.findViewById(R.id.text_header)).getText());
		about.findViewById(R.id.image_header_settings).performClick();
		assertTrue(about.isFinishing());
		// peek leaves the intent in place, so Screens.next can pop it and build Home from it.
		Intent home = shadowOf(about).peekNextStartedActivity();
		// NEW_TASK together with CLEAR_TASK drops the earlier screens, so Home becomes the only
		// one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
		MainActivity main = Screens.next(about);
		assertEquals("Verlauf", ((TextView) main.findViewById(R.id.text_history_tags)).getText());
	}

	@Test
	public void aboutBackClosesItAndHelpOpensTheBrowserAtTheHelpPage() throws Exception {
		Activity_Settings settings = Screens.next(Screens.home());
		settings.findViewById(R.id.setting_contact).performClick();
		Activity_About about = Screens.next(settings);
		// Here the image in the history position closes About.
		about.findViewById(R.id.image_header_history).performClick();
		assertTrue(about.isFinishing());

		settings.findViewById(R.id.setting_help).performClick();
		Intent help = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://www.app-host.example/help.php", help.getDataString());
	}
}
