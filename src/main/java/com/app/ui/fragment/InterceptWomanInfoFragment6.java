/*
 * Shows a step with nine buttons, each labelled with a name from the shared character list, and
 * hands the tapped button's label to the hosting activity. onAttach keeps the activity as an
 * ActivityCallback. onCreateView inflates the layout, binds the buttons with this fragment as
 * their click listener and fills in their text. onClick highlights the chosen button, logs a click
 * event and passes its text on through upLoadUserInfo, which also asks the activity to switch to
 * the say-hello layout.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds.ColorIds;
import com.app.AppResourceIds.Drawable2;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.data.DataPool;
import com.app.listener.ActivityCallback;
import com.app.model.IdNamePair;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

public class InterceptWomanInfoFragment6 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, cast in onAttach; used only when a button is tapped, to pass on the choice
     * and swap the fragment.
     */
    private ActivityCallback callBack;

    /**
     * Buttons bound in initView; the text of each is both what the user sees and the value later
     * sent to the callback.
     */
    private Button character1;
    private Button character2;
    private Button character3;
    private Button character4;
    private Button character5;
    private Button character6;
    private Button character7;
    private Button character8;
    private Button character9;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unchecked cast: a host that does not implement ActivityCallback fails here with a
        // ClassCastException as soon as the fragment attaches.
        callBack = (ActivityCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.interceptwomaninfo_step6_fragment, container, false);
        // initView must run before initViewText, because the text step writes into the button
        // fields that initView assigns.
        initView(view);
        initViewText();
        return view;
    }

    private void initView(View view) {
        character1 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn1);
        character2 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn2);
        character3 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn3);
        character4 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn4);
        character5 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn5);
        character6 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn6);
        character7 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn7);
        character8 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn8);
        character9 = (Button) view.findViewById(Id.interceptwomaninfo_step6_fragment_btn9);
        // All nine buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        character1.setOnClickListener(this);
        character2.setOnClickListener(this);
        character3.setOnClickListener(this);
        character4.setOnClickListener(this);
        character5.setOnClickListener(this);
        character6.setOnClickListener(this);
        character7.setOnClickListener(this);
        character8.setOnClickListener(this);
        character9.setOnClickListener(this);
    }

    /**
     * Labels the buttons from fixed positions in the character list held by DataPool; a null or
     * empty list leaves the layout's own text in place, and a null name becomes an empty label.
     */
    private void initViewText() {
        ArrayList<IdNamePair> list = DataPool.getInstance(getActivity()).getCharacterList();
        if (list != null && list.size() != 0) {
            character1.setText(list.get(0).getName() == null ? "" : list.get(0).getName());
            character2.setText(list.get(1).getName() == null ? "" : list.get(1).getName());
            character3.setText(list.get(2).getName() == null ? "" : list.get(2).getName());
            character4.setText(list.get(3).getName() == null ? "" : list.get(3).getName());
            character5.setText(list.get(4).getName() == null ? "" : list.get(4).getName());
            // The positions do not follow button order: button 6 reads entry 11 and button 9 reads
            // entry 5, so the list is expected to hold at least twelve entries.
            character6.setText(list.get(11).getName() == null ? "" : list.get(11).getName());
            character7.setText(list.get(6).getName() == null ? "" : list.get(6).getName());
            character8.setText(list.get(7).getName() == null ? "" : list.get(7).getName());
            character9.setText(list.get(5).getName() == null ? "" : list.get(5).getName());
        }
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent for every click, before the id is matched.
        UmsAgent.onEvent(getActivity(), "listItemClick");
        // Each branch gives only the tapped button the selected background and white text, then
        // forwards its current label; the other buttons keep their look.
        if (Id.interceptwomaninfo_step6_fragment_btn1 == v.getId()) {
            character1.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character1.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character1.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn2 == v.getId()) {
            character2.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character2.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character2.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn3 == v.getId()) {
            character3.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character3.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character3.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn4 == v.getId()) {
            character4.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character4.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character4.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn5 == v.getId()) {
            character5.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character5.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character5.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn6 == v.getId()) {
            character6.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character6.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character6.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn7 == v.getId()) {
            character7.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character7.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character7.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn8 == v.getId()) {
            character8.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character8.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character8.getText().toString());
        } else if (Id.interceptwomaninfo_step6_fragment_btn9 == v.getId()) {
            character9.setBackgroundResource(Drawable2.login_action_area_login_btn_bg_selector);
            character9.setTextColor(getResources().getColor(ColorIds.white));
            upLoadUserInfo(character9.getText().toString());
        }

    }

    /**
     * Records the chosen label on the host first, then replaces the current fragment with the
     * say-hello layout, so the value is set before the next step is shown.
     */
    private void upLoadUserInfo(String str) {

        callBack.setCharacter(str);
        callBack.replaceFragment(Layout.ask_4_info_content_sayhello);
    }

}
