package deps;

/** Marks a provided dependency. */
public interface Dependency {
}
