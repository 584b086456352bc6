package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.AppResourceIds;
import com.app.model.Topic;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.response.SendQaAnswerResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.AnswerTaQuestionActivity;
import com.app.ui.activity.MatchQauestionActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.QAAskActivity;
import com.app.ui.fragment.QaAskLifeHabitFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J12: a man opens the chat of a woman who answered a Q&A question; the chat asks him to answer her
 * question first, he answers, sees both answers and their match.
 */
public class J12QaTest extends UgcTestBase {

    @Test
    public void answeringHerQuestionMatchesTheirMinds() {
        User her = newWoman();
        Answer answered = new Answer();
        ApiClient.getInstance().sendQaAnswer(new SendQaAnswerRequest("0", "1", ""), SendQaAnswerResponse.class, answered);
        answered.await();
        User me = newMan();

        UserBase she = new UserBase();
        she.setId(her.getId());
        she.setNickName(her.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageContentActivity.class).putExtra("userBase", she));
        waitUntil("the match page", () -> chat.findViewById(AppResourceIds.Id.matching_qa_go) != null);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("回答" + her.getNickName() + "的问题，思维匹配后就能开始聊天"));
        chat.findViewById(AppResourceIds.Id.matching_qa_go).performClick();

        AnswerTaQuestionActivity qa = open(AnswerTaQuestionActivity.class, nextScreen(AnswerTaQuestionActivity.class));
        waitUntil("her question", () -> qa.findViewById(AppResourceIds.Id.qa_listview) != null);
        assertTrue(texts(qa.getWindow().getDecorView()).contains("约会时你更喜欢？"));
        ListView answers = (ListView) qa.findViewById(AppResourceIds.Id.qa_listview);
        shadowOf(answers).populateItems();
        View choice = shadowOf(answers).findItemContainingText("逛街");
        answers.performItemClick(choice, answers.getPositionForView(choice), 0);
        qa.findViewById(AppResourceIds.Id.qa_send_question_id).performClick();
        waitUntil("both answers shown", () -> qa.findViewById(AppResourceIds.Id.his_name) != null);
        assertEquals("逛街", server.store().answers.get(me.getId() + ">0").get("text").getAsString());
        assertTrue(texts(qa.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("看电影", "逛街", "查看匹配度")));

        qa.findViewById(AppResourceIds.Id.qa_change_question_id).performClick();
        MatchQauestionActivity match = open(MatchQauestionActivity.class, nextScreen(MatchQauestionActivity.class));
        ListView matched = (ListView) match.findViewById(AppResourceIds.Id.list_view);
        waitUntil("the match", () -> matched.getCount() == 1);
        shadowOf(matched).populateItems();
        assertTrue(texts(matched).contains("约会时你更喜欢？"));

        QAAskActivity ask = open(QAAskActivity.class, new Intent(RuntimeEnvironment.getApplication(), QAAskActivity.class)
                .putExtra("topic", new Topic()).putExtra("clas", QaAskLifeHabitFragment.class));
        waitUntil("his next question", () -> texts(ask.getWindow().getDecorView()).contains("婚后你希望和父母住在一起吗？"));
        ListView choices = (ListView) ask.findViewById(AppResourceIds.Id.qa_listview);
        shadowOf(choices).populateItems();
        View no = shadowOf(choices).findItemContainingText("不希望");
        choices.performItemClick(no, choices.getPositionForView(no), 0);
        tap(ask, AppResourceIds.Id.qa_send_question_id);
        waitUntil("his answer kept", () -> server.store().answers.containsKey(me.getId() + ">1"));
        assertEquals("不希望", server.store().answers.get(me.getId() + ">1").get("text").getAsString());
        waitUntil("the question after it", () -> texts(ask.getWindow().getDecorView()).contains("你能接受异地恋吗？"));
    }
}
