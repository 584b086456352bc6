package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.ui.activity.RedNQuestionsActivity;
import com.app.ui.activity.RedNServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** J21: the matchmaker service (恋爱红娘), offered to a woman at her day's first start; paid members only. */
public class J21MatchmakerTest extends AppTestBase {

    @Test
    public void womanOfferedTheServiceNextDayMustPayThenAnswersTheMatchmaker() {
        User me = registerWoman();
        // she last opened the app yesterday: today's first start logs in in the background
        com.app.util.prefs.AppPreferences.getInstance().setLastLoginTime(
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
        openHome();
        RedNServiceActivity service = open(RedNServiceActivity.class, nextScreen(RedNServiceActivity.class));
        service.findViewById(R.id.user_info_btn_4).performClick();
        waitUntil("the answer", () -> "红娘服务需要开通会员后使用".equals(ShadowToast.getTextOfLatestToast()));

        server.setPaid(me.getId(), true);
        service.findViewById(R.id.user_info_btn_4).performClick();
        waitUntil("the service taken", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
        clickInDialog("确定");
        RedNQuestionsActivity qa = open(RedNQuestionsActivity.class, nextScreen(RedNQuestionsActivity.class));
        for (int id : new int[]{R.id.rednquestions_q1_answner1, R.id.rednquestions_q2_answer_1,
                R.id.rednquestions_q3_answer_2, R.id.rednquestions_q4_answner1}) {
            qa.findViewById(id).performClick();
        }
        ((EditText) qa.findViewById(R.id.rednquestions_q5_answner1_icon)).setText("李");
        assertFalse("home town and place are still missing", qa.findViewById(R.id.rednquestions_answner_save).isEnabled());
        for (int id : new int[]{R.id.rednquestions_q5_answner2, R.id.rednquestions_q5_answner3}) {
            qa.findViewById(id).performClick();
            clickInDialog("确定");
        }
        tap(qa, R.id.rednquestions_answner_save);
        waitUntil("the answers saved", qa::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.Acc acc = server.store().users.get(me.getId());
        assertEquals(1, acc.profile.get("isMatchmakerUser").getAsInt());
        assertEquals("李", acc.settings.getAsJsonObject("matchmaker").get("name").getAsString());
        assertEquals("有责任心", acc.settings.getAsJsonObject("matchmaker").get("character").getAsString());
    }
}
