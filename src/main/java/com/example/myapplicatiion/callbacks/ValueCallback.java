/*
 * Single-method callback that passes a chosen value as a String.
 */
package com.example.myapplicatiion.callbacks;

public interface ValueCallback {
    void onValueSelected(String value);
}
