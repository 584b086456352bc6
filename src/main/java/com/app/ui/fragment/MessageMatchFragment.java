package com.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.activity.AnswerTaQuestionActivity;
import com.yy.util.image.ImageListeners;

/**
 * Shown in the chat instead of the messages when the other user asks for a "mind match" first:
 * her photo and name and the offer to answer her questions; the button opens the answering
 * screen.
 */
public class MessageMatchFragment extends Fragment {

    public static MessageMatchFragment newInstance(String uid, String nickName, String imgUrl) {
        MessageMatchFragment fragment = new MessageMatchFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("nickName", nickName);
        args.putString("imgUrl", imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.message_match_layout, container, false);
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        final String uid = args.getString("uid");
        final String nickName = args.getString("nickName");
        String imgUrl = args.getString("imgUrl");
        ImageView photo = (ImageView) view.findViewById(AppResourceIds.Id.id_iv_boy_matching_photo_woman);
        photo.setImageResource(AppResourceIds.Drawable2.user_icon_default);
        if (!TextUtils.isEmpty(imgUrl)) {
            YYApplication.getInstance().getImageLoader().get(imgUrl, ImageListeners.createImageListener(photo, null, null),
                    photo.getWidth(), photo.getHeight());
        }
        ((TextView) view.findViewById(AppResourceIds.Id.id_tv_boy_matching_title)).setText(
                "回答" + (nickName == null ? "TA" : nickName) + "的问题，思维匹配后就能开始聊天");
        view.findViewById(AppResourceIds.Id.matching_qa_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = new User();
                user.setId(uid);
                user.setNickName(nickName);
                Intent intent = new Intent(getActivity(), AnswerTaQuestionActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        return view;
    }
}
