/*
 * STAND-IN for fr.ganfra:materialspinner (not served by any registry). Not the real library: a plain
 * android.widget.Spinner that puts a hint row ("Select", or the layout's android:hint) in front of the
 * adapter's rows and reports positions to its OnItemSelectedListener as position - 1, so -1 means
 * "nothing chosen" (the hint row), as the real widget does. getItemAtPosition(p) reads the adapter's
 * own row p. To choose the adapter's row n from code, call setSelection(n + 1). A selection is reported once
 * (as a device's Spinner does; Robolectric's setSelection would otherwise report it twice), and again after
 * setAdapter.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MaterialSpinner extends Spinner {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private CharSequence hint = "Select";
    private SpinnerAdapter innerAdapter;
    private int reported = Integer.MIN_VALUE;

    public MaterialSpinner(Context context) {
        super(context, null, android.R.attr.spinnerStyle, MODE_DROPDOWN);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            String text = attrs.getAttributeValue(ANDROID_NS, "hint");
            if (res != 0) {
                hint = context.getText(res);
            } else if (text != null) {
                hint = text;
            }
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        innerAdapter = adapter;
        reported = Integer.MIN_VALUE;
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != reported) {
                    reported = position;
                    listener.onItemSelected(parent, view, position - 1, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public Object getItemAtPosition(int position) {
        return (innerAdapter == null || position < 0 || position >= innerAdapter.getCount())
                ? null : innerAdapter.getItem(position);
    }

    /** The given adapter behind one hint row. */
    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : inner.getItemId(position - 1);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView tv = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(hint);
            tv.setTextColor(0xFF9E9E9E);
            return tv;
        }
    }
}
