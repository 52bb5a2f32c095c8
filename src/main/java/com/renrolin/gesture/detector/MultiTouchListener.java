package com.renrolin.gesture.detector;

/**
 * 多指拖动 监听
 */
public interface MultiTouchListener
{
    /**
     * Returning true makes the current event the new baseline for getFocusDelta.
     */
    public abstract boolean onMove(MultiTouchDetector detector);

    public abstract boolean onMoveBegin(MultiTouchDetector detector);

    public abstract void onMoveEnd(MultiTouchDetector detector);
}
