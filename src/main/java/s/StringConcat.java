package s;

/** Joins the API base URL and an endpoint for the request builders. */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * Appends to the given builder, so text already in it also ends up in the result.
     */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
