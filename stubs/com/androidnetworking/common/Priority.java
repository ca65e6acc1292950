// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common.Priority).
// The stand-in sends every request alike, whatever its priority.
package com.androidnetworking.common;

/**
 * A request's priority, set with the builder's setPriority.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
