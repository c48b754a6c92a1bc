/*
 * Checks under Robolectric that Home, and the Settings screen that Home starts on a first start,
 * each hold an AdView as the first child of their admob_layout.
 */
package com.talviren;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.talviren.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void homeAndSettingsPutTheirBannerIntoTheAdLayout() throws Exception {
		Activity home = Screens.home();
		Activity settings = Screens.next(home);
		for (Activity screen : new Activity[] { home, settings }) {
			LinearLayout ads = screen.findViewById(R.id.admob_layout);
			assertTrue(ads.getChildAt(0) instanceof AdView);
		}
	}
}
