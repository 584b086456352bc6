package com.app.db;

import static org.junit.Assert.assertEquals;

import com.app.AppTestBase;
import com.app.model.Message;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.SendMsgResponse;
import com.app.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Letter boxes and messages that MessageStore saved come back from its SQLite database, through
 * a new instance, newest box first and with the unread count the inbox tab shows.
 */
public class MessageStoreTest extends AppTestBase {

    @Test
    public void savedBoxesAndMessagesReadBackByNewInstance() throws Exception {
        User man = register(0);
        User first = registerWoman();
        write(man, "第一封");
        Thread.sleep(1100);
        User second = registerWoman();
        write(man, "第二封");
        Thread.sleep(1100);
        write(man, "第三封");

        login(man);
        Answer read = new Answer();
        ApiClient.getInstance().getMsgList(new GetMsgListRequest(0, first.getId(), "0"), GetMsgListResponse.class, read);
        read.await();
        Answer boxes = new Answer();
        ApiClient.getInstance().getMsgBoxList(new GetMsgBoxListRequest(1, 200), GetMsgBoxListResponse.class, boxes);
        ArrayList<MsgBox> fromServer = boxes.<GetMsgBoxListResponse>await().getListMsgBox(); // before reading her letters
        Answer letters = new Answer();
        ApiClient.getInstance().getMsgList(new GetMsgListRequest(0, second.getId(), "0"), GetMsgListResponse.class, letters);
        GetMsgListResponse conversation = letters.await();
        final boolean[] saved = new boolean[2];
        MessageStore.getInstance().saveMessageBoxesAsync(fromServer, () -> saved[0] = true);
        MessageStore.getInstance().saveMessagesForUser(fromServer.get(0).getUserBase(), conversation.getLastMsgId(),
                conversation.getListMsg(), () -> saved[1] = true);
        waitUntil("the saves", () -> saved[0] && saved[1]);

        MessageStore.close();
        MessageStore store = MessageStore.getInstance();
        final Object[] got = new Object[3];
        store.getMsgBoxPageExcludingSystem(1, 20, r -> got[0] = r);
        store.getUnreadMsgCountByMode(r -> got[1] = r);
        store.getUserMessagePage(second.getId(), 1, 30, r -> got[2] = r);
        waitUntil("the reads", () -> got[0] != null && got[1] != null && got[2] != null);

        List<String> boxOrder = new ArrayList<>();
        for (MsgBox b : (List<MsgBox>) got[0]) boxOrder.add(b.getUserBase().getNickName());
        assertEquals(List.of(second.getNickName(), first.getNickName()), boxOrder);
        assertEquals(1, got[1]);
        List<String> texts = new ArrayList<>();
        for (Message m : (List<Message>) got[2]) texts.add(m.getContent());
        assertEquals(List.of("第二封", "第三封"), texts);
    }

    private static void write(User to, String text) {
        Answer a = new Answer();
        ApiClient.getInstance().sendMsg(new SendMsgRequest(to.getId(), text, "0"), SendMsgResponse.class, a);
        a.await();
    }
}
