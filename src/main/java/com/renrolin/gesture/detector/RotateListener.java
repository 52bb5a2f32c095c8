package com.renrolin.gesture.detector;

/**
 * 旋转手势 监听
 */
public interface RotateListener
{
    /**
     * Returning true makes the current event the new baseline for getRotation.
     */
    public abstract boolean onRotate(RotateDetector detector);

    public abstract boolean onRotateBegin(RotateDetector detector);

    public abstract void onRotateEnd(RotateDetector detector);
}
