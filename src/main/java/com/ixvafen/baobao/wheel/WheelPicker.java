/*
 * Holds each column's items, label and selected index in parallel lists, so selection works before
 * any dialog exists. show() builds one NumberPicker per column from that state and keeps both
 * sides in step: select() moves the wheel, and the wheel's change listener writes its index back.
 * confirm() reconciles the wheels with the stored indexes, collects each column's selected text,
 * closes the dialog and passes the strings to onPicked. Columns must be added before show(),
 * because show() sizes the wheels array then.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every picker in this package: an AlertDialog holding one NumberPicker wheel per
 * column, with 取消 and 确定. 确定 hands the selected item of each column to {@link #onPicked}.
 * Tests can pick with {@link #select(int, String)} / {@link #select(int, int)} (or setValue on
 * the wheels, which {@link #confirm()} reads back) and then press 确定 or call confirm().
 */
public abstract class WheelPicker {
    /**
     * Set by every show() and never cleared, so it still refers to the last picker shown after its
     * dialog closes.
     */
    private static WheelPicker latest;

    protected final Activity activity;
    /**
     * items, labels and selected share one position per column; addColumn appends to all three
     * together.
     */
    private final List<String[]> items = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Null until show(); while it is null, selection changes touch only the lists.
     */
    private NumberPicker[] wheels;
    private AlertDialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The picker shown last (a hook for tests, which cannot reach pickers made in click handlers). */
    public static WheelPicker getLatest() {
        return latest;
    }

    protected void addColumn(String[] values, String label) {
        items.add(values);
        labels.add(label);
        selected.add(0);
    }

    protected void setLabel(int column, String label) {
        labels.set(column, label);
    }

    /** Replaces a column's items (keeping the index where it still fits), e.g. the days of a month. */
    protected void setColumnItems(int column, String[] values) {
        items.set(column, values);
        // Clamps the old index to the new length. For example, index 30 (day 31) becomes index 29
        // (day 30) when the list shrinks to 30 items.
        int index = Math.min(selected.get(column), values.length - 1);
        selected.set(column, index);
        if (wheels != null) {
            fill(wheels[column], values, index);
        }
    }

    /** Called after the selection of a column changed, so dependent columns can be refilled. */
    protected void onColumnChanged(int column) {
    }

    /** Receives the selected item of every column when 确定 is pressed. */
    protected abstract void onPicked(String[] values);

    public int getColumnCount() {
        return items.size();
    }

    public String[] getItems(int column) {
        return items.get(column);
    }

    public int getSelectedIndex(int column) {
        return selected.get(column);
    }

    public String getSelectedItem(int column) {
        return items.get(column)[selected.get(column)];
    }

    public void select(int column, int index) {
        // Out-of-range indexes are ignored silently, so callers get no error for a bad month or
        // day.
        if (index < 0 || index >= items.get(column).length) {
            return;
        }
        selected.set(column, index);
        if (wheels != null) {
            // Moves the visible wheel as well; onColumnChanged below runs whether or not the
            // dialog is shown.
            wheels[column].setValue(index);
        }
        onColumnChanged(column);
    }

    /** Selects the item equal to value; returns false (selection unchanged) if there is none. */
    public boolean select(int column, String value) {
        String[] values = items.get(column);
        // The first equal item wins; a null value matches nothing.
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                select(column, i);
                return true;
            }
        }
        return false;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Each call makes a new wheels array, so calling show() again builds fresh views from the
        // stored selection.
        wheels = new NumberPicker[items.size()];
        for (int i = 0; i < items.size(); i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(activity);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // opening the keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            fill(wheel, items.get(i), selected.get(i));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The index is written back before onColumnChanged, so the subclass reads the
                    // current selection.
                    selected.set(column, newVal);
                    onColumnChanged(column);
                }
            });
            wheels[i] = wheel;
            // Each wheel has width 0 and weight 1, so the wheels share the row equally and labels
            // take only their own width.
            layout.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = labels.get(i);
            if (label != null && label.length() > 0) {
                TextView tv = new TextView(activity);
                tv.setText(label);
                layout.addView(tv);
            }
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        confirm();
                    }
                })
                .create();
        // Recorded before dialog.show(), so getLatest already returns this picker when the dialog
        // appears.
        latest = this;
        dialog.show();
    }

    /** What 确定 does: reads the wheels, reports the selection and closes the dialog. */
    public void confirm() {
        if (wheels != null) {
            // Values set straight on the wheels (setValue fires no listener) are taken over here,
            // column by column, so dependent columns are refilled before they are read.
            int[] values = new int[wheels.length];
            for (int i = 0; i < wheels.length; i++) {
                values[i] = wheels[i].getValue();
            }
            // All wheel values are read first and then applied in column order. A year changed by
            // setValue therefore resizes the day wheel before the day is applied. If the day read
            // earlier no longer fits, select ignores it and the clamped index stays.
            for (int i = 0; i < wheels.length; i++) {
                if (values[i] != selected.get(i)) {
                    select(i, values[i]);
                }
            }
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getSelectedItem(i);
        }
        // confirm() also works when show() was never called; it then reports the stored selection
        // without a dialog to close.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        onPicked(values);
    }

    private static void fill(NumberPicker wheel, String[] values, int index) {
        // Clearing the displayed values first lets the range grow past the old array's length
        // without NumberPicker indexing outside that array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(index);
    }

    /** "1".."n" style number items from start to end, zero-padded to two digits when pad is set. */
    static String[] numbers(int start, int end, boolean pad) {
        // Both ends are included: numbers(1, 12, true) gives 12 items, "01".."12".
        String[] values = new String[end - start + 1];
        for (int i = start; i <= end; i++) {
            // Only 0..9 get a leading zero, so numbers(0, 23, true) yields "00".."23". Negatives
            // and numbers of two or more digits stay as they are.
            values[i - start] = pad && i < 10 && i >= 0 ? "0" + i : String.valueOf(i);
        }
        return values;
    }
}
