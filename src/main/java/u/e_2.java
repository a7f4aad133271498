package u;

/** Room's StringUtil.newStringBuilder under a short name, started with the given text. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
