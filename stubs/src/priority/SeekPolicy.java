// Stand-in for Firebase datatransport's Priority (the app names it priority.SeekPolicy).
package priority;

public enum SeekPolicy {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
