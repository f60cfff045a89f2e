/*
 * setDecimalNumber installs a filter that builds the text each edit would produce and shortens the
 * inserted characters by however many digits pass the limit after the first '.'; it replaces any
 * filters the field had.
 */
package com.evlevia.hlystaff.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A number field that keeps at most a given count of digits after the decimal point; extra
 * digits, typed or set, are cut off.
 */
public class DecimalEditText extends EditText {

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setDecimalNumber(final int decimalNumber) {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // E.g. "1.2" with limit 2 and "345" typed at the end: result "1.2345", excess
                // 6-1-1-2=2, so only "3" is kept.
                int excess = dot < 0 ? 0 : result.length() - dot - 1 - decimalNumber;
                if (excess <= 0) {
                    return null;
                }
                return source.subSequence(start, start + Math.max(0, end - start - excess));
            }
        }});
    }
}
