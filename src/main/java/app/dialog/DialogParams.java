package app.dialog;

/** Title and message of a dialog being built; DialogBuilder applies them when it shows. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
}
