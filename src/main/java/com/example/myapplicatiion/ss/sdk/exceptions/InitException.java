/*
 * A checked exception thrown by SdkInitializer.initialize, with the folder path in its message.
 */
package com.example.myapplicatiion.ss.sdk.exceptions;

/**
 * Thrown when the encoder's working folder cannot be made.
 */
public class InitException extends Exception {
    public InitException(String message) {
        super(message);
    }
}
