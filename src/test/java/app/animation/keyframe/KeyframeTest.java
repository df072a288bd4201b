/*
 * Checks how a Keyframe maps its frames onto the composition's progress range, which progress
 * values it claims, and when it counts as a hold. Each test builds a fresh composition with a
 * known frame range, so every expected progress value is a simple ratio of frames.
 */
package app.animation.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    /**
     * Builds a 10 by 10 composition at 30 frames per second with the given start and end frames
     * and empty collections for everything else, so only the frame range affects the keyframes.
     */
    private static LottieComposition composition(float startFrame, float endFrame) {
        LottieComposition composition = new LottieComposition();
        composition.init(new Rect(0, 0, 10, 10), startFrame, endFrame, 30f, new ArrayList<>(),
                new LongSparseArray<>(), new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(),
                new HashMap<>(), new ArrayList<>());
        return composition;
    }

    @Test
    public void progressRangeFollowsTheComposition() {
        // Frames 10 to 50 span 40 frames, so start frame 30 gives (30 - 10) / 40 = 0.5 and end
        // frame 50 gives 1.0.
        Keyframe<Float> keyframe = new Keyframe<>(composition(10, 50), 0f, 1f, new LinearInterpolator(), 30f, 50f);
        assertEquals(0.5f, keyframe.getStartProgress(), 1e-6);
        assertEquals(1.0f, keyframe.getEndProgress(), 1e-6);
        assertTrue(keyframe.containsProgress(0.5f));
        assertTrue(keyframe.containsProgress(0.75f));
        // The range includes its start but not its end, so 0.5 is inside while 1.0 is outside.
        assertFalse(keyframe.containsProgress(1.0f));
        assertFalse(keyframe.containsProgress(0.25f));
        // A keyframe with an interpolator is not a hold.
        assertFalse(keyframe.isHold());
        // The two-interpolator constructor maps frames the same way: end frame 40 gives (40 - 10)
        // / 40 = 0.75.
        Keyframe<Float> eased = new Keyframe<>(composition(10, 50), 0f, 1f, new LinearInterpolator(), new LinearInterpolator(), 30f, 40f);
        assertEquals(0.75f, eased.getEndProgress(), 1e-6);
    }

    @Test
    public void missingEndFrameRunsToTheEnd() {
        // With no end frame the keyframe runs to progress 1, and with no interpolator it is a
        // hold; start frame 25 of a 0 to 100 composition gives 0.25.
        Keyframe<Float> keyframe = new Keyframe<>(composition(0, 100), 0f, 1f, null, 25f, null);
        assertEquals(0.25f, keyframe.getStartProgress(), 1e-6);
        assertEquals(1f, keyframe.getEndProgress(), 1e-6);
        assertTrue(keyframe.isHold());
    }

    @Test
    public void staticKeyframeHoldsOverZeroToOne() {
        // A keyframe made from a value alone covers 0 to 1, again including 0 and excluding 1, and
        // it is a hold.
        Keyframe<String> keyframe = new Keyframe<>("value");
        assertEquals(0f, keyframe.getStartProgress(), 0);
        assertEquals(1f, keyframe.getEndProgress(), 0);
        assertTrue(keyframe.containsProgress(0f));
        assertFalse(keyframe.containsProgress(1f));
        assertTrue(keyframe.isHold());
    }
}
