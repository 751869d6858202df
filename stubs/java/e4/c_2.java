// Stand-in for the obfuscated MQTT message classes (e4.c_2 ...) that no registry serves: the
// record base a_4<T> of MqttPubRec, holding packet identifier, status, properties and reason string.
package e4;

import java.util.Objects;

import o3.i_2;
import o3.k_2;

public class c_2 {
  public static class a_2 {
    public static class a_3 {
      public abstract static class a_4<T> {
        private final int packetIdentifier;
        private final T reasonCode;
        private final k_2 properties;
        private final i_2 reasonString;

        protected a_4(int packetIdentifier, T reasonCode, k_2 properties, i_2 reasonString) {
          this.packetIdentifier = packetIdentifier;
          this.reasonCode = reasonCode;
          this.properties = properties;
          this.reasonString = reasonString;
        }

        /** Field by field comparison. */
        protected boolean m(a_4<?> other) {
          return packetIdentifier == other.packetIdentifier && Objects.equals(reasonCode, other.reasonCode)
              && Objects.equals(properties, other.properties) && Objects.equals(reasonString, other.reasonString);
        }

        protected int h() {
          return Objects.hash(packetIdentifier, reasonCode, properties, reasonString);
        }

        /** The fields as text. */
        protected String i() {
          return "packetIdentifier=" + packetIdentifier + ", reasonCode=" + reasonCode
              + ", properties=" + properties + ", reasonString=" + reasonString;
        }
      }
    }
  }
}
