/*
 * Sets up the loading screen, fills the shared MyGlobal settings for this app and hands the
 * loading layout to Starting. onCreate stores the preference icon and the global flags, category
 * icons, pack names and paired flashcard arrays. It then applies the fullscreen preference and
 * starts Starting with an offset of 0. Each later window focus change measures the gap between
 * display height and content height into chenhlech and starts Starting again with that value.
 */
package com.mellatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.mellatro.sat.R;

import controlvariable.MyGlobal;

import others.Starting;

public class StartActivity extends AppCompatActivity {

	// Difference between the display height and the content view height
	private int chenhlech;
    /**
     * Holds this activity, used to read preferences and to look up the window service.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        context = this;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the icon id is stored before Starting is called.
        sp.edit().putInt("pref_icon", R.drawable.icon192).commit();

        MyGlobal.google_play = true;
        MyGlobal.show_airpush = false;
        MyGlobal.show_admob = true;
        MyGlobal.hasPro = true;
        MyGlobal.hasArticle = false;
        MyGlobal.end_name = "sat";
        MyGlobal.Search = "SAT";
        MyGlobal.Search_news = "SAT Test";
        MyGlobal.News_Name = "SAT News";
        MyGlobal.News_language = "en";
        MyGlobal.PHIENBAN = "PHIENBAN_100";
        MyGlobal.Ad_ID_B = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        MyGlobal.Ad_ID_I = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        MyGlobal.quizlet_key = "QUIZLET_API_KEY";
        MyGlobal.isShowNews = false;
        MyGlobal.metro_type = 2;
        // Length 31, but only indices 0–3 and 21–26 are assigned here; every other slot keeps
        // Java's default of 0.
        MyGlobal.cate_icon = new int[31];
        MyGlobal.cate_icon[0] = R.drawable.feature1;
        MyGlobal.cate_icon[1] = R.drawable.feature2;
        MyGlobal.cate_icon[2] = R.drawable.feature3;
        MyGlobal.cate_icon[3] = R.drawable.feature4;
        MyGlobal.cate_icon[21] = R.drawable.large_cate1;
        MyGlobal.cate_icon[22] = R.drawable.large_cate2;
        MyGlobal.cate_icon[23] = R.drawable.large_cate3;
        MyGlobal.cate_icon[24] = R.drawable.large_cate4;
        MyGlobal.cate_icon[25] = R.drawable.large_cate5;
        MyGlobal.cate_icon[26] = R.drawable.large_cate6;

        MyGlobal.pack_list = new String[]{
                "test-sat-1", "test-sat-2", "test-sat-3",
                "test-sat-4", "test-sat-5", "test-sat-6"};

        // The two arrays are parallel: the entry at index i of flashcard_keyword pairs with the
        // label at the same index of flashcard_keyword_show, and all ten slots of both are filled
        // below.
        MyGlobal.flashcard_keyword = new String[10];
        MyGlobal.flashcard_keyword_show = new String[10];
        MyGlobal.flashcard_keyword[0] = "661309";
        MyGlobal.flashcard_keyword_show[0] = "McGraw Hill's SAT";

        MyGlobal.flashcard_keyword[1] = "805573";
        MyGlobal.flashcard_keyword_show[1] = "1000 sparknote SAT";

        MyGlobal.flashcard_keyword[2] = "1048342";
        MyGlobal.flashcard_keyword_show[2] = "SAT 1";

        MyGlobal.flashcard_keyword[3] = "9000";
        MyGlobal.flashcard_keyword_show[3] = "SAT 2";

        MyGlobal.flashcard_keyword[4] = "1650184";
        MyGlobal.flashcard_keyword_show[4] = "Exeter SAT";

        MyGlobal.flashcard_keyword[5] = "27308";
        MyGlobal.flashcard_keyword_show[5] = "950 Most Common SAT vocab";

        MyGlobal.flashcard_keyword[6] = "575411";
        MyGlobal.flashcard_keyword_show[6] = "SAT Vocabulary";

        MyGlobal.flashcard_keyword[7] = "1432942";
        MyGlobal.flashcard_keyword_show[7] = "SAT Prep 1";

        MyGlobal.flashcard_keyword[8] = "197624";
        MyGlobal.flashcard_keyword_show[8] = "SAT Prep 2";

        MyGlobal.flashcard_keyword[9] = "188590";
        MyGlobal.flashcard_keyword_show[9] = "SAT Prep 3";

        // The fullscreen preference counts as true when it was never saved, so a fresh install
        // runs fullscreen; the flag is applied before Starting is called.
        if(sp.getBoolean("fullscreen", true))getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // chenhlech is still 0 here. The first focus change comes after onCreate and lays the
        // view out again with the measured value.
        new Starting().start(context,findViewById(R.id.llLoading),chenhlech);
    }
  @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // For example, a display 1920 high with a content view 1848 high gives chenhlech 72.
        int height = getWindow().findViewById(android.R.id.content).getHeight();
        int displayHeight = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        chenhlech = displayHeight-height;
        // This runs on every focus change, whether focus is gained or lost, so Starting may be
        // started several times while the activity is shown.
        new Starting().start(context,findViewById(R.id.llLoading),chenhlech);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop ends the activity once it is no longer visible, so back navigation
        // cannot return to the loading screen.
        finish();
    }
}
