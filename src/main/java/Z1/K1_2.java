package Z1;

/** The API a key names. */
public interface K1_2 {
}
