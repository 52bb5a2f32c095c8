/*
 * Callbacks from MoveDetector. When onMove returns true, the current event becomes the new
 * baseline.
 */
package com.renrolin.gesture.detector;

/**
 * 手势滑动 监听
 */
public interface MoveListener
{
    public abstract boolean onMove(MoveDetector detector);

    public abstract boolean onMoveBegin(MoveDetector detector);

    public abstract void onMoveEnd(MoveDetector detector);
}
