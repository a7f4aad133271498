/*
 * A single static function mixes hash codes into well-spread ints for choosing slots.
 */
package app.immutable;

/** Hash spreading for the open-addressed tables of the immutable sets. */
public final class Hashing {

    private Hashing() {
    }

    /**
     * Mixes the bits of a hash code so that codes differing only in high bits still land in
     * different slots of a power-of-two table.
     */
    public static int smear(final int hashCode) {
        // Multiplies, rotates left by 15 bits, then multiplies again. A zero hash stays zero.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
