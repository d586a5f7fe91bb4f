/*
 * Immutable event object that carries one message string.
 */
package com.zendarix.zendarix.data.event;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

}
