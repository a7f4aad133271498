package Z1;

/** The options a keyed API was requested with. */
public interface m_2 {
}
