/*
 * A test screen for changing the server environment, the cached fid and the stored location. The
 * environment row picks "product" or "prep" into a text view. The address row opens
 * ChangeResidenceDialog, whose callback keeps the chosen pairs, shows their names and fills area.
 * Nothing is applied until save, which writes the environment, fid and location to YYApplication
 * and closes the screen.
 */
package com.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.LocationInfo;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;

/**
 * 
 * 测试 用 修改 定位信息，fid等
 * 
 */
public class TestPageActivity extends YYBaseActivity
{
    private TextView tv_test_env;
    /**
     * Declared as a TextView but bound to an EditText, so the fid can be typed by hand.
     */
    private TextView et_test_fid;
    private TextView tv_test_address;
    /**
     * The last chosen province, city and area pairs. They are null until the first selection, and
     * they are passed back into the dialog so it can reopen on the previous choice.
     */
    public IdNamePair provinceIdPair;
    public IdNamePair cityIdPair;
    public IdNamePair areaIdPair;
    /**
     * Created in onCreate and never reassigned, so save writes a location even when no address was
     * picked.
     */
    private Area area;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_page_layout);
        final ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                R.id.action_bar_fragment);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UmsAgent.onEvent(mContext, "btnBack");
                finish();
            }
        });
        actionBarFragment.setTitle("测试环境信息");
        area = new Area();
        tv_test_env = (TextView) findViewById(R.id.tv_test_env);
        et_test_fid = (EditText) findViewById(R.id.et_test_fid);
        tv_test_address = (TextView) findViewById(R.id.tv_test_address);

        // The environment label starts from the current value, so saving without a new pick writes
        // the same environment back.
        tv_test_env.setText(ToastUtil.getEnvironment());
        et_test_fid.setText(YYApplication.getInstance().getFid());

        RelativeLayout rv_test_env = (RelativeLayout) findViewById(R.id.rv_test_env);
        rv_test_env.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The chosen entry is only written to the label; it takes effect when save reads
                // the label.
                final CharSequence[] charSequences = { "product", "prep" };
                new AlertDialog.Builder(TestPageActivity.this).setTitle("选择环境").setIcon(R.drawable.ic_launcher)
                        .setItems(charSequences, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // which is the tapped row's index into charSequences: 0 gives
                                // "product" and 1 gives "prep".
                                String env = charSequences[which].toString();
                                tv_test_env.setText(env);
                            }
                        }).show();
            }
        });
        RelativeLayout rv_test_address = (RelativeLayout) findViewById(R.id.rv_test_address);
        rv_test_address.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addressDialog();
            }
        });
        Button btn_test_save = (Button) findViewById(R.id.btn_test_save);
        btn_test_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // skipped below.
                String env = tv_test_env.getText().toString().trim();
                String fid = et_test_fid.getText().toString().trim();

                // An empty environment or fid leaves the current value as it is. A new fid also
                // reruns initAutoSize.
                if (!StringUtils.isEmpty(env))
                    YYApplication.getInstance().setServerEnv(env);
                if (!StringUtils.isEmpty(fid))
                {
                    YYApplication.getInstance().setCachedFid(fid);
                    YYApplication.getInstance().initAutoSize();
                }
                if (area != null)
                {
                    // The names are joined with "" +, so a null name is stored as the text "null".
                    // The other arguments are fixed values.
                    LocationInfo info = new LocationInfo("",
                            "" + area.getProvinceName(),
                            "" + area.getCityName(),
                            "" + area.getAreaName(),
                            "", "", "", 0.0, 0.0, 0.0F, 0, 161, "");
                    YYApplication.getInstance().setLocation(info);
                }
                ToastUtil.showToast("保存成功");
                finish();


            }
        });

    }

    /**
     * Shows the residence dialog with the last pairs preselected. The listener is attached after
     * show, and it runs when the user completes a choice.
     */
    private void addressDialog()
    {
        ChangeResidenceDialog dialog = ChangeResidenceDialog.newInstance("change_home_range", provinceIdPair,
                cityIdPair, areaIdPair);
        dialog.show(getSupportFragmentManager(), "dialog");
        dialog.setResidenceCompleteListener(new ChangeResidenceDialog.ResidenceCompleteListener()
        {
            @Override
            public void onComplete(Object provinceIdPair, Object cityIdPair, Object areaIdPair)
            {
                // Each pair is replaced only when the dialog returns a non-null IdNamePair, so a
                // missing level keeps its earlier value.
                if (provinceIdPair != null && provinceIdPair instanceof IdNamePair)
                {
                    TestPageActivity.this.provinceIdPair = (IdNamePair) provinceIdPair;
                }
                if (cityIdPair != null && cityIdPair instanceof IdNamePair)
                {
                    TestPageActivity.this.cityIdPair = (IdNamePair) cityIdPair;
                }
                if (areaIdPair != null && areaIdPair instanceof IdNamePair)
                {
                    TestPageActivity.this.areaIdPair = (IdNamePair) areaIdPair;
                }
                // The label needs both a province and a city. For example, names "A" and "B" with
                // no area give "AB".
                if (TestPageActivity.this.provinceIdPair != null && TestPageActivity.this.cityIdPair != null)
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append(TestPageActivity.this.provinceIdPair.getName());
                    sb.append(TestPageActivity.this.cityIdPair.getName());
                    // areaIdPair is not in the guard above, so its name is added only when it is set.
                    if (TestPageActivity.this.areaIdPair != null)
                        sb.append(TestPageActivity.this.areaIdPair.getName());
                    tv_test_address.setText(sb.toString());
                }
                // Ids are parsed with Integer.valueOf, and a non-numeric id such as "abc" is
                // stored as 0 instead of ending the callback.
                if (TestPageActivity.this.provinceIdPair != null && TestPageActivity.this.cityIdPair != null)
                {
                    area.setProvinceName(TestPageActivity.this.provinceIdPair.getName());
                    try {
                        area.setProvinceId(Integer.valueOf(TestPageActivity.this.provinceIdPair.getId()));
                    } catch (NumberFormatException e) {
                        area.setProvinceId(0);
                    }
                    try {
                        area.setCityId(Integer.valueOf(TestPageActivity.this.cityIdPair.getId()));
                    } catch (NumberFormatException e) {
                        area.setCityId(0);
                    }
                    area.setCityName(TestPageActivity.this.cityIdPair.getName());
                    // With no area pair, the area id and name keep whatever area held before.
                    if (TestPageActivity.this.areaIdPair != null)
                    {
                        try {
                            area.setAreaId(Integer.valueOf(TestPageActivity.this.areaIdPair.getId()));
                        } catch (NumberFormatException e) {
                            area.setAreaId(0);
                        }
                        area.setAreaName(TestPageActivity.this.areaIdPair.getName());
                    }
                }
            }
        });
    }
}
