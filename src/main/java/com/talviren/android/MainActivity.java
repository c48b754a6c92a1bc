/*
 * Home screen that labels its entries in the saved language and starts the other screens. InitUI
 * binds the views, registers this class as click listener and reads PREF_SELECTED_LANG. onResume
 * reads the preference again, so the labels change after a visit to settings. onClick maps each
 * header image or row to one activity, and back asks for confirmation before the screen finishes.
 */
package com.talviren.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.constant.AdmobActivity;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.database.TalvirenDatabase;

public class MainActivity extends AdmobActivity implements OnClickListener
{
	ImageView img_history, img_settings;
	TextView txtHome, txt_histry, txt_poptag, txt_setting, txt_transtag;
	LinearLayout lay_ad, lay_populartags, lay_searchtags, lay_history,
			lay_settings;
	SharedPref pref;
	TalvirenDatabase database;
	ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InitUI();
		SetUp(lay_ad);
	}

	private void InitUI()
	{
		database = new TalvirenDatabase(getBaseContext());
		pref = new SharedPref(getBaseContext());
		lay_ad = findViewById(R.id.admob_layout);
		img_history = findViewById(R.id.image_header_history);
		img_settings = findViewById(R.id.image_header_settings);
		lay_populartags = findViewById(R.id.popular_tags);
		lay_searchtags = findViewById(R.id.search_popular_tags);
		lay_history = findViewById(R.id.history_tags);
		lay_settings = findViewById(R.id.settings_tags);
		txtHome = findViewById(R.id.text_header);
		txt_histry = findViewById(R.id.text_history_tags);
		txt_poptag = findViewById(R.id.text_tag);
		txt_setting = findViewById(R.id.text_settings_tags);
		txt_transtag = findViewById(R.id.text_search_tags);
		img_history.setOnClickListener(this);
		img_settings.setOnClickListener(this);
		lay_history.setOnClickListener(this);
		lay_populartags.setOnClickListener(this);
		lay_searchtags.setOnClickListener(this);
		lay_settings.setOnClickListener(this);
		int lng = pref.GetInt(Global.PREF_SELECTED_LANG);
		pd = new ProgressDialog(this);
		pd.setMessage("Loading..");
		pd.setCancelable(false);
		// no language chosen yet: default to the first and open settings
		if (lng == -1)
		{
			// Saving 0 first lets the onResume that follows this onCreate find a valid index and
			// fill the labels before a language is picked in settings.
			pref.SetInt(Global.PREF_SELECTED_LANG, 0);
			startActivity(new Intent(getBaseContext(), Activity_Settings.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
		else
		{
			SETMESSAGE(lng);
		}
	}

	private void SETMESSAGE(int lng)
	{
		txtHome.setText(Global.TXT_HOME[lng]);
		txt_histry.setText(Global.TXT_HISTORY_TAG[lng]);
		txt_poptag.setText(Global.TXT_POPULAR_TAG[lng]);
		txt_setting.setText(Global.TXT_SETTING[lng]);
		txt_transtag.setText(Global.TXT_SINGLE_WORD_TRNSLT[lng]);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		int lng = pref.GetInt(Global.PREF_SELECTED_LANG);
		// A value of -1 never reaches SETMESSAGE, where it would index outside the text arrays.
		if (lng != -1)
			SETMESSAGE(lng);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		// For history and for settings, the header image and the row open the same screen. Clicks
		// on other views are ignored.
		if (v == img_history || v == lay_history)
		{
			startActivity(new Intent(getBaseContext(), Activity_History.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
		else if (v == lay_populartags)
		{
			startActivity(new Intent(getBaseContext(),
					Activity_PopularTag.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
		else if (v == lay_searchtags)
		{
			startActivity(new Intent(getBaseContext(),
					Activity_SearchTag.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
		else if (v == img_settings || v == lay_settings)
		{
			startActivity(new Intent(getBaseContext(),
					Activity_Settings.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back does not call super, so nothing closes until Yes is chosen; No only dismisses the
		// dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Talviren");
		alertDialog.setMessage("Are you sure you want to Exit?");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// finish ends only this activity. The other screens reach it through
						// GoHome, which starts it with CLEAR_TASK, so it is usually the last one
						// in the task.
						finish();
						dialog.cancel();
					}
				});
		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				});
		alertDialog.show();
	}
}
