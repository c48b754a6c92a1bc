/*
 * Lists the tags of one category from the tag list table and filters them as the user types.
 * onCreate and every onResume run InitUI. InitUI binds the views, reads the language index from
 * preferences, takes the category from the intent extras and fills tag_bean_data through
 * SetOrigData. The text watcher swaps the list adapter: an empty query shows the full list, and
 * any other text goes to Search, which builds temp_tag_bean_data from tag_bean_data. lang holds
 * the preference index plus one, so SetOrigData must run after that increment.
 */
package com.talviren.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talviren.adapter.Populartag_adapter;
import com.talviren.bean.Populartag_bean;
import com.talviren.constant.AdmobActivity;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.database.TalvirenDatabase;

import java.util.ArrayList;
import java.util.List;

public class Activity_Tags extends AdmobActivity implements OnClickListener{
	SharedPref pref;
	int lang;
	ImageView img_back,img_home;
	LinearLayout lay_ad;
	ListView list_tags;
	TextView txtHead;
	TalvirenDatabase database;
	Populartag_bean tag_bean;
	Populartag_adapter tag_adapter;
	/**
	 * Full list for the current category. Search only reads it, so the unfiltered list can be
	 * shown again when the query is cleared.
	 */
	List<Populartag_bean> tag_bean_data=new ArrayList<Populartag_bean>();
	/**
	 * Holds the current search hits. It is cleared and refilled on each non-empty query and is the
	 * adapter's list while a filter is active.
	 */
	List<Populartag_bean> temp_tag_bean_data=new ArrayList<Populartag_bean>();
	EditText edit_only_cat;
	RelativeLayout search_lay;
	String category;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super .onCreate(savedInstanceState);
		setContentView(R.layout.activity_populartag);		
		InitUI();		
		SetUp(lay_ad);	}

	private void InitUI(){
		lay_ad=findViewById(R.id.admob_layout);
		list_tags=findViewById(R.id.list_tags);
		img_back=findViewById(R.id.image_header_history);
		txtHead=findViewById(R.id.text_header);
		img_home=findViewById(R.id.image_header_settings);
		edit_only_cat=findViewById(R.id.no_edit_search_cat);
		search_lay=findViewById(R.id.search_layout);		
		search_lay.setVisibility(View.GONE);
		edit_only_cat.setVisibility(View.VISIBLE);
		img_back.setOnClickListener(this);
		img_home.setOnClickListener(this);
		// SETMESSAGE replaces this fixed hint a few lines below with the text for the selected
		// language.
		edit_only_cat.setHint("Search Tag");
		// Resets the query so the list that SetOrigData shows below starts unfiltered.
		edit_only_cat.setText("");		
		// InitUI runs again on every resume; the helper opened first is kept until onDestroy.
		if(database==null)
			database=new TalvirenDatabase(getBaseContext());
		pref=new SharedPref(getBaseContext());
		lang=pref.GetInt(Global.PREF_SELECTED_LANG);	
		SETMESSAGE(lang);
		// row column index of the name in the selected language
		lang=lang+1;
		Bundle b = getIntent().getExtras();
		if(b!=null)
		{
			// This is the value matched against ROW_TAG_CAT. Without extras, category keeps its
			// earlier value, which is null on the first pass.
			category =b.getString(Global.SELECTED_TAG_ID);

		}		
		SetOrigData();
		edit_only_cat.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				if(s.length()==0){
					tag_adapter=new Populartag_adapter(Activity_Tags.this, tag_bean_data);
					list_tags.setAdapter(tag_adapter);
				}else{
					Search(s);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after)
			{

			}
			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});	
	}

	private void SETMESSAGE(int lng) {
		edit_only_cat.setHint(Global.TXT_SEARCH_TAG[lng]);
		txtHead.setText(Global.TXT_POPULAR_TAG[lng]);		
	}

	private void SetOrigData(){
		// Selects the rows whose category column equals category. Each row comes back as a list of
		// column values.
		ArrayList<ArrayList<Object>> data = database.getSearchAsArrays(Global.TABLE_TAGLIST, Global.ROW_TAG_CAT+"='"+category+"'",
				null, 0);
		Log.d("table list data", ":: "+data.toString());
		tag_bean_data.clear();
		for (int i = 0; i < data.size(); i++){
			ArrayList<Object> row = data.get(i);
			tag_bean=new Populartag_bean();
			// Column 0 is the id, and column lang holds the name in the chosen language. With
			// preference index 1, lang is 2, so the name comes from column 2 and the button text
			// from TXT_VIEW[1].
			tag_bean.setId(row.get(0).toString());
			tag_bean.setName(row.get(lang).toString());
			tag_bean.setBtn_txt(Global.TXT_VIEW[lang-1]);
			tag_bean.setAction(Global.TAGS);
			tag_bean_data.add(tag_bean);
		}	
		tag_adapter=new Populartag_adapter(Activity_Tags.this, tag_bean_data);
		list_tags.setAdapter(tag_adapter);
	}

	protected void Search(CharSequence s) {
		temp_tag_bean_data.clear();		
		for (int i = 0; i < tag_bean_data.size(); i++)
		{
			String cat=tag_bean_data.get(i).getName();
			// Case-insensitive prefix match: the query "ca" keeps "Cat" and "camera" but not
			// "Scan".
			if(cat.toLowerCase().startsWith(String.valueOf(s).toLowerCase())){
				temp_tag_bean_data.add(tag_bean_data.get(i));
			}
		}
		// A new adapter on each keystroke points the list at temp_tag_bean_data. When nothing
		// matches, the list is shown empty.
		tag_adapter=new Populartag_adapter(Activity_Tags.this, temp_tag_bean_data);
		list_tags.setAdapter(tag_adapter);
	}

	@Override
	public void onResume(){
		super .onResume();
		// Running InitUI again reloads the rows and re-reads the language, so a language chosen on
		// another screen takes effect when the user returns here.
		InitUI();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		database.CloseDB();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}

	@Override
	public void onClick(View v) {
		if(v==img_back){
			onBackPressed();
		}else if(v==img_home){
			GoHome();
		}
	}

	private void GoHome() {
		Intent i=new Intent(getBaseContext(), MainActivity.class);
		// NEW_TASK together with CLEAR_TASK drops the whole back stack, so the main screen becomes
		// the only activity and pressing back there leaves the app.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
}
