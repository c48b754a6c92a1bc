/*
 * Checks the splash's loading along the path that Screens.launch runs: a 3 s wait, then the queued
 * tasks. A first start fills the category, translate and tag-list tables from the assets and
 * starts Home. A second start finds the rows and starts Home without adding more. Without a
 * network, the splash still loads the assets after showing its toast.
 */
package com.talviren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.talviren.android.Activity_Splash;
import com.talviren.android.MainActivity;
import com.talviren.constant.Global;
import com.talviren.database.TalvirenDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartLoadsTheThreeAssetsThenOpensHome() throws Exception {
		Activity_Splash splash = Screens.launch();
		TalvirenDatabase db = new TalvirenDatabase(app);
		assertEquals(3, db.getAllRowsAsArrays(Global.TABLE_CATEGORY).size());
		assertEquals(6, db.getAllRowsAsArrays(Global.TABLE_TAGTRANSLATE).size());
		assertEquals(6, db.getAllRowsAsArrays(Global.TABLE_TAGLIST).size());
		// Row 6 is the sixth asset row, Sunset, and its column 9 holds "Sonnenuntergang".
		assertEquals("Sonnenuntergang", db.getRowAsArray(Global.TABLE_TAGLIST, 6).get(9));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// a second start finds the data and goes straight to Home
		splash = Screens.launch();
		// The count is still 3, so the second launch did not load the assets again.
		assertEquals(3, db.getAllRowsAsArrays(Global.TABLE_CATEGORY).size());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noNetworkOnAnEmptyDatabaseShowsTheToastAndStillLoadsTheAssets() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Utils.isNetworkAvailable return false.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity_Splash splash = Screens.launch();
		// This message has no trailing period, unlike the network toast that SearchTest expects.
		assertEquals("There is No Network Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(6, new TalvirenDatabase(app).getAllRowsAsArrays(Global.TABLE_TAGLIST).size());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
