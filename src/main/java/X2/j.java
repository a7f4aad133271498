package X2;

/**
 * Name under which ButtonClickListener mode 5 reaches a text field's dropdown end icon. No screen
 * of the app builds that mode; the name is kept so the listener compiles.
 */
public class j {
    public void u() {
    }
}
