package appearance;

/** The shape appearance a drawable state was themed with. */
public interface ShapeAppearance {
}
