/*
 * Builds an eight-row profile summary from reusable InfoItem rows and fills it from a User or from
 * a birthday string. initItems creates the rows once, and the indexes used by setItemValue,
 * setBirthday, setUserInfo and isComplete follow that creation order. Each row's InfoItem is
 * stored as its view's tag, which is how a row is found again from its child index. isComplete
 * treats a row still showing the please_write placeholder as unfilled.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.ColorIds;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StringResourceIds;
import com.app.data.DataPool;
import com.app.model.Area;
import com.app.model.User;
import com.app.util.ToastUtil;
import com.yy.util.text.StringUtils;

import java.util.List;

public class BaseInfoWidget extends LinearLayout {

    private Context context;
    private OnItemClickListener itemClickListener;

    public BaseInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initItems();
    }

    /**
     * Needs the eight rows added by initItems; the scan stops with false at the first row whose
     * text equals the placeholder.
     */
    public boolean isComplete() {
        String please_write = context.getString(StringResourceIds.please_write);
        boolean result = true;
        for (int i = 0; i < 8; i++) {
            if (please_write.equals(((InfoItem) getChildAt(i).getTag()).getContentView().getText().toString())) {
                result = false;
                break;
            }
        }
        return result;
    }

    public BaseInfoWidget(Context context) {
        super(context);
        this.context = context;
        initItems();
    }

    private void initItems() {
        setOrientation(VERTICAL);
        // Index order: 0 nickname, 1 birthday, 2 age, 3 constellation, 4 residence, 5 height, 6
        // weight, 7 blood type.
        String[] titles = new String[]{"昵称", "生日", "年龄", "星座", "居住地",
                "身高", "体重", "血型"};

        for (int i = 0; i < titles.length; i++) {
            final InfoItem infoItem = new InfoItem(context);
            View view = infoItem.getView();
            infoItem.setDescText(titles[i]);
            // The age, constellation and residence rows are greyed and their right drawable is
            // replaced by a transparent one; setUserInfo leaves these three rows grey.
            if (i == 2 || i == 3 || i == 4) {
                TextView content = infoItem.getContentView();
                content.setTextColor(Color.parseColor("#BBBBBB"));
                Drawable drawable = new ColorDrawable(0);
                content.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            // Captured so the click callback reports this row's index.
            final int position = i;
            // Only the last row hides its bottom divider.
            if (i == titles.length - 1) {
                ((View) view.findViewById(Id.base_info_view_bottom_line)).setVisibility(View.GONE);
            } else {
                ((View) view.findViewById(Id.base_info_view_bottom_line)).setVisibility(View.VISIBLE);
            }
            addView(view, i);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnItemClickListener is called.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(infoItem, position);
                    }
                }
            });
        }

    }

    public InfoItem setItemValue(String value, int index) {
        InfoItem infoItem = null;
        // For an out-of-range index getChildAt returns null, and the exception that follows is
        // printed; the method then returns null, so callers must check the result.
        try {
            View child = getChildAt(index);
            infoItem = (InfoItem) child.getTag();
            infoItem.setContentText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoItem;
    }

    public void setBirthday(String birthday) {

        // An empty birthday changes nothing.
        if (!StringUtils.isEmpty(birthday)) {
            InfoItem infoItem = setItemValue(birthday, 1);
            if (infoItem != null) {
                infoItem.setContentColor(getResources().getColor(ColorIds.main_text_color));
            }
            // Age and constellation share one try, so if getAge throws, the constellation row is
            // not updated either.
            try {
                String constellation;
                setItemValue(ToastUtil.getAge(birthday),2);
                constellation = ToastUtil.getConstellation(birthday);
                setItemValue(constellation,3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置用户対象
     *
     * @param user
     */
    public void setUserInfo(User user) {
        // A null user leaves every row untouched.
        if (user != null) {
            // Every slot starts as the placeholder, so a field with no usable data stays marked as
            // unfilled.
            String[] values = new String[8];
            String please_write = context.getString(StringResourceIds.please_write);
            for (int i = 0; i < values.length; i++) {
                values[i]=please_write;
            }
            DataPool dp = DataPool.getInstance(context);
            String nick = please_write;
            // A name still under review takes precedence over the current nickname and is shown
            // with the under-review suffix.
            if (!StringUtils.isEmpty(user.getNameState())) {
                nick = user.getNameState() + "(审核中)";
            } else {
                if (!TextUtils.isEmpty(user.getNickName())) {
                    nick = user.getNickName();
                }
            }
            values[0]=nick;
            String birthStr = user.getBirthday();
            // Without a birthday, the birthday slot stays the placeholder. A zero age is skipped,
            // so 25 shows as "25岁" but 0 shows the placeholder. The constellation code is first
            // mapped to a name through DataPool and then passed to ToastUtil.getConstellation.
            if (StringUtils.isEmpty(birthStr)) {
                if (user.getAge() != 0) {
                    String age = String.valueOf(user.getAge()) + "岁";
                    values[2]=age;
                }
                String code = user.getConstellation();
                code = dp.getNameById((List) dp.getConstellationList(), (Object) code);
                if (!StringUtils.isEmpty(code)) {
                    values[3]= ToastUtil.getConstellation(code);
                }
            } else {
                // values[1] is set before the calls, so if getAge throws, the birthday still shows
                // while age and constellation keep the placeholder.
                try {
                    values[1]= birthStr;
                    values[2]= ToastUtil.getAge(birthStr);
                    values[3]= ToastUtil.getConstellation(birthStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (user.getArea() != null) {
                Area area = user.getArea();
                // Province, city and area are joined with no separator; if all three are empty,
                // the placeholder stays.
                String where = "";
                if (!StringUtils.isEmpty(area.getProvinceName())) {
                    where = area.getProvinceName();
                }
                if (!StringUtils.isEmpty(area.getCityName())) {
                    where = where + area.getCityName();
                }
                if (!StringUtils.isEmpty(area.getAreaName())) {
                    where = where + area.getAreaName();
                }
                if (!StringUtils.isEmpty(where)) {
                    values[4]= where;
                }
            }
            String heightStr = "";
            // An empty height stays the placeholder and "0" is skipped; otherwise "170" shows as
            // "170cm". Weight below follows the same rule with the 斤 unit.
            if (StringUtils.isEmpty(user.getHeight())) {
                heightStr = please_write;
            } else {
                heightStr = user.getHeight() + "cm";
            }
            if (!"0".equals(user.getHeight()) && !StringUtils.isEmpty(heightStr)) {
                values[5]= heightStr;
            }

            heightStr = "";
            if (StringUtils.isEmpty(user.getWeight())) {
                heightStr = please_write;
            } else {
                heightStr = user.getWeight() + "斤";
            }
            if (!"0".equals(user.getWeight()) && !StringUtils.isEmpty(heightStr)) {
                values[6]= heightStr;
            }
            // The blood-type int is turned into a string key for the DataPool lookup; if nothing
            // matches, the placeholder stays.
            String block = dp.getNameById(dp.getBloodTypeList(), "" + user.getBloodType());
            if (!StringUtils.isEmpty(block)) {
                setItemValue(block, 7);
                values[7]= block;
            }

            // Writes all eight slots; rows other than 2, 3 and 4 switch to the main text colour
            // only when they hold real data.
            for(int i=0;i<values.length;i++){
                String value=values[i];
                InfoItem item=setItemValue(value,i);
                if(i!=2&&i!=3&&i!=4){
                    if(!please_write.equals(value)&&item!=null)
                        item.setContentColor(getResources().getColor(ColorIds.main_text_color));
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(InfoItem infoItem, int position);
    }

    /**
     * One inflated row with a caption TextView and a content TextView; DetaileInfoWidget builds
     * its rows from it as well.
     */
    public static class InfoItem {

        private View view;
        private TextView descView;
        private TextView contentView;

        public InfoItem(Context context) {
            view = View.inflate(context, Layout.compelete_info_item, null);
            descView = (TextView) view.findViewById(Id.info_desc);
            contentView = (TextView) view.findViewById(Id.info_content);
            // The tag lets setItemValue and isComplete get from a child view back to its InfoItem.
            view.setTag(this);
        }

        public View getView() {
            return view;
        }

        public TextView getContentView() {
            return contentView;
        }

        public void setDescText(CharSequence charSequence) {
            descView.setText(charSequence);
        }

        public void setContentText(CharSequence charSequence) {
            contentView.setText(charSequence);
        }

        public void setContentColor(int color) {
            contentView.setTextColor(color);
        }
    }
}
