/*
 * Shared base for two-finger detectors. It keeps the vector from the first pointer to the second,
 * both for a baseline event and for the current event. It also tests whether either finger lies
 * within the system edge slop of the display border. Subclasses call setStartState to refresh the
 * vectors and isNearEdge to decide when a gesture may begin.
 */
package com.renrolin.gesture.detector;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 双指操作 检测工具类
 */
public abstract class TwoFingerDetector extends BaseGestureDetector
{
    /**
     * Edge margin in pixels, scaled for the device by ViewConfiguration.
     */
    private final float edgeSlop;
    private float maxX;
    private float maxY;
    protected float currentVectorX;
    protected float currentVectorY;
    protected float startVectorX;
    protected float startVectorY;
    private float anchorX;
    private float anchorY;

    public TwoFingerDetector(Context context)
    {
        super(context);
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Converts a pointer's view x to a screen x by adding the gap between the raw x and view x of
     * the first pointer. A missing pointer yields 0, which falls inside any positive edge slop and
     * so counts as near an edge.
     */
    protected static float getPointerX(MotionEvent event, int pointerIndex)
    {
        float offset = event.getRawX() - event.getX();
        return pointerIndex < event.getPointerCount() ? offset + event.getX(pointerIndex) : 0.0F;
    }

    protected static float getPointerY(MotionEvent event, int pointerIndex)
    {
        float offset = event.getRawY() - event.getY();
        return pointerIndex < event.getPointerCount() ? offset + event.getY(pointerIndex) : 0.0F;
    }

    protected void setStartState(MotionEvent event)
    {
        super.setStartState(event);
        MotionEvent previous = this.prevEvent;
        this.anchorX = -1.0F;
        this.anchorY = -1.0F;
        float x0 = previous.getX(0);
        float y0 = previous.getY(0);
        // Vectors use view coordinates and point from pointer 0 to pointer 1.
        this.startVectorX = (previous.getX(1) - x0);
        this.startVectorY = (previous.getY(1) - y0);
        x0 = event.getX(0);
        y0 = event.getY(0);
        this.currentVectorX = (event.getX(1) - x0);
        this.currentVectorY = (event.getY(1) - y0);
    }

    /**
     * 任一手指靠近屏幕边缘时返回 true
     */
    protected boolean isNearEdge(MotionEvent event)
    {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The limits are recomputed on each call from the current display size. For example, a
        // width of 1080 with a slop of 24 puts maxX at 1056, so a finger at x 1060 counts as near
        // the edge.
        this.maxX = (displayMetrics.widthPixels - this.edgeSlop);
        this.maxY = (displayMetrics.heightPixels - this.edgeSlop);
        // The raw coordinates belong to the first pointer; the second pointer's screen position
        // comes from getPointerX and getPointerY.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float pointerX = getPointerX(event, 1);
        float pointerY = getPointerY(event, 1);
        boolean firstNearEdge;
        if ((rawX < edgeSlop) || (rawY < edgeSlop) || (rawX > maxX) || (rawY > maxY))
            firstNearEdge = true;
        else
            firstNearEdge = false;
        boolean secondNearEdge;
        if ((pointerX < edgeSlop) || (pointerY < edgeSlop) || (pointerX > maxX) || (pointerY > maxY))
            secondNearEdge = true;
        else
            secondNearEdge = false;
        return firstNearEdge || secondNearEdge;
    }
}
