/*
 * Drives Home under Robolectric after a first start. It checks that the language pref is stored as
 * 0 and that Settings is started, then that each tappable entry starts its expected screen. It
 * also checks that back shows an exit dialog whose No keeps Home open and whose Yes finishes it.
 */
package com.talviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.talviren.android.Activity_History;
import com.talviren.android.Activity_PopularTag;
import com.talviren.android.Activity_SearchTag;
import com.talviren.android.Activity_Settings;
import com.talviren.android.MainActivity;
import com.talviren.android.R;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void firstStartStoresEnglishOpensSettingsAndEachEntryOpensItsScreen() throws Exception {
		MainActivity home = Screens.home();
		// On a fresh store GetInt would give -1, so 0 shows that a language was stored on the
		// first start.
		assertEquals(0, new SharedPref(home).GetInt(Global.PREF_SELECTED_LANG));
		// getNextStartedActivity pops the intent, so each check in the loop below sees only the
		// screen that its own tap started.
		assertEquals(Activity_Settings.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals("History Tags", ((TextView) home.findViewById(R.id.text_history_tags)).getText());

		int[] taps = { R.id.popular_tags, R.id.search_popular_tags, R.id.history_tags,
				R.id.settings_tags, R.id.image_header_history, R.id.image_header_settings };
		Class<?>[] opens = { Activity_PopularTag.class, Activity_SearchTag.class,
				Activity_History.class, Activity_Settings.class, Activity_History.class,
				Activity_Settings.class };
		// taps and opens are paired by index; the two header images repeat the History and
		// Settings entries.
		for (int i = 0; i < taps.length; i++) {
			home.findViewById(taps[i]).performClick();
			assertEquals(opens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backAsksBeforeExitNoStaysYesFinishes() throws Exception {
		MainActivity home = Screens.home();
		home.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to Exit?", shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// settle runs the looper work that the click queued before isFinishing is read.
		Screens.settle();
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle();
		assertTrue(home.isFinishing());
	}
}
