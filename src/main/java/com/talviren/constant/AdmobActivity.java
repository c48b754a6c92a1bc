package com.talviren.constant;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The base of every screen but the splash: SetUp puts a banner ad into the screen's ad layout.
 */
public class AdmobActivity extends Activity {

	// AdMob's banner test unit
	static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

	public void SetUp(LinearLayout layout) {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
