/*
 * Builds the history list from every row of the tag-history table and shows it through
 * Populartag_adapter. Column 0 of each row gives the id, and a column picked by the language
 * preference gives the name. InitUI runs from both onCreate and onResume, so each resume rebinds
 * the views, clears the search text and reloads the table. The database helper is created once and
 * closed in onDestroy. The search box swaps adapters: empty text shows the full list, any other
 * text shows the prefix matches.
 */
package com.talviren.android;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

/**
 * Lists the tag history table with a case-insensitive prefix filter; each row opens
 * Activity_ViewTag with action HISTORY.
 */
public class Activity_History extends AdmobActivity implements View.OnClickListener {

    ImageView img_back, img_home;
    ListView list_tags;
    Populartag_adapter tag_adapter;
    TextView txtHeader;
    LinearLayout lay_ad;
    Populartag_bean tag_bean;
    EditText edit_only_cat;
    RelativeLayout search_lay;

    /**
     * tag_bean_data holds the full table contents. temp_tag_bean_data holds the current matches
     * and is cleared and refilled on each search rather than replaced.
     */
    List<Populartag_bean> tag_bean_data = new ArrayList<Populartag_bean>();
    List<Populartag_bean> temp_tag_bean_data = new ArrayList<Populartag_bean>();

    TalvirenDatabase database;
    SharedPref pref;
    int lang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_populartag);

        InitUI();
        // SetUp must come after InitUI because lay_ad is only assigned there.
        SetUp(lay_ad);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    private void InitUI() {
        lay_ad = findViewById(R.id.admob_layout);
        list_tags = findViewById(R.id.list_tags);
        img_back = findViewById(R.id.image_header_history);
        txtHeader = findViewById(R.id.text_header);
        img_home = findViewById(R.id.image_header_settings);
        edit_only_cat = findViewById(R.id.no_edit_search_cat);

        search_lay = findViewById(R.id.search_layout);

        img_back.setOnClickListener(this);
        // This screen hides the search layout and uses only the plain edit box.
        search_lay.setVisibility(View.GONE);
        edit_only_cat.setVisibility(View.VISIBLE);

        img_home.setOnClickListener(this);

        // InitUI runs again on every resume; the helper opened first is kept until onDestroy.
        if (database == null)
            database = new TalvirenDatabase(getBaseContext());
        pref = new SharedPref(getBaseContext());
        lang = pref.GetInt(Global.PREF_SELECTED_LANG);

        // SETMESSAGE needs the raw language index, so it runs before lang is shifted to a column.
        SETMESSAGE(lang);
        // from here on lang is the column of the name in the selected language
        lang += 3;

        // Example: language 0 reads names from row column 3, and language 1 from column 4.
        SetOrigData();

        edit_only_cat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

                // Clearing the text reattaches the full list; any other text filters it.
                if (cs.length() == 0) {
                    tag_adapter = new Populartag_adapter(Activity_History.this, tag_bean_data);
                    list_tags.setAdapter(tag_adapter);
                } else
                    Search(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }

    private void SETMESSAGE(int lng) {

        txtHeader.setText(Global.TXT_HISTORY[lng]);
        edit_only_cat.setHint(Global.TXT_SEARCH_TAG[lng]);
        edit_only_cat.setText("");
    }

    /**
     * searches in the past full list for the user's query and show the result
     *
     * @param cs The user keyword
     */
    protected void Search(CharSequence cs) {

        // Clearing first keeps earlier matches from piling up across keystrokes.
        temp_tag_bean_data.clear();

        for (int w = 0; w < tag_bean_data.size(); w++) {

            String cat = tag_bean_data.get(w).getName();
            // Both sides are lowercased, so "ab" matches "Abc" and "ABD" but not "cab".
            if (cat.toLowerCase().startsWith(String.valueOf(cs).toLowerCase())) {

                temp_tag_bean_data.add(tag_bean_data.get(w));

            }

        }

        tag_adapter = new Populartag_adapter(Activity_History.this, temp_tag_bean_data);
        list_tags.setAdapter(tag_adapter);
    }

    /**
     * Showing the past full list where it already existed
     *
     */
    private void SetOrigData() {

        // The language index is read again because the lang field now holds a column number, not
        // an index.
        int lng = pref.GetInt(Global.PREF_SELECTED_LANG);

        ArrayList<ArrayList<Object>> data = database.getAllRowsAsArrays(Global.TABLE_TAGHISTORY);
        Log.d("table list data", ":: " + data.toString());

        // Clearing before the refill keeps repeated resumes from duplicating rows.
        tag_bean_data.clear();

        for (int i = 0; i < data.size(); i++) {
            ArrayList<Object> row = data.get(i);
            tag_bean = new Populartag_bean();
            tag_bean.setId(row.get(0).toString());
            tag_bean.setName(row.get(lang).toString());
            tag_bean.setBtn_txt(Global.TXT_VIEW[lng]);
            // HISTORY makes the adapter open Activity_ViewTag.
            tag_bean.setAction(Global.HISTORY);

            tag_bean_data.add(tag_bean);
        }

        tag_adapter = new Populartag_adapter(Activity_History.this, tag_bean_data);
        list_tags.setAdapter(tag_adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running InitUI here reloads the table, so tags added to the history while this screen
        // was hidden appear on return.
        InitUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper kept across resumes is closed only here.
        database.CloseDB();
    }

    @Override
    public void onClick(View v) {


        if (v == img_back)
            onBackPressed();
        else if (v == img_home) {
            // The home icon behaves exactly like back on this screen.
            onBackPressed();
        }

    }
}
