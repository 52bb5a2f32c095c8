/*
 * No-op move listener. It accepts every gesture start and returns false from onMove, so
 * MoveDetector never advances its baseline and distances stay cumulative.
 */
package com.renrolin.gesture.detector;

public class SimpleMoveListener
        implements MoveListener
{
    public boolean onMove(MoveDetector detector)
    {
        return false;
    }

    public boolean onMoveBegin(MoveDetector detector)
    {
        return true;
    }

    public void onMoveEnd(MoveDetector detector)
    {
    }
}
