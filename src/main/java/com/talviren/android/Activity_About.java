/*
 * Shows the about screen: an ad area, and a header title taken from a text array at the language
 * index stored in preferences. The back icon leaves with a slide-to-the-right transition, and the
 * home icon clears the task and restarts MainActivity.
 */
package com.talviren.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.constant.AdmobActivity;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;

public class Activity_About extends AdmobActivity implements View.OnClickListener  {

    SharedPref pref;
    int lang;

    LinearLayout lay_ad;
    ImageView img_back, img_home;
    TextView txtHead;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        lay_ad=findViewById(R.id.admob_layout);
        SetUp(lay_ad);

        img_back=findViewById(R.id.image_header_history);
        txtHead=findViewById(R.id.text_header);
        img_home=findViewById(R.id.image_header_settings);

        pref = new SharedPref(getBaseContext());
        lang = pref.GetInt(Global.PREF_SELECTED_LANG);
        // The stored language value indexes TXT_ABOUT_TAG directly, so it must be a valid index
        // into that array.
        txtHead.setText(Global.TXT_ABOUT_TAG[lang]);

        img_back.setOnClickListener(this);
        img_home.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super.onBackPressed so the closing screen slides out to
        // the right.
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
        final Intent intent = new Intent(getBaseContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task before MainActivity
        // starts, so pressing back from there cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

}
