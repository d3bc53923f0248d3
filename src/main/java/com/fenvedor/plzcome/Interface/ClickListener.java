/*
 * Single-method callback that reports a click by its integer position to implementers.
 */
package com.fenvedor.plzcome.Interface;

public interface ClickListener {
    void onPositionClicked(int position);
}
