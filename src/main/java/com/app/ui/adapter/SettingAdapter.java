/*
 * Backs a settings ListView whose rows are numeric codes supplied as a byte array. The constructor
 * turns each byte into its decimal string, then drops rows based on runtime switches: code 16 when
 * grading is off, and code 6 when the loaded config's DisturbCfg has helloLetter 0.
 * getItemViewType parses each code to choose between a divider layout and a normal layout. getView
 * inflates the matching layout once per recycled view, caches its child views in a ViewHolder, and
 * fills the label, arrow, status text and divider according to the code. No method changes the row
 * list after construction.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.DisturbCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.util.ToastUtil;

import java.util.ArrayList;

public class SettingAdapter extends BaseAdapter {

    /**
     * Used both to inflate row layouts and to read label strings from resources.
     */
    private Context context;
    /**
     * Row codes in display order, stored as decimal strings such as "16". Every reader either
     * parses them or compares them as text.
     */
    private ArrayList<String> mSettingItems;
    /**
     * View-type values returned by getItemViewType. They must stay within 0 to getViewTypeCount()
     * minus one, which is 0..1.
     */
    public final int TYPE_DIVIDER = 0;
    public final int TYPE_NORMAL = 1;

    public SettingAdapter(Context context, byte[] settingItems) {
        this.context = context;
        // The field has no initializer, so the list is always created here, even when no bytes are
        // given.
        if (mSettingItems == null) {
            mSettingItems = new ArrayList<String>();
        }
        if (settingItems != null && settingItems.length > 0) {
            for (int i = 0; i < settingItems.length; i++) {
                // Concatenating a byte with an empty string yields its signed decimal text, so
                // byte 16 becomes "16". Later Integer.valueOf calls turn it back into the number.
                mSettingItems.add(settingItems[i] + "");
            }
        }
        // When grading is disabled, the first row with code 16 is removed. The hello-letter filter
        // below still runs afterwards.
        if (!ToastUtil.isGradeEnabled()) {
            for (int i = 0; i < mSettingItems.size(); i++) {
                if (Integer.valueOf(mSettingItems.get(i)) == 16) {
                    // Breaking right after the remove stops the index loop from continuing over
                    // shifted elements, so only one occurrence is dropped.
                    mSettingItems.remove(i);
                    break;
                }
            }
        }
        // The config may not be loaded yet. With a null response or a null DisturbCfg, the code 6
        // row stays in the list.
        final GetConfigInfoResponse mResponse = YYApplication.getInstance().getConfigInfo();
        if (mResponse != null) {
            final DisturbCfg mDisturbCfg = mResponse.getDisturbCfg();
            if (mDisturbCfg != null && mDisturbCfg.getHelloLetter() == 0) {
                for (int i = 0; i < mSettingItems.size(); i++) {
                    // Same single-removal pattern as above: only the first row with code 6 is
                    // dropped.
                    if (Integer.valueOf(mSettingItems.get(i)) == 6) {
                        mSettingItems.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mSettingItems == null ? -1 : mSettingItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mSettingItems != null ? mSettingItems.get(position) : null;
    }

    /**
     * Codes 19, 20 and 21 use the divider layout and every other code uses the normal layout. The
     * two type values are 0 and 1, matching getViewTypeCount.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer.valueOf turns the stored text back into the code. The constructor only ever
        // stores decimal byte text, so parsing cannot meet a non-numeric string.
        String item = (String) getItem(position);
        int type = Integer.valueOf(item);
        if (type == 19 || type == 20 || type == 21) {
            return TYPE_DIVIDER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not codes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // ListView only hands back a convertView of the same view type, so choosing the layout
            // here at creation is enough. Divider rows get a holder whose fields all stay null.
            switch (getItemViewType(position)) {
                case TYPE_DIVIDER:
                    convertView = View.inflate(context, AppResourceIds.Layout.setting_list_item_divider, null);
                    break;
                case TYPE_NORMAL:
                    convertView = View.inflate(context, AppResourceIds.Layout.setting_list_item, null);
                    holder.settingItemIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.setting_item_icon);
                    holder.settingItemName = (TextView) convertView.findViewById(AppResourceIds.Id.setting_item_name);
                    holder.settingItemArrows = (TextView) convertView.findViewById(AppResourceIds.Id.setting_item_arrows);
                    holder.settingItemDivider = convertView.findViewById(AppResourceIds.Id.setting_item_divider);
                    // The icon is hidden once, when the row is created. Later binds set only its
                    // background, never its visibility.
                    holder.settingItemIcon.setVisibility(View.GONE);
                    holder.newVersion = (TextView) convertView.findViewById(AppResourceIds.Id.new_version_text_view);
                    break;
                default:
                    break;
            }
            // Every row, divider or normal, carries a holder as its tag, so the recycled branch
            // below can always cast it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String mSettingData = (String) getItem(position);
        if (mSettingData == null) {
            return null;
        }
        // Codes 19 and 20 get no background. Code 21, though also a divider row, gets the
        // search_view_certen drawable like every normal row.
        if (String.valueOf(19).equals(mSettingData) || String.valueOf(20).equals(mSettingData)) {
            convertView.setBackgroundDrawable(null);
        } else {
            convertView.setBackgroundResource(AppResourceIds.Drawable2.search_view_certen);
        }
        // Rows are recycled, so the divider is made visible again before codes 3, 17 and 18 hide
        // it. Divider rows have no such view, hence the null check.
        if (holder.settingItemDivider != null) {
            holder.settingItemDivider.setVisibility(View.VISIBLE);
        }
        // Clears the badge background and text left by a previous code 4 or 24 row. Divider rows
        // lack this view.
        if (holder.newVersion != null) {
            holder.newVersion.setBackgroundDrawable(null);
            holder.newVersion.setText("");
        }
        // Each branch below compares the code as text and sets the label; most also blank the
        // arrow text and set the arrow_next background. Divider codes and codes without a branch
        // get only the resets above.
        if (String.valueOf(0).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_user_info));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(3).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_about));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
            // INVISIBLE hides the bottom divider but keeps its space, unlike GONE.
            holder.settingItemDivider.setVisibility(View.INVISIBLE);
        } else if (String.valueOf(4).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_check_update));
            // 是否有新版本
            if (YYApplication.getInstance().isLocalPolling()) {
                holder.newVersion.setText("新");
                holder.newVersion.setTextColor(YYApplication.getInstance().getResources().getColor(AppResourceIds.ColorIds.white));
                holder.newVersion.setBackgroundResource(AppResourceIds.Drawable2.new_version_shape);
            } else {
                holder.newVersion.setText("已是最高版本");
                holder.newVersion.setTextColor(YYApplication.getInstance().getResources().getColor(AppResourceIds.ColorIds.color_bbbbbb));
            }
        } else if (String.valueOf(5).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_avodi_interference));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(6).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_reply));
        } else if (String.valueOf(7).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_lover_women));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(8).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_custom_call));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(9).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_cancel_qq));
            // Code 9 puts a text action in the arrow slot and removes the arrow drawable, so the
            // slot shows text instead of an arrow.
            holder.settingItemArrows.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_click_cancel));
            holder.settingItemArrows.setBackgroundDrawable(null);
        } else if (String.valueOf(16).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_grade));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(17).equals(mSettingData)) {
            holder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.set_icons_10_);
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_safety));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
            holder.settingItemDivider.setVisibility(View.INVISIBLE);
        } else if (String.valueOf(18).equals(mSettingData)) {
            holder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.set_icons_10_);
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_help_feedback));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
            holder.settingItemDivider.setVisibility(View.INVISIBLE);
        } else if (String.valueOf(22).equals(mSettingData)) {
            holder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.set_icons_04_);
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_members_commend));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(24).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_logoff));
            // Code 24 reuses the newVersion view as a fixed warning line in grey #8D8D8D and
            // explicitly makes it visible.
            holder.newVersion.setText("注销后账户无法恢复,请谨慎操作");
            holder.newVersion.setVisibility(View.VISIBLE);
            holder.newVersion.setTextColor(Color.parseColor("#8D8D8D"));
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        } else if (String.valueOf(23).equals(mSettingData)) {
            holder.settingItemName.setText(context.getResources().getString(AppResourceIds.StringResourceIds.setting_permission));
            holder.settingItemArrows.setText("");
            holder.settingItemArrows.setBackgroundResource(AppResourceIds.Drawable2.arrow_next);
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. There is one instance per row view, stored
     * in that view's tag.
     */
    public static class ViewHolder {
        // 设置项图标
        private ImageView settingItemIcon;
        // 设置项名字
        private TextView settingItemName;
        /**
         * Right-side status text: the update state for code 4 and the warning for code 24. It
         * stays null in divider rows.
         */
        private TextView newVersion;
        // 箭头或按钮
        private TextView settingItemArrows;
        // 底部分隔
        private View settingItemDivider;
    }
}
