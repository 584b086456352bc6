/*
 * Backs a list widget with IdNamePair items, drawing each as a text cell whose background, and for
 * checked items the text colour, follow the pair's check flag. The list passed in is kept by
 * reference and can be swapped through setData; the adapter never notifies on its own.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.IdNamePair;

import java.util.ArrayList;
import java.util.List;

public  class CharacterAdapter extends BaseAdapter{
    private List<IdNamePair> datas = new ArrayList<IdNamePair>();
    private Context context;

    public CharacterAdapter(Context context, List<IdNamePair> datas){
        this.datas = datas;
        this.context = context;
    }

    public void setData(List<IdNamePair> datas){
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas != null? datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null? datas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View  getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh view is inflated on every call, which is why the
        // ViewHolder lint warning is suppressed. Because each row starts from the layout defaults,
        // the unchecked branch needs no text colour reset.
        View v = View.inflate(context, AppResourceIds.Layout.dialog_item_view, null);
        TextView tv = (TextView) v.findViewById(AppResourceIds.Id.item_text);
        IdNamePair bean = datas.get(position);

        if(bean != null){
            tv.setText(bean.getName());
            if(bean.isCheck()){
                tv.setBackgroundResource(AppResourceIds.Drawable2.grid_button_s);
                tv.setTextColor(context.getResources().getColor(AppResourceIds.ColorIds.characteradapter_text));
            }else{
                tv.setBackgroundResource(AppResourceIds.Drawable2.grid_button_n);
            }
        }
        return v;
    }
}
