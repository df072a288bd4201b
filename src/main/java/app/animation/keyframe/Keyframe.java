/*
 * Holds one span of an animated value: a start and end value, the frames where the span begins and
 * ends, and up to three optional interpolators. getStartProgress and getEndProgress turn those
 * frames into fractions of the composition's frame range and cache the results in startProgress
 * and endProgress. containsProgress compares against both. A keyframe built from a single value
 * has no composition, so it covers the whole 0 to 1 range and counts as a hold.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {



    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartFrameIndex = 784923401;
    public int cachedEndFrameIndex = 784923401;

    /**
     * Float.MIN_VALUE marks "not yet computed" for both progress caches, so a real progress of
     * exactly Float.MIN_VALUE would be recomputed on every call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    
    public final LottieComposition composition;

    
    public final T startValue;
    /**
     * Unlike startValue, endValue is not final and can be replaced after construction.
     */
    public T endValue;
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator pathInterpolator;

    /**
     * A null endFrame makes getEndProgress return 1.
     */
    public Float endFrame;

    public final  float startFrame;

    @Nullable
    public PointF startPoint = null;
    @Nullable
    public PointF endPoint = null;

    /**
     * The single interpolator is stored as startInterpolator, and the end and path interpolators
     * stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Here startInterpolator is left null, and only the end and path interpolators come from the
     * arguments.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator endInterpolator, @Nullable Interpolator pathInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator startInterpolator, @Nullable Interpolator endInterpolator, @Nullable Interpolator pathInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    
    /**
     * With a null composition, both progress getters return the fixed bounds 0 and 1 without
     * reading the frame fields.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with start 0.5 and end 1.0, progress 0.5 is inside and 1.0 is
        // not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        // Computed once, then cached in startProgress. With startFrame 30, composition.getStartFrame() 10 and
        // composition.getDurationFrames() 40, this gives (30 - 10) / 40 = 0.5.
        return composition == null ? 0 : (startProgress == Float.MIN_VALUE ? (startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames()) : startProgress);
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // End is start plus the frame span scaled the same way. With startFrame 30,
                // endFrame 50, start frame 10 and duration 40, this gives 0.5 + 20 / 40 = 1.0.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * True only when all three interpolators are null, which includes every keyframe made by the
     * single-value constructor.
     */
    public boolean isHold() {
        return startInterpolator == null && endInterpolator == null && pathInterpolator == null;
    }

    @Override
    public String toString() {
        // Only startInterpolator is printed, under the label "interpolator".
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
