package com.fenvedor.plzcome.commonutills;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field hold only whole numbers from min to max: an edit that would leave a number outside
 * the range, or not a number, is refused.
 */
public class MinMaxFilter implements InputFilter {

    private final int min, max;

    public MinMaxFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        return "";
    }
}
