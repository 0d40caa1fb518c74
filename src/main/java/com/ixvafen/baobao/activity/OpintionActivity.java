/*
 * Feedback screen: reads a title and a message from two EditTexts, refuses to submit while either
 * is empty, and otherwise passes both to OpintionPresenter with the root view. The presenter
 * reports back through the StateView callbacks, and success shows a toast and closes the screen.
 * Both EditTexts are set by the generated binder and must be bound before a click reaches message.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.presenter.OpintionPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.StateView;

public class OpintionActivity extends ToolBarActivity<OpintionPresenter> implements StateView{

    EditText et_title;
    EditText et_content;

    @Override
    public OpintionPresenter createPresenter() {
        return new OpintionPresenter();
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_opintion;
    }

    /**
     * Click handler reached through the binder for tv_submit; the switch on the view id keeps
     * other ids from doing anything.
     */
    protected void message(View view){
        switch (view.getId()) {
            case R.id.tv_submit:
                String content = et_content.getText().toString();
                String title=et_title.getText().toString();
                // The title is checked first, so when both fields are empty only the title prompt
                // is shown and nothing is sent.
                if (StringUtil.isEmpty(title)){
                    ToolsUtils.toast(getContext(),"请输入标题");
                }else if (StringUtil.isEmpty(content)){
                    ToolsUtils.toast(getContext(),"请输入反馈意见");
                }else {
                    presenter.opintion(rootView,title,content);
                }
                break;
        }
    }


    /**
     * Called from the StateView side after the presenter's request succeeds; the toast is shown
     * before finishActivity closes the screen.
     */
    @Override
    public void success() {
        ToolsUtils.toast(getContext(),"意见反馈成功");
        finishActivity();
    }

    @Override
    public void verification() {

    }
}
