// Stand-in for the obfuscated packet-identifier provider (n4.d_2) that no registry serves: d()
// hands out MQTT packet identifiers 1..65535 in turn.
package n4;

public class d_2 {
  private int last;

  public synchronized int d() {
    last = last % 65535 + 1;
    return last;
  }
}
