/*
 * Twelve-row detailed profile built from BaseInfoWidget.InfoItem rows and filled from a User.
 * setUserInfo turns each stored code into a display name through DataPool lookups, uses the
 * please_write placeholder when a lookup comes back empty, and then writes every row by index. Row
 * clicks go to a BaseInfoWidget.OnItemClickListener together with the row index, and isComplete
 * reports whether no row still shows the placeholder.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.AppResourceIds.ColorIds;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.StringResourceIds;
import com.app.data.DataPool;
import com.app.model.Area;
import com.app.model.User;

public class DetaileInfoWidget extends LinearLayout {

    private Context context;
    /**
     * The listener type is BaseInfoWidget's, so it receives the tapped InfoItem and its row index.
     */
    private BaseInfoWidget.OnItemClickListener itemClickListener;

    public DetaileInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initItems();
    }

    public DetaileInfoWidget(Context context) {
        super(context);
        this.context = context;
        initItems();
    }

    public boolean isComplete() {
        String please_write = context.getString(StringResourceIds.please_write);
        boolean result = true;
        // Needs the twelve rows added by initItems; the first row showing the placeholder ends the
        // scan with false.
        for (int i = 0; i < 12; i++) {
            if (please_write.equals(((BaseInfoWidget.InfoItem) getChildAt(i).getTag()).getContentView().getText().toString())) {
                result = false;
                break;
            }
        }
        return result;
    }

    private void initItems() {
        setOrientation(VERTICAL);
        // Index order used by setUserInfo: 0 native place, 1 education, 2 occupation, 3 income, 4
        // charm feature, 5 marital status, 6 housing, 7 long-distance relationships, 8 preferred
        // partner type, 9 intimacy, 10 living with parents, 11 wanting children.
        String[] titles = new String[]{"籍贯", "学历", "职业", "收入", "魅力部位","婚姻状况",
                "住房情况", "接受异地恋", "喜欢的异性","接受亲密行为",
                "和父母同住","是否要小孩"};
        // The fixed 12 matches the length of the titles array.
        for (int i = 0; i < 12; i++) {
            final BaseInfoWidget.InfoItem infoItem = new BaseInfoWidget.InfoItem(context);
            View view = infoItem.getView();
            infoItem.setDescText(titles[i]);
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
                    // Clicks made before setOnItemClickListener is called are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(infoItem, position);
                    }
                }
            });
        }

    }

    public void setOnItemClickListener(BaseInfoWidget.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUserInfo(User user) {
        String please_write=context.getString(StringResourceIds.please_write);
        String[] values=new String[12];
        // A null user changes no row.
        if(user!=null){
            DataPool dp=DataPool.getInstance(context);
            //籍贯
            Area nativePlace = user.getNativePlace();
            // Province, city and area names are joined without separators; the placeholder is used
            // when nativePlace is null or all three parts are empty.
            StringBuilder where = new StringBuilder("");
            if (nativePlace != null) {
                if (!TextUtils.isEmpty(nativePlace.getProvinceName())) {
                    where.append(nativePlace.getProvinceName());
                }
                if (!TextUtils.isEmpty(nativePlace.getCityName())) {
                    where.append(nativePlace.getCityName());
                }
                if (!TextUtils.isEmpty(nativePlace.getAreaName())) {
                    where.append(nativePlace.getAreaName());
                }
            }
            String nativePlaceStr = "";
            if (nativePlace == null) {
                nativePlaceStr = please_write;
            } else {
                if (TextUtils.isEmpty(where.toString())) {
                    nativePlaceStr = please_write;
                } else {
                    nativePlaceStr = where.toString();
                }
            }
            values[0]=nativePlaceStr;
            //学历
               String edu = dp.getNameById(dp.getDiplomaList(), user.getDiploma());
            edu = TextUtils.isEmpty(edu) ? please_write : edu;
            values[1]=edu;
            //职业
            String work = dp.getNameById(dp.getWorkList(), user.getWork());
                  work = TextUtils.isEmpty(work) ? please_write : work;
            values[2]=work;
            //收入
            String income = dp.getNameById(dp.getIncomeList(), user.getIncome());
            income = TextUtils.isEmpty(income) ? please_write : income;
            values[3]=income;
                // 魅力
            String charming = dp.getNameById(dp.getCharmList(), user.getCharm());
                 charming = TextUtils.isEmpty(charming) ? please_write: charming;
            values[4]=charming;
            //婚姻状况
            String result=null;
            // result is reused for the remaining seven lookups; each value is copied into values
            // before the next lookup overwrites it.
            result=dp.getNameById(dp.getMaritalStatusList(),user.getMaritalStatus());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[5]=result;
            //住房情况
            result=dp.getNameById(dp.getHouseStatusList(),user.getHouseStatus());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[6]=result;
            //接受异地恋
            result=dp.getNameById(dp.getYiDiLianList(),user.getYiDiLian());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[7]=result;
            //喜欢的异性
            result=dp.getNameById(dp.getLikeTypeList(),user.getiLikeType());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[8]=result;
            //接受亲密行为
            result=dp.getNameById(dp.getPremaritalSexList(),user.getPremaritalSex());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[9]=result;
            //和父母同住
            result=dp.getNameById(dp.getParentsLiveWithList(),user.getParentsLiveWith());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[10]=result;
            //是否要小孩
            result=dp.getNameById(dp.getChildStatusList(),user.getChildStatus());
            result=TextUtils.isEmpty(result) ? please_write: result;
            values[11]=result;

          // Unlike BaseInfoWidget no row is kept grey: every row holding real data gets the main
          // text colour.
          for(int i=0;i<values.length;i++){
              String value=values[i];
             BaseInfoWidget.InfoItem item= setItemValue(value,i);
              if(!please_write.equals(value)&&item!=null)
                  item.setContentColor(getResources().getColor(ColorIds.main_text_color));
          }
        }
    }

    /**
     * Works like BaseInfoWidget.setItemValue: any exception, such as from the null child of an
     * out-of-range index, is printed and null is returned.
     */
    public BaseInfoWidget.InfoItem setItemValue(String value, int index) {
        BaseInfoWidget.InfoItem infoItem = null;
        try {
            View child = getChildAt(index);
            infoItem = (BaseInfoWidget.InfoItem) child.getTag();
            infoItem.setContentText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoItem;
    }
}
