package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.app.AppResourceIds;
import com.app.db.MessageStore;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.response.SendQaAnswerResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.AnswerTaQuestionActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.ReceiveQAListActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J12 rules: an answer must be chosen, her questions run out, a matched member goes straight to the chat, and the
 * avatar of an unlocked sender in the received Q&A list opens her space.
 */
public class QaRulesTest extends UgcTestBase {

    @Test
    public void submitWithoutChoiceAndNoQuestionLeftAreRefused() {
        User her = womanWithQa("1");
        User me = newMan();
        AnswerTaQuestionActivity qa = open(AnswerTaQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerTaQuestionActivity.class).putExtra("user", her));
        waitUntil("her question", () -> qa.findViewById(AppResourceIds.Id.qa_send_question_id) != null);
        qa.findViewById(AppResourceIds.Id.qa_send_question_id).performClick();
        idle(100);
        assertEquals("您还没选择答案哦", ShadowToast.getTextOfLatestToast());
        qa.findViewById(AppResourceIds.Id.qa_change_question_id).performClick();
        idle(100);
        assertEquals("已经是最后一道题了", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().answers.get(me.getId() + ">0"));
    }

    @Test
    public void matchedMemberGoesStraightToTheChat() {
        User her = womanWithQa("2");
        newMan();
        Answer mine = new Answer();
        ApiClient.getInstance().sendQaAnswer(new SendQaAnswerRequest("0", "4", her.getId()), SendQaAnswerResponse.class, mine);
        mine.await();
        UserBase she = new UserBase();
        she.setId(her.getId());
        she.setNickName(her.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageContentActivity.class).putExtra("userBase", she));
        waitUntil("the chat", () -> chat.getSupportFragmentManager().findFragmentByTag("MessageContenFragment") != null);
        assertNull(chat.findViewById(AppResourceIds.Id.matching_qa_go));
        assertFalse(texts(chat.getWindow().getDecorView()).contains("回答" + her.getNickName() + "的问题，思维匹配后就能开始聊天"));
    }

    @Test
    public void unlockedSendersAvatarOpensHerSpace() {
        User her = newWoman();
        User me = newMan();
        UserBase she = new UserBase(); // not locked
        she.setId(her.getId());
        she.setNickName(her.getNickName());
        MsgBox box = new MsgBox(); // her Q&A message in his inbox
        box.setId("1");
        box.setType(6);
        box.setOwnedUid(me.getId());
        box.setUserBase(she);
        box.setIsRead(1);
        boolean[] saved = new boolean[1];
        MessageStore.getInstance().saveMessageBoxesAsync(Collections.singletonList(box), () -> saved[0] = true);
        waitUntil("her box saved", () -> saved[0]);

        ReceiveQAListActivity list = open(ReceiveQAListActivity.class);
        ListView rows = (ListView) list.findViewById(AppResourceIds.Id.list_view);
        waitUntil("her row", () -> {
            shadowOf(rows).populateItems();
            return shadowOf(rows).findItemContainingText(her.getNickName()) != null;
        });
        shadowOf(rows).findItemContainingText(her.getNickName()).findViewById(AppResourceIds.Id.user_icon).performClick();
        assertEquals(her.getId(), ((UserBase) nextScreen(MemberSpaceActivity.class).getSerializableExtra("userBase")).getId());
    }

    /** A woman who answered the first Q&A question. */
    private static User womanWithQa(String answerId) {
        User her = newWoman();
        Answer answered = new Answer();
        ApiClient.getInstance().sendQaAnswer(new SendQaAnswerRequest("0", answerId, ""), SendQaAnswerResponse.class, answered);
        answered.await();
        assertTrue(answered.success != null);
        return her;
    }
}
