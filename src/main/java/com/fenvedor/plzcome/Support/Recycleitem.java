/*
 * Watches touches on a RecyclerView. When the gesture detector recognises a single tap over a row,
 * it reports that row's adapter position to one listener and consumes the event. All other touches
 * pass through, so scrolling keeps working.
 */
package com.fenvedor.plzcome.Support;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a RecyclerView row into onItemClick with the row's adapter position.
 */
public class Recycleitem implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public Recycleitem(Context context, OnItemClickListener listener) {
        mListener = listener;
        // Only onSingleTapUp returns true, so onTouchEvent reports true at the finger-up of a tap.
        // The other callbacks keep their default false, so a drag never counts as a click.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // All three must hold: a row under the finger, a listener, and a recognised tap. Otherwise
        // false lets the RecyclerView handle the touch itself.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            // NO_POSITION means the row has no adapter position at the moment. The tap is still
            // consumed but not reported.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(position);
            }
            return true;
        }
        return false;
    }

    /**
     * Left empty because the tap is already handled while intercepting.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
