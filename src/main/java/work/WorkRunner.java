package work;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The running work by token. */
public final class WorkRunner {
    public final Map<common.WorkToken, WorkItem> running = new ConcurrentHashMap<>();

    public void stopWork(common.WorkToken token, boolean mayInterrupt) {
        WorkItem item = running.remove(token);
        if (item != null) {
            item.future.cancel(mayInterrupt);
        }
    }
}
