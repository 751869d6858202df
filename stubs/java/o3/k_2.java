// Stand-in for the obfuscated message properties type (o3.k_2) that no registry serves; the
// callers only pass it along.
package o3;

public class k_2 {
}
