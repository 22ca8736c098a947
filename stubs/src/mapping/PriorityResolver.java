// Stand-in for Firebase datatransport's PriorityMapping (the app names it
// mapping.PriorityResolver): the priority stored under a number.
package mapping;

import priority.SeekPolicy;

public final class PriorityResolver {
    private PriorityResolver() {
    }

    public static SeekPolicy fromValue(int value) {
        if (value < 0 || value >= SeekPolicy.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return SeekPolicy.values()[value];
    }
}
