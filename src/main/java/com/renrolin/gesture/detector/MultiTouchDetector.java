package com.renrolin.gesture.detector;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 拖动手势识别: the focus is the mean of the pointers down, so one finger drags and two pan. A
 * gesture runs from the first finger down to the last finger up.
 */
public class MultiTouchDetector extends BaseGestureDetector
{
    private final MultiTouchListener listener;
    private final PointF focusDelta = new PointF();

    public MultiTouchDetector(Context context, MultiTouchListener listener)
    {
        super(context);
        this.listener = listener;
    }

    protected void onTouchUpdate(int action, MotionEvent event)
    {
        if (action != MotionEvent.ACTION_DOWN)
            return;
        reset();
        prevEvent = MotionEvent.obtain(event);
        setStartState(event);
        handled = this.listener.onMoveBegin(this);
    }

    protected void onTouchEnd(int action, MotionEvent event)
    {
        switch (action)
        {
            default:
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.listener.onMoveEnd(this);
                reset();
                return;
            // A finger more or less moves the focus without a move: the event becomes the baseline.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                this.prevEvent.recycle();
                this.prevEvent = MotionEvent.obtain(event);
                return;
            case MotionEvent.ACTION_MOVE:
                setStartState(event);
                if (this.listener.onMove(this))
                {
                    this.prevEvent.recycle();
                    this.prevEvent = MotionEvent.obtain(event);
                }
                return;
        }
    }

    @Override
    protected void setStartState(MotionEvent event)
    {
        super.setStartState(event);
        PointF previous = getFocus(this.prevEvent);
        PointF current = getFocus(event);
        this.focusDelta.set(current.x - previous.x, current.y - previous.y);
    }

    /**
     * The mean of the pointers down. A pointer going up no longer counts.
     */
    private static PointF getFocus(MotionEvent event)
    {
        int skipped = (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) ? event.getActionIndex() : -1;
        float sumX = 0.0F;
        float sumY = 0.0F;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++)
        {
            if (i == skipped)
                continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        return new PointF(sumX / count, sumY / count);
    }

    /**
     * How far the focus has moved since the baseline event.
     */
    public PointF getFocusDelta()
    {
        return this.focusDelta;
    }
}
