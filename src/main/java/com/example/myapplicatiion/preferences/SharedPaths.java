/*
 * One static, mutable list of path strings shared across the app.
 */
package com.example.myapplicatiion.preferences;

import java.util.ArrayList;

public class SharedPaths {
    public static ArrayList<String> paths = new ArrayList<>();
}
