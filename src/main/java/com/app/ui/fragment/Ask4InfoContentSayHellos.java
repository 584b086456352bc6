package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.response.BatchSayHelloResponse;
import com.app.net.ApiClient;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * Last step of filling in the profile: the recommended members, all ticked at first, to greet in
 * one go. A tap ticks or unticks a member; the button greets the ticked ones and closes the
 * screen.
 */
public class Ask4InfoContentSayHellos extends Fragment implements ResponseListener {

    private final ArrayList<UserBase> members = new ArrayList<UserBase>();
    private final ArrayList<Boolean> checked = new ArrayList<Boolean>();
    private MemberAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.ask_4_info_content_sayhello, container, false);
        ArrayList<UserBase> recommend = YYApplication.getInstance().getRecommendMembers();
        if (recommend != null) {
            for (UserBase user : recommend) {
                if (user != null) {
                    members.add(user);
                    checked.add(Boolean.TRUE);
                }
            }
        }
        ((TextView) view.findViewById(AppResourceIds.Id.batch_sayhello_title_tv)).setText(
                members.isEmpty() ? "暂时没有推荐的人" : "向她们打个招呼吧");
        GridView gridView = (GridView) view.findViewById(AppResourceIds.Id.grid_view);
        adapter = new MemberAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                checked.set(position, !checked.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(AppResourceIds.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sayHello();
            }
        });
        return view;
    }

    private void sayHello() {
        ArrayList<String> uids = new ArrayList<String>();
        for (int i = 0; i < members.size(); i++) {
            if (checked.get(i)) {
                uids.add(members.get(i).getId());
            }
        }
        if (uids.isEmpty()) {
            ToastUtil.showToast("请选择打招呼的人");
            return;
        }
        ApiClient.getInstance().batchSayHello(new BatchSayHelloRequest(uids), BatchSayHelloResponse.class, this);
    }

    @Override
    public void onResponeStart(String url) {
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object result) {
        if (result instanceof BatchSayHelloResponse && ((BatchSayHelloResponse) result).getIsSucceed() == 1) {
            ToastUtil.showToast("打招呼成功");
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            ToastUtil.showToast("打招呼失败");
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorType, String msg) {
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "打招呼失败" : msg);
    }

    private class MemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public UserBase getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(AppResourceIds.Layout.grid_item, parent, false);
            }
            UserBase user = getItem(position);
            ImageView photo = (ImageView) convertView.findViewById(AppResourceIds.Id.say_hello_photo);
            TextView name = (TextView) convertView.findViewById(AppResourceIds.Id.text_item);
            name.setText(user.getNickName());
            photo.setImageResource(AppResourceIds.Drawable2.user_icon_default);
            Image image = user.getImage();
            if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
                YYApplication.getInstance().getImageLoader().get(image.getThumbnailUrl(),
                        ImageListeners.createImageListener(photo, null, null), photo.getWidth(), photo.getHeight());
            }
            // an unticked member is shown faded
            convertView.setAlpha(checked.get(position) ? 1f : 0.4f);
            return convertView;
        }
    }
}
