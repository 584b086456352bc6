/*
 * Shows the result screen of a matching search, with the number of people summoned and the number
 * who responded, both read from preferences with 0 when unset. Each figure and the title get a
 * color and size span on their leading part. Leaving by the back button, the back control or the
 * search-again control posts InvitationFenEventIsShow, and search-again also posts
 * StartSearchYuanFenEvent after finishing so another screen can start a new search.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.InvitationFenEventIsShow;
import com.app.event.StartSearchYuanFenEvent;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;

public class AchievementActivity extends YYBaseActivity {
    private TextView achievementRespondNumber;  //回应数
    private TextView achievementSummonNumber;   //召唤人数
    private TextView achievementTitle;          //文字描述

    /**
     * Loaded from the "RespondPersonNumber" preference before assignViews runs, which builds its
     * text from it.
     */
    private int  respondnumber; //回应人数
    /**
     * Loaded from the "RandomPersonNumber" preference before assignViews runs.
     */
    private int summonnumber;//召唤人数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResourceIds.Layout.searach_yuan_fen_achievement_layout);

             summonnumber = AppPreferences.getInstance().readInt("RandomPersonNumber",0);
             respondnumber =AppPreferences.getInstance().readInt("RespondPersonNumber",0);

        Log.e("TAG", "onCreate: 搜索到的人数:"+summonnumber+" 回应的人数:"+respondnumber );

        assignViews();
    }

    private void assignViews() {
        achievementRespondNumber = (TextView) findViewById(AppResourceIds.Id.achievement_respond_number);
        SpannableString spannableString = new SpannableString(respondnumber + "次\n" + "收到回应");
        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(YYApplication.getInstance().getResources().
                        getColor(AppResourceIds.ColorIds.main_text_color));
        // The span covers the digits plus the unit character: for 12 the text is "12次\n收到回应", the
        // range is 0 to 3, and "12次" is colored and enlarged.
        spannableString.setSpan(colorSpan, 0, String.valueOf(respondnumber).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second argument makes the size 20 dip rather than raw pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20,true);
        spannableString.setSpan(absoluteSizeSpan,0,String.valueOf(respondnumber).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        achievementRespondNumber.setText(spannableString);


        achievementSummonNumber = (TextView) findViewById(AppResourceIds.Id.achievement_summon_number);
        SpannableString spannableStrings = new SpannableString(summonnumber + "人\n" + "召唤有缘人");
        // The same color and size span objects are applied again to the summon text, over that
        // number's digits plus "人".
        spannableStrings.setSpan(colorSpan,0,String.valueOf(summonnumber).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStrings.setSpan(absoluteSizeSpan,0,String.valueOf(summonnumber).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        achievementSummonNumber.setText(spannableStrings);

        achievementTitle = (TextView) findViewById(AppResourceIds.Id.achievement_title);
        SpannableString spannableString1 = new SpannableString("寻缘成就"+'\n'+
                "看看你自己的魅力指数吧");
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(30,true);
        // The range 0 to 4 covers the four characters of the title's first line.
        spannableString1.setSpan(colorSpan,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(absoluteSizeSpan1,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        achievementTitle.setText(spannableString1);

        //返回调到搜索页面
        findViewById(AppResourceIds.Id.achievement_summon_recur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到搜索页面
                EventBusHelper.getInstance().post(new InvitationFenEventIsShow());
                // The search event is posted after finish so the screen is already closing when
                // the search starts elsewhere.
                finish();
                EventBusHelper.getInstance().post(new StartSearchYuanFenEvent());
            }
        });

        findViewById(AppResourceIds.Id.achievement_summon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new InvitationFenEventIsShow());
                finish();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same event as the back control, so every way out of the screen notifies
        // listeners.
        EventBusHelper.getInstance().post(new InvitationFenEventIsShow());
        finish();
    }
}
