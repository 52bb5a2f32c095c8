/*
 * Detects a two-finger rotation and reports the angle turned between a baseline event and the
 * current one. It follows the same flow as the move detector. A second finger resets state and
 * takes a baseline copy, and onRotateBegin is called once neither finger is near a screen edge.
 * Each move calls onRotate and may advance the baseline. Lifting a finger or cancelling calls
 * onRotateEnd while the gesture is unblocked, then resets. Only the edge test from the base class
 * is applied here, with no limit on the angle of the finger line.
 */
package com.renrolin.gesture.detector;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 旋转手势识别
 */
public class RotateDetector extends TwoFingerDetector {

    /**
     * 触屏监听
     */
    private final RotateListener listener;
    /**
     * True while a finger sits near an edge; the gesture waits for a move that clears it before
     * onRotateBegin is called.
     */
    private boolean inProgress;

    public RotateDetector(Context context, RotateListener listener)
    {
        super(context);
        this.listener = listener;
    }

    protected void reset()
    {
        super.reset();
        inProgress = false;
    }

    protected void onTouchUpdate(int action, MotionEvent event)
    {
        switch (action)
        {
            default:
                return;
            // 增加一个手指时按下
            case MotionEvent.ACTION_POINTER_DOWN://5
                // We have a new multi-finger gesture
                reset();
                prevEvent = MotionEvent.obtain(event);
                // 设定操作时间间隔
                timeDelta = 0L;
                setStartState(event);
                inProgress = isNearEdge(event);
                if (!inProgress)
                    handled = this.listener.onRotateBegin(this);
                return;
            //手指移动时
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    //之前判定为边缘触控时重新判定
                    inProgress = isNearEdge(event);
                    //如果不是对边缘触控则 开始旋转
                    if (!inProgress)
                        handled = this.listener.onRotateBegin(this);
                }
                break;
            // 减少一个手指时松开
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
    }

    public float getRotation()
    {
        // Start angle minus current angle, converted to degrees, where each angle is the atan2 of
        // a finger vector. For example, a start of (100, 0) is 0 rad and a current of (0, 100) is
        // π/2, which gives −90. The value is not wrapped, so it can range between −360 and 360.
        return (float)((Math.atan2(this.startVectorY, this.startVectorX) - Math.atan2(this.currentVectorY, this.currentVectorX)) * 180.0 / Math.PI);
    }

    protected void onTouchEnd(int action, MotionEvent event)
    {
        switch (action)
        {
            default:
                return;

            //手指移动时
            case MotionEvent.ACTION_MOVE:
                setStartState(event);
                // Only the span ratio gates rotation, with no minimum angle. The baseline advances
                // only when onRotate returns true, so a listener that returns false gets the total
                // angle since the last accepted event.
                if ((this.curSpan / this.prevSpan > 0.67F) && (this.listener.onRotate(this)))
                {
                    this.prevEvent.recycle();
                    this.prevEvent = MotionEvent.obtain(event);
                }
                return;
            // 减少一个手指时松开
            case MotionEvent.ACTION_POINTER_UP:

                // Refreshes the vectors from this event so onRotateEnd can read the final angle.
                setStartState(event);
                if (!inProgress) {
                    this.listener.onRotateEnd(this);
                }
                reset();
                return;

            case MotionEvent.ACTION_CANCEL://3
                if (!inProgress) {
                    this.listener.onRotateEnd(this);
                }
                reset();
                break;
        }
    }
}
