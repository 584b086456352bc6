/*
 * Shows a list of matched questions. Each row holds the question, the other user's answer and
 * avatar, and the current user's answer and avatar. The other user is passed in, and the current
 * user is read from the application once at construction. Avatars come from thumbnail URLs through
 * setHeadImage. selectPosition is only stored here and returned to callers.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.response.TaMatchQa;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 描述：Ta的问答匹配Adapter
 */
public class TaMatchQaAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TaMatchQa> listMatchQa;
    private Bitmap defaultBitmap;
    private int selectPosition = -1;
    private User user;/*我自己*/
    private User hisUser;/*他*/

    public TaMatchQaAdapter(Context context, ArrayList<TaMatchQa> listMatchQa, User hisUser) {
        super();
        this.context = context;
        this.listMatchQa = listMatchQa;
        this.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.qa_question_no_head);

        // Read once here, so a different signed-in user after construction is not reflected in the
        // rows.
        user = YYApplication.getInstance().getUser();
        this.hisUser = hisUser;
    }

    public void setCurrentPosition(int position) {
        this.selectPosition = position;
    }

    public int getCurrentPosition() {
        return selectPosition;
    }

    public void setData(ArrayList<TaMatchQa> list) {
        // Replaces the list without notifying, so callers refresh the adapter afterwards.
        this.listMatchQa = list;
    }


    @Override
    public int getCount() {
        // A null list shows no rows.
        return listMatchQa == null ? 0 : listMatchQa.size();
    }

    @Override
    public TaMatchQa getItem(int position) {
        return listMatchQa.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows inflate the layout and cache their view lookups in a ViewHolder tag;
        // recycled rows reuse them.
        if (convertView == null) {
            convertView = View.inflate(context,
                    AppResourceIds.Layout.view_ta_qa_matcher, null);
            holder = new ViewHolder();

            holder.questionName = (TextView) convertView
                    .findViewById(AppResourceIds.Id.question_name);
            holder.hisIcon = (ImageView) convertView
                    .findViewById(AppResourceIds.Id.his_icon);
            holder.hisQuestionText = (TextView) convertView
                    .findViewById(AppResourceIds.Id.his_question);
            holder.myIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.my_icon);
            holder.myQuestionText = (TextView) convertView
                    .findViewById(AppResourceIds.Id.my_question);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TaMatchQa maq = listMatchQa.get(position);
        // A null entry leaves the recycled row as it was last bound.
        if (null != maq) {
            holder.questionName.setText(maq.getQuestion().getText());
            holder.hisQuestionText.setText(maq.getTaAnswer().getText());
            holder.myQuestionText.setText(maq.getMyAnswer().getText());
            // An avatar load starts only when the user and their image both exist.
            if (hisUser != null) {
                Image hisImage = hisUser.getImage();
                if(hisImage!=null) {
                    String hisUrl = hisImage.getThumbnailUrl();
                    setHeadImage(holder.hisIcon, hisUrl);
                }
            }
            if (user != null) {
                Image myImage = user.getImage();
                if(myImage!=null) {
                    String myUrl = myImage.getThumbnailUrl();
                    setHeadImage(holder.myIcon,myUrl);
                }
            }
        }
        return convertView;
    }

    private void setHeadImage(ImageView imageView, String url) {
        // Logs the URL only in debug builds. A non-empty URL is loaded from the disk image loader
        // at 50dp square, with defaultBitmap passed for both listener images.
        if (Logger.DEBUG) {
            Logger.log("setHeadImage url " + url);
        }
        // 获取头像数据
        if (!StringUtils.isEmpty(url)) {
            // 获取头像图片
            YYApplication.getInstance().getDiskImageLoader().loadImage(
                    url,
                    ImageListeners.createImageListener(imageView, defaultBitmap, defaultBitmap),
                    ToastUtil.dipToPx(50),
                    ToastUtil.dipToPx(50),
                    12);
        } else {
            // An empty URL shows the placeholder directly instead of starting a load.
            imageView.setImageBitmap(defaultBitmap);
        }
    }

    public static class ViewHolder {
        private TextView questionName;
        private ImageView hisIcon;
        private TextView hisQuestionText;
        private ImageView myIcon;
        private TextView myQuestionText;
    }


}// [end class]
