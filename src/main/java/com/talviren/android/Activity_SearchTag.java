/*
 * Lets the user filter a list of known tags and, when a word is not known, fetch its translations
 * from a web service and store them as a history row. Tags come from two database tables, the
 * taglist and the tag history, merged by SetOrigData into tag_bean_data. Typing filters that list
 * by prefix through Search. The search button runs Task, which replaces the list with the single
 * new row and sets change_his. Clearing the field then reloads everything from the database, so
 * the new row appears.
 */
package com.talviren.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.talviren.constant.Utils;
import com.talviren.database.TalvirenDatabase;

import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SearchTag extends AdmobActivity implements View.OnClickListener{
	EditText edit_search;
	Button btn_search;
	int lang,viewLang;
	LinearLayout lay_ad;
	TextView txtHeader;
	ImageView img_home;
	ImageView img_back;
	RelativeLayout search_lay;
	EditText edit_only_cat;
	String search_lang;
	/**
	 * Full merged list of taglist and history entries; Search only reads it, and SetOrigData
	 * rebuilds it.
	 */
	List<Populartag_bean> tag_bean_data = new ArrayList<Populartag_bean>();
	/**
	 * Subset currently shown after a prefix filter or after a web lookup.
	 */
	List<Populartag_bean> temp_tag_bean_data = new ArrayList<Populartag_bean>();
	Populartag_bean tag_bean;
	Populartag_adapter tag_adapter;
	ListView list_tags;
	SharedPref pref;
	TalvirenDatabase database;
	ProgressDialog pd;
	/**
	 * Names already in tag_bean_data; used to skip duplicates while merging and to skip lookups
	 * for known words.
	 */
	ArrayList<String> tagname;
	String search_data;
	/**
	 * Set to 1 after a lookup adds a history row, so that the next empty text reloads from the
	 * database instead of reusing the stale list.
	 */
	public int change_his=0; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_populartag);
		InitUI();
		SetUp(lay_ad);
	}

	private void InitUI() {
		lay_ad = findViewById(R.id.admob_layout);
		list_tags = findViewById(R.id.list_tags);
		edit_search = findViewById(R.id.edit_search_cat);
		btn_search = findViewById(R.id.btn_search_cat);
		txtHeader = findViewById(R.id.text_header);
		img_home = findViewById(R.id.image_header_settings);
		img_back = findViewById(R.id.image_header_history);
		edit_only_cat=findViewById(R.id.no_edit_search_cat);
		search_lay = findViewById(R.id.search_layout);
		
		search_lay.setVisibility(View.VISIBLE);
		edit_only_cat.setVisibility(View.GONE);
		
		btn_search.setOnClickListener(this);
		img_home.setOnClickListener(this);
		img_back.setOnClickListener(this);
		database = new TalvirenDatabase(getBaseContext());
		pref = new SharedPref(getBaseContext());
		lang = pref.GetInt(Global.PREF_SELECTED_LANG);
		viewLang = lang;
		// Runs before the index shift below, because the message arrays are indexed by the plain
		// language number.
		SETMESSAGE(lang);
		// database rows start with the id column, so language columns are shifted by one
		lang++;
		
		// With language 0 selected, lang becomes 1 and search_lang is ROW_LIST[1], the column name
		// stored with each new history row.
		search_lang = Global.ROW_LIST[lang];
		
		pd =new ProgressDialog(this);
		pd.setMessage("Translating the word into all languages supported by instagram. Please wait upto 30 seconds.");
		pd.setCancelable(false);
		SetOrigData();
		edit_search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {
				// An empty field restores the full list: the cached one if nothing was added, or a
				// fresh database load after a lookup.
				if(cs.length() == 0){
					if(change_his==0){
						tag_adapter = new Populartag_adapter(Activity_SearchTag.this, tag_bean_data);
						list_tags.setAdapter(tag_adapter);
					}
					else{
						SetOrigData();
						change_his = 0;
					}
				}
				else
					Search(cs);
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable edit) {}
		});
	
	}

	private void SETMESSAGE(int lng) {
		edit_search.setText("");
		edit_search.setHint(Global.TXT_SEARCH_TAG[lng]);
		txtHeader.setText(Global.TXT_SEARCH_TAG[lng]);
	}

	/**
	 * Case-insensitive prefix match, so "Ca" matches "cat" but not "scat". The filtered list
	 * always replaces the adapter, even when it is empty.
	 */
	protected void Search(CharSequence cs) {
		temp_tag_bean_data = new ArrayList<Populartag_bean>();
		for(int i=0; i<tag_bean_data.size(); i++){
			String cat = tag_bean_data.get(i).getName();
				if(cat.toLowerCase().startsWith(String.valueOf(cs).toLowerCase()) ){
					temp_tag_bean_data.add(tag_bean_data.get(i));
				}
		}
		tag_adapter = new Populartag_adapter(this, temp_tag_bean_data);
		list_tags.setAdapter(tag_adapter);
		
		if(temp_tag_bean_data.size()==0){
			// Remembers the unmatched text as the candidate for a lookup.
			search_data = cs.toString().trim();
		}
	}

	/**
	 * Taglist rows are added before history rows, so on a name clash the taglist entry (action
	 * SEARCH) wins over the history entry (action HISTORY).
	 */
	private void SetOrigData() {
		ArrayList<ArrayList<Object>>data = database.getAllRowsAsArrays(Global.TABLE_TAGLIST);
		Log.d("table list data", ":: "+data.toString());
		tag_bean_data.clear();
		tagname = new ArrayList<String>();
		for(int i = 0; i < data.size();i++){
			ArrayList<Object> row = data.get(i);
			String name = row.get(lang).toString();
			if(!tagname.contains(name)){
				tag_bean = new Populartag_bean();
				tag_bean.setId(row.get(0).toString());
				tag_bean.setName(row.get(lang).toString());
				tag_bean.setBtn_txt(Global.TXT_VIEW[viewLang]);
				tag_bean.setAction(Global.SEARCH);
				tag_bean_data.add(tag_bean);
				tagname.add(name);
			}
		}
		
		ArrayList<ArrayList<Object>>historydata = database.getAllRowsAsArrays(Global.TABLE_TAGHISTORY);
		for(int i = 0; i < historydata.size();i++){
			ArrayList<Object> row = historydata.get(i);
			// History rows carry two more leading columns than taglist rows, so the name sits at
			// lang+2 rather than lang.
			String name = row.get(lang+2).toString();
			if(!tagname.contains(name)){
				tag_bean = new Populartag_bean();
				tag_bean.setId(row.get(0).toString());
				tag_bean.setName(row.get(lang+2).toString());
				tag_bean.setBtn_txt(Global.TXT_VIEW[viewLang]);
				tag_bean.setAction(Global.HISTORY);
				tag_bean_data.add(tag_bean);
				tagname.add(name);
			}
		}
		
		tag_adapter = new Populartag_adapter(this, tag_bean_data);
		list_tags.setAdapter(tag_adapter);
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the database opened in InitUI.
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
		 if(v == btn_search){
			search_data = edit_search.getText().toString().trim();
			// Only non-empty text that is not an exact, case-sensitive match of a listed name
			// triggers a lookup.
			if(search_data.length()!=0 && !tagname.contains(search_data)){
				if(Utils.isNetworkAvailable(getBaseContext())){
					new Task().execute();	
				}
				else{
					Utils.ShowToast(getBaseContext(), "There is No Network Connection.");
				}
			}
		}
		else if(v == img_home )
			GoHome();
		else if(v == img_back)
			onBackPressed();
		
	}
	
	private void GoHome() {
		onBackPressed();
	}

	public class Task extends AsyncTask<Void, Void, String>{
		String sel_lang;
		String resp;
		String search_url;
		BufferedReader inBuffer = null;
		String search;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Editing stays disabled until onPostExecute, so search_data cannot change while the
			// request runs.
			edit_search.setEnabled(false);
			// The request always uses ROW_LANG1 as the source language, whatever language the user
			// selected.
			sel_lang = Global.ROW_LANG1;
			try {
				search = URLEncoder.encode(search_data, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// Falls back to the raw text if encoding fails, so the request is still sent.
				search = search_data;
			}
			search_url = Global.URL+"tag_name="+search+"&tag_lang="+sel_lang;
			Log.d("Task", "execute: "+search_url);
			pd.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			resp = Utils.GetJSONResponse(search_url);
			return resp;
		}

		@Override
		protected void onPostExecute(String result) {
			// An empty response only shows a toast; the dialog and the text field are still reset
			// below.
			if(result.length()==0){
				Utils.ShowToast(getBaseContext(), "No Result Found.");
			}
			else{
				try {
					JSONObject jResp = new JSONObject(resp);
					ArrayList<String>jsondata = new ArrayList<String>();
					// Row layout: the searched word, then the selected language's column name,
					// then one value per ROW_HISTORY key from index 3 up to the second-to-last.
					jsondata.add(search_data);
					jsondata.add(search_lang);
					for(int i=3;i<Global.ROW_HISTORY.length-1;i++){
						if(i == Global.ROW_HISTORY.length-2){
							jsondata.add(jResp.getString(Global.ROW_HISTORY[i]));
						}
						else
							jsondata.add(jResp.getString(Global.ROW_HISTORY[i]));
					}
					String[] add_history = new String[jsondata.size()];
					long ID = database.addRow(Global.TABLE_TAGHISTORY, jsondata.toArray(add_history));
					temp_tag_bean_data = new ArrayList<Populartag_bean>();
					tag_bean=new Populartag_bean();
					tag_bean.setId(String.valueOf(ID));
					// With lang 1 (language 0 selected), this picks jsondata[2], the value for
					// ROW_HISTORY[3], the same field SetOrigData later reads as column lang+2.
					tag_bean.setName(jsondata.get(lang+1));
					tag_bean.setBtn_txt(Global.TXT_VIEW[viewLang]);
					tag_bean.setAction(Global.HISTORY);
					temp_tag_bean_data.add(tag_bean);
					tag_adapter = new Populartag_adapter(Activity_SearchTag.this, temp_tag_bean_data);
					list_tags.setAdapter(tag_adapter);
					// Tells the text watcher to reload from the database once the field is
					// cleared.
					change_his = 1;
				} catch (JSONException e) {
					e.printStackTrace();
					Utils.ShowToast(getBaseContext(), "No Result Found.");
				}
			}
			super.onPostExecute(result);
			edit_search.setEnabled(true);
			pd.dismiss();
		}
	}

}
