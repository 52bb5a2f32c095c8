package com.renrolin.gesture.detector;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 手势检测基类
 */
public abstract class BaseGestureDetector
{
    protected final Context context;
    /**
     * The baseline event, set by a subclass when its gesture starts and moved when its listener
     * consumes an update.
     */
    protected MotionEvent prevEvent;
    protected long timeDelta;
    /**
     * True while a gesture is being handled. Until then events go to onTouchUpdate, after that to
     * onTouchEnd.
     */
    protected boolean handled;
    protected float curSpan;
    protected float prevSpan;

    public BaseGestureDetector(Context context)
    {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!handled)
            onTouchUpdate(action, event);
        else
            onTouchEnd(action, event);
        return true;
    }

    protected abstract void onTouchUpdate(int action, MotionEvent event);

    protected abstract void onTouchEnd(int action, MotionEvent event);

    /**
     * Measures event against prevEvent, which must already be set.
     */
    protected void setStartState(MotionEvent event)
    {
        timeDelta = event.getEventTime() - prevEvent.getEventTime();
        curSpan = getSpan(event);
        prevSpan = getSpan(prevEvent);
    }

    /**
     * The distance between the first two pointers, 0 with one pointer.
     */
    private static float getSpan(MotionEvent event)
    {
        if (event.getPointerCount() < 2)
            return 0.0F;
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    protected void reset()
    {
        if (prevEvent != null)
        {
            prevEvent.recycle();
            prevEvent = null;
        }
        handled = false;
    }
}
