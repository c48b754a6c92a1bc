/*
 * InitUI reads the tag name, row id and action from the intent, builds the language dialog, and
 * calls ShowDiffData, ShowHisData or ShowData to fill txt_data. Each of these turns database
 * columns into space-separated hashtags and passes them through GetNonrepeatedData to drop
 * repeated words. Choosing a language in the dialog reaches onCheckedChanged, which runs ShowData
 * again for the translation row only. The copy button and the external-app image both copy
 * whatever txt_data shows.
 */
package com.talviren.android;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.talviren.constant.AdmobActivity;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.constant.Utils;
import com.talviren.database.TalvirenDatabase;

import java.util.ArrayList;

/**
 * Shows a tag's hashtag text for copying. SELECTED_ACTION picks the source: SEARCH reads the tag
 * list row, HISTORY reads the history row, and any other value reads the translation table with a
 * language picker.
 */
public class Activity_ViewTag extends AdmobActivity implements OnClickListener,
		OnCheckedChangeListener
{
	SharedPref pref;
	/**
	 * lang is the preference index. act is SELECTED_ACTION, and it is 0 when the extra or the
	 * whole bundle is absent.
	 */
	int lang, act;
	ImageView img_back, img_home;
	Button btn_copy, btn_translate;
	LinearLayout lay_ad;
	TextView txt_data, txt_selected;
	TalvirenDatabase database;
	String name, id, tag_data;
	RadioGroup rg_language;
	Dialog dialog;
	ImageButton imgInsta;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_copytag);
		InitUI();
		SetUp(lay_ad);
	}

	private void InitUI()
	{
		database = new TalvirenDatabase(getBaseContext());
		pref = new SharedPref(getBaseContext());
		lay_ad = findViewById(R.id.admob_layout);
		imgInsta = findViewById(R.id.InstaImage);
		txt_selected = findViewById(R.id.text_header);
		txt_data = findViewById(R.id.text_searchresult);
		btn_translate = findViewById(R.id.button_translate);
		btn_copy = findViewById(R.id.button_copytext);
		img_back = findViewById(R.id.image_header_history);
		img_home = findViewById(R.id.image_header_settings);
		imgInsta.setOnClickListener(this);
		img_home.setOnClickListener(this);
		img_back.setOnClickListener(this);
		btn_copy.setOnClickListener(this);
		btn_translate.setOnClickListener(this);
		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			name = b.getString(Global.SELECTED_TAG_NAME);
			id = b.getString(Global.SELECTED_TAG_ID);
			act=b.getInt(Global.SELECTED_ACTION);
		}
		lang = pref.GetInt(Global.PREF_SELECTED_LANG);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_language);
		rg_language = dialog.findViewById(R.id.radioGroup_language);
		rg_language.setOnCheckedChangeListener(this);
		((RadioButton) rg_language.getChildAt(lang)).setChecked(true);
		if(act==Global.SEARCH){
			btn_translate.setVisibility(View.GONE);
			ShowDiffData(lang);
		}else if(act==Global.HISTORY){
			btn_translate.setVisibility(View.GONE);
			ShowHisData(lang);
		}else{
			btn_translate.setVisibility(View.VISIBLE);
			ShowData(lang, 0);			
		}		
		SETMESSAGE(lang);
	}

	private void SETMESSAGE(int lng)
	{
		btn_translate.setText(Global.TXT_TRANS[lng]);
		btn_copy.setText(Global.TXT_COPY_TAG[lng]);
	}

	private void ShowHisData(int lng){
		ArrayList<Object> namedata = database.getRowAsArray(
				Global.TABLE_TAGHISTORY, Long.parseLong(id));
		// In the history row, column lng+3 is the heading for the selected language; for example,
		// index 1 reads column 4.
		txt_selected.setText(namedata.get(lng + 3).toString());
		String dt="#"+namedata.get(3).toString().replace(" ", "");
		// Column 3 seeds dt so the text has no leading space, and the loop adds columns 4 up to
		// ROW_HISTORY.length-2. Each word loses its spaces, so "new york" becomes #newyork.
		for (int i = 4; i < Global.ROW_HISTORY.length-1; i++)
		{
			String hash_tag="#"+namedata.get(i).toString().replace(" ", "");
			dt = dt+" "+hash_tag;
		}
		dt=GetNonrepeatedData(dt);
		// The fixed trailing tag is added after deduplication, so it always ends the text even if
		// a column held the same word.
		txt_data.setText(dt+" "+"#Talviren");
	}

	private void ShowDiffData(int lng){		
		ArrayList<Object> namedata = database.getRowAsArray(
				Global.TABLE_TAGLIST, Long.parseLong(id));
		// In the tag list row, column lng+1 is the name in the selected language, the same column
		// Activity_Tags shows.
		txt_selected.setText(namedata.get(lng + 1).toString());	
		String tag="";
		// Columns 1 through 25 each become one hashtag with a leading space. Unlike ShowHisData,
		// the fixed tag is added before deduplication.
		for (int i = 1; i < 26; i++)
		{
			String dt=" #"+namedata.get(i).toString().replace(" ", "");
			tag=tag+dt;
		}
		tag=tag+" #Talviren";
		tag=GetNonrepeatedData(tag);
		txt_data.setText(tag);
	}

	private void ShowData(int lng,int which)
	{
		Log.d("show data", " : "+lng+" : "+which);
		// which is 0 when called from InitUI, which also sets the heading. It is 1 when called
		// from the language dialog, which keeps the heading and swaps only the translated text.
		if(which==0){
			ArrayList<Object> namedata = database.getRowAsArray(
					Global.TABLE_TAGLIST, Long.parseLong(id));
			Log.d("show namedata", " : "+namedata.toString());
			txt_selected.setText(namedata.get(lng + 1).toString());			
		}
		ArrayList<ArrayList<Object>> data = database.getSearchAsArrays(
				Global.TABLE_TAGTRANSLATE, Global.ROW_TAG_ID + " ='" + id
						+ "'", null, 0);
		Log.d(name+" data ", " : "+data.toString());
		// If there is no translation row, txt_data is left unchanged. Column lng+2 holds the tag
		// text for that language; for example, index 0 reads column 2.
		if(data.size()!=0){
			ArrayList<Object> row = data.get(0);
			tag_data = row.get(lng + 2).toString();		
			tag_data=GetNonrepeatedData(tag_data);
			txt_data.setText(tag_data);
		}
	}

	public String GetNonrepeatedData(String data){
		// Keeps the first occurrence of each exact word in order, so "#a #b #a" becomes "#a #b "
		// and "#A" and "#a" both stay. The result always ends in a space. A leading space gives
		// one empty first word, so ShowDiffData's text still starts with a space.
		String[] words=data.split(" ");
		ArrayList<String> orig_data=new ArrayList<String>();
		for (int i = 0; i <words.length; i++)
		{
			if(orig_data.contains(words[i])){

			}else{
				orig_data.add(words[i]);
			}
		}
		String listString ="";
		for (String s : orig_data)
		{
			listString += s + " ";
		}			
		System.out.println(listString);		
		return listString;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Only the button labels follow a language change on resume; the tag text stays as it was
		// loaded in onCreate.
		int lng = pref.GetInt(Global.PREF_SELECTED_LANG);
		SETMESSAGE(lng);
	}

	@Override
	public void onClick(View v)
	{
		if (v == btn_copy)
		{
			// Empty text is not copied, so the clipboard keeps its earlier content.
			if (txt_data.getText().toString().length() != 0)
			{
				Utils.CopyText(getBaseContext(), txt_data.getText().toString());
			}
		}
		else if (v == btn_translate)
		{
			dialog.show();
		}
		else if (v == img_back)
		{
			onBackPressed();
		}
		else if (v == img_home)
		{
			GoHome();
		}else if(v==imgInsta){
			// Copies before launching so the text is ready to paste in the other app.
			if (txt_data.getText().toString().length() != 0)
			{
				Utils.CopyText(getBaseContext(), txt_data.getText().toString());
			}

			try{
				// When that package is absent, the launch intent is null and the next line throws,
				// which sends control to the catch.
				Intent in =getPackageManager().getLaunchIntentForPackage("com.instagram.android");
				in.setComponent(new ComponentName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity"));
				in.setData(Uri.parse("http://instagram.com/"));
				startActivity(in);
			}catch(Exception e){
				// Instagram app missing: open the site in a browser
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://instagram.com/")));
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int selId)
	{
		View radioButton = rg_language.findViewById(selId);
		// The button's position in the group, not its view id, is passed as the language index.
		int idx = rg_language.indexOfChild(radioButton);
		dialog.dismiss();
		ShowData(idx,1);
	}

	private void GoHome()
	{		
		Intent i = new Intent(getBaseContext(), MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
}
