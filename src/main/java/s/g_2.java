package s;

/** String-concat outline the optimiser shared between the request builders. */
public final class g_2 {
    private g_2() {
    }

    public static String b(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
