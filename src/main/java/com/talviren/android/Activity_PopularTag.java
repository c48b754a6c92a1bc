/*
 * Lists every row of the category table as Populartag_bean items (id from column 0, name from the
 * column one past the language preference) through Populartag_adapter, and narrows the list by
 * name prefix as the user types. InitUI runs from onCreate and again from every onResume, so each
 * resume rebinds the views, clears the search box and reloads the table. The database helper is
 * created once and closed in onDestroy. Both the back and home icons leave through onBackPressed.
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
 * Lists categories from the category table with a case-insensitive prefix filter; each row opens
 * Activity_Tags with action CATEGORY.
 */
public class Activity_PopularTag extends AdmobActivity implements View.OnClickListener  {

    ImageView img_back,img_home;
    ListView list_tags;
    Populartag_adapter tag_adapter;
    TextView  txtHead;
    LinearLayout lay_ad;
    Populartag_bean tag_bean;
    EditText edit_only_cat;
    RelativeLayout search_lay;

    /**
     * tag_bean_data is the full category list; temp_tag_bean_data is cleared and refilled with the
     * matches on each search.
     */
    List<Populartag_bean>tag_bean_data=new ArrayList<Populartag_bean>();
    List<Populartag_bean>temp_tag_bean_data=new ArrayList<Populartag_bean>();

    SharedPref pref;
    int lang;
    TalvirenDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_populartag);

        InitUI();
        // SetUp must follow InitUI, which assigns lay_ad.
        SetUp(lay_ad);
    }

    private void InitUI() {
        lay_ad=findViewById(R.id.admob_layout);
        list_tags=findViewById(R.id.list_tags);
        img_back=findViewById(R.id.image_header_history);
        txtHead=findViewById(R.id.text_header);
        img_home=findViewById(R.id.image_header_settings);
        edit_only_cat=findViewById(R.id.no_edit_search_cat);

        search_lay=findViewById(R.id.search_layout);

        img_back.setOnClickListener(this);
        img_home.setOnClickListener(this);

        // This literal hint is replaced by the localized one that SETMESSAGE sets a few steps
        // later.
        edit_only_cat.setHint("Search Category");
        edit_only_cat.setText("");
        search_lay.setVisibility(View.GONE);
        edit_only_cat.setVisibility(View.VISIBLE);

        // InitUI runs again on every resume; the helper opened first is kept until onDestroy.
        if(database==null)
            database=new TalvirenDatabase(getBaseContext());
        pref = new SharedPref(getBaseContext());
        lang = pref.GetInt(Global.PREF_SELECTED_LANG);



        // SETMESSAGE takes the raw language index before lang is turned into a column number.
        SETMESSAGE(lang);
        // from here on lang is the column of the name in the selected language
        lang ++;

        // Example: language 0 reads names from column 1, and language 2 from column 3.
        SetOrigData();

        edit_only_cat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

                // An empty box reattaches the full list; any other text filters it.
                if(cs.length() == 0)
                {
                    tag_adapter=new Populartag_adapter(Activity_PopularTag.this,tag_bean_data);
                    list_tags.setAdapter(tag_adapter);
                }
                else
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

        edit_only_cat.setHint(Global.TXT_SEARCH_CAT[lng]);
        txtHead.setText(Global.TXT_POPULAR_TAG[lng]);
    }

    protected void Search(CharSequence cs) {

        // The match list is cleared first so that each keystroke starts from nothing.
        temp_tag_bean_data.clear();

        for(int w=0; w < tag_bean_data.size(); w ++)
        {

            String cat = tag_bean_data.get(w).getName();
            // The comparison is prefix-only and case-insensitive, so "sp" matches "Sports" but not
            // "Esports".
            if (cat.toLowerCase().startsWith(String.valueOf(cs).toLowerCase()))
            {

                temp_tag_bean_data.add(tag_bean_data.get(w));

            }

        }

        tag_adapter=new Populartag_adapter(Activity_PopularTag.this,temp_tag_bean_data);
        list_tags.setAdapter(tag_adapter);
    }

    private void SetOrigData() {

        // This reads the column held in lang, so it depends on the increment in InitUI having
        // already run.
        ArrayList<ArrayList<Object>> data = database.getAllRowsAsArrays(Global.TABLE_CATEGORY);
        Log.d("table category data",":: "+data.toString());

        tag_bean_data.clear();

        for (int i = 0; i < data.size(); i++) {
            ArrayList<Object> row = data.get(i);
            tag_bean=new Populartag_bean();
            tag_bean.setId(row.get(0).toString());
            tag_bean.setName(row.get(lang).toString());
            // lang - 1 undoes the column shift, so the button text is chosen by the language
            // index.
            tag_bean.setBtn_txt(Global.TXT_VIEW[lang - 1]);
            // CATEGORY makes the adapter open Activity_Tags.
            tag_bean.setAction(Global.CATEGORY);

            tag_bean_data.add(tag_bean);
        }

        tag_adapter=new Populartag_adapter(Activity_PopularTag.this,tag_bean_data);
        list_tags.setAdapter(tag_adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running InitUI again reloads the category table each time the screen returns.
        InitUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The single helper created in InitUI is closed only here.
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


        if (v == img_back)
            onBackPressed();
        else if (v == img_home)
            GoHome();

    }

    private void GoHome() {
        // Home only goes back on this screen, while the about screen clears the task and restarts
        // MainActivity.
        onBackPressed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
