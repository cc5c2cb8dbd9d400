/*
 * Single-method callback that passes a chosen position as an int.
 */
package com.example.myapplicatiion.callbacks;

public interface PositionCallback {
    void onPositionSelected(int position);
}
