/*
 * Detects a two-finger drag and reports how far the midpoint of the two fingers has moved
 * vertically. When a second finger goes down, state is reset, a copy of that event becomes the
 * baseline, and onMoveBegin is called unless isNearEdge blocks the gesture. A blocked gesture is
 * checked again on each move until it clears. In onTouchEnd each move compares the Y midpoints of
 * the baseline and the current event, and the listener's onMove result decides whether the
 * baseline advances. Lifting a finger or cancelling calls onMoveEnd while the gesture is
 * unblocked, then resets.
 */
package com.renrolin.gesture.detector;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 移动图片的手势处理
 */
public class MoveDetector extends TwoFingerDetector
{
    private final MoveListener listener;
    /**
     * True while isNearEdge blocks the gesture. It turns false when onMoveBegin is called, and
     * reset also sets it false.
     */
    private boolean inProgress;
    /**
     * Y midpoint of the two fingers in the baseline event; setStartState fills it together with
     * focusY, and getMoveDistance subtracts it.
     */
    private float startFocusY;
    private float focusY;

    public MoveDetector(Context context, MoveListener listener)
    {
        super(context);
        this.listener = listener;
    }

    /**
     * Also clears the blocked flag and both midpoints, so the next gesture starts from a distance
     * of 0.
     */
    protected void reset()
    {
        super.reset();
        inProgress = false;
        startFocusY = 0.0F;
        focusY = 0.0F;
    }


    protected void onTouchUpdate(int action, MotionEvent event)
    {
        switch (action)
        {
            default:
                return;
            // 增加一个手指时按下
            case MotionEvent.ACTION_POINTER_DOWN://5
                //平移操作
                // We have a new multi-finger gesture
                reset();
                // The baseline is a copy of this same event, so the setStartState call below gives
                // a distance of 0 and equal start and current vectors.
                prevEvent = MotionEvent.obtain(event);
                // 设定操作时间间隔
                timeDelta = 0L;
                //开始检测当前的操作是什么
                setStartState(event);
                //是否为边缘触控
                inProgress = isNearEdge(event);
                //如果不是边缘触控则开始
                if (!inProgress)
                    handled = this.listener.onMoveBegin(this);
                return;
            //手指移动时
            case MotionEvent.ACTION_MOVE:
                // Only a blocked gesture is checked again, so onMoveBegin is called at most once
                // between resets.
                if (inProgress) {
                    //之前判定为边缘触控时重新判定
                    inProgress = isNearEdge(event);
                    //如果不是对边缘触控则 开始移动
                    if (!inProgress)
                        handled = this.listener.onMoveBegin(this);
                }
                break;
            // 减少一个手指时松开
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

    }

    /**
     * 两指焦点在Y轴上的移动距离
     */
    public float getMoveDistance() {
        // Positive when the midpoint has moved down the view since the baseline, because view Y
        // grows downward. For example, a baseline midpoint of 300 and a current one of 340 give
        // 40.
        return this.focusY - this.startFocusY;
    }

    /**
     * 手势操作
     */
    protected void onTouchEnd(int action, MotionEvent event)
    {
        switch (action)
        {
            default:
                return;
            // 减少一个手指时松开
            case MotionEvent.ACTION_POINTER_UP:
                // Refreshes the vectors and midpoints from this event before the listener reads
                // them in onMoveEnd.
                setStartState(event);
                // The end callback depends on the blocked flag, not on the value onMoveBegin
                // returned.
                if (!inProgress) {
                    this.listener.onMoveEnd(this);
                }
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:

                if (!inProgress) {
                    this.listener.onMoveEnd(this);
                }
                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                setStartState(event);
                // A move is reported only if curSpan/prevSpan is above 0.67 and the midpoint has
                // moved more than half a pixel. For example, spans of 300 and then 180 give a
                // ratio of 0.6, and the move is ignored. This event becomes the new baseline only
                // when onMove returns true, so a listener that returns false keeps getting the
                // distance from the older baseline.
                if ((this.curSpan / this.prevSpan > 0.67F) && (Math.abs(getMoveDistance()) > 0.5F) && (this.listener.onMove(this)))
                {
                    // The old copy is recycled before it is replaced, because obtained events come
                    // from a shared pool.
                    this.prevEvent.recycle();
                    this.prevEvent = MotionEvent.obtain(event);
                }
                return;

        }
    }

    @Override
    protected void setStartState(MotionEvent event) {
        super.setStartState(event);
        // Reading pointer index 1 means both events must carry at least two pointers.
        this.startFocusY = (this.prevEvent.getY(0) + this.prevEvent.getY(1)) / 2.0F;
        this.focusY = (event.getY(0) + event.getY(1)) / 2.0F;
    }

    protected boolean isNearEdge(MotionEvent event)
    {
        // The gesture starts blocked. It unblocks only when neither finger is near an edge and the
        // line between the fingers lies within about 0.35 rad (20°) of horizontal. For example,
        // the vector (100, 20) gives about 0.197 rad and unblocks, while (100, 60) gives about
        // 0.54 rad and stays blocked. Both bounds are exclusive, so an angle of exactly 0 stays
        // blocked.
        boolean nearEdge = true;
        if (!super.isNearEdge(event))
        {
            // Taking the absolute value of atan2 folds the angle into 0..π, so it does not matter
            // which finger is first.
            double angle = Math.abs(Math.atan2(this.currentVectorY, this.currentVectorX));
            // 两指连线接近水平时不视为边缘触控
            if (((0.0D < angle) && (angle < 0.35F)) || ((2.79F < angle) && (angle < Math.PI)))
                nearEdge = false;
        }
        return nearEdge;
    }
}
