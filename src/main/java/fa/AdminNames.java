package fa;

import java.util.Arrays;
import java.util.List;

/** Display names shown on admin replies in the chat. */
public final class AdminNames {
    /**
     * Fixed-size list from Arrays.asList: set works, add and remove throw.
     */
    public static final List<String> adminNames = Arrays.asList("Support Team", "Help Desk", "Customer Care");
}
