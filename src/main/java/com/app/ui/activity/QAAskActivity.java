package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.AppResourceIds;
import com.app.model.Topic;
import com.app.ui.YYBaseActivity;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Question-and-answer screen: shows the question fragment named by the "clas" extra (for example
 * QaAskLifeHabitFragment) for the "topic" extra, titled with the topic's name. The fragment gets
 * "topic" and "from" as its arguments.
 */
public class QAAskActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.activity_qa_ask);
        Topic topic = (Topic) getIntent().getSerializableExtra("topic");
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.qa_action_bar_fragment);
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (topic != null && topic.getName() != null && topic.getName().length() > 0) {
            actionBarFragment.setTitle(topic.getName());
        } else {
            actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_qa_ask);
        }
        if (savedInstanceState == null) {
            Fragment fragment = createFragment((Class<?>) getIntent().getSerializableExtra("clas"));
            if (fragment != null) {
                Bundle args = new Bundle();
                args.putSerializable("topic", topic);
                args.putString("from", getIntent().getStringExtra("from"));
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(AppResourceIds.Id.container, fragment).commitAllowingStateLoss();
            }
        }
    }

    private static Fragment createFragment(Class<?> clas) {
        if (clas == null || !Fragment.class.isAssignableFrom(clas)) {
            return null;
        }
        try {
            return (Fragment) clas.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
