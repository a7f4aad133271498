package com.google.android.material.datepicker;

/**
 * Name under which ButtonClickListener's default mode reaches a date picker. No screen of the app
 * builds that mode; the name is kept so the listener compiles.
 */
public class l_2 {
    public void i0() {
    }
}
