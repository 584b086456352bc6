/*
 * Empty marker class with no fields; an instance carries meaning only through its type.
 */
package com.app.event;

public class AroundEvent {
}
