/*
 * Shows notices in a ListView, turning each notice's HTML content into body text, a formatted time
 * and, when the content holds an anchor, a separate cause label whose row click follows the link.
 * The list is filled by setData (append) or onRefreshUpData (replace) and trimmed by upDataItem,
 * and getView reads it on every bind. getView also builds a CauseOnClickListener from the
 * extracted href. None of these mutators call notifyDataSetChanged, so callers must do so for the
 * list to redraw. Web links are opened through the context, which must be a YYBaseActivity.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.Notice;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AvoidInterferenceActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.SoldierAuthActivity;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {

    private Fragment fragment;
    private Context mContext;
    /**
     * Backing list; null until setData or onRefreshUpData sets it, and getCount treats null as
     * empty.
     */
    private ArrayList<Notice> arrayList;


    public NotificationAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Appends to the current list rather than replacing it, creating the list on first use; a null
     * argument only makes sure the list exists.
     */
    public void setData(ArrayList<Notice> list) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        if (list != null) {

            arrayList.addAll(list);
        }
    }

    /**
     * Keeps the caller's own list object, so later changes the caller makes to it show up here;
     * passing null empties the adapter.
     */
    public void onRefreshUpData(ArrayList<Notice> array) {
        arrayList = array;
    }

    /**
     * Removes only the first notice with this id; ids of zero or below are ignored, and an unknown
     * id leaves the list unchanged. The break right after remove stops the for-each loop from
     * advancing its iterator over the changed list.
     */
    public void upDataItem(long noticeId) {

        if (noticeId > 0) {
            for (Notice notice : arrayList) {
                if (notice.getId() == noticeId) {
                    arrayList.remove(notice);
                    break;
                }
            }
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {

        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return arrayList != null && arrayList.size() > 0 ? arrayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(mContext, AppResourceIds.Layout.notification_item_layout, null);
            mViewHolder.itemTextView = (TextView) convertView.findViewById(AppResourceIds.Id.text_view);
            mViewHolder.causeTextView = (TextView) convertView.findViewById(AppResourceIds.Id.text_view_cause);
            mViewHolder.time = (TextView) convertView.findViewById(AppResourceIds.Id.dynamic_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (arrayList != null && arrayList.size() > 0) {
            Notice mNotice = arrayList.get(position);
            String content = null;
            Spanned spanned = null;
            if (mNotice != null) {
                content = mNotice.getContent();
                String time = mNotice.getTime();
                // A notice from today shows only "HH:mm", one from earlier this year drops the
                // year, and older ones keep a two-digit year.
                String pattern = "yy-MM-dd HH:mm";
                if (DateUtils.isToday(time)) {
                    pattern = "HH:mm";
                } else if (DateUtils.isThisYear(time)) {
                    pattern = "MM-dd HH:mm";
                }
                mViewHolder.time.setText(DateUtils.format(time, pattern));


                Logger.print("content ==== " + content);
                if (!StringUtils.isEmpty(content)) {
                    // 判断是否拥有链接
                    if (content.contains("<a href=") && content.contains("</a>")) {

                        // Everything before "<a" becomes the body, so a line break joined to the
                        // anchor is dropped to keep the body from ending in "<br/>".
                        if (content.contains("<br/><a"))
                            content = content.replace("<br/><a", "<a");
                        int indexTagStart = content.indexOf("<a");
                        // For example, "Rejected<a href='x'>Why</a>" gives the body "Rejected".
                        String strWithOutHttpTag = content.substring(0, indexTagStart);
                        spanned = Html.fromHtml(strWithOutHttpTag);// 原声之可以解析的html
                        mViewHolder.itemTextView.setText(spanned);// 设置内容
                        mViewHolder.causeTextView.setVisibility(View.VISIBLE);
                        // Quotes are stripped only after the body is taken, so "<a href='x'>"
                        // becomes "<a href=x>" and the URL can be cut without them; all indexes
                        // below are found again on this stripped string.
                        if (content.contains("'")) {
                            content = content.replace("'", "");
                        }
                        if (content.contains("\"")) {
                            content = content.replace("\"", "");
                        }
                        // For the stripped "Rejected<a href=resources/photo-reason.html>Why</a>",
                        // urlIndex is 8, start is 16 (8 is the length of "<a href="), and url
                        // becomes "resources/photo-reason.html".
                        int urlIndex = content.indexOf("<a href=");
                        int start = urlIndex + 8;
                        // Takes the first '>' after the start of the URL, so tags appearing before
                        // the anchor do not affect the range.
                        int urlLastIndex = content.indexOf(">", start);
                        String url = "";
                        // Bounds are checked before substring so a malformed anchor leaves url
                        // empty; if substring still throws, the whole content is shown as HTML and
                        // the cause label is hidden.
                        if (start >= 0 && start < content.length() && urlLastIndex > 0 && urlLastIndex <= content.length()
                                && start < urlLastIndex) {
                            try {

                                url = content.substring(start, urlLastIndex);

                            } catch (Exception e) {
                                e.printStackTrace();

                                Spanned spann = Html.fromHtml(content);// 设置原声HTML元素
                                mViewHolder.itemTextView.setText(spann);
                                mViewHolder.causeTextView.setVisibility(View.GONE);
                            }
                        }
                        Logger.print("position === " + position + " ,url ======= " + url);
                        // A row without a usable URL has its listener cleared, because a recycled
                        // row may still carry the listener of an earlier notice.
                        if (!StringUtils.isEmpty(url)) {
                            convertView.setOnClickListener(new CauseOnClickListener(url));
                        } else {
                            convertView.setOnClickListener(null);
                        }
                        String causeStr = "";
                        // Cause text is what lies between the first '>' after the href and "</a>",
                        // e.g. "<a href=x>Why</a>" yields "Why".
                        int causeStartIndex = content.indexOf(">", start) + 1;
                        int causeEndIndex = content.indexOf("</a>");
                        if (causeStartIndex >= 0 && causeStartIndex < content.length() && causeEndIndex > 0
                                && causeEndIndex <= content.length() && causeStartIndex < causeEndIndex) {
                            try {
                                causeStr = content.substring(causeStartIndex, causeEndIndex);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!StringUtils.isEmpty(causeStr)) {

                            // Removes a literal "&gt;" that would otherwise show as raw entity
                            // text in the cause label.
                            if (causeStr.contains("&gt;"))
                                causeStr = causeStr.replace("&gt;", "");

                            mViewHolder.causeTextView.setText(causeStr);
                        }

                    } else {
                        // Content without a complete anchor is rendered whole, with the cause
                        // label hidden and row clicks removed.
                        Spanned spann = Html.fromHtml(content);
                        mViewHolder.itemTextView.setText(spann);// 设置默认文本信息
                        mViewHolder.causeTextView.setVisibility(View.GONE);
                        convertView.setOnClickListener(null);
                    }
                }
            }
        }

        // Returning false leaves the long press unconsumed.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return false;
            }
        });

        return convertView;
    }

    /**
     * Caches a row's three text views; one instance is set as the tag of each inflated row so
     * reused rows skip findViewById.
     */
    class ViewHolder {
        TextView itemTextView, causeTextView, time;
    }

    /**
     * 查看原因
     */
    class CauseOnClickListener implements View.OnClickListener {

        /**
         * The href as cut from the notice content, with quotes already removed.
         */
        private String mUrl;

        public CauseOnClickListener(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View v) {
            UmsAgent.onEvent(mContext, "lookCauseClick");

            if (Logger.debugEnabled) {
                Logger.trace("重定向url RedirectURLSpan " + mUrl);
            }

            if (!StringUtils.isEmpty(mUrl)) {
                // 判断是否网页形式的链接，若是，直接访问网页
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://") || mUrl.startsWith("www.")) {
                    ((YYBaseActivity) mContext).showWebViewActivity(mUrl, "");
                } else {
                    // Non-web URLs are matched by lowercase substring in this order, and the first
                    // match wins; a URL that matches none does nothing. For
                    // "resources/photo-reason.html", a "/" is prefixed before the path is opened
                    // in the web view.
                    if (mUrl.toLowerCase().indexOf("prove_upload.jwml") > -1) {// 查看认证页
                        Intent intent = new Intent(mContext, SoldierAuthActivity.class);
                        mContext.startActivity(intent);
                    } else if (mUrl.toLowerCase().indexOf("my_photo_n.jwml") > -1) {// 查看我的空间
                        Intent intent = new Intent();
                        intent.setClass(mContext, HomeActivity.class);
                        intent.putExtra("from", "mySpace");
                        mContext.startActivity(intent);
                    } else if (mUrl.toLowerCase().indexOf("javascript:window.renmevo.switch2setting()") > -1) {
                        Intent intent = new Intent(mContext, AvoidInterferenceActivity.class);
                        mContext.startActivity(intent);
                    } else if (mUrl.toLowerCase().indexOf("resources/photo-reason.html") > -1) {// 原因页面
                        ((YYBaseActivity) mContext).showWebViewActivity("/" + mUrl, "");
                    }
                }
            }
        }
    }

}
