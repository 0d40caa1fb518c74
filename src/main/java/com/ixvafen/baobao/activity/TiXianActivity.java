/*
 * Runs the withdrawal form. It shows the user's balance and can copy it into the amount field. The
 * inputs are checked in a fixed order, and an amount larger than the displayed balance is refused.
 * A passing form opens a full-screen popup for a six-character payment password. Reaching six
 * characters sends the account, name, amount and password to the presenter's cash call and closes
 * the popup.
 */
package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.presenter.TiXianPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.StateView;
import com.ixvafen.baobao.widget.NumPswView;

/**
 * @function 申请提现
 */
public class TiXianActivity extends ToolBarActivity<TiXianPresenter> implements StateView {


    /**
     * Holds the popup that is currently open so its own listeners can close it. Each confirm that
     * passes validation replaces it with a new window.
     */
    public PopupWindow window;

    EditText et_alipay;
    EditText et_name;
    EditText et_ti_money;
    TextView tv_my_money;


    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian;
    }

    @Override
    public TiXianPresenter createPresenter() {
        return new TiXianPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The balance is shown as the plain string form of moneys. button later parses that same
        // text as the upper limit for the amount.
        TextUtil.setText(tv_my_money, UserUtil.getUser().moneys + "");
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Copies the displayed balance text into the amount field unchanged.
                TextUtil.setText(et_ti_money, tv_my_money.getText().toString());
                break;
            case R.id.tv_sure:
                String tel = et_alipay.getText().toString();
                String money = et_ti_money.getText().toString(); // 提现金额
                String trueName = et_name.getText().toString();
                // Checks run in order, and the first failure shows its toast and stops. With the
                // account filled but the name and amount both empty, only the name prompt appears.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入支付宝账号");
                } else if (StringUtil.isEmpty(trueName)) {
                    ToolsUtils.toast(getContext(), "请输入真实姓名");
                } else if (StringUtil.isEmpty(money)) {
                    ToolsUtils.toast(getContext(), "请输入提现金额");
                } else if (!isValidAmount(money)) {
                    ToolsUtils.toast(getContext(), "请输入提现金额");
                } else if (Double.parseDouble(money) > Double.parseDouble(tv_my_money.getText().toString())) {
                    ToolsUtils.toast(getContext(), "余额不足");
                } else {
                    showPopwindow(tel, trueName, money);
                }
                break;
        }
    }


    /**
     * Accepts anything Double.parseDouble accepts, such as "12.5" or "1e3", and returns false only
     * when it throws NumberFormatException.
     */
    private boolean isValidAmount(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * tel, trueName and money are captured as they were when the form passed validation, and the
     * password listener sends exactly these values.
     */
    private void showPopwindow(String tel, String trueName, String money) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_send_password, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Fills the screen and is focusable, so the password field can receive keyboard input
        // while the popup covers the form.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        // Gives the popup a translucent black backdrop behind its content.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);

        window.setAnimationStyle(R.style.Animation_Popup);

        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        LinearLayout ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
        // Hides the info section of the shared password layout for this withdrawal flow.
        ll_info.setVisibility(View.GONE);

        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextUtil.setText(tv_money, money);

        TextView tv_all_money = (TextView) view.findViewById(R.id.tv_all_money);
        // 关闭
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // 忘记密码
        TextView tv_forgot = view.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment-password screen on top, and this popup stays open behind it.
                startActivity(new Intent(TiXianActivity.this, PayPasswordActivity.class));
            }
        });
        NumPswView et_password = view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit but submits only when the text is exactly six characters
                // long. The popup is dismissed right after the cash call.
                if (s.toString().length() == 6) {
                    presenter.cash(rootView, tel, trueName, money, s.toString());
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        // Registering a listener makes this area clickable, so taps on it are handled here and
        // have no effect.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }
}
