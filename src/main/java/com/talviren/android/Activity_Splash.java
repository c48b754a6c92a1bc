/*
 * Shows a splash screen, fills the database from bundled JSON assets on first run, and then opens
 * MainActivity. After a 3 second delay, an empty category table starts a chain of Task runs:
 * category, then translate, then taglist. Each run is started from the previous run's
 * onPostExecute by changing the shared tablename and DBtablename fields. The last run calls
 * FetchData, which logs the tables, starts MainActivity and finishes the splash screen. If the
 * table already has rows, FetchData runs directly.
 */
package com.talviren.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.constant.Utils;
import com.talviren.database.TalvirenDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Splash extends Activity{
	SharedPref pref;
	TalvirenDatabase database;
	ProgressDialog pd;
	String tablename,DBtablename;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		database = new TalvirenDatabase(getBaseContext());
		pref = new SharedPref(getBaseContext());
		pd = new ProgressDialog(this, R.style.MyTheme);
		pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		pd.setCancelable(false);
		pd.show();
		// The handler is created on the main thread, so the check below and the Task start both
		// run on that thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ArrayList<ArrayList<Object>>data = database.getAllRowsAsArrays(Global.TABLE_CATEGORY);
				// An empty category table is taken as a first run, and all three asset tables are
				// loaded.
				if(data.size()==0){
					Log.d("MainActivity", "Empty tables");
					ADDDATA();
				}
				else
					FetchData();
			}
		}, 3000);
		
	}

	private void FetchData() {
		ArrayList<ArrayList<Object>>data = database.getAllRowsAsArrays(Global.TABLE_TAGLIST);
		Log.d("table taglist data", ":: "+data.toString());
		ArrayList<ArrayList<Object>>transdata = database.getAllRowsAsArrays(Global.TABLE_TAGTRANSLATE);
		Log.d("table tag_translate data", ":: "+transdata.toString());
		ArrayList<ArrayList<Object>>catedata = database.getAllRowsAsArrays(Global.TABLE_CATEGORY);
		Log.d("table tag_category data", ":: "+catedata.toString());
		pd.dismiss();
		startActivity(new Intent(getBaseContext(), MainActivity.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}

	private void ADDDATA() {
		// The assets are local, so they load with or without a network; without one, a toast
		// tells the user.
		if (!Utils.isNetworkAvailable(getBaseContext())) {
			Utils.ShowToast(getBaseContext(),
					"There is No Network Connection");
		}
		tablename = "tag_category.txt";
		DBtablename = Global.TABLE_CATEGORY;
		new Task().execute();
		
	}
	
	/**
	 * Reads the whole asset into memory, sized by available(), and decodes it as UTF-8. Returns
	 * null if the asset cannot be opened or read.
	 */
	public String loadJSONFromAsset(String name) {
        String json = null;
        try {

            InputStream is = getAssets().open(name);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

	// Loads the asset tables one after another: category, translate, taglist
	public class Task extends AsyncTask<Void, Void, String> {
		String resp;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d("Task", "execute");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// tablename is read here, and the next Task is started only after this one finishes,
			// so the value cannot change mid-run.
			resp = loadJSONFromAsset(tablename);
			return resp;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result.length() == 0) {
				Utils.ShowToast(getBaseContext(), "No Result Found.");
			} else {
					try {
						JSONArray table_array= new JSONArray(resp);
						// number of columns in each table
						int size = 0;
						// The column count comes from the matching Global row array. Each JSON
						// object holds its columns under the keys "0", "1" and so on, up to that
						// count.
						if(tablename.equals("tag_category.txt")){
							size = Global.ROW_CATEGORY.length;
						}
						else if(tablename.equals("tag_translate.txt")){
							size =Global.ROW_TRANSLATE.length;
						}
						else if(tablename.equals("taglist.txt")){
							size =Global.ROW_LIST.length;
						}
						for(int i=0; i < table_array.length(); i++)
					    {
							 ArrayList<String> jsondata = new ArrayList<String>();
							 JSONObject jsonobj = table_array.getJSONObject(i);
							 
							 for(int j=0;j < size; j++){
								 String value = jsonobj.getString(String.valueOf(j));
								 jsondata.add(value);
							 }
							 String[]add_row = new String[jsondata.size()];
						    // Each JSON object becomes one row, with values in key order.
						    long id = database.addRow(DBtablename, jsondata.toArray(add_row));
							Log.d("ID inserted", DBtablename+" : "+id);		
						 }
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// This step runs whether or not parsing succeeded, so a bad or empty asset still
				// moves the chain to the next table.
				if(tablename.equals("tag_category.txt")){
					tablename = "tag_translate.txt";
					DBtablename= Global.TABLE_TAGTRANSLATE;
					new Task().execute();
				}
				else if(tablename.equals("tag_translate.txt")){
					tablename = "taglist.txt";
					DBtablename = Global.TABLE_TAGLIST;
					new Task().execute();
				}
				else if(tablename.equals("taglist.txt")){
					// After taglist, the last table, the chain ends and the app moves to the main
					// screen.
					FetchData();
				}
			
		}
	}
	

}
