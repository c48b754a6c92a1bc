/*
 * Shows the settings screen, where the user picks the interface language and opens the About and
 * Help pages. The spinner position is saved as the selected-language preference, and SETMESSAGE
 * relabels the screen with that position as an index into the Global text arrays. Other screens
 * read the same preference.
 */
package com.talviren.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talviren.constant.AdmobActivity;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;

public class Activity_Settings extends AdmobActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener{
	Spinner spn_language;
	LinearLayout lay_ad;
	Button btnContact,btnHelp;
	SharedPref pref;
	int lang;
	TextView txtHeader;
	ImageView img_back;
	TextView txtPlease;
	ImageView img_home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		InitUI();
		SetUp(lay_ad);
	}

	private void InitUI() {
		pref = new SharedPref(getBaseContext());
		lay_ad = findViewById(R.id.admob_layout);
		spn_language = findViewById(R.id.spinner_lang);
		spn_language.setOnItemSelectedListener(this);
		txtHeader = findViewById(R.id.text_header);
		txtPlease = findViewById(R.id.text_please);
		btnContact = findViewById(R.id.setting_contact);
		btnHelp = findViewById(R.id.setting_help);
		img_back=findViewById(R.id.image_header_history);
		img_home = findViewById(R.id.image_header_settings);
		
		img_home.setOnClickListener(this);
		img_back.setOnClickListener(this);
		btnContact.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
		lang = pref.GetInt(Global.PREF_SELECTED_LANG);
		// The saved preference is used directly as the spinner position, so the spinner entries
		// must follow the order of the Global text arrays.
		spn_language.setSelection(lang, true);
		SETMESSAGE(lang);
	}

	private void SETMESSAGE(int lng) {
		btnContact.setText(Global.TXT_ABOUT_TAG[lng]);
		btnHelp.setText(Global.TXT_HELP[lng]);
		txtHeader.setText(Global.TXT_SETTING[lng]);
		txtPlease.setText(Global.TXT_PLEASE_TAG[lng]);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View v, int pos, long id) {
		Toast.makeText(adapter.getContext(), adapter.getItemAtPosition(pos).toString() +" language selected.", Toast.LENGTH_SHORT).show();
		// Persists the position immediately, so screens opened later use the new language.
		pref.SetInt(Global.PREF_SELECTED_LANG, pos);
		// Relabels this screen at once instead of waiting for it to be reopened.
		SETMESSAGE(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapter) {
		
	}

	@Override
	public void onClick(View v) {
		if(v == btnContact){
			startActivity(new Intent(getBaseContext(), Activity_About.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		else if(v == btnHelp){
			// Opens the help page in whatever app handles ACTION_VIEW for the URL.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.app-host.example/help.php"));
			startActivity(browserIntent);
		} else if (v == img_back) {
			onBackPressed();
		}else if (v == img_home) {
			onBackPressed();
		}
	}

}
