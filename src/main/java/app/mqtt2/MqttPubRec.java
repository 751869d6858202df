package app.mqtt2;

import e4.c_2;

import o3.i_2;
import o3.k_2;

/**
 * Record type whose status type is i6.b_2; identifier, status, properties and reason string all go
 * straight to the superclass.
 */
public class MqttPubRec extends c_2.a_2.a_3.a_4<i6.b_2> implements i6.a_2 {

    public MqttPubRec(final int packetIdentifier, final i6.b_2 reasonCode, final k_2 properties, final i_2 reasonString) {
        super(packetIdentifier, reasonCode, properties, reasonString);
    }

    /**
     * Every MqttPubRecBuilder starts from this status.
     */
    public static final i6.b_2 defaultStatus = i6.b_2.SUCCESS;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Subclasses pass this type check too; once the type matches, the inherited comparison
        // decides equality.
        if (!(o instanceof MqttPubRec)) {
            return false;
        }
        return m((MqttPubRec) o);
    }

    @Override
    public int hashCode() {
        return h();
    }

    @Override
    public String toString() {
        return "MqttPubRec{" + i() + '}';
    }
}
