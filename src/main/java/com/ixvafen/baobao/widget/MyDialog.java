/*
 * Builds a small edit dialog in code: a title, an input and two buttons, each given a resource id
 * so callers reach them through setText and getText. 取消 always dismisses. 确定 hands the dialog to
 * the listener and leaves closing to it, dismissing on its own only when no listener was given.
 * All views are created in the constructor, so findViewById works right after construction.
 */
package com.ixvafen.baobao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.baobao.R;

/**
 * The one-field edit dialog: a title (R.id.tv_title), an input (R.id.tv_edit) and the buttons
 * 取消 (R.id.tv_cancel, closes) and 确定 (R.id.tv_sure, calls the listener, which closes the
 * dialog itself when the input is acceptable).
 */
public class MyDialog extends Dialog {

    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    public MyDialog(Context context, final DCListener listener) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setId(R.id.tv_title);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        EditText edit = new EditText(context);
        edit.setId(R.id.tv_edit);
        root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, R.id.tv_cancel, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = button(context, R.id.tv_sure, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog stays open unless the listener calls dismiss, for example after
                    // checking the input.
                    listener.onRightBtnClick(MyDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Equal weights split the 44dp-high button row in half.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        // Fixes the content width at 300dp; the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text of the TextView/EditText with this id (an EditText gets its cursor at the end). */
    public MyDialog setText(int id, String text) {
        // The id must belong to one of this dialog's views; an unknown id makes findViewById
        // return null, and the call below would then throw.
        TextView tv = (TextView) findViewById(id);
        tv.setText(text);
        if (tv instanceof EditText) {
            ((EditText) tv).setSelection(tv.getText().length());
        }
        return this;
    }

    public String getText(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    private TextView button(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates: 16dp at density 2.75 gives
        // 44px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
