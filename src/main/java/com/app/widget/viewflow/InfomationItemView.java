/*
 * Single key/value row that inflates its layout into itself and shows a label and a value in two
 * TextViews. setKeyValue is the only method that writes them: it stores both strings and displays
 * them, so getKey and getValue return what is shown, or null before the first call.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;

public class InfomationItemView extends LinearLayout {

    private Context       context;

    private View          rootView;

    private TextView      keyView;

    private TextView      valueView;

    private String        key;

    private String        value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public InfomationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public InfomationItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initViews() {

        // Inflating with this as root attaches the row's views to this LinearLayout, so the
        // lookups below search inside it.
        rootView = LayoutInflater.from(context).inflate(Layout.information_item_view, this);
        keyView = (TextView) rootView.findViewById(Id.infomation_key);
        valueView = (TextView) rootView.findViewById(Id.infomation_value);
    }

    public void setKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
        keyView.setText(key);
        valueView.setText(value);
    }
}
