package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendMsgRequest;
import com.app.model.response.SendMsgResponse;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CollectionContactActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MatcherConditionActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.SearchSignContactActivity;
import com.app.widget.pickerView.DialogPickerView;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J9: search by condition (the partner conditions the 发现 list follows) and by nickname. */
@Config(qualifiers = "w360dp-h1600dp")
public class J9SearchTest extends AppTestBase {

    @Test
    public void partnerConditionsFilterTheDiscoverList() {
        User young = registerWoman(); // 25
        registerWoman(); // the list pairs members into rows of two and leaves out an odd last one
        User older = registerAged(35);
        User oldest = registerAged(38);
        login(register(0));

        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        waitUntil("the women on 发现", () -> texts(screen).contains(young.getNickName())
                && texts(screen).contains(oldest.getNickName()));
        home.findViewById(R.id.btn_right_search_layout).performClick();
        MatcherConditionActivity conditions = open(MatcherConditionActivity.class, nextScreen(MatcherConditionActivity.class));

        // 年龄: 30 ~ 40
        conditions.findViewById(R.id.myspace_he_age_view_rel).performClick();
        View picker = dialogWith("年龄");
        scrollTo((DialogPickerView) picker.findViewById(R.id.number_picker_province), 30 - 17);
        scrollTo((DialogPickerView) picker.findViewById(R.id.number_picker_city), 10);
        picker.findViewById(R.id.btn_ok).performClick();
        assertTrue(texts(conditions.getWindow().getDecorView()).contains("30~40岁"));
        conditions.findViewById(R.id.save).performClick();
        waitUntil("the conditions saved", conditions::isFinishing);

        waitUntil("the list without the 25-year-old", () -> !texts(screen).contains(young.getNickName()));
        assertTrue(texts(screen).contains(older.getNickName()));
        assertTrue(texts(screen).contains(oldest.getNickName()));
    }

    @Test
    public void nicknameSearchFindsTheMarkedContactAndOpensHisLetters() {
        User me = registerWoman();
        User a = manWritingTo(me), b = manWritingTo(me); // his letters, unread in her inbox
        login(me);
        ListView inbox = J7InboxChatTest.openInbox(open(HomeActivity.class));
        waitUntil("his letters in her inbox", () -> InboxRulesTest.row(inbox, b.getNickName()) != null);
        InboxRulesTest.row(inbox, b.getNickName()).findViewById(R.id.collection_iv).performClick(); // the star of his letters
        clickInDialog("确定");
        J7InboxChatTest.tapRow(inbox, "特别关注");

        CollectionContactActivity contacts = open(CollectionContactActivity.class, nextScreen(CollectionContactActivity.class));
        ListView marked = (ListView) contacts.findViewById(R.id.list_view);
        waitUntil("the marked one on 特别关注", () -> texts(marked).contains(b.getNickName()));
        assertFalse(texts(marked).contains(a.getNickName()));
        ImageView star = InboxRulesTest.row(marked, b.getNickName()).findViewById(R.id.collection_iv);
        assertEquals(R.drawable.collection_selecct_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
        TextView searchButton = (TextView) contacts.findViewById(R.id.btn_right);
        assertTrue(searchButton.getCompoundDrawables()[2].getBounds().width() > 0); // an icon that shows, no text
        assertEquals("", searchButton.getText().toString());
        searchButton.performClick();
        View search = dialogWith("搜索联系人");
        ((EditText) search.findViewById(R.id.et_search_dialog_content)).setText("先生"); // in both names, only he is marked
        search.findViewById(R.id.btn_ok).performClick();
        SearchSignContactActivity found = open(SearchSignContactActivity.class, nextScreen(SearchSignContactActivity.class));
        View list = found.getWindow().getDecorView();
        waitUntil("his letters found", () -> texts(list).contains(b.getNickName()));
        assertFalse(texts(list).contains(a.getNickName()));
        long shown = System.currentTimeMillis(); // a pause past the load-more's 1.5 s guard, then the list's end
        waitUntil("a pause", () -> System.currentTimeMillis() > shown + 1600);
        found.onLoadMore();
        settle();
        assertEquals(1, Collections.frequency(texts(list), b.getNickName()));

        tap(list, b.getNickName());
        Intent letters = nextScreen(MessageContentActivity.class);
        assertEquals(b.getId(), ((UserBase) letters.getSerializableExtra("userBase")).getId());
        found.finish();
        star.performClick(); // 取消关注 on 特别关注
        clickInDialog("确定");
        assertFalse(texts(marked).contains(b.getNickName()));
        assertTrue(open(CollectionContactActivity.class).findViewById(R.id.list_view).getVisibility() != View.VISIBLE);
    }

    /** A paid man who writes her a letter, as the chat sends it. */
    private static User manWritingTo(User her) {
        User him = register(0);
        server.setPaid(him.getId(), true);
        Answer sent = new Answer();
        ApiClient.getInstance().sendMsg(new SendMsgRequest(her.getId(), "你好", "0"), SendMsgResponse.class, sent);
        sent.await();
        return him;
    }

    /** A woman who gives her birthday in her profile, as the profile screen sends it. */
    private static User registerAged(int age) {
        User her = registerWoman();
        UploadMyInfoRequest info = new UploadMyInfoRequest();
        info.setBirthday((Calendar.getInstance().get(Calendar.YEAR) - age) + "-05-01");
        Answer saved = new Answer();
        ApiClient.getInstance().uploadMyInfo(info, UploadMyInfoResponse.class, saved);
        saved.await();
        return her;
    }

    /** Scrolls a picker wheel one step at a time to the value. */
    private static void scrollTo(DialogPickerView wheel, int value) {
        while (wheel.getValue() < value) {
            wheel.step(true);
        }
        assertEquals(value, wheel.getValue());
    }
}
