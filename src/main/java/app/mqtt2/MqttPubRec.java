/*
 * MQTT 5 PUBREC message whose identifier, reason code, reason string and user properties are all
 * held by the HiveMQ superclass. Equality, hashing and the attribute part of the string form come
 * from that superclass's partial helpers.
 */
package app.mqtt2;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRec;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

/**
 * PUBREC message; identifier, reason code, reason string and user properties all go straight to
 * the superclass.
 */
public class MqttPubRec extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubRecReasonCode> implements Mqtt5PubRec {

    public MqttPubRec(final int packetIdentifier, final Mqtt5PubRecReasonCode reasonCode, final MqttUtf8StringImpl reasonString, final MqttUserPropertiesImpl userProperties) {
        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    /**
     * Every MqttPubRecBuilder starts from this reason code.
     */
    public static final Mqtt5PubRecReasonCode defaultReasonCode = Mqtt5PubRecReasonCode.SUCCESS;

    @Override
    public boolean equals(final Object o) {
        // Equality needs another MqttPubRec, then compares only the superclass fields through
        // partialEquals.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttPubRec)) {
            return false;
        }
        return partialEquals((MqttPubRec) o);
    }

    @Override
    public int hashCode() {
        // Built from the same superclass helpers as partialEquals, so equal messages are meant to
        // hash alike.
        return partialHashCode();
    }

    @Override
    public String toString() {
        return "MqttPubRec{" + toAttributeString() + '}';
    }
}
