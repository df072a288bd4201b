/*
 * Holds four public integer arrays of attribute ids, with no methods or other state. The groups
 * hold 2, 11, 10 and 7 ids. Their ranges interleave: the third group's ids fall between the second
 * group's first two entries and the rest of that group.
 */
package app.attrs;

/**
 * Groups of attribute resource ids.
 */
public final class AttrIds {

    /**
     * Two consecutive ids.
     */
    public static final int[] firstAttrGroup = new int[] {
            2130969458,
            2130969459,
    };

    /**
     * Eleven ids: two consecutive ones, then a separate run of nine.
     */
    public static final int[] secondAttrGroup = new int[] {
            2130969460,
            2130969461,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480
    };

    /**
     * Ten consecutive ids.
     */
    public static final int[] thirdAttrGroup = new int[] {
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471
    };

    /**
     * Seven consecutive ids.
     */
    public static final int[] fourthAttrGroup = new int[] {
            2130969481,
            2130969482,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487
    };
}
