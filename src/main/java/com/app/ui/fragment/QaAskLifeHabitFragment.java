package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.QaAnswer;
import com.app.model.QaQuestion;
import com.app.model.Topic;
import com.app.model.request.GetQAListRequest;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.response.GetQAListResponse;
import com.app.model.response.SendQaAnswerResponse;
import com.app.net.ApiClient;
import com.app.ui.adapter.QAAskAdapter;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

/**
 * Questions about one's own life and habits, answered to be matched with people who answer
 * alike. The questions of the topic are loaded from the server and asked one at a time: pick an
 * answer and send it, or skip to the next question. When none is left the screen closes.
 */
public class QaAskLifeHabitFragment extends Fragment implements ResponseListener {

    private static final int PAGE_SIZE = 20;

    private TextView questionTitle;
    private TextView sendButton;
    private QAAskAdapter adapter;
    private final ArrayList<QaQuestion> questions = new ArrayList<QaQuestion>();
    private String topicId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.frament_qa_ask_life, container, false);
        Topic topic = getArguments() != null ? (Topic) getArguments().getSerializable("topic") : null;
        topicId = topic != null ? topic.getId() : null;
        questionTitle = (TextView) view.findViewById(AppResourceIds.Id.quesdtion_title);
        ListView listView = (ListView) view.findViewById(AppResourceIds.Id.qa_listview);
        adapter = new QAAskAdapter(getActivity(), new ArrayList<QaAnswer>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();
                sendButton.setEnabled(true);
            }
        });
        sendButton = (TextView) view.findViewById(AppResourceIds.Id.qa_send_question_id);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAnswer();
            }
        });
        view.findViewById(AppResourceIds.Id.qa_change_question_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextQuestion();
            }
        });
        questionTitle.setText("");
        ApiClient.getInstance().getQAList(new GetQAListRequest(topicId, 1, PAGE_SIZE), GetQAListResponse.class, this);
        return view;
    }

    private void showQuestion() {
        adapter.setCurrentPosition(-1);
        sendButton.setEnabled(false);
        if (questions.isEmpty()) {
            questionTitle.setText("");
            adapter.setData(new ArrayList<QaAnswer>());
        } else {
            QaQuestion question = questions.get(0);
            questionTitle.setText(question.getText());
            adapter.setData(question.getListQaAnswer() != null ? question.getListQaAnswer() : new ArrayList<QaAnswer>());
        }
        adapter.notifyDataSetChanged();
    }

    private void nextQuestion() {
        if (!questions.isEmpty()) {
            questions.remove(0);
        }
        if (questions.isEmpty()) {
            ToastUtil.showToast("问题已经答完了");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        showQuestion();
    }

    private void sendAnswer() {
        int position = adapter.getCurrentPosition();
        if (questions.isEmpty() || position < 0) {
            ToastUtil.showToast("您还没选择答案哦");
            return;
        }
        QaAnswer answer = adapter.getItem(position);
        ApiClient.getInstance().sendQaAnswer(new SendQaAnswerRequest(questions.get(0).getId(), answer.getId(), ""),
                SendQaAnswerResponse.class, this);
    }

    @Override
    public void onResponeStart(String url) {
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object result) {
        if (result instanceof GetQAListResponse) {
            ArrayList<QaQuestion> list = ((GetQAListResponse) result).getListQuestion();
            questions.clear();
            if (list != null) {
                questions.addAll(list);
            }
            if (questions.isEmpty()) {
                ToastUtil.showToast("暂时没有新的问题");
            }
            showQuestion();
        } else if (result instanceof SendQaAnswerResponse) {
            nextQuestion();
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorType, String msg) {
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "加载失败" : msg);
    }
}
