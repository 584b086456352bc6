package a.a;

/**
 * Stand-in for dagger.internal.Factory under the obfuscated name (a.a.a, renamed a_2 by the
 * decompiler) that the Qupai SDK files in the tree were built against: a generated Provider.
 */
public interface a_2<T> extends javax.a.a_2<T> {
}
