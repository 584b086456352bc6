/*
 * Declares an empty event type that carries no fields or methods.
 */
package com.app.event;

public class EventAudio {

}
