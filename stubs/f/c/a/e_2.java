// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common.Priority),
// under the short name the app calls. The stand-in sends every request alike, whatever its priority.
package f.c.a;

/**
 * A request's priority, set on the builder's field a.
 */
public enum e_2 {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
