// Stand-in for the obfuscated reason string type (o3.i_2) that no registry serves: a text, with c
// the default reason string.
package o3;

public final class i_2 {
  public static final i_2 c = new i_2("");

  private final String text;

  private i_2(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
