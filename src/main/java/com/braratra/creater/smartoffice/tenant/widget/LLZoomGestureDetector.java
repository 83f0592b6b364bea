/*
 * Turns touch events into drag offsets and pinch scale factors for an OnGestureListener.
 * newInstance builds a CupcakeDetector below SDK level 5 and a FroyoDetector otherwise.
 * FroyoDetector feeds each event to a ScaleGestureDetector first. EclairDetector then tracks which
 * pointer is active and its index. Last, CupcakeDetector reports that pointer's position changes
 * as drags, skipping them while a pinch is in progress.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public abstract class LLZoomGestureDetector {
    OnGestureListener mListener;

    public static LLZoomGestureDetector newInstance(Context context, OnGestureListener listener) {
        LLZoomGestureDetector detector;
        // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
        // comparison.
        int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        if (sdkVersion < 5) {
            detector = new CupcakeDetector();
        } else {
            detector = new FroyoDetector(context);
        }
        detector.mListener = listener;
        return detector;
    }

    public abstract boolean onTouchEvent(MotionEvent ev);

    private static class CupcakeDetector extends LLZoomGestureDetector {

        /**
         * Position of the active pointer at the previous event; each move reports its change from
         * here.
         */
        float mLastTouchX;
        float mLastTouchY;

        float getActiveX(MotionEvent ev) {
            return ev.getX();
        }

        float getActiveY(MotionEvent ev) {
            return ev.getY();
        }

        boolean shouldDrag() {
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final float x = getActiveX(ev);
                    final float y = getActiveY(ev);
                    // Only move if the ScaleGestureDetector isn't processing a gesture.
                    if (shouldDrag()) {
                        // E.g. a last x of 100 and a new x of 112 give dx = 12.
                        final float dx = x - mLastTouchX;
                        final float dy = y - mLastTouchY;

                        mListener.onDrag(dx, dy);
                    }
                    // The baseline moves even when the drag was skipped, so the first move after a
                    // pinch does not jump by the whole pinch distance.
                    mLastTouchX = x;
                    mLastTouchY = y;
                    break;
                }
            }

            return true;
        }
    }


    private static class EclairDetector extends CupcakeDetector {
        private static final int INVALID_POINTER_ID = -1;
        /**
         * Id of the pointer that drives drags, or -1 when no finger is down; the index is derived
         * from it again on every event.
         */
        private int mActivePointerId = INVALID_POINTER_ID;
        private int mActivePointerIndex = 0;

        @Override
        float getActiveX(MotionEvent ev) {
            return ev.getX(mActivePointerIndex);
        }

        @Override
        float getActiveY(MotionEvent ev) {
            return ev.getY(mActivePointerIndex);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            // Masking strips the pointer index bits so multi-finger events match these cases.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mActivePointerId = ev.getPointerId(newPointerIndex);
                        mLastTouchX = ev.getX(newPointerIndex);
                        mLastTouchY = ev.getY(newPointerIndex);
                    }
                    break;
            }
            // Pointer indices shift as fingers go down and up, so the index is looked up from the
            // id before the superclass reads coordinates through it.
            mActivePointerIndex = ev.findPointerIndex(mActivePointerId);
            return super.onTouchEvent(ev);
        }
    }


    private static class FroyoDetector extends EclairDetector {

        private ScaleGestureDetector mDetector;

        public FroyoDetector(Context context) {

            mDetector = new ScaleGestureDetector(context,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // The factor is the ratio of the current span to the previous one, so
                            // 1.1 means the fingers spread 10 percent since the last scale event.
                            mListener.onScale(detector.getScaleFactor());
                            return true;
                        }
                    });
        }

        @Override
        boolean shouldDrag() {
            return !mDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees each event first, so isInProgress is current when shouldDrag
            // is checked.
            mDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }


    public interface OnGestureListener {

        void onDrag(float dx, float dy);

        void onScale(float scaleFactor);
    }
}
