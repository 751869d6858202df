// Stand-in for the obfuscated PUBREC status enum (i6.b_2) that no registry serves.
package i6;

public enum b_2 {
  SUCCESS
}
