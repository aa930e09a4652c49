/*
 * Names a piece of running work by its id, fixed at construction.
 */
package common;

/** Names a piece of running work. */
public final class WorkToken {
    public final String workId;

    public WorkToken(String workId) {
        this.workId = workId;
    }
}
