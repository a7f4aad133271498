package navargs;

/** androidx.navigation's marker for the arguments read by NavArgsLazy. */
public interface NavArgs extends androidx.navigation.NavArgs {
}
