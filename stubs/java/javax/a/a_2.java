package javax.a;

/**
 * Stand-in for javax.inject.Provider under the obfuscated name (javax.a.a, renamed a_2 by the
 * decompiler) that the Qupai SDK files in the tree were built against: supplies an instance.
 */
public interface a_2<T> {

    T get();
}
